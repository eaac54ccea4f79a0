/*
 * Gson reads the reply into data. A key the reply omits keeps its empty default, but an explicit
 * JSON null is written as null despite the non-null Kotlin type.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Response of the login call: the session token and the signed-in user.
 */
data class LoginModel(
    @SerializedName("data")
    var data: Data = Data()
) : BaseModel() {
    /**
     * All six fields are strings that default to empty.
     */
    data class Data(
        @SerializedName("token")
        var token: String = "",
        @SerializedName("userId")
        var userId: String = "",
        @SerializedName("mobile")
        var mobile: String = "",
        @SerializedName("nickName")
        var nickName: String = "",
        @SerializedName("realName")
        var realName: String = "",
        @SerializedName("headImg")
        var headImg: String = ""
    )
}
