/*
 * Binds a version-update dialog to a VersionUpdateBean, showing its remark in a scrollable text
 * view and its version prefixed with "V". When the bean reports a forced upgrade, the close icon
 * is hidden. Both controls dismiss the dialog, but only the update button forwards the bean to the
 * listener. That listener must be registered through setIDialogClickListener before the update
 * button is tapped.
 */
package com.landanex.business.viewHolder

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landanex.business.R
import com.landanex.business.bean.VersionUpdateBean
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog

class CheckUpdateViewHolder(
        private val dialog: IDialog, view: View,
        mVersionUpdateBean: VersionUpdateBean,

        ) : View.OnClickListener {

    private val mVersionBean: VersionUpdateBean =mVersionUpdateBean


    private val btnUpdate = view.findViewById<ButtonView>(R.id.btnUpdate)
    private val ivClose = view.findViewById<ImageView>(R.id.iv_close)
    private val tvUpdateContent = view.findViewById<TextView>(R.id.tv_update_content)
    private val tvVersion = view.findViewById<TextView>(R.id.tvVersion)

    init {
        setView(mVersionUpdateBean)
    }


    private fun setView(bean: VersionUpdateBean) {
        btnUpdate.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        // On a forced upgrade the close icon is GONE, so onClick can only be reached through the
        // update button.
        ivClose.visibility = if (bean.isForcedUpgrade()) View.GONE else View.VISIBLE
        // Lets a long remark scroll inside its TextView instead of being cut off.
        tvUpdateContent.movementMethod = ScrollingMovementMethod.getInstance()
        tvUpdateContent.text = bean.remark
        // A version of "2.1.0" is shown as "V2.1.0".
        tvVersion.text = "V${bean.version}"

    }

    /**
     * Lateinit, so reading it before setIDialogClickListener runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogClickListener: IDialogClickListener

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnUpdate -> {
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closed.
                dialog.dismiss()
                dialogClickListener.onUpdateClick(mVersionBean)
            }
            R.id.iv_close -> {
                dialog.dismiss()
            }
        }
    }

    /**
     * 设置监听
     */
    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface IDialogClickListener {

        /**
         * 立即更新
         */
        fun onUpdateClick(bean: VersionUpdateBean)


    }
}
