package com.prinevo.tablet.common.model

/**
 * Reply of api/knowledgeVideo/listKnowledgeCategory: the knowledge categories of a sub-major.
 */
data class ListKnowledgeCategoryModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var categoryName: String = ""
    )
}
