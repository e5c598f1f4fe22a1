/*
 * Binds each CalendarBean to a day card showing the day number and either a fixed today label or
 * the weekday text. One selected row, tracked by position, is drawn with white text on a green
 * card. Every other row gets gray and dark text on a white card. setSelectPosition stores the
 * position and rebinds every row, which clears the previous highlight.
 */
package com.landanex.home.adapter

import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ResourceUtils
import com.landanex.home.R
import com.landanex.home.bean.CalendarBean

class CalendarAdapter(data: MutableList<CalendarBean>) :
    BaseQuickAdapter<CalendarBean, BaseViewHolder>(R.layout.item_calendar, data) {

    /**
     * -1 matches no bind position, so nothing is highlighted until setSelectPosition is called.
     */
    private var selectPosition = -1

    fun setSelectPosition(position : Int){
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, data: CalendarBean) {
        val cvItem = holder.getView<CardView>(R.id.cvItem)
        holder.setText(R.id.tvDay, data.day.toString())
        if (data.isToday) {
            holder.setText(R.id.tvWeek, ResourceUtils.getString(R.string.r_qyjk_5))
        } else {
            holder.setText(R.id.tvWeek, data.weekFormat)
        }

        if (selectPosition == holder.bindingAdapterPosition){
            holder.setTextColor(R.id.tvWeek, ResourceUtils.getColor(R.color.white))
            holder.setTextColor(R.id.tvDay, ResourceUtils.getColor(R.color.white))
            cvItem.setCardBackgroundColor(ResourceUtils.getColor(R.color.green_42D7C8))
        }else{
            holder.setTextColor(R.id.tvWeek, ResourceUtils.getColor(R.color.gray_8A9199))
            holder.setTextColor(R.id.tvDay, ResourceUtils.getColor(R.color.black_1B2126))
            cvItem.setCardBackgroundColor(ResourceUtils.getColor(R.color.white))
        }
    }
}
