package com.landanex.business.view.batteryview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 电池图标，power 为 0~100 的电量
 */
class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var power: Int = 100
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val strokeWidth = 1.5f * density
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@BatteryView.strokeWidth
        color = Color.parseColor("#575E66")
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val capWidth = 2 * density
        val bodyRight = width - capWidth - strokeWidth
        val half = strokeWidth / 2
        canvas.drawRoundRect(half, half, bodyRight, height - half, 2 * density, 2 * density, outlinePaint)
        canvas.drawRect(bodyRight, height * 0.3f, width.toFloat(), height * 0.7f, outlinePaint)
        val inset = strokeWidth * 1.5f
        val fullWidth = bodyRight - 2 * inset
        fillPaint.color = Color.parseColor(if (power <= 20) "#FF5A5A" else "#42C8C8")
        canvas.drawRect(inset, inset, inset + fullWidth * power / 100f, height - inset, fillPaint)
    }
}
