/*
 * Draws a half-circle dial on the left half of an oval centred on the view's right edge and lets a
 * vertical drag turn it. curDegree, kept between 0 and 180 by dragging, is both the sweep of the
 * coloured arc starting at the bottom and the pointer's angle from straight down towards the left.
 * A down event saves the start point and angle, and each move rebuilds curDegree from them and
 * redraws.
 */
package com.landanex.device.massager.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.landanex.device.R
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

class TimeView : View {
    private val TAG = "TimeView"
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var curTime = 15
    private var curDegree = 90f
    private var lastDegree = 90f
    private var downX = 0f
    private var downY = 0f

    constructor(context : Context?):super(context){

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context,attrs){

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,defStyle){

    }

    private fun drawDegree(canvas: Canvas) {
        val allWidth = height / 5f
        mPaint.strokeWidth = allWidth
        mPaint.color = resources.getColor(R.color.gxComponentBigText)
        // The oval spans x from allWidth to 2 * width - allWidth and y from allWidth to height -
        // allWidth, so its centre is (width, height / 2), the pointer's origin.
        canvas.drawArc(allWidth, allWidth, width.toFloat() * 2 - allWidth, height - allWidth, 90f, curDegree, false, mPaint)
        mPaint.strokeWidth = 2f
        // With a radius of width / 2, curDegree 0 points straight down, 90 points left to (width /
        // 2, height / 2) and 180 points straight up.
        val sinDragRadius = (width / 2) * sin(curDegree * Math.PI / 180)
        val cosDragRadius = (width / 2) * cos(curDegree * Math.PI / 180)
        canvas.drawLine(width.toFloat(), height / 2f, width.toFloat() - sinDragRadius.toFloat(), height / 2f + cosDragRadius.toFloat(), mPaint)
        canvas.drawCircle(width.toFloat() - sinDragRadius.toFloat() * 0.7f, height / 2f + cosDragRadius.toFloat() * 0.7f, 10f, mPaint)
        mPaint.style = Paint.Style.FILL
        mPaint.color = resources.getColor(R.color.gxComponentBackground)

        canvas.drawCircle(width.toFloat() - sinDragRadius.toFloat() * 0.7f, height / 2f + cosDragRadius.toFloat() * 0.7f, 10f, mPaint)
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = resources.getColor(R.color.gxComponentBackground)
        val allWidth = height / 5f
        mPaint.strokeWidth = allWidth
        // Reset on every frame because drawDegree leaves the paint in FILL style.
        mPaint.style = Paint.Style.STROKE
        canvas.drawArc(allWidth, allWidth, width.toFloat() * 2 - allWidth, height - allWidth, 90f, 180f, false, mPaint)
        drawDegree(canvas)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event!!.actionMasked){
            MotionEvent.ACTION_DOWN->{
                downX = event.x
                downY = event.y
                lastDegree = curDegree
            }
            MotionEvent.ACTION_MOVE->{
                val distanceWidth = width + abs(event.x - downX)
                val distanceHeight = abs(event.y - downY)
                // The divisor includes the full width, so the angle stays under 45 degrees until
                // the vertical travel exceeds width plus the horizontal travel; for example, width
                // 300, dy 300 and dx 0 give atan(1), which is 45.
                var changeDegree = Math.toDegrees(atan(distanceHeight / distanceWidth).toDouble()).toFloat()
                if (event.y >= downY){
                    changeDegree = -changeDegree
                }

                curDegree = lastDegree + changeDegree * 3
                if (event.y >= downY){
                    //向下转动
                    changeDegree = -abs(changeDegree)
                }
                // Upward drags add the angle and downward drags subtract it from the angle saved
                // at touch down, so the 45-degree drag above turns 90 into 135 going up or 45
                // going down.
                curDegree = lastDegree + changeDegree
                if (curDegree >= 180){
                    curDegree = 180f
                } else if (curDegree <= 0){
                    curDegree = 0f
                }
                invalidate()
            }
            MotionEvent.ACTION_UP->{
            }

        }
        // Consuming every event, including ACTION_DOWN, keeps the following move events coming to
        // this view.
        return true
    }

    fun setDegree(degree : Float){
        // Unlike the drag path, this does not clamp the value.
        curDegree = degree
        invalidate()
    }
}
