/*
 * Gson fills data from the reply, one Data row per major.
 */
package com.prinevo.tablet.common.model

/**
 * Reply of api/course/courseTypeList: the majors.
 */
data class CourseTypeListModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    /**
     * The id is a string, not a number.
     */
    data class Data(
        var courseTypeName: String = "",
        var id: String = ""
    )
}
