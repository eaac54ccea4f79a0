package com.prinevo.tablet.question.manager

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zjy.xbase.utils.SPUtils
import java.util.WeakHashMap

/**
 * The exercise pages' font scale, chosen in FontScalePopupWindow and kept in SP "font_scale".
 * Each text view is scaled from the size it had before any scaling.
 */
object FontScaleManager {
    private const val PREF_FONT_SCALE = "font_scale"

    /** The scales offered, smallest first; index 1 is the standard size. */
    val scales = floatArrayOf(0.85f, 1.0f, 1.2f, 1.4f)

    private val originalSizes = WeakHashMap<TextView, Float>()
    private val fontScale = MutableLiveData(SPUtils.getInstance().getFloat(PREF_FONT_SCALE, 1.0f))

    fun getMyStandardTextSize(): Float = fontScale.value ?: 1.0f

    fun setFontScale(scale: Float) {
        SPUtils.getInstance().put(PREF_FONT_SCALE, scale)
        fontScale.value = scale
    }

    fun observeFontScale(owner: LifecycleOwner, observer: Observer<Float>) = fontScale.observe(owner, observer)

    fun saveOriginalTextSizes(view: View) = forEachTextView(view) { originalSizes.getOrPut(it) { it.textSize } }

    fun applyFontScaleToAllViews(view: View) = forEachTextView(view) {
        it.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalSizes.getOrPut(it) { it.textSize } * getMyStandardTextSize())
    }

    private fun forEachTextView(view: View, action: (TextView) -> Unit) {
        if (view is TextView) action(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) forEachTextView(view.getChildAt(i), action)
    }
}
