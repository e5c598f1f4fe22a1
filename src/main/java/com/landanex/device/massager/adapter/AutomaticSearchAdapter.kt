/*
 * Binds each search result row: it loads the picture with a device placeholder, shows the device
 * class as the title, derives the description from the Bluetooth name and sets the title weight.
 * convert runs on every bind, including for recycled holders, so each property it touches is set
 * in every branch.
 */
package com.landanex.device.massager.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.AddSearchResult

class AutomaticSearchAdapter(data: MutableList<AddSearchResult>) :
    BaseQuickAdapter<AddSearchResult, BaseViewHolder>(R.layout.item_antomatic_search, data) {

    override fun convert(holder: BaseViewHolder, item: AddSearchResult) {
        ImageLoadUtils.loadImage(
            context,
            holder.getView<ImageView>(R.id.civPic),
            item.picUrl,
            R.drawable.device_img
        )
        // If StringUtils reports deviceClass as empty, an empty string is shown rather than
        // leaving the previous row's text.
        holder.setText(
            R.id.tv_name,
            if (StringUtils.isNotEmpty(item.deviceClass)) item.deviceClass else ""
        )

        // 根据蓝牙名称动态判断设备型号
        when {
            // Branches are checked in order and the first substring match wins; a name containing
            // neither substring is shown unchanged.
            item.bleName.contains("SKG_BK3805") -> holder.setText(R.id.tv_desc, "倍科3805")
            item.bleName.contains("SKG_AOJ-30B") -> holder.setText(R.id.tv_desc, "倍科8703")
            else -> holder.setText(R.id.tv_desc, item.bleName)
        }

        //当前绑定的设备使用的是粗体字
        if (item.isLinkMe) {
            // Both branches assign the typeface because a recycled holder keeps the style of the
            // item it showed last.
            holder.getViewOrNull<TextView>(R.id.tv_name)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.getViewOrNull<TextView>(R.id.tv_name)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
