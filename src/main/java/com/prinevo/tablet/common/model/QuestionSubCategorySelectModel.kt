package com.prinevo.tablet.common.model

/**
 * The papers of a question category, with how many of their questions the user has done.
 */
data class QuestionSubCategorySelectModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var subName: String = "",
        var bankCount: Int = 0,
        var doneCount: Int = 0
    )
}
