/*
 * Binds each series row as a title plus a two-column grid of its child device models. Each grid is
 * built from a fresh ChildDeviceAdapter that carries the current selected model id. Taps in a grid
 * are reported through the listener interface.
 */
package com.landanex.business.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.business.R
import com.landanex.business.bean.DeviceChildBean
import com.landanex.business.bean.DeviceClassifyBean
import com.landanex.common.ext.init
import com.landanex.common.utils.DensityUtils
import com.landanex.common.widget.divider.GridItemDecoration

class RightDeviceClassifyAdapter(data: MutableList<DeviceClassifyBean>) :
    BaseQuickAdapter<DeviceClassifyBean, BaseViewHolder>(R.layout.item_device_series, data) {

    interface OnItemRightDeviceClassifyChildClickEvent {
        fun onDeviceChildClick(deviceChildBean: DeviceChildBean, position: Int)
    }

    private var onItemChildClickEvent: OnItemRightDeviceClassifyChildClickEvent? = null

    fun setOnItemChildClickEvent(onItemChildClickEvent: OnItemRightDeviceClassifyChildClickEvent) {
        this.onItemChildClickEvent = onItemChildClickEvent
    }

    /**
     * The initial "-1" marks a child as selected only if its modelId equals "-1".
     */
    private var selectModelId = "-1"
    fun setSelectPosition(selectModelId: String) {
        this.selectModelId = selectModelId
        // A full rebind recreates every child adapter, so all grids show the new selection.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DeviceClassifyBean) {
        holder.setText(R.id.tv_name, item.name)
        val rvDevice = holder.getView<RecyclerView>(R.id.rvDevice)
        // A new child adapter is made on each bind, because ChildDeviceAdapter keeps the selected
        // id it was built with.
        val childDeviceAdapter = ChildDeviceAdapter(item.childList, selectModelId)
        // Recycled rows already carry the divider, and the check keeps dividers from stacking up
        // on reuse.
        if (rvDevice.itemDecorationCount == 0) {
            rvDevice.addItemDecoration(
                GridItemDecoration.Builder(context,1)
                    .setDividerWidthPx(DensityUtils.dp2px(context,15F))
                    .build()
            )
        }
        rvDevice.init(
            GridLayoutManager(context, 2),
            childDeviceAdapter
        )
        // The reported position is the child's index inside this series' grid, not the position of
        // the outer row.
        childDeviceAdapter.setOnItemClickListener { _, _, position ->
            onItemChildClickEvent?.onDeviceChildClick(childDeviceAdapter.getItem(position), position)
        }
    }
}
