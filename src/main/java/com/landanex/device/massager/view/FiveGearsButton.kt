/*
 * Draws a vertical, pill-shaped five-step control and lets the user pick a step by touching or
 * dragging along its height. The height is cut into five bands: the bottom half-disc is close, the
 * three middle strips are open, low and mid, and the top half-disc is high. onDraw paints the
 * background, fills the bands up to curMode, then draws the dividers and the icon on top. Touches
 * update curMode and redraw during a drag, and the ChangeListener hears the result only when the
 * gesture ends, while setGear sets the step from code without notifying it.
 */
package com.landanex.device.massager.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.landanex.device.R

class FiveGearsButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The mode values 0..4 run from the bottom band to the top one, and they are what
     * ChangeListener.onChange receives and setGear accepts.
     */
    private var MODE_CLOSE = 0
    private val MODE_OPEN = 1
    private val MODE_LOW = 2
    private val MODE_MID = 3
    private val MODE_HIGH = 4

    private val iconSize = SizeUtils.dp2px(20f)
    private val textSize: Float = SizeUtils.sp2px(14f).toFloat()
    private var curMode = MODE_CLOSE
    private var mChangeListener: ChangeListener? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var iconResId: Int? = null
    private lateinit var textArray: Array<CharSequence>

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FiveGearsButton)
        // Without fgbIcon the icon falls back to R.drawable.gx_power, so iconResId is never null
        // after init.
        iconResId = typedArray.getResourceId(R.styleable.FiveGearsButton_fgbIcon, R.drawable.gx_power)
        // fgbTextArray, when set, needs at least five entries, since drawMode reads indexes 0..4.
        textArray = typedArray.getTextArray(R.styleable.FiveGearsButton_fgbTextArray) ?: arrayOf<CharSequence>("", "", "", "", "")
        typedArray.recycle()
    }

    /** 绘制背景 */
    private fun drawBackground(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxComponentBackground)
        // height / 5 is integer division before the float multiply. With height 203 this oval
        // starts at 40 * 3 = 120f, not 121.8f. Its lower half covers roughly the bottom fifth, so
        // together with the top half-disc and the middle rectangle it forms the pill outline.
        canvas.drawArc(0f, height / 5 * 3f, width.toFloat(), height.toFloat(), 0f, 180f, true, mPaint)
        canvas.drawArc(0f, 0f, width.toFloat(), height / 5 * 2f, 0f, -180f, true, mPaint)
        canvas.drawRect(0f, height / 5f, width.toFloat(), height / 5 * 4f, mPaint)
    }

    /** 绘制关闭模式 */
    private fun drawClose(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxComponentLowSelected)
        // Close fills only the bottom half-disc, and in the low-selected colour, unlike the other
        // bands.
        canvas.drawArc(0f, height / 5 * 3f, width.toFloat(), height.toFloat(), 0f, 180f, true, mPaint)
    }

    /** 绘制高模式 */
    private fun drawHigh(canvas: Canvas) {
        // Each level first draws the level below it (high calls mid, mid calls low, low calls
        // open, open calls close), so high ends up filling all five bands.
        drawMid(canvas)
        mPaint.color = resources.getColor(R.color.gxComponentSelected)
        canvas.drawArc(0f, 0f, width.toFloat(), height / 5 * 2f, 0f, -180f, true, mPaint)
    }

    /** 绘制图标 */
    private fun drawIcon(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxIcon)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.textSize = textSize
        // The icon is an iconSize square centred horizontally with its bottom edge at the vertical
        // middle; the bitmap is decoded from resources on every draw.
        iconResId?.let { resId ->
            canvas.drawBitmap(
                BitmapFactory.decodeResource(resources, resId), null, Rect(
                    width / 2 - iconSize / 2,
                    height / 2 - iconSize,
                    width / 2 + iconSize / 2,
                    height / 2
                ), mPaint
            )
        }
    }

    /** 绘制分隔线 */
    private fun drawInterval(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxComponentInterval)
        (1..5).forEach {
            // it runs 1..5, so the last line lies on the bottom edge. onDraw draws the lines after
            // the fills, so they stay visible over them.
            canvas.drawLine(0f, height / 5f * it, width.toFloat(), height / 5f * it, mPaint)
        }
    }

    /** 绘制低模式 */
    private fun drawLow(canvas: Canvas) {
        drawOpen(canvas)
        mPaint.color = resources.getColor(R.color.gxComponentSelected)
        canvas.drawRect(0f, height / 5 * 2f, width.toFloat(), height / 5 * 3f, mPaint)
    }

    /** 绘制中模式 */
    private fun drawMid(canvas: Canvas) {
        drawLow(canvas)
        mPaint.color = resources.getColor(R.color.gxComponentSelected)
        canvas.drawRect(0f, height / 5f, width.toFloat(), height / 5 * 2f, mPaint)
    }

    /** 绘制模式 */
    private fun drawMode(canvas: Canvas) {
        when (curMode) {
            MODE_CLOSE -> {
                drawClose(canvas)
                // textArray indexes follow the mode values, from 0 for close up to 4 for high.
                drawText(canvas, textArray[0].toString())
            }
            MODE_OPEN -> {
                drawOpen(canvas)
                drawText(canvas, textArray[1].toString())
            }

            MODE_LOW -> {
                drawLow(canvas)
                drawText(canvas, textArray[2].toString())
            }

            MODE_MID -> {
                drawMid(canvas)
                drawText(canvas, textArray[3].toString())
            }

            MODE_HIGH -> {
                drawHigh(canvas)
                drawText(canvas, textArray[4].toString())
            }
        }
    }

    /** 绘制打开模式 */
    private fun drawOpen(canvas: Canvas) {
        drawClose(canvas)
        mPaint.color = resources.getColor(R.color.gxComponentSelected)
        canvas.drawRect(0f, height / 5 * 3f, width.toFloat(), height / 5 * 4f, mPaint)
    }

    /** 绘制文字 */
    private fun drawText(canvas: Canvas, text: String) {
        mPaint.color = resources.getColor(R.color.gxIcon)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.textSize = textSize
        // The baseline sits SizeUtils.sp2px(5f) above the 4/5 line, inside the open band.
        canvas.drawText(text, width / 2f, height / 5 * 4f - SizeUtils.sp2px(5f), mPaint)
    }

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawMode(canvas)
        drawInterval(canvas)
        // The icon is drawn last, so it sits above the fills and the dividers.
        drawIcon(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // event.y is compared with integer band edges. With height 500, y = 150 is past
                // 100 but within 200, so MID is chosen. A drag above the top gives HIGH, and one
                // below the bottom gives CLOSE.
                curMode = if (event.y <= height / 5) {
                    MODE_HIGH
                } else if (event.y <= height / 5 * 2) {
                    MODE_MID
                } else if (event.y <= height / 5 * 3) {
                    MODE_LOW
                } else if (event.y <= height / 5 * 4) {
                    MODE_OPEN
                } else {
                    MODE_CLOSE
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The listener fires only on ACTION_UP or ACTION_CANCEL. The updates during a drag
                // only redraw.
                mChangeListener?.onChange(curMode)
            }
        }
        // Returning true for every action keeps the MOVE and UP events of the gesture coming to
        // this view.
        return true
    }

    fun setGear(curMode: Int) {
        // Values outside 0..4 are ignored; a valid one only redraws and does not call the
        // listener.
        if (curMode in 0..4) {
            this.curMode = curMode
            invalidate()
        }
    }

    fun setOnChangeListener(changeListener: ChangeListener) {
        mChangeListener = changeListener
    }

    interface ChangeListener {
        fun onChange(mode: Int)
    }
}
