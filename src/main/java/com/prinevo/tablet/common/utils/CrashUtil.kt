package com.prinevo.tablet.common.utils

/**
 * Lets the app note a crash before the process dies: onCrash runs first, then the handler that was
 * installed before (the system one shows the crash and ends the process).
 */
object CrashUtil {
    fun init(onCrash: () -> Unit) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                onCrash()
            } finally {
                previous?.uncaughtException(thread, throwable)
            }
        }
    }
}
