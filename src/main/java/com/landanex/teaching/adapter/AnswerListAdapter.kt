/*
 * Binds one answer row: avatar, name, recommendation tag, text, time, like state and a grid of
 * attached media. Each bind builds a fresh nested adapter over a copy of the item's resource list.
 * Taps in that grid are passed up through onSubItemClickListener.
 */
package com.landanex.teaching.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.teaching.R
import com.landanex.teaching.bean.CommunityAnswerBean
import com.landanex.teaching.bean.NetResources

/**
 * 回答问题列表item
 */
class AnswerListAdapter : BaseQuickAdapter<CommunityAnswerBean, BaseViewHolder>(R.layout.item_answer_list) {
    override fun convert(holder: BaseViewHolder, item: CommunityAnswerBean) {
        //头像
        val ivAvatar=holder.getView<ImageView>(R.id.ivAvatar)
        // The default head drawable shows while the avatar loads and stays if the URL fails to
        // load.
        Glide.with(context)
            .asBitmap()
            .load(item.avatarUrl)
            .placeholder(R.drawable.ic_user_headler)
            .error(R.drawable.ic_user_headler)
            .into(ivAvatar)
        //名称
        holder.setText(R.id.tvName,item.nickName)
        //标签
        holder.setGone(R.id.tvTag,item.recommendState==0)
        //内容
        holder.setText(R.id.tvContent,item.answer)
        holder.setText(R.id.tvTime,item.addTimeStr)
        //点赞
        val ivLike=holder.getView<ImageView>(R.id.ivLike)
        val tvLikeNum=holder.getView<TextView>(R.id.tvLikeNum)
        tvLikeNum.text=item.likeTotal.toString()
        // The icon and the count share the same selected flag, so both switch to the liked look
        // together.
        ivLike.isSelected=item.isLike
        tvLikeNum.isSelected=item.isLike
        //图片视频列表
        val  mAdapter= ImageVideoListAdapter(item.resourcesList.toMutableList())
        holder.getView<RecyclerView>(R.id.recyclerView).run {
            adapter=mAdapter
            layoutManager=GridLayoutManager(this@AnswerListAdapter.context,5)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean=adapter.data[position] as NetResources
            // If no listener has been set, the tap is dropped.
            onSubItemClickListener?.onSubItemClick(bean)
        }
    }

    /**
     * Set by the host and read at click time, so a listener assigned after binding still takes
     * effect.
     */
    var onSubItemClickListener: OnSubItemClickListener? = null

    interface OnSubItemClickListener {
        fun onSubItemClick(resources: NetResources)
    }
}
