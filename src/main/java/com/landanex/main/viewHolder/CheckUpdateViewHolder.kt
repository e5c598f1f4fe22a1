/*
 * Fills an app-update dialog with the bean's version and remark, and handles its two buttons.
 * Close only dismisses the dialog. Update dismisses it and then hands the bean to a listener.
 * Views are bound and clicks wired in the constructor, so setIDialogClickListener must be called
 * before the update button is tapped, because onClick reads the lateinit listener.
 */
package com.landanex.main.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.main.R
import com.landanex.main.bean.VersionUpdateBean

class CheckUpdateViewHolder(
    private val dialog: IDialog,
    view: View,
    mVersionUpdateBean: VersionUpdateBean
) :
    View.OnClickListener {
    /**
     * Keeps the constructor bean so onClick can pass the same instance to the listener.
     */
    private val mAgreementBean: VersionUpdateBean = mVersionUpdateBean
    private val btnUpdate: ButtonView = view.findViewById(R.id.btnUpdate)
    private val ivClose: ImageView = view.findViewById(R.id.iv_close)
    private val tvUpdateContent: TextView = view.findViewById(R.id.tv_update_content)
    private val tvVersion: TextView = view.findViewById(R.id.tvVersion)
    private lateinit var dialogClickListener: IDialogClickListener

    init {
        setView(mVersionUpdateBean)
    }

    private fun setView(bean: VersionUpdateBean) {
        btnUpdate.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        // A forced upgrade cannot be dismissed
        ivClose.visibility = if (!bean.isForcedUpgrade) View.VISIBLE else View.GONE
        tvUpdateContent.text = bean.remark
        // Prefixes the raw version, so a version of 2.1 shows as V2.1.
        tvVersion.text = "V" + bean.version
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnUpdate -> {
                dialog.dismiss()
                // Called after dismiss, so the listener runs once the dialog is already closing.
                dialogClickListener.onUpdateClick(mAgreementBean)
            }

            R.id.iv_close -> {
                dialog.dismiss()
            }
        }
    }

    interface IDialogClickListener {
        fun onUpdateClick(bean: VersionUpdateBean)
    }

    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }
}
