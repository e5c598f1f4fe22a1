/*
 * Binds the completed-plan card of a list row. It sets the finishedPlan header texts and shows the
 * plan's list in a nested RecyclerView through a HealthyPlanCompleteAdapter owned by this
 * instance. All binding happens in the constructor, and nothing is bound when finishedPlan is
 * null.
 */
package com.landanex.home.viewholder

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.ext.init
import com.landanex.common.utils.DensityUtils
import com.landanex.common.widget.divider.GridItemDecoration
import com.landanex.home.R
import com.landanex.home.adapter.HealthyPlanCompleteAdapter
import com.landanex.home.bean.HealthPlanBean
import com.landanex.home.bean.TaskBean

class HealthPlanCompleteViewHolder(
    private val mContext: Context, private val holder: BaseViewHolder, private val item: HealthPlanBean
) {
    private val mAdapter by lazy { HealthyPlanCompleteAdapter(ArrayList()) }

    private var onItemClickEvent: OnItemHealthPlanProgressClickEvent? = null

    init {
        setView()

    }

    private fun setView() {

        item.finishedPlan?.apply {
            holder.setText(R.id.tvTaskName, name)
            holder.setText(R.id.tvMoreName, moreName)
            holder.setText(R.id.tvKeepDay, keepDay)
            holder.setText(R.id.tvTotalPlan, totalPlan)
            val rv = holder.getView<RecyclerView>(R.id.rv_health_plan)
            // Column count follows list size: zero or one entries get a single column, so a lone
            // entry fills the width; two or more, say three, get two columns with a 15dp gap.
            if (list.size <= 1) {
                rv.init(GridLayoutManager(mContext, 1), mAdapter)
            } else {
                rv.init(GridLayoutManager(mContext, 2), mAdapter)
                // The row's RecyclerView can be bound again when recycled, so the gap decoration
                // is added only if none exists yet, which keeps gaps from stacking.
                if (rv.itemDecorationCount == 0) {
                    rv.addItemDecoration(
                        GridItemDecoration.Builder(mContext, 1)
                            .setDividerWidthPx(DensityUtils.dp2px(mContext, 15f)).build()
                    )
                }
            }
            mAdapter.setList(list)

        }
    }

    fun setOnItemClickEvent(itemClickEvent: OnItemHealthPlanProgressClickEvent) {
        onItemClickEvent = itemClickEvent
    }

    interface OnItemHealthPlanProgressClickEvent {

        fun onHealthPlanProgressClick(bean: TaskBean, position: Int)

    }

}
