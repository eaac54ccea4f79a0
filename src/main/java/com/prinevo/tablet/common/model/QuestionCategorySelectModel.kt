package com.prinevo.tablet.common.model

/**
 * The question categories of a major (e.g. past exam papers, chapter practice).
 */
data class QuestionCategorySelectModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var categoryName: String = ""
    )
}
