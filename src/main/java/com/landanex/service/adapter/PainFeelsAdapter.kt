/*
 * Renders each PainFeel as a row of title text and a picture loaded by ImageLoadUtils; the list is
 * given at construction and the adapter keeps no other state.
 */
package com.landanex.service.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.service.R
import com.landanex.service.bean.PainFeel

class PainFeelsAdapter(data: MutableList<PainFeel>) :
    BaseQuickAdapter<PainFeel, BaseViewHolder>(R.layout.item_pain_feels, data) {
    override fun convert(holder: BaseViewHolder, item: PainFeel) {
        holder.setText(R.id.tv_desc, item.title)
        ImageLoadUtils.loadImage(context, holder.getView<ImageView>(R.id.iv_picture), item.pic)
    }
}
