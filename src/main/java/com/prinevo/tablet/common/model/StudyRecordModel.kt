/*
 * Gson fills data from the reply; a missing data object leaves empty strings and a zero count.
 */
package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * The user's study figures; finishCourseSerction is the server's spelling.
 */
data class StudyRecordModel(
    @SerializedName("data")
    var data: Data = Data()
) : BaseModel() {
    /**
     * Both times arrive as strings, while the finished-section count is an Int defaulting to 0.
     */
    data class Data(
        @SerializedName("studyTime")
        var studyTime: String = "",
        @SerializedName("todayStudyTime")
        var todayStudyTime: String = "",
        @SerializedName("finishCourseSerction")
        var finishCourseSerction: Int = 0
    )
}
