/*
 * Binds a mutable list of DeviceControlMode items to rows of the given layout, showing each mode's
 * name and remark. A check icon per row follows the item's own isShowCheck and isSelected flags.
 * Callers can also store a current mode and a click callback on the adapter.
 */
package com.landanex.device.massager.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceControlMode

//场景模式列表
class W5ModeLibraryListAdapter(
    data: MutableList<DeviceControlMode>,
    @LayoutRes private val layoutResId: Int
) : BaseQuickAdapter<DeviceControlMode, BaseViewHolder>(
    layoutResId, data
) {
    private var curMode : DeviceControlMode? = null
    private var onItemClickEvent: OnItemClickEvent? = null
    fun setCurMode(curMode: DeviceControlMode){
        this.curMode = curMode
    }
    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    override fun convert(holder: BaseViewHolder, item: DeviceControlMode) {
        with(holder) {
            setText(R.id.tvName, item.name)
            setText(R.id.tvContent, item.remark)
            // Visibility and selected state are set on every bind because recycled rows would
            // otherwise keep the previous item's icon state.
            getView<View>(R.id.ivCheck).visibility = if (item.isShowCheck) View.VISIBLE else View.GONE
            getView<ImageView>(R.id.ivCheck).isSelected = item.isSelected
        }
    }

    /**
     * Callback for a row tap that passes the tapped mode and its position.
     */
    interface OnItemClickEvent {
        fun onCourseClick(item: DeviceControlMode, position: Int)
    }
}
