/*
 * Drives drag-to-reorder for HealthRecordsSortAdapter through ItemTouchHelper: only vertical
 * drags, no swiping. Each adapter position p is matched with data[p - 1], and only rows mapped to
 * selected entries may be moved or dropped onto, so selected records reorder among themselves.
 */
package com.landanex.service.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class ItemTouchCallback(val mAdapter :HealthRecordsSortAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // 禁止第一项移动
        return if (viewHolder.bindingAdapterPosition == 0 || !mAdapter.data[viewHolder.bindingAdapterPosition-1].selected) {
            0
        } else makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        )
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        //得到拖动 ViewHolder 的 position
        val fromPosition = viewHolder.bindingAdapterPosition
        //得到目标 ViewHolder 的 position
        val toPosition = target.bindingAdapterPosition
        if (fromPosition < toPosition) {
            //向下拖动，需要将被拖动的 Item 以下的 Item 的 position 减一
            for (i in fromPosition until toPosition) {
                // Dragging from 2 to 4 swaps data (1,2) then (2,3), so data[1] ends at data[3].
                Collections.swap(mAdapter.data, i-1, i)
            }
        } else {
            //向上拖动，需要将被拖动的 Item 以上的 Item 的 position 加一
            for (i in fromPosition - 1 downTo toPosition) {
                // Dragging from 4 to 2 swaps data (2,3) then (1,2), so data[3] ends at data[1].
                Collections.swap(mAdapter.data, i-1, i)
            }
        }
        // Reported after the list is changed so the displayed rows match data.
        mAdapter.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // 禁止拖拽到0
        return !(current.bindingAdapterPosition == 0 || target.bindingAdapterPosition == 0 || !mAdapter.data[current.bindingAdapterPosition - 1].selected || !mAdapter.data[target.bindingAdapterPosition - 1].selected)
    }
}
