/*
 * Item size is recomputed from the manager's current width or height whenever layout params are
 * created or checked, so items follow resizes of the RecyclerView.
 */
package com.landanex.device.massager.view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that sizes each item to 1/itemsPerPage of the visible width or height.
 */
class LinearLayoutPagerManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    val itemsPerPage: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Rounded share of the page: a width of 1000 with itemsPerPage 3 gives 333.33, which rounds to
     * 333; before the first layout the width is 0, which gives 0.
     */
    private val itemSize: Int
        get() {
            val pageSize: Int = if (orientation == HORIZONTAL) width else height
            return Math.round(pageSize.toFloat() / itemsPerPage)
        }

    /**
     * Sets only the dimension along the orientation and leaves the cross-axis size as the item
     * supplied it.
     */
    private fun setProperItemSize(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        val itemSize = itemSize
        if (orientation == HORIZONTAL) {
            params.width = itemSize
        } else {
            params.height = itemSize
        }
        return params
    }

    /**
     * Returns false when the size along the orientation differs from itemSize, so RecyclerView
     * regenerates the item's params through generateLayoutParams and applies the current size.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return super.checkLayoutParams(lp) &&
            (if (orientation == HORIZONTAL) lp.width else lp.height) == itemSize
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return setProperItemSize(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return setProperItemSize(super.generateLayoutParams(lp))
    }
}
