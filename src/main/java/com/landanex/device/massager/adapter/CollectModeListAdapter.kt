/*
 * Shows favorited modes as selectable items. The item equal to the value given to setCurMode has
 * its container, icon and label put into the selected state, and all other items are cleared.
 * setCurMode only stores the value. Rows already on screen keep their old state until they are
 * rebound, for example after notifyDataSetChanged.
 */
package com.landanex.device.massager.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceModeFavorites

class CollectModeListAdapter(data:MutableList<DeviceModeFavorites>):BaseQuickAdapter<DeviceModeFavorites, BaseViewHolder>(
    R.layout.rv_collect_cmd_item, data) {

    private var curMode: DeviceModeFavorites?=null
    private var onItemClickEvent: OnItemClickEvent? = null

    fun setCurMode(curMode: DeviceModeFavorites) {
        this.curMode = curMode
    }

    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    override fun convert(holder: BaseViewHolder, item: DeviceModeFavorites) {
        // The == check calls equals, so the match depends on how DeviceModeFavorites defines
        // equality. While curMode is still null, no row is selected.
        if (item== curMode){
            holder.getView<LinearLayout>(R.id.llMode).isSelected=true
            holder.getView<ImageView>(R.id.ivMode).isSelected=true
            holder.getView<TextView>(R.id.tvMode).isSelected=true
        } else{
            holder.getView<LinearLayout>(R.id.llMode).isSelected=false
            holder.getView<ImageView>(R.id.ivMode).isSelected=false
            holder.getView<TextView>(R.id.tvMode).isSelected=false
        }

        holder.getView<TextView>(R.id.tvMode).text=item.name
    }

    interface OnItemClickEvent {
        fun onCourseClick(device:DeviceModeFavorites,position:Int)
    }

}
