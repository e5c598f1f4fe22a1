/*
 * Dims the drawn image with translucent gray everywhere except a centered clear square, then
 * frames that square with white corner brackets. onDraw computes the square from the view size,
 * does the dimming and clearing in an offscreen layer, and draws the brackets after that layer is
 * merged.
 */
package com.landanex.business.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import com.landanex.business.R

class ShadeImageView : AppCompatImageView {
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Bracket thickness and arm length are converted from 3dp and 40dp to pixels once, at
     * construction.
     */
    private val BORDER_WIDTH: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        3F,
        context.resources.displayMetrics
    )
    private val BORDER_LENGTH: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        40F,
        context.resources.displayMetrics
    )
    /**
     * Side of the clear square, 208dp in pixels. If the view is smaller than this, left and top go
     * negative and the square runs past the edges.
     */
    private var CENTER_WIDTH: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        208F,
        context.resources.displayMetrics
    )

    /**
     * Only the attrs constructor exists, so the view is built from XML or with an explicit
     * AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centers the square. For example, a 400×600 px view at density 1 gives left 96, top 196,
        // right 304 and bottom 404.
        val left = (width - CENTER_WIDTH) / 2
        val top = (height - CENTER_WIDTH) / 2
        val right = left + CENTER_WIDTH
        val centerTop = (height - CENTER_WIDTH) / 2
        val bottom = centerTop + CENTER_WIDTH

        // The offscreen layer makes CLEAR erase only the gray overlay, not the image already drawn
        // by super.onDraw.
        val layerId = canvas.saveLayer(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            null,
            Canvas.ALL_SAVE_FLAG
        )
        mPaint.color = resources.getColor(R.color.gray_trans_80000000)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mPaint)
        // Punch a transparent square out of the dimmed layer
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        mPaint.color = Color.parseColor("#00FFFFFF")
        canvas.drawRect(left, top, right, bottom, mPaint)

        // Resetting the xfermode lets the brackets paint normally instead of clearing.
        mPaint.xfermode = null
        canvas.restoreToCount(layerId)

        // White corner brackets around the clear square
        mPaint.color = Color.WHITE
        // Each corner uses two rectangles just outside the square, BORDER_WIDTH thick and
        // BORDER_LENGTH along a side. centerTop equals top, so the two are interchangeable here.
        canvas.drawRect(
            left - BORDER_WIDTH, top - BORDER_WIDTH, left + BORDER_LENGTH, top, mPaint
        )
        canvas.drawRect(
            left - BORDER_WIDTH, top - BORDER_WIDTH, left, top + BORDER_LENGTH, mPaint
        )
        canvas.drawRect(
            left + CENTER_WIDTH - BORDER_LENGTH, top - BORDER_WIDTH,
            left + CENTER_WIDTH + BORDER_WIDTH, centerTop, mPaint
        )
        canvas.drawRect(
            left + CENTER_WIDTH, top - BORDER_WIDTH,
            left + CENTER_WIDTH + BORDER_WIDTH, centerTop + BORDER_LENGTH, mPaint
        )
        canvas.drawRect(
            left - BORDER_WIDTH, top + CENTER_WIDTH - BORDER_LENGTH,
            left, top + CENTER_WIDTH + BORDER_WIDTH, mPaint
        )
        canvas.drawRect(
            left - BORDER_WIDTH, top + CENTER_WIDTH,
            left + BORDER_LENGTH, top + CENTER_WIDTH + BORDER_WIDTH, mPaint
        )
        canvas.drawRect(
            left + CENTER_WIDTH, top + CENTER_WIDTH - BORDER_LENGTH,
            left + CENTER_WIDTH + BORDER_WIDTH, top + CENTER_WIDTH + BORDER_WIDTH, mPaint
        )
        canvas.drawRect(
            left + CENTER_WIDTH - BORDER_LENGTH, top + CENTER_WIDTH,
            left + CENTER_WIDTH + BORDER_WIDTH,
            top + CENTER_WIDTH + BORDER_WIDTH, mPaint
        )

    }
}
