/*
 * Screen for one bound AoJi blood-pressure device, driven by the inherited mUserDeviceBean,
 * bleMac, mViewModel and mBleExDeviceController. initView fills the toolbar, MAC label and picture
 * from the bean. initListener wires the unbind and guide actions plus a row of buttons, each of
 * which sends one AoJiCommander command to bleMac. Unbinding goes through a confirmation dialog to
 * mViewModel.unbindDevice. The unbindDeviceResult observer in createObserver then clears the
 * device locally and closes the screen.
 */
package com.landanex.device.exdevice.bloodPressure

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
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
import com.landanex.device.databinding.ActivityAoJiBinding
import com.landanex.device.exdevice.base.BaseExDeviceActivity
import com.landanex.device.exdevice.viewmodel.AoJiViewModel
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.exdevice.protocol.aoji.AoJiCommander

/**
 * The two type arguments tie this screen to AoJiViewModel and the generated binding for
 * activity_ao_ji.
 */
class AoJiActivity : BaseExDeviceActivity<AoJiViewModel, ActivityAoJiBinding>() {

    override fun layoutId(): Int = R.layout.activity_ao_ji

    private var curRole: Byte = -1 //当前测量角色

    /**
     * The toolbar is padded below the status bar, both system bars share the page background
     * colour, and status-bar icons are drawn dark.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
            .navigationBarColor(R.color.color_F4F6F7)
            .statusBarColor(R.color.color_F4F6F7)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun initListener() {
        // The command buttons get their handlers first, before the unbind and guide handlers
        // below.
        methodTest()
        // setOnclickNoRepeat gives both views one shared handler, which branches on the clicked
        // view's id.
        setOnclickNoRepeat(
            findViewById<Button>(R.id.btnUnbind),
            findViewById<RelativeLayout>(R.id.rlGuide)
        ) {
            when (it.id) {
               R.id.btnUnbind->{
                   // Unbinding needs confirmation; only the right-hand button's listener does
                   // anything.
                   DialogUtils.showDialogTip(
                       this,
                       getString(R.string.exdevice_normal_3),
                       rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                           override fun onClick(content: String, dialog: IDialog) {
                               // With no device bean loaded, confirming has no effect.
                               mUserDeviceBean?.let { item ->
                                   mViewModel.unbindDevice(item.pkId)
                               }
                           }
                       }
                   )
               }

                R.id.rlGuide->{
                    val h5Url = ParamsUtils.get().appBmpGuideH5
                    // An empty configured URL means no guide is available, so a toast is shown
                    // instead of opening the page.
                    if (h5Url != "") {
                        // WebActivity reads the address from the "h5Url" extra.
                        startActivity(Intent(this, WebActivity::class.java).putExtras(
                            "h5Url" to h5Url
                        ))
                    } else {
                        showToast(getString(R.string.exdevice_normal_12))
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        setToolbar(
            CustomToolBarBean(
                titleBackgroundColor = R.color.color_F4F6F7,
                isNeedBackImg = true,
                titleResource = (mUserDeviceBean?.deviceName ?: "") + (mUserDeviceBean?.deviceClass ?: "")
            )
        )
        // The title width is capped at the device name's length in ems, for example 2 for "BP", or
        // at 10 when there is no name.
        findViewById<TextView>(R.id.tv_title).maxEms=mUserDeviceBean?.deviceName?.length?:10
        "initView: mUserDeviceBean? = ${mUserDeviceBean}?"

        // Shows nothing when there is no bean, because the text is set to null.
        findViewById<TextView>(R.id.tvMac).text = mUserDeviceBean?.deviceMac
        Glide.with(this).load(mUserDeviceBean?.pic).into(findViewById<ImageView>(R.id.imageView))
        // The base initView runs only after this screen's views have been filled.
        super.initView(savedInstanceState)

    }

    override fun createObserver() {
        mViewModel.saveBloodPressureResult.observe(this) {
            parseState(it, {

            }, {

            })
        }

        // parseState routes the unbind result to the first lambda on success and to the second
        // lambda with the error otherwise.
        mViewModel.unbindDeviceResult.observe(this) {
            parseState(it, {
                showToast(getString(R.string.exdevice_normal_1))
                // The local bound-device record is removed before the BLE link is dropped, and the
                // screen closes last.
                DeviceHelper.removeBoundDevice(mUserDeviceBean?.deviceMac)
                // With a null MAC the disconnect step is skipped, but the screen still finishes.
                mUserDeviceBean?.deviceMac?.let { mac -> mBleExDeviceController.disconnectDevice(mac) }
                finish()
            }, {
                // On failure the screen stays open so the user can retry.
                showToast(it.errorMsg)
            })
        }
    }

    // Test buttons that send single protocol commands to the device
    private fun methodTest() {
        // Every command below is sent to the inherited bleMac, with true as its last flag. Its
        // callback receives a success flag and a result object.
        setOnclickNoRepeat(
            findViewById<Button>(R.id.btnShakeHands),
            findViewById<Button>(R.id.btnSetTime),
            findViewById<Button>(R.id.btnGetSn),
            findViewById<Button>(R.id.btnStartMeasure),
            findViewById<Button>(R.id.btnStopMeasure),
            findViewById<Button>(R.id.btnGetDeviceInfo),
            findViewById<Button>(R.id.btnDeleteAllRecord),
            findViewById<Button>(R.id.btnGetAllRecord),
        ) {
            when (it.id) {
                R.id.btnShakeHands -> {
                    // AoJiCommander.getResult and getErrorMessage both read the callback's result
                    // object.
                    AoJiCommander.getInstance().shakeHands({ success, o ->
                        if (!success) {
                            if (!AoJiCommander.getResult(o)) {
                                "onResult: 握手失败 ${AoJiCommander.getErrorMessage(o)}"
                            }
                        }
                    }, true, bleMac)
                }

                R.id.btnSetTime -> {
                    AoJiCommander.getInstance().setTime({ success, o ->
                        if (!success) {
                            if (AoJiCommander.getResult(o)) {
                                "onResult: 设置时间成功 $o"
                            } else {
                                "onResult: 设置时间失败 ${AoJiCommander.getErrorMessage(o)}"
                            }
                        }
                    }, true, bleMac)
                }

                R.id.btnGetSn -> {
                    AoJiCommander.getInstance().getSn({ success, o ->
                        if (!success) {
                            "onResult: sn = $o"
                        }
                    }, true, bleMac)
                }

                R.id.btnStartMeasure -> {
                    AoJiCommander.getInstance().startMeasure({ success, o ->
                        if (!success) {
                            if (AoJiCommander.getResult(o)) {
                                "onResult: 启动测量成功 $o"
                            } else {
                                "onResult: 启动测量失败 ${AoJiCommander.getErrorMessage(o)}"
                            }
                        }
                    }, true, bleMac)
                }

                R.id.btnStopMeasure -> {
                    AoJiCommander.getInstance().stopMeasure({ success, o ->
                        if (!success) {
                            if (AoJiCommander.getResult(o)) {
                                "onResult: 终止测量成功 $o"
                            } else {
                                "onResult: 终止测量失败 ${AoJiCommander.getErrorMessage(o)}"
                            }
                        }
                    }, true, bleMac)
                }

                R.id.btnGetDeviceInfo -> {
                    AoJiCommander.getInstance().getDeviceInfo({ success, o ->
                        if (!success) {
                            // The device info is logged under the "dev" tag only when a result
                            // object came back.
                            o?.run {
                                Log.i("dev", "onResult: 获取设备信息成功 $o")
                            }
                        }
                    }, true, bleMac)
                }

                R.id.btnGetAllRecord -> {
                    // getAllRecord is called with 1 as its first argument.
                    AoJiCommander.getInstance().getAllRecord(
                        1,
                        { success, o ->
                            if (!success) {
                                if (o == true) {
                                }
                            }
                        },
                        true, bleMac
                    )
                }
                R.id.btnDeleteAllRecord -> {
                    // deleteAllRecord is called with -1 as its first argument.
                    AoJiCommander.getInstance().deleteAllRecord(-1, { success, o ->
                        if (!success) {
                            if (o == true) {

                            }
                        }
                    }, true, bleMac)
                }
            }
        }
    }

}
