package com.landanex.device.massager.base

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileIOUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.bean.DeviceConfigData
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.orhanobut.logger.Logger
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.SensorCollectResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import java.math.BigDecimal
import java.math.RoundingMode

open class BaseBluetoothViewModel :BaseViewModel(){

    /**
     * 当前连接的设备Beam
     */
    private var userDeviceBean: UserDeviceBean? = null


    /**
     * 连接设备开始时间
     */
    private var connectDeviceStartTime:Long = 0L

    /**
     * 连接设备完成时间
     */
    private var connectDeviceEndTime:Long = 0L

    private var count = 0

    private var updateRegisterTime:Long = 0L

    /**
     * 基准角度
     */
    private var baseSensorAngle: AngleValue? = null

    /**
     * 自然角度
     */
    private var natureSensorAngle: AngleValue? = null

    /**
     * 蓝牙连接成功
     */
    val liveDataBleConnectSuccess by lazy { MutableLiveData<Boolean>() }

    /**
     * 蓝牙连接失败
     */
    val liveDataBleConnectFailException by lazy { MutableLiveData<Any>() }

    /**
     * 蓝牙断开连接成功
     */
    val liveDataBleDisconnectSuccess by lazy { MutableLiveData<Boolean>() }

    /**
     * 充电状态
     */
    val liveDataCharge by lazy { MutableLiveData<Int>() }

    val liveDataBtNeckHeartBeat by lazy { MutableLiveData<Any>() }

    val liveDataBtNeckHeartBeat2 by lazy { MutableLiveData<Any>() }

    val liveDataBtNeckChangePulseGare by lazy { MutableLiveData<Int>() }

    val liveDataChangeWorkTimeGare by lazy { MutableLiveData<Int>() }

    val liveDataChangePause by lazy { MutableLiveData<Boolean>() }

    val liveDataBtNeckChangeTemperature by lazy { MutableLiveData<Int>() }

    val liveDataBtNeckChangePulseMode by lazy { MutableLiveData<Int>() }

    val liveDataBtNeckShutDown by lazy { MutableLiveData<Boolean>() }

    val liveDataNetFirmwareVersion by lazy { MutableLiveData<String>() }

    val liveDataLocalFirmwareVersion by lazy { MutableLiveData<String>() }

    val liveDataLocalRecipeInfo by lazy { MutableLiveData<Any>() }

    val liveDataRemoteRecipeInfo by lazy { MutableLiveData<Any>() }

    val liveDataDeviceVolumeInfo by lazy { MutableLiveData<DeviceVolumeInfoBean>() }

    val liveDataInfraredInfo by lazy { MutableLiveData<Any>() }

    val liveDataStartModeInfo by lazy { MutableLiveData<Any>() }

    val liveDataChangeVibrationMode by lazy { MutableLiveData<Int>() }

    val liveDataChangeVibrationGear by lazy { MutableLiveData<Int>() }

    val liveDataSensorCollectControlInfo by lazy { MutableLiveData<Any>() }

    val liveDataQueryOfflineDataInfo by lazy { MutableLiveData<Any>() }

    val liveDataSyncOfflineData by lazy { MutableLiveData<Any>() }

    val liveDataReportOfflineDataSyncResult by lazy { MutableLiveData<Boolean>() }

    val liveDataSensorAngleReportData by lazy { MutableLiveData<AngleValue>() }

    val liveDataChangeBowHeadRemindStatus by lazy { MutableLiveData<Boolean>() }

    val liveDataQueryBowHeadRemindInfo by lazy { MutableLiveData<Any>() }

    val liveDataChangeSmartMassageSwitch by lazy { MutableLiveData<Boolean>() }

    val liveDataChangeKeyLockSwitch by lazy { MutableLiveData<Boolean>() }

    val liveDataChangeActivityAmountInfo by lazy { MutableLiveData<Boolean>() }

    val liveDataQueryActivityAmountInfo by lazy { MutableLiveData<Any>() }

    val liveDataResetStatus by lazy { MutableLiveData<Boolean>() }

    var bleNeckService: BleNeckService = BleNeckService.get()

    val liveDataUnbindDeviceResult by lazy { MutableLiveData<Boolean>() }

    val liveDataReadSNResult by lazy { MutableLiveData<String>() }

    val liveDataActiveResult by lazy { MutableLiveData<Boolean>() }

    val liveDataSetActiveResult by lazy { MutableLiveData<Boolean>() }

    /**
     * Set once when the view model is constructed.
     */
    private var sensorBaseCollectBeginTime:Long = System.currentTimeMillis()


    /**===============================    获取回调数据    =============================================**/
    /**
     * 蓝牙写数据
     */
    val liveDataBtNeckWriteData by lazy { MutableLiveData<String>() }

    /**
     * 蓝牙通知数据
     */
    val liveDataBtNeckNotifyData by lazy { MutableLiveData<String>() }

    val liveDataDeviceAngleDataList by lazy { MutableLiveData<List<AngleValue>>() }

    private fun calcAverage(p: Double, count: Double): Double {
        // Without this check, BigDecimal.divide would throw ArithmeticException on an empty sample
        // list.
        if (count == 0.0) {
            return 0.0
        }
        // Rounds away from zero to two decimals, e.g. 10 / 3 gives 3.34 and -10 / 3 gives -3.34.
        // BigDecimal(Double) takes the exact binary value of each argument.
        return BigDecimal(p).divide(BigDecimal(count), 2, RoundingMode.UP).toDouble()
    }

    /**
     * 处理陀螺仪传感器返回数据
     *
     * 小于当前值- 安全值，或者大于当前值+安全值的，则认为是杂值，否则就是准确值。
     */
    private fun filterNoisyAngle(m0: Double, m1: Double, angle: AngleValue, surPrice: Int): AngleValue? {
        // Bounds are inclusive and only y is checked. With m0 = 10, m1 = 12 and surPrice = 3, y is
        // kept only in 9..13, the overlap of both windows.
        return if (angle.y < m0 - surPrice || angle.y > m0 + surPrice || angle.y < m1 - surPrice || angle.y > m1 + surPrice) {
            null
        } else {
            angle
        }
    }

    //  计算用数据
    private var sensorCollectResultList = mutableListOf<AngleValue>()
    /**
     * Holds samples rejected by the main-list filter, oldest first.
     */
    private var sensorCollectTempList = mutableListOf<AngleValue>()

    /**
     * 计算采集数据 完成
     */
    val liveDataCalcCollectDataFinished by lazy { MutableLiveData<Boolean>() }

    /**
     * 传感器采集数据计算完成结果
     */
    val liveDataSensorCollectCalcDataFinished by lazy { MutableLiveData<SensorCollectResultBean>() }

    val liveDataBtNeckChangeColdCompress by lazy { MutableLiveData<Int>() }

    val liveDataStartUse by lazy { MutableLiveData<Boolean>() }

    val liveDataChangePainToleranceResult by lazy { MutableLiveData<Boolean>() }

    val liveDataRemoteControlList by lazy { MutableLiveData<Any>() }

    val liveDataUnbindRemoteControl by lazy { MutableLiveData<Boolean>() }

    /**
     * Collects angle samples whose integer y lies in left..right; samples outside that range are
     * dropped. The first three samples are accepted unchecked. After that, a sample must sit
     * within safePrice of both of the last two accepted y values. Rejected samples pile up in
     * sensorCollectTempList. Once that list holds more than two samples and a new one fits its
     * last two, the main list restarts from those three. Since this sets LiveData.value, it must
     * run on the main thread.
     */
    fun calcSensorCollectData(angle: AngleValue, left:Int, right:Int, safePrice: Int) {
        if (angle.y.toInt() in left..right) {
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
                    // At least three rejected samples are needed before the temp list can replace
                    // the main list.
                    if (tempListSize > 2) {
                        val filterAngle1 = filterNoisyAngle(sensorCollectTempList[tempListSize - 1].y, sensorCollectTempList[tempListSize - 2].y, angle, safePrice)
                        //正常的两次数据，放到主列表中
                        if (filterAngle1 != null) {
                            sensorCollectResultList.clear()
                            // The two temp samples that the new angle agrees with become the new
                            // base, so the next check runs against them.
                            sensorCollectResultList.add(sensorCollectTempList[tempListSize - 2])
                            sensorCollectResultList.add(sensorCollectTempList[tempListSize - 1])
                            sensorCollectResultList.add(angle)
                            sensorCollectTempList.clear()
                        } else {//异常数据，继续累加邻时值
                            sensorCollectTempList.add(angle)
                        }
                    } else {
                        sensorCollectTempList.add(angle)
                    }
                }
            } else {
                sensorCollectResultList.add(angle)
            }
        }
    }

    /**
     * 设置活动量信息
     */
    fun changeActivityAmountInfo(isOpen: Boolean, targetAmount: Int, remindTime: Int) {
        // Commands need a connected device. When userDeviceBean is null, nothing is sent and only
        // an error is logged.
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
        userDeviceBean?.let {
            bleNeckService.changeAuxiliaryHeatingStatus(status, it.deviceMac)
        } ?: let {
            Logger.e("changeAuxiliaryHeatingStatus --> userDeviceBean is null")
        }
    }


    /**
     * 辅热开启或关闭回调
     */
    val liveDataAuxiliaryHeatingGear by lazy { MutableLiveData<Int>() }

    /**
     * 资源文件地址
     */
    private var sensorFilePath:String? = null

    //sensor傳感器 用數據

    /**
     * 当前传感器 计算 类型
     * 1  ： 计算基础角度
     * 2  ： 计算自然角度
     */
    private var sensorCollectMode = 0


    /**
     * 计算数据
     */
    private fun onCalcCollectDataFinished(vm: BaseBluetoothViewModel, it: Boolean?) {
        // State is read from vm, not this. Modes other than 1 and 2 do nothing.
        when(vm.sensorCollectMode){

            1 -> {
                FileIOUtils.writeFileFromString(vm.sensorFilePath,"----------------end--基准角度采集---------------------\n", true)
                val totalCollectAngle = AngleValue()
                // All three axes are averaged, although filtering only looked at y.
                for (i in 0.until(vm.sensorCollectResultList.size)){
                    totalCollectAngle.x +=  vm.sensorCollectResultList[i].x
                    totalCollectAngle.y += vm.sensorCollectResultList[i].y
                    totalCollectAngle.z += vm.sensorCollectResultList[i].z
                }
                vm.baseSensorAngle = AngleValue().apply {
                    x = vm.calcAverage(totalCollectAngle.x, vm.sensorCollectResultList.size.toDouble())
                    y = vm.calcAverage(totalCollectAngle.y, vm.sensorCollectResultList.size.toDouble())
                    z = vm.calcAverage(totalCollectAngle.z, vm.sensorCollectResultList.size.toDouble())
                }

                FileIOUtils.writeFileFromString(vm.sensorFilePath, "\n\n\n基准角度采集值：${vm.baseSensorAngle}.y\n", true)
                // Mode 1 needs natureSensorAngle to be set already by a finished mode 2 run.
                // Otherwise this !! throws before any result is published.
                FileIOUtils.writeFileFromString(vm.sensorFilePath, "\n\n\n角度差:${vm.natureSensorAngle!!.y -  vm.baseSensorAngle!!.y}\n", true)
                //基准角度采集值赋值
                vm.liveDataSensorCollectCalcDataFinished.value =  SensorCollectResultBean(vm.sensorCollectMode, vm.baseSensorAngle!!)

                // Both modes post under the same key. Subscribers tell base from nature by the
                // mode inside SensorCollectResultBean.
                LiveEventBus.get<Any>("live_data_sensor_collect_base_finish")
                    .post( SensorCollectResultBean(vm.sensorCollectMode, vm.baseSensorAngle!!))

                // Detection stops only after the LiveData value and the bus event have both been
                // sent.
                vm.stopAngleDetectionWithSuccess()
            }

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
                // Uses the same key as mode 1, carrying mode 2 in the bean.
                LiveEventBus.get<Any>("live_data_sensor_collect_base_finish")
                    .post( SensorCollectResultBean(vm.sensorCollectMode, vm.natureSensorAngle!!))

                vm.stopAngleDetectionWithSuccess()
            }
        }
    }


    /**
     * 设置设备配置功能及 模式
     */
    private fun getDeviceConfigData(bean: UserDeviceBean): DeviceConfigData {
        return DeviceConfigData(bean.deviceMac, bean.deviceType, bean.serviceFlag, bean.bluetoothName)
    }

    /**
     * 设置语音震动配置
     */
    private fun getVoiceVibrate(bean: DeviceVolumeInfoBean): VoiceVibrateInfo {
        val voiceVibrateInfo = VoiceVibrateInfo()
        // Any voiceModel not matched below maps to the closed state.
        var voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_CLOSE
        when (bean.voiceModel) {
            WearConstants.VoiceModel.VOICE_MODEL_OPEN -> voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_OPEN
            WearConstants.VoiceModel.VOICE_MODEL_MIDDLE -> voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_MIDDLE
            WearConstants.VoiceModel.VOICE_MODEL_HIGH -> voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_HIGH
            else -> {}
        }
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
        // Unlike the other commands, a null userDeviceBean here is dropped without any log.
        userDeviceBean?.let {
            bleNeckService.changeBowHeadRemindStatus(
                warmUpOffReminder, coolingOffReminder, heatingWorkingTime, coolingWorkingTime, it.deviceMac
            )
        }
    }
}
