package com.prinevo.tablet.home.utils

import com.zjy.xbase.utils.DeviceUtils

/** Grid span counts of the home page's sections for a home style. */
object HomeUtil {
    /** Style 1 shows hot courses as rows (3 a line on tablets, 1 on phones); other styles as covers (4 or 2). */
    fun getHotCourseItemCount(style: Int): Int =
        if (style == 1) (if (DeviceUtils.isTablet()) 3 else 1) else (if (DeviceUtils.isTablet()) 4 else 2)

    fun getListeningItemCount(style: Int): Int = if (DeviceUtils.isTablet()) 4 else 2
}
