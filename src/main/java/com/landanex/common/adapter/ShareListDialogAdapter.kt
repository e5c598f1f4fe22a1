/*
 * Shows each ShareThirdPlatformItemBean as one dialog_share_list_item row. The row's icon is
 * loaded from imgRes and its label is set from name.
 */
package com.landanex.common.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.R
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.bean.ShareThirdPlatformItemBean

class ShareListDialogAdapter(data: MutableList<ShareThirdPlatformItemBean>) :
    BaseQuickAdapter<ShareThirdPlatformItemBean, BaseViewHolder>(R.layout.dialog_share_list_item, data) {
    /**
     * Runs on every bind, including reuse of a recycled holder, so both views are overwritten each
     * time.
     */
    override fun convert(holder: BaseViewHolder, item: ShareThirdPlatformItemBean) {
        holder.getView<ImageView>(R.id.iv_icon).setImageDrawable(ResourceUtils.getDrawable(item.imgRes))
        holder.getView<TextView>(R.id.tv_name).text = item.name
    }
}
