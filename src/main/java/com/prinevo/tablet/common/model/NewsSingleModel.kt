package com.prinevo.tablet.common.model

/**
 * Reply of api/news/single: the news item with its HTML content.
 */
data class NewsSingleModel(
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var title: String = "",
        var content: String = ""
    )
}
