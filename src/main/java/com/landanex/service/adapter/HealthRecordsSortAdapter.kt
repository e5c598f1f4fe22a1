/*
 * Lists NewHealthRecord items as checkable rows; ticking or unticking one flips its selected flag
 * and reorders the list so that selected records come first and show a drag handle.
 */
package com.landanex.service.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.service.R
import com.landanex.service.bean.NewHealthRecord

class HealthRecordsSortAdapter : BaseQuickAdapter<NewHealthRecord, BaseViewHolder>(R.layout.item_health_records_sort) {

    fun sortList() {
        val list = data
        if (list.size > 1) {
            // sortBy is stable and false sorts before true, so [a, B, c, D] with B and D selected
            // becomes [B, D, a, c].
            list.sortBy { !it.selected }
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: NewHealthRecord) {
        holder.getView<CheckBox>(R.id.checkbox).apply {

            isChecked = item.selected

            setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                item.selected = isChecked
                sortList()
            }
        }
        holder.setText(R.id.tvName, item.title)

        holder.setVisible(R.id.ivDrag, item.selected)
    }
}
