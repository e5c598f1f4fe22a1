/*
 * Binds the category list and highlights one row by its position. A highlighted row gets black
 * bold text, a white background and a visible line. Every other row gets grey normal text, a grey
 * background and a hidden line.
 */
package com.landanex.business.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.R
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.common.utils.ResourceUtils

class LeftDeviceClassifyAdapter(data: MutableList<AllDeviceInfoBean>) :
    BaseQuickAdapter<AllDeviceInfoBean, BaseViewHolder>(R.layout.item_device_classify, data) {
    /**
     * Starts at 0, so the first category is highlighted before any call to setSelectPosition.
     */
    private var selectPosition = 0
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
        // Rebinding every row clears the old highlight along with drawing the new one.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AllDeviceInfoBean) {
        holder.setText(R.id.tv_name, item.name)
        // The comparison uses the row's current adapter position, so the highlight follows the
        // position and not the item.
        if (holder.bindingAdapterPosition == selectPosition) {
            holder.setTextColor(R.id.tv_name, ResourceUtils.getColor(R.color.black))
            holder.setBackgroundColor(R.id.fl_classify, ResourceUtils.getColor(R.color.white))
            holder.setGone(R.id.v_line, false)
            holder.getViewOrNull<TextView>(R.id.tv_name)?.typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.setTextColor(R.id.tv_name, ResourceUtils.getColor(R.color.grey_8A9199))
            holder.setGone(R.id.v_line, true)
            holder.setBackgroundColor(R.id.fl_classify, ResourceUtils.getColor(R.color.grey_F4F6F7))
            holder.getViewOrNull<TextView>(R.id.tv_name)?.typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
        }

    }
}
