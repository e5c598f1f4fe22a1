/*
 * Binds one control-mode row in the K5x series list from a DeviceControlMode. All work happens in
 * the constructor, so creating an instance performs the bind.
 */
package com.landanex.device.massager.viewHolder

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

class ModelSeriesK5xViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: DeviceControlMode,
    private var selectItem: Int
) {
    init {
        setView()
    }

    private fun setView() {
        val mode = item
        holder.setText(R.id.tvMode, mode.name)
        // The row whose adapter position equals selectItem shows startPic with blue text, and
        // every other row shows normalPic with grey text. Unlike the Gx holder, no spacer is
        // toggled.
        if (holder.adapterPosition == selectItem) {
            ImageLoadUtils.loadImage(mContext, holder.getView(R.id.ivMode), mode.startPic)
            holder.setTextColor(
                R.id.tvMode,
                ResourceUtils.getColor(R.color.blue_4D97FF)
            )
        } else {
            ImageLoadUtils.loadImage(mContext, holder.getView(R.id.ivMode), mode.normalPic)
            holder.setTextColor(
                R.id.tvMode, ResourceUtils.getColor(R.color.grey_575E66)
            )
        }
    }

}
