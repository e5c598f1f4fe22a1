/*
 * A ScrollView that stops intercepting a touch gesture once the finger has travelled further
 * sideways than vertically, so children that scroll horizontally keep the gesture. The distance
 * fields are reset on each ACTION_DOWN and grow on every ACTION_MOVE.
 */
package com.landanex.business.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class MyScrollView(context: Context,attrs: AttributeSet) : ScrollView(context,attrs) {
    var xDistance: Float = 0f
    var yDistance: Float = 0f
    var xLast: Float = 0f
    var yLast: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y

        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                xDistance = 0f
                yDistance = 0f
                xLast = ev.x
                yLast = ev.y

                return super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_UP -> {
                return super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // The totals are sums of absolute steps since the last ACTION_DOWN: moves of (5,2)
                // then (4,1) give xDistance 9 and yDistance 3, so the check below returns false.
                xDistance += Math.abs(x - xLast)
                yDistance += Math.abs(y - yLast)

                xLast = x
                yLast = y
                // 横向滑动距离更大时不拦截，交给子 View 处理
                if (xDistance > yDistance) {
                    return false
                }
                return super.onInterceptTouchEvent(ev)
            }
            else -> {
                return super.onInterceptTouchEvent(ev)
            }
        }
    }
}
