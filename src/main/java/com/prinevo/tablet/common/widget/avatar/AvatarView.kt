package com.prinevo.tablet.common.widget.avatar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zjy.xbase.utils.ConvertUtils

/**
 * A row of overlapping round avatars (the users who checked in today); each addData adds one.
 */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun addData(url: String) {
        val size = ConvertUtils.dp2px(28f)
        val iv = ImageView(context)
        addView(iv, LayoutParams(size, size).apply { if (childCount > 0) marginStart = -size / 3 })
        GlideUtil.loadCircleImageView(context, url, iv)
    }
}
