/*
 * Renders a chat-style log of messages exchanged between the app and the device, using a row
 * layout chosen by the caller through layoutResId. Each row contains both an app bubble and a
 * device bubble. isSelf decides which bubble is shown and filled with the role, content and time,
 * while the other bubble is hidden.
 */
package com.landanex.device.massager.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.device.R
import com.landanex.device.massager.bean.CommunicationMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

class CommunicationListAdapter(data: MutableList<CommunicationMode>,@LayoutRes private val layoutResId: Int) : BaseQuickAdapter<CommunicationMode, BaseViewHolder>(layoutResId,data) {

    private var curMode: DeviceControlMode?=null
    private var onItemClickEvent: OnItemClickEvent? = null

    fun setCurMode(curMode: DeviceControlMode) {
        this.curMode = curMode
    }

    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    override fun convert(holder: BaseViewHolder, item: CommunicationMode) {

        // Both branches set the visibility of both containers, because a recycled holder may still
        // show the other side's bubble. Text left in the hidden container is not cleared.
        if(item.isSelf){
            holder.setGone(R.id.ll_app,false)
            holder.setGone(R.id.ll_device,true)
            holder.getView<TextView>(R.id.tv_app).text = item.role
            holder.getView<TextView>(R.id.tv_app_content).text = item.content
            holder.getView<TextView>(R.id.tv_app_time).text = item.time
        }else{
            holder.setGone(R.id.ll_app,true)
            holder.setGone(R.id.ll_device,false)
            holder.getView<TextView>(R.id.tv_device).text = item.role
            holder.getView<TextView>(R.id.tv_device_content).text = item.content
            holder.getView<TextView>(R.id.tv_device_time).text = item.time
        }
    }

    interface OnItemClickEvent {
        fun onCourseClick(mode:DeviceControlMode,position:Int)
    }
}
