/*
 * Lists the user's questions and answers in one RecyclerView with two row layouts. The delegate
 * picks view type 0 for items flagged isQuestion and 1 for the rest, and convert branches on that
 * same view type. Both rows begin the title with a two-character label, which an image span then
 * covers, so an icon appears in place of the label text.
 */
package com.landanex.teaching.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.getDp
import com.landanex.common.utils.ResourceUtils
import com.landanex.teaching.R
import com.landanex.teaching.bean.MyQaBean

/**
 * 我的问答列表adapter
 */
class MyQandAAdapter : BaseDelegateMultiAdapter<MyQaBean, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MyQaBean>() {
            override fun getItemType(data: List<MyQaBean>, position: Int): Int {
                // These type ids must match the ones registered below and the one tested in
                // convert.
                return if (data[position].isQuestion)
                    0
                else
                    1
            }
        })
        getMultiTypeDelegate()
            ?.addItemType(0, R.layout.item_my_qa_question)
            ?.addItemType(1, R.layout.item_my_qa_answer)
    }

    override fun convert(holder: BaseViewHolder, item: MyQaBean) {
        if (holder.itemViewType == 0) {
            val title = holder.getView<TextView>(R.id.title)
            val text = "提问 ${item.question.question}"
            //显示图片
            val spannableString = SpannableString(text)
            val drawable = ResourceUtils.getResources().getDrawable(R.drawable.icon_question_orange_32);
            // The bounds fix the icon at 34 by 17 dp, converted to pixels, since ImageSpan draws
            // the drawable at its bounds.
            drawable.setBounds(0, 0, 34.getDp().toInt(), 17.getDp().toInt());
            // ALIGN_CENTER exists only from API 29, so older devices fall back to baseline
            // alignment.
            val span: ImageSpan = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ImageSpan(drawable,DynamicDrawableSpan.ALIGN_CENTER)
            } else {
                ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
            }
            // The span covers indices 0 and 1, which for "提问 abc" are the two label characters;
            // the space and the question text stay visible.
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.text = spannableString
            holder.setText(R.id.tvTime, item.question.lastUpdateTimeStr)
            holder.setText(R.id.tvBrowseNum, "${item.question.browseTotal}")
            holder.setText(R.id.tvAnswerNum, "${item.question.answerTotal}")
        } else {
            val title = holder.getView<TextView>(R.id.title)
            // The answer row's title also shows the parent question's text, while the answer
            // itself goes to tvContent.
            val text = "回答 ${item.question.question}"
            //显示图片
            val spannableString = SpannableString(text)
            val drawable = ResourceUtils.getResources().getDrawable(R.drawable.icon_answer_primary_32);
            drawable.setBounds(0, 0, 34.getDp().toInt(), 17.getDp().toInt());
            val span: ImageSpan = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ImageSpan(drawable,DynamicDrawableSpan.ALIGN_CENTER)
            } else {
                ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
            }
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.text = spannableString
            holder.setText(R.id.tvContent, item.answer.answer)
            holder.setText(R.id.tvTime, item.answer.addTimeStr)
        }
    }
}
