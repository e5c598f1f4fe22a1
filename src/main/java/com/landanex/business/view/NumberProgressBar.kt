package com.landanex.business.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 横向进度条，右侧显示当前值的百分比
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    var value: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val barHeight = 6 * density
    private val textGap = 6 * density
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#42C8C8") }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E8EBED") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#575E66")
        textSize = 12 * density
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (textPaint.fontSpacing + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val percent = if (max > 0) (value.coerceIn(0, max) * 100 / max) else 0
        val text = "$percent%"
        val textWidth = textPaint.measureText(text)
        val left = paddingLeft.toFloat()
        val right = width - paddingRight - textWidth - textGap
        val centerY = height / 2f
        val reachedEnd = left + (right - left) * percent / 100f
        val radius = barHeight / 2
        canvas.drawRoundRect(left, centerY - radius, right, centerY + radius, radius, radius, unreachedPaint)
        if (percent > 0) {
            canvas.drawRoundRect(left, centerY - radius, reachedEnd, centerY + radius, radius, radius, reachedPaint)
        }
        val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, right + textGap, baseline, textPaint)
    }
}
