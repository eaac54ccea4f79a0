package com.prinevo.tablet.common.model

/**
 * The knowledge videos the user liked, page by page.
 */
data class LikeVideoListModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var title: String = "",
        var imgUrl: String = "",
        var videoUrl: String = "",
        var duration: Long = 0L,
        var likeCount: Long = 0L
    )
}
