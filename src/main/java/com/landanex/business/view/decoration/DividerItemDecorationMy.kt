/*
 * Draws a solid coloured strip under the items of a RecyclerView. getItemOffsets reserves
 * dividerHeight pixels below every item view, and onDraw then paints into that gap, inset from
 * both sides by the parent's padding plus the extra padding value.
 */
package com.landanex.business.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Desc recyclerview间隔装饰器
 */
class DividerItemDecorationMy(context :Context,@ColorRes colorRes:Int,private val dividerHeight :Int ,private val padding:Int,private val noDividerId: Set<Int>? = null): RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()

    init {
        dividerPaint.color = context.resources.getColor(colorRes)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        //设置Item的偏移量
        outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        //画分割线
        val childCount = parent.childCount
        val left = parent.paddingLeft + padding
        val right = parent.width - parent.paddingRight - padding
        // The range stops before the last attached child, so it never gets a painted strip even
        // though its offset space is reserved; with zero or one child nothing is drawn.
        for (i in 0 until childCount - 1) {
            // i is the index among the children currently laid out, not the adapter position, so
            // after scrolling the same index matches a different item.
            if(noDividerId!=null && noDividerId.contains(i)) {
                continue
            }
            val child = parent.getChildAt(i)
            // The strip starts at child.bottom, the top of the reserved gap; with bottom 200 and
            // dividerHeight 2 it fills y 200 to 202.
            c.drawRect(left.toFloat(), child.bottom.toFloat(), right.toFloat(), (child.bottom + dividerHeight).toFloat(), dividerPaint)
        }
    }
}
