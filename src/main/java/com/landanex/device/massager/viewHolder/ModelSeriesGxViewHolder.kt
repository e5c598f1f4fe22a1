/*
 * Binds one control-mode row in the Gx series list. It sets the mode name, then uses startPic with
 * white text when the row's adapter position equals selectPosition, or normalPic with the other
 * color for any other row. It also hides the trailing spacer on the last row. All of this runs in
 * the constructor, so creating an instance performs the whole bind.
 */
package com.landanex.device.massager.viewHolder

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

class ModelSeriesGxViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: DeviceControlMode,
    private var selectPosition: Int,
    private var totalSize: Int
) {
    init {
        setView()
    }

    private fun setView() {
        val mode = item
        holder.setText(R.id.tvMode, mode.name)
        if (holder.adapterPosition == selectPosition) {
            ImageLoadUtils.loadImage(mContext, holder.getView(R.id.ivMode), mode.startPic)
            holder.setTextColor(
                R.id.tvMode, ResourceUtils.getColor(R.color.white)
            )
        } else {
            ImageLoadUtils.loadImage(mContext, holder.getView(R.id.ivMode), mode.normalPic)
            holder.setTextColor(
                R.id.tvMode,
                ResourceUtils.getColor(R.color.text_mode_selected)
            )
        }
        // Only the last row hides ll_spacing; for example, with totalSize 4 only position 3 hides
        // it.
        holder.setGone(R.id.ll_spacing, holder.adapterPosition == totalSize - 1)
    }

}
