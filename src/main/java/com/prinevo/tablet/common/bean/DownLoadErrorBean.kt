package com.prinevo.tablet.common.bean

import com.liulishuo.okdownload.DownloadTask

/**
 * A generic file download failed with e.
 */
class DownLoadErrorBean(val task: DownloadTask, val e: Exception)
