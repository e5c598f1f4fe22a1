/*
 * Builds and shows the app's two custom dialogs with SYDialog. Each builder sets layout,
 * animation, width, gravity, background and cancel rules. Its build-child callback then wraps the
 * inflated view in a view holder and attaches the caller's click listener. The first-use dialog
 * goes through SYDialogsManager, while the quick-operation dialog is shown straight away.
 */
package com.landanex.main.util

import android.content.Context
import android.view.Gravity
import com.landanex.common.widget.dialog.SYDialog
import com.landanex.common.widget.dialog.manager.DialogWrapper
import com.landanex.common.widget.dialog.manager.SYDialogsManager
import com.landanex.main.R
import com.landanex.main.bean.AgreementBean
import com.landanex.main.bean.QuickStartOutBean
import com.landanex.main.viewHolder.FirstUsersOperateViewHolder
import com.landanex.main.viewHolder.QuickOperationViewHolder

object CustomDialogUtils {
    /**
     * 最先使用检查弹出框
     */
    fun showFirstUsersOperateDialogView(mContext: Context,bean: AgreementBean?, dialogClickListener: FirstUsersOperateViewHolder.IDialogClickListener) {
        val builder = SYDialog.Builder(mContext)
        // Centered at 80% of screen width with background set to 0.6; neither back press nor an
        // outside touch dismisses it.
        builder
            .setDialogView(R.layout.dialog_first_users_operate)
            .setAnimStyle(R.style.AlertDialogStyle)
            .setScreenWidthP(0.8f)
            .setGravity(Gravity.CENTER)
            .setWindowBackgroundP(0.6f)
            .setCancelable(false)
            .setCancelableOutSide(false)
            .setBuildChildListener { dialog, view, i ->
               val viewHolder = FirstUsersOperateViewHolder(dialog,view,bean)
                viewHolder.setIDialogClickListener(dialogClickListener)
            }
        // Passed to the manager's requestShow instead of calling show(), unlike the
        // quick-operation dialog below.
        SYDialogsManager.getInstance().requestShow(DialogWrapper(builder))
    }


    /**
     * 快速操作Dialog弹出框
     */
    fun showQuickOperationDialogView(mContext: Context, bean: QuickStartOutBean?, dialogClickListener: QuickOperationViewHolder.IDialogClickListener, updateMenuCheckView: (QuickOperationViewHolder) -> Unit) {
        // Full-width sheet at the bottom that a back press or an outside touch can dismiss.
        SYDialog.Builder(mContext)
            .setDialogView(R.layout.dialog_add_view)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(true)
            .setBuildChildListener { dialog, view, i ->
                val viewHolder = QuickOperationViewHolder(mContext, dialog,bean , view,updateMenuCheckView)
                viewHolder
                    .setIDialogClickListener(dialogClickListener)
            }.show()
    }
}
