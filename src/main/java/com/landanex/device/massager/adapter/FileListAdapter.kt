/*
 * Lists files by name only, using File.name (the last path segment), so no directory, size or date
 * is shown.
 */
package com.landanex.device.massager.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import java.io.File

/**
 * The layout passed in must contain a TextView with the platform id android.R.id.text1, because
 * convert looks the text up by that id.
 */
class FileListAdapter(data: MutableList<File>, @LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<File, BaseViewHolder>(layoutResId, data) {
    interface OnItemClickEvent {

        fun onCourseClick(courseList: DeviceControlMode, isFrist: Int)
    }

    private var onItemClickEvent: OnItemClickEvent? = null

    /**
     * Stores the callback; convert itself does not read it.
     */
    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    override fun convert(helper: BaseViewHolder, item: File) {
        helper.getView<TextView>(android.R.id.text1).text = item.name
    }

}
