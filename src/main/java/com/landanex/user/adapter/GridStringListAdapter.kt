package com.landanex.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.user.R
import com.landanex.user.bean.SimpleBean

/**
 * One grid cell per option, showing its name; the screen marks picked cells through View.isSelected.
 */
class GridStringListAdapter(data: MutableList<SimpleBean>?) :
    BaseQuickAdapter<SimpleBean, BaseViewHolder>(R.layout.item_grid_string_list, data) {

    var selectedPositions: Set<Int> = emptySet()

    override fun convert(holder: BaseViewHolder, item: SimpleBean) {
        holder.setText(R.id.tvName, item.name)
        holder.itemView.isSelected = getItemPosition(item) in selectedPositions
    }
}
