package com.prinevo.tablet.common.bean

import com.liulishuo.okdownload.DownloadTask

/**
 * A generic file download finished; the file is task.file.
 */
class DownLoadCompleteBean(val task: DownloadTask)
