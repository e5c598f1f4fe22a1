/*
 * Shows a QR code for codeString with its validity text in a dialog view, and lets the user close
 * it, share it or download it. On construction, the time text is set and the QR bitmap is built
 * with HMS ScanUtil once the image view has been laid out. The close, share and download controls
 * are then wired to onClick. Share and download both snapshot the whole QR container and pass it
 * to the IDialogOnShareListener with a type code, so setIDialogClickListener must be called before
 * either control is tapped.
 */
package com.landanex.common.widget.dialog.viewhoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.drawToBitmap

import com.blankj.utilcode.util.ToastUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.landanex.common.R
import com.landanex.common.widget.dialog.IDialog

class ShareMyFriendQrCodeViewHolder(
    val context: Context,
    val dialog: IDialog,
    val codeString: String,
    val timeString: String,
    val view: View,
    private val isCancelableOutSide: Boolean
) :
    View.OnClickListener {
    /**
     * Last QR bitmap built by initData; it stays null until the posted build runs and succeeds.
     */
    private var resultImage: Bitmap? = null

    //二维码的类型可为普通二维码、彩色二维码
    private var type: Int = HmsScanBase.QRCODE_SCAN_TYPE

    //二维码周围边框宽度
    private var margin = 1

    //二维码颜色
    private var color = Color.BLACK

    //二维码背景色
    private var background = Color.WHITE

    private val llCreateQrCode: LinearLayout = view.findViewById(R.id.llCreateQrCode)

    private val tvTip: TextView = view.findViewById(R.id.tvTip)

    private val ivClose: ImageView = view.findViewById(R.id.ivClose)

    private val ivQrCode: ImageView = view.findViewById(R.id.ivQrCode)

    private val tvEffectiveTime: TextView = view.findViewById(R.id.tvEffectiveTime)

    private val llShareWechat: LinearLayout = view.findViewById(R.id.llShareWechat)

    private val llDownload: LinearLayout = view.findViewById(R.id.llDownload)

    private lateinit var dialogOnShareListener: IDialogOnShareListener


    init {
        tvEffectiveTime.text = timeString
        initData()
        initListener()
    }

    private fun initData() {
        try {
            val generateBitmap = HmsBuildBitmapOption.Creator()
                .setBitmapMargin(margin)
                .setBitmapColor(color)
                .setBitmapBackgroundColor(background)
                .create()
            // Building is posted to the image view's queue so it runs after layout; before that,
            // the view's width and height may still be zero and give no usable bitmap size.
            ivQrCode.post {
                //生成二维码
                try {
                    // The bitmap is sized to the image view, so a 600 by 600 pixel view yields a
                    // 600 by 600 pixel code, drawn in black on white with margin 1.
                    resultImage = ScanUtil.buildBitmap(
                        codeString, type,
                        ivQrCode.width, ivQrCode.height, generateBitmap
                    )
                    ivQrCode.setImageBitmap(resultImage)
                } catch (e: WriterException) {
                    ToastUtils.showShort("生成二维码的参数错误")
                }
            }
        } catch (e: WriterException) {
            ToastUtils.showShort("生成二维码的参数错误")
        }

    }

    private fun initListener() {
        ivClose.setOnClickListener(this)
        llShareWechat.setOnClickListener(this)
        llDownload.setOnClickListener(this)
    }

    fun isCancelableOutSide() = isCancelableOutSide
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                dialog.dismiss()
            }
            R.id.llShareWechat -> {
                // The tip is hidden only around the synchronous snapshot, which leaves it out of
                // the shared image; INVISIBLE rather than GONE keeps the container's size
                // unchanged.
                tvTip.visibility = View.INVISIBLE
                val qrCodeBitmap = llCreateQrCode.drawToBitmap()
                // Type 1 is passed for sharing and 2 for download; the listener is lateinit, so
                // reaching here before setIDialogClickListener throws.
                dialogOnShareListener.onShare(1, qrCodeBitmap)
                tvTip.visibility = View.VISIBLE
            }
            R.id.llDownload -> {
                tvTip.visibility = View.INVISIBLE
                val qrCodeBitmap = llCreateQrCode.drawToBitmap()
                dialogOnShareListener.onShare(2, qrCodeBitmap)
                tvTip.visibility = View.VISIBLE
            }
        }
    }

    fun setIDialogClickListener(dialogItemClickListener: IDialogOnShareListener) {
        this.dialogOnShareListener = dialogItemClickListener
    }

    interface IDialogOnShareListener {
        fun onShare(shareType: Int, bitmap: Bitmap?)
    }

}
