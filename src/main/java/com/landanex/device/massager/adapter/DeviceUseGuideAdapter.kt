/*
 * Shows the device use guide list, one row per DeviceBean with its picture, name and description;
 * the picture falls back to the generic device image. The adapter holds no state of its own, so
 * each bind depends only on the item.
 */
package com.landanex.device.massager.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceBean

class DeviceUseGuideAdapter(data: MutableList<DeviceBean>) :
    BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_device_use_guide, data) {


    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        ImageLoadUtils.loadImage(
            context,
            holder.getView<ImageView>(R.id.ivPic),
            item.pic,
            R.drawable.device_img
        )
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tvDesc, item.desc)
    }
}
