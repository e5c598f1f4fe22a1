/*
 * Binds one mode entry to a list row in init. It sets the name, shows the special badge only for a
 * nonzero specialFlag, and chooses the icon and text color by comparing the row's adapter position
 * with selectItem. Unlike the K row, the row background is left untouched. Nothing is redrawn
 * after construction.
 */
package com.landanex.device.massager.viewHolder

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

/**
 * Px版本 模式layout
 */
class ModelSeriesPxViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: DeviceControlMode,
    private var selectItem: Int,
) {
    init {
        setView()
    }

    private fun setView() {
        holder.setText(R.id.tvMode, item.name)//设置 modeName
        // setGone hides iv_special when specialFlag is 0, so that it takes no space. Any other
        // value, not only 1, leaves it visible.
        holder.setGone(R.id.iv_special, item.specialFlag == 0)
        if (holder.adapterPosition == selectItem) {
            ImageLoadUtils.loadImage(mContext, holder.getView<ImageView>(R.id.ivMode), item.startPic)//设置选中后的背景和字体颜色
            holder.setTextColor(R.id.tvMode, ResourceUtils.getColor(R.color.color_0A0A0A))
        } else {
            ImageLoadUtils.loadImage(mContext, holder.getView<ImageView>(R.id.ivMode), item.normalPic)//未选中的背景颜色和和字体颜色
            holder.setTextColor(R.id.tvMode, ResourceUtils.getColor(R.color.color_BFBFBF))
        }
    }
}
