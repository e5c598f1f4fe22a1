/*
 * Shows a row of function buttons, each with an image, a name and its current gear. The button at
 * selPosition shows its selected picture, and the others show the normal one. clickFunction moves
 * the highlight and rebinds every row.
 */
package com.landanex.device.massager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean

/**
 * Description:可穿戴设备-功能按钮适配器
 *
 */
class TransverseFunctionAdapter(data: MutableList<DeviceFunctionBean>) :
    BaseQuickAdapter<DeviceFunctionBean, BaseViewHolder>(R.layout.item_wear_function_btn, data) {
    /**
     * Index of the highlighted button; it starts at 0, so the first button is highlighted before
     * any click.
     */
    private var selPosition = 0

    //点击事件
    fun clickFunction(selPosition: Int) {
        this.selPosition = selPosition
        // Rebinds all rows so the previously highlighted button returns to its normal picture
        // while the new one switches to its selected picture.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DeviceFunctionBean) {
        ImageLoadUtils.loadImage(
            context,
            holder.getView(R.id.iv_pic),
            if (holder.adapterPosition == selPosition) {
                item.selectedPic
            } else {
                item.normalPic
            }
        )
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_gear_hint, item.currentGear)
        // Hides the trailing spacer only on the last button; with 4 items, the spacer is gone at
        // position 3 and shown at positions 0 to 2.
        holder.setGone(R.id.v_spacing, holder.adapterPosition == data.size - 1)
    }


}
