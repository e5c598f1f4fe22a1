/*
 * Binds health record previews to list rows, using one of two layouts per row. The delegate set in
 * init picks the layout: items whose type is -1 get the placeholder layout, and all others get the
 * normal record layout. convert fills only normal rows. It shows the status text and colors, then
 * the value with its unit or "--", then the date, then a source label chosen by type. Taps on the
 * device label are reported as child clicks.
 */
package com.landanex.home.adapter

import android.graphics.Color
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.StringUtils
import com.landanex.home.R
import com.landanex.home.bean.HealthRecordsPreviewBean
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class HealthRecordsAdapter(data: MutableList<HealthRecordsPreviewBean>) :
    BaseDelegateMultiAdapter<HealthRecordsPreviewBean, BaseViewHolder>(data) {

    /**
     * Type codes returned by the delegate below; each one needs a layout registered for it in
     * init.
     */
    val VIEW_TYPE_NORMAL = 1
    val VIEW_TYPE_NONE = 2

    init {
        addChildClickViewIds(R.id.tvDeviceLabel)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<HealthRecordsPreviewBean>() {
            override fun getItemType(
                data: List<HealthRecordsPreviewBean>,
                position: Int
            ): Int {
                // A type of -1 marks an add-measurement or add-data entry rather than a real
                // record.
                return if (data[position].type == -1) {
                    //添加测量和添加数据
                    VIEW_TYPE_NONE
                } else {
                    //正常数据
                    VIEW_TYPE_NORMAL
                }
            }
        })
        // getMultiTypeDelegate returns the delegate set just above, so both layouts register on
        // it; a type with no registered layout would have nothing to inflate.
        getMultiTypeDelegate()?.apply {
            addItemType(VIEW_TYPE_NORMAL, R.layout.item_health_records)
            addItemType(VIEW_TYPE_NONE, R.layout.item_health_records_none)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HealthRecordsPreviewBean) {
        // Placeholder rows have no record fields, so they are left exactly as inflated.
        if (holder.itemViewType == VIEW_TYPE_NONE) {
            return
        }
        holder.setText(R.id.tvName, item?.title)
        holder.setText(R.id.tvStatus, item?.status)
        holder.setGone(R.id.tvStatus, StringUtils.isEmpty(item?.status))
        // Color.parseColor accepts strings like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for a non-empty string it cannot parse.
        if (StringUtils.isNotEmpty(item?.statusColor)) {
            holder.setTextColor(R.id.tvStatus, Color.parseColor(item?.statusColor))
        }

        val cardView = holder.getView<CardView>(R.id.cvStatus)
        if (StringUtils.isNotEmpty(item?.statusBgColor)) {
            cardView.setCardBackgroundColor(Color.parseColor(item?.statusBgColor))
        }
        // A missing value shows "--" and hides the unit; for value "120" with unit "mmHg", both
        // are shown.
        if (StringUtils.isNotEmpty(item?.value)) {
            holder.setText(R.id.tvScore, item.value)
            holder.setText(R.id.tvUnit, item.unit.toString())
            holder.setGone(R.id.tvUnit, StringUtils.isEmpty(item.unit))
        } else {
            holder.setText(R.id.tvScore, "--")
            holder.setGone(R.id.tvUnit, true)
        }
        holder.setText(R.id.tvTime, item?.date)
        //2是设备同步来的数据
        when (item.type) {
            2 -> {//其他设备同步来的数据
                holder.setGone(R.id.tvMeasLabel, true)
                holder.setGone(R.id.tvDeviceLabel, StringUtils.isEmpty(item.tag))
                holder.setText(R.id.tvDeviceLabel, item.tag)
            }
            3 -> {//手动输入的数据
                holder.setGone(R.id.tvDeviceLabel, true)
                holder.setGone(R.id.tvMeasLabel, StringUtils.isEmpty(item.tag))
                holder.setText(R.id.tvMeasLabel, item.tag)
            }
            else -> {
                holder.setGone(R.id.tvDeviceLabel, true)
                holder.setGone(R.id.tvMeasLabel, true)
            }
        }

    }
}
