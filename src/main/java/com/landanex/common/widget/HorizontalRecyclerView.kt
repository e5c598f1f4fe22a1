/*
 * A RecyclerView that takes horizontal drags away from its parent. On each move it compares
 * horizontal with vertical travel since the previous event, and when horizontal travel is larger
 * it asks the parent not to intercept.
 */
package com.landanex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private var mDownX = 0
    private var mDownY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x.toInt()
                mDownY = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // A tie leaves the parent free to intercept; moving 10 px across and 4 px down
                // does disallow it.
                if (Math.abs(moveX - mDownX) > Math.abs(moveY - mDownY)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                mDownX = moveX
                mDownY = moveY
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
