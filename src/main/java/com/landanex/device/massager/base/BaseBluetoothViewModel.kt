/*
 * Holds the Bluetooth session for one selected massager device and links the screens to the shared
 * BleNeckService instance. Outgoing commands take the MAC from userDeviceBean and send it through
 * bleNeckService; when no device is selected they do nothing, and most of them only log. Incoming
 * results arrive as events that onObserve subscribes to by string key, and most are routed to an
 * open success or fail hook that posts to a lazily created LiveData. Angle calibration runs as a
 * loop: sensorCollectControl starts collection, calcSensorCollectData filters the samples, and a
 * finished flag triggers averaging and a stop command. No result reaches the LiveData fields until
 * onObserve has been called with a lifecycle owner.
 */
package com.landanex.device.massager.base

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.bean.AngleData
import com.king.bluetooth.protocol.neck.bean.DeviceConfigData
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.message.bean.DeviceRecipeFileInfo
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.callback.livedata.event.EventLiveData
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.ActiveCheckResult
import com.landanex.device.massager.bean.ActivityAmountInfoBean
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.BaseDeviceBean
import com.landanex.device.massager.bean.BowHeadRemindBean
import com.landanex.device.massager.bean.ChangePainToleranceResultBean
import com.landanex.device.massager.bean.DeviceFirmwareVersion
import com.landanex.device.massager.bean.DeviceSNInfo
import com.landanex.device.massager.bean.DeviceSetActiveResult
import com.landanex.device.massager.bean.DeviceUnbindBean
import com.landanex.device.massager.bean.DeviceVersionInfoBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.KeyLockSwitchBean
import com.landanex.device.massager.bean.OperateRemoteControlBean
import com.landanex.device.massager.bean.QueryOfflineInfoBean
import com.landanex.device.massager.bean.RemoteRecipeInfoResultBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.SensorAngleDataBean
import com.landanex.device.massager.bean.SensorCollectControlBean
import com.landanex.device.massager.bean.SensorCollectResultBean
import com.landanex.device.massager.bean.SmartMassageSwitchBean
import com.landanex.device.massager.bean.SyncOfflineDataBean
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.bean.BleConnectFailException
import com.landanex.device.massager.devices.cooperation.event.BleNotifyEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeActivityAmountInfoEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeAuxiliaryHeatingGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeBowHeadRemindStatusEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeColdCompressEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeInfraredGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeKeyLockEvent
import com.landanex.device.massager.devices.cooperation.event.ChangePainToleranceEvent
import com.landanex.device.massager.devices.cooperation.event.ChangePulseGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangePulseModeEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeSmartMassageEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeStarModeEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeTemperatureGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeVibrationGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeVibrationModeEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeVoiceEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeWorkTimeEvent
import com.landanex.device.massager.devices.cooperation.event.ChargeEvent
import com.landanex.device.massager.devices.cooperation.event.CommunicationEvent
import com.landanex.device.massager.devices.cooperation.event.ConnectStateEvent
import com.landanex.device.massager.devices.cooperation.event.FirmwareUpdateEvent
import com.landanex.device.massager.devices.cooperation.event.HeartBeat1Event
import com.landanex.device.massager.devices.cooperation.event.HeartBeat2Event
import com.landanex.device.massager.devices.cooperation.event.OffLineAngleDataEvent
import com.landanex.device.massager.devices.cooperation.event.PauseUsingEvent
import com.landanex.device.massager.devices.cooperation.event.QueryActivityAmountInfoEvent
import com.landanex.device.massager.devices.cooperation.event.QueryBowHeadRemindInfoEvent
import com.landanex.device.massager.devices.cooperation.event.QueryOfflineInfoEvent
import com.landanex.device.massager.devices.cooperation.event.QueryRemoteControlEvent
import com.landanex.device.massager.devices.cooperation.event.ReadDeviceActivationStatusEvent
import com.landanex.device.massager.devices.cooperation.event.ReadDeviceSnEvent
import com.landanex.device.massager.devices.cooperation.event.ReadRecipeInfoEvent
import com.landanex.device.massager.devices.cooperation.event.ReadVersionInfoEvent
import com.landanex.device.massager.devices.cooperation.event.RecipeUpdateEvent
import com.landanex.device.massager.devices.cooperation.event.RecordDeviceActivationStatusEvent
import com.landanex.device.massager.devices.cooperation.event.ReportOffLineDataSyncResultEvent
import com.landanex.device.massager.devices.cooperation.event.ResetEvent
import com.landanex.device.massager.devices.cooperation.event.SensorCollectControlEvent
import com.landanex.device.massager.devices.cooperation.event.SensorCollectReportEvent
import com.landanex.device.massager.devices.cooperation.event.ShutDownEvent
import com.landanex.device.massager.devices.cooperation.event.StartUseEvent
import com.landanex.device.massager.devices.cooperation.event.SyncOfflineDataEvent
import com.landanex.device.massager.devices.cooperation.event.UnbindRemoteControlEvent
import com.landanex.device.massager.devices.cooperation.util.DeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.business.wear.watch.S7WearDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.network.apiService
import com.landanex.device.network.firmwareSearchNewVersion
import com.landanex.device.network.unbindDevice
import com.orhanobut.logger.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Subclasses extend this open base by overriding the on...Success and on...Fail hooks. The default
 * success hooks mostly post to LiveData only when the event's mac equals userDeviceBean.deviceMac,
 * so results from other connected devices are dropped. Most default fail hooks have empty bodies.
 */
@Suppress("HasPlatformType")
open class BaseBluetoothViewModel : BaseViewModel() {

    /**
     * 当前连接的设备Beam
     */
    var userDeviceBean: UserDeviceBean? = null

    /** The screens read the current device and the register time through these calls. */
    @JvmName("currentUserDeviceBean")
    fun getUserDeviceBean(): UserDeviceBean? = userDeviceBean

    @JvmName("currentUpdateRegisterTime")
    fun getUpdateRegisterTime(): Long = updateRegisterTime


    /**
     * 连接设备开始时间
     */
    var connectDeviceStartTime:Long = 0L

    /**
     * 连接设备完成时间
     */
    var connectDeviceEndTime:Long = 0L

    var count = 0

    var updateRegisterTime:Long = 0L

    /**
     * 基准角度
     */
    var baseSensorAngle: AngleValue? = null

    /**
     * 自然角度
     */
    var natureSensorAngle: AngleValue? = null

    /**
     * 蓝牙连接成功
     */

    /**
     * 蓝牙连接失败
     */

    /**
     * 蓝牙断开连接成功
     */

    /**
     * 充电状态
     */






























    var bleNeckService: BleNeckService = BleNeckService.get()





    /**
     * Starts at construction time. sensorCollectControl resets it each time a collection command
     * is sent, stop commands included, so it marks the most recent start or stop request rather
     * than the first one.
     */
    var sensorBaseCollectBeginTime:Long = System.currentTimeMillis()


    /**===============================    获取回调数据    =============================================**/
    /**
     * 蓝牙写数据
     */

    /**
     * 蓝牙通知数据
     */


    private fun calcAverage(p: Double, count: Double): Double {
        // An empty sample list gives a count of 0. Returning 0.0 here avoids the
        // ArithmeticException that BigDecimal.divide throws on a zero divisor.
        if (count == 0.0) {
            return 0.0
        }
        // The quotient keeps 2 decimals, and RoundingMode.UP rounds away from zero. For example,
        // 10.0 / 3 gives 3.34 and -10.0 / 3 gives -3.34. BigDecimal(Double) uses the exact binary
        // value of the sum, so tiny representation errors can push a result up by 0.01.
        return BigDecimal(p).divide(BigDecimal(count), 2, RoundingMode.UP).toDouble()
    }

    /**
     * 处理陀螺仪传感器返回数据
     *
     * 小于当前值- 安全值，或者大于当前值+安全值的，则认为是杂值，否则就是准确值。
     */
    private fun filterNoisyAngle(m0: Double, m1: Double, angle: AngleValue, surPrice: Int): AngleValue? {
        // A sample passes only if its y lies within ±surPrice of both reference values, which
        // means within the overlap of the two bands. With m0 = 30, m1 = 32 and surPrice = 3, the
        // bands are 27..33 and 29..35, so only 29..33 is accepted. A y of 34 or 28 returns null.
        // The x and z values are not checked, and the same instance is returned on success.
        return if (angle.y < m0 - surPrice || angle.y > m0 + surPrice || angle.y < m1 - surPrice || angle.y > m1 + surPrice) {
            null
        } else {
            angle
        }
    }

    //  计算用数据
    var sensorCollectResultList = mutableListOf<AngleValue>()
    /**
     * Collects samples that the main list rejected. These samples can become the new baseline if
     * the readings have really shifted. The list is emptied when it reseeds the main list or when
     * the main list reaches 10 samples.
     */
    var sensorCollectTempList = mutableListOf<AngleValue>()

    /**
     * 计算采集数据 完成
     */

    /**
     * 传感器采集数据计算完成结果
     */






    fun calcSensorCollectData(angle: AngleValue, left:Int, right:Int, safePrice: Int) {
        // Only samples whose y, truncated toward zero, lies in left..right inclusive are
        // considered, and all others are dropped with no trace. With left = 10, a y of 9.9 becomes
        // 9 and is ignored. The finished flag below uses LiveData.setValue, so this method must
        // run on the main thread.
        if (angle.y.toInt() in left..right) {
            // The main list needs three accepted samples before filtering starts. Up to that point
            // every in-range sample is added without comparison.
            val listSize = sensorCollectResultList.size
            if (listSize > 2) {
                //第一次筛选值异常，就将数据放到临时的数据中
                val filterAngle = filterNoisyAngle(sensorCollectResultList[listSize - 1].y, sensorCollectResultList[listSize - 2].y, angle, safePrice)
                if (filterAngle != null) {
                    sensorCollectResultList.add(filterAngle)
                    //抛值去真后，长度达到10，则计算数据的平均值
                    if (sensorCollectResultList.size >= 10) {
                        sensorCollectTempList.clear()
                        liveDataCalcCollectDataFinished.value = true
                    }
                } else {
                    //临时的数据中大于两个的时候，再次判断正确的值
                    val tempListSize = sensorCollectTempList.size
                    // The temporary list also needs three entries before it can judge a new sample
                    // against its own last two.
                    if (tempListSize > 2) {
                        val filterAngle1 = filterNoisyAngle(sensorCollectTempList[tempListSize - 1].y, sensorCollectTempList[tempListSize - 2].y, angle, safePrice)
                        //正常的两次数据，放到主列表中
                        if (filterAngle1 != null) {
                            // Three consistent rejected readings mean the position has changed.
                            // The main list is rebuilt from the two latest rejected samples plus
                            // the current one, and everything accepted earlier is discarded. For
                            // example, with main = [30, 31, 30] and temp = [45, 46, 45], a y of 46
                            // reseeds main as [46, 45, 46] when safePrice is 3.
                            sensorCollectResultList.clear()
                            sensorCollectResultList.add(sensorCollectTempList[tempListSize - 2])
                            sensorCollectResultList.add(sensorCollectTempList[tempListSize - 1])
                            sensorCollectResultList.add(angle)
                            sensorCollectTempList.clear()
                        } else {//异常数据，继续累加邻时值
                            // The sample disagrees with both lists, so it is kept as a possible
                            // start of a new stable run.
                            sensorCollectTempList.add(angle)
                        }
                    } else {
                        // Fewer than three rejected samples exist, so the sample is only stored
                        // for a later comparison.
                        sensorCollectTempList.add(angle)
                    }
                }
            } else {
                // This is the initial fill of the main list. The first three in-range samples
                // become the reference without any noise check.
                sensorCollectResultList.add(angle)
            }
        }
    }

    /**
     * 设置活动量信息
     */
    fun changeActivityAmountInfo(isOpen: Boolean, targetAmount: Int, remindTime: Int) {
        // Here `let` after the elvis operator runs on the ViewModel itself. Its only job is to log
        // that no device is selected.
        userDeviceBean?.let {
            bleNeckService.changeActivityAmountInfo(isOpen, targetAmount, remindTime, it.deviceMac)
        } ?: let {
            Logger.e("changeActivityAmountInfo --> userDeviceBean is null")
        }
    }

    /**
     * 开启或关闭辅热功能
     */
    fun changeAuxiliaryHeatingStatus(status:Int){
        // Sends the heating on/off status to the selected device's MAC. The outcome arrives later
        // through the device_auxiliary_heating_gears event.
        userDeviceBean?.let {
            bleNeckService.changeAuxiliaryHeatingStatus(status, it.deviceMac)
        } ?: let {
            Logger.e("changeAuxiliaryHeatingStatus --> userDeviceBean is null")
        }
    }


    /**
     * 辅热开启或关闭回调
     */

    /**
     * 资源文件地址
     */
    var sensorFilePath:String? = null

    //sensor傳感器 用數據

    /**
     * 当前传感器 计算 类型
     * 1  ： 计算基础角度
     * 2  ： 计算自然角度
     */
    var sensorCollectMode = 0


    /**
     * 计算数据
     */
    private fun onCalcCollectDataFinished(vm: BaseBluetoothViewModel, it: Boolean?) {
        // The mode value stored by the last sensorCollectControl call decides which reference
        // angle is computed. The stop commands set mode to 0, so any finished flag raised after a
        // stop falls through and changes nothing. The Boolean argument is not read.
        when(vm.sensorCollectMode){

            // Mode 1 is the base-angle run started by standardAngleDetection.
            1 -> {
                // Each write appends to sensorFilePath, so one file can hold the logs of several
                // collection runs in order.
                FileIOUtils.writeFileFromString(vm.sensorFilePath,"----------------end--基准角度采集---------------------\n", true)
                val totalCollectAngle = AngleValue()
                // Sums x, y and z over every accepted sample. For y values 30, 31 and 32, the
                // total is 93, which calcAverage turns into 31.00.
                for (i in 0.until(vm.sensorCollectResultList.size)){
                    totalCollectAngle.x +=  vm.sensorCollectResultList[i].x
                    totalCollectAngle.y += vm.sensorCollectResultList[i].y
                    totalCollectAngle.z += vm.sensorCollectResultList[i].z
                }
                // The average is rounded to two decimals away from zero. This mode replaces only
                // baseSensorAngle and leaves natureSensorAngle as it was.
                vm.baseSensorAngle = AngleValue().apply {
                    x = vm.calcAverage(totalCollectAngle.x, vm.sensorCollectResultList.size.toDouble())
                    y = vm.calcAverage(totalCollectAngle.y, vm.sensorCollectResultList.size.toDouble())
                    z = vm.calcAverage(totalCollectAngle.z, vm.sensorCollectResultList.size.toDouble())
                }

                FileIOUtils.writeFileFromString(vm.sensorFilePath, "\n\n\n基准角度采集值：${vm.baseSensorAngle}.y\n", true)
                // The difference needs natureSensorAngle to be set already by a finished mode 2 run.
                // Otherwise it is written as null.
                FileIOUtils.writeFileFromString(vm.sensorFilePath, "\n\n\n角度差:${vm.natureSensorAngle?.let { it.y - vm.baseSensorAngle!!.y }}\n", true)
                //基准角度采集值赋值
                vm.liveDataSensorCollectCalcDataFinished.value =  SensorCollectResultBean(vm.sensorCollectMode, vm.baseSensorAngle!!)

                // The same result is also broadcast on the bus key, so observers outside this
                // ViewModel receive it. Both nature and base runs use this one key, and receivers
                // can tell them apart by the mode field of the bean.
                LiveEventBus.get<Any>("live_data_sensor_collect_base_finish")
                    .post( SensorCollectResultBean(vm.sensorCollectMode, vm.baseSensorAngle!!))

                // Sends the normal stop command. This also sets sensorCollectMode back to 0, which
                // keeps later finished flags from averaging again.
                vm.stopAngleDetectionWithSuccess()
            }

            // Mode 2 is the natural-angle run started by natureAngleDetection. It fills
            // natureSensorAngle, which a later mode 1 run uses for its logged difference.
            2 -> {
                FileIOUtils.writeFileFromString(vm.sensorFilePath, "----------------end--自然角度采集---------------------\n", true)
                val totalCollectAngle = AngleValue()
                for (i in 0.until(vm.sensorCollectResultList.size)){
                    totalCollectAngle.x +=  vm.sensorCollectResultList[i].x
                    totalCollectAngle.y +=  vm.sensorCollectResultList[i].y
                    totalCollectAngle.z +=  vm.sensorCollectResultList[i].z
                }
                vm.natureSensorAngle = AngleValue().apply {
                    x = vm.calcAverage(totalCollectAngle.x, vm.sensorCollectResultList.size.toDouble())
                    y = vm.calcAverage(totalCollectAngle.y, vm.sensorCollectResultList.size.toDouble())
                    z = vm.calcAverage(totalCollectAngle.z, vm.sensorCollectResultList.size.toDouble())
                }

                FileIOUtils.writeFileFromString(vm.sensorFilePath, "\n\n\n自然角度采集值：${vm.natureSensorAngle}.y\n", true)

                //自然角度采集值赋值
                vm.liveDataSensorCollectCalcDataFinished.value =  SensorCollectResultBean(vm.sensorCollectMode, vm.natureSensorAngle!!)
                LiveEventBus.get<Any>("live_data_sensor_collect_base_finish")
                    .post( SensorCollectResultBean(vm.sensorCollectMode, vm.natureSensorAngle!!))

                // The normal stop after the natural-angle result. Like mode 1, it sets
                // sensorCollectMode to 0.
                vm.stopAngleDetectionWithSuccess()
            }
        }
    }


    /**
     * 设置设备配置功能及 模式
     */
    private fun getDeviceConfigData(bean: UserDeviceBean): DeviceConfigData {
        // A null deviceType is sent as an empty string, and the other three fields are passed
        // through unchanged.
        return DeviceConfigData(bean.deviceMac, bean.deviceType ?: "", bean.serviceFlag, bean.bluetoothName)
    }

    /**
     * 设置语音震动配置
     */
    private fun getVoiceVibrate(bean: DeviceVolumeInfoBean): VoiceVibrateInfo {
        // Any voice model not listed below keeps the closed default, so an unknown value turns the
        // voice off instead of failing.
        val voiceVibrateInfo = VoiceVibrateInfo()
        var voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_CLOSE
        when (bean.voiceModel) {
            WearConstants.VoiceModel.VOICE_MODEL_OPEN -> voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_OPEN
            WearConstants.VoiceModel.VOICE_MODEL_MIDDLE -> voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_MIDDLE
            WearConstants.VoiceModel.VOICE_MODEL_HIGH -> voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_HIGH
            else -> {}
        }
        // Copies the vibration, voice-flag and multi-gear settings straight from the bean. Only
        // the voice model goes through the mapping above.
        voiceVibrateInfo.apply {
            vibrate = bean.isVibrate // 是否可以震动
            this.voiceModel = voiceModel // 语音状态
            voiceAdjustable = bean.isVoiceMultiGear // 音量是否是多档位的
            voiceFlag = bean.isVoice // 是否可以发声
        }
        return voiceVibrateInfo
    }

    /**
     * 开启或关闭低头提醒功能
     */
    fun changeBowHeadRemindStatus(warmUpOffReminder:Boolean,coolingOffReminder:Boolean,heatingWorkingTime:Int,coolingWorkingTime:Int){
        // With no selected device this returns without logging, unlike most other senders here.
        userDeviceBean?.let {
            bleNeckService.changeBowHeadRemindStatus(
                warmUpOffReminder, coolingOffReminder, heatingWorkingTime, coolingWorkingTime, it.deviceMac
            )
        }
    }




    /**
     * Each stream is built from a lazy holder the first time it is accessed, so a screen that
     * never reads a stream never allocates it.
     */
    private val liveDataBleDisconnectSuccessDelegate = lazy { MutableLiveData<BleDevice>() }

    val liveDataBleDisconnectSuccess by liveDataBleDisconnectSuccessDelegate

    /**
     * Connection success uses EventLiveData, while disconnection uses plain MutableLiveData.
     */
    private val liveDataBleConnectSuccessDelegate = lazy { EventLiveData<BleDevice>() }

    val liveDataBleConnectSuccess by liveDataBleConnectSuccessDelegate

    /**
     * Fed by onHeartBeatSuccess for the selected device only.
     */
    private val liveDataBtNeckHeartBeatDelegate = lazy { MutableLiveData<RspHeartBeatInfo>() }

    val liveDataBtNeckHeartBeat by liveDataBtNeckHeartBeatDelegate

    /**
     * Fed by onHeartBeat2Success after onObserve copies the raw heartbeat-2 fields into
     * RspHeartBeatInfo2.
     */
    private val liveDataBtNeckHeartBeat2Delegate = lazy { EventLiveData<RspHeartBeatInfo2>() }

    val liveDataBtNeckHeartBeat2 by liveDataBtNeckHeartBeat2Delegate

    /**
     * Receives the event's currValue, which onChangePulseGearsSuccess gets as its first argument.
     */
    private val liveDataBtNeckChangePulseGareDelegate = lazy { MutableLiveData<Int>() }

    val liveDataBtNeckChangePulseGare by liveDataBtNeckChangePulseGareDelegate

    private val liveDataAuxiliaryHeatingGearDelegate = lazy { MutableLiveData<Int>() }

    val liveDataAuxiliaryHeatingGear by liveDataAuxiliaryHeatingGearDelegate

    /**
     * Set by onPauseUsingSuccess with the pause status the device reported.
     */
    private val liveDataChangePauseDelegate = lazy { MutableLiveData<Boolean>() }

    val liveDataChangePause by liveDataChangePauseDelegate

    /**
     * Holds the first three temperature values forwarded by onChangeTemperatureSuccess.
     */
    private val liveDataBtNeckChangeTemperatureDelegate = lazy { MutableLiveData<TemperatureResultBean>() }

    val liveDataBtNeckChangeTemperature by liveDataBtNeckChangeTemperatureDelegate

    private val liveDataBtNeckChangePulseModeDelegate = lazy { MutableLiveData<Int>() }

    val liveDataBtNeckChangePulseMode by liveDataBtNeckChangePulseModeDelegate

    /**
     * Carries the MAC of the device that reported a shutdown. Unlike most streams, it is not
     * filtered by the selected device.
     */
    private val liveDataBtNeckShutDownDelegate = lazy { MutableLiveData<String>() }

    val liveDataBtNeckShutDown by liveDataBtNeckShutDownDelegate

    private val liveDataChangeVibrationModeDelegate = lazy { MutableLiveData<Int>() }
    val liveDataChangeVibrationMode by liveDataChangeVibrationModeDelegate

    private val liveDataChangeVibrationGearDelegate = lazy { MutableLiveData<Int>() }
    val liveDataChangeVibrationGear by liveDataChangeVibrationGearDelegate

    // 低头提醒开关
    private val liveDataChangeBowHeadRemindStatusDelegate = lazy { MutableLiveData<BowHeadRemindBean>() }
    val liveDataChangeBowHeadRemindStatus by liveDataChangeBowHeadRemindStatusDelegate

    // 智能按摩开关
    private val liveDataChangeSmartMassageSwitchDelegate = lazy { MutableLiveData<SmartMassageSwitchBean>() }
    val liveDataChangeSmartMassageSwitch by liveDataChangeSmartMassageSwitchDelegate

    // 按键锁开关
    private val liveDataChangeKeyLockSwitchDelegate = lazy { MutableLiveData<KeyLockSwitchBean>() }
    val liveDataChangeKeyLockSwitch by liveDataChangeKeyLockSwitchDelegate

    // 活动量变更
    private val liveDataChangeActivityAmountInfoDelegate = lazy { MutableLiveData<ActivityAmountInfoBean>() }
    val liveDataChangeActivityAmountInfo by liveDataChangeActivityAmountInfoDelegate

    /**
     * Both the read-activation success hook and fail hook post here, and the first field of each
     * result tells the two apart.
     */
    private val liveDataActiveResultDelegate = lazy { MutableLiveData<ActiveCheckResult>() }

    val liveDataActiveResult by liveDataActiveResultDelegate

    /**
     * Wraps the BleDevice and the BleException from a failed connection so the screen can show the
     * cause.
     */
    private val liveDataBleConnectFailExceptionDelegate = lazy { EventLiveData<BleConnectFailException>() }

    val liveDataBleConnectFailException by liveDataBleConnectFailExceptionDelegate

    // 蓝牙写入的数据
    private val liveDataBtNeckWriteDataDelegate = lazy { MutableLiveData<String>() }

    val liveDataBtNeckWriteData by liveDataBtNeckWriteDataDelegate

    // 蓝牙读取的数据
    private val liveDataBtNeckNotifyDataDelegate = lazy { MutableLiveData<String>() }

    val liveDataBtNeckNotifyData by liveDataBtNeckNotifyDataDelegate

    // 采集数据计算完成
    private val liveDataCalcCollectDataFinishedDelegate = lazy { MutableLiveData<Boolean>() }
    /**
     * This flag links the sample filter to the averaging step. calcSensorCollectData sets it, and
     * the observer in onObserve reacts by calling onCalcCollectDataFinished.
     */
    val liveDataCalcCollectDataFinished by liveDataCalcCollectDataFinishedDelegate

    private val liveDataBtNeckChangeColdCompressDelegate = lazy { MutableLiveData<Int>() }
    val liveDataBtNeckChangeColdCompress by liveDataBtNeckChangeColdCompressDelegate

    // 修改耐受度结果
    private val liveDataChangePainToleranceResultDelegate = lazy { MutableLiveData<ChangePainToleranceResultBean>() }
    val liveDataChangePainToleranceResult by liveDataChangePainToleranceResultDelegate

    /**
     * Lazy holders for the streams exposed below through typed delegated properties. Each stream
     * is still created only on first access.
     */
    private val liveDataChargeDelegate = lazy { MutableLiveData<String>() }
    private val liveDataChangeWorkTimeGareDelegate = lazy { MutableLiveData<Int>() }
    private val liveDataDeviceVolumeInfoDelegate = lazy { MutableLiveData<DeviceVolumeInfoBean>() }
    private val liveDataDeviceAngleDataListDelegate = lazy { MutableLiveData<ArrayList<AngleData>>() }
    private val liveDataInfraredInfoDelegate = lazy { MutableLiveData<Int>() }
    private val liveDataLocalFirmwareVersionDelegate = lazy { MutableLiveData<Boolean>() }
    private val liveDataLocalRecipeInfoDelegate = lazy { MutableLiveData<Boolean>() }
    private val liveDataNetFirmwareVersionDelegate = lazy { MutableLiveData<Boolean>() }
    private val liveDataQueryActivityAmountInfoDelegate = lazy { MutableLiveData<ActivityAmountInfoBean>() }
    private val liveDataQueryBowHeadRemindInfoDelegate = lazy { MutableLiveData<BowHeadRemindBean>() }
    private val liveDataQueryOfflineDataInfoDelegate = lazy { MutableLiveData<QueryOfflineInfoBean>() }
    private val liveDataReadSNResultDelegate = lazy { MutableLiveData<DeviceSNInfo>() }
    private val liveDataRemoteControlListDelegate = lazy { MutableLiveData<ArrayList<String>>() }
    private val liveDataRemoteRecipeInfoDelegate = lazy { MutableLiveData<RemoteRecipeInfoResultBean>() }
    private val liveDataReportOfflineDataSyncResultDelegate = lazy { MutableLiveData<Boolean>() }
    private val liveDataResetStatusDelegate = lazy { MutableLiveData<Boolean>() }
    private val liveDataSensorAngleReportDataDelegate = lazy { MutableLiveData<SensorAngleDataBean>() }
    private val liveDataSensorCollectCalcDataFinishedDelegate = lazy { MutableLiveData<SensorCollectResultBean>() }
    private val liveDataSensorCollectControlInfoDelegate = lazy { MutableLiveData<SensorCollectControlBean>() }
    private val liveDataSetActiveResultDelegate = lazy { MutableLiveData<DeviceSetActiveResult>() }
    private val liveDataStartModeInfoDelegate = lazy { MutableLiveData<Int>() }
    private val liveDataStartUseDelegate = lazy { MutableLiveData<Boolean>() }

    // Getters for LiveData whose lazy holders are declared above
    val liveDataCharge: MutableLiveData<String> by liveDataChargeDelegate

    val liveDataChangeWorkTimeGare: MutableLiveData<Int> by liveDataChangeWorkTimeGareDelegate

    val liveDataDeviceVolumeInfo: MutableLiveData<DeviceVolumeInfoBean> by liveDataDeviceVolumeInfoDelegate

    /**
     * The posted list can be null, because onOffLineAngleDataListSuccess forwards a nullable list
     * as it is.
     */
    val liveDataDeviceAngleDataList: MutableLiveData<ArrayList<AngleData>> by liveDataDeviceAngleDataListDelegate

    val liveDataInfraredInfo: MutableLiveData<Int> by liveDataInfraredInfoDelegate

    val liveDataLocalFirmwareVersion: MutableLiveData<Boolean> by liveDataLocalFirmwareVersionDelegate

    val liveDataLocalRecipeInfo: MutableLiveData<Boolean> by liveDataLocalRecipeInfoDelegate

    /**
     * Set to true once getRemoteVersionInfo has stored the server's firmware result into
     * userDeviceBean.
     */
    val liveDataNetFirmwareVersion: MutableLiveData<Boolean> by liveDataNetFirmwareVersionDelegate

    val liveDataQueryActivityAmountInfo: MutableLiveData<ActivityAmountInfoBean> by liveDataQueryActivityAmountInfoDelegate

    val liveDataQueryBowHeadRemindInfo: MutableLiveData<BowHeadRemindBean> by liveDataQueryBowHeadRemindInfoDelegate

    val liveDataQueryOfflineDataInfo: MutableLiveData<QueryOfflineInfoBean> by liveDataQueryOfflineDataInfoDelegate

    val liveDataReadSNResult: MutableLiveData<DeviceSNInfo> by liveDataReadSNResultDelegate

    val liveDataRemoteControlList: MutableLiveData<ArrayList<String>> by liveDataRemoteControlListDelegate

    val liveDataRemoteRecipeInfo: MutableLiveData<RemoteRecipeInfoResultBean> by liveDataRemoteRecipeInfoDelegate

    val liveDataReportOfflineDataSyncResult: MutableLiveData<Boolean> by liveDataReportOfflineDataSyncResultDelegate

    val liveDataResetStatus: MutableLiveData<Boolean> by liveDataResetStatusDelegate

    val liveDataSensorAngleReportData: MutableLiveData<SensorAngleDataBean> by liveDataSensorAngleReportDataDelegate

    /**
     * Carries the averaged base or natural angle, with the collection mode that produced it.
     */
    val liveDataSensorCollectCalcDataFinished: MutableLiveData<SensorCollectResultBean> by liveDataSensorCollectCalcDataFinishedDelegate

    /**
     * Set by both the collection-control success hook and fail hook. A failure carries status 0,
     * the message and the fail code.
     */
    val liveDataSensorCollectControlInfo: MutableLiveData<SensorCollectControlBean> by liveDataSensorCollectControlInfoDelegate

    val liveDataSetActiveResult: MutableLiveData<DeviceSetActiveResult> by liveDataSetActiveResultDelegate

    val liveDataStartModeInfo: MutableLiveData<Int> by liveDataStartModeInfoDelegate

    val liveDataStartUse: MutableLiveData<Boolean> by liveDataStartUseDelegate

    /**
     * Open so that a subclass can change how Bluetooth is turned on.
     */
    open fun enableBluetooth() {
        bleNeckService.bleManager.enableBluetooth()
    }


    /**
     * 所有连接上的设备
     */
    val connectedBleDeviceList: List<BluetoothDevice>
        get() = bleNeckService.allConnectedDevice

    /**
     * Disconnects every device the BLE manager holds, not only the selected one, and leaves
     * userDeviceBean as it is.
     */
    fun disconnectAllDevice() {
        bleNeckService.bleManager.disconnectAllDevice()
    }


    /**
     * Like the other change commands, this only sends the request. The device's answer arrives
     * later through the matching event handled in onObserve.
     */
    fun changeVibrationModel(model: Int) {
        userDeviceBean?.let {
            bleNeckService.changeVibrationMode(model, it.deviceMac)
        } ?: Logger.e("changeVibrationModel --> userDeviceBean is null")
    }


    fun changeVibrationGears(gear: Int) {
        userDeviceBean?.let {
            bleNeckService.changeVibrationGears(gear, it.deviceMac)
        } ?: Logger.e("changeVibrationGears --> userDeviceBean is null")
    }


    /**
     * Sends the pulse gear. The confirmation comes back through the device_pulse_gears event.
     */
    fun changePulseGears(gear: Int) {

        userDeviceBean?.let {
            bleNeckService.changePulseGears(gear, it.deviceMac)
        } ?: Logger.e("userDeviceBean --> userDeviceBean is null")
    }

    /**
     * The infrared result comes back through the device_infrared_gears event.
     */
    fun changeInfrared(status: Int) {
        userDeviceBean?.let {
            bleNeckService.changeInfrared(status, it.deviceMac)
        } ?: Logger.e("changeInfrared --> userDeviceBean is null")
    }


    fun changePulseModel(model: Int) {

        userDeviceBean?.let {
            bleNeckService.changePulseMode(model, it.deviceMac)
        } ?: Logger.e("changePulseModel --> userDeviceBean is null")
    }

    fun changeTemperature(temperature: Int) {
        userDeviceBean?.let {
            bleNeckService.changeTemperature(temperature, it.deviceMac)
        } ?: Logger.e("changeTemperature --> userDeviceBean is null")
    }

    /**
     * Returns without logging when no device is selected.
     */
    fun changeSmartMassageSwitchStatus(status: Boolean) {
        userDeviceBean?.let {
            bleNeckService.changeSmartMassageSwitch(status, it.deviceMac)
        }
    }

    /**
     * The device's answer comes through change_key_lock_switch and is posted as a
     * KeyLockSwitchBean.
     */
    fun changeKeyLockSwitchState(status: Boolean) {
        userDeviceBean?.let {
            bleNeckService.changeKeyLockStatus(status, it.deviceMac)
        }
    }

    /**
     * The result arrives through change_cold_compress as the level the device reports.
     */
    fun changeColdCompress(value: Int) {
        userDeviceBean?.let {
            bleNeckService.changeColdCompress(value, it.deviceMac)
        } ?: Logger.e("changeColdCompress --> userDeviceBean is null")
    }

    // 切换界面
    fun changeUI(service: Int) {
        userDeviceBean?.let {
            // Calls BleNeckService.get() instead of the bleNeckService field, so replacing that
            // var does not redirect this command.
            BleNeckService.get().changeUI(service, it.deviceMac)
        } ?: Logger.e("changeUI --> userDeviceBean is null")
    }

    /**
     * 修改耐受度
     */
    fun changePainTolerance(value: Int) {
        // The device answers through change_pain_tolerance with four values that are forwarded in
        // order.
        userDeviceBean?.let {
            bleNeckService.changePainTolerance(value, it.deviceMac)
        } ?: Logger.e("changePainTolerance --> userDeviceBean is null")
    }

    /**
     * Disconnects only the selected device's MAC. userDeviceBean is kept, so later commands still
     * target it.
     */
    fun disconnectDevice() {
        userDeviceBean?.let {
            bleNeckService.disconnect(it.deviceMac)
        } ?: Logger.e("disconnectDevice --> userDeviceBean is null")
    }



    /**
     * Stores the device globally and locally before connecting, so callbacks that arrive during
     * the connection already match its MAC. New-architecture devices are connected through
     * DeviceBusinessManager, and nothing happens if no device is registered under that id. Other
     * devices take the DeviceConfigData overload, which resets connectDeviceStartTime a second
     * time.
     */
    open fun connect(userDevice: UserDeviceBean) {
        connectDeviceStartTime = System.currentTimeMillis()
        DeviceHelper.newUserDeviceBean = userDevice
        userDeviceBean = userDevice
        Logger.d("Antier connecting userDevice = ${userDevice.deviceMac} = ${userDevice.deviceName} ")
        if (NewArchitectureUtil.isGoToNewArchitecture(userDevice.factoryProtocolManagerList)) {
            DeviceBusinessManager.getDeviceById(userDevice.deviceId.toString())?.connDevice(null)
        } else {
            connect(getDeviceConfigData(userDevice))
        }
    }

    //传感器文件路径记录

    //当前设备蓝牙连接成功的时间，以毫秒为单位

    //当前绑定的设备





    open fun onBleNotifySuccess(mac: String, state: Int) {
        //蓝牙连接成功后才开始进行心跳任务
        if (userDeviceBean?.deviceMac == mac) {
            // Only the selected device starts the periodic heartbeat, and the state argument is
            // not used.
            heartBeatStart()
        }
    }

    /**
     * Both the success hook and fail hook of offline-data sync post here. Frame index and bytes
     * are present only on success.
     */
    val liveDataSyncOfflineData: MutableLiveData<SyncOfflineDataBean> by lazy {
        MutableLiveData<SyncOfflineDataBean>()
    }


    //心跳数据返回
    open fun onHeartBeatSuccess(data: RspHeartBeatInfo, mac: String) {
        //如果在已连接设备列表里面且是充电中或充电完成
        if (DeviceHelper.getConnectDevices().keys.contains(mac)) {
            // A charge event needs the heartbeat status to be charging or complete, and the cached
            // runState in DeviceHelper to be one of the same two states. The event is posted on
            // the device_charge key, which onObserve also subscribes to; that subscription ends in
            // onChargeSuccess.
            if (data.runStatus == WearConstants.RunState.CHARGING_RUN_STATUS
                || data.runStatus == WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS
            ) {
                if (DeviceHelper.getConnectDevice(mac)?.runState == WearConstants.RunState.CHARGING_RUN_STATUS
                    || DeviceHelper.getConnectDevice(mac)?.runState == WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS
                ) {
                    LiveEventBus.get<ChargeEvent>("device_charge")
                        .post(ChargeEvent(mac))
                }
            }

        }

        // The charge check above covers any connected device, but the heartbeat stream receives
        // data only for the selected device.
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckHeartBeat.value = data
            }
        }
    }

    /**
     * 心跳2返回的数据
     */
    open fun onHeartBeat2Success(data: RspHeartBeatInfo2, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckHeartBeat2.value = data
            }
        }
    }


    /**
     * The end time is recorded here so that connectDeviceEndTime minus connectDeviceStartTime
     * gives the connection time in milliseconds.
     */
    open fun onBtConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, state: Int) {
        //记录蓝牙连接成功的时间
        connectDeviceEndTime = System.currentTimeMillis()
        liveDataBleConnectSuccess.value = bleDevice
    }


    /**
     * A failed connection is posted even when bleDevice or the exception is null.
     */
    open fun onBtConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        liveDataBleConnectFailException.value = BleConnectFailException(bleDevice, exception)
    }

    open fun onBtDisConnected(
        isActiveDisConnected: Boolean, device: BleDevice?,
        gatt: BluetoothGatt?, status: Int
    ) {
        // Posts the disconnected device whether the disconnect was active or not.
        liveDataBleDisconnectSuccess.value = device
    }


    /**
     *开始心跳
     */
    fun heartBeatStart(mac: String) {
        // Uses the runState cached in DeviceHelper. A MAC that DeviceHelper does not know yields
        // null and falls into the empty else branch, so no heartbeat starts.
        when (DeviceHelper.getConnectDevice(mac)?.runState) {
            //只有在真正同步数据完成或者同步数据失败，才会存在心跳响应，因为需要待界面上操作才有同步数据操作
            WearConstants.RunState.IDLE_RUN_STATUS,
            WearConstants.RunState.CLOSED_RUN_STATUS,
            WearConstants.RunState.ERROR_RUN_STATUS,
            WearConstants.RunState.GEAR_OPERATION_RUN_STATUS -> {
                //新架构命令来源已经存在定时发送心跳，就移除心跳指令
                val isGoToNewArchitecture = DeviceHelper.getConnectDevice(mac) != null &&
                    NewArchitectureUtil.isGoToNewArchitecture(DeviceHelper.getConnectDevice(mac)!!.factoryProtocolManagerList)
                // New-architecture devices already send their own heartbeats, so a second periodic
                // task is not started for them.
                if (isGoToNewArchitecture) return

                //心跳间隔5秒
                bleNeckService.startHeartBeat(5L, TimeUnit.SECONDS, mac)
            }
            else -> {

            }
        }
    }

    /**
     *停止心跳
     */
    fun heartBeatStop() {
        // Stops the periodic heartbeat only for the selected device.
        userDeviceBean?.let {
            bleNeckService.stopHeartBeat(it.deviceMac)
        } ?: Logger.e("heartBeatStop --> userDeviceBean is null")
    }


    /**
     * Like the other success hooks below, this ignores results from any MAC other than the
     * selected one.
     */
    open fun onChangeWorkTimeSuccess(workTime: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeWorkTimeGare.value = workTime
            }
        }
    }

    open fun onChangePulseModeSuccess(pulseMode: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckChangePulseMode.value = pulseMode
            }
        }
    }

    /**
     * onObserve passes currValue, min and max in that order. The value posted is therefore the
     * event's currValue, and the other two arguments are not read.
     */
    open fun onChangePulseGearsSuccess(mode: Int, pulseGears: Int, gearsStatus: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckChangePulseGare.value = mode
            }
        }
    }

    open fun onChangeVibrationModeSuccess(mode: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeVibrationMode.value = mode
            }
        }
    }

    /**
     * Here too the first argument receives the event's currValue, and only that value is posted.
     */
    open fun onChangeVibrationGearsSuccess(
        mode: Int,
        infraredGears: Int,
        gearsStatus: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeVibrationGear.value = mode
            }
        }
    }

    /**
     * onObserve passes currValue, min and max, so `gears` is the current infrared value, and that
     * is the value posted.
     */
    open fun onChangeInfraredGearsSuccess(
        gears: Int,
        mode: Int,
        gearsStatus: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataInfraredInfo.value = gears
            }
        }
    }

    /**
     * onObserve passes all, partition01, partition02, min and max in order. The bean receives all,
     * partition01 and partition02. The last two numbers are not posted.
     */
    open fun onChangeTemperatureSuccess(
        leftStatus: Int,
        rightStatus: Int,
        leftSetting: Int,
        rightSetting: Int,
        workTime: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckChangeTemperature.value =
                    TemperatureResultBean(
                        leftStatus,
                        rightStatus,
                        leftSetting
                    )
            }
        }
    }

    /**
     * The level from the change_cold_compress event is forwarded unchanged.
     */
    open fun onChangeColdCompressSuccess(intensity: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckChangeColdCompress.value = intensity
            }
        }
    }

    /**
     * Receives the currValue of the device_change_star_mode event.
     */
    open fun onChangeStarModeSuccess(workMode: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataStartModeInfo.value = workMode
            }
        }
    }

    /**
     * The first field of KeyLockSwitchBean marks a successful change, and the second field holds
     * the lock state the device reported.
     */
    open fun onChangeKeyLockSwitchSuccess(isLock: Boolean, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeKeyLockSwitch.value = KeyLockSwitchBean(true, isLock)
            }
        }
    }

    /**
     * Marked successful in the same way, together with the switch state the device reported.
     */
    open fun onChangeSmartMassageSwitchSuccess(isOpen: Boolean, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeSmartMassageSwitch.value = SmartMassageSwitchBean(true, isOpen)
            }
        }
    }

    /**
     * The info has already been converted by DeviceHelper.getVolumeInfo inside onObserve.
     */
    open fun onChangeVoiceVibrateSuccess(info: DeviceVolumeInfoBean, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataDeviceVolumeInfo.value = info
            }
        }
    }

    /**
     * Reached through the device_charge event, which onHeartBeatSuccess posts for any connected
     * device. Only the selected device's MAC is posted here.
     */
    open fun onChargeSuccess(mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataCharge.value = mac
            }
        }
    }

    /**
     * 自动模式传感器检测：自然角度检测与定制角度检测
     */

    //自然角度检测
    fun natureAngleDetection(mode: Int) {
        // Clears the accepted samples before starting, so the new average does not mix in data
        // from an earlier run.
        sensorCollectResultList.clear()
        // Mode 2 marks a natural-angle run. The caller's mode is sent as the signal type.
        sensorCollectControl(2, mode)
    }

    /**
     * 获取传感器离线数据
     */
    fun getSensorOfflineData() {
        // Sends the same command as syncOffLineData.
        userDeviceBean?.let {
            bleNeckService.syncDeviceOffLineData(it.deviceMac)
        } ?: Logger.e("getSensorOfflineData --> userDeviceBean is null")
    }

    /**
     * 蓝牙权限
     * 蓝牙连接与扫描权限判断
     */
    open fun isBleConnectPermission(): Boolean {
        // Delegates to the BLE manager. Callers check this before connecting.
        return bleNeckService.bleManager.isBleConnectPermission()
    }

    /**
     * Delegates to the BLE manager. Callers check this before scanning.
     */
    open fun isBleScanPermission(): Boolean {
        return bleNeckService.bleManager.isBleScanPermission()
    }

    /**
     * 检查蓝牙是否打开
     */
    open fun isBlueEnable(): Boolean {
        return bleNeckService.bleManager.isBlueEnable()
    }

    /**
     * 检查定位是否有打开
     */
    open fun isLocationEnable(): Boolean {
        return bleNeckService.bleManager.isLocationEnable()
    }

    /**
     * 检查必要的权限是否有效
     */
    open fun isLocationPermission(): Boolean {
        return bleNeckService.bleManager.isLocationPermission()
    }

    /**
     * 获取基础的权限
     */
    open fun isScanDevicePermission(): Boolean {
        //蓝牙打开
        //定位打开
        //定位权限打开
        return (bleNeckService.bleManager.isBlueEnable()
                && bleNeckService.bleManager.isLocationEnable()
                && bleNeckService.bleManager.isLocationPermission())
    }

    /**
     * Needs Bluetooth and location to be on. Unlike isScanDevicePermission, it does not check the
     * location permission.
     */
    open fun isConnectPermission(): Boolean {
        //蓝牙打开
        //定位打开
        return (bleNeckService.bleManager.isBlueEnable() && bleNeckService.bleManager.isLocationEnable())
    }

    /**
     * Runs block in viewModelScope. Any Throwable is caught and passed to an empty handler.
     */
    fun launch(block: suspend () -> Unit): Job {
        return launch(block) { }
    }

    /**
     * Unbind results are posted here for all three outcomes: success, server refusal and request
     * error.
     */
    val liveDataUnbindDeviceResult: MutableLiveData<DeviceUnbindBean> by lazy {
        MutableLiveData<DeviceUnbindBean>()
    }



    /**
     * onObserve passes switchState, isSmart, time and angle in that order. The bean is therefore
     * built from switchState, time, isSmart, the constant 0, angle and null.
     */
    open fun onChangeBowHeadRemindStatusSuccess(
        isChecked: Boolean,
        isStartChange: Boolean,
        degree: Int,
        time: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeBowHeadRemindStatus.value =
                    BowHeadRemindBean(
                        isChecked,
                        degree,
                        isStartChange,
                        0,
                        time,
                        null
                    )
            }
        }
    }

    /**
     * onObserve passes painToleranceControl, current value, min and max in order. They land here
     * as handAction, painTolerance, startReduce and remindTime.
     */
    open fun onChangePainToleranceSuccess(
        handAction: Int,
        painTolerance: Int,
        startReduce: Int,
        remindTime: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangePainToleranceResult.value =
                    ChangePainToleranceResultBean(
                        handAction,
                        painTolerance,
                        startReduce,
                        remindTime
                    )
            }
        }
    }


    //副加热温度更新完毕
    open fun onChangeAuxiliaryHeatingGearsSuccess(
        temperature: Int,
        mac: String?,
    ) {
        // The MAC may be null here. A null MAC never equals the selected device's MAC, so nothing
        // is posted.
        userDeviceBean?.apply {
            if (this.deviceMac == mac) {
                liveDataAuxiliaryHeatingGear.value = temperature
            }
        }
    }



    /**
     * onObserve passes switchState, time and activityValue in order. The bean gets them as
     * isChecked, activityAmount and weekNumber, with null as the fourth field.
     */
    open fun onChangeActivityAmountInfoSuccess(
        isChecked: Boolean,
        activityAmount: Int,
        weekNumber: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeActivityAmountInfo.value =
                    ActivityAmountInfoBean(
                        isChecked,
                        activityAmount,
                        weekNumber,
                        null
                    )
            }
        }
    }

    /**
     * 检查并获取远端设备固件版本信息
     */
    fun getRemoteVersionInfo(deviceVersionInfo: DeviceVersionInfoBean?) {
        // A null version bean sends no request. The server is given the bluetooth name as the
        // model, plus the versions read from the device.
        deviceVersionInfo?.run {
            val paramsMap = HashMap<String, Any?>()
            paramsMap["model"] = userDeviceBean?.bluetoothName
            paramsMap["hardwareVersion"] = hardwareVersion
            paramsMap["firmwareVersion"] = softwareVersion
            paramsMap["deviceType"] = deviceType
            // On success, the server's answer and the checked flag are stored on userDeviceBean,
            // and the net-version stream is set to true. A null version still marks the check as
            // done.
            request({ apiService.firmwareSearchNewVersion(paramsMap) }, { version: DeviceFirmwareVersion? ->
                userDeviceBean?.let { it.isCheckNetVersionInfo = true }
                userDeviceBean?.let { it.deviceRemoteVersionInfo = version }
                liveDataNetFirmwareVersion.value = true
            })
        }

    }

    /**
     * 固件升级——升级已开启
     */
    open fun onFirmwareUpgradeStarted(success: Boolean, mac: String) {
        // Marks the selected device as upgrading. The success flag is not read.
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                userDeviceBean?.runState = WearConstants.RunState.UPGRADING_RUN_STATUS
            }
        }
    }

    /**
     * 固件升级——升级失败
     */
    open fun onFirmwareUpgradeFail(code: CmdUtils.FailCode?, status: String, mac: String) {
        // A failed upgrade puts the selected device back into the running state.
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                userDeviceBean?.runState = WearConstants.RunState.RUNNING_RUN_STATUS
            }
        }
    }

    /**
     * 固件升级——升级完成
     */
    open fun onFirmwareUpgradeFinish(mac: String) {
        // Clears both the local and remote version caches. Because readDeviceInfoToBt is gated on
        // isReadLocalVersionInfo, the next call reads the new firmware version again.
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                userDeviceBean?.apply {
                    userDeviceBean?.isReadLocalVersionInfo = false
                    userDeviceBean?.deviceVersionInfo = null
                    userDeviceBean?.isCheckNetVersionInfo = false
                    userDeviceBean?.deviceRemoteVersionInfo = null
                    userDeviceBean?.runState = WearConstants.RunState.IDLE_RUN_STATUS
                }
            }
        }
    }

    val liveDataUnbindRemoteControl: MutableLiveData<OperateRemoteControlBean> by lazy {
        MutableLiveData<OperateRemoteControlBean>()
    }


    /**
     * Registers every device event handler against this owner. It must be called once per owner
     * before results can reach the LiveData streams.
     */
    override fun onObserve(owner: LifecycleOwner) {
        super.onObserve(owner)
        DeviceEventUtil.observeEvent(owner, "connect_state"){ it ->
            if(it is ConnectStateEvent){
                // Type 0 means start connecting, 1 success, 2 failure and 3 disconnection. Any
                // other value is ignored.
                when(it.callbackType){
                    //0:开始连接，
                    0 -> onBtStartConnect(it.mac)
                    //1：连接成功，
                    1 -> it.bleDevice?.let {
                            // A success event without a BleDevice is dropped, so
                            // onBtConnectSuccess always receives a device.
                            device -> onBtConnectSuccess(device,it.gatt,it.status)
                    }
                    //2：连接失败，
                    2 -> onBtConnectFail(it.bleDevice, it.exception)
                    //3：断开连接
                    3 -> onBtDisConnected(it.isActiveDisConnected,it.bleDevice,it.gatt,it.status)
                }
            }
        }

        //辅助加热设置回调
        DeviceEventUtil.observeEvent(owner, "device_auxiliary_heating_gears"){ it ->
            if(it is ChangeAuxiliaryHeatingGearsEvent){
                if(it.isSuccess){
                    onChangeAuxiliaryHeatingGearsSuccess(it.level, it.mac)
                }else{
                    // The heating failure passes no message, only the code and the MAC.
                    onChangeAuxiliaryHeatingGearsFail(it.code, it.mac)
                }
            }
        }
        //红外档位设置回调
        DeviceEventUtil.observeEvent(owner, "device_infrared_gears"){ it ->
            if(it is ChangeInfraredGearsEvent){
                if(it.isSuccess){
                    // currValue, min and max go to parameters named gears, mode and gearsStatus.
                    onChangeInfraredGearsSuccess(it.currValue,it.min,it.max, it.mac)
                }else{
                    onChangeInfraredGearsFail(it.code, it.message, it.mac)
                }
            }
        }
        //脉冲档位设置回调
        DeviceEventUtil.observeEvent(owner, "device_pulse_gears"){ it ->
            if(it is ChangePulseGearsEvent){
                if(it.isSuccess){
                    onChangePulseGearsSuccess(it.currValue,it.min, it.max,it.mac)
                }else{
                    onChangePulseGearsFail(it.code, it.message, it.mac)
                }
            }
        }
        //脉冲模式设置回调
        DeviceEventUtil.observeEvent(owner, "device_change_pulse_mode"){ it ->
            if(it is ChangePulseModeEvent){
                if(it.isSuccess){
                    onChangePulseModeSuccess(it.currValue, it.mac)
                }else{
                    onChangePulseModeFail(it.code, it.message, it.mac)
                }
            }
        }
        //温度档位回调
        DeviceEventUtil.observeEvent(owner, "device_temperature_gears"){ it ->
            if(it is ChangeTemperatureGearsEvent){
                if(it.isSuccess){
                    // Six fields are forwarded by position. See onChangeTemperatureSuccess for
                    // which of them are posted.
                    onChangeTemperatureSuccess(it.all,it.partition01,it.partition02,it.min,it.max,it.mac)
                }else{
                    onChangeTemperatureFail(it.code, it.message, it.mac)
                }
            }
        }
        //星号模式档位回调
        DeviceEventUtil.observeEvent(owner, "device_change_star_mode"){ it ->
            if(it is ChangeStarModeEvent){
                if(it.isSuccess){
                    onChangeStarModeSuccess(it.currValue,it.mac)
                }else{
                    // The star-mode failure goes to onChangeStartModeFail.
                    onChangeStartModeFail(it.code, it.message, it.mac)
                }
            }
        }
        //振动档位回调
        DeviceEventUtil.observeEvent(owner, "device_vibration_gears"){ it ->
            if(it is ChangeVibrationGearsEvent){
                if(it.isSuccess){
                    onChangeVibrationGearsSuccess(it.currValue,it.min,it.max,it.mac)
                }else{
                    onChangeVibrationGearsFail(it.code, it.message, it.mac)
                }
            }
        }
        //振动模式回调
        DeviceEventUtil.observeEvent(owner, "device_change_vibration_mode"){ it ->
            if(it is ChangeVibrationModeEvent){
                if(it.isSuccess){
                    onChangeVibrationModeSuccess(it.currValue,it.mac)
                }else{
                    onChangeVibrationModeFail(it.code, it.message, it.mac)
                }
            }
        }
        //调节音量
        DeviceEventUtil.observeEvent(owner, "device_change_voice"){it ->
            if(it is ChangeVoiceEvent){
                if(it.isSuccess){
                    // The raw voice info is converted into a DeviceVolumeInfoBean before the hook
                    // receives it.
                    onChangeVoiceVibrateSuccess(DeviceHelper.getVolumeInfo(it.info),it.mac)
                }else{
                    onChangeVoiceVibrateFail(it.code, it.message, it.mac)
                }
            }
        }

        //充电
        DeviceEventUtil. observeEvent(owner, "device_charge"){ it ->
            if(it is ChargeEvent){
                // Charge events have no success or fail branch. Every ChargeEvent reaches
                // onChargeSuccess.
                onChargeSuccess(it.mac)
            }
        }
        //接收或者发送数据
        DeviceEventUtil.observeEvent(owner, "device_communication") { it ->
            if (it is CommunicationEvent) {
                // Type 1 carries notified bytes from the device, and type 2 carries written bytes.
                // Both default hooks are empty.
                when (it.callbackType) {
                    //1:ble 数据通知回调
                    1 -> onCommunicationNotifyData(it.data, it.mac)
                    //2：发送相关数据
                    2 -> onCommunicationWriteData(it.data, it.mac)
                }
            }
        }
        //固件升级事件
        DeviceEventUtil. observeEvent(owner,"DEVICE_FIRMWARE_UPDATE"){it ->
            if(it is FirmwareUpdateEvent){
                // Type 0 means failure, 1 start, 3 progress and 2 finish. Other values are
                // ignored.
                when(it.callbackType){
                    //0:开始升级（升级任务失败）
                    0 -> onFirmwareUpgradeFail(it.code, it.message, it.mac)
                    //1：开始升级（升级任务开始）;2：升级结束
                    1 -> onFirmwareUpgradeStarted(it.isSuccess,it.mac)
                    //3：升级中
                    3 ->  onFirmwareUpgrading(it.progress,it.max, it.mac)
                    2 ->  onFirmwareUpgradeFinish(it.mac)
                }
            }
        }
        // The raw heartbeat-2 fields are copied one by one into RspHeartBeatInfo2, so a new field
        // needs both a new constructor argument and a line here.
        DeviceEventUtil.observeEvent(owner, "device_heart_beat2") { event ->
            if(event is HeartBeat2Event){
                // A heartbeat event without response info is dropped.
                event.heartbeatRspInfo?.let {
                    onHeartBeat2Success(
                        RspHeartBeatInfo2(
                            it.vibrationMode,
                            it.vibrationGears,
                            it.ledBrightness,
                            it.suspendedState,
                            it.uiInterface,
                            it.auxiliaryHeating,
                            it.bowHeadRemindSwitch,
                            it.bowHeadRemindState,
                            it.smartMassageSwitch,
                            it.keyLockSwitch,
                            it.coldCompressLevel,
                            it.bootTime,
                            it.painToleranceState,
                            it.painToleranceCurrValue,
                            it.painToleranceMax,
                            it.painToleranceMin), event.mac)
                }
            }
        }
        DeviceEventUtil. observeEvent(owner, "device_heart_beat1"){event ->
            if(event is HeartBeat1Event){
                event.heartbeatRspInfo?.let {
                    // The SDK run status is mapped onto WearConstants.RunState by ordinal, which
                    // requires both enums to list their states in the same order. An ordinal
                    // beyond WearConstants' range throws when the array is indexed.
                    onHeartBeatSuccess(RspHeartBeatInfo(
                        WearConstants.RunState.values().get(
                            it.runStatus.ordinal
                        ),
                        it.runSecond,
                        it.workTimeMinute,
                        it.mode,
                        it.pulseGears,
                        it.temperature,
                        it.temperaturePartition01,
                        it.temperaturePartition02,
                        DeviceHelper.getVolumeInfo(
                            it.voiceVibrateInfo
                        ),
                        it.electricity,
                        it.deviceWearStatus,
                        it.productModel,
                        it.rawVoiceVibrateDataHex
                    ), event.mac)
                }
            }
        }
        DeviceEventUtil.observeEvent(owner, "device_ble_notify"){ it ->
            if(it is BleNotifyEvent){
                if(it.isSuccess){
                    // The event's count is passed as the state argument, which the default hook
                    // does not read.
                    onBleNotifySuccess(it.mac, it.count)
                }else{
                    onBleNotifyFail(it.exception, it.mac, it.count)
                }
            }
        }
        //读取设备激活状态
        DeviceEventUtil.observeEvent(owner, "read_device_activation_status"){it ->
            if(it is ReadDeviceActivationStatusEvent){
                if(it.isSuccess){
                    // Passes the activation state and the date the device reports.
                    onReadDeviceActivationStatusSuccess(it.state, it.activeDate,it.mac)
                }else{
                    onReadDeviceActivationStatusFail(it.code, it.message, it.mac)
                }
            }
        }
        //读取设备配方信息
        DeviceEventUtil.observeEvent(owner, "DEVICE_READ_RECIPE_INFO"){ it ->
            if(it is ReadRecipeInfoEvent){
                if(it.isSuccess){
                    // The recipe count and the recipe id and version lists are passed on. The
                    // default hook ignores them and restarts the heartbeat.
                    onReadRecipeInfoSuccess(it.recipeSize, it.recipeIdList, it.recipeVersionList, it.mac)
                }else{
                    onReadRecipeInfoFail(it.code, it.message, it.mac)
                }
            }
        }
        //读取设备sn
        DeviceEventUtil.observeEvent(owner, "get_device_sn"){ it ->
            if(it is ReadDeviceSnEvent){
                if(it.isSuccess){
                    onReadSnSuccess(it.sn,it.mac)
                }else{
                    onReadSnFail(it.code, it.message, it.mac)
                }
            }
        }
        //读取设备所有相关版本信息
        DeviceEventUtil.observeEvent(owner, "DEVICE_VERSION_INFO"){ it ->
            if(it is ReadVersionInfoEvent){
                if(it.isSuccess){
                    onReadVersionSuccess(it.protocolVer, it.deviceModel, it.hardwareVer, it.softwareVer,it.mac)
                }else{
                    onReadVersionFail(it.code, it.message, it.mac)
                }
            }
        }
        //配方更新
        DeviceEventUtil.observeEvent(owner, "DEVICE_RECIPE_UPDATE") { it ->
            if(it is RecipeUpdateEvent){
                // The callback codes mirror the firmware ones: 0 failure, 1 start, 3 progress, 2
                // finish.
                when(it.callbackType){
                    //0:下载配方出错
                    0 -> onRecipeUpgradeFail(it.code, it.message, it.mac)
                    //1：下载配方开始，;2：更新结束
                    1 -> onRecipeUpgradeStated(it.isSuccess, it.mac)
                    //3：升级中
                    3 -> onRecipeUpgrading(it.progress, it.max, it.mac)
                    2 -> onRecipeUpgradeFinish(it.mac)
                }
            }
        }
        //记录激活状态
        DeviceEventUtil.observeEvent(owner, "record_device_activation_status"){it ->
            if(it is RecordDeviceActivationStatusEvent){
                if(it.isSuccess){
                    onRecordActivationStatusSuccess(it.state,it.mac)
                }else{
                    onRecordActivationStatusFail(it.code, it.message, it.mac)
                }
            }
        }
        //重置
        DeviceEventUtil.observeEvent(owner, "device_reset"){it ->
            if(it is ResetEvent){
                if(it.isSuccess){
                    onResetParamSuccess(it.response,it.mac)
                }else{
                    onResetParamFail(it.code, it.message, it.mac)
                }
            }
        }
        //暂停使用
        DeviceEventUtil.observeEvent(owner, "device_pause_using"){ it ->
            if(it is PauseUsingEvent){
                if(it.isSuccess){
                    onPauseUsingSuccess(it.response, it.mac)
                }else{
                    onPauseUsingFail(it.code, it.message, it.mac)
                }
            }
        }
        //关机
        DeviceEventUtil.observeEvent(owner, "device_shut_down"){it ->
            if(it is ShutDownEvent){
                if(it.isSuccess){
                    onShutDownSuccess(it.response, it.mac)
                }else{
                    onShutDownFail(it.code, it.message, it.mac)
                }
            }
        }
        //开始使用设备
        DeviceEventUtil.observeEvent(owner, "device_start_use"){it ->
            if(it is StartUseEvent){
                if(it.isSuccess){
                    // workMinute, mode, gears and temperature land in parameters with time-related
                    // names. The default hook only posts true.
                    onStartUseSuccess(it.workMinute,it.mode, it.gears,it.temperature,DeviceHelper.getVolumeInfo(it.info),it.mac)
                }else{
                    onStartUseFail(it.code, it.message, it.mac)
                }
            }
        }
        //修改时间
        DeviceEventUtil.observeEvent(owner, "device_work_time"){ it ->
            if(it is ChangeWorkTimeEvent){
                if(it.isSuccess){
                    onChangeWorkTimeSuccess(it.currValue, it.mac)
                }else{
                    onChangeWorkTimeFail(it.code, it.message, it.mac)
                }
            }
        }
        //开启或停止采集角度数据
        DeviceEventUtil.observeEvent(owner, "device_sensor_collect_control"){ it ->
            if(it is SensorCollectControlEvent){
                if(it.isSuccess){
                    // The event's frequency is passed as the status of SensorCollectControlBean.
                    onSensorCollectControlSuccess(it.mode, it.frequency, it.mac)
                }else{
                    onSensorCollectControlFail(it.mode, it.code, it.message, it.mac)
                }
            }
        }
        //上报手机采集的角度数据
        DeviceEventUtil.observeEvent(owner, "device_sensor_collect_report"){ it ->
            if(it is SensorCollectReportEvent){
                // The x, y and z angles arrive in parameters named reportMode, collectRank and
                // collectDataLen, and are posted as doubles in the same order.
                onSensorCollectReport(it.xAngle, it.yAngle, it.zAngle, it.mac)
            }
        }

        //查询离线数据信息
        DeviceEventUtil.observeEvent(owner, "query_offline_info") { it ->
            if (it is QueryOfflineInfoEvent) {
                if(it.isSuccess){
                    // The flag, format code, amount, frame count and CRC16 are forwarded by
                    // position as dataType, dataCount, startTime, endTime and dataLength.
                    onQueryOfflineInfoSuccess(it.flag, it.formatCode, it.amount, it.frameCount, it.crc16, it.mac)
                }else{
                    onQueryOfflineInfoFail(it.code, it.message,it.mac)
                }
            }
        }

        //同步离线数据
        DeviceEventUtil.observeEvent(owner, "sync_offline_data") { it ->
            if (it is SyncOfflineDataEvent) {
                if(it.isSuccess){
                    onSyncOfflineDataSuccess(it.frameIndex, it.data, it.mac)
                }else{
                    onSyncOfflineDataFail(it.code, it.message, it.mac)
                }
            }
        }

        //上报离线数据同步结果
        DeviceEventUtil.observeEvent(owner, "report_offline_data_sync_result") { it ->
            if (it is ReportOffLineDataSyncResultEvent) {
                if(it.isSuccess){
                    onReportOffLineDataSyncResultSuccess(it.result, it.mac)
                }else{
                    onReportOffLineDataSyncResultFail(it.code, it.message, it.mac)
                }
            }
        }

        //修改提脖仪剩余时间与角度阈值
        DeviceEventUtil. observeEvent(owner, "change_bow_head_remind_status"){ it ->
            if(it is ChangeBowHeadRemindStatusEvent){
                if(it.isSuccess){
                    onChangeBowHeadRemindStatusSuccess(it.switchState,it.isSmart,it.time, it.angle, it.mac)
                }else{
                    onChangeBowHeadRemindStatusFail(it.code, it.message, it.mac)
                }
            }
        }

        //查询提脖仪提醒状态（剩余时间与角度阈值）
        DeviceEventUtil.observeEvent(owner, "query_bow_head_remind_info"){ it ->
            if(it is QueryBowHeadRemindInfoEvent){
                if(it.isSuccess){
                    // switchState, isSmart, time, angle and total map to isOpen, isVibrate, angle,
                    // duration and interval.
                    onQueryBowHeadRemindInfoSuccess(it.switchState, it.isSmart,it.time, it.angle, it.total, it.mac)
                }else{
                    onQueryBowHeadRemindInfoFail(it.code, it.message, it.mac)
                }
            }
        }

        //变更智能揉捏开关
        DeviceEventUtil.observeEvent(owner, "change_smart_massage_switch"){ it ->
            if(it is ChangeSmartMassageEvent){
                if(it.isSuccess){
                    onChangeSmartMassageSwitchSuccess(it.switchState, it.mac)
                }else{
                    onChangeSmartMassageSwitchFail(it.code, it.message, it.mac)
                }
            }
        }

        //变更活动量
        DeviceEventUtil.observeEvent(owner, "change_activity_amount_info"){ it ->
            if(it is ChangeActivityAmountInfoEvent){
                if(it.isSuccess){
                    onChangeActivityAmountInfoSuccess(it.switchState, it.time, it.activityValue, it.mac)
                }else{
                    onChangeActivityAmountInfoFail(it.code, it.message, it.mac)
                }
            }
        }

        //变更按键锁定开关
        DeviceEventUtil.observeEvent(owner, "change_key_lock_switch"){ it ->
            if(it is ChangeKeyLockEvent){
                if(it.isSuccess){
                    onChangeKeyLockSwitchSuccess(it.switchState, it.mac)
                }else{
                    onChangeKeyLockSwitchFail(it.code, it.message, it.mac)
                }
            }
        }

        //查询活动量、开关状态、有效时长、总活动值
        DeviceEventUtil.observeEvent(owner, "query_activity_amount_info"){ it ->
            if(it is QueryActivityAmountInfoEvent){
                if(it.isSuccess){
                    // switchState, time, activityValue and total map to isOpen, activityAmount,
                    // targetAmount and remindInterval.
                    onQueryActivityAmountInfoSuccess(it.switchState,it.time, it.activityValue, it.total, it.mac)
                }else{
                    onQueryActivityAmountInfoFail(it.code, it.message, it.mac)
                }
            }
        }

        //获取提脖仪倾斜角度数据
        DeviceEventUtil.observeEvent(owner, "offline_angle_data") {
            // Events of any other type on this key are ignored.
            when (it) {
                is OffLineAngleDataEvent -> {
                    if (it.isSuccess) {
                        onOffLineAngleDataListSuccess(it.angles, it.mac)
                    } else {
                        onOffLineAngleDataListFail(it.code, it.message, it.mac)
                    }
                }
            }
        }

        //变更冷热敷模块
        DeviceEventUtil.observeEvent(owner, "change_cold_compress") { it ->
            if (it is ChangeColdCompressEvent) {
                if (it.isSuccess) {
                    onChangeColdCompressSuccess(it.level, it.mac)
                } else {
                    onChangeColdCompressFail(it.code, it.message, it.mac)
                }
            }
        }
        //采集数据计算结束事件 观察者
        liveDataCalcCollectDataFinished.observe(owner, Observer {
            // Passes this ViewModel in, so onCalcCollectDataFinished works on the same instance's
            // lists and angles.
            onCalcCollectDataFinished(this, it)
        })

        //变更耐痛度
        DeviceEventUtil.observeEvent(owner, "change_pain_tolerance") { it ->
            if (it is ChangePainToleranceEvent) {
                if (it.isSuccess) {
                    // The four pain tolerance values are passed in event order.
                    onChangePainToleranceSuccess(it.painToleranceControl,
                        it.painToleranceCurrValue,
                        it.painToleranceMin,
                        it.painToleranceMax,
                        it.mac)
                } else {
                    onChangePainToleranceFail(it.code, it.message, it.mac)
                }
            }
        }

        //查询遥控设备列表结果
        DeviceEventUtil.observeEvent(owner, "query_remote_control") { it ->
            if (it is QueryRemoteControlEvent) {
                if (it.isSuccess) {
                    onQueryRemoteControlSuccess(it.macList,it.mac)
                } else {
                    onQueryRemoteControlFail(it.code, it.message, it.mac)
                }
            }
        }

        //解绑遥控设备结果
        DeviceEventUtil.observeEvent(owner, "unbind_remote_control") { it ->
            if (it is UnbindRemoteControlEvent) {
                if (it.isSuccess) {
                    // Passes the result flag, the MAC of the remote control that was unbound, and
                    // the host device's MAC.
                    onUnbindRemoteControlSuccess(it.result, it.remoteControlMac, it.mac)
                } else {
                    onUnbindRemoteControlFail(it.code, it.message, it.mac)
                }
            }
        }
    }


    // 设备实体


    //获取底层sdk实例

    companion object {
        //脖颈仪通信信道
        const val FLAG_BT_NECK = "bt_normal"
        //脖颈仪静态检测(非佩戴)通信信道
        const val FLAG_BT_NECK_NO_WEAR = "bt_no_wear"
        //双模仪器通信信道
        const val FLAG_BT_DUAL_MODE_LIANGYI = "dual_mode_liangyi"

        /**
         * Each device type code is its own string constant. The _isc variants differ only by
         * suffix, so an exact comparison against one code does not match the other.
         */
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

        /**
         * Key names kept as constants, so senders and receivers share one spelling of each key.
         */
        const val MAC_ADDRESS = "mac_address"
        const val DEVICE_MODEL = "device_model"
        const val DEVICE_NAME = "device_name"
        const val RSSI = "rssi"

    }


    /**
     * 设备关机成功，通知关机设备的mac
     */
    open fun onShutDownSuccess(success: Boolean, mac: String) {
        // Posts the MAC without comparing it to the selected device, so a shutdown of any device
        // reaches observers. The success flag is not read.
        liveDataBtNeckShutDown?.setValue(mac)
    }

    /**
     * 重置参数成功
     */
    open fun onResetParamSuccess(flag: Boolean, mac: String) {
        // Posts the device's reset flag, which can be false even though the command was answered.
        if (userDeviceBean?.deviceMac == mac) {
            liveDataResetStatus.setValue(flag)
        }
    }

    /**
     * 解绑遥控器
     */
    open fun onUnbindRemoteControlSuccess(status: Boolean, remoteControlMac: String, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            // Built as a success, with an empty message and no code, for the remote control that
            // was unbound.
            liveDataUnbindRemoteControl?.setValue(
                OperateRemoteControlBean(
                    status,
                    remoteControlMac,
                    true,
                    "",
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
        // Only signals that the device accepted the start. All the reported numbers and the volume
        // info are dropped.
        if (userDeviceBean?.deviceMac == mac) {
            liveDataStartUse.setValue(true)
        }
    }

    /**
     * 脖颈仪控制回调暂停播放设备
     */
    open fun onPauseUsingSuccess(status: Boolean, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            // Posts the pause state the device reported, not the one that was requested.
            liveDataChangePause.setValue(status)
        }
    }

    /**
     *  扫描到遥控器
     */
    open fun onQueryRemoteControlSuccess(macList: ArrayList<String>, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            // The list may be empty if no remote controls are paired.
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
            // A successful read is marked by true in the first field, with an empty message and
            // the activation date.
            liveDataActiveResult.setValue(
                ActiveCheckResult(
                    true,
                    isActive,
                    "",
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
            // A failure posts inactive with an empty date, so observers must check the first field
            // before treating false as "not activated".
            liveDataActiveResult?.setValue(
                ActiveCheckResult(
                    false,
                    false,
                    message,
                    "",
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
            // The second field says whether the device had already been activated before this
            // record.
            liveDataSetActiveResult?.setValue(
                DeviceSetActiveResult(
                    true,
                    isRepeatActive,
                    "",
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
            // Carries the serial number with an empty error message.
            liveDataReadSNResult?.setValue(
                DeviceSNInfo(
                    true,
                    sn,
                    ""
                )
            )
        }
    }

    /** 读取蓝牙SN码信息 Fail */
    open fun onReadSnFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            // Carries an empty serial number together with the failure message.
            liveDataReadSNResult?.setValue(
                DeviceSNInfo(
                    false,
                    "",
                    message
                )
            )
        }

    }

    /** 查询本地食谱信息成功 */
    open fun onReadRecipeInfoSuccess(
            recipeCount: Int,
            recipeIdList: List<Int>,
            recipeVersionList: List<Long>,
            mac: String
    ) {
        // Posts true, but only for the selected device.
        if (userDeviceBean?.deviceMac == mac) {
            liveDataLocalRecipeInfo?.setValue(
                true
            )
        }
        // The heartbeat is restarted for this MAC even when it is not the selected device.
        // heartBeatStart(mac) still applies its own run-state checks.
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
        // A failed read also restarts the heartbeat, so the recipe check never leaves the
        // heartbeat stopped.
        heartBeatStart(mac)
    }

    /** 离线角度数据列表查询成功 */
    open fun onOffLineAngleDataListSuccess(list: ArrayList<AngleData>?, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            liveDataDeviceAngleDataList.setValue(
                list
            )
        }
    }

    /**食谱信息升级完成 */
    open fun onRecipeUpgradeFinish(mac: String) {
        // After a recipe upgrade finishes, the heartbeat is restarted under the same run-state
        // rules.
        heartBeatStart(mac)
    }

    /** 食谱信息升级失败 */
    open fun onRecipeUpgradeFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        // A failed recipe upgrade also restarts the heartbeat.
        heartBeatStart(mac)
    }

    /** 脖颈仪 sensor 采集 控制 */
    open fun onSensorCollectControlSuccess(mode: Int, status: Int, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            // Success keeps the device's status value and has no message or code.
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
            // Failure reports status 0, so observers must rely on the success field, not on the
            // status.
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
        // Needs only some device to be selected; the reported MAC is not compared. The three
        // integers are posted as doubles.
        userDeviceBean?.let {
            liveDataSensorAngleReportData.setValue(
                SensorAngleDataBean(
                    reportMode.toDouble(),
                    collectRank.toDouble(),
                    collectDataLen.toDouble(),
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
            // Built from the four values in the order onObserve supplies them.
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
            // The fourth field is the constant 0.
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
            // The final true marks the query as successful.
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
        // Version failures are logged only, and no stream is updated.
        Logger.t("onReadVersionFail").d("code:$code,message:$message,mac:$mac")
    }

    /** 读取设备版本信息成功 */
    open fun onReadVersionSuccess(
            protocolVer: String,
            deviceModel: String,
            hardWareVer: String,
            softWareVer: String,
            mac: String
    ) {
        // The version strings are logged only. Nothing here sets isReadLocalVersionInfo or
        // deviceVersionInfo.
        Logger.t("onReadVersionSuccess")
            .d("protocolVer:$protocolVer,deviceModel:$deviceModel,hardWareVer:$hardWareVer,softWareVer:$softWareVer,mac$mac")
    }

    /** 上报离线数据同步结果成功 */
    open fun onReportOffLineDataSyncResultSuccess(isSuccess: Boolean, mac: String) {
        // Posts the sync result flag the device reported.
        if (userDeviceBean?.deviceMac == mac) {
            liveDataReportOfflineDataSyncResult.setValue(isSuccess)
        }
    }

    /** 同步离线数据失败 */
    open fun onSyncOfflineDataFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        if (userDeviceBean?.deviceMac == mac) {
            // Failure posts index 0 and no data, together with the message.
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
        // Each successful frame is posted separately, so observers assemble the frames themselves.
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
        // Asks the device for the serial in plain form. The reply arrives through the
        // get_device_sn event.
        userDeviceBean?.let {
            bleNeckService.readDeviceSNForPlainText(it.deviceMac)
        } ?: kotlin.run {
            Logger.e("readSNForPlainTextToBt --> userDeviceBean is null")
        }
    }

    /** 尚未读取本地版本信息时，以明文方式读取 **/
    fun readDeviceInfoForPlainTextToBt() {
        userDeviceBean?.let {
            // Skips the read once the version is cached. onFirmwareUpgradeFinish clears that flag
            // so the read happens again.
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
        // Same gate as the plain-text read, using the device's normal version command.
        userDeviceBean?.let {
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
            // A device that is not connected is skipped without logging.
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
            // Reads only when connected, not yet read, and recipe upgrade is supported. If any of
            // these is false, nothing is sent and the recipe-driven heartbeat restart does not
            // happen.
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
        // The reply arrives through read_device_activation_status.
        userDeviceBean?.let {
            bleNeckService.readDeviceActiveState(it.deviceMac)
        } ?: kotlin.run {
            Logger.e("readDeviceActiveStateToBt --> userDeviceBean is null")
        }
    }

    /**记录设备激活状态 **/
    fun recordDeviceActiveState()  {
        userDeviceBean?.let {
            // The reply arrives through record_device_activation_status and says whether the
            // device was already active.
            bleNeckService.recordDeviceActiveState(it.deviceMac)
        } ?: kotlin.run {
            Logger.e("recordDeviceActiveState --> userDeviceBean is null")
        }
    }

    /**
     * Returns without logging when no device is selected.
     */
    fun queryRemoteControl()  {
        userDeviceBean?.let {
            bleNeckService.queryRemoteControlList(it.deviceMac)
        }
    }

    /**
     * The data type is passed through to the device unchanged.
     */
    fun queryOfflineDataInfo(offlineDataType: Int)  {
        userDeviceBean?.let {
            bleNeckService.queryOfflineInfo(it.deviceMac, offlineDataType)
        } ?: kotlin.run {
            Logger.e("querySensorOfflineDataAmount --> userDeviceBean is null")
        }
    }

    /**
     * Returns without logging when no device is selected.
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

    /**
     * The reply comes through device_reset and is posted to liveDataResetStatus.
     */
    fun resetParameters()  {
        userDeviceBean?.let { bleNeckService.resetParameters(it.deviceMac) }
            ?: kotlin.run {
                Logger.e("resetParameters --> userDeviceBean is null")
            }
    }

    /**
     * The mode and the start time are stored only when a device is selected, so without a device
     * sensorCollectMode keeps its old value. Mode 1 starts a base run, mode 2 a natural run and
     * mode 0 stops. For example, standardAngleDetection(3) sends mode 1 with signal type 3.
     */
    fun sensorCollectControl(mode: Int, signalType: Int)  {
        userDeviceBean?.let {
            sensorCollectMode = mode
            sensorBaseCollectBeginTime = System.currentTimeMillis()
            bleNeckService.sensorCollectControl(mode, signalType, it.deviceMac)
        } ?: kotlin.run {
            Logger.e("sensorCollectControl --> userDeviceBean is null")
        }
    }








    /**
     * Uses the selected device's MAC with the run-state rules of heartBeatStart(mac).
     */
    open fun heartBeatStart() {
        userDeviceBean?.let {
            heartBeatStart(it.deviceMac)
        } ?: Logger.e("heartBeatStart --> userDeviceBean is null")
    }

    /**
     * A single heartbeat is allowed in the idle, running, charging and charge-complete states.
     * This set differs from the states that start the periodic heartbeat.
     */
    fun startSingleHeartBeat() {
        userDeviceBean?.let {
            val connectDevice = DeviceHelper.getConnectDevice(it.deviceMac)
            // A device that DeviceHelper does not know gives a null runState, which matches none
            // of these states.
            if (connectDevice?.runState == WearConstants.RunState.IDLE_RUN_STATUS ||
                    connectDevice?.runState == WearConstants.RunState.RUNNING_RUN_STATUS ||
                    connectDevice?.runState == WearConstants.RunState.CHARGING_RUN_STATUS ||
                    connectDevice?.runState == WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS) {
                bleNeckService.startSingleHeartBeat(it.deviceMac)
            }
        } ?: Logger.e("startSingleHeartBeat --> userDeviceBean is null")
    }

    /**
     * Unbinds on the server. Each outcome is posted with the device's MAC and id, and the loading
     * dialog shows the d_bind_13 string when showLoading is true.
     */
    fun unBindDevice(userDevice: UserDeviceBean, showLoading:Boolean = true) {
        requestNoCheck({
            apiService.unbindDevice(userDevice.pkId)
        }, {
            // On success, DeviceHelper's current model is cleared and a network refresh is
            // flagged. The business device is then removed unless it is an S7WearDeviceControl.
            if (it.isSucces()) {
                DeviceHelper.nowDeviceModel = ""
                DeviceHelper.isRefToNet = true
                liveDataUnbindDeviceResult.value = DeviceUnbindBean(true, userDevice.deviceMac, userDevice.deviceId.toString())
                if (DeviceBusinessManager.getDeviceById(userDevice.deviceId.toString()) != null) {
                    if (DeviceBusinessManager.getDeviceById(userDevice.deviceId.toString())
                            !is S7WearDeviceControl) {
                        DeviceBusinessManager.removeDeviceById(userDevice.deviceId.toString())
                    }
                }
            } else {
                // The server answered but refused, so the message from the response is posted.
                liveDataUnbindDeviceResult.value = DeviceUnbindBean(false, userDevice.deviceMac, userDevice.deviceId.toString(), msg = it.desc)
            }
        }, {
            // The request itself failed, so the error message is posted.
            liveDataUnbindDeviceResult.value = DeviceUnbindBean(false, userDevice.deviceMac, userDevice.deviceId.toString(), msg = it.errorMsg)
        }, showLoading, ResourceUtils.getString(R.string.d_bind_13))
    }




    /**
     * The failure hooks from here on have empty bodies by default. A subclass overrides those it
     * needs to surface.
     */
    open fun onShutDownFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    /**
     * The reply arrives through device_shut_down and is posted to liveDataBtNeckShutDown.
     */
    fun shutdown() {
        userDeviceBean?.let {
            bleNeckService.shutdown(it.deviceMac)
        } ?: Logger.e("shutdown --> userDeviceBean is null")
    }

    open fun onStartUseFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    /**
     * The volume bean is converted by getVoiceVibrate before sending, so an unknown voice model is
     * sent as closed.
     */
    fun startUse(
            DSPNumberInt: Int,
            modeCode: Int,
            intensity: Int,
            strengthSectionNum: Int,
            level: DeviceVolumeInfoBean
    ) {
        userDeviceBean?.let {
            bleNeckService.startUse(
                    DSPNumberInt,
                    modeCode,
                    intensity,
                    strengthSectionNum,
                    getVoiceVibrate(level),
                    it.deviceMac
            )
        } ?: Logger.e("startUse --> userDeviceBean is null")
    }

    open fun onPauseUsingFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    /**
     * The reply arrives through device_pause_using and posts the state the device reported.
     */
    fun setPause(isPause: Boolean) {
        userDeviceBean?.let {
            bleNeckService.setPause(isPause, it.deviceMac)
        } ?: Logger.e("setPause --> userDeviceBean is null")
    }

    open fun onChangeTemperatureFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeStartModeFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangePulseGearsFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeVibrationGearsFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeInfraredGearsFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeAuxiliaryHeatingGearsFail(code: CmdUtils.FailCode?, mac: String){}

    open fun onChangePulseModeFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeVibrationModeFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeVoiceVibrateFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangePainToleranceFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeWorkTimeFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeSmartMassageSwitchFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeBowHeadRemindStatusFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeColdCompressFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeActivityAmountInfoFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onQueryActivityAmountInfoFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onResetParamFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    /**
     * The reply arrives through device_work_time and updates liveDataChangeWorkTimeGare.
     */
    fun setWorkingTime(time: Int) {
        userDeviceBean?.let {
            bleNeckService.setWorkTime(time, it.deviceMac)
        } ?: Logger.e("setWorkingTime --> userDeviceBean is null")
    }

    open fun onBleNotifyFail(e: BleException?, mac: String, dataType: Int) {}

    /**
     * Wraps the hash and the Base64 file into the SDK's file info. Progress and results come back
     * through DEVICE_RECIPE_UPDATE.
     */
    fun startRecipeUpgrade(sha256: String, fileBase64: String) {
        userDeviceBean?.let {
            val deviceRecipeFileInfo = DeviceRecipeFileInfo()
            deviceRecipeFileInfo.sha256 = sha256
            deviceRecipeFileInfo.fileBase64 = fileBase64
            bleNeckService.startRecipeUpgrade(deviceRecipeFileInfo, it.deviceMac)
        } ?: Logger.e("startRecipeUpgrade --> userDeviceBean is null")
    }

    open fun onRecipeUpgradeStated(started: Boolean, mac: String) {}

    open fun onFirmwareUpgrading(process: Int, total: Int, mac: String) {}

    open fun onRecipeUpgrading(process: Int, total: Int, mac: String) {}

    open fun onQueryBowHeadRemindInfoFail(code: CmdUtils.FailCode?, message: String, mac: String) {
    }

    open fun onUnbindRemoteControlFail(code: CmdUtils.FailCode?, message: String, mac: String) {
    }

    open fun onQueryRemoteControlFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    /**
     * Returns without logging when no device is selected. The reply arrives through
     * unbind_remote_control.
     */
    fun unbindRemoteControl(remoteControlMac: String){
        userDeviceBean?.let {
            bleNeckService.unbindRemoteControl(remoteControlMac, it.deviceMac)
        }
    }


    open fun onChangeKeyLockSwitchFail(code: CmdUtils.FailCode?, message: String, mac: String){}


    /**
     * Called directly, this overload does not set userDeviceBean, so callbacks keep being filtered
     * against whichever device was selected before.
     */
    open fun connect(deviceConfigData: DeviceConfigData) {
        connectDeviceStartTime = System.currentTimeMillis()
        Logger.d("Jorin connecting userDevice = ${deviceConfigData.bleMac} = ${deviceConfigData.bleName} ")
        bleNeckService.connect(deviceConfigData)
    }

    /**
     * An empty MAC is only logged, and nothing is sent.
     */
    fun disconnectDevice(mac: String){
        if (StringUtils.isNotEmpty(mac)) {
            bleNeckService.disconnect(mac)
        } else {
            Logger.e("disconnectDevice --> mac is null")
        }
    }

    open fun onBtStartConnect(mac: String) {
    }

    /**
     * Empty by default. A subclass receives the bytes the device notified.
     */
    open fun onCommunicationNotifyData(data: ByteArray?, mac: String) {
    }

    /**
     * Empty by default. A subclass receives the bytes written to the device.
     */
    open fun onCommunicationWriteData(data: ByteArray?, mac: String) {
    }

    open fun onReportOffLineDataSyncResultFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onQueryOfflineInfoFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    //查询设备离线角度数据失败
    open fun onOffLineAngleDataListFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    /**
     * 角度采集方式状态
     */
    /**
     * 角度采集开始时间
     */

    /**
     * 角度采集结果列表
     */

    /**
     * 临时角度采集结果列表
     */

    /**
     * 开始标准角度测量，清空之前的角度数据
     */
    fun standardAngleDetection(mode: Int) {
        // Only the main list is cleared here. Leftover temporary samples can still reseed the main
        // list, until the next reseed or the tenth accepted sample clears them.
        sensorCollectResultList.clear()
        // Mode 1 marks a base-angle run, and the caller's mode is sent as the signal type.
        sensorCollectControl(1, mode)
    }

    /**
     * 停止标准角度测量 异常停止
     */
    fun stopAngleDetectionWitchFailure() {
        // Signal type 1 marks an abnormal stop. Mode 0 also stops any further averaging.
        sensorCollectControl(0, 1)
    }

    /**
     * 停止标准角度测量 正常停止
     */
    fun stopAngleDetectionWithSuccess() {
        // Signal type 0 marks a normal stop. onCalcCollectDataFinished calls this after storing an
        // angle.
        sensorCollectControl(0, 0)
    }


    /**
     * 切换声音震动
     */
    fun switchVoiceVibrate(volumeInfoBean: DeviceVolumeInfoBean) {
        // The reply arrives through device_change_voice as a converted DeviceVolumeInfoBean.
        userDeviceBean?.let {
            bleNeckService.changeVoiceVibrate(getVoiceVibrate(volumeInfoBean), it.deviceMac)
        } ?: Logger.e("switchVoiceVibrate --> userDeviceBean is null")
    }

    /**
     * 同步离线数据
     */
    fun syncOffLineData() {
        // Sends the same command as getSensorOfflineData. Frames arrive through sync_offline_data.
        userDeviceBean?.let {
            bleNeckService.syncDeviceOffLineData(it.deviceMac)
        } ?: Logger.e("SyncSensorCollectData --> userDeviceBean is null")
    }


    /** 启动协程，出错时回调 error */
    fun launch(block: suspend () -> Unit, error: suspend (Throwable) -> Unit): Job = viewModelScope.launch {
        // Every Throwable from block, cancellation included, is passed to error instead of
        // propagating. The job is tied to viewModelScope and ends when the ViewModel is cleared.
        try {
            block()
        } catch (e: Throwable) {
            error(e)
        }
    }


}
