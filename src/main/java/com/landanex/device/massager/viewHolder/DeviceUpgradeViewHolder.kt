/*
 * Fills a device-upgrade dialog's title, description and progress text from a DialogInfoBean,
 * hides each text view whose value is empty, and applies the bean's gravity to the description. It
 * then passes the dialog, the description view, the progress text view and the progress bar to the
 * caller-supplied refreshProgress function. That function is the only route by which progress
 * updates reach these views, since the holder keeps no progress state of its own.
 */
package com.landanex.device.massager.viewHolder

import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.device.R

/**
 * fileName：DeviceUpgradeViewHolder
 *
 * @description：设备升级弹框
 */
class DeviceUpgradeViewHolder(
    private val dialog: IDialog,
    view: View,
    mDialogInfoBean: DialogInfoBean,
    refreshProgress: (IDialog, TextView, TextView, ProgressBar) -> Unit
) : View.OnClickListener {
    private var title: TextView
    private var bodys: TextView
    private var tips: TextView
    private val progressBar: ProgressBar


    init {
        title = view.findViewById(R.id.tvTitle)
        bodys = view.findViewById(R.id.tvDesc)
        tips = view.findViewById(R.id.tvProgress)
        progressBar = view.findViewById(R.id.progressBar)
        setView(mDialogInfoBean)
        // Runs after setView, so the caller starts from the bean's texts and visibility and may
        // overwrite them.
        refreshProgress(dialog, bodys, tips, progressBar)
    }

    private fun setView(bean: DialogInfoBean) {
        if (!TextUtils.isEmpty(bean.titleStr)) {
            title.visibility = View.VISIBLE
            title.text = bean.titleStr
        } else {
            title.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(bean.tips)) {
            tips.visibility = View.VISIBLE
            tips.text = bean.tips
        } else {
            tips.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(bean.content)) {
            bodys.visibility = View.VISIBLE
            bodys.text = bean.content
        } else {
            bodys.visibility = View.GONE
        }
        // Gravity is applied even when the description is hidden, so it is already in place if
        // refreshProgress later shows and fills that view.
        bodys.gravity = bean.bodysGravity
    }
    override fun onClick(v: View) {

    }


}
