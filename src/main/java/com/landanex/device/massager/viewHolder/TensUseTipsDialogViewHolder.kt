/*
 * Shows a TENS usage warning dialog and reports the user's choice, agree or don't remind again, to
 * an IDialogClickListener. In init the click handlers are bound first. Then the warning is built
 * from three string segments, the last one red and underlined, and written into the body TextView.
 * Its plain text is kept in contentMsg and passed with either choice after the dialog is
 * dismissed.
 */
package com.landanex.device.massager.viewHolder

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.device.R

/**
 * description: TENS使用提示
 */

class TensUseTipsDialogViewHolder(private val dialog: IDialog, view: View): View.OnClickListener {
    /**
     * Must be set through setIDialogClickListener before either button is tapped, or onClick
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogClickListener: IDialogClickListener
    private var context: TextView = view.findViewById(R.id.bodys)
    private var btnAgree: ButtonView = view.findViewById(R.id.btnAgree)//我已上网查询并同意
    private var btnNoRemind : View = view.findViewById(R.id.btnNoRemind)//不再提醒

    /**
     * Empty until setTextSpan runs in init; after that it holds the warning without colors or
     * underline.
     */
    private var contentMsg = ""

    interface IDialogClickListener {

        fun onClick(content: String)
        fun onNoRemind(content: String)
    }

    init {
        initListener()
        setView()
    }

    private fun initListener() {
        btnAgree.setOnClickListener(this)
        btnNoRemind.setOnClickListener(this)
    }

    /**
     * 设置 spannable 文本
     */
    private fun setTextSpan() {
        SpanUtils.with(context)
            .append(ResourceUtils.getString(R.string.d_warn_1))
            .setForegroundColor(ResourceUtils.getColor(R.color.gray_575E66))
            .append(ResourceUtils.getString(R.string.d_warn_3))
            .setForegroundColor(ResourceUtils.getColor(R.color.gray_575E66))
            .append(ResourceUtils.getString(R.string.d_warn_2))
            .setForegroundColor(ResourceUtils.getColor(R.color.red_FF4D4D))
            .setUnderline() // 下划线
            .create()

        // Reads back the text that create() just put on the view, so listeners get plain
        // characters with the spans dropped.
        contentMsg = context.text.toString()
    }


    ////设置数据
    private fun setView() {
        setTextSpan()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAgree -> {
                dialog.dismiss()
                dialogClickListener.onClick(contentMsg)
            }
            R.id.btnNoRemind -> {
                dialog.dismiss()
                dialogClickListener.onNoRemind(contentMsg)
            }
        }
    }

    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

}
