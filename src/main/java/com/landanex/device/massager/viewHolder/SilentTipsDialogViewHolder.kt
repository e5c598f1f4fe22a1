/*
 * Fills a dialog with one function's name and normal picture, and closes it when the left icon is
 * tapped. init registers the click handler first, then binds the bean data, loading the image with
 * the dialog's context. Closing dismisses the dialog and then calls onCloseClick on the optional
 * listener. That listener may be set or cleared at any time and is skipped when null.
 */
package com.landanex.device.massager.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean

/**
 * 设备 功能模式 布局
 */
class SilentTipsDialogViewHolder(private val bean :DeviceFunctionBean,private val dialog: IDialog, view: View) : View.OnClickListener {

    private val ivLeft: ImageView = view.findViewById(R.id.iv_left)
    private var tvTips: TextView = view.findViewById(R.id.tv_tips)//提示
    private val ivPhoto:ImageView = view.findViewById(R.id.iv_photo)

    init {
        initListener()
        setView()
    }

    private fun initListener() {
            ivLeft.setOnClickListener(this)
    }

    private fun setView() {
        this.tvTips.text = bean.name
        ImageLoadUtils.loadImage(dialog.context,ivPhoto,bean.normalPic)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_left){
            //关闭弹框
            dialog.dismiss()
            // With no listener set, the tap still dismisses the dialog; only the callback is
            // skipped.
            dialogClickListener?.onCloseClick()
        }
    }

    /**
     * setIDialogClickListener 辅助弹框
     */
    private var dialogClickListener: IDialogClickListener ?= null
    fun setIDialogClickListener(dialogClickListener: IDialogClickListener?){
        this.dialogClickListener = dialogClickListener
    }
    interface IDialogClickListener{
        fun onCloseClick() // icon点击
    }
}
