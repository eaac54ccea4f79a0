package com.prinevo.tablet.common.model

import com.google.gson.annotations.SerializedName

/**
 * Handout classifications of a course (api/userbuycourse/listClassByHandouts with courseId): a
 * non-empty list adds the course player's 课程讲义 tab, which lists them.
 */
data class ListCourseByHandoutsModel(
    @SerializedName("data")
    var data: List<Data> = listOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var classificationName: String = ""
    )
}
