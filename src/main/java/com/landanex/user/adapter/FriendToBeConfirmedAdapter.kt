/*
 * Lists pending friend requests with avatar and nickname. The agree button is enabled only while
 * friendSize is below 10.
 */
package com.landanex.user.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.bean.MyFriends
import com.landanex.user.R

class FriendToBeConfirmedAdapter :
    BaseQuickAdapter<MyFriends, BaseViewHolder>(R.layout.item_to_be_confirmed) {

    /**
     * Set by the caller. Rows read it only in convert, so a new value shows only after they are
     * bound again.
     */
    var friendSize = 0

    override fun convert(helper: BaseViewHolder, item: MyFriends) {
        val riv = helper.getView<ImageView>(R.id.rivAvatar)

        item.avatarUrl?.let {
            Glide.with(context)
                .load(it)
                .into(riv)
        } ?: run {
            // Clearing the view cancels any earlier load, so a recycled row does not show another
            // user's avatar, and the default avatar is shown instead.
            Glide.with(context).clear(riv)
            riv.setImageResource(R.drawable.ic_user_headler)
        }
        helper.setText(R.id.tvName, item.nickName)
        helper.setEnabled(R.id.btnAgree, friendSize < 10)
    }

}
