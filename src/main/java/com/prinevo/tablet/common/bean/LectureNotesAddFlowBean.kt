package com.prinevo.tablet.common.bean

/**
 * Body of POST api/course/extra/lecturenotes/addFlow, sent after a handout (handoutsUrl,
 * handoutsId) was downloaded, like AddFlowBean for videos.
 */
data class LectureNotesAddFlowBean(
    var token: String,
    var companyId: String,
    var courseTypeName: String,
    var courseTypeSubclassName: String,
    var handoutsUrl: String,
    var handoutsId: String
)
