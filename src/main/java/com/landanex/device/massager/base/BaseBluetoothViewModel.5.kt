package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.bean.AngleData
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.orhanobut.logger.Logger
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.device.massager.bean.ActiveCheckResult
import com.landanex.device.massager.bean.ActivityAmountInfoBean
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.BaseDeviceBean
import com.landanex.device.massager.bean.BowHeadRemindBean
import com.landanex.device.massager.bean.DeviceSNInfo
import com.landanex.device.massager.bean.DeviceSetActiveResult
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.OperateRemoteControlBean
import com.landanex.device.massager.bean.QueryOfflineInfoBean
import com.landanex.device.massager.bean.SensorAngleDataBean
import com.landanex.device.massager.bean.SensorCollectControlBean
import com.landanex.device.massager.bean.SyncOfflineDataBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

/**
 * @Description: 设备蓝牙基类
 */
open class BaseBluetoothViewModel: BaseViewModel() {

    // 设备实体
    private var userDeviceBean: UserDeviceBean ?= null

    /**
     * Every LiveData here is updated with setValue, which throws when called off the main thread,
     * so the BleNeckService callbacks must arrive on the main thread.
     */
    val liveDataActiveResult: MutableLiveData<ActiveCheckResult> = MutableLiveData()
    val liveDataStartUse: MutableLiveData<Boolean> = MutableLiveData()
    val liveDataChangePause: MutableLiveData<Boolean> = MutableLiveData()
    val liveDataUnbindRemoteControl: MutableLiveData<OperateRemoteControlBean> = MutableLiveData()
    val liveDataSetActiveResult: MutableLiveData<DeviceSetActiveResult> = MutableLiveData()
    val liveDataRemoteControlList: MutableLiveData<ArrayList<String>> = MutableLiveData()
    val liveDataReadSNResult: MutableLiveData<DeviceSNInfo> = MutableLiveData()
    val liveDataLocalRecipeInfo: MutableLiveData<Boolean> = MutableLiveData()
    val liveDataSensorCollectControlInfo: MutableLiveData<SensorCollectControlBean> = MutableLiveData()
    val liveDataSensorAngleReportData: MutableLiveData<SensorAngleDataBean> = MutableLiveData()
    val liveDataDeviceAngleDataList: MutableLiveData<ArrayList<AngleData>> = MutableLiveData()
    val liveDataResetStatus: MutableLiveData<Boolean> = MutableLiveData()
    val liveDataQueryOfflineDataInfo: MutableLiveData<QueryOfflineInfoBean> = MutableLiveData()
    val liveDataQueryBowHeadRemindInfo: MutableLiveData<BowHeadRemindBean> = MutableLiveData()
    val liveDataQueryActivityAmountInfo: MutableLiveData<ActivityAmountInfoBean> = MutableLiveData()
    val liveDataReportOfflineDataSyncResult: MutableLiveData<Boolean> = MutableLiveData()
    val liveDataSyncOfflineData: MutableLiveData<SyncOfflineDataBean> = MutableLiveData()
    val liveDataBtNeckShutDown:MutableLiveData<String> = MutableLiveData()

    //获取底层sdk实例
    var bleNeckService = BleNeckService.get()

    companion object {
        //脖颈仪通信信道
        const val FLAG_BT_NECK = "bt_normal"
        //脖颈仪静态检测(非佩戴)通信信道
        const val FLAG_BT_NECK_NO_WEAR = "bt_no_wear"
        //双模仪器通信信道
        const val FLAG_BT_DUAL_MODE_LIANGYI = "dual_mode_liangyi"

        const val MASSAGER_TYPE_AIR_NEW = "gstd_jxng_4a"// 气动  3代(新)  isc
        const val MASSAGER_TYPE_ARTERY = "gstd_dmq_3a" // 动脉仪
        const val MASSAGER_TYPE_ARTERY_NORMAL = "gstd_dmq_4a" // 动脉仪组套
        const val MASSAGER_TYPE_ARTERY_ISC = "gstd_dmq_4a_isc" // 动脉仪isc
        const val MASSAGER_TYPE_FOOT = "gstd_yz_4a" // 气动 2.0(老)
        const val MASSAGER_TYPE_SLEEP = "gstd_syy_4a" // 睡眠仪 4代(新)
        const val MASSAGER_TYPE_NECK = "gstd_jxng_7a" // 颈椎仪
        const val MASSAGER_TYPE_WRIST = "gstd_sg_6b" // 腕腱套
        const val MASSAGER_TYPE_WRIST_ISC = "gstd_sg_6b_isc" // 腕腱套 ISC
        const val MASSAGER_TYPE_LIANGYI = "gstd_dm1_7a" // 双模 -- 量益仪
        const val MASSAGER_TYPE_DIAN_JI = "gstd_dj_7a" //电极仪
        const val MASSAGER_TYPE_DIAN_JI_ISC= "gstd_dj_7a_isc" // 电极仪国际版

        const val MAC_ADDRESS = "mac_address"
        const val DEVICE_MODEL = "device_model"
        const val DEVICE_NAME = "device_name"
        const val RSSI = "rssi"

    }


    /**
     * 设备关机成功，通知关机设备的mac
     */
    open fun onShutDownSuccess(success: Boolean, mac: String) {
        // Unlike the other callbacks, this has no device-mac filter and ignores `success`: every
        // shutdown report posts its mac, so observers must compare it against the device they
        // show.
        liveDataBtNeckShutDown?.setValue(mac)
    }

    /**
     * 重置参数成功
     */
    open fun onResetParamSuccess(flag: Boolean, mac: String) {
        // Callbacks may concern any device the service talks to; only the one whose mac equals
        // userDeviceBean's is forwarded. With no device bean the comparison is null == mac, which
        // is false, so nothing is posted.
        if (userDeviceBean?.deviceMac == mac) {
            liveDataResetStatus.setValue(flag)
        }
    }

    /**
     * 解绑遥控器
     */
    open fun onUnbindRemoteControlSuccess(status: Boolean, remoteControlMac: String, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataUnbindRemoteControl?.setValue(
                OperateRemoteControlBean(
                    status,
                    remoteControlMac,
                    true,
                    null,
                    null,
                    mac
                )
            )
        }
    }

    /**
     * 当下发设备使用权限成功时
     */
    open fun onStartUseSuccess(
            usableTimeInterval: Int,
            isUsableTimeLimit: Int,
            usableTimeLength: Int,
            usedTimeLength: Int,
            info: DeviceVolumeInfoBean,
            mac: String
    ) {
        // Only `true` is posted; the time limits and the volume info are dropped here, so
        // subclasses that need them must override.
        if (userDeviceBean?.deviceMac == mac) {
            liveDataStartUse.setValue(true)
        }
    }

    /**
     * 脖颈仪控制回调暂停播放设备
     */
    open fun onPauseUsingSuccess(status: Boolean, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataChangePause.setValue(status)
        }
    }

    /**
     *  扫描到遥控器
     */
    open fun onQueryRemoteControlSuccess(macList: ArrayList<String>, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataRemoteControlList.setValue(macList)
        }
    }

    /**
     *  读取蓝牙激活状态信息成功-Success
     */
    open fun onReadDeviceActivationStatusSuccess(
            isActive: Boolean,
            date: String,
            mac: String
    ) {
        if (userDeviceBean?.deviceMac == mac) {
            // The success path passes null where the fail path below passes the message, and the
            // device date where the fail path passes null.
            liveDataActiveResult.setValue(
                ActiveCheckResult(
                    true,
                    isActive,
                    null,
                    date,
                    mac
                )
            )
        }
    }

    /** 读取蓝牙激活状态信息-Fail */
    open fun onReadDeviceActivationStatusFail(
            code: CmdUtils.FailCode?,
            message: String,
            mac: String
    ) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataActiveResult?.setValue(
                ActiveCheckResult(
                    false,
                    false,
                    message,
                    null,
                    mac
                )
            )
        }
    }


    /**
     *  记录蓝牙激活状态信息成功Success
     */
    open fun onRecordActivationStatusSuccess(isRepeatActive: Boolean, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataSetActiveResult?.setValue(
                DeviceSetActiveResult(
                    true,
                    isRepeatActive,
                    null,
                    mac
                )
            )
        }
    }

    /** 记录蓝牙激活状态信息 Fail */
    open fun onRecordActivationStatusFail(
            code: CmdUtils.FailCode?,
            message: String,
            mac: String
    ) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataSetActiveResult?.setValue(
                DeviceSetActiveResult(
                    false,
                    false,
                    message,
                    mac
                )
            )
        }
    }


    /**
     *  读取蓝牙SN码信息成功Success
     */
    open fun onReadSnSuccess(sn: String, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataReadSNResult?.setValue(
                DeviceSNInfo(
                    true,
                    sn,
                    null
                )
            )
        }
    }

    /** 读取蓝牙SN码信息 Fail */
    open fun onReadSnFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataReadSNResult?.setValue(
                DeviceSNInfo(
                    false,
                    null,
                    message
                )
            )
        }

    }

    /** 查询本地食谱信息成功 */
    open fun onReadRecipeInfoSuccess(
            recipeCount: Int,
            recipeIdList: MutableList<Int>,
            recipeVersionList: MutableList<Long>,
            mac: String
    ) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataLocalRecipeInfo?.setValue(
                true
            )
        }
        // The heartbeat is started on both the success and the fail path and for any reporting
        // mac, even when the mac doesn't match the current device and no LiveData is posted.
        heartBeatStart(mac)
    }

    /** 查询本地食谱信息Fail */
    open fun onReadRecipeInfoFail(
            code: CmdUtils.FailCode?,
            message: String,
            mac: String
    ) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataLocalRecipeInfo?.setValue(
                false
            )
        }
        heartBeatStart(mac)
    }

    /** 离线角度数据列表查询成功 */
    open fun onOffLineAngleDataListSuccess(list: ArrayList<AngleData>?, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            // A null list from the service is posted as is.
            liveDataDeviceAngleDataList.setValue(
                list
            )
        }
    }

    /**食谱信息升级完成 */
    open fun onRecipeUpgradeFinish(mac: String) {
        // The heartbeat is restarted whether the recipe upgrade finished or failed.
        heartBeatStart(mac)
    }

    /** 食谱信息升级失败 */
    open fun onRecipeUpgradeFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        heartBeatStart(mac)
    }

    /** 脖颈仪 sensor 采集 控制 */
    open fun onSensorCollectControlSuccess(mode: Int, status: Int, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataSensorCollectControlInfo.setValue(
                SensorCollectControlBean(
                    mode,
                    status,
                    true,
                    null,
                    null
                )
            )
        }
    }

    /** 脖颈仪 sensor 采集 控制失败 */
    open fun onSensorCollectControlFail(
            mode: Int,
            code: CmdUtils.FailCode?,
            message: String,
            mac: String
    ) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataSensorCollectControlInfo.setValue(
                SensorCollectControlBean(
                    mode,
                    0,
                    false,
                    message,
                    code
                )
            )
        }
    }

    /** 脖颈仪 sensorCollectReport  */
    open fun onSensorCollectReport(reportMode: Int, collectRank: Int, collectDataLen: Int, mac: String) {
        // This only checks that a device bean is set and does not compare macs, so reports from
        // any device are posted; the mac travels inside SensorAngleDataBean for observers to
        // filter on.
        userDeviceBean?.let {
            liveDataSensorAngleReportData.setValue(
                SensorAngleDataBean(
                    reportMode,
                    collectRank,
                    collectDataLen,
                    mac
                )
            )
        }
    }

    /** 查询活动量信息成功 */
    open fun onQueryActivityAmountInfoSuccess(
            isOpen: Boolean,
            activityAmount: Int,
            targetAmount: Int,
            remindInterval: Int,
            mac: String
    ) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataQueryActivityAmountInfo.setValue(
                ActivityAmountInfoBean(
                    isOpen,
                    activityAmount,
                    targetAmount,
                    remindInterval
                )
            )
        }
    }

    /** 查询低头提醒信息成功 */
    open fun onQueryBowHeadRemindInfoSuccess(
            isOpen: Boolean,
            isVibrate: Boolean,
            angle: Int,
            duration: Int,
            interval: Int,
            mac: String
    ) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataQueryBowHeadRemindInfo.setValue(
                BowHeadRemindBean(
                    isOpen,
                    angle,
                    isVibrate,
                    0,
                    duration,
                    interval
                )
            )
        }
    }

    /** 查询离线数据信息成功 */
    open fun onQueryOfflineInfoSuccess(
            dataType: Int,
            dataCount: Int,
            startTime: Int,
            endTime: Int,
            dataLength: Int,
            mac: String
    ) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataQueryOfflineDataInfo.setValue(
                QueryOfflineInfoBean(
                    dataType,
                    dataCount,
                    startTime,
                    endTime,
                    dataLength,
                    true
                )
            )
        }
    }

    /** 读取设备版本信息失败 */
    open fun onReadVersionFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        // Version results are only logged; no LiveData is updated on either the success or the
        // fail path.
        Logger.t("onReadVersionFail").g("code:$code,message:$message,mac:$mac")
    }

    /** 读取设备版本信息成功 */
    open fun onReadVersionSuccess(
            protocolVer: String,
            deviceModel: String,
            hardWareVer: String,
            softWareVer: String,
            mac: String
    ) {
        Logger.t("onReadVersionSuccess")
            .g("protocolVer:$protocolVer,deviceModel:$deviceModel,hardWareVer:$hardWareVer,softWareVer:$softWareVer,mac$mac")
    }

    /** 上报离线数据同步结果成功 */
    open fun onReportOffLineDataSyncResultSuccess(isSuccess: Boolean, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            // This posts the device's reported isSuccess value, not whether the report command
            // itself went through.
            liveDataReportOfflineDataSyncResult.setValue(isSuccess)
        }
    }

    /** 同步离线数据失败 */
    open fun onSyncOfflineDataFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            // On failure, index is 0 and data is null, so observers must check the success flag
            // before using the index; 0 is also a possible index on success.
            liveDataSyncOfflineData.setValue(
                SyncOfflineDataBean(
                    0,
                    null,
                    false,
                    message
                )
            )
        }
    }

    /** 同步离线数据成功 */
    open fun onSyncOfflineDataSuccess(index: Int, data: ByteArray?, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataSyncOfflineData.setValue(
                SyncOfflineDataBean(
                    index,
                    data,
                    true,
                    null
                )
            )
        }
    }

    /** 以明文方式读取设备SN码 **/
    fun readSNForPlainTextToBt() {
        userDeviceBean?.let {
            // The result comes back through onReadSnSuccess or onReadSnFail only when its mac
            // matches this device.
            bleNeckService.readDeviceSNForPlainText(it.deviceMac)
        } ?: kotlin.run {
            Logger.e("readSNForPlainTextToBt --> userDeviceBean is null")
        }
    }

    /** 尚未读取本地版本信息时，以明文方式读取 **/
    fun readDeviceInfoForPlainTextToBt() {
        userDeviceBean?.let {
            // The version read is skipped once isReadLocalVersionInfo is true, so repeated calls
            // send no further requests.
            if (!it.isReadLocalVersionInfo) {
                //读取设备的版本信息
                bleNeckService.readVersionForPlainText(it.deviceMac)
            }
        } ?: kotlin.run {
            Logger.e("readDeviceInfoForPlainTextToBt --> userDeviceBean is null")
        }
    }

    /** 尚未读取本地版本信息时才读取 **/
    fun readDeviceInfoToBt() {
        userDeviceBean?.let {
            // This is the same guard as the plain-text variant above; only the service call
            // differs.
            if (!it.isReadLocalVersionInfo) {
                //读取设备的版本信息
                bleNeckService.readDeviceVersion(it.deviceMac)
            }
        } ?: kotlin.run {
            Logger.e("readDeviceInfoToBt --> userDeviceBean is null")
        }
    }

    /** 只有BLE连接成功才执行后续读取流程
     * **/
    fun readDeviceSNToBt() {
        userDeviceBean?.let {
            // Outside CONNECTED, nothing is sent and nothing is logged; the error log fires only
            // when no device bean is set.
            if (it.connectState == WearConstants.ConnectState.CONNECTED) {
                bleNeckService.readDeviceSN(it.deviceMac)
            }
        } ?: kotlin.run {
            Logger.e("readDeviceSNToBt --> userDeviceBean is null")
        }
    }

    /** 只有BLE连接成功才执行后续读取流程
     * **/
    fun readRecipeInfoToBt() {
        userDeviceBean?.let {
            // A recipe read needs all three conditions: a live connection, recipes not already
            // read, and recipe upgrade supported. Otherwise the call silently does nothing.
            if (it.connectState == WearConstants.ConnectState.CONNECTED
                    && !it.isReadLocalRecipe && it.isSupportRecipeUpgrade
            ) {
                bleNeckService.readRecipeInfo(it.deviceMac)
            }
        } ?: kotlin.run {
            Logger.e("readRecipeInfoToBt --> userDeviceBean is null")
        }
    }

    /**检测设备激活状态 **/
    fun readDeviceActiveStateToBt() {
        userDeviceBean?.let {
            bleNeckService.readDeviceActiveState(it.deviceMac)
        } ?: kotlin.run {
            Logger.e("readDeviceActiveStateToBt --> userDeviceBean is null")
        }
    }

    /**记录设备激活状态 **/
    fun recordDeviceActiveState()  {
        userDeviceBean?.let {
            bleNeckService.recordDeviceActiveState(it.deviceMac)
        } ?: kotlin.run {
            Logger.e("recordDeviceActiveState --> userDeviceBean is null")
        }
    }

    /**
     * Unlike most requests here, a missing device bean is not logged.
     */
    fun queryRemoteControl()  {
        userDeviceBean?.let {
            bleNeckService.queryRemoteControlList(it.deviceMac)
        }
    }

    fun queryOfflineDataInfo(offlineDataType: Int)  {
        userDeviceBean?.let {
            bleNeckService.queryOfflineInfo(it.deviceMac, offlineDataType)
        } ?: kotlin.run {
            Logger.e("querySensorOfflineDataAmount --> userDeviceBean is null")
        }
    }

    /**
     * No log is written when the device bean is null.
     */
    fun queryBowHeadRemindInfo()  {
        userDeviceBean?.let {
            bleNeckService.queryBowHeadRemindInfo(it.deviceMac)
        }
    }

    fun queryActivityAmountInfo()  {
        userDeviceBean?.let {
            bleNeckService.queryActivityAmountInfo(it.deviceMac)
        } ?: kotlin.run {
            Logger.e("queryActivityAmountInfo --> userDeviceBean is null")
        }
    }

    fun resetParameters()  {
        // The reset outcome arrives later through onResetParamSuccess, which posts to
        // liveDataResetStatus.
        userDeviceBean?.let { bleNeckService.resetParameters(it.deviceMac) }
            ?: kotlin.run {
                Logger.e("resetParameters --> userDeviceBean is null")
            }
    }

    fun sensorCollectControl(mode: Int, signalType: Int)  {
        userDeviceBean?.let {
            // The mode and begin time are recorded before the command is sent, so they are set
            // even if the device later reports a failure. The time is wall-clock milliseconds at
            // the request, not at the device's confirmation.
            setSensorCollectMode(mode)
            setSensorBaseCollectBeginTime(System.currentTimeMillis())
            bleNeckService.sensorCollectControl(mode, signalType, it.deviceMac)
        } ?: kotlin.run {
            Logger.e("sensorCollectControl --> userDeviceBean is null")
        }
    }


    var baseSensorAngle: AngleValue?=null

    var natureSensorAngle: AngleValue?=null
    var connectDeviceStartTime:Long =0
    var connectDeviceEndTime:Long =0

    var count = 0


}
