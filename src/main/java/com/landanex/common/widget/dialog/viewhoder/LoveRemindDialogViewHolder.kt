/*
 * Fills a reminder dialog with a title, a body and a time, and closes it through a single confirm
 * button. The body text view gets a scrolling movement method, so long content can scroll inside
 * its own area.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.landanex.common.R
import com.landanex.common.widget.dialog.IDialog

class LoveRemindDialogViewHolder(

    val context: Context,
    val dialog: IDialog,
    val title: String,
    val content: String,
    val time: String,
    val view: View,
    val isCancelableOutSide: Boolean,
) : View.OnClickListener {

    val tvTitle: TextView = view.findViewById(R.id.tvTitle)
    val tvContent: TextView = view.findViewById(R.id.tvContent)
    val tvTime: TextView = view.findViewById(R.id.tvTime)

    val btnConfirm: Button = view.findViewById(R.id.btnConfirm)

    /**
     * There is no default value. setIDialogClickListener must run before the confirm button is
     * tapped, or onClick throws UninitializedPropertyAccessException when it reads this field.
     */
    private lateinit var dialogListener: IDialogListener

    init {
        initData()
        initListener()
    }


    private fun initData() {
        tvTitle.text = title
        tvContent.text = content
        tvTime.text = time
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
    }


    private fun initListener() {
        btnConfirm.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {

            R.id.btnConfirm -> {
                /** 确定 */
                dialogListener.onConfirm()
                // The dismiss comes after the callback, so the listener runs while the dialog is
                // still showing.
                dialog.dismiss()
            }
        }
    }


    fun setIDialogClickListener(
        dialogListener: IDialogListener
    ) {
        this.dialogListener = dialogListener
    }


    interface IDialogListener {
        fun onConfirm()
    }

}
