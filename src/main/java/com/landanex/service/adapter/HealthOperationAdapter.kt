/*
 * Shows each Assessment as a picture card with its title and an optional badge label.
 */
package com.landanex.service.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.StringUtils
import com.landanex.service.R
import com.landanex.service.bean.Assessment

class HealthOperationAdapter(data: MutableList<Assessment>) :
    BaseQuickAdapter<Assessment, BaseViewHolder>(R.layout.item_health_operation, data) {
    override fun convert(holder: BaseViewHolder, item: Assessment) {
        holder.setText(R.id.tv_desc, item.title)
        // The badge text is set first and the label is then hidden when StringUtils reports the
        // badge as empty, so rows without a badge collapse the label instead of showing a blank
        // one.
        holder.setText(R.id.tv_label, item.badge).setGone(R.id.tv_label, StringUtils.isEmpty(item.badge))
        ImageLoadUtils.loadImage(context, holder.getView<ImageView>(R.id.iv_picture), item.pic)
    }
}
