package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Playback videos of a live. watchTime is the position already watched, in seconds.
 */
data class LivePlayBackListModel(
    @SerializedName("data")
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("liveId")
        var liveId: String = "",
        @SerializedName("videoUrl")
        var videoUrl: String = "",
        @SerializedName("watchTime")
        var watchTime: Long = 0L,
        @SerializedName("title")
        var title: String = ""
    )
}
