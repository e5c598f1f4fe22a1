/*
 * Renders each Detail of a recommended plan as a row with title, subtitle and a picture Glide
 * loads from item.pic.
 */
package com.landanex.service.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.service.R
import com.landanex.service.bean.Detail

class RecommendPlanSubListAdapter (list: MutableList<Detail>?): BaseQuickAdapter<Detail, BaseViewHolder>(R.layout.item_recommend_plan_sub_list, list) {
    override fun convert(holder: BaseViewHolder, item: Detail) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubTitle, item.subtitle)
        // 图片
        val imageView = holder.getView<ImageView>(R.id.imageView)
        // Loading into the ImageView makes Glide cancel any earlier request on that recycled view.
        Glide.with(context).load(item.pic).into(imageView)
    }
}
