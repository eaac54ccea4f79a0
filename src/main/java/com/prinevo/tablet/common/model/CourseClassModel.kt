package com.prinevo.tablet.common.model

/**
 * Reply of api/courseclass/single: one class, whether the user bought it, and its courses.
 */
data class CourseClassModel(
    var data: Data? = null
) : BaseModel() {
    data class Data(
        var id: String = "",
        var className: String = "",
        var imgUrl: String = "",
        var isBuy: Int = 0,
        var courseList: MutableList<Course> = mutableListOf()
    )

    data class Course(
        var courseId: String = "",
        var courseName: String = "",
        var courseImgUrl: String = ""
    )
}
