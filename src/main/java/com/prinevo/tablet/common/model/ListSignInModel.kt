package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the daily sign-in list; a row's id is what a like is given to.
 */
data class ListSignInModel(
    @SerializedName("data")
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        @SerializedName("id")
        var id: String = "",
        var nickname: String = "",
        var headimg: String = "",
        var signDate: String = "",
        var content: String = "",
        var likeCount: Int = 0,
        var isLike: Int = 0
    )
}
