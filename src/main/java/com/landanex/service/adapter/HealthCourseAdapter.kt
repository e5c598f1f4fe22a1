/*
 * Renders the options of one course as cards, where every card shows the parent name given at
 * construction beside the option's own name, picture and selected state.
 */
package com.landanex.service.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.service.R
import com.landanex.service.bean.Option

class HealthCourseAdapter(private var fatherName: String, data: MutableList<Option>) : BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_service_course, data) {
    override fun convert(holder: BaseViewHolder, item: Option) {
        holder.setText(R.id.tv_name, fatherName)
        holder.setText(R.id.tv_desc, item.name)
        ImageLoadUtils.loadImage(context, holder.getView<ImageView>(R.id.iv_promotional), item.pic)
        // Set on every bind, so a recycled card never keeps the previous option's selected state.
        holder.getView<ImageView>(R.id.iv_plan_read).isSelected = item.selected
    }
}
