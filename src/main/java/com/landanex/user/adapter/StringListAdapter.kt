package com.landanex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.user.R
import com.landanex.user.bean.SimpleBean

/**
 * One row per option, showing its name; the screen marks the picked row through View.isSelected.
 */
class StringListAdapter(data: MutableList<SimpleBean>?) :
    BaseQuickAdapter<SimpleBean, BaseViewHolder>(R.layout.item_string_list, data) {

    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: SimpleBean) {
        holder.setText(R.id.tvName, item.name)
        holder.itemView.isSelected = getItemPosition(item) == selectedPosition
    }
}
