// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/** A title over a list of texts at the bottom of the window; a tap reports the pick, then dismisses. */
class BottomListPopupView(context: Context) : BottomPopupView(context) {

    internal var title: CharSequence? = null
    internal var data: Array<String> = emptyArray()
    internal var selectListener: OnSelectListener? = null

    override fun onCreate() {
        val dark = popupInfo?.isDarkTheme == true
        val textColor = if (dark) Color.WHITE else Color.parseColor("#333333")
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, dp(8f), 0, dp(8f))
            background = GradientDrawable().apply {
                val r = dp(12f).toFloat()
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
                setColor(if (dark) Color.parseColor("#222222") else Color.WHITE)
            }
        }
        if (!title.isNullOrEmpty()) {
            column.addView(row(title!!, textColor).apply { setTypeface(null, Typeface.BOLD) })
        }
        data.forEachIndexed { position, text ->
            column.addView(row(text, textColor).apply {
                setOnClickListener {
                    selectListener?.onSelect(position, text)
                    dismiss()
                }
            })
        }
        popupContainer.addView(ScrollView(context).apply { addView(column) },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    private fun row(text: CharSequence, color: Int) = TextView(context).apply {
        this.text = text
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER
        minHeight = dp(48f)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
