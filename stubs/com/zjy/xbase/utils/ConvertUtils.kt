// Stand-in for xbase's ConvertUtils (com.zjy.xbase.utils, a private library no registry here serves), handing
// on to Blankj's; its own class because the app calls px2dp with an Int (Blankj's takes a float).
package com.zjy.xbase.utils

object ConvertUtils {
    /** dp to px, rounded. */
    fun dp2px(dpValue: Float): Int = com.blankj.utilcode.util.ConvertUtils.dp2px(dpValue)

    /** px to dp, rounded. */
    fun px2dp(pxValue: Int): Int = com.blankj.utilcode.util.ConvertUtils.px2dp(pxValue.toFloat())
}
