/*
 * Binds the task list to timeline-style rows, each with an image, a subtitle, a title and a read
 * marker driven by selection. The view type depends on the list size, not on the item: a one-item
 * list uses the single layout, and any longer list uses the multi layout for every row. convert
 * then shows or hides connector lines by position, so that only the first row has the top line and
 * only the last has the bottom line. Taps on the empty-plan view are reported as child clicks.
 */
package com.landanex.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.home.R
import com.landanex.home.bean.TaskBean
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

/**
 *健康干预首页任务列表适配器
 */
class HealthTaskAdapter(data: MutableList<TaskBean>) :
    BaseDelegateMultiAdapter<TaskBean, BaseViewHolder>(data) {
    private var TYPE_HEALTH_PLAN_SINGLE: Int = 0
    private var TYPE_HEALTH_PLAN_MORE: Int = 1

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<TaskBean>() {
            override fun getItemType(mlist: List<TaskBean>, position: Int): Int {
                // Only mlist.size is checked, so all rows share one type; with 3 tasks, every row
                // is type 1.
                return if (mlist.size > 1) {
                    TYPE_HEALTH_PLAN_MORE
                } else {
                    TYPE_HEALTH_PLAN_SINGLE
                }
            }
        })
        getMultiTypeDelegate()?.addItemType(
            TYPE_HEALTH_PLAN_SINGLE,
            R.layout.item_health_today_task_single
        )
        getMultiTypeDelegate()?.addItemType(TYPE_HEALTH_PLAN_MORE, R.layout.item_health_today_task)
        addChildClickViewIds(R.id.ll_empty_plan)
    }

    override fun convert(holder: BaseViewHolder, item: TaskBean) {
        ImageLoadUtils.loadImage(
            context,
            holder.getView(R.id.iv_photo),
            item.pic,
            R.mipmap.bg_curriculum_video_placeholder
        )
        holder.apply {
            setText(R.id.tvName, item.subtitle)
            setText(R.id.tvDesc, item.title)
            // The selected flag switches the image's selected state, which lets a state-dependent
            // drawable show read or unread.
            holder.getView<ImageView>(R.id.iv_plan_read).setSelected(item.selected)
            if (itemViewType == TYPE_HEALTH_PLAN_SINGLE) {
                setGone(R.id.v_line1, bindingAdapterPosition != 0)
                setGone(R.id.v_line3, bindingAdapterPosition != data.size - 1)
            } else {
                // With 3 rows, row 0 shows v_line1 and v_line2, row 1 shows only v_line2, and row
                // 2 shows only v_line3.
                setGone(R.id.v_line1, bindingAdapterPosition != 0)
                setGone(R.id.v_line2, bindingAdapterPosition == data.size - 1)
                setGone(R.id.v_line3, bindingAdapterPosition != data.size - 1)
            }
        }
    }
}
