/*
 * Builds business dialogs with SYDialog.Builder, each with its own layout, animation, screen-size
 * fraction, gravity, dim level and cancel rules. The build-child callback passes the dialog and
 * its inflated view to a view holder, which binds the data and the caller's listener. Three of the
 * four dialogs are wrapped in DialogWrapper and handed to the shared SYDialogsManager. The
 * pain-score dialog instead calls show() on its builder directly. Neither the update dialog nor
 * the device-list dialog can be dismissed by back or by touching outside it.
 */
package com.landanex.business.utils

import android.content.Context
import android.view.Gravity
import com.landanex.business.R
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.business.bean.DeviceChildBean
import com.landanex.business.bean.VersionUpdateBean
import com.landanex.common.bean.ContentEntity
import com.landanex.business.viewHolder.CheckUpdateViewHolder
import com.landanex.business.viewHolder.DeviceListViewHolder
import com.landanex.business.viewHolder.GrowthValueViewHolder
import com.landanex.business.viewHolder.PainScoreViewHolder
import com.landanex.common.widget.dialog.SYDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.common.widget.dialog.manager.DialogWrapper
import com.landanex.common.widget.dialog.manager.SYDialogsManager

/**
 *  业务弹窗工具
 */
object BusinessCustomDialogUtils {

    /**
     *  检查更新 - 版本信息
     */
    fun showCheckUpdatesDialogView(
        mContext: Context,
        mVersionUpdateBean: VersionUpdateBean,
        dialogClickListener: CheckUpdateViewHolder.IDialogClickListener
    ) {
        // Centred at 80% of screen width over a 0.6 dim, with both cancel paths off. Closing
        // therefore depends on what CheckUpdateViewHolder does with its listener.
        val builder = SYDialog.Builder(mContext)
        builder.setDialogView(R.layout.dialog_check_updates)
            .setAnimStyle(R.style.AlertDialogStyle)
            .setScreenWidthP(0.80f)
            .setGravity(Gravity.CENTER)
            .setWindowBackgroundP(0.6f)
            .setCancelable(false)
            .setCancelableOutSide(false)
            .setBuildChildListener { dialog, itemView, _ ->
                CheckUpdateViewHolder(dialog, itemView, mVersionUpdateBean).setIDialogClickListener(
                    dialogClickListener
                )
            }
        // The builder is passed to the manager unbuilt, so the view holder runs only once the
        // manager builds the dialog.
        SYDialogsManager.getInstance().requestShow(DialogWrapper(builder))
    }


    /**
     * 设备列表弹窗
     */
    fun showDeviceListDialog(
        mContext: Context,
        dataList: List<AllDeviceInfoBean>,
        title: String,
        selModelId: String = "",
        bean: DeviceChildBean?,
        dialogClickListener: DeviceListViewHolder.IDialogClickListener
    ) {
        // The title is wrapped in DialogInfoBean so the holder receives it alongside the list
        // data.
        val dialogInfo = DialogInfoBean(title)
        val builder = SYDialog.Builder(mContext)
        // The sheet fills the full screen width and height, anchored at the bottom with a slide
        // animation. selModelId defaults to "" and bean may be null; both reach
        // DeviceListViewHolder unchanged.
        builder.setDialogView(R.layout.dialog_device_list).setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenHeightP(1f).setScreenWidthP(1f).setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f).setCancelable(false).setCancelableOutSide(false)
            .setBuildChildListener { dialog, itemView, _ ->
                DeviceListViewHolder(dialog, itemView, dataList, selModelId, bean, dialogInfo).setIDialogClickListener(dialogClickListener)
            }
        SYDialogsManager.getInstance().requestShow(DialogWrapper(builder))
    }

    /**
     * 疼痛评分
     */
    fun showPainScoreDialogView(
        mContext: Context,
        dialogClickListener: PainScoreViewHolder.IDialogClickListener
    ) {
        // This dialog skips SYDialogsManager and shows at once. Back and outside taps dismiss it,
        // and mContext is also passed to the holder.
        SYDialog.Builder(mContext)
            .setDialogView(R.layout.dialog_pain_score)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(true)
            .setBuildChildListener { dialog, itemView, _ ->
                PainScoreViewHolder(mContext, dialog, itemView).setIDialogClickListener(
                    dialogClickListener
                )
            }.show()

    }

    /**
     * 成长值提醒
     */
    fun showHealthyGrowthDialog(mContext: Context, contentEntity: ContentEntity) {
        // Same centred 80% geometry as the update dialog, but cancelable. No click listener is
        // attached, so the holder only displays contentEntity.
        val builder = SYDialog.Builder(mContext)
        builder.setDialogView(R.layout.dialog_growth_value)
            .setAnimStyle(R.style.AlertDialogStyle)
            .setScreenWidthP(0.80f)
            .setGravity(Gravity.CENTER)
            .setWindowBackgroundP(0.6f)
            .setCancelable(true)
            .setCancelableOutSide(true)
            .setBuildChildListener { dialog, itemView, _ ->
                GrowthValueViewHolder(contentEntity, dialog, itemView)
            }
        // Queued through the same manager as the update and device-list dialogs.
        SYDialogsManager.getInstance().requestShow(DialogWrapper(builder))
    }

}
