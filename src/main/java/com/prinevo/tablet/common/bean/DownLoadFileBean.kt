package com.prinevo.tablet.common.bean

/**
 * Request to download any file (CREATE_DOWNLOAD_FILE_TASK_EVENT, sent as JSON) into
 * parentPath/fileName.
 */
data class DownLoadFileBean(
    var url: String = "",
    var parentPath: String = "",
    var fileName: String = ""
)
