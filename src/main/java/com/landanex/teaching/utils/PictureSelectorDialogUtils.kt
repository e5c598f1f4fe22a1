/*
 * Builds and shows a full-width sheet anchored to the bottom of the screen, using the
 * dialog_question layout, for either asking a question or answering one. It keeps a weak handle on
 * the last dialog built so that dimiss can close it from elsewhere. Each show call passes the
 * built dialog and its child view to a CommunityDialogViewHolder, which runs the form and reports
 * back through the given listener.
 */
package com.landanex.teaching.utils

import android.content.Context
import android.view.Gravity
import com.luck.picture.lib.entity.LocalMedia
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.SYDialog
import com.landanex.teaching.R
import com.landanex.teaching.utils.viewholder.CommunityDialogViewHolder
import java.lang.ref.WeakReference

/**
 * 图库控件 扩展工具类
 */
object PictureSelectorDialogUtils {
    /**
     * Assigned each time a dialog's child view is built, so it only points at the most recent
     * dialog; being weak, it does not by itself keep that dialog alive.
     */
    private var curDialogWeakReference: WeakReference<IDialog>? = null

    /**
     * Dismisses the most recent dialog if it still exists, then clears the reference, so calling
     * it twice, or before any dialog was shown, does nothing.
     */
    fun dimiss() {
        curDialogWeakReference?.get()?.dismiss()
        curDialogWeakReference?.clear()
    }

    /**
     * Answer mode: isQuestion is false, which hides the category row, and questionId goes into the
     * AddAnswerBean on commit. Back press cancels the dialog; taps outside it do not.
     */
    fun showAnswerDialogView(context: Context, list: List<LocalMedia>?, questionId: Int, dialogListener: CommunityDialogViewHolder.IDialogListener) {
        SYDialog.Builder(context)
            .setDialogView(R.layout.dialog_question)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(false)
            .setBuildChildListener { dialog, view, mLayoutResId ->
                curDialogWeakReference = WeakReference(dialog as IDialog)
                CommunityDialogViewHolder(
                    context, dialog, list, false, questionId, view
                ).setIDialogListener(dialogListener)
            }.show()
    }

    /**
     * Question mode: isQuestion is true, which shows the category row, and the question id is
     * passed as 0.
     */
    fun showQuestionDialogView(context: Context, list: List<LocalMedia>?, dialogListener: CommunityDialogViewHolder.IDialogListener) {
        SYDialog.Builder(context)
            .setDialogView(R.layout.dialog_question)
            .setAnimStyle(R.style.picker_view_slide_anim)
            .setScreenWidthP(1f)
            .setGravity(Gravity.BOTTOM)
            .setWindowBackgroundP(0.4f)
            .setCancelable(true)
            .setCancelableOutSide(false)
            .setBuildChildListener { dialog, view, mLayoutResId ->
                curDialogWeakReference = WeakReference(dialog as IDialog)
                CommunityDialogViewHolder(
                    context, dialog, list, true, 0, view
                ).setIDialogListener(dialogListener)
            }.show()
    }


}
