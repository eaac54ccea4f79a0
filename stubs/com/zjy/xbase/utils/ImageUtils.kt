// Stand-in for xbase's ImageUtils (com.zjy.xbase.utils, a private library no registry here serves), handing
// on to Blankj's; its own class because the app passes the border width as an Int (Blankj's takes a float).
package com.zjy.xbase.utils

import android.graphics.Bitmap

object ImageUtils {
    /** [src] cut to a circle with a [borderSize] px ring of [color]; [isRecycle] recycles [src]. */
    fun addCircleBorder(src: Bitmap, borderSize: Int, color: Int, isRecycle: Boolean): Bitmap =
        com.blankj.utilcode.util.ImageUtils.addCircleBorder(src, borderSize.toFloat(), color, isRecycle)
}
