package com.landanex.user.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.user.R
import com.landanex.user.bean.MessageBoxMessageDetail
import com.landanex.user.enums.MessageBoxTypeEnum

/**
 * One adapter instance shows a single message category: every row uses the layout chosen by the
 * constructor's type.
 */
class MessageBoxMessageDetailListAdapter(
    data: MutableList<MessageBoxMessageDetail>,
    type: Int?
) :
    BaseDelegateMultiAdapter<MessageBoxMessageDetail, BaseViewHolder>(data) {

    init {
        //实现有多种Item布局时的判断
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<MessageBoxMessageDetail>() {
            override fun getItemType(
                data: List<MessageBoxMessageDetail>,
                position: Int
            ): Int {
                // data and position are ignored, so all items get the same view type. A null type,
                // or one not listed here, maps to 0 and the default layout.
                if (type != null) {
                    when (type) {
                        MessageBoxTypeEnum.TYPE_NEW_CONTENT.type,
                        MessageBoxTypeEnum.TYPE_HEALTH_ASSISTANT.type,
                        MessageBoxTypeEnum.EXAMINATION_PASSED.type,
                        MessageBoxTypeEnum.MESSAGE_INTERACTION.type,
                        MessageBoxTypeEnum.TYPE_HEALTH_WARNING.type,
                        ->
                            return type
                    }
                }
                return 0
            }
        })
        //绑定 Item 类型对应的布局文件
        getMultiTypeDelegate()?.addItemType(
            MessageBoxTypeEnum.TYPE_NEW_CONTENT.type,
            R.layout.item_message_detail_list
        )?.addItemType(
                MessageBoxTypeEnum.TYPE_HEALTH_ASSISTANT.type,
                R.layout.item_health_assistant_list
            )?.addItemType(
                MessageBoxTypeEnum.EXAMINATION_PASSED.type,
                R.layout.item_health_assistant_list
            )?.addItemType(
                MessageBoxTypeEnum.MESSAGE_INTERACTION.type,
                R.layout.item_message_interaction_list
            )?.addItemType(
                MessageBoxTypeEnum.TYPE_HEALTH_WARNING.type,
                R.layout.item_message_health_warning
            )?.addItemType(0, R.layout.item_message_default_list)

    }

    //获取要高亮待点击的字符串
    fun getSpanText(content: String, keyStr: String): SpannableString? {
        // lastIndexOf highlights the last occurrence only. A key found at index 0, or not found,
        // gives null.
        val index = content.lastIndexOf(keyStr)
        if (index > 0) {
            val ss = SpannableString(content)
            val foregroundColorSpan =
                ForegroundColorSpan(context.resources.getColor(R.color.green_42D7C8))
            // The end is exclusive, e.g. key "ab" at index 5 styles characters 5 and 6.
            ss.setSpan(foregroundColorSpan, index, index + keyStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            //加粗
            ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    index,
                    index + keyStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            return ss
        } else {
            return null
        }

    }


    override fun convert(helper: BaseViewHolder, item: MessageBoxMessageDetail) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvTime, item.addTimeStr)
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        val itemViewType = helper.itemViewType
        // The link text comes in two spellings, without and with a space before ">>". If neither
        // is found after the first character, plain content is shown.
        if (itemViewType == MessageBoxTypeEnum.TYPE_HEALTH_ASSISTANT.type || itemViewType == MessageBoxTypeEnum.EXAMINATION_PASSED.type) {
            val spanText= getSpanText(item.content, "点我查看>>")
            if (spanText==null){
                val spanText1= getSpanText(item.content, "点我查看 >>")
                if (spanText1==null){
                    tvContent.text = item.content
                }else{
                    tvContent.text = spanText1
                }
            }else{
                tvContent.text = spanText
            }
        } else if (itemViewType == MessageBoxTypeEnum.MESSAGE_INTERACTION.type) {
            tvContent.text = item.content
            val ivIcon = helper.getView<ImageView>(R.id.iv_icon)

            // 头像
           Glide.with(context)
                .load(item.pic)
                .placeholder(R.drawable.ic_user_headler)
                .error(R.drawable.ic_user_headler)
                .into(ivIcon)

        } else if (itemViewType == MessageBoxTypeEnum.TYPE_NEW_CONTENT.type) {
            tvContent.text = item.content
            ImageLoadUtils.loadImage(context, helper.getView<ImageView>(R.id.iv_icon), item.pic)
            // The unread marker is set in both branches because views are recycled.
            if (item.read) {
                helper.setVisible(R.id.tvUnReadNumber, false)
            } else {
                helper.setVisible(R.id.tvUnReadNumber, true)
            }

        } else if (itemViewType == MessageBoxTypeEnum.TYPE_HEALTH_WARNING.type) {
            // Warnings show the content in the title slot and hide tvContent.
            helper.setText(R.id.tvTitle, item.content)
            // addTime is multiplied by 1000 before formatting, so it is taken as seconds, e.g. 90
            // becomes 90000.
            helper.setText(R.id.tvTime, DateUtils.getFriendlyTimeSpanByNow(item.addTime * 1000))
            tvContent.visibility = View.GONE
        } else {
            tvContent.text = item.content
        }
    }
}
