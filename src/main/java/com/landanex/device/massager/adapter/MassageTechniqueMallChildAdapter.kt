/*
 * Binds technique cards showing a cover image, a name, a download count and an optional badge.
 */
package com.landanex.device.massager.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.TechniqueInfoBean

//子模式模式
class MassageTechniqueMallChildAdapter(
    data: MutableList<TechniqueInfoBean>
) : BaseQuickAdapter<TechniqueInfoBean, BaseViewHolder> (R.layout.item_trick_mall, data) {

    override fun convert(holder: BaseViewHolder, item: TechniqueInfoBean) {
        val ivPhoto = holder.getView<ImageView>(R.id.iv_photo)
        ImageLoadUtils.loadImage(
            context,
            ivPhoto,
            item.coverPic
        )
        // The badge is hidden only when novaState is 0, and any other value shows it.
        holder.setGone(R.id.iv_special, item.novaState == 0)
        holder.setText(R.id.tv_name,item.name)
        // The count is turned to text and put into the d_tm_14 string resource, so the wording
        // around the number comes from resources.
        holder.setText(R.id.tv_desc,ResourceUtils.getString(R.string.d_tm_14,item.downloadCount.toString()))
    }
}
