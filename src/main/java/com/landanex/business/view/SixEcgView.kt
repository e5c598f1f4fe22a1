/*
 * Stacks six EcgView children vertically and scrolls them horizontally together as one strip,
 * drawing one lead label over each. Data enters through addData or setSixData, which pass one list
 * to each child and record viewGroupDrawWidth from the children's drawWidth. Touch drags and
 * flings use that width to clamp a shared scrollX, and computeScroll applies fling steps to every
 * child. startAddData turns touch handling off and stopAddData turns it back on, so the strip
 * cannot be scrolled while live data is being added.
 */
package com.landanex.business.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.core.view.children
import com.landanex.business.getDp
import java.security.InvalidParameterException
import kotlin.math.abs

class SixEcgView(context: Context?, attr: AttributeSet?) : ViewGroup(context, attr) {

    val CHILD_HEIGHT = getDp(91.5f).toInt()

    val VIEW_INTERVAL = getDp(12).toInt()

    /**
     * Cleared by startAddData and set by stopAddData; while false, onTouchEvent consumes nothing.
     */
    private var mTouchEnable = true

    private val mOverScroller = OverScroller(context)

    private var mVelocityTracker = VelocityTracker.obtain()

    private var lastTouchX = 0f

    val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = getDp(12)
        this.color = Color.parseColor("#333333")
    }

    val TEXT_START_MARGIN = getDp(32)

    val TEXT_TOP_MARGIN = getDp(24)

    /**
     * Right edge of the scrollable content; scrolling is clamped to the range 0 to max(0,
     * viewGroupDrawWidth - width).
     */
    var viewGroupDrawWidth = 0f

    val textArray = arrayOf("Ⅰ", "Ⅱ", "Ⅲ", "aVR", "aVL", "aVF")

    init {
        setWillNotDraw(false)

        // Creates the six children here, because onLayout and addData throw unless exactly six are
        // present.
        if (childCount == 0) {
            repeat(6) {
                addView(EcgView(context, attr))
            }
        }
    }

    /**
     * Each fling step moves every child to the scroller's position, so all six traces stay
     * aligned.
     */
    override fun computeScroll() {
        if (mOverScroller.computeScrollOffset()) {
            children.forEach {
                it.scrollTo(mOverScroller.currX, mOverScroller.currY)
            }
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    /**
     * Labels are drawn in the foreground so they stay on top of the children's traces, one per
     * CHILD_HEIGHT + VIEW_INTERVAL step.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        var top = 0

        repeat(childCount) {
            canvas.drawText(textArray[it], TEXT_START_MARGIN, (top + TEXT_TOP_MARGIN), mTextPaint)
            top += CHILD_HEIGHT + VIEW_INTERVAL
        }
    }

    /**
     * Intercepts every event, so children never receive touches and this group handles all
     * scrolling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount != 6) {
            throw InvalidParameterException("六导联心电的子View数量必须等于6")
        }
        var top = 0
        var bottom = CHILD_HEIGHT
        children.forEach {
            it.layout(l, top, r, bottom)
            top += CHILD_HEIGHT + VIEW_INTERVAL
            bottom = top + CHILD_HEIGHT
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Six rows with five gaps between them: 6 * CHILD_HEIGHT + 5 * VIEW_INTERVAL.
        setMeasuredDimension(widthSize, (CHILD_HEIGHT + VIEW_INTERVAL) * 6 - VIEW_INTERVAL)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mTouchEnable) {
            return false
        }
        mVelocityTracker.addMovement(event)
        val rawX = event.rawX
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = rawX
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = rawX - lastTouchX
                // Dragging the finger right gives a positive deltaX, which lowers scrollX. For
                // example, at scrollX 400, a 100 px drag gives 300; with drawWidth 1500 and width
                // 1000, the result is capped at 500.
                var scrollerX = child0.scrollX - deltaX
                if (scrollerX < 0) {
                    scrollerX = 0f
                }
                if (scrollerX > viewGroupDrawWidth - width) {
                    scrollerX = maxOf(0f, viewGroupDrawWidth - width)
                }
                children.forEach {
                    it.scrollTo(scrollerX.toInt(), 0)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Velocity is measured in pixels per second, and flings below 50 px/s are ignored.
                // It is negated because a leftward swipe must raise scrollX.
                mVelocityTracker.computeCurrentVelocity(1000)
                val xVelocity = mVelocityTracker.xVelocity.toInt()
                if (abs(xVelocity) >= 50) {
                    mOverScroller.fling(
                        child0.scrollX, 0, -xVelocity, 0,
                        0, maxOf(0, (viewGroupDrawWidth - width).toInt()), Int.MIN_VALUE, Int.MAX_VALUE
                    )
                    invalidate()
                }
                // Cleared on ACTION_UP so the next gesture's velocity ignores this one.
                mVelocityTracker.clear()
            }

            else -> {}
        }
        // Stores the position on every event, so each ACTION_MOVE delta is measured from the
        // previous event.
        lastTouchX = rawX
        return true
    }

    fun addData(data: List<List<Int>>) {
        if (childCount != 6) {
            throw InvalidParameterException("六导联心电的子View数量必须等于6")
        }
        if (data.size != 6) {
            throw InvalidParameterException("传入的list.size必须等于6")
        }
        children.forEachIndexed { index, view ->
            if (view !is EcgView) {
                throw InvalidParameterException("六导联心电的子View必须是EcgView")
            }
            view.addData(data[index])
            // Overwritten on each pass, so the value kept is the one computed for the last child.
            viewGroupDrawWidth = maxOf(view.width.toFloat(), view.drawWidth)
        }
    }

    fun setSixData(data: List<List<Int>>) {
        if (childCount != 6) {
            throw InvalidParameterException("六导联心电的子View数量必须等于6")
        }
        if (data.size != 6) {
            throw InvalidParameterException("传入的list.size必须等于6")
        }
        children.forEachIndexed { index, view ->
            if (view !is EcgView) {
                throw InvalidParameterException("六导联心电的子View必须是EcgView")
            }
            // Each child is switched out of static mode before its whole list is replaced.
            view.setStatic(false)
            view.setData(data[index])
            viewGroupDrawWidth = maxOf(view.width.toFloat(), view.drawWidth)
        }
    }

    fun startAddData() {
        mTouchEnable = false
        children.forEach {
            if (it !is EcgView) {
                throw InvalidParameterException("六导联心电的子View必须是EcgView")
            }
            it.startAddData()
        }
    }

    fun stopAddData() {
        mTouchEnable = true
        children.forEach {
            if (it !is EcgView) {
                throw InvalidParameterException("六导联心电的子View必须是EcgView")
            }
            it.stopAddData()
        }
    }

    /**
     * Taken as the reference for the shared scroll offset, since every child is scrolled to the
     * same x.
     */
    val child0: View by lazy {
        getChildAt(0)
    }
}
