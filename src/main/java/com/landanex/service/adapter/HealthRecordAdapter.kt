/*
 * Binds each NewHealthRecord into a row of name, score with unit, tag, date and a status badge
 * coloured from the record's colour strings.
 */
package com.landanex.service.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.dp
import com.landanex.service.R
import com.landanex.service.bean.NewHealthRecord

/**
 * * • 健康记录
 */
class HealthRecordAdapter(data: MutableList<NewHealthRecord>) :
    BaseQuickAdapter<NewHealthRecord, BaseViewHolder>(R.layout.item_health_record, data) {

    override fun convert(holder: BaseViewHolder, item: NewHealthRecord) {
        holder.setText(R.id.tvName, item.title)
        item.value?.let {
            holder.setText(R.id.tvScore, it)
            holder.setText(R.id.tvUnit, item.unit)
        } ?: let {
            holder.setText(R.id.tvScore, "--")
            holder.setText(R.id.tvUnit, "")

        }

        if (item.type != 2) {
            holder.setText(R.id.tvTag, item.tag)
        } else {
            holder.setText(R.id.tvTag, "")
        }

        holder.setText(R.id.tvTime, item.date ?: "暂无记录")
        holder.getView<TextView>(R.id.tvStatus).apply {
            text = item.status
            // The badge is drawn only when statusColor is present, and then statusBgColor is
            // parsed as well; Color.parseColor throws IllegalArgumentException on a string it
            // cannot read.
            item.statusColor?.let {
                val shape = GradientDrawable().apply {
                    this.setColor(Color.parseColor(item.statusBgColor))
                    this.cornerRadius = 10.dp
                }
                this.background = shape
                this.setTextColor(Color.parseColor(it))
            } ?: kotlin.run { this.background = null }
        }
    }
}
