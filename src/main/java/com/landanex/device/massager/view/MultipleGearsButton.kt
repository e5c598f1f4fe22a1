/*
 * Draws a vertical four-gear control split into quarters of its height and lets the user pick a
 * gear by touching or dragging. The fill builds up from the bottom: gear 0 fills the rounded
 * bottom quarter, and each higher gear's draw method first calls the one below it and then adds
 * its own quarter, so gear 3 fills the whole control. onTouchEvent maps the touch height to
 * curMode and redraws, then reports the mode to the listener on release. setGear sets curMode from
 * code without notifying the listener.
 */
package com.landanex.device.massager.view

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

class MultipleGearsButton : View {

    private val MODE_LOW = 1
    private val MODE_MID = 2
    private val MODE_HIGH = 3
    private var MODE_CLOSE = 0   //默认关闭
    private val iconSize = SizeUtils.dp2px(20f)
    private val textSize = SizeUtils.sp2px(14f)
    private var iconResId: Int? = null
    /**
     * Indexed by gear, from entry 0 for the closed gear through entry 3 for high. Without the
     * attribute, four empty strings are used.
     */
    private var textArray: Array<CharSequence>
    private var curMode = MODE_CLOSE

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mChangeListener: ChangeListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleGearsButton)
        // Falls back to the power drawable when no icon attribute is set, so iconResId is not null
        // after construction.
        iconResId = typedArray.getResourceId(R.styleable.MultipleGearsButton_icon, R.drawable.gx_power)
        textArray = typedArray.getTextArray(R.styleable.MultipleGearsButton_textArray) ?: arrayOf<CharSequence>("", "", "", "")
        typedArray.recycle()
    }

    private fun drawBackground(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxComponentBackground)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), height / 4f, height / 4f, mPaint)
    }

    private fun drawClose(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxComponentLowSelected)
        // Draws the lower half of the oval spanning the bottom half of the view as a pie, filling
        // from three quarters of the height down to the bottom with a rounded edge.
        canvas.drawArc(0f, height / 2f, width.toFloat(), height.toFloat(), 0f, 180f, true, mPaint)
    }

    private fun drawHigh(canvas: Canvas) {
        drawMid(canvas)
        mPaint.color = resources.getColor(R.color.gxComponentSelected)
        // The negative sweep draws the upper half of the top-half oval, which is the rounded cap
        // over the top quarter.
        canvas.drawArc(0f, 0f, width.toFloat(), height / 2f, 0f, -180f, true, mPaint)
        // The quarter fills paint over the dividers from drawInterval, so the lines at one and two
        // quarters of the height are drawn again on top.
        mPaint.color = resources.getColor(R.color.gxComponentInterval)
        canvas.drawLine(0f, height / 4f, width.toFloat(), height / 4f, mPaint)
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, mPaint)
    }

    private fun drawIcon(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxIcon)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.textSize = textSize.toFloat()

        iconResId?.let { it ->
            val bitmap = BitmapFactory.decodeResource(resources, it)
            // This is a square of iconSize, centred horizontally, with its bottom edge at half the
            // height, so the icon sits in the second quarter from the top.
            val destRect = Rect((width / 2 - iconSize / 2), (height / 2 - iconSize).toInt(), (width / 2 + iconSize / 2), (height / 2).toInt())
            canvas.drawBitmap(bitmap, null, destRect, mPaint)
        }
    }

    private fun drawInterval(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxComponentInterval)
        canvas.drawLine(0f, height / 4f, width.toFloat(), height / 4f, mPaint)
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, mPaint)
        canvas.drawLine(0f, (height / 4 * 3).toFloat(), width.toFloat(), (height / 4 * 3).toFloat(), mPaint)
    }

    private fun drawLow(canvas: Canvas) {
        drawClose(canvas)
        mPaint.color = resources.getColor(R.color.gxComponentSelected)
        // Adds the third quarter, from half to three quarters of the height, above the closed-gear
        // cap.
        canvas.drawRect(0f, height / 2f, width.toFloat(), (height / 4 * 3).toFloat(), mPaint)
    }

    private fun drawMid(canvas: Canvas) {
        drawLow(canvas)
        mPaint.color = resources.getColor(R.color.gxComponentSelected)
        // Adds the second quarter, then repaints the divider at half height that the fill may have
        // covered.
        canvas.drawRect(0f, height / 4f, width.toFloat(), height / 2f, mPaint)
        mPaint.color = resources.getColor(R.color.gxComponentInterval)
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, mPaint)
    }

    /**
     * Each branch draws the fill first, then that gear's text, then the icon, so the label and
     * icon stay on top of the fill.
     */
    private fun drawMode(canvas: Canvas) {
        if (curMode == MODE_HIGH) {
            drawHigh(canvas)
            drawText(canvas, textArray[3].toString())
            drawIcon(canvas)
        } else if (curMode == MODE_MID) {
            drawMid(canvas)
            drawText(canvas, textArray[2].toString())
            drawIcon(canvas)
        } else if (curMode == MODE_LOW) {
            drawLow(canvas)
            drawText(canvas, textArray[1].toString())
            drawIcon(canvas)
        } else if (curMode == MODE_CLOSE) {
            drawClose(canvas)
            drawText(canvas, textArray[0].toString())
            drawIcon(canvas)
        }
    }

    private fun drawText(canvas: Canvas, text: String) {
        mPaint.color = resources.getColor(R.color.gxIcon)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.textSize = textSize.toFloat()
        // The baseline sits 5sp above the three-quarter line, inside the third quarter, below the
        // icon.
        canvas.drawText(text, width / 2f, (height / 4 * 3 - SizeUtils.sp2px(5f)).toFloat(), mPaint)
    }

    /**
     * The order matters: background first, then the dividers, then the gear fill and labels over
     * them.
     */
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawInterval(canvas)
        drawMode(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                curMode = when {
                    // The bands use integer division of height. With height 201 they end at y 50,
                    // 100 and 150, so a touch at y 150.5 selects gear 0. A drag above the view
                    // gives high, and a drag below it gives close.
                    event.y <= height / 4 -> MODE_HIGH
                    event.y <= height / 2 -> MODE_MID
                    event.y <= height / 4 * 3 -> MODE_LOW
                    else -> MODE_CLOSE
                }
                invalidate()
            }
            // The listener fires only on release or cancel, with the last gear reached.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mChangeListener?.onChange(curMode)
        }
        // Returning true claims the gesture, so the view keeps getting MOVE, UP and CANCEL events.
        return true
    }

    fun setGear(mode: Int) {
        // Values outside 0 to 3 are ignored and leave the current gear unchanged.
        if (mode < 0 || mode > 3) return
        curMode = mode
        invalidate()
    }

    fun setOnChangeListener(changeListener: ChangeListener) {
        this.mChangeListener = changeListener
    }

    /**
     * Receives the gear, 0 to 3, chosen by the last touch.
     */
    interface ChangeListener {
        fun onChange(mode: Int)
    }
}
