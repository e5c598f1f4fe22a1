package com.landanex.business.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 给每个 item 上下留出间距（px）
 */
class PaddingItemDecoration(private val top: Int = 0, private val bottom: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, top, 0, bottom)
    }
}
