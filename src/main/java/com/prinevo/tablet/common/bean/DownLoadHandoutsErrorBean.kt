package com.prinevo.tablet.common.bean

import com.liulishuo.okdownload.DownloadTask

/**
 * A handout download failed with e.
 */
class DownLoadHandoutsErrorBean(val task: DownloadTask, val e: Exception)
