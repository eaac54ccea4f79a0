package com.prinevo.tablet.common.utils

import java.io.File

/**
 * Folders under the app's files dir: type 0 cached course videos, 2 handouts; other types get a
 * folder of their own. The path ends with a separator.
 */
object PathUtil {
    fun getAbsolutePath(type: Int = 0, create: Boolean = true): String {
        val dir = File(
            AppUtil.application.filesDir, when (type) {
                0 -> "video"
                2 -> "handouts"
                else -> "type$type"
            }
        )
        if (create) {
            dir.mkdirs()
        }
        return dir.absolutePath + File.separator
    }
}
