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
        var torlevoAccessInfo: TorlevoAccessInfo = TorlevoAccessInfo()
    )

    data class TorlevoAccessInfo(
        @SerializedName("appID")
        var appID: String = "",
        @SerializedName("appSecret")
        var appSecret: String = "",
        @SerializedName("userId")
        var userId: String = ""
    )
}
