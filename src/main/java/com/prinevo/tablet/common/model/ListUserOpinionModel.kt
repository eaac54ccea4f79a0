package com.prinevo.tablet.common.model

/**
 * Reply of api/opinion/listUserOpinion: the user's complaints and suggestions with the replies
 * (reply is empty until answered).
 */
data class ListUserOpinionModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var content: String = "",
        var reply: String = "",
        var addtime: String = ""
    )
}
