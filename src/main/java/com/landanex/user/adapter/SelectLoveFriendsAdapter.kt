/*
 * Lists friends with avatar, nickname and phone number, plus a checkbox column that showCheck and
 * closeCheck turn on or off for all rows. Checking a box by hand sets the friend's isSelected and
 * notifies listener with the new state. Logged-out friends, with logout equal to 1, are marked and
 * dimmed as in the plain friends list.
 */
package com.landanex.user.adapter

import android.view.View
import com.bumptech.glide.Glide
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.bean.MyFriends
import com.landanex.user.R

class SelectLoveFriendsAdapter : BaseQuickAdapter<MyFriends, BaseViewHolder>(
    R.layout.item_select_love_friends) {
    var listener : onCheckChangedListener? = null
    /**
     * One flag for every row. Both toggles call notifyDataSetChanged, so all rows are bound again
     * with the new visibility.
     */
    private var isShowCheck = false
    fun closeCheck(){
        isShowCheck = false
        notifyDataSetChanged()
    }
    fun showCheck(){
        isShowCheck = true
        notifyDataSetChanged()
    }

    interface onCheckChangedListener{
        fun onChanged(isCheck:Boolean)
    }
    override fun convert(helper: BaseViewHolder, item: MyFriends) {
        helper.apply {
            val riv = getView<ImageView>(R.id.rivAvatar)

            Glide.with(context)
                .asBitmap()
                .load(item.avatarUrl)
                .placeholder(R.drawable.ic_user_headler)
                .error(R.drawable.ic_user_headler)
                .into(riv)

            setText(R.id.tvName, item.nickName)
            setText(R.id.tvContent, item.phoneNumber)

            val checkbox = getView<AppCompatCheckBox>(R.id.checkbox)
            checkbox.visibility = if(isShowCheck) View.VISIBLE else View.GONE
            // This runs while the listener from an earlier bind is still attached. The isPressed
            // check below keeps that call from changing the item.
            checkbox.isChecked = item.isSelected
            // Only react to changes made by the user, not by view recycling
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if(buttonView.isPressed){
                    item.isSelected = isChecked
                    // The listener gets only the new state, not which friend changed; the caller
                    // reads isSelected from the data.
                    listener?.onChanged(isChecked)
                }
            }
            setGone(R.id.checkbox, isShowCheck.not())

            // A logout value of 1 shows the label and dims the avatar to 40%. Any other value
            // hides the label and restores full opacity on recycled rows.
            if (item.logout == 1) {
                setGone(R.id.tvUserIsLogout, false)
                riv.alpha = 0.4f
            } else {
                setGone(R.id.tvUserIsLogout, true)
                riv.alpha = 1f
            }


        }
    }
}
