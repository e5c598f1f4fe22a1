/*
 * Binds the task-plan card of a list row: the taskPlan header texts plus a horizontal list of
 * TaskBean entries through a HealthTaskAdapter owned by this instance. When the task list is
 * empty, the adapter shows an inflated empty card. A tap on that card, like a tap on ll_empty_plan
 * inside the list, reports the whole HealthPlanBean as an empty-list click. Row taps report the
 * TaskBean and its position. Binding runs in init, so the caller registers
 * OnItemHealthTaskClickEvent afterwards; every handler reads it at tap time, and with none set
 * taps are ignored.
 */
package com.landanex.home.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.ext.init
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.home.R
import com.landanex.home.adapter.HealthTaskAdapter
import com.landanex.home.bean.HealthPlanBean
import com.landanex.home.bean.TaskBean

class HealthTaskViewHolder(
    private val mContext: Context, private val holder: BaseViewHolder, private val item: HealthPlanBean
) {
    private val mAdapter by lazy { HealthTaskAdapter(ArrayList()) }

    private var onItemClickEvent: OnItemHealthTaskClickEvent? = null

    init {
        setView()

    }

    private fun setView() {

        item.taskPlan?.apply {
            holder.setText(R.id.tvTaskName, name)
            holder.setText(R.id.tvMoreName, moreName)
            holder.setText(R.id.tvKeepDay, keepDay)
            holder.setText(R.id.tvTotalPlan, totalPlan)
            val rv = holder.getView<RecyclerView>(R.id.rv_health_task)
            rv.init(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false), mAdapter)
            mAdapter.setList(list)

            // The empty view is inflated and attached only if the adapter has none yet, so it is
            // built once per adapter.
            if (!mAdapter.hasEmptyView()) {
                val emptyView by lazy {
                    LayoutInflater.from(mContext).inflate(
                        com.landanex.business.R.layout.empty_item_today_sub_task,
                        null
                    ).also {
                        it.findViewById<CardView>(R.id.ll_empty_plan)
                            .apply {
                                // Replaces the card's layout params so it spans the parent width
                                // with 20dp on the left and right and wraps its height.
                                layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).also { lp ->
                                    lp.rightMargin = DensityUtils.dp2px(
                                        mContext,
                                        20f
                                    )
                                    lp.leftMargin = DensityUtils.dp2px(
                                        mContext,
                                        20f
                                    )
                                }
                                setCardBackgroundColor(ResourceUtils.getColor(R.color.white))
                                setOnClickListener {
                                    onItemClickEvent?.onHealthTaskEmptyClick(item)
                                }
                            }
                    }
                }
                // BaseQuickAdapter shows this view in place of rows while its data list is empty.
                mAdapter.setEmptyView(emptyView)
            }
                    mAdapter.setOnItemClickListener { adapter, view, position ->

                        onItemClickEvent?.onHealthTaskClick(mAdapter.getItem(position), position)

                    }

                    // Maps a child click on ll_empty_plan to the same empty-list callback used by
                    // the empty card's own listener.
                    mAdapter.setOnItemChildClickListener { adapter, view, position ->
                        when (view.id) {
                            R.id.ll_empty_plan -> {
                                onItemClickEvent?.onHealthTaskEmptyClick(item)
                            }

                        }
                    }
            }
        }


    fun setOnItemClickEvent(itemClickEvent: OnItemHealthTaskClickEvent)

    {
        onItemClickEvent = itemClickEvent
    }

    interface OnItemHealthTaskClickEvent {

        fun onHealthTaskClick(bean: TaskBean, position: Int)

        /**
         * 任务列表为空时点击
         */
        fun onHealthTaskEmptyClick(item: HealthPlanBean)

    }

}
