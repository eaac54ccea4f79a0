package com.prinevo.tablet.common.bean

import com.liulishuo.okdownload.DownloadTask

/**
 * Progress of a handout download: currentOffset of totalLength bytes.
 */
class DownLoadHandoutsProgressBean(val task: DownloadTask, val currentOffset: Long, val totalLength: Long)
