/*
 * Binds each TeachingBean to a titled row that holds a horizontal course list. Course taps from
 * every row go through one optional OnItemClickEvent.
 */
package com.landanex.teaching.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.ext.init
import com.landanex.teaching.R
import com.landanex.teaching.network.data.CourseBean
import com.landanex.teaching.network.data.TeachingBean

class TeachingChildAdapter(
    private var tabName: String,
    data: MutableList<TeachingBean>,
) : BaseQuickAdapter<TeachingBean, BaseViewHolder>(R.layout.item_teaching_child, data) {

    interface OnItemClickEvent {
        fun onCourseClick(courseBean: CourseBean, position: Int)
    }

    /**
     * Stays null until setOnItemClickEvent is called, and the ?. call below silently drops any
     * taps made before then.
     */
    private var onItemClickEvent: OnItemClickEvent? = null

    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    override fun convert(holder: BaseViewHolder, item: TeachingBean) {
        holder.setText(R.id.tv_name, item.name)
        val swipeRecyclerView = holder.getView<RecyclerView>(R.id.swipe_target)
        // A new adapter is built on each bind, so a recycled row shows only the current item's
        // courses.
        val mAdapter = CourseAdapter(tabName, item.name, item.courseList.toMutableList())
        swipeRecyclerView.init(
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false),
            mAdapter
        )

        // The reported position indexes this row's course list, not this adapter's rows.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            onItemClickEvent?.onCourseClick(adapter.getItem(position) as CourseBean, position)
        }
    }
}
