package com.landanex.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.view.NumberProgressBar
import com.landanex.home.R
import com.landanex.home.bean.Daily

class DailyActiviAdapter : BaseQuickAdapter<Daily, BaseViewHolder>(R.layout.item_daily_activi) {

    override fun convert(holder: BaseViewHolder, item: Daily) {
        // 当title的值小于四时，末尾补全
        val s = if (item.title.length < 4) {
            // Pads with full-width spaces up to four characters, e.g. a two-character title gets
            // two spaces, so short titles take the width of a four-character one.
            item.title + "　".repeat(4 - item.title.length)  // 使用全角空格补全
        } else {
            item.title
        }
        holder.setText(R.id.tvTitle, s)
        holder.setText(R.id.tvValue, item.value)
        holder.setText(R.id.tvUnit, item.unit)
        val pbValue = holder.getView<NumberProgressBar>(R.id.pbValue)
        // toInt throws on decimal or empty text such as "3.5", and any assignment after the
        // failing one is skipped; the bar is then left empty.
        try {
            pbValue.max = item.targetValue.toInt()
            pbValue.value = item.value.toInt()
        } catch (e: NumberFormatException) {
            "convert: ${e.message}"
            pbValue.value = 0
        }
    }
}
