/*
 * Binds manual search results into the same row layout that the automatic search list uses. Each
 * row gets the product image with a device placeholder, the use-way name as the title and the
 * product name as the description.
 */
package com.landanex.device.massager.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceManualSearchBean

class DeviceConditionManualSearchAdapter(data: MutableList<DeviceManualSearchBean>) :
    BaseQuickAdapter<DeviceManualSearchBean, BaseViewHolder>(R.layout.item_antomatic_search, data) {

    override fun convert(holder: BaseViewHolder, item: DeviceManualSearchBean) {
        ImageLoadUtils.loadImage(
            context,
            holder.getView<ImageView>(R.id.civPic),
            item.productImageUrl,
            R.drawable.device_img
        )
        // If useWayName is empty, the title falls back to the d_controller_8 string resource
        // instead of being blank.
        holder.setText(
            R.id.tv_name,
            if (StringUtils.isNotEmpty(item.useWayName)) item.useWayName else ResourceUtils.getString(
                R.string.d_controller_8
            )
        )
        holder.setText(R.id.tv_desc, item.productName)
    }
}
