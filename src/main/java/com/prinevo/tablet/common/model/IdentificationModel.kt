package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Response of the live identification calls: the channel to enter and the account the live
 * room is opened with.
 */
data class IdentificationModel(
    @SerializedName("data")
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        @SerializedName("channelId")
        var channelId: String = "",
        @SerializedName("torlevoAccessInfo")
        var polyvAccessInfo: PolyvAccessInfo = PolyvAccessInfo(),
        /** The course whose handouts belong to the live. */
        @SerializedName("courseId")
        var courseId: String = "",
        /** The page where the user must sign first; empty when no signing is needed. */
        @SerializedName("signUrl")
        var signUrl: String = ""
    )

    data class PolyvAccessInfo(
        @SerializedName("appID")
        var appID: String = "",
        @SerializedName("appSecret")
        var appSecret: String = "",
        @SerializedName("userId")
        var userId: String = ""
    )
}
