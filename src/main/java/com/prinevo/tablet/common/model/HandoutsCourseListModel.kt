package com.prinevo.tablet.common.model

/**
 * The courses of a class that have handouts.
 */
data class HandoutsCourseListModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var courseId: String = "",
        var courseName: String = "",
        var courseImgUrl: String = ""
    )
}
