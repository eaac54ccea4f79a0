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

    /**
     * A cached section's folder: classId "c1", courseId "k2", chapterId "ch3", sectionId "s4" give
     * <videos>c1/k2/ch3/s4; an empty classId drops that segment, giving <videos>k2/ch3/s4.
     */
    fun getSectionPath(classId: String, courseId: String, chapterId: String, sectionId: String): String =
        getAbsolutePath(0, true) + (if (classId.isEmpty()) "" else classId + File.separator) +
                "$courseId${File.separator}$chapterId${File.separator}$sectionId"
}
