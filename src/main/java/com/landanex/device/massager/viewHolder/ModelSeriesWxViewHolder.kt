/*
 * Binds one mode entry to a list row in init. It sets the name and an icon chosen by whether the
 * row's adapter position equals selectItem, and hides the trailing ll_spacing on the last row.
 * totalSize must be the list's item count for that rule to hit the right row. For example, with
 * totalSize 4 the row at position 3 loses its spacer and rows 0 to 2 keep it.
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
 * @des Wx版本 模式 modelRecycle - item
 */
class ModelSeriesWxViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: DeviceControlMode,
    private var selectItem: Int,//当前选中
    private val totalSize:Int,//size
) {

    init {
        setView()
    }

    private fun setView() {
        holder.setText(R.id.tvMode,item.name)
        // Both branches set the same text color, so only the icon reflects the selection here.
        if (holder.adapterPosition == selectItem) {
            ImageLoadUtils.loadImage(mContext, holder.getView<ImageView>(R.id.ivMode), item.startPic)//设置选中后的背景和字体颜色
            holder.setTextColor(R.id.tvMode, ResourceUtils.getColor(R.color.common_button_text_color))
        } else {
            ImageLoadUtils.loadImage(mContext, holder.getView<ImageView>(R.id.ivMode), item.normalPic)//未选中的背景颜色和和字体颜色
            holder.setTextColor(R.id.tvMode, ResourceUtils.getColor(R.color.common_button_text_color))
        }
        //设置间隔
        holder.setGone(R.id.ll_spacing,holder.adapterPosition == (totalSize - 1))
    }
}
