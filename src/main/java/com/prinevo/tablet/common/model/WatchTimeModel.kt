package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * The user's last watched section. watchTime is in seconds; classId is empty for a course that
 * is not part of a class.
 */
data class WatchTimeModel(
    @SerializedName("data")
    var data: Data = Data()
) : BaseModel() {
    data class Data(
        @SerializedName("courseChapterName")
        var courseChapterName: String = "",
        @SerializedName("watchTime")
        var watchTime: Long = 0L,
        @SerializedName("courseId")
        var courseId: String = "",
        @SerializedName("chapterId")
        var chapterId: String = "",
        @SerializedName("sectionId")
        var sectionId: String = "",
        @SerializedName("classId")
        var classId: String = "",
        @SerializedName("courseClassifyId")
        var courseClassifyId: String = ""
    )
}
