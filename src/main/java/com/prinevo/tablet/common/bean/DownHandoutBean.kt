package com.prinevo.tablet.common.bean

/**
 * Request to download a handout file (CREATE_DOWNLOAD_HANDOUT_TASK_EVENT, sent as JSON). The file
 * goes into parentPath; the two course type names are handed on to the completion event.
 */
data class DownHandoutBean(
    var handoutUrl: String = "",
    var handoutName: String = "",
    var showToast: Boolean = false,
    var classId: String = "",
    var className: String = "",
    var courseName: String = "",
    var coverUrl: String = "",
    var parentPath: String = "",
    var courseTypeName: String = "",
    var courseTypeSubclassName: String = ""
)
