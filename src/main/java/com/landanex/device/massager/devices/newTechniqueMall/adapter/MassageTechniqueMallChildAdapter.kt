/*
 * Binds each technique bean to a row of the course list, showing a cover picture and a name and
 * hiding the description. When coverPic starts with "http" the cover loads from the network;
 * otherwise it is an asset bitmap at a path TechniqueManager builds with a ".png" suffix.
 */
package com.landanex.device.massager.devices.newTechniqueMall.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager

//课程分类更多课程列表
class MassageTechniqueMallChildAdapter(data: MutableList<TechniqueBean>) :
    BaseQuickAdapter<TechniqueBean, BaseViewHolder>(R.layout.item_trick_mall, data) {

    override fun convert(holder: BaseViewHolder, item: TechniqueBean) {
        // coverPic must be non-null, because a null value throws here and breaks the bind.
        if (item.coverPic!!.startsWith("http") || item.coverPic!!.startsWith("https")) {
            ImageLoadUtils.loadImage(context, holder.getView<ImageView>(R.id.iv_photo),item.coverPic)
        } else {
            // Cancel any Glide load still attached to a recycled row, so that it cannot later
            // overwrite the asset bitmap set next.
            Glide.with(context).clear(holder.getView<ImageView>(R.id.iv_photo))
            holder.getView<ImageView>(R.id.iv_photo).setImageBitmap(
                ResourceUtils.getAssetsBitmap(
                    TechniqueManager.getInstance().getImagePath(item.coverPic,".png")
                )
            )
        }
        holder.setText(R.id.tv_name, item.name)
        holder.setGone(R.id.tv_desc,true)
    }

}
