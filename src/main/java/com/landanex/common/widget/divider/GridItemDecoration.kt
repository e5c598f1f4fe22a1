package com.landanex.common.widget.divider

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of dividerWidth pixels between the columns and the rows of a grid (none on the outer
 * edges).
 */
class GridItemDecoration private constructor(private val orientation: Int, private val dividerWidth: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // each item takes its share of the gaps so that all columns stay the same width
        val start = column * dividerWidth / spanCount
        val end = dividerWidth - (column + 1) * dividerWidth / spanCount
        val lineGap = if (position >= spanCount) dividerWidth else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(start, lineGap, end, 0)
        } else {
            outRect.set(lineGap, start, 0, end)
        }
    }

    class Builder(private val context: Context, private val orientation: Int) {
        private var dividerWidth = 0

        fun setDividerWidthPx(px: Int): Builder {
            dividerWidth = px
            return this
        }

        fun build(): GridItemDecoration = GridItemDecoration(orientation, dividerWidth)
    }
}
