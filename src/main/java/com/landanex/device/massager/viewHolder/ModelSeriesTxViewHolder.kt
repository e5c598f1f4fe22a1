/*
 * Binds one mode entry to a list row when constructed. It sets the name and the special badge, and
 * swaps the icon and text color depending on whether the row's adapter position equals selectItem.
 * setView is called only from init, so a new selection needs the row to be bound again with a new
 * instance.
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
 * @des Tx版本 模式 - item
 */
class ModelSeriesTxViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: DeviceControlMode,
    private var selectItem: Int,
) {

    init {
        setView()
    }

    private fun setView() {
        holder.setText(R.id.tvMode, item.name)
        // The badge appears only when specialFlag differs from 0; a flag of 0 removes it from
        // layout with GONE.
        holder.setGone(R.id.iv_special, item.specialFlag == 0)
        if (holder.adapterPosition == selectItem) {
            ImageLoadUtils.loadImage(mContext, holder.getView<ImageView>(R.id.ivMode), item.startPic)//设置选中后的背景和字体颜色
            holder.setTextColor(R.id.tvMode, ResourceUtils.getColor(R.color.color_42C8C8))
        } else {
            ImageLoadUtils.loadImage(mContext, holder.getView<ImageView>(R.id.ivMode), item.normalPic)//未选中的背景颜色和和字体颜色
            holder.setTextColor(R.id.tvMode, ResourceUtils.getColor(R.color.color_BFBFBF))
        }
    }
}
