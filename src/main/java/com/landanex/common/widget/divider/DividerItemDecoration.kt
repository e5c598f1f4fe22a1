package com.landanex.common.widget.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a drawable between the items of a linear list: below each item of a vertical list, to the
 * right of each item of a horizontal one. No divider follows the last item unless
 * showLastDivider is set.
 */
class DividerItemDecoration private constructor(
    private val orientation: Int,
    private val divider: Drawable?,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    /** The divider is the drawable drawableId. */
    constructor(context: Context, orientation: Int, drawableId: Int) :
            this(orientation, ContextCompat.getDrawable(context, drawableId), false)

    /** The divider is the theme's list divider. */
    constructor(context: Context, orientation: Int, showLastDivider: Boolean) :
            this(orientation, listDivider(context), showLastDivider)

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        if (!hasDivider(parent, view)) return
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, d.intrinsicHeight)
        } else {
            outRect.set(0, 0, d.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom + lp.bottomMargin + Math.round(child.translationY)
                d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + d.intrinsicHeight)
            } else {
                val left = child.right + lp.rightMargin + Math.round(child.translationX)
                d.setBounds(left, child.top, left + d.intrinsicWidth, child.bottom)
            }
            d.draw(c)
        }
    }

    companion object {
        private fun listDivider(context: Context): Drawable? {
            val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            val d = a.getDrawable(0)
            a.recycle()
            return d
        }
    }
}
