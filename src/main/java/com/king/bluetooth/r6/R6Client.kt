/*
 * Keeps one shared client that starts the BLE SDK, binds its BleService and routes what the SDK
 * reports. initR6Sdk runs its steps in order: SDK init, service bind, protocol type 4 selection,
 * then listener registration. When the bind completes, mServiceConnection stores the service and
 * its IBle and restores the cached wristband. Data of protocol types 4 and 5 goes to the protobuf
 * parser, and connect changes become device events.
 */
package com.king.bluetooth.r6

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.king.bluetooth.r6.parse.ProtoBufDataParsePersenter
import com.king.bluetooth.r6.utils.R6BluetoothUtil
import com.king.bluetooth.r6.utils.R6CacheUtil
import com.king.bluetooth.r6.utils.R6DeviceEventUtil
import com.landanex.common.base.appContext
import com.landanex.common.utils.StringUtils
import com.melsavia.blemidautumn.bean.WristBand
import com.melsavia.blemidautumn.bluetooth.IBle
import com.melsavia.blemidautumn.bluetooth.IDataReceiveHandler
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK
import com.melsavia.blemidautumn.bluetooth.impl.AbsBle
import com.melsavia.blemidautumn.bluetooth.impl.BleService

/**
 * @describe : R6 客户端
 */
class R6Client private constructor() {


    /**
     * Creates the single instance lazily: the getter builds it on first read, and get() reads it
     * under the companion's lock, so only one is ever made.
     */
    companion object {
        private var instance: R6Client? = null
            get() {
                if (field == null) {
                    field = R6Client()
                }
                return field
            }

        @Synchronized
        fun get(): R6Client {
            return instance!!
        }
    }

    /**
     * Set only from the bound service in onServiceConnected, and null before that.
     */
    private var mBle: IBle? = null
    private var mService: BleService? = null
    private val TAG = R6Client::class.java.simpleName


    /**
     * 返回当前 SDK 蓝牙操作对象
     */
    val iBle: IBle?
        get() {
            return mBle
        }


    /**
     * 返回当前 SDK Service 对象
     */
    fun getBleService(): BleService? {
        return mService
    }

    /**
     * Service 连接监听
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            try {
                // A binder that is not a BleService.LocalBinder throws here, and the catch below
                // drops the error.
                mService = (iBinder as BleService.LocalBinder).service
                mBle = mService?.ble
                val deviceName = R6CacheUtil.deviceName
                val deviceMac = R6CacheUtil.deviceMac
                // The wristband is restored only when both the cached name and MAC are non-empty;
                // otherwise the SDK starts with none set.
                if (StringUtils.isNotEmpty(deviceName) && StringUtils.isNotEmpty(deviceMac)) {
                    val device = WristBand(deviceName, deviceMac)
                    (mBle as AbsBle).setWristBand(device)
                }
            } catch (ignore: Exception) {
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            // Only the service is cleared; mBle keeps the last IBle object.
            mService = null

        }
    }

    /**
     * 蓝牙数据返回回调
     */
    private val mIDataReceiveHandler = object : IDataReceiveHandler {

        override fun onCommonSend(bytes: ByteArray?) {
            //数据发送回调
        }

        override fun onCharacteristicChange(dataStr: String?) {
        }

        override fun onDiscoverService(message: String?) {
        }

        override fun onDiscoverCharacter(message: String?) {
        }

        override fun onDataArrived(protocolType: Int, protocolTypeSub: Int, data: String?) {
            // Types 4 and 5 carry protobuf payloads, which are parsed by their sub type; every
            // other type is ignored.
            if (protocolType == 4 || protocolType == 5) {
                //PB协议 解析
                ProtoBufDataParsePersenter.parseProtocolData(protocolTypeSub, data)
            }
        }

        override fun onConnectionStateChanged(state: Int, hiState: Int) {
        }

        override fun connectStatue(isConnect: Boolean) {
            // The wristband is read from the SDK instance; if none is set, a disconnected event is
            // posted even when isConnect is true.
            val wristBand = SuperBleSDK.createInstance(appContext).wristBand
            wristBand?.let { wristBand ->
                R6DeviceEventUtil.postConnectStateEvent(
                    isConnect,
                    wristBand.name,
                    wristBand.address,
                    wristBand.sdkType
                )
            } ?: let {
                R6DeviceEventUtil.postConnectStateEvent(false)
            }
        }

        override fun onCmdReceive(bytes: ByteArray?) {
        }

        override fun onScanResult(wristBand: WristBand?) {
        }

        override fun onPreConnect() {
        }

        override fun onSdkAutoReconnectTimesOut() {
        }

        override fun onBluetoothInit() {
        }

        override fun noCallback() {
        }

        override fun onBluetoothError() {
        }

    }

    /*---public method---*/
    fun initR6Sdk() {
        //初始化sdk
        SuperBleSDK.getInstance().init(appContext)
        //初始化服务连接
        initService()
        //初始化SDK 协议类
        initSDKType()
        //添加监听者
        initListener()
    }


    private fun initListener() {
        //添加回调监听者
        SuperBleSDK.addBleListener(appContext, mIDataReceiveHandler)
    }

    private fun initSDKType() {
        SuperBleSDK.switchSDKTYpe(appContext, 4)
        // Binding is asynchronous, so unless the service connected earlier, mService is still null
        // here and this call is skipped.
        getBleService()?.setSDKType(appContext, 4)
        SuperBleSDK.setSendCmdType(true)
        R6BluetoothUtil.setLogEnable()
    }

    private fun initService() {
        val serviceIntent = Intent(appContext, BleService::class.java)
        // Stops any instance that is already running before binding; BIND_AUTO_CREATE then creates
        // the service again for this bind.
        appContext.stopService(serviceIntent)
        appContext.bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE)
    }

}
