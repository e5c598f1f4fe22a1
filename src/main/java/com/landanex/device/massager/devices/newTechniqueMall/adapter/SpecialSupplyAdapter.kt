/*
 * Binds featured technique beans to rows that show a picture, a check icon, a name and a status
 * label. The picture follows the same network-or-asset choice as the course list, but reads
 * normalPic. The check icon and status come from the bean's isSelected and isExist(), so callers
 * change those values and rebind to update a row.
 */
package com.landanex.device.massager.devices.newTechniqueMall.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager

/**
 * - 特色课程
 * */
class SpecialSupplyAdapter(data: MutableList<TechniqueBean>) :
    BaseQuickAdapter<TechniqueBean, BaseViewHolder>(R.layout.item_my_special_supply, data) {

    override fun convert(holder: BaseViewHolder, item: TechniqueBean) {
        // normalPic decides between a network load and an asset load, and normalPic is the image
        // shown in both branches. normalPic must be non-null.
        if (item.normalPic!!.startsWith("http") || item.normalPic!!.startsWith("https")) {
            ImageLoadUtils.loadImage(context, holder.getView<ImageView>(R.id.ivPic),item.normalPic,com.landanex.device.R.drawable.device_img)
        } else {
            // Clear any pending Glide request on the recycled view, so that a late network image
            // cannot replace the asset bitmap.
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivPic))
            holder.getView<ImageView>(R.id.ivPic).setImageBitmap(
                ResourceUtils.getAssetsBitmap(
                    TechniqueManager.getInstance().getImagePath(item.normalPic,".png")
                )
            )
        }
        // The check icon's selected state is reset from the bean on every bind, so a recycled view
        // does not keep the previous item's state.
        holder.getView<ImageView>(R.id.ivCheckDel).setSelected(item.isSelected)
        // When StringUtils.isNotEmpty rejects the name, the d_upgrade_25 string is shown instead.
        holder.setText(R.id.tvTechniqueName,if (StringUtils.isNotEmpty(item.name)) item.name else ResourceUtils.getString(
            com.landanex.device.R.string.d_upgrade_25))
        // isExist() sets both the colour and the text: true gives green with d_tm_12, and false
        // gives yellow with d_tm_18.
        if (item.isExist()){
            holder.setTextColor(R.id.tvTechniqueStatus, ResourceUtils.getColor(com.landanex.device.R.color.green_42D7C8))
            holder.setText(R.id.tvTechniqueStatus, ResourceUtils.getString(com.landanex.device.R.string.d_tm_12))
        }else{
            holder.setTextColor(R.id.tvTechniqueStatus, ResourceUtils.getColor(com.landanex.device.R.color.yellow_FFC34D))
            holder.setText(R.id.tvTechniqueStatus, ResourceUtils.getString(com.landanex.device.R.string.d_tm_18))
        }
    }

}
