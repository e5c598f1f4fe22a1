package com.landanex.device.massager.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceClassificationBean

/**
 * One row per device type: its picture and name; a tap opens the type's use guide.
 */
class DeviceTypeListAdapter(data: MutableList<DeviceClassificationBean>) :
    BaseQuickAdapter<DeviceClassificationBean, BaseViewHolder>(R.layout.item_device_type_list, data) {

    override fun convert(holder: BaseViewHolder, item: DeviceClassificationBean) {
        ImageLoadUtils.loadImage(context, holder.getView<ImageView>(R.id.ivPic), item.pic, R.drawable.device_img)
        holder.setText(R.id.tv_name, item.name)
    }
}
