/*
 * Renders each category as a row with its name and a nested two-column grid of child devices. Each
 * bind builds a new ChildDeviceAdapter from the row's childList and the current selected model id.
 * Clicks inside any nested grid are forwarded, with the child bean and its position within that
 * grid, to the one listener registered on this outer adapter.
 */
package com.landanex.device.massager.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.bean.DeviceChildBean
import com.landanex.business.bean.DeviceClassifyBean
import com.landanex.common.ext.init
import com.landanex.common.utils.DensityUtils
import com.landanex.common.widget.divider.GridItemDecoration
import com.landanex.device.R

/**
 * Description: 设备分类的设备子项
 *
 */
class RightDeviceClassifyAdapter(data: MutableList<DeviceClassifyBean>) :
    BaseQuickAdapter<DeviceClassifyBean, BaseViewHolder>(R.layout.item_device_series, data) {
    private var onItemChildClickEvent: OnItemRightDeviceClassifyChildClickEvent? = null

    //记录选中的条目是哪条
    private var selectModelId = "-1"

    fun setOnItemChildClickEvent(onItemChildClickEvent: OnItemRightDeviceClassifyChildClickEvent) {
        this.onItemChildClickEvent = onItemChildClickEvent
    }

    fun setSelectPosition(selectModelId: String) {
        this.selectModelId = selectModelId
        // A full rebind is needed because each child adapter receives the id only when convert
        // creates it, so existing grids would keep the old id.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DeviceClassifyBean) {
        holder.setText(R.id.tv_name, item.name)
        val rv = holder.getView<RecyclerView>(R.id.rvDevice)
        val mAdapter = ChildDeviceAdapter(item.childList, selectModelId)
        // Recycled rows keep their decorations, so the spacing is added only once; without this
        // check every rebind would stack another 15dp divider.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                GridItemDecoration.Builder(context, 1)
                    .setDividerWidthPx(
                        DensityUtils.dp2px(context, 15f)
                    ).build()
            )
        }
        rv.init(
            GridLayoutManager(
                context, 2
            ), mAdapter
        )

        // The outer listener is read at click time, so it may be registered after rows are bound;
        // while it is null, clicks are ignored.
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemChildClickEvent?.onDeviceChildClick(mAdapter.getItem(position), position)
        }
    }

    interface OnItemRightDeviceClassifyChildClickEvent {
        fun onDeviceChildClick(
            bean: DeviceChildBean,
            position: Int
        )
    }
}
