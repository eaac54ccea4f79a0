/*
 * Gson fills the signed-in user's real name, head image and nickname from the response's data
 * object; any field absent from the JSON stays an empty string.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile.
 */
data class UserSingleModel(
    @SerializedName("data")
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        @SerializedName("realname")
        var realname: String = "",
        @SerializedName("headimg")
        var headimg: String = "",
        @SerializedName("nickname")
        var nickname: String = ""
    )
}
