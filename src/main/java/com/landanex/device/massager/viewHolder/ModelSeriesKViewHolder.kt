/*
 * Binds one mode entry to a list row as soon as it is constructed: it writes the name, then picks
 * icon, row background and text color by whether the row's adapter position equals selectItem.
 * setView runs only from init, so a change of selection shows only after the row is bound again
 * with a new instance carrying the new selectItem.
 */
package com.landanex.device.massager.viewHolder

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

/**
 * @des K版本 模式 - item
 */
class ModelSeriesKViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: DeviceControlMode,
    private var selectItem: Int,
){

    init {
        setView()
    }

    private fun setView() {
        holder.setText(R.id.tvMode,item.name)
        // Example: with selectItem 2, only the row at position 2 gets startPic, startBgPic and the
        // selected color. Rows 0, 1 and 3 get normalPic, normalBgPic and the unselected color.
        if (holder.adapterPosition == selectItem) {
            ImageLoadUtils.loadImage(mContext, holder.getView<ImageView>(R.id.ivMode), item.startPic)//设置选中后的背景和字体颜色
            holder.getView<LinearLayout>(R.id.llMode).background = ResourceUtils.getDrawable(item.startBgPic)
            holder.setTextColor(R.id.tvMode, ResourceUtils.getColor(R.color.text_mode_selected))
        } else {
            ImageLoadUtils.loadImage(mContext, holder.getView<ImageView>(R.id.ivMode), item.normalPic)//未选中的背景颜色和和字体颜色
            holder.getView<LinearLayout>(R.id.llMode).background = ResourceUtils.getDrawable(item.normalBgPic)
            holder.setTextColor(R.id.tvMode, ResourceUtils.getColor(R.color.text_mode_unselected))
        }
    }
}
