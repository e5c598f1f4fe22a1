package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.callback.BleNeckFirmwareUpgradeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckRecipeUpgradeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckStartUseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckUnbindRemoteControlCallback
import com.king.bluetooth.protocol.neck.message.Heartbeat
import com.king.bluetooth.protocol.neck.message.StartUse
import com.king.bluetooth.protocol.neck.message.bean.DeviceRecipeFileInfo
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat1
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat2
import com.king.bluetooth.protocol.neck.message.v1.StartUse1
import com.king.bluetooth.protocol.neck.message.v1.UnbindRemoteControl
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.FileUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Callbacks are held once per service. Per-device state (upgrade flag, heartbeat timer, ranges,
 * protocol support) lives in the device info map keyed by MAC.
 */
class BleNeckService {

    private var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null

    private var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null

    private var startUseCallback: BleNeckStartUseCallback? = null

    private var unbindRemoteControlCallback: BleNeckUnbindRemoteControlCallback? = null

    /*****************************************************固件升级*****************************************************************/

    /**
     * 开始固件升级
     * @param file 固件文件
     * @param mac 蓝牙mac地址
     */
    fun startFirmwareUpgrade(file: File?, mac: String) {
        if (getBleManager().isConnected(mac)) {
            val bleDeviceInfo = getBleDeviceInfoMap()[mac]
            // If the connected MAC has no entry in the device info map, nothing is written and no
            // callback fires.
            bleDeviceInfo?.let { deviceInfo ->
                if (deviceInfo.isSupportNewAgreement) {
                    // A false result from building the upgrade data is reported as a firmware file
                    // check error. The upgrade flag is not set and nothing is written.
                    if (buildFirmwareUpgradeData(FileUtils.getByteArrayFromFile(file), mac)) {
                        //开始升级回调
                        getFirmwareUpgradeCallback()?.onFirmwareUpgradeStarted(true, mac)
                        // isUpgrading is set before the start command is written, so heartbeat
                        // ticks stop sending during the upgrade.
                        deviceInfo.isUpgrading = true
                        BleLog.e("BleMac:${mac},firmwareUpgrade:${HexUtil.encodeHexStr(deviceInfo.firmwareCmdData.startFirmwareUpgradeCmdData)}")
                        writeDataToBleDevice(deviceInfo.firmwareCmdData.startFirmwareUpgradeCmdData, mac, false)
                    } else {
                        //开始升级回调
                        getFirmwareUpgradeCallback()?.onFirmwareUpgradeStarted(false, mac)
                        getFirmwareUpgradeCallback()?.onFirmwareUpgradeFail(CmdUtils.FailCode.FAIL_CODE_FIRMWARE_FILE_CHECK_ERROR, "firmware file error", mac)
                    }
                } else {
                    //开始升级回调
                    getFirmwareUpgradeCallback()?.onFirmwareUpgradeStarted(false, mac)
                    getFirmwareUpgradeCallback()?.onFirmwareUpgradeFail(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "firmwareUpgrade not support!", mac)
                }
            }
        } else {
            //开始升级回调
            firmwareUpgradeCallback?.onFirmwareUpgradeStarted(false, mac)
            firmwareUpgradeCallback?.onFirmwareUpgradeFail(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED, "ble disconnected!", mac)
        }
    }

    /*****************************************************配方升级*****************************************************************/

    /**
     * 开始配方升级
     * @param recipeFileInfo 配方文件信息
     * @param mac 蓝牙mac地址
     */
    fun startRecipeUpgrade(recipeFileInfo: DeviceRecipeFileInfo,mac:String?) {
        BleLog.i("BleMac:${mac},startRecipeUpgrade-->recipeFileInfo:$recipeFileInfo")
        // A null MAC is only logged, because every callback needs a MAC.
        mac?.let {
            if (getBleManager().isConnected(it)){
                val bleDeviceInfo = getBleDeviceInfoMap()[it]
                bleDeviceInfo?.let{ deviceInfo ->
                    if (deviceInfo.isSupportNewAgreement) {
                        // Recipe data that fails to build is reported as a sha256 check failure.
                        if (buildRecipeUpgradeData(recipeFileInfo,it)){
                            deviceInfo.isUpgrading = true
                            BleLog.e("BleMac:${mac},StartRecipeUpgrade:${HexUtil.encodeHexStr(deviceInfo.recipeCmdData.startRecipeUpgradeCmdData)}")
                            writeDataToBleDevice(deviceInfo.recipeCmdData.startRecipeUpgradeCmdData,it,true)
                            // The recipe "started" callback fires after the start command is
                            // written. In the firmware path it fires before the write.
                            getRecipeUpgradeCallback()?.onRecipeUpgradeStarted(true,it)
                        }else{
                            //开始升级回调
                            getRecipeUpgradeCallback()?.onRecipeUpgradeStarted(false,it)
                            getRecipeUpgradeCallback()?.onRecipeUpgradeFail(CmdUtils.FailCode.FAIL_CODE_RECIPE_UPGRADE_FILE_CHECK_FAIL,"sha256 check failed!",it)
                        }
                    }else{
                        //开始升级回调
                        getRecipeUpgradeCallback()?.onRecipeUpgradeStarted(false,it)
                        getRecipeUpgradeCallback()?.onRecipeUpgradeFail(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,"recipeUpgrade not support!",it)
                    }
                }
            }else{
                //开始升级回调
                recipeUpgradeCallback?.onRecipeUpgradeStarted(false,it)
                recipeUpgradeCallback?.onRecipeUpgradeFail(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,"ble disconnected!",it)
            }
        }?:run {
            BleLog.e("startRecipeUpgrade-->mac is null")
        }
    }


    /*****************************************************心跳*****************************************************************/

    /**
     * 开始心跳请求定时器
     */
    fun startHeartBeat(period:Long,timeUnit:TimeUnit?,mac: String?){
        mac?.let{
            BleLog.i("BleMac:${mac},startHeartBeat-->")
            val bleDeviceInfo = getBleDeviceInfoMap()[it]
            bleDeviceInfo?.let { deviceInfo ->
                stopHeartBeat(it)
                //固件未在升级时才开启心跳请求定时器
                if (!deviceInfo.isUpgrading){
                    // An initial delay of 0 sends the first heartbeat at once, then one every
                    // period.
                    deviceInfo.disposable = Observable.interval(0,period,timeUnit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe { _ ->
                            //定时发送心跳
                            if (getBleManager().isConnected(it) && !deviceInfo.isUpgrading){
                                // The old Heartbeat is used unless the device supports the new
                                // agreement.
                                val bs = if (deviceInfo.isSupportNewAgreement){
                                    Heartbeat1().build()
                                }else{
                                    Heartbeat().build()
                                }
                                BleLog.i("BleMac:${mac},heartBeat:${HexUtil.formatHexString(bs)}")
                                writeDataToBleDevice(bs,it,false)
                                // Heartbeat2 goes out on the same tick, right after the main
                                // heartbeat, and only on devices that report support for it.
                                if (deviceInfo.isSupportHeartBeat2){
                                    val bs2 = Heartbeat2().build()
                                    BleLog.i("BleMac:${mac},Heartbeat2:${HexUtil.formatHexString(bs2)}")
                                    writeDataToBleDevice(bs2,it,false)
                                }
                            }
                        }
                }
            }
        }?:run {
            BleLog.e("startHeartBeat-->mac is null")
        }
    }


    /**
     * 开始单次心跳请求
     */
    fun startSingleHeartBeat(mac: String?){
        mac?.let{
            BleLog.i("BleMac:${mac},startSingleHeartBeat-->")
            val bleDeviceInfo = getBleDeviceInfoMap()[it]
            bleDeviceInfo?.let { deviceInfo ->
                stopHeartBeat(it)
                if (getBleManager().isConnected(it) && !deviceInfo.isUpgrading){
                    var bs:ByteArray
                    if (deviceInfo.isSupportNewAgreement){
                        val heartBeat = Heartbeat1()
                        bs = heartBeat.build()
                    }else{
                        val heartbeat = Heartbeat()
                        bs = heartbeat.build()
                    }
                    BleLog.i("BleMac:${mac},heartBeat:${HexUtil.formatHexString(bs)}")
                    writeDataToBleDevice(bs,it,false)
                    if (deviceInfo.isSupportHeartBeat2){
                        val heartBeat2 = Heartbeat2()
                        val bs = heartBeat2.build()
                        BleLog.i("BleMac:${mac},Heartbeat2:${HexUtil.formatHexString(bs)}")
                        writeDataToBleDevice(bs,it,false)
                    }
                }
            }
        }?:run {
            BleLog.e("startSingleHeartBeat-->mac is null")
        }
    }

    /**
     * 停止心跳请求
     */
    fun stopHeartBeat(mac: String?){
        mac?.let{
            val bleDeviceInfo = getBleDeviceInfoMap()[it]
            bleDeviceInfo?.let {
                //关闭心跳定时器
                it.disposable?.run {
                    // dispose runs only when the timer is still active.
                    if (!isDisposed){
                        dispose()
                    }
                }
            }
        }?:run {
            BleLog.e("stopHeartBeat-->mac is null")
        }
    }

    /*****************************************************开始使用*****************************************************************/

    /**
     * 开始使用按摩头项圈
     * @param mac 蓝牙mac地址
     */
    fun startUse(workTime: Int,
                 mode:Int,
                 gears:Int,
                 temperature:Int,
                 voiceVibrateInfo:VoiceVibrateInfo,
                 mac:String?){

        BleLog.i("BleMac:${mac},startUse-->workTime:$workTime,mode:$mode," +
                "gears:$gears,temperature:$temperature,voiceVibrateInfo:$voiceVibrateInfo")

        mac?.let {
            if (getBleManager().isConnected(it)) {
                val bleDeviceInfo = getBleDeviceInfoMap()[it]
                bleDeviceInfo?.let { deviceInfo->
                    //校验档位
                    if (gears < deviceInfo.pulseGearsRangeMin) {
                        getStartUseCallback()?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"gears value less than support minValue:${deviceInfo.pulseGearsRangeMin}",it)
                        return@startUse
                    }
                    //校验最大档位
                    if (gears > deviceInfo.pulseGearsRangeMax) {
                        getStartUseCallback()?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"gears value greater than support maxValue:${deviceInfo.pulseGearsRangeMax}",it)
                        return@startUse
                    }
                    //校验最小温度
                    if (temperature < deviceInfo.temperatureRangeMin) {
                        getStartUseCallback()?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"temperature value less than support minValue:${deviceInfo.temperatureRangeMin}",it)
                        return@startUse
                    }
                    //校验最大温度
                    if (temperature >  getBleDeviceInfoMap()[it]!!.temperatureRangeMax) {
                        getStartUseCallback()?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"temperature value greater than support maxValue:${deviceInfo.temperatureRangeMax}",it)
                        return@startUse
                    }
                    //开始使用控制字节：bit0-bit1 语音模式, bit2 语音标志, bit3 语音不可调节, bit4 振动
                    var startUseCtrl:UByte = 0x00u
                    //是否开启振动
                    if (voiceVibrateInfo.isVibrate){
                        startUseCtrl =  startUseCtrl or 0x10u
                    }else{
                        startUseCtrl =  startUseCtrl and 0xEFu
                    }
                    //语音标志位
                    if (voiceVibrateInfo.isVoiceFlag){
                        startUseCtrl =  startUseCtrl or 0x04u
                    }else{
                        startUseCtrl =  startUseCtrl and 0xFBu
                    }
                    //是否可调节语音
                    if (!voiceVibrateInfo.isVoiceAdjustable){
                        startUseCtrl =  startUseCtrl or 0x08u
                    }
                    //设置语音提示模式
                    startUseCtrl = when(voiceVibrateInfo.voiceModel){
                        CmdUtils.VoiceModel.VOICE_MODEL_OPEN -> {
                            0x01.toUByte() or startUseCtrl
                        }
                        CmdUtils.VoiceModel.VOICE_MODEL_MIDDLE -> {
                            0x02.toUByte() or startUseCtrl
                        }
                        CmdUtils.VoiceModel.VOICE_MODEL_HIGH -> {
                            0x03.toUByte() or startUseCtrl
                        }
                        CmdUtils.VoiceModel.VOICE_MODEL_CLOSE -> {
                            0x00.toUByte() or startUseCtrl
                        }
                    }
                    //设备支持新协议时采用新协议
                    val cmdData:ByteArray = if (deviceInfo.isSupportNewAgreement){
                        val startUse = StartUse1()
                        startUse.currGears = gears.toByte()
                        startUse.currModel = mode.toByte()
                        //兼容不支持调温的产品
                        val temp = if (!deviceInfo.isAdjustTemperature && temperature != 0) {
                            2
                        } else {
                            temperature
                        }
                        // The new protocol carries the level as is, from 0 to 4. Any other value
                        // leaves currTemperature unassigned here.
                        when (temp) {
                            0 -> {
                                startUse.currTemperature = 0
                            }
                            1 -> {
                                startUse.currTemperature = 1
                            }
                            2 -> {
                                startUse.currTemperature = 2
                            }
                            3 -> {
                                startUse.currTemperature = 3
                            }
                            4 -> {
                                startUse.currTemperature = 4
                            }
                        }
                        // toByte keeps only the low 8 bits, so a workTime of 300 is sent as 44.
                        startUse.timingMinute = workTime.toByte()
                        startUse.currVoice = startUseCtrl.toByte()
                        startUse.build()
                    }else{
                        val startUse = StartUse()
                        startUse.currGears = gears.toByte()
                        startUse.currModel = mode.toByte()
                        //兼容不支持调温的产品
                        val temp = if (!deviceInfo.isAdjustTemperature && temperature != 0) {
                            2
                        } else {
                            temperature
                        }
                        // The old protocol puts the level in the upper nibble (level × 16): 1
                        // becomes 0x10 and 3 becomes 0x30. Level 4 and other values leave
                        // currTemperature unassigned here.
                        when (temp) {
                            0 -> {
                                startUse.currTemperature = 0
                            }
                            1 -> {
                                startUse.currTemperature = 16
                            }
                            2 -> {
                                startUse.currTemperature = 32
                            }
                            3 -> {
                                startUse.currTemperature = 48
                            }
                        }
                        startUse.timingMinute = workTime.toByte()
                        startUse.currVoice = startUseCtrl.toByte()
                        startUse.build()
                    }
                    BleLog.e("BleMac:${mac},startUse:${HexUtil.formatHexString(cmdData)}")
                    writeDataToBleDevice(cmdData,it,false)
                }
            }else{
                //开始使用失败回调
                startUseCallback?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,"ble disconnected!",it)
            }
        }?:run {
            BleLog.e("startUse-->mac is null")
        }
    }

    /**
     * 同步设备离线数据
     */
    fun syncDeviceOffLineData(mac:String?)
    {
        syncOffLineData(0,mac)
    }

    /**
     * 解绑遥控器
     * @param remoteControlMac 遥控器MAC
     * @param mac 设备MAC
     */
     fun unbindRemoteControl(remoteControlMac:String,mac:String?){
         BleLog.i("BleMac:${mac},unbindRemoteControl-->remoteControlMac:$remoteControlMac")
         mac?.let{
             if (getBleManager().isConnected(it)) {
                 val bleDeviceInfo = getBleDeviceInfoMap()[it]
                 bleDeviceInfo?.let{ deviceInfo->
                     if (deviceInfo.isSupportNewAgreement){
                         // Unbinding exists only in the new protocol. A successful write triggers
                         // no callback here.
                         val unbindRemoteControl = UnbindRemoteControl()
                         unbindRemoteControl.remoteControlMac = remoteControlMac
                         val cmdData = unbindRemoteControl.build()
                         BleLog.e("BleMac:${mac},unbindRemoteControl:${HexUtil.formatHexString(cmdData)}")
                         writeDataToBleDevice(cmdData,it,false)
                     }else{
                         //解绑遥控器失败回调
                         getUnbindRemoteControlCallback()?.onUnbindRemoteControlFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,"unbindRemoteControl not support!",it)
                     }
                 }
             }else{
                 //解绑遥控器失败回调
                 unbindRemoteControlCallback?.onUnbindRemoteControlFailure(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,"ble disconnected!",it)
             }
         }?:run {
             BleLog.e("unbindRemoteControl-->mac is null")
         }
     }
    
    companion object{
        fun get(): BleNeckService {
            // getInstance creates an instance whenever none is held, so in single-threaded use
            // this returns non-null.
            return getInstance()!!
        }

        private var instance: BleNeckService? = null
        fun getInstance(): BleNeckService? {
            if (instance == null) {
                instance = BleNeckService()
            }
            return instance
        }

        /**
         * Replaces the shared instance. Passing null makes the next getInstance build a new one.
         */
        fun setInstance(instance: BleNeckService?) {
            Companion.instance = instance
        }
    }
}
