/*
 * Binds each control mode to a card with its picture, a check icon driven by isSelected, and its
 * name, or a fallback string when the name is empty. A status label shows whether the mode exists,
 * with a colour and text chosen together.
 */
package com.landanex.device.massager.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

class SpecialSupplyAdapter(data: MutableList<DeviceControlMode>) :
    BaseQuickAdapter<DeviceControlMode, BaseViewHolder>(R.layout.item_my_special_supply, data) {
    override fun convert(holder: BaseViewHolder, item: DeviceControlMode) {
        ImageLoadUtils.loadImage(
            context,
            holder.getView(R.id.ivPic),
            item.normalPic,
            R.drawable.device_img
        )
        // The check icon's state is set on every bind, so a recycled card cannot keep another
        // item's selection.
        holder.getView<ImageView>(R.id.ivCheckDel).isSelected = item.isSelected
        holder.setText(
            R.id.tvTechniqueName,
            if (StringUtils.isNotEmpty(item.name)) item.name
            else
                ResourceUtils.getString(R.string.d_upgrade_25)
        )
        // Each branch sets both colour and text as a pair: green with d_tm_12 when isExist is
        // true, and yellow with d_tm_18 otherwise. A recycled card therefore never mixes one
        // state's colour with the other's text.
        if (item.isExist) {
            holder.setTextColor(
                R.id.tvTechniqueStatus, ResourceUtils.getColor(
                    R.color.green_42D7C8
                )
            )
            holder.setText(R.id.tvTechniqueStatus, ResourceUtils.getString(R.string.d_tm_12))
        } else {
            holder.setTextColor(
                R.id.tvTechniqueStatus, ResourceUtils.getColor(
                    R.color.yellow_FFC34D
                )
            )
            holder.setText(R.id.tvTechniqueStatus, ResourceUtils.getString(R.string.d_tm_18))
        }
    }
}
