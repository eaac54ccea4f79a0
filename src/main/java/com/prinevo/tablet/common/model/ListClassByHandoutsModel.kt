package com.prinevo.tablet.common.model

/**
 * The bought classes that have handouts.
 */
data class ListClassByHandoutsModel(
    var data: MutableList<Data> = mutableListOf()
) : BaseModel() {
    data class Data(
        var classId: String = "",
        var className: String = "",
        var imgUrl: String = ""
    )
}
