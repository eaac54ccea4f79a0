package com.prinevo.tablet.common.bean

import com.liulishuo.okdownload.DownloadTask

/**
 * A handout download finished. handoutsUrl and handoutsId are "" for the old handout form.
 */
class DownLoadHandoutsCompleteBean(
    val task: DownloadTask,
    val courseTypeName: String,
    val courseTypeSubclassName: String,
    val handoutsUrl: String,
    val handoutsId: String
)
