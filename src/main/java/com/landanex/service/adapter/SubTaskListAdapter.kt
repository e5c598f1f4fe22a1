/*
 * Binds each TaskTodayBean to an item_service_course row: title, subtitle, and the pic image
 * loaded through ImageLoadUtils. The iv_plan_read icon's selected state follows the item's
 * selected flag.
 */
package com.landanex.service.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.service.R
import com.landanex.service.bean.TaskTodayBean

class SubTaskListAdapter(data: MutableList<TaskTodayBean>) :
    BaseQuickAdapter<TaskTodayBean, BaseViewHolder>(R.layout.item_service_course, data) {

    override fun convert(holder: BaseViewHolder, item: TaskTodayBean) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_desc, item.subtitle)
        ImageLoadUtils.loadImage(
            context,
            holder.getView(R.id.iv_promotional) as ImageView,
            item.pic
        )
        // Set on every bind so a recycled row never keeps the previous item's selected state.
        holder.getView<ImageView>(R.id.iv_plan_read).isSelected = item.selected
    }

}
