/*
 * Gson maps the data array into one Data row per live. Every field has a SerializedName equal to
 * its name, so a property can be renamed without changing its JSON key.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Lives of one day. watchStatus is "unStart", "live", "playback" or "end".
 */
data class LiveStreamingListModel(
    @SerializedName("data")
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    /**
     * startTime and endTime stay the server's strings, unparsed; liveStreamingStartTimeId is a
     * separate id from the live's id.
     */
    data class Data(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("liveStreamingStartTimeId")
        var liveStreamingStartTimeId: String = "",
        @SerializedName("watchStatus")
        var watchStatus: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("teacherName")
        var teacherName: String = "",
        @SerializedName("startTime")
        var startTime: String = "",
        @SerializedName("endTime")
        var endTime: String = ""
    )
}
