/*
 * A base view model that registers itself with the shared BleExDeviceController for Bluetooth
 * status and connection callbacks, keeps the bound device's connect state in DeviceHelper and
 * posts each connect, failure and disconnect to LiveData on the main thread. onCreate starts a
 * background HandlerThread whose handler, on MSG_BLE_AUTO_CONNECT, calls connect for each bound
 * ex-device not yet connected. onStart queues that message one second out. Subclasses supply
 * connect and startBusiness. onConnectSuccess runs startBusiness before posting the LiveData.
 * onDestroy unregisters, drops queued messages and quits the thread.
 */
package com.landanex.device.exdevice.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.selvobex.skg.exdevice.BleExDeviceController
import com.landanex.business.utils.ExDeviceUtils
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.device.exdevice.bloodPressure.AoJiActivity
import com.landanex.device.exdevice.bloodSugar.WeiCeActivity
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.massager.devices.DeviceHelper
import listener.BleConnectStatusListener
import listener.BleStatusChangeListener
import java.util.concurrent.TimeUnit

open class BaseExDeviceViewModel : BaseViewModel(), BleConnectStatusListener,
    BleStatusChangeListener {
    //连接成功
    val connectResultSuccess by lazy {
        MutableLiveData<BleDevice>()
    }

    //连接失败
    val connectResultFail by lazy {
        // The exception half may be null, as the controller hands it over.
        MutableLiveData<Pair<BleDevice, BleException?>>()
    }

    //断开连接成功
    val disconnectResult by lazy {
        MutableLiveData<BleDevice>()
    }

    var userDeviceBean: UserDeviceBean? = null

    /**
     * Shared singleton; this view model only receives its callbacks between onCreate and
     * onDestroy.
     */
    protected var mBleExDeviceController: BleExDeviceController = BleExDeviceController.getInstance()

    /**
     * The one message code that autoConnectDevice sends, handleMessage acts on and
     * stopBleAutoConnect removes.
     */
    val MSG_BLE_AUTO_CONNECT = 10001
    /**
     * Null until onCreate, so the ?. calls in stopBleAutoConnect and autoConnectDevice do nothing
     * before then.
     */
    var mHandler: Handler? = null
    var mThread: HandlerThread? = null


    private fun initBluetooth() {
        mBleExDeviceController.registerBleStatusChangeListener(this)
        mBleExDeviceController.registerBleConnectStatusListener(this)
    }

    /** ble 状态监听 */
    override fun onBluetoothOpen() {
    }

    override fun onBluetoothClose() {
    }


    open fun startBusiness(bleDevice: BleDevice) {

    }


    /**
     * Removes only queued auto-connect messages; one already inside handleMessage still runs to
     * the end.
     */
    fun stopBleAutoConnect() {
        mHandler?.apply {
            if (this.hasMessages(MSG_BLE_AUTO_CONNECT)) {
                this.removeMessages(MSG_BLE_AUTO_CONNECT)
            }
        }
    }

    /**
     * Does nothing here, so auto-connect has no effect unless a subclass overrides this.
     */
    open fun connect(userDevice: UserDeviceBean) {

    }

    /**
     * A null name, or any name other than the two checked, gives null.
     */
    fun getJumpIntent(context: Context, bluetoothName: String?): Intent? {
        return if (bluetoothName.equals("SKG_BK3805")) {
            Intent(context, WeiCeActivity::class.java)
        } else if (bluetoothName.equals("SKG_AOJ-30B")) {
            Intent(context, AoJiActivity::class.java)
        } else {
            null
        }
    }

    /**
     * A MAC with no bound device skips the state update but still posts the failure.
     */
    override fun onConnectFail(bleDevice: BleDevice, exception: BleException?) {
        var deviceBean = DeviceHelper.getBoundDevice(bleDevice.mac)
        if (deviceBean != null) {
            deviceBean.connectState = WearConstants.ConnectState.DISCONNECT
            DeviceHelper.removeConnectedDevice(deviceBean.deviceMac)
        }
        ThreadUtils.runOnUiThread {
            connectResultFail.value = Pair(bleDevice, exception)
        }
    }

    override fun onConnectSuccess(bleDevice: BleDevice) {
        // Runs on the callback's thread, before observers learn of the connection.
        startBusiness(bleDevice)
        ThreadUtils.runOnUiThread {
            connectResultSuccess.value = bleDevice
        }
    }

    override fun onCreate() {
        super.onCreate()
        initBluetooth()
        mThread = HandlerThread("autoConnectThread");
        mThread!!.start();
        val looper: Looper = mThread!!.getLooper();
        // The looper belongs to mThread, so handleMessage and the connect calls it makes run off
        // the main thread.
        mHandler = object : Handler(looper) {
            // 处理异步事件

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_BLE_AUTO_CONNECT) {
                    if (DeviceHelper.getBoundDevices() != null)
                        for (entry in DeviceHelper.getBoundDevices()!!.entries) {
                            val bluetoothName = entry.value.bluetoothName
                            // Bound devices that are not ex-devices, and ex-devices already
                            // connected, are skipped.
                            if (ExDeviceUtils.isExDevice(bluetoothName)) {
                                if (!mBleExDeviceController.isConnected(entry.value.deviceMac)) {
                                    entry.value.isRepeatBound = true
                                    connect(entry.value)
                                }
                            }
                        }
                }
            }
        };
    }

    fun autoConnectDevice(interval: Long) {
        // Nothing is queued when no device is bound. Each call adds one more delayed message, so
        // repeated calls can trigger several passes.
        if (DeviceHelper.getBoundDevices()!!.size > 0) {
            mHandler?.apply {
                this.sendEmptyMessageDelayed(MSG_BLE_AUTO_CONNECT, interval)
            }
        }
    }

    /** 解绑重置 */
    fun unBind(userDevice: UserDeviceBean) {
        // Has the same effect as disconnect here; the bound record itself is not touched.
        mBleExDeviceController.disconnectDevice(userDevice.deviceMac)
    }

    fun disconnect(userDevice: UserDeviceBean) {
        mBleExDeviceController.disconnectDevice(userDevice.deviceMac)
    }

    override fun onStart() {
        super.onStart()
        // Converts to 1000 ms, the delay before the first auto-connect pass.
        autoConnectDevice(TimeUnit.SECONDS.toMillis(1))
    }

    /**
     * isActive is not read; active and passive disconnects are handled alike.
     */
    override fun onDisconnect(bleDevice: BleDevice, isActive: Boolean) {
        var deviceBean = DeviceHelper.getBoundDevice(bleDevice.mac)
        if (deviceBean != null) {
            deviceBean.connectState = WearConstants.ConnectState.DISCONNECT
            DeviceHelper.removeConnectedDevice(deviceBean.deviceMac)

        }
        ThreadUtils.runOnUiThread {
            disconnectResult.value = bleDevice
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mBleExDeviceController.unregisterBleStatusChangeListener(this)
        mBleExDeviceController.unregisterBleConnectStatusListener(this)
        // Queued messages are dropped before the thread quits, so no pass starts after teardown.
        stopBleAutoConnect()
        mThread?.quit()
    }


    /**
     * 更新设备连接状态
     */
    fun updateDisconnect() {
        // Only the state field changes for the two names; the connected list in DeviceHelper is
        // left as it is.
        for (deviceBean in DeviceHelper.getBoundDevices()!!.values) {

            if (deviceBean.bluetoothName.equals("SKG_AOJ-30B") || deviceBean.bluetoothName.equals(
                    "SKG_BK3805"
                )
            ) {
                deviceBean.connectState = WearConstants.ConnectState.DISCONNECT
            }
        }
    }
}
