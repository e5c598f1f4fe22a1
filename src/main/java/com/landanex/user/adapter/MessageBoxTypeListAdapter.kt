/*
 * Binds message-category rows: an icon, the title, the content, the time and an unread badge. When
 * unReadNum is zero or less, the badge is hidden. Otherwise isShowNum chooses between a
 * wrap-content badge showing the count and a fixed 8dp dot with no text. Badge size is changed by
 * cloning the row's ConstraintLayout constraints, editing the badge's width and height, and
 * applying them back to the same layout.
 */
package com.landanex.user.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.user.R
import com.landanex.user.bean.MessageBoxType
import com.landanex.user.getDp

class MessageBoxTypeListAdapter(data: MutableList<MessageBoxType>) :
    BaseQuickAdapter<MessageBoxType, BaseViewHolder>(R.layout.item_message_type_list, data) {


    override fun convert(helper: BaseViewHolder, item: MessageBoxType) {
        ImageLoadUtils.loadImage(context, helper.getView<ImageView>(R.id.iv_icon), item.pic)
        if (item.unReadNum <= 0) {
            helper.setVisible(R.id.tvUnReadNumber, false)
        } else {
            helper.getView<TextView>(R.id.tvUnReadNumber).let {
                it.visibility = View.VISIBLE
                val cl = helper.getView<ConstraintLayout>(R.id.cl)
                // Rows are recycled, so each visible branch sets size, padding and text again.
                // Without this, a row that once showed a dot could keep 8dp constraints while it
                // shows a number.
                if (item.isShowNum) {
                    ConstraintSet()
                        .apply {
                            clone(cl)
                            constrainWidth(R.id.tvUnReadNumber, ConstraintSet.WRAP_CONTENT)
                            constrainHeight(R.id.tvUnReadNumber, ConstraintSet.WRAP_CONTENT)
                        }
                        .applyTo(cl)

                    // Example: 100 unread messages show "· · ·" with 0dp top and 2dp bottom
                    // padding. 99 messages show "99" with 1dp top and bottom padding.
                    if (item.unReadNum > 99) {
                        it.setPadding(4.getDp(), 0.getDp(), 4.getDp(), 2.getDp())
                        it.text = "· · ·"
                    } else {
                        it.setPadding(4.getDp(), 1.getDp(), 4.getDp(), 1.getDp())
                        it.text = item.unReadNum.toString()
                    }
                } else {
                    // Dot mode uses a fixed 8dp by 8dp size and clears the text, so only the badge
                    // background shows.
                    ConstraintSet()
                        .apply {
                            clone(cl)
                            constrainWidth(R.id.tvUnReadNumber, 8.getDp())
                            constrainHeight(R.id.tvUnReadNumber, 8.getDp())
                        }
                        .applyTo(cl)
                    it.setPadding(4.getDp(), 1.getDp(), 4.getDp(), 1.getDp())
                    it.text = ""
                }
            }

        }
        // These texts are set on every row, whatever state the badge is in.
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvContent, item.content)
        helper.setText(R.id.tvTime, item.addTimeStr)

    }

}
