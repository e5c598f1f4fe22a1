/*
 * Lists friends with avatar, nickname and phone number. Friends whose logout flag is 1 get a
 * visible logged-out label and a dimmed avatar.
 */
package com.landanex.user.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.bean.MyFriends
import com.landanex.user.R

class MyFriendsAdapter : BaseQuickAdapter<MyFriends, BaseViewHolder>(
    R.layout.item_my_friends) {

    override fun convert(helper: BaseViewHolder, item: MyFriends) {
        helper.apply {
            val riv = getView<ImageView>(R.id.rivAvatar)

            // The default avatar is shown while the image loads and if the load fails.
            Glide.with(context)
                .asBitmap()
                .load(item.avatarUrl)
                .placeholder(R.drawable.ic_user_headler)
                .error(R.drawable.ic_user_headler)
                .into(riv)

            setText(R.id.tvName, item.nickName)
            setText(R.id.tvContent, item.phoneNumber)

            // Logged-out users are dimmed and marked
            if (item.logout == 1) {
                // setGone(..., false) makes the logged-out label visible; the else branch hides it
                // again for rows that are recycled.
                setGone(R.id.tvUserIsLogout, false)
                riv.alpha = 0.4f
            } else {
                setGone(R.id.tvUserIsLogout, true)
                riv.alpha = 1f
            }


        }
    }
}
