/*
 * Inflates item_relatives_healthy_data for each element; items are typed Any and convert binds
 * nothing, so every row shows the layout as inflated.
 */
package com.landanex.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.home.R

/**
 * 亲人健康数据列表适配器
 */
class RelativesHealthyDataAdapter(data: MutableList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_relatives_healthy_data, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {

    }

}
