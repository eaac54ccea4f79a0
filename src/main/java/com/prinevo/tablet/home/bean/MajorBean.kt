package com.prinevo.tablet.home.bean

/**
 * One choice of SelectMajorPopup: a major or sub-major by name and id.
 */
data class MajorBean(var name: String, var id: String)
