/*
 * Fills a question row with its text, last update time, and browse and answer counts; the
 * recommend badge is hidden when recommendState is 0.
 */
package com.landanex.teaching.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.teaching.R
import com.landanex.teaching.bean.CommunityQuestionBean

/**
 * 大家都在问的问题 adapter
 */
class EveryoneIsAskingItemAdapter: BaseQuickAdapter<CommunityQuestionBean, BaseViewHolder>(R.layout.item_everyone_asking) {
    override fun convert(holder: BaseViewHolder, item: CommunityQuestionBean) {
        holder.setGone(R.id.tvRecommendState, item.recommendState ==0)
        holder.setText(R.id.title,item.question)
        holder.setText(R.id.tvTime,item.lastUpdateTimeStr)
        // The counts go through string templates because an Int passed to setText would be taken
        // as a string resource id.
        holder.setText(R.id.tvBrowseNum,"${item.browseTotal}")
        holder.setText(R.id.tvAnswerNum,"${item.answerTotal}")
    }
}
