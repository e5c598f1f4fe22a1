/*
 * Shows each community question's text in a row with an answer button.
 */
package com.landanex.teaching.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.teaching.R
import com.landanex.teaching.bean.CommunityQuestionBean

class WillAnswerAdapter :
    BaseQuickAdapter<CommunityQuestionBean, BaseViewHolder>(R.layout.item_will_answer) {

    init {
        // Registered so that taps on this button reach the adapter's child-click listener.
        addChildClickViewIds(R.id.btnIWillAnswer)
    }

    override fun convert(holder: BaseViewHolder, item: CommunityQuestionBean) {
        holder.setText(R.id.tvTitle, item.question)
    }

}
