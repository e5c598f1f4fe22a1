/*
 * Shows a plain list of strings in a dialog, one row per entry, writing each string into the row's
 * tv_name text view.
 */
package com.landanex.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.R

/**
 * description：列表弹窗的适配器
 */
class ListDialogAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_list_item, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
