package com.prinevo.tablet.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Uploads the watch records stored while offline: once at start, then every 60 s.
 */
object UploadLocalWatchRecordUtil {
    private const val INTERVAL = 60_000L
    private val handler = Handler(Looper.getMainLooper())

    private val upload = object : Runnable {
        override fun run() {
            AppUtil.globalVM.saveLocalWatchRecord {
                handler.postDelayed(this, INTERVAL)
            }
        }
    }

    fun start() {
        handler.removeCallbacks(upload)
        handler.post(upload)
    }
}
