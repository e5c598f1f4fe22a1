/*
 * Binds a dialog layout with a close image and a confirm button, and makes this holder the click
 * listener for both while it is being built. A tap on either one first dismisses the dialog and
 * then reports to the listener registered through setIDialogClickListener: close counts as
 * negative and confirm as positive. That listener must be registered before any tap, because
 * onClick reads the lateinit field without a check.
 */
package com.landanex.device.massager.viewHolder

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.device.R

/**
 * fileName：AngleDetectionViewHolder
 *
 * @description：角度检测弹框
 */
class AngleDetectionViewHolder(
    private val mContext: Context,
    private val dialog: IDialog,
    view: View
) : View.OnClickListener {

    interface IDialogClickListener {
        fun onPositiveButtonClick()
        fun onNegativeButtonClick()
    }

    /**
     * Assigned only by setIDialogClickListener; Kotlin throws on the first read if it is still
     * unassigned when a button is tapped.
     */
    private lateinit var dialogClickListener: IDialogClickListener

    private val btnCancel: ImageView
    private val btnDefine: ButtonView

    init {
        btnCancel = view.findViewById(R.id.imgClose)
        btnDefine = view.findViewById(R.id.rightbtn)
        setView()
    }

    private fun setView() {
        initView()
        btnCancel.setOnClickListener(this)
        btnDefine.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the two ids bound in init reach a branch. Both branches dismiss before notifying,
        // so the listener runs with the dialog already closed.
        when (v.id) {
            R.id.imgClose -> {
                dialog.dismiss()
                dialogClickListener.onNegativeButtonClick()
            }

            R.id.rightbtn -> {
                dialog.dismiss()
                dialogClickListener.onPositiveButtonClick()
            }
        }
    }

    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    private fun initView() {

    }
}
