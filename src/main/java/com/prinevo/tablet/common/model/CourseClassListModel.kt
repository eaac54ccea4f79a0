package com.prinevo.tablet.common.model

/**
 * Reply of api/courseclass/list: classes on sale. classDiscountPrice is null when there is no
 * discount; the *IsShow flags hide price or sales count when 0.
 */
data class CourseClassListModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var id: String = "",
        var className: String = "",
        var imgUrl: String = "",
        var classPrice: String = "",
        var classDiscountPrice: String? = null,
        var buyCount: Int = 0,
        var classPriceIsShow: Int? = null,
        var buyCountIsShow: Int? = null,
        var teacherList: List<Teacher>? = null
    ) {
        data class Teacher(
            var imgUrl: String = "",
            var name: String = ""
        )
    }
}
