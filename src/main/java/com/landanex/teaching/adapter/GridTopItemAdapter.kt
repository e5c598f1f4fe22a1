/*
 * Shows each top entry as a grid cell with its title and a local image; src goes to
 * setImageResource, so it must hold a drawable resource id.
 */
package com.landanex.teaching.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.teaching.R
import com.landanex.teaching.bean.CommunityTopBean

class GridTopItemAdapter(data:MutableList<CommunityTopBean>):
    BaseQuickAdapter<CommunityTopBean, BaseViewHolder>(R.layout.item_community_top,data) {

    override fun convert(holder: BaseViewHolder, item: CommunityTopBean) {
          holder.setText(R.id.tvName,item.title)
          holder.setImageResource(R.id.imageView,item.src)
    }
}
