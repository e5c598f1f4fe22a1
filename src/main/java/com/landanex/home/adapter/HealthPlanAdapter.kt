/*
 * Shows a list of health-plan cards, drawing each HealthPlanBean with one of four layouts chosen
 * by which of its plan fields holds data. Binding is handed to a per-layout view-holder helper
 * that is built fresh on every convert. The task and pending helpers relay their click callbacks
 * to a single OnItemHealthPlanClickEvent set through setOnItemClickEvent. Clicks on llHealthPlan
 * and btCustomized go through the base adapter's child-click listener instead.
 */
package com.landanex.home.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.home.enum_.HealthInformationItemType
import com.landanex.common.utils.ObjectUtils
import com.landanex.home.R
import com.landanex.home.bean.HealthPlanBean
import com.landanex.home.bean.PlanBean
import com.landanex.home.bean.TaskBean
import com.landanex.home.viewholder.CustomizedHealthPlanViewHolder
import com.landanex.home.viewholder.HealthPlanCompleteViewHolder
import com.landanex.home.viewholder.HealthPlanPendingViewHolder
import com.landanex.home.viewholder.HealthTaskViewHolder

class HealthPlanAdapter(data: MutableList<HealthPlanBean>) :
    BaseDelegateMultiAdapter<HealthPlanBean, BaseViewHolder>(data) {

    /**
     * Stays null until setOnItemClickEvent runs; until then the relayed callbacks are dropped by
     * the safe calls.
     */
    private var onItemClickEvent: OnItemHealthPlanClickEvent? = null

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<HealthPlanBean>() {
            // Fields are checked in a fixed priority: finishedPlan, then preparePlan, then
            // taskPlan, and otherwise the no-plan layout. A bean with both finishedPlan and
            // taskPlan filled therefore gets the finished layout. A bean with all three empty gets
            // the customized-plan layout.
            override fun getItemType(mlist: List<HealthPlanBean>, i: Int): Int {
                val healthPlanBean = mlist[i]
                return if (ObjectUtils.isNotEmpty(healthPlanBean.finishedPlan)) {
                    HealthInformationItemType.KEY_HEALTH_PLAN_FINISHED.ordinal
                } else if (ObjectUtils.isNotEmpty(healthPlanBean.preparePlan)) {
                    HealthInformationItemType.KEY_HEALTH_PLAN_PREPARE.ordinal
                } else if (ObjectUtils.isNotEmpty(healthPlanBean.taskPlan)) {
                    HealthInformationItemType.KEY_HEALTH_TASK.ordinal
                } else {
                    HealthInformationItemType.KEY_HEALTH_PLAN_NO.ordinal
                }
            }
        })
        //第一步：设置多布局格式，实现该方法，并在里面完成对Item多布局的绑定
        getMultiTypeDelegate()?.apply {
            // Each type ordinal returned above needs a layout registered here. This block is
            // reached through a safe call, so it runs only because the delegate was set just
            // before.
            addItemType(
                HealthInformationItemType.KEY_HEALTH_TASK.ordinal,
                R.layout.item_health_task
            )
            addItemType(
                HealthInformationItemType.KEY_HEALTH_PLAN_FINISHED.ordinal,
                R.layout.item_healthy_plan_complete
            )
            addItemType(
                HealthInformationItemType.KEY_HEALTH_PLAN_NO.ordinal,
                R.layout.item_customized_health_plan
            )
            addItemType(
                HealthInformationItemType.KEY_HEALTH_PLAN_PREPARE.ordinal,
                R.layout.item_health_plan_pending
            )
        }
        //设置需要点击的id列表
        addChildClickViewIds(R.id.llHealthPlan, R.id.btCustomized)
    }

    fun setOnItemClickEvent(onItemClickEvent: OnItemHealthPlanClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    // 定义多布局时的监听器对象
    interface OnItemHealthPlanClickEvent {
        /**
         * Task and pending rows report through these callbacks. Finished and no-plan rows register
         * no listener, so they raise none of them.
         */
        fun onHealthTaskClick(entity: TaskBean, position: Int)
        fun onHealthTaskEmptyClick(entity: HealthPlanBean)
        fun onHealthPlanCustomizedClick(entity: PlanBean, position: Int)
        fun onMoreHealthPlanClick(entity: HealthPlanBean)
    }

    override fun convert(holder: BaseViewHolder, item: HealthPlanBean) {
        // Dispatches on itemViewType, which holds the ordinal chosen by getItemType. Any unmatched
        // type, including the no-plan ordinal, falls through to the customized-plan helper.
        when (holder.itemViewType) {
            HealthInformationItemType.KEY_HEALTH_TASK.ordinal -> {
                HealthTaskViewHolder(context, holder, item).setOnItemClickEvent(object :
                    HealthTaskViewHolder.OnItemHealthTaskClickEvent {
                    override fun onHealthTaskClick(entity: TaskBean, position: Int) {
                        onItemClickEvent?.onHealthTaskClick(entity, position)
                    }

                    override fun onHealthTaskEmptyClick(entity: HealthPlanBean) {
                        onItemClickEvent?.onHealthTaskEmptyClick(entity)
                    }
                })
            }

            HealthInformationItemType.KEY_HEALTH_PLAN_PREPARE.ordinal -> {
                HealthPlanPendingViewHolder(context, holder, item).setOnItemClickEvent(object :
                    HealthPlanPendingViewHolder.OnItemHealthPlanClickEvent {
                    override fun onHealthPlanCustomizedClick(entity: PlanBean, position: Int) {
                        onItemClickEvent?.onHealthPlanCustomizedClick(entity, position)
                    }

                    override fun onMoreHealthPlanClick(entity: HealthPlanBean) {
                        onItemClickEvent?.onMoreHealthPlanClick(entity)
                    }
                })
            }

            HealthInformationItemType.KEY_HEALTH_PLAN_FINISHED.ordinal -> {
                HealthPlanCompleteViewHolder(context, holder, item)
            }

            else -> {
                CustomizedHealthPlanViewHolder(context, holder, item)
            }
        }
    }
}
