/*
 * Binds control-mode rows for a layout chosen by the caller. Most views are looked up with
 * getViewOrNull, so layouts that omit them still bind. Each row can show an image, a name, an
 * added/changed label from the item's recipe version, a usage count, a remark and a check icon.
 * The check icon and the usage count appear only when the item's isShowCheck flag is set.
 */
package com.landanex.device.massager.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

/**
 * bluetoothName defaults to an empty string and is used only to choose a branch in convert.
 */
class ModeLibrarListAdapter(
    private val bluetoothName: String? = "",
    data: MutableList<DeviceControlMode>, @LayoutRes private val layoutResId: Int
) :
    BaseQuickAdapter<DeviceControlMode, BaseViewHolder>(layoutResId, data) {
    interface OnItemClickEvent {

        fun onCourseClick(courseList: DeviceControlMode, isFrist: Int)
    }

    private var onItemClickEvent: OnItemClickEvent? = null
    private var curMode: DeviceControlMode? = null

    fun setCurMode(curMode: DeviceControlMode) {
        this.curMode = curMode
    }

    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    override fun convert(helper: BaseViewHolder, item: DeviceControlMode) {
        // Whichever branch is taken, including else, the check icon's selected state follows
        // item.isSelected.
        when (bluetoothName) {
            "SKG_T5" -> {
                helper.getView<ImageView>(R.id.ivCheck).isSelected=item.isSelected

            }
            "SKG_K4-2" -> {
                helper.getView<ImageView>(R.id.ivCheck).isSelected=item.isSelected
            }
            "SKG_K5-2", "SKG_K5-2(W)" -> {
                helper.getView<ImageView>(R.id.ivCheck).isSelected=item.isSelected

            }
            else -> {
                helper.getView<ImageView>(R.id.ivCheck).isSelected=item.isSelected
            }
        }
        // The image is loaded only if the layout has ivMode, with device_img as the placeholder
        // while loading or on failure.
        helper.getViewOrNull<View>(R.id.ivMode)?.let {
            ImageLoadUtils.loadImage(
                context,
                helper.getView<ImageView>(R.id.ivMode),
                item.normalPic,
                R.drawable.device_img
            )
        }
        helper.setText(R.id.tvName, item.name)
        // With no recipe version, the label is hidden. Otherwise its text says added or changed,
        // depending on isNewAdd(). It is then shown only when the version's change text is
        // non-empty, so an added item with an empty change still stays hidden.
        helper.getViewOrNull<View>(R.id.tvChangeType)?.let {
            if (item.deviceRecipeVersion == null) {
                helper.getView<View>(R.id.tvChangeType).visibility = View.GONE
            } else {
                if (item.deviceRecipeVersion.isNewAdd()) {
                    //新增
                    helper.setText(R.id.tvChangeType, R.string.d_upgrade_2)
                } else {
                    //修改
                    helper.setText(R.id.tvChangeType, R.string.d_upgrade_3)
                }
                helper.getView<View>(R.id.tvChangeType).visibility =
                    if (TextUtils.isEmpty(item.deviceRecipeVersion.change)) View.GONE else View.VISIBLE
            }
        }
        // The usage total is put into the d_upgrade_4 string resource. Whether this count is
        // visible is decided further down.
        helper.getViewOrNull<View>(R.id.tvUsageCount)?.let {
            helper.setText(
                R.id.tvUsageCount,
                ResourceUtils.getString(R.string.d_upgrade_4, item.useTimeTotal.toString())
            )
        }
        // An empty remark hides tvContent. A non-empty one sets the text and restores visibility.
        if (StringUtils.isNotEmpty(item.remark)) {
            helper.getViewOrNull<View>(R.id.tvContent)?.let {
                helper.setText(R.id.tvContent, item.remark)
                // a recycled holder may have hidden this view for an item without remark
                it.visibility = View.VISIBLE
            }
        } else {
            helper.getViewOrNull<View>(R.id.tvContent)?.visibility = View.GONE
        }

        // rlCheck and tvUsageCount both follow isShowCheck, so the usage count is hidden whenever
        // the check area is hidden, even though its text was already set above.
        helper.getViewOrNull<View>(R.id.rlCheck)?.let {
            helper.getView<View>(R.id.rlCheck).visibility = if (item.isShowCheck) View.VISIBLE else View.GONE
        }
        helper.getViewOrNull<View>(R.id.tvUsageCount)?.let {
            helper.getView<View>(R.id.tvUsageCount).visibility = if (item.isShowCheck) View.VISIBLE else View.GONE
        }
    }

}
