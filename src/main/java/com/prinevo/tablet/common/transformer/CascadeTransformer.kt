package com.prinevo.tablet.common.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Cascading pages: the current page slides away to the left, the following pages wait stacked
 * under it, each a little smaller.
 */
class CascadeTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position <= 0f) {
            page.translationX = 0f
            page.translationZ = 0f
            page.scaleX = 1f
            page.scaleY = 1f
        } else {
            val scale = (1f - 0.1f * position).coerceAtLeast(0.8f)
            page.translationX = -page.width * position
            page.translationZ = -position
            page.scaleX = scale
            page.scaleY = scale
        }
    }
}
