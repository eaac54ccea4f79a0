/*
 * Builds its rows in code rather than from a layout: a vertical white LinearLayout is the content
 * view and holds one TextView per label. Tapping a row saves the FontScaleManager scale at the
 * same index, recolours the rows, calls the listener with the index and closes the popup. labels
 * and FontScaleManager.scales must keep the same length and order, since a row's index picks its
 * scale.
 */
package com.prinevo.tablet.question.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.prinevo.tablet.question.manager.FontScaleManager
import com.zjy.xbase.utils.ConvertUtils

/**
 * The font-size menu under the title bar's font button: one row per scale of FontScaleManager,
 * the current one (standardSize) marked. A tap sets that scale and reports the row.
 */
class FontScalePopupWindow(context: Context, standardSize: Float, private val listener: OnItemClickListener) :
    PopupWindow(LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private val labels = arrayOf("小", "标准", "大", "特大")
    /**
     * mapIndexed supplies index, so each click lambda captures its own row's position.
     */
    private val rows = labels.mapIndexed { index, label ->
        TextView(context).apply {
            text = label
            textSize = 16f
            gravity = Gravity.CENTER
            val pad = ConvertUtils.dp2px(12f)
            setPadding(pad * 2, pad, pad * 2, pad)
            setOnClickListener {
                FontScaleManager.setFontScale(FontScaleManager.scales[index])
                mark(index)
                listener.onItemClick(index)
                dismiss()
            }
        }
    }

    init {
        (contentView as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            rows.forEach { addView(it) }
        }
        // PopupWindow reliably dismisses on outside touches only when a background drawable is
        // set; a transparent one leaves the white content as the only visible surface.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        // This is an exact float match: if standardSize equals none of the scales, indexOfFirst
        // gives -1 and no row is marked.
        mark(FontScaleManager.scales.indexOfFirst { it == standardSize })
    }

    private fun mark(selected: Int) {
        // Each call recolours every row, which clears the previous mark.
        rows.forEachIndexed { i, row -> row.setTextColor(if (i == selected) Color.parseColor("#1E88E5") else Color.parseColor("#333333")) }
    }
}
