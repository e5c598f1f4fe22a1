/*
 * Fills a technique detail view shown in a dialog, and does all of its binding in the constructor.
 * The constructor first finds the views and hands the upgrade and progress views to the caller's
 * refreshProgress callback. It then attaches click handling and shows the name, remark and cover
 * image from the TechniqueBean. The close icon dismisses the dialog. The confirm button forwards
 * to an IDialogClickListener. That listener must be set through setIDialogClickListener before
 * confirm is tapped, otherwise reading the lateinit field throws.
 */
package com.landanex.device.massager.devices.newTechniqueMall.viewHolder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.device.R
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager

class LocalTechniqueDetailsViewHolder(
    private val dialog: IDialog,
    view: View,
    private val data: TechniqueBean,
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

    private val btnCancel: ImageView
    private val ivPhoto: ImageView
    private val tvName: TextView
    private val tvDesc: TextView
    private val tvDownloadCount: TextView
    private val tvTime: TextView
    private val btConfirm: Button

    private val llUpgrade:LinearLayout
    private val tvUpgradeContent:TextView
    private val tvProgress:TextView
    private val pbUpgrade:ProgressBar
    private val ivBack:ImageView

    /**
     * Stays uninitialized until setIDialogClickListener is called. A confirm tap before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogClickListener: IDialogClickListener

    init {
        btnCancel = view.findViewById(R.id.iv_right)
        ivPhoto = view.findViewById(R.id.iv_photo)
        tvName = view.findViewById(R.id.tv_name)
        tvDesc = view.findViewById(R.id.tv_desc)
        tvDownloadCount = view.findViewById(R.id.tv_download_count)
        tvTime = view.findViewById(R.id.tv_time)
        btConfirm = view.findViewById(R.id.bt_confirm)
        llUpgrade = view.findViewById(R.id.llUpgrade)
        tvUpgradeContent = view.findViewById(R.id.tvUpgradeContent)
        tvProgress = view.findViewById(R.id.tvProgress)
        pbUpgrade = view.findViewById(R.id.pbUpgrade)
        // Uses the same id as btnCancel, so both fields refer to the same close icon.
        ivBack = view.findViewById(R.id.iv_right)

        // Runs before initListener, so initListener replaces any click listener the callback sets
        // on btConfirm or ivBack.
        refreshProgress(dialog,llUpgrade,tvUpgradeContent,tvProgress,pbUpgrade,btConfirm,ivBack)

        initListener()
        setView()
    }

    private fun initListener() {
        btnCancel.setOnClickListener(this)
        btConfirm.setOnClickListener(this)
    }

    private fun setView() {
        tvName.text = data.name

        tvDesc.text = data.remark

        if (data.coverPic!!.startsWith("http") || data.coverPic!!.startsWith("https")) {
            ImageLoadUtils.loadImage(dialog.context, ivPhoto, data.coverPic)
        } else {
            val imagePath = TechniqueManager.getInstance()
                .getImagePath(data.coverPic, ".png")
            ivPhoto.setImageBitmap(ResourceUtils.getAssetsBitmap(imagePath))
        }
    }

    /**
     * Taps on views with any other id are ignored.
     */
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

    fun setIDialogClickListener(dialogClickListener: IDialogClickListener){
        this.dialogClickListener = dialogClickListener
    }

    interface IDialogClickListener{
        fun onPositiveButtonClick()
    }
}
