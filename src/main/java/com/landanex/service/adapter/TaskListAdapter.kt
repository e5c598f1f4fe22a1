/*
 * Renders each Task as a card that shows an ongoing view, with a nested list of today's sub-tasks,
 * or a completed view, chosen by finishedPlan. For ongoing tasks, convert builds a fresh
 * SubTaskListAdapter on every bind and passes sub-item clicks, with the parent Task, to the
 * optional subTaskListListener. Counters and both circular progress views are filled for every
 * task. Each bind also reports the task's day and progress figures through DataAcquisitionUtil.
 */
package com.landanex.service.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.widget.circleProgress.CircleProgress
import com.landanex.service.R
import com.landanex.service.bean.Task
import com.landanex.service.bean.TaskTodayBean

class TaskListAdapter(list: MutableList<Task>?) :
    BaseQuickAdapter<Task, BaseViewHolder>(R.layout.item_task_list, list) {
    /**
     * Read at click time, so it can be set after binding; while it is null, sub-item clicks are
     * ignored.
     */
    var subTaskListListener: SubTaskListListener? = null


    override fun convert(holder: BaseViewHolder, item: Task) {
        val llContentOngoing = holder.getView<LinearLayout>(R.id.ll_task_ongoing)
        val llContentComplete = holder.getView<LinearLayout>(R.id.ll_task_complete)
        holder.setText(R.id.tv_encouragement, item.encouragement)
        // Exactly one of the two layouts is visible, and both are set explicitly because a holder
        // may be recycled between finished and ongoing tasks.
        if (item.finishedPlan) {
            //任务计划已完结
            llContentOngoing.visibility = View.GONE
            llContentComplete.visibility = View.VISIBLE

        } else {
            // 任务进行中
            llContentOngoing.visibility = View.VISIBLE
            llContentComplete.visibility = View.GONE
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_health_plan)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // A new adapter on each bind replaces the one left by the holder's previous item, so
            // the click lambda captures this item.
            val adapter = SubTaskListAdapter(ArrayList())
            recyclerView.adapter = adapter
            adapter.setEmptyView(R.layout.empty_item_today_sub_task)
            adapter.setList(item.taskToday)
            // The sub-item is looked up from the nested adapter's data at click time and paired
            // with the outer Task.
            adapter.setOnItemClickListener { _, _, position ->
                subTaskListListener?.onItemClick(item, adapter.data[position]) }
        }


        holder.setText(R.id.tvTitle, "" + item.title)
        holder.setText(R.id.tvTitleEnd, "" + item.title)
        // Shown as performDay/totalDay; for example, 3 and 7 give "3/7".
        holder.setText(R.id.tv_progress_desc, item.performDay.toString() + "/" + item.totalDay)
        holder.setText(R.id.tv_conduct_num, "" + item.performTask)
        holder.setText(R.id.tv_task_num, "" + item.totalTask)
        holder.setText(R.id.tv_conduct_day, "" + item.performDay)
        holder.setText(R.id.tv_task_day, "" + item.totalDay)
        val cpProgress = holder.getView<CircleProgress>(R.id.cp_task_progress)
        cpProgress.progress = item.progressTask
        holder.setText(R.id.tv_task_progress, item.progressTask.toString() + "")

        val cpProgress_complete = holder.getView<CircleProgress>(R.id.cp_healthy_task_progress)
        cpProgress_complete.progress = item.progressTask

        holder.setText(R.id.bt_task_confirm, item.resetBtnName)
        // the first two parameters keep their defaults
        DataAcquisitionUtil.getInstance().setHealthTaskClickData(
            currentDay = item.performDay.toString(),
            progress = item.progressTask.toString(),
            completedDays = item.performTask.toString(),
            totalDays = item.totalTask.toString()
        )
    }

    interface SubTaskListListener {
        fun onItemClick(item: Task, subItem: TaskTodayBean)
    }
}
