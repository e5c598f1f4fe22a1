/*
 * Shows a list of MyFriends in a dialog, each row showing the friend's avatar, loaded by Glide,
 * and nickname; the constructor passes no list, so rows come from data supplied later.
 */
package com.landanex.common.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.R
import com.landanex.common.bean.MyFriends

class LoveMultiFriendsDialogAdapter :
    BaseQuickAdapter<MyFriends, BaseViewHolder>(R.layout.dialog_love_multi_friends_item) {
    override fun convert(holder: BaseViewHolder, item: MyFriends) {
        // The same default head drawable stands in while the avatar loads and again when it fails
        // to load.
        Glide.with(context).load(item.avatarUrl)
            .placeholder(R.drawable.ic_user_headler).error(R.drawable.ic_user_headler)
            .into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_name, item.nickName)
    }
}
