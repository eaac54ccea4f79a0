package com.prinevo.tablet.common.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that shows progress of maxProgress, with the percentage in its middle.
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    var maxProgress: Int = 100
        set(value) { field = value; invalidate() }
    var progress: Int = 0
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = Color.DKGRAY }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        val stroke = width / 12f
        paint.strokeWidth = stroke
        rect.set(stroke, stroke, width - stroke, height - stroke)
        paint.color = Color.LTGRAY
        canvas.drawArc(rect, 0f, 360f, false, paint)
        val ratio = if (maxProgress > 0) progress.coerceIn(0, maxProgress) / maxProgress.toFloat() else 0f
        paint.color = Color.parseColor("#FF1E6FD9")
        canvas.drawArc(rect, -90f, 360f * ratio, false, paint)
        textPaint.textSize = height / 6f
        canvas.drawText("${(ratio * 100).toInt()}%", width / 2f, height / 2f + textPaint.textSize / 3, textPaint)
    }
}
