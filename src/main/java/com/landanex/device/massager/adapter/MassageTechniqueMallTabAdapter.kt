/*
 * Draws a row of category tabs in which the tab at selPosition gets dark fake-bold text and a
 * visible underline. Every other tab gets grey, normal-weight text.
 */
package com.landanex.device.massager.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean

class MassageTechniqueMallTabAdapter(
    data: MutableList<TechniqueCategoryInfoBean>
) : BaseQuickAdapter<TechniqueCategoryInfoBean, BaseViewHolder> (R.layout.item_trick_mall_tab, data)  {
    /**
     * Starts at 0, so the first tab is shown as selected before selectItem is called.
     */
    private var selPosition = 0

    /**
     * Rebinds every row so that the old tab loses its selected look and the new one gains it.
     */
    fun selectItem(selPosition: Int) {
        this.selPosition = selPosition
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TechniqueCategoryInfoBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.setVisible(R.id.v_line, holder.bindingAdapterPosition == selPosition)
        if (holder.bindingAdapterPosition == selPosition) {
            holder.setTextColor(R.id.tv_name, ResourceUtils.getColor(R.color.black_1B2126))
            // Boldness is set on the text paint rather than the typeface. The else branch must
            // reset it, because recycled holders keep their paint settings.
            holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = true
        } else {
            holder.setTextColor(R.id.tv_name, ResourceUtils.getColor(R.color.gray_8A9199))
            holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = false
        }
    }
}
