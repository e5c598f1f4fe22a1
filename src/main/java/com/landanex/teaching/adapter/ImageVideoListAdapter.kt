/*
 * Binds one thumbnail per resource, loaded through Glide as a bitmap from the resource's url.
 */
package com.landanex.teaching.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.teaching.R
import com.landanex.teaching.bean.NetResources

/**
 * 图片，视频列表adapter
 */
class ImageVideoListAdapter(list: MutableList<NetResources>? = null): BaseQuickAdapter<NetResources, BaseViewHolder>(R.layout.item_image_video_list,list) {
    override fun convert(holder: BaseViewHolder, item: NetResources) {
        val imageView=holder.getView<ImageView>(R.id.imageView)
        Glide.with(context)
            .asBitmap()
            .load(item.url)
            .into(imageView)
        // The centered overlay icon is hidden for type 1 and shown for every other type.
        holder.setGone(R.id.ivCenter,item.type==1)
    }
}
