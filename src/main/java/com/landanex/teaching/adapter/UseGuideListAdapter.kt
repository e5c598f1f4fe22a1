/*
 * Binds each UseGuideBean to a list row showing its picture, title and a centre icon.
 */
package com.landanex.teaching.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.teaching.R
import com.landanex.teaching.bean.UseGuideBean

class UseGuideListAdapter :
    BaseQuickAdapter<UseGuideBean, BaseViewHolder>(R.layout.item_use_guide_list) {

    override fun convert(holder: BaseViewHolder, item: UseGuideBean) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        Glide.with(context).asBitmap().load(item.pic).into(imageView)
        // The centre icon is hidden when type is 0 and shown for any other type.
        holder.setGone(R.id.ivCenter, item.type == 0)
        holder.setText(R.id.tvTitle, item.name)
    }
}
