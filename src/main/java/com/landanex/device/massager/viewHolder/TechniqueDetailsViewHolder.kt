/*
 * Fills a technique details dialog from a TechniqueInfoBean and handles its two clicks: the close
 * icon dismisses the dialog, and the confirm button is passed on to an IDialogClickListener.
 * During construction, the caller's refreshProgress callback first receives the dialog, the
 * progress row, its two texts, the progress bar, the confirm button and the close icon, so install
 * progress can be driven from outside. Listeners and bean fields are set only after that callback
 * returns.
 */
package com.landanex.device.massager.viewHolder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.device.R
import com.landanex.device.massager.bean.TechniqueInfoBean

/**
 * description: 方案详情弹窗
 */
class TechniqueDetailsViewHolder(
    private val dialog: IDialog,
    view: View,
    private val data: TechniqueInfoBean,
    refreshProgress: (
        IDialog,
        LinearLayout,
        TextView,
        TextView,
        ProgressBar,
        Button,
        ImageView
    ) -> Unit
) : View.OnClickListener {

    /**
     * Finds the same close icon as ivBack, so both names refer to one view.
     */
    private val btnCancel: ImageView = view.findViewById(R.id.iv_right)
    private val ivPhoto: ImageView = view.findViewById(R.id.iv_photo)//方案图片
    private val tvName: TextView = view.findViewById(R.id.tv_name)
    private val tvDesc: TextView = view.findViewById(R.id.tv_desc)//方案介绍
    private val tvDownloadCount: TextView = view.findViewById(R.id.tv_download_count)//下载次数
    private val tvTime: TextView = view.findViewById(R.id.tv_time)//日期
    private val btConfirm: Button = view.findViewById(R.id.bt_confirm)//安装

    private val llUpgrade: LinearLayout = view.findViewById(R.id.llUpgrade)//进度
    private val tvUpgradeContent: TextView = view.findViewById(R.id.tvUpgradeContent)//进度文字描述
    private val tvProgress: TextView = view.findViewById(R.id.tvProgress)//进度描述
    private val pbUpgrade: ProgressBar = view.findViewById(R.id.pbUpgrade)//进度条
    /**
     * Handed to refreshProgress in init; taps on it are handled through the listener set on
     * btnCancel.
     */
    private val ivBack: ImageView = view.findViewById(R.id.iv_right)//关闭弹窗

    /**
     * Set only through setIDialogClickListener; a confirm tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogClickListener: IDialogClickListener

    interface IDialogClickListener {
        fun onPositiveButtonClick()
    }

    init {
        // Runs before initListener, so any click listener this callback sets on btConfirm or
        // ivBack is replaced when initListener makes this holder their listener.
        refreshProgress(
            dialog,
            llUpgrade,
            tvUpgradeContent,
            tvProgress,
            pbUpgrade,
            btConfirm,
            ivBack
        )
        initListener()
        setView()
    }

    private fun initListener() {
        btnCancel.setOnClickListener(this)
        btConfirm.setOnClickListener(this)
    }

    ////设置数据
    private fun setView() {
        tvName.text = this.data.name
        tvDesc.text = this.data.remark
        // addTime is shown as year, month and day only, separated by slashes.
        tvTime.text = DateUtils.formatTime(this.data.addTime, "yyyy/MM/dd")
        tvDownloadCount.text = this.data.downloadCount.toString()

        ImageLoadUtils.loadImage(dialog.context,ivPhoto,data.coverPic)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_right -> {
                dialog.dismiss()
            }
            R.id.bt_confirm -> {
                dialogClickListener.onPositiveButtonClick()
            }
        }
    }

    fun setIDialogClickListener(dialogClickListener: IDialogClickListener) {
        this.dialogClickListener = dialogClickListener
    }

}
