/*
 * Renders the user's bound devices as swipeable rows with picture, name, class and a colored
 * connection badge. A single ViewBinderHelper receives every row under its device pkId, so the
 * one-open-at-a-time swipe rule spans the whole list. Taps on the content area and on the setting
 * and delete buttons are registered once at construction and arrive through the adapter's child
 * click listener. The isShowSplitLine flag is fixed at construction and applies to every row.
 */
package com.landanex.device.massager.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.lcardview.LCardView
import com.landanex.common.widget.swipereveallayout.ViewBinderHelper
import com.landanex.device.R
import com.landanex.device.massager.bean.UserDevice
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

class BindDeviceListAdapter(
    data: MutableList<UserDeviceBean>,
    private var isShowSplitLine: Boolean = true
) :
    BaseQuickAdapter<UserDeviceBean, BaseViewHolder>(R.layout.rv_new_device_item, data) {
    private var onItemClickEvent: OnItemClickEvent? = null
    /**
     * Created once per adapter and configured in init, so every bind goes through the same helper.
     */
    private val binderHelper: ViewBinderHelper=ViewBinderHelper()

    fun setOnItemClickEvent(onItemClickEvent: OnItemClickEvent) {
        this.onItemClickEvent = onItemClickEvent
    }

    init {
        //同一时间只允许一个item左滑展开
        binderHelper.setOpenOnlyOne(true)

        //子view加入点击监听
        addChildClickViewIds(R.id.rlContent,R.id.tvSetting,R.id.tvDelete)
    }

    override fun convert(holder: BaseViewHolder, item: UserDeviceBean) {

        // Runs on every bind, since a recycled holder's swipe layout must be registered again
        // under the new item's pkId, converted to a string.
        binderHelper.bind(holder.getView(R.id.swipe_layout),item.pkId.toString())
        val llStatus = holder.getView<LCardView>(R.id.lvStatus)
        ImageLoadUtils.loadImage(
            context,
            holder.getView(R.id.ivPic),
            item.pic,
            R.drawable.device_img
        )
        holder.setText(R.id.tvName, item.deviceName)
        holder.setText(R.id.tvDeviceClass, item.deviceClass)

        item.bluetoothName
        // Three outcomes: connected and charging gives yellow with d_bind_1, connected and not
        // charging gives the 42C8C8 color with d_bind_2, and any other state, including null,
        // gives gray with d_bind_3. The card background and the text color are always set to the
        // same color.
        if (item.connectState != null && item.connectState == WearConstants.ConnectState.CONNECTED) {
            if (item.isCharging) {
                llStatus.setCardBackgroundColor(ResourceUtils.getColor(R.color.yellow_FFC34D))
                holder.setText(R.id.tvStatus, ResourceUtils.getString(R.string.d_bind_1))
                holder.setTextColorRes(R.id.tvStatus, R.color.yellow_FFC34D)
            } else {
                llStatus.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_42C8C8))
                holder.setText(R.id.tvStatus, ResourceUtils.getString(R.string.d_bind_2))
                holder.setTextColorRes(R.id.tvStatus, R.color.color_42C8C8)
            }
        } else {
            llStatus.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_D2D5D9))
            holder.setText(R.id.tvStatus, ResourceUtils.getString(R.string.d_bind_3))
            holder.setTextColorRes(R.id.tvStatus, R.color.color_D2D5D9)
        }

        /**
         * 显示\隐藏分割线
         */
        holder.setGone(R.id.v_line,!isShowSplitLine)
    }

    interface OnItemClickEvent {
        fun onCourseClick(device: UserDevice, position: Int)
    }
}
