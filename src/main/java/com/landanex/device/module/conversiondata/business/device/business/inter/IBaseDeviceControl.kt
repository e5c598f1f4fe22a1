/*
 * Defines the contract for controlling a single device, plus read-only extension properties that
 * expose its getters as Kotlin properties. Callers pass protocol mappings to init, connect or
 * scan-and-connect with state callbacks, and send commands built from an index array and
 * serialized data. Pairing, binding, polling, firmware upgrade, factory reset and A2DP control are
 * also declared here. Most query methods such as getBatteryInfo or getDeviceSn return Unit, so any
 * result must reach the caller another way. The Ex variants take an IDeviceInfoGatherCallback
 * directly.
 */
package com.landanex.device.module.conversiondata.business.device.business.inter

import com.landanex.common.callback.gather.IDeviceInfoGatherCallback
import com.landanex.device.gather.DeviceBurialPointCollectManage
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.util.DownloadCallback
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base.BaseBasicReceiveDataTransform
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IDisConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IReadModuleRssiCallBack

/**
 * Connection callbacks are nullable everywhere, so implementations must tolerate a missing
 * listener. Only readRssi, the Ex queries and downLoadFile require a non-null callback.
 */
interface IBaseDeviceControl {

    /**
     * 初始化 protocolModule
     */
    fun init(initProtocolMappingBean: InitProtocolMappingBean)

    /**
     * 连接设备
     */
    fun connDevice(connStateCallBack: IConnStateCallBack?)

    /**
     * 设置通用的连接状态回调
     */
    fun setCommonConnStateCallBack(connStateCallBack: IConnStateCallBack?)

    /**
     * 设置当前连接使用的状态回调
     */
    fun setCurrentConnStateCallBack(connStateCallBack: IConnStateCallBack?)


    /**
     * 断开设备
     */
    fun disConnDevice(disConnStateCallBack: IDisConnStateCallBack?)


    /**
     *
     * @return 返回 连接状态
     */
    fun getConnectionStatus(): Int


    /**
     * 扫描 并连接
     */
    fun scanAndConnectDeviceEx(connStateCallBack: IConnStateCallBack?)


    /**
     * A hook with no parameters and no return value, so an implementation can only act on state it
     * already holds.
     */
    fun onAfterDisConnected()


    /**
     * The counterpart hook for a completed connection, with the same shape as onAfterDisConnected.
     */
    fun onAfterConnected()


    /**
     * 根据指令index 和 转化后的json 数据生成 指令、然后发送
     */
    fun sendCommandAndData(
        indexArray: Array<String>? = null,
        dataType: String,
        receiveDataTransform: String
    )


    /**
     *
     *设置命令执行的回调
     * @param commandCallBack 命令执行回调
     */
    fun setCommandCallback(commandCallBack: ICommandCallBack?)


    /**
     * 获取发送数据的转换对象
     */
    fun <T> getSendDataTransform(
    ): T?

    /**
     * 获取接收数据的转换对象
     */
    fun <T> getReceiveDataTransform(
    ): T?

    /**
     * 開啟輪詢任務
     */
    fun startLoopTask()

    /**
     * 關閉輪詢任務
     */
    fun stopLoopTask()


    /**
     * @return 返回 当前 devic info 信息
     */
    fun getDeviceInfo(): UserPolymorphicDeviceBean?

    /**
     * 根據 address 配對設備
     */
    fun pair(address: String)


    /**
     * 獲取當前配對狀態
     */
    fun getPairStart(address: String): Boolean

    /**
     * 根據 address 取消配對
     */
    fun unpair(address: String)

    /**
     * 根據 address 綁定
     */
    fun setBind(address: String)


    /**
     * 解除綁定
     */
    fun setUnBind()


    /**
     * 取消綁定
     */
    fun setCancelBind()

    /**
     * 设置轮询任务间隔
     */
    fun setCommonLoopTaskInterval(block: Long)

    /**
     * 获取设备id
     */
    fun getDeviceId(): String

    /**
     * 设置 mtu
     */
    fun setDeviceMtu(mtu: Int, callback: IConnStateCallBack?)

    /**
     * 关闭设备
     */
    fun shutdown()

    /**
     * 获取模块 id 列表
     */
    fun getModuleIds(): List<String>


    /**
     * 获取设备固定信息
     */
    fun getDeviceStaticInfo()


    /**
     * 升级固件
     */
    fun otaUpgrade(filePath: String)

    /**
     * 恢复出厂
     */
    fun restoreFactory()


    /**
     * 获取版本信息
     */
    fun getVersionInfo()

    /**
     * 设备信息采集 获取版本信息
     */
    fun getVersionInfoEx(deviceInfoGatherCallback: IDeviceInfoGatherCallback)

    /**
     * Nullable, so callers must handle the case where no gather callback is held. It is also
     * readable through the deviceInfoGatherCallback extension property below.
     */
    fun getDeviceInfoGatherCallback(): IDeviceInfoGatherCallback?

    /**
     * 获取设备参数信息
     */
    fun getDeviceParamsInfo()


    /**
     * 获取蓝牙地址
     */
    fun getBtMacAddress()


    /**
     * 获取蓝牙名称
     */
    fun getBluetoothName(bleMac: String)


    /**
     * 获取sn
     */
    fun getDeviceSn()


    /**
     * 设备采集sn
     */
    fun getDeviceSnEx(deviceInfoGatherCallback: IDeviceInfoGatherCallback)


    /**
     * 获取所有电量信息
     */
    fun getBatteryInfo()


    /**
     * 获取mac
     */
    fun getDeviceMac()


    /**
     * 获取mac
     */
    fun getDeviceMacEx(deviceInfoGatherCallback: IDeviceInfoGatherCallback)


    /**
     * 获取bt状态
     */
    fun getBtStatus()


    /**
     * Nullable, so an implementation may have no collector. The deviceBurialPointCollectManage
     * extension property reads the same value.
     */
    fun getDeviceBurialPointCollectManage(): DeviceBurialPointCollectManage?

    fun downLoadFile(
        fileUrl: String,
        fileName: String?,
        filePath: String,
        downloadCallback: DownloadCallback
    )

    /**
     * Unlike connDevice, this requires a non-null callback, because the method itself returns
     * nothing.
     */
    fun readRssi(readModuleRssiCallBack: IReadModuleRssiCallBack)

    /**
     * 设置设备信息
     */
    fun setDeviceInfo(userPolymorphicDeviceBean: UserPolymorphicDeviceBean)


    /**
     * 设置 devicID
     */
    fun setDeviceID(deviceId: String)

    /**
     * Takes the target as a MAC string, while pair and unpair take an address string.
     */
    fun connectA2dp(mac: String)

    /**
     * Uses the same MAC-string form as connectA2dp.
     */
    fun disconnectA2dp(mac:String)

    /**
     * Takes no arguments, so any proxy it opens must be held by the implementation.
     */
    fun openA2dpProfileProxy()

    /**
     * The counterpart of openA2dpProfileProxy, with no arguments.
     */
    fun closeA2dpProfileProxy()

    /**
     * 销毁 所有回调
     */
    fun destroy()
}

/**
 * The getters above in the property form that Kotlin callers read them in.
 */
val IBaseDeviceControl.receiveDataTransform: BaseBasicReceiveDataTransform?
    get() = getReceiveDataTransform()
/**
 * Extension properties cannot hold a backing field, so each read calls getDeviceInfo again and
 * sees its current value.
 */
val IBaseDeviceControl.deviceInfo: UserPolymorphicDeviceBean?
    get() = getDeviceInfo()
/**
 * Non-null, matching getDeviceId; each read delegates to the method, so changes made through
 * setDeviceID show up on the next read.
 */
val IBaseDeviceControl.deviceId: String
    get() = getDeviceId()
/**
 * Re-evaluated on every access, with the same nullability as the getter it wraps.
 */
val IBaseDeviceControl.deviceBurialPointCollectManage: DeviceBurialPointCollectManage?
    get() = getDeviceBurialPointCollectManage()
/**
 * Re-evaluated on every access; may be null whenever the getter returns null.
 */
val IBaseDeviceControl.deviceInfoGatherCallback: IDeviceInfoGatherCallback?
    get() = getDeviceInfoGatherCallback()
/**
 * Calls getModuleIds on each read, so repeated reads may return different list instances.
 */
val IBaseDeviceControl.moduleIds: List<String>
    get() = getModuleIds()
/**
 * An Int status whose values are not defined by this interface; each read asks the implementation
 * again.
 */
val IBaseDeviceControl.connectionStatus: Int
    get() = getConnectionStatus()
