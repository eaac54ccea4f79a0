package com.prinevo.tablet.common.bean

import com.liulishuo.okdownload.DownloadTask

/**
 * Progress of a generic file download: currentOffset of totalLength bytes.
 */
class DownLoadProgressBean(val task: DownloadTask, val currentOffset: Long, val totalLength: Long)
