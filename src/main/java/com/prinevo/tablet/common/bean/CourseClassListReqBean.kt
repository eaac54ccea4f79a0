package com.prinevo.tablet.common.bean

/**
 * Body of POST api/courseclass/list: the classes of a major (courseTypeName) and sub-major
 * (courseTypeSubclassName), one page of `limit` items.
 */
data class CourseClassListReqBean(
    var companyId: String,
    var courseTypeName: String,
    var courseTypeSubclassName: String,
    var page: Int,
    var limit: Int,
    var token: String
)
