package com.prinevo.tablet.common.bean

/**
 * Request to download a handout of the new handout list (CREATE_DOWNLOAD_NEW_HANDOUT_TASK_EVENT,
 * sent as JSON). The file goes into parentPath; the course type names, handoutsUrl and handoutsId
 * are handed on to the completion event.
 */
data class DownNewHandoutBean(
    var handoutsUrl: String = "",
    var handoutsName: String = "",
    var handoutsId: String = "",
    var showToast: Boolean = false,
    var classId: String = "",
    var className: String = "",
    var courseId: String = "",
    var courseName: String = "",
    var categoryId: String = "",
    var categoryName: String = "",
    var coverUrl: String = "",
    var parentPath: String = "",
    var courseTypeName: String = "",
    var courseTypeSubclassName: String = ""
)
