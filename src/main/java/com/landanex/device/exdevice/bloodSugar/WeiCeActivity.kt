/*
 * Shows the details of one bound external device taken from mUserDeviceBean, and lets the user
 * unbind it or open its guide page. initView fills the toolbar title, the MAC text and the
 * picture. initListener wires the unbind button and the guide row, and createObserver reacts to
 * the unbind result. Unbinding runs from a confirm dialog to mViewModel.unbindDevice and then to
 * unbindDeviceResult. On success it clears the local binding, drops the BLE link and closes the
 * screen.
 */
package com.landanex.device.exdevice.bloodSugar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.landanex.business.activity.WebActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWeiCeBinding
import com.landanex.device.exdevice.base.BaseExDeviceActivity
import com.landanex.device.exdevice.viewmodel.WeiCeViewModel
import com.landanex.device.massager.devices.DeviceHelper
import weicedata.HistoryRecord

class WeiCeActivity  : BaseExDeviceActivity<WeiCeViewModel,ActivityWeiCeBinding>()  {

    private var pendingUploadList = mutableListOf<HistoryRecord>()
    private var deviceSn = ""

    override fun layoutId(): Int = R.layout.activity_wei_ce


    /**
     * On success, the device is first removed from DeviceHelper's bound devices, then disconnected
     * by MAC, and then the screen finishes. On failure, only the server's error message is shown
     * and the screen stays open. If mUserDeviceBean or its MAC is null, the disconnect is skipped
     * but finish still runs.
     */
    override fun createObserver() {
        mViewModel.unbindDeviceResult.observe(this) { resultState ->
            parseState(resultState, {
                showToast(getString(R.string.exdevice_normal_1))
                DeviceHelper.removeBoundDevice(mUserDeviceBean?.deviceMac)
                mUserDeviceBean?.deviceMac?.let {
                    mBleExDeviceController.disconnectDevice(it)
                }
                finish()

            }, {
                showToast(it.errorMsg)
            })
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
            .navigationBarColor(R.color.color_F4F6F7)
            .statusBarColor(R.color.color_F4F6F7).statusBarDarkFont(true,0.2f).init()

    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<Button>(R.id.btnUnbind), findViewById<RelativeLayout>(R.id.rlGuide)) {
            when (it.id) {
                R.id.btnUnbind -> {
                    DialogUtils.showDialogTip(this, getString(R.string.exdevice_normal_3),
                        rightListener = object :
                            DefaultDialogTipViewHoder.IDialogClickListener{
                            override fun onClick(content: String, dialog: IDialog) {
                                // Runs only from the dialog's right button. With no pkId, no
                                // request is sent, so no result arrives and the screen stays as it
                                // is.
                                mUserDeviceBean?.pkId?.let { mViewModel.unbindDevice(it) }
                            }
                        })
                }
                R.id.rlGuide -> {
                    val appGwmGuideH5 = ParamsUtils.get().appGlucometerGuideH5
                    // With an empty guide URL, the toast is shown instead of launching
                    // WebActivity. Any other value is passed on as the h5Url extra.
                    if (appGwmGuideH5 != ""){
                        startActivity(
                            Intent(this, WebActivity::class.java).putExtras(
                                "h5Url" to appGwmGuideH5,
                            )
                        )
                    }else{
                        showToast(getString(R.string.exdevice_normal_12))
                    }
                }
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The title is the device name followed by its class with no separator, so name "X" and
        // class "Y" give "XY". A null part becomes empty.
        setToolbar(CustomToolBarBean(titleBackgroundColor =  R.color.color_F4F6F7,
            isNeedBackImg = true,
            titleResource = (mUserDeviceBean?.deviceName ?: "") + (mUserDeviceBean?.deviceClass ?: "")))

        Log.i("dev", "initView: mUserDeviceBean? = $mUserDeviceBean?")
        findViewById<TextView>(R.id.tvMac).setText(mUserDeviceBean?.deviceMac)
        Glide.with(this)
            .load(mUserDeviceBean?.pic)
            .into(findViewById<ImageView>(R.id.imageView))

        super.initView(savedInstanceState)
    }

}
