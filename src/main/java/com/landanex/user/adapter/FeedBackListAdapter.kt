/*
 * Fills each item_feed_list row from a FeedbackOutDTO: category, add time, content, reply text and
 * reply time, two fixed labels read from string resources, and an image loaded from pic1. A caller
 * can register an OnItemClickEvent listener, which is kept in a nullable field.
 */
package com.landanex.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.user.R
import com.landanex.user.bean.FeedbackOutDTO

class FeedBackListAdapter(data: MutableList<FeedbackOutDTO>) :
    BaseQuickAdapter<FeedbackOutDTO, BaseViewHolder>(R.layout.item_feed_list, data) {
    interface OnItemClickEvent {
        fun onCourseClick(item: FeedbackOutDTO, position: Int)
    }

    /**
     * Stays null until setOnItemClickEvent is called.
     */
    private var onItemClickEvent: OnItemClickEvent? = null

    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    override fun convert(helper: BaseViewHolder, item: FeedbackOutDTO) {
        helper.setText(R.id.tvType, item.categoryName)
        helper.setText(R.id.tvNewAddTime, item.addTime)
        helper.setText(R.id.tvLabelCont, ResourceUtils.getString(R.string.m_feedback_list_2))
        // The ellipsis is always appended, whatever the length of the content, so short text also
        // ends with "...".
        helper.setText(R.id.tvCont, item.content + "...")
        helper.setText(R.id.tvLabelReplyL, ResourceUtils.getString(R.string.m_feedback_list_3))
        ImageLoadUtils.loadImage(context, helper.getView<ImageView>(R.id.ivPict), item.pic1)
        // Applied after the image load call on the same view, so this drawable forms the view's
        // background behind the loaded image.
        helper.setBackgroundResource(R.id.ivPict,R.drawable.nav_news)
        helper.setText(R.id.tvReply, item.replyContent)
        helper.setText(R.id.tvReplyTime, item.lastReplyTime)

    }
}
