/*
 * Binds an edit dialog made of an optional title and label, a text field with copy and paste
 * turned off, and two text buttons. The caller's buildChildView runs first with the dialog and the
 * field; after that, listeners are wired and setView applies the bean's texts and colors. The left
 * button hides the keyboard, dismisses and reports cancel. The right button hides the keyboard and
 * reports ok without dismissing, which leaves that to the listener, since it receives the dialog.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.landanex.common.R
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.XEditText
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean

class UnderlineEditViewHolder(
    private val mDialogInfoBean: DialogInfoBean,
    private val label: String,
    private val dialog: IDialog,
    view: View,
    buildChildView: (dialog: IDialog, editText: XEditText) -> Unit
) : View.OnClickListener {

    interface IDialogClickListener {
        fun onClickOk(text: String, dialog: IDialog)
        fun onClickCancel(text: String, editText: XEditText, dialog: IDialog)
    }

    private var mLeftClickListener: IDialogClickListener? = null
    private var mRightClickListener: IDialogClickListener? = null

    private var title: TextView
    private var etContent: XEditText
    private var tvLabel: TextView

    private val btnLeft: TextView = view.findViewById(R.id.tv_left)
    private val btnRight: TextView = view.findViewById(R.id.tv_right)

     init {
        title = view.findViewById(R.id.tv_title)
        etContent = view.findViewById(R.id.et_content)
        tvLabel = view.findViewById(R.id.tv_label)
        // Runs before setView, so the bean's title, label, content and button texts are applied
        // after whatever the callback sets up.
        buildChildView(dialog, etContent)
        initListener()
        setView()
    }

    private fun initListener() {
        btnLeft.setOnClickListener(this)
        btnRight.setOnClickListener(this)
        AppUtils.getInstance(dialog.context).disableCopyAndPaste(etContent)
    }

    private fun setView() {
        if (!StringUtils.isEmpty(mDialogInfoBean.titleStr)) {
            title.visibility = View.VISIBLE
            title.text = mDialogInfoBean.titleStr
        } else {
            title.visibility = View.GONE
        }
        if (!StringUtils.isEmpty(label)){
            tvLabel.visibility = View.VISIBLE
            tvLabel.text = label
        } else {
            tvLabel.visibility = View.GONE
        }
        etContent.setTextEx(mDialogInfoBean.content)
        btnLeft.text = mDialogInfoBean.leftBtnStr
        btnRight.text = mDialogInfoBean.rightBtnStr
        // A color of 0 keeps the button's color from the layout; any other value is passed through
        // ResourceUtils.getColor.
        if (0 != mDialogInfoBean.leftBtnColor) {
            btnLeft.setTextColor(ResourceUtils.getColor(mDialogInfoBean.leftBtnColor))
        }
        if (0 != mDialogInfoBean.rightBtnColor) {
            btnRight.setTextColor(ResourceUtils.getColor(mDialogInfoBean.rightBtnColor))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_left -> {
                KeyboardUtils.hideSoftInput(etContent)
                dialog.dismiss()
                // The cancel callback runs after the dialog is dismissed and also receives the
                // field itself.
                if (mLeftClickListener != null) {
                    mLeftClickListener!!.onClickCancel(etContent.textEx, etContent, dialog)
                }
            }
            R.id.tv_right -> {
                KeyboardUtils.hideSoftInput(etContent)
                // The dialog stays open here; the listener decides whether to dismiss it.
                if (mRightClickListener != null) {
                    mRightClickListener!!.onClickOk(etContent.textEx, dialog)
                }
            }
        }
    }

    /**
     * Either listener may be null; only onClickCancel of the first and onClickOk of the second are
     * ever called.
     */
    fun setIDialogClickListener(mLeftClickListener : IDialogClickListener?, mRightClickListener : IDialogClickListener?) {
        this.mLeftClickListener = mLeftClickListener
        this.mRightClickListener = mRightClickListener
    }

}
