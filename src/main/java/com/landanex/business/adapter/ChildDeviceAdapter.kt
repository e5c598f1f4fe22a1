/*
 * Binds one device model per row, showing a picture, a display name and a check mark on the model
 * whose id matches the selected model id given at construction. The selection is fixed for the
 * adapter's lifetime, so a change in selection needs a new adapter.
 */
package com.landanex.business.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.R
import com.landanex.business.bean.DeviceChildBean
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils

class ChildDeviceAdapter(
    data: MutableList<DeviceChildBean>, private var selectModelId: String
) : BaseQuickAdapter<DeviceChildBean, BaseViewHolder>(R.layout.item_child_device, data) {

    override fun convert(holder: BaseViewHolder, item: DeviceChildBean) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        ImageLoadUtils.loadImage(context, holder.getView<ImageView>(R.id.iv_photo), item.pictureUrl, R.drawable.device_img)
        // An empty generationName shows the name alone, so "G2" with "X1" shows "G2 X1" and an
        // empty generation shows "X1".
        holder.setText(R.id.tv_name,if(StringUtils.isEmpty(item.generationName)) item.name else item.generationName + " " + item.name)
        // The check frame is gone on every row whose modelId differs from the selected id.
        holder.setGone(R.id.fl_check, selectModelId != item.modelId)
        if (selectModelId == item.modelId) {
            tvName.setTextColor(ResourceUtils.getColor(R.color.green_42D7C8))
            tvName.paint.isFakeBoldText = true
        } else {
            tvName.setTextColor(ResourceUtils.getColor(R.color.gray_575E66))
            tvName.paint.isFakeBoldText = false
        }

    }
}
