package com.prinevo.tablet.home.bean

/**
 * The major (course type) and sub-major (course type subclass) chosen by the user; also posted on
 * EventBus when the choice changes.
 */
data class ChangeMajorBean(
    var courseTypeName: String = "",
    var courseTypeId: String = "",
    var courseTypeSubclassName: String = "",
    var courseTypeSubclassId: String = ""
)
