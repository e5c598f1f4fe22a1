/*
 * Binds each PreparePlan into a card whose title, subtitle and button text come from the item and
 * whose picture Glide loads as the background of the card's ConstraintLayout rather than into an
 * ImageView.
 */
package com.landanex.service.adapter

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.service.R
import com.landanex.service.bean.PreparePlan

class PreparePlanListAdapter (list: MutableList<PreparePlan>?): BaseQuickAdapter<PreparePlan, BaseViewHolder>(R.layout.item_prepare_plan_list, list) {
    override fun convert(holder: BaseViewHolder, item: PreparePlan) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSubTitle, item.subtitle)
        holder.setText(R.id.btnConfirm, item.btnName)
        val  backgroundView = holder.getView<ConstraintLayout>(R.id.constraintLayout)

        // 将图片设为背景
        (backgroundView.getTag(R.id.constraintLayout) as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
        val target = Glide.with(context).load(item.pic).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                backgroundView.background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                backgroundView.background = placeholder
            }
        })
        // Stored so the next bind of this view can cancel this load.
        backgroundView.setTag(R.id.constraintLayout, target)
    }
}
