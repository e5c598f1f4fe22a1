/*
 * Binds each RecommendDeviceInfo in the list to one dialog row, loading its picture with Glide and
 * writing its title and summary into the row's two text views.
 */
package com.landanex.common.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.R
import com.landanex.common.bean.RecommendDeviceInfo

/**
 * description：设备弹窗的适配器
 */
class DeviceListDialogAdapter(data: MutableList<RecommendDeviceInfo>) :
    BaseQuickAdapter<RecommendDeviceInfo, BaseViewHolder>(
        R.layout.dialog_list_device_item,
        data
    ) {

    /**
     * convert runs for every bound row, including recycled ones, so each view is overwritten from
     * the current item.
     */
    override fun convert(holder: BaseViewHolder, item: RecommendDeviceInfo) {
        Glide.with(context).load(item.pic)
            .into(holder.getView<ImageView>(R.id.ivDevice))
        holder.getView<TextView>(R.id.tvDeviceTitle).text = item.title
        holder.getView<TextView>(R.id.tvDeviceContent).text = item.summary
    }
}
