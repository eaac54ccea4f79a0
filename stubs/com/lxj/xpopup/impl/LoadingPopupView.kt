// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/** A spinner with an optional line of text under it (light, or dark with isDarkTheme). */
class LoadingPopupView(context: Context) : CenterPopupView(context) {

    private var titleText: CharSequence? = null
    private var titleView: TextView? = null

    /** Sets or replaces the text under the spinner; empty hides it. */
    fun setTitle(title: CharSequence?): LoadingPopupView {
        titleText = title
        titleView?.let { show(it) }
        return this
    }

    override fun onCreate() {
        val dark = popupInfo?.isDarkTheme == true
        val pad = dp(20f)
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            minimumWidth = dp(100f)
            background = GradientDrawable().apply {
                cornerRadius = dp(10f).toFloat()
                setColor(if (dark) Color.parseColor("#333333") else Color.WHITE)
            }
        }
        box.addView(ProgressBar(context))
        val title = TextView(context).apply {
            setTextColor(if (dark) Color.WHITE else Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            setPadding(0, dp(12f), 0, 0)
        }
        box.addView(title)
        titleView = title
        show(title)
        popupContainer.addView(box)
    }

    private fun show(view: TextView) {
        view.text = titleText
        view.visibility = if (titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
