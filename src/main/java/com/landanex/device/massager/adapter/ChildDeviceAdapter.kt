/*
 * Lists child device models and highlights the one whose modelId equals the selectModelId passed
 * at construction. That row shows the check frame and a green fake-bold name. Every other row
 * hides the check and shows a gray, normal-weight name. The selection is compared on each bind, so
 * recycled holders are always reset.
 */
package com.landanex.device.massager.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.bean.DeviceChildBean
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R

class ChildDeviceAdapter(data: MutableList<DeviceChildBean>,private var selectModelId: String) :
    BaseQuickAdapter<DeviceChildBean, BaseViewHolder>(R.layout.item_child_device, data) {

    override fun convert(holder: BaseViewHolder, item: DeviceChildBean) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        ImageLoadUtils.loadImage(
            context,
            holder.getView<ImageView>(R.id.iv_photo),
            item.pictureUrl,
            R.drawable.device_img
        )
        // Without a generationName only the name is shown; otherwise the two are joined by a
        // space, so "G2" and "Pro" give "G2 Pro".
        holder.setText(
            R.id.tv_name,
            if (StringUtils.isEmpty(item.generationName)) item.name else item.generationName + " " + item.name
        )
        holder.setGone(R.id.fl_check,selectModelId != item.modelId)
        if (selectModelId == item.modelId) {
            tvName.setTextColor(ResourceUtils.getColor(R.color.green_42D7C8))
            tvName.paint.isFakeBoldText = true
        } else {
            tvName.setTextColor(ResourceUtils.getColor(R.color.gray_575E66))
            tvName.paint.isFakeBoldText = false
        }
    }
}
