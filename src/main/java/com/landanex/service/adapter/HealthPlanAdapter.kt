/*
 * Lists Course items, each holding a horizontal RecyclerView of its options drawn by
 * HealthCourseAdapter. Clicks in any nested list go to the single OnItemClickEvent registered
 * through setOnItemClickEvent.
 */
package com.landanex.service.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.ext.init
import com.landanex.service.R
import com.landanex.service.bean.Course
import com.landanex.service.bean.Option

class HealthPlanAdapter(data: MutableList<Course>) :
    BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_health_plan, data) {

    interface OnItemClickEvent {
        fun onCourseClick(data: Option, position: Int)
    }

    private var onItemClickEvent: OnItemClickEvent? = null

    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    override fun convert(holder: BaseViewHolder, item: Course) {
        // The row's own name label stays hidden, because HealthCourseAdapter prints the course
        // name on each option card.
        holder.setGone(R.id.tv_name, true)
        holder.getView<RecyclerView>(R.id.swipe_target).run {
            // A new adapter and layout manager are built on every bind, so a recycled row never
            // shows the previous course's options.
            val healthCourseAdapter = HealthCourseAdapter(item.name, item.optionList.toMutableList())
            val layoutManager = LinearLayoutManager(this@HealthPlanAdapter.context, LinearLayoutManager.HORIZONTAL, false)
            init(layoutManager, healthCourseAdapter)

            healthCourseAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClickEvent?.let {
                    val item = adapter.getItem(position) as Option
                    it.onCourseClick(item, position)
                }
            }
        }
    }
}
