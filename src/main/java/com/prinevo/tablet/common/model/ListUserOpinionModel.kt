package com.prinevo.tablet.common.model

/**
 * The user's opinions (newest first); replyCount is the number of replies to each.
 */
data class ListUserOpinionModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var content: String = "",
        var addtime: Long = 0L,
        var isRead: Int = 0,
        var replyCount: Int = 0
    )
}
