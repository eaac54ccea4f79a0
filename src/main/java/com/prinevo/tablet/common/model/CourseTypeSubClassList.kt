package com.prinevo.tablet.common.model

/**
 * Reply of api/course/courseTypeSubclassList: a major with its sub-majors in sublist.
 */
data class CourseTypeSubClassList(
    var data: List<Data> = listOf()
) : BaseModel() {
    data class Data(
        var sublist: List<Sub> = listOf()
    ) {
        data class Sub(
            var courseTypeSubclassName: String = "",
            var id: String = ""
        )
    }
}
