/*
 * Binds a log upload dialog view: the title comes from a DialogInfoBean, and the progress text and
 * bar are handed once to a caller-supplied callback, which owns all later progress updates.
 */
package com.landanex.user.viewHolder

import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.bean.DialogInfoBean
import com.landanex.user.R

//日志上传dialog
class LogUploadViewHolder(
    private val dialog: IDialog,
    view: View,
    mDialogInfoBean: DialogInfoBean,
    refreshProgress: (iDialog: IDialog, tv: TextView, pro: ProgressBar) -> Unit
) :
    View.OnClickListener {

    //粗体大标题，如：日志上传
    private val title: TextView = view.findViewById(R.id.tvTitle)

    //日志上传进度
    private val tips: TextView = view.findViewById(R.id.tvProgress)

    private val progressBar: ProgressBar = view.findViewById(R.id.progressBar)

    init {
        setView(mDialogInfoBean)
        // Runs after setView, so the title is already set when the callback starts.
        refreshProgress(dialog, tips, progressBar)
    }


    /**
     * A null or empty titleStr hides the title row.
     */
    private fun setView(bean: DialogInfoBean) {
        //设置标题
        if (!TextUtils.isEmpty(bean.titleStr)) {
            title.visibility = View.VISIBLE
            title.text = bean.titleStr
        } else {
            title.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
    }
}
