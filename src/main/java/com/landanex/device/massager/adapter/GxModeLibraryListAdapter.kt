/*
 * Binds control modes to rows showing a name, a remark and a check icon. Both the icon's
 * visibility and its selected state come from flags on each item. To change them, a caller must
 * update the items and then notify the adapter.
 */
package com.landanex.device.massager.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

class GxModeLibraryListAdapter(data: MutableList<DeviceControlMode>, @LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<DeviceControlMode, BaseViewHolder>(layoutResId, data) {
    interface OnItemClickEvent {

        fun onCourseClick(courseList: DeviceControlMode, isFrist: Int)
    }

    private var onItemClickEvent: OnItemClickEvent? = null
    private var curMode: DeviceControlMode? = null

    /**
     * Only stores the mode; nothing is redrawn by this call.
     */
    fun setCurMode(curMode: DeviceControlMode) {
        this.curMode = curMode
    }

    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    override fun convert(helper: BaseViewHolder, item: DeviceControlMode) {
        helper.setText(R.id.tvName,item.name)
        helper.setText(R.id.tvContent,item.remark)
        // The same view id is read once as a View for visibility and once as an ImageView for its
        // selected state. A hidden icon still gets its selected state set, so it is correct when
        // it is shown again.
        helper.getView<View>(R.id.ivCheck).visibility=if (item.isShowCheck) View.VISIBLE else View.GONE
        helper.getView<ImageView>(R.id.ivCheck).isSelected=item.isSelected
    }

}
