package com.prinevo.tablet.common.bean

/**
 * Body of POST api/courseclass/nofreelist: the free trial videos of a major (courseTypeName) and
 * sub-major (courseTypeSubclassName).
 */
data class NoFreeListReqBean(
    var companyId: String,
    var courseTypeName: String,
    var courseTypeSubclassName: String,
    var page: Int
)
