/*
 * Binds each search result to a row that shows its picture, its device class or a fallback label,
 * and a display name taken from the Bluetooth name. The name's weight shows isLinkMe: bold when
 * true, normal otherwise.
 */
package com.landanex.device.massager.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.AddSearchResult
import com.landanex.device.massager.bean.UserDevice

class SearchResultListAdapter(data: MutableList<AddSearchResult>) :
    BaseQuickAdapter<AddSearchResult, BaseViewHolder>(R.layout.rv_device_loading_item, data) {
    private var onItemClickEvent: OnItemClickEvent? = null
    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }


    override fun convert(holder: BaseViewHolder, item: AddSearchResult) {
        ImageLoadUtils.loadImage(
            context,
            holder.getView(R.id.civPic),
            item.picUrl,
            R.drawable.device_img
        )
        // An empty deviceClass falls back to the d_controller_8 string resource, so the label is
        // never left blank by this adapter.
        holder.setText(
            R.id.tvDeleteClass,
            if (StringUtils.isNotEmpty(item.deviceClass)) item.deviceClass else ResourceUtils.getString(
                R.string.d_controller_8
            )
        )
        // tvName is cleared when bleName is empty.
        if (StringUtils.isNotEmpty(item.bleName)) {
            // bleName was checked as non-empty just above, so contains yields a Boolean here. The
            // two substrings are tested in order, and each maps to a fixed label: a name
            // containing "SKG_BK3805" shows "倍科3805". A name matching neither is shown unchanged.
            if (item.bleName?.contains("SKG_BK3805")!!) {
                holder.setText(R.id.tvName, "倍科3805")
            } else if (item.bleName?.contains("SKG_AOJ-30B")!!) {
                holder.setText(R.id.tvName, "倍科8703")
            } else {
                holder.setText(R.id.tvName, item.bleName)
            }
        } else {
            holder.setText(R.id.tvName, "")
        }
        // Both branches set the typeface explicitly because rows are recycled, and a reused row
        // would otherwise keep the previous item's bold. getViewOrNull skips the call if the
        // layout lacks tvName.
        if (item.isLinkMe) {
            holder.getViewOrNull<TextView>(R.id.tvName)?.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.BOLD
                )
            )
        } else {
            holder.getViewOrNull<TextView>(R.id.tvName)?.setTypeface(
                Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
            )
        }
    }

    interface OnItemClickEvent {
        /**
         * 点击课程列表触发
         */
        fun onCourseClick(
            course: UserDevice,
            position: Int
        )
    }

}
