/*
 * Binds recommended articles to cards with a title, summary, read count, author block, cover, and
 * reply and like counts. Each bind also writes the row's position back into the item's index.
 * updateInformation swaps one item in place and rebinds the whole list.
 */
package com.landanex.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.massager.enum_.HealthRecommendType
import com.landanex.home.R
import com.landanex.home.bean.Information

class HealthRecommendAdapter(data: MutableList<Information>) :
    BaseQuickAdapter<Information, BaseViewHolder>(R.layout.item_recommend, data) {

    init {
        //设置需要点击的id列表
        addChildClickViewIds(R.id.ll_comments, R.id.ll_praise)
    }

    /**
     * position must fall within data, or the set call throws.
     */
    fun updateInformation(position: Int, bean: Information) {
        data[position] = bean
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Information) {

        item.index = holder.bindingAdapterPosition

        holder.setText(R.id.tvName, item.title)

        holder.setText(R.id.tvRepresent, item.summary)

        // Text that already contains "阅读" is shown unchanged. Any other text is passed into the
        // d_bind_23 string, with "0" used when the text is empty. An empty readDescribe cannot
        // contain the word, so it always lands in the second branch and shows that string with
        // "0".
        if (item.readDescribe.contains("阅读")) {
            val tipsText = if (!StringUtils.isEmpty(item.readDescribe)) {
                item.readDescribe
            } else {
                "0"
            }
            holder.setText(R.id.tv_read_total, tipsText)
        } else {
            val tipsText = if (!StringUtils.isEmpty(item.readDescribe)) {
                item.readDescribe
            } else {
                "0"
            }
            holder.setText(R.id.tv_read_total, ResourceUtils.getString(R.string.d_bind_23,tipsText))
        }

        // Every type except RECOMMEND_NO_TITLE_IMAGE_TEXT_CODE shows the play icon.
        if (item.type != HealthRecommendType.RECOMMEND_NO_TITLE_IMAGE_TEXT_CODE.type) {
            holder.setVisible(R.id.iv_play, true)
        } else {
            holder.setVisible(R.id.iv_play, false)
        }
        //作者
        item.author?.let {
            // Author fields are set only when author is non-null; the official badge is hidden
            // when officialVerify is empty.
            holder.setText(R.id.tvUserName, it.uname)
            ImageLoadUtils.loadImage(
                context,
                holder.getView<ImageView>(R.id.civAvatar),
                it.avatar,
                R.mipmap.ic_launcher
            )
            holder.setText(R.id.tvUserDesc, it.label)
            holder.setGone(R.id.ivOfficial, ObjectUtils.isEmpty(it.officialVerify))
        }
        ImageLoadUtils.loadImage(
            context,
            holder.getView<ImageView>(R.id.ivCover),
            item.pic,
            R.mipmap.bg_curriculum_video_placeholder
        )
        item.stats?.apply {
            holder.setText(R.id.tvEvaluateNmu, this.reply.toString())
            holder.setText(R.id.tvPraiseNmu, this.like.toString())
        }
        // The last row hides its divider.
        holder.setGone(R.id.v_line, holder.adapterPosition == data.size - 1)
    }
}
