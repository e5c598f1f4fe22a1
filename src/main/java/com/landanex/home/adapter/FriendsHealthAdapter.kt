/*
 * Binds health entries for relatives or friends, each with a name, an optional status badge and a
 * remark whose keywords are emphasized. In detail mode the avatar is hidden and the entry's title
 * replaces the nickname. Otherwise the avatar is loaded with a default portrait. The remark is
 * rebuilt as a styled span string on every bind.
 */
package com.landanex.home.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.home.R
import com.landanex.home.bean.FriendsBean

class FriendsHealthAdapter(data: MutableList<FriendsBean>, private val isFriendsHealthDetails: Boolean = false) :
    BaseQuickAdapter<FriendsBean, BaseViewHolder>(R.layout.item_relatives_healthy_data, data) {

    override fun convert(holder: BaseViewHolder, item: FriendsBean) {
        if (isFriendsHealthDetails) {
            holder.setGone(R.id.iv_photo, true)
            holder.setText(R.id.tvName, item.title)
        }else{
            holder.setGone(R.id.iv_photo, false)
            val ivAvatar = holder.getView<ImageView>(R.id.iv_photo)
            ImageLoadUtils.loadImage(
                context,
                ivAvatar,
                item.avatarUrl,
                R.mipmap.default_portrait
            )
            holder.setText(R.id.tvName, item.nickName)
        }

        // The status card is hidden when status is 1, and the remark view is hidden when content
        // is empty; only row 0 shows v_line.
        holder.setGone(R.id.cvStatus, item.status == 1)
        holder.setGone(R.id.tvRemark, StringUtils.isEmpty(item.content))
        holder.setGone(R.id.v_line, holder.bindingAdapterPosition != 0)
        if (StringUtils.isNotEmpty(item.content)) {
            val sp = SpannableStringBuilder()
            sp.append(item.content)
            // Each keyword in items that occurs in content gets a bold span and a dark-color span
            // over its first occurrence only, since indexOf finds the earliest match. For example,
            // content "heart rate high" with the item "rate" is styled from index 6 to 10.
            item.items.forEach {
                if (item.content.contains(it)) {
                    sp.setSpan(
                        StyleSpan(Typeface.BOLD),
                        item.content.indexOf(it),
                        item.content.indexOf(it) + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    sp.setSpan(
                        ForegroundColorSpan(
                            ResourceUtils.getColor(R.color.black_1B2126)
                        ),
                        item.content.indexOf(it),
                        item.content.indexOf(it) + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            holder.setText(R.id.tvRemark, sp)
        }
    }
}
