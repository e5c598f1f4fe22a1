/*
 * Builds and shows two SYDialog popups: a full-width bottom sheet for head sculpture options and a
 * centered log-upload dialog. Each call sets up a fresh SYDialog.Builder. Its build-child listener
 * wraps the dialog and its content view in a view holder, which receives the caller's listener or
 * callback. Nothing is kept between calls, so each call opens a new, independent dialog.
 */
package com.landanex.user.util

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import com.landanex.common.utils.BaseCustomDialogUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.SYDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.user.R
import com.landanex.user.viewHolder.HeadSculptureViewHolder
import com.landanex.user.viewHolder.LogUploadViewHolder

object CustomDialogUtils : BaseCustomDialogUtils() {

    /**
     * 头像弹窗
     */
    fun showHeadSculptureDialogView(
        mContext: Context,
        dialogClickListener: HeadSculptureViewHolder.IDialogClickListener
    ) {
        // The sheet spans the full screen width (1.0), is anchored at the bottom with the slide
        // animation, and closes on back or on an outside tap.
        SYDialog.Builder(mContext)
            .setDialogView(R.layout.dialog_user_modify)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(true)
            .setBuildChildListener { dialog, contentView, _ ->
                HeadSculptureViewHolder(
                    dialog,
                    contentView
                ).setIDialogClickListener(dialogClickListener)
            }

            .show()
    }

    /**
     * 提交日志弹窗
     */
    fun showLogUploadDialogView(
        mContext: Context,
        title: String = ResourceUtils.getString(R.string.c_dialog_1),
        isBuild: Boolean = false,
        refreshProgress: (IDialog, TextView, ProgressBar) -> Unit
    ) {
        // isCancelable comes from the bean, not from a parameter, so callers cannot choose whether
        // back or outside taps close the dialog. isBuild is stored as bNeedCompatHW.
        val dialogInfoBean = DialogInfoBean(title = title, bNeedCompatHW = isBuild)
        // The dialog takes 80% of the screen width and is centered. refreshProgress goes to
        // LogUploadViewHolder together with the dialog, view and bean.
        SYDialog.Builder(mContext)
            .setDialogView(R.layout.dialog_log_upload)
            .setAnimStyle(R.style.AlertDialogStyle)
            .setScreenWidthP(0.8f)
            .setGravity(Gravity.CENTER)
            .setWindowBackgroundP(0.65f)
            .setCancelable(dialogInfoBean.isCancelable)
            .setCancelableOutSide(dialogInfoBean.isCancelable)
            .setBuildChildListener { dialog, contentView, _ ->
                LogUploadViewHolder(
                    dialog,
                    contentView,
                    dialogInfoBean,
                    refreshProgress
                )
            }
            .show()
    }
}
