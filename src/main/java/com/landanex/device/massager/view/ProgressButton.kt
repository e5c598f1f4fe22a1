/*
 * Draws the bar's progress as a centred percent label with an icon above it, layered over the
 * normal ProgressBar drawing in onDrawForeground. The icon comes from the pbIcon attribute,
 * falling back to gx_infrared, and both draw steps share one Paint whose colour and style they set
 * on every draw.
 */
package com.landanex.device.massager.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ProgressBar
import com.blankj.utilcode.util.SizeUtils
import com.landanex.device.R

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ProgressBar(context, attrs, defStyle) {
    private val iconSize = SizeUtils.dp2px(20f)
    private val textSize = SizeUtils.sp2px(14f).toFloat()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var iconResId: Int? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)
        iconResId = array.getResourceId(R.styleable.ProgressButton_pbIcon, R.drawable.gx_infrared)
        array.recycle()
    }


    private fun drawIcon(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxIcon)
        mPaint.style = Paint.Style.FILL

        iconResId?.let {
            // The icon fills an iconSize square centred horizontally, with its bottom edge on the
            // vertical centre; for example, width 200, height 200 and iconSize 60 give the rect
            // 70, 40, 130, 100.
            canvas.drawBitmap(BitmapFactory.decodeResource(resources, it), null, Rect(width / 2 - iconSize / 2, height / 2 - iconSize, width / 2 + iconSize / 2, height / 2), mPaint)
        }
    }


    private fun drawText(canvas: Canvas, drawText: String) {
        mPaint.color = resources.getColor(R.color.gxIcon)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.textSize = textSize
        // height / 4 is integer division done before the * 3f, so a height of 202 puts the text
        // baseline at 150 minus 2sp.
        canvas.drawText(drawText, width / 2f, height / 4 * 3f - SizeUtils.sp2px(2f), mPaint)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        drawText(canvas, "$progress%")
        drawIcon(canvas)
    }
}
