/*
 * Binds the pending-plan card of a list row: the preparePlan name and more-label, plus a
 * horizontal list of PlanBean entries. Button taps inside that list go to the registered
 * OnItemHealthPlanClickEvent. Because binding runs in init, the caller sets that listener after
 * construction.
 */
package com.landanex.home.viewholder

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.ext.init
import com.landanex.home.R
import com.landanex.home.adapter.HealthPlanGenerateAdapter
import com.landanex.home.bean.HealthPlanBean
import com.landanex.home.bean.PlanBean

class HealthPlanPendingViewHolder(
    private val mContext: Context, private val holder: BaseViewHolder, private val item: HealthPlanBean
) {
    /**
     * Created on first use during setView, one adapter per holder instance.
     */
    private val mAdapter by lazy { HealthPlanGenerateAdapter(ArrayList()) }

    private var onItemClickEvent: OnItemHealthPlanClickEvent? = null

    init {
        setView()

    }

    private fun setView() {

        item.preparePlan?.apply {
            holder.setText(R.id.tvPlanName, name)
            holder.setText(R.id.tvMoreName, moreName)
            val rv = holder.getView<RecyclerView>(R.id.rv_health_plan)
            rv.init(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false), mAdapter)
            mAdapter.setList(list)
            // The handler reads onItemClickEvent at tap time, so a listener set after the
            // constructor still receives clicks; with none set, taps do nothing.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val planBean = mAdapter.getItem(position)
                when (view.id) {
                    // The more button reports the whole HealthPlanBean rather than the tapped
                    // PlanBean, while btCustomized reports the entry and its position.
                    R.id.btnToCustomize -> {
                        //更多
                        onItemClickEvent?.onMoreHealthPlanClick(item)
                    }
                    R.id.btCustomized -> {
                        onItemClickEvent?.onHealthPlanCustomizedClick(planBean, position)
                    }
                }
            }
        }
    }

    fun setOnItemClickEvent(itemClickEvent: OnItemHealthPlanClickEvent) {
        onItemClickEvent = itemClickEvent
    }

    interface OnItemHealthPlanClickEvent {

        /**
         * 健康计划生成
         */
        fun onHealthPlanCustomizedClick(bean: PlanBean, position: Int)

        /**
         * 健康计划生成-更多
         */
        fun onMoreHealthPlanClick(item: HealthPlanBean)

    }

}
