package com.landanex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.user.R
import com.landanex.user.bean.friend.CommonConfig

/**
 * The suggested nick names for a friend (config type 22), one tag per cell.
 */
class FriendTagAdapter : BaseQuickAdapter<CommonConfig, BaseViewHolder>(R.layout.item_friend_tag) {

    override fun convert(holder: BaseViewHolder, item: CommonConfig) {
        holder.setText(R.id.tvName, item.itemDesc)
        holder.itemView.isSelected = item.isSelected
    }
}
