/*
 * Shows a strip of control modes in which the row whose item equals curMode is drawn as current.
 * That row loads startPic and marks its container, icon and label as selected. Every other row
 * loads normalPic and clears those selected states. The current mode is set from outside, and a
 * flag chooses the placeholder image shown for the current row.
 */
package com.landanex.device.massager.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

class ModeListAdapter(data: MutableList<DeviceControlMode>, @LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<DeviceControlMode, BaseViewHolder>(layoutResId, data) {
    interface OnItemClickEvent {

        fun onCourseClick(courseList: DeviceControlMode, isFrist: Int)
    }

    private var onItemClickEvent: OnItemClickEvent? = null
    /**
     * Compared with items by equality in convert. Setting it does not redraw anything, so the
     * caller must notify the adapter afterwards.
     */
    private var curMode: DeviceControlMode? = null

    fun setCurMode(curMode: DeviceControlMode) {
        this.curMode = curMode
    }

    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    /**
     * Changes only which placeholder drawable the current mode's image uses.
     */
    var isK5TencentGameDevice = false
    fun setK5TencentGame(isK5TencentGameDevice: Boolean) {
        this.isK5TencentGameDevice = isK5TencentGameDevice
    }

    override fun convert(helper: BaseViewHolder, item: DeviceControlMode) {
        // Equality is checked here, so an equal copy of the current mode also counts as current.
        if (item == curMode) {
            if (isK5TencentGameDevice) {

                ImageLoadUtils.loadImage(
                    context,
                    helper.getView<ImageView>(R.id.ivMode),
                    item.startPic,
                    R.drawable.mode_select_bg_tg
                )
            } else {
                ImageLoadUtils.loadImage(
                    context,
                    helper.getView<ImageView>(R.id.ivMode),
                    item.startPic,
                    R.drawable.progress_bar_ct
                )
            }
            // Setting selected on all three views lets their selector drawables and colours switch
            // together. The else branch clears them, because recycled holders keep selected
            // states.
            helper.getView<LinearLayout>(R.id.llMode).isSelected = true
            helper.getView<ImageView>(R.id.ivMode).isSelected = true
            helper.getView<TextView>(R.id.tvMode).isSelected = true
        } else {
            ImageLoadUtils.loadImage(
                context,
                helper.getView<ImageView>(R.id.ivMode),
                item.normalPic,
                R.drawable.defalut_loading_bg
            )
            helper.getView<LinearLayout>(R.id.llMode).isSelected = false
            helper.getView<ImageView>(R.id.ivMode).isSelected = false
            helper.getView<TextView>(R.id.tvMode).isSelected = false
        }
        // The label text is set in every case, whether the row is current or not.
        helper.getView<TextView>(R.id.tvMode).text = item.name
    }

}
