/*
 * Binds each Daily item to one activity row, showing title, value and unit as text and feeding the
 * numeric target and value into a NumberProgressBar.
 */
package com.landanex.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.view.NumberProgressBar
import com.landanex.service.R
import com.landanex.service.bean.Daily

class DailyActivityAdapter : BaseQuickAdapter<Daily, BaseViewHolder>(R.layout.item_daily_activity) {
    override fun convert(holder: BaseViewHolder, item: Daily) {
        // 空格填充
        var title = item.title
        if (title.length < 4) {
            val padend = 4 - title.length
            // Pads with the full-width space, so a two-character title gets two pad characters and
            // lines up with four-character titles.
            title += "　".repeat(padend)
        }
        holder.setText(R.id.tvTitle, title)
        holder.setText(R.id.tvValue, item.value)
        holder.setText(R.id.tvUnit, item.unit)
        val pbValue = holder.getView<NumberProgressBar>(R.id.pbValue)

        try {
            // toInt accepts only whole-number strings, so a decimal such as 12.5 also takes the
            // catch path.
            pbValue.max = item.targetValue.toInt()
            pbValue.value = item.value.toInt()
        } catch (e: java.lang.NumberFormatException) {
            // non-numeric values leave the progress bar empty
            pbValue.value = 0
        }
    }
}
