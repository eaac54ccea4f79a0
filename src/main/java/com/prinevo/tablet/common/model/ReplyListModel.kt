package com.prinevo.tablet.common.model

/**
 * The replies to one opinion; isUser 1 marks the user's own replies, 0 the service's.
 */
data class ReplyListModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var content: String = "",
        var isUser: Int = 0,
        var addtime: Long = 0L
    )
}
