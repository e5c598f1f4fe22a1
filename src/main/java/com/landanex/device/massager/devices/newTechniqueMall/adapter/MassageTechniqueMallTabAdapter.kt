/*
 * Renders the category tabs and highlights the one at selPosition. selectItem stores the index and
 * rebinds every row. convert then compares each row's bindingAdapterPosition with that index to
 * choose the underline, text colour and bold style.
 */
package com.landanex.device.massager.devices.newTechniqueMall.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueCategoryBean

/**
 * 分类标签，选中项加粗并显示下划线
 * */
class MassageTechniqueMallTabAdapter(data: MutableList<TechniqueCategoryBean>) :
    BaseQuickAdapter<TechniqueCategoryBean, BaseViewHolder>(R.layout.item_trick_mall_tab, data) {

    /**
     * Starts at 0, so the first tab is highlighted before selectItem is ever called.
     */
    private var selPosition = 0
    fun selectItem(selPosition: Int){
        this.selPosition =  selPosition
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TechniqueCategoryBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        // Example: after selectItem(2), only the row at position 2 shows v_line and black bold
        // text, and every other row gets gray, non-bold text.
        holder.setVisible(R.id.v_line,holder.bindingAdapterPosition == selPosition)
        if (holder.bindingAdapterPosition == selPosition){
            holder.setTextColor(R.id.tv_name, ResourceUtils.getColor(com.landanex.device.R.color.black_1B2126))
            holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = true
        }else{
            holder.setTextColor(R.id.tv_name, ResourceUtils.getColor(com.landanex.device.R.color.gray_8A9199))
            holder.getView<TextView>(R.id.tv_name).paint.isFakeBoldText = false
        }
    }

}
