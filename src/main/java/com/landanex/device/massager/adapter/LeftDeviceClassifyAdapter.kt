/*
 * Draws a vertical category list in which exactly one row, chosen by position, is highlighted. It
 * uses a bold black title, a white background and a visible marker line. Other rows get grey text,
 * a grey background and no line.
 */
package com.landanex.device.massager.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R

class LeftDeviceClassifyAdapter(data: MutableList<AllDeviceInfoBean>) :
    BaseQuickAdapter<AllDeviceInfoBean, BaseViewHolder>(R.layout.item_device_classify, data) {
    /**
     * Defaults to 0, so the first row is highlighted before any selection is made.
     */
    private var selectPosition: Int = 0

    /**
     * Redrawing the whole list both highlights the new row and clears the old one. Without it, the
     * previous row would keep its highlight.
     */
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AllDeviceInfoBean) {
        holder.setText(R.id.tv_name, item.name)
        // Both branches set colour, background, line and typeface, because a recycled holder keeps
        // whatever state its last row left behind.
        if (holder.bindingAdapterPosition == selectPosition) {
            holder.setTextColor(
                R.id.tv_name,
                ResourceUtils.getColor(R.color.black)
            )
            holder.setBackgroundColor(
                R.id.fl_classify,
                ResourceUtils.getColor(R.color.white)
            )
            holder.setGone(R.id.v_line, false)
            holder.getViewOrNull<TextView>(R.id.tv_name)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.setTextColor(
                R.id.tv_name,
                ResourceUtils.getColor(R.color.grey_8A9199)
            )
            holder.setGone(R.id.v_line, true)
            holder.setBackgroundColor(
                R.id.fl_classify,
                ResourceUtils.getColor(R.color.grey_F4F6F7)
            )
            holder.getViewOrNull<TextView>(R.id.tv_name)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
