/*
 * Binds family and friend entries to avatar cells with a name, loading each avatar with a default
 * portrait fallback. The row at the stored position shows a select mark and a green border. Other
 * rows hide the mark and use a white border. setSelectPosition stores the new position and rebinds
 * all rows, so only one row stays marked.
 */
package com.landanex.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.home.R
import com.landanex.home.bean.FamilyFriendsBean

class FamilyFriendsAdapter(data: MutableList<FamilyFriendsBean>) :
    BaseQuickAdapter<FamilyFriendsBean, BaseViewHolder>(R.layout.item_family_friends, data) {

    /**
     * Starts at 0, so the first entry is marked before any choice is made.
     */
    private var selectPosition = 0

    fun setSelectPosition(position: Int) {
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, itemBean: FamilyFriendsBean) {
        holder.setText(R.id.tvName, itemBean.nickName)
        // Only position 0 shows the head line.
        holder.setGone(R.id.v_line_head, holder.bindingAdapterPosition > 0)
        val ivAvatar = holder.getView<RoundedImageView>(R.id.iv_photo)
        ImageLoadUtils.loadImage(
            context,
            ivAvatar,
            itemBean.avatarUrl,
            R.mipmap.default_portrait
        )
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.setGone(R.id.iv_select, false)
            ivAvatar.setBorderColor(ResourceUtils.getColor(R.color.green_42D7C8))//边框颜色
        } else {
            holder.setGone(R.id.iv_select, true)
            ivAvatar.setBorderColor(ResourceUtils.getColor(R.color.white))//边框颜色
        }
        // A logout flag of 1 dims the avatar to 40% opacity.
        if (itemBean.logout == 1) {
            ivAvatar.alpha = 0.4f
        } else {
            ivAvatar.alpha = 1f
        }
    }
}
