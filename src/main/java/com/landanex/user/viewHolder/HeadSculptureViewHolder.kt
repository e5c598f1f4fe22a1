/*
 * Wires the photo, album and cancel buttons of a dialog view to one click handler that closes the
 * dialog and then reports the choice to a listener. The listener must be set through
 * setIDialogClickListener before any button is pressed, because the field is lateinit and reading
 * it unset throws.
 */
package com.landanex.user.viewHolder

import android.view.View
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.user.R

class HeadSculptureViewHolder(
    private val dialog: IDialog,
    view: View
) : View.OnClickListener {
    //拍摄图片
    private val btnPhotograph: ButtonView = view.findViewById(R.id.btn_photograph)

    //相册
    private val btnAlbum: ButtonView = view.findViewById(R.id.btn_album)

    //取消
    private val btnCancel: ButtonView = view.findViewById(R.id.btn_callOff)
    private lateinit var dialogClickListener: IDialogClickListener

    init {
        setView()
    }

    private fun setView() {
        btnPhotograph.setOnClickListener(this)
        btnAlbum.setOnClickListener(this)
        btnCancel.setOnClickListener(this)

    }

    /**
     * Dismisses first so the dialog is gone before the callback runs; ids other than the three
     * buttons are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_photograph -> {
                dialog.dismiss()
                dialogClickListener.onPhotographClick()
            }
            R.id.btn_album -> {
                dialog.dismiss()
                dialogClickListener.onAlbumClick()
            }
            R.id.btn_callOff -> {
                dialog.dismiss()
                dialogClickListener.onCancelClick()
            }
        }
    }

    //事件回调的方法
    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

    interface IDialogClickListener {
        //拍摄图片
        fun onPhotographClick()

        //本地相册
        fun onAlbumClick()

        //取消
        fun onCancelClick()
    }
}
