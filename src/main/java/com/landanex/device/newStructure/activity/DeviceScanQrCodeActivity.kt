/*
 * Scans a QR code, passes recognized values to QrCodeUtils for parsing, and reports failures as
 * toasts. When QrCodeUtils calls back with a pairing target through the listener registered in
 * initListener, the screen may show a precautions dialog before it routes to watch pairing. A flag
 * keeps repeated callbacks from opening more than one dialog. gotoS7Pairing clears that flag, sets
 * an OK result and finishes.
 */
package com.landanex.device.newStructure.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.huawei.hms.ml.scan.HmsScanBase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.activity.BaseScanActivity
import com.landanex.business.enums.EnterWatchPairingType
import com.landanex.business.utils.QrCodeUtils
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.NeckMassagerBean
import com.landanex.common.bean.QrCodeInfoBean
import com.landanex.common.constants.Constants
import com.landanex.common.utils.BluetoothConfigsInfoListUtil
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.PrecautionsViewHoder

class DeviceScanQrCodeActivity : BaseScanActivity<BaseViewModel>() {

    /**
     * Set while a dialog or pairing is under way. Cancelling the dialog or reaching gotoS7Pairing
     * resets it, so a later scan can start the flow again.
     */
    private var isShowPrecautionsDialogTip = false  //弹框提示框

    /**
     * 显示注意事项弹框
     */
    private fun showPrecautionsDialog(bean: QrCodeInfoBean) {
        if (!isShowPrecautionsDialogTip) {
            isShowPrecautionsDialogTip = true
            // Looks up the device config by a fixed model name and the scanned device type as
            // text. A null config or an empty tipsUrl skips the dialog and goes straight to
            // pairing.
            val info: NeckMassagerBean? = BluetoothConfigsInfoListUtil.getBluetoothConfigsInfo(
                "SKG WATCH S7",
                bean.deviceType.toString()
            )
            if (info != null && StringUtils.isNotEmpty(info.tipsUrl)) {
                CustomDialogUtils.showPrecautionsDialogView(
                    this, info.tipsUrl,
                    object : PrecautionsViewHoder.IDialogClickListener {
                        override fun onCancelClick() {
                            // Cancelling only clears the flag and leaves the scanner open for
                            // another code.
                            isShowPrecautionsDialogTip = false
                        }

                        override fun onDefineClick() {
                            // Confirming proceeds to pairing, which also clears the flag.
                            gotoS7Pairing(bean)
                        }
                    })
            } else {
                gotoS7Pairing(bean)
            }
        }
    }


    override fun initListener() {
        super.initListener()
        // QrCodeUtils reports parsed pairing targets through this listener, and each report enters
        // the guarded dialog flow.
        QrCodeUtils.setIQrCodeListener(object : QrCodeUtils.IQrCodeListener {

            override fun gotoS7Pairing(bean: QrCodeInfoBean) {
                showPrecautionsDialog(bean)
            }

        })
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The back and info icons are shown, the photo and floodlight buttons are hidden, and the
        // scan tip is underlined.
        setLeftBtnResources(R.drawable.btn_back_white)
        setRightBtnResources(R.drawable.ic_info_white_40)
        setRightBtnVisibility(true)

        setScanTipUnderline(true)
        setScanTip(getString(R.string.d_search_26))
        setPhotoBtnVisibility(false)
        setFloodlightBtnVisibility(false)

    }

    private fun gotoS7Pairing(bean: QrCodeInfoBean) {
        isShowPrecautionsDialogTip = false
        RouteUtil.toWatchConnectionPairingPage(
            EnterWatchPairingType.ENTER_TYPE_QR_CODE.type,
            bean
        )
        // The result is set before finish() so the calling screen receives the key_is_close_window
        // extra as true.
        setResult(Activity.RESULT_OK, Intent().putExtra(
            "key_is_close_window",true))

        finish()
    }


    /**
     * A null scan result makes the let return null, so the elvis shows the qr_code_1 toast.
     */
    override fun onScanResult(result: HmsScanBase?) {
        (result?.let {
            it.originalValue.run {
                // Values that QrCodeUtils does not accept, or that its analysis rejects by
                // returning false, both show the qr_code_2 toast.
                if (QrCodeUtils.isSkgUrl(this)) {
                    val qrCodeAnalysis = QrCodeUtils.qrCodeAnalysis(this)
                    if (!qrCodeAnalysis) {
                        showToast(getString(R.string.qr_code_2))
                    }
                } else {
                    showToast(getString(R.string.qr_code_2))
                }
            }
        }) ?: showToast(getString(R.string.qr_code_1))
    }

    override fun onScanTipClick() {
        // Posts 0 to subscribers of the SELECT_DEVICE_SEARCH_TAB_MENU event and then closes the
        // scanner.
        LiveEventBus.get<Int>(Constants.SELECT_DEVICE_SEARCH_TAB_MENU)
            .post(0)
        finish()
    }

    /**
     * 顶部导航菜单右侧按钮点击事件
     */
    override fun onRightClick() {

    }


}
