/*
 * Base screen for one external Bluetooth device: it reads a MAC from the intent extras, looks up
 * the matching user device, and subscribes to connection events for that MAC through a shared
 * controller. Registration happens in initView and unregistration in onDestroy, both with the same
 * bleMac, so the listener lives as long as the screen. A disconnect shows a one-button tip dialog,
 * and tapping it finishes the activity. Subclasses must call super in initIntentData and initView.
 */
package com.landanex.device.exdevice.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.selvobex.skg.exdevice.BleExDeviceController
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.exdevice.R
import listener.BleStatusChangeListener

abstract class BaseExDeviceActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    TopBarBaseActivity<VM, DB>(), BleStatusChangeListener {

    /**
     * Read from the "key_bluetooth_mac" extra, falling back to the default, and used as the key
     * for lookup, registration and unregistration alike.
     */
    protected var bleMac by extraAct("key_bluetooth_mac", "")

    var mUserDeviceBean: UserDeviceBean? = null
        protected set

    /**
     * Created lazily, so the controller instance is first fetched when initView registers the
     * listener.
     */
    val mBleExDeviceController by lazy {
        BleExDeviceController.getInstance()
    }

    @CallSuper
    override fun initIntentData() {
        super.initIntentData()
        // Runs after super so bleMac is available; stays null when no connected device is
        // returned.
        mUserDeviceBean = DeviceHelper.getConnectDevice(bleMac)
    }

    @CallSuper
    override fun initView(savedInstanceState: Bundle?) {
        //注册蓝牙连接/断开事件监听
        initBluetooth()
    }

    //蓝牙连接状态监听 ----------------------------------------------

    /**
     * 注册蓝牙监听
     */
    private fun initBluetooth() {
        mBleExDeviceController.registerDeviceListener(this, bleMac)
    }

    override fun onConnectFail(bleDevice: BleDevice, exception: BleException?) {
        "onConnectFail: ${bleDevice.name} - ${bleDevice.mac}"
    }

    override fun onConnectSuccess(bleDevice: BleDevice) {
        "onConnectSuccess: ${bleDevice.name} - ${bleDevice.mac}"
    }

    override fun onDisconnect(bleDevice: BleDevice, isActiveDisconnect: Boolean) {
        "onDisconnect: ${bleDevice.name} - ${bleDevice.mac}"
        // Runs for both active and passive disconnects, since isActiveDisconnect is not checked.
        disconnectHanding()
    }

    /**
     * 蓝牙断开连接处理：弹窗提示，点击后关闭页面
     */
    private fun disconnectHanding() {
        DialogUtils.showDialogTip(
            context = this,
            title = getString(R.string.exdevice_normal_4),
            textColor = R.color.color_575E66,
            leftBtnStr = getString(R.string.exdevice_normal_6),
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    finish()
                }
            }
        )
    }

    //蓝牙连接状态监听 ----------------------------------------------

    override fun onDestroy() {
        // Uses the same bleMac as registration so the listener is removed from that device.
        super.onDestroy()
        //注销蓝牙连接状态监听
        mBleExDeviceController.unregisterDeviceListener(this, bleMac)
    }
}
