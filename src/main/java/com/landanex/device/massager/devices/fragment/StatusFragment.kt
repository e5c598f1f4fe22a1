/*
 * Shows a status page for one BLE massager identified by the MAC passed in the arguments. initData
 * looks up the connected device through DeviceHelper and stores it in the view model. initView
 * prints that device's MAC and type, and createObserver subscribes to the view model's LiveData
 * streams and one LiveEventBus channel. Each stream goes to a small update method that looks up a
 * TextView by id on every call and writes the value as text. Several labels are written by more
 * than one stream, such as a heartbeat and a single-setting change event, so the page shows
 * whichever value arrived last.
 */
package com.landanex.device.massager.devices.fragment

import android.os.Bundle
import android.widget.TextView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.utils.DialogUtils
import com.landanex.device.R
import com.landanex.device.databinding.FragmentStatusBinding
import com.landanex.device.massager.bean.ActiveCheckResult
import com.landanex.device.massager.bean.ActivityAmountInfoBean
import com.landanex.device.massager.bean.BowHeadRemindBean
import com.landanex.device.massager.bean.DeviceRecipeInfoBean
import com.landanex.device.massager.bean.DeviceSNInfo
import com.landanex.device.massager.bean.DeviceSetActiveResult
import com.landanex.device.massager.bean.DeviceVersionInfoBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.QueryOfflineInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.SensorCollectControlBean
import com.landanex.device.massager.bean.SensorCollectResultBean
import com.landanex.device.massager.bean.SyncOfflineDataBean
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.StatusViewModel
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

/**
 * Keeps no state of its own besides the MAC argument; the device object lives in
 * StatusViewModel.userDeviceBean, where both initView and the recipe observer read it.
 */
class StatusFragment() :
    BaseFragment<StatusViewModel, FragmentStatusBinding>() {
    // The MAC travels in the arguments, so the page the system rebuilds (rotation, restore) keeps it.
    constructor(bleMac: String) : this() {
        arguments = Bundle().apply { putString("mac", bleMac) }
    }
    /**
     * Read from the arguments on each access; when the no-argument constructor was used and no
     * arguments were set, it yields an empty string rather than null, and that empty string is
     * what initData passes to the device lookup.
     */
    private val bleMac: String
        get() = arguments?.getString("mac") ?: ""

    override fun initView(savedInstanceState: Bundle?) {
        val userDeviceBean = mViewModel.userDeviceBean
        // When the view model holds no device, the MAC and type labels keep whatever text the
        // layout gives them.
        if (userDeviceBean != null) {
            //刷新蓝牙mac
            requireView().findViewById<TextView>(R.id.ble_mac).text = userDeviceBean.deviceMac
            //设置类型
            requireView().findViewById<TextView>(R.id.tvDeviceType).text = userDeviceBean.deviceType
        }
    }


    /**
     * Stores the device found for bleMac in the view model; consumers of userDeviceBean do nothing
     * while it is null.
     */
    override fun initData() {
        super.initData()
        //拿到连接的设备对象
        mViewModel.userDeviceBean=DeviceHelper.getConnectDevice(bleMac)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_status
    }

    override fun initListener() {
    }

    /**
     * Every observer uses the fragment itself as lifecycle owner and writes through requireView(),
     * which throws IllegalStateException if a value is delivered while the fragment has no view.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            // One heartbeat refreshes twelve labels at once; the pulse gear, pulse mode, work
            // time, temperature and voice streams below overwrite some of those same labels
            // between heartbeats.
            liveDataBtNeckHeartBeat.observe(this@StatusFragment){
                updateDeviceInfo(it)
            }
            liveDataBtNeckShutDown.observe(this@StatusFragment){
                updateShutDown()
            }
            // The emitted value is not used; any emission forces the run-state label to the
            // charging constant.
            liveDataCharge.observe(this@StatusFragment){
                updateCharge()
            }
            liveDataBtNeckChangePulseGare.observe(this@StatusFragment){
                updatePulseGears(it)
            }
            liveDataBtNeckChangePulseMode.observe(this@StatusFragment){
                updatePulseMode(it)
            }
            liveDataAuxiliaryHeatingGear.observe(this@StatusFragment){
                updateAuxiliaryHeatingStatus(it)
            }
            liveDataChangeWorkTimeGare.observe(this@StatusFragment){
                updateWorkTime(it)
            }
            liveDataNetFirmwareVersion.observe(this@StatusFragment){
            }
            liveDataBtVersionInfo.observe(this@StatusFragment){
                //更新版本信息
                updateVersionInfo(it)
            }
            liveDataReadSNResult.observe(this@StatusFragment){
                //更新SN读取结果信息
                updateSnInfo(it)
            }
            liveDataBtNeckChangeTemperature.observe(this@StatusFragment){
                //更新设备温度
                updateTemperature(it)
            }
            liveDataSetActiveResult.observe(this@StatusFragment){
                //更新设备激活结果
                updateSetActiveState(it)
            }
            liveDataActiveResult.observe(this@StatusFragment){
                //更新设备激活状态
                updateActiveState(it)
            }
            liveDataDeviceVolumeInfo.observe(this@StatusFragment){
                //更新语音信息
                updateVoiceVibrate(it)
            }
            liveDataSensorCollectControlInfo.observe(this@StatusFragment){
                //更新采集控制信息
                updateSensorCollectControlInfo(it)
            }
            liveDataQueryOfflineDataInfo.observe(this@StatusFragment){
                //更新离线数据信息
                updateOfflineDataInfo(it)
            }
            liveDataSyncOfflineData.observe(this@StatusFragment){
                //更新要同步的数据
                updateSyncOffLineData(it)
            }
            liveDataBtNeckHeartBeat2.observe(this@StatusFragment){
                //更新心跳消息2的信息
                updateHeartBeat2Info(it)
            }
            // The change event and the query reply share one update method, so both rewrite the
            // same angle, time, switch, duration and smart-mode labels.
            liveDataChangeBowHeadRemindStatus.observe(this@StatusFragment){
                //更新低头提醒信息
                updateBowHeadRemindStatus(it)
            }
            liveDataQueryBowHeadRemindInfo.observe(this@StatusFragment){
                //更新低头提醒信息
                updateBowHeadRemindStatus(it)
            }
            liveDataQueryActivityAmountInfo.observe(this@StatusFragment){
                //更新活动量信息
                updateActivityAmountInfo(it)
            }
            // Only a successful change is shown; on failure the label keeps its previous text
            // until heartbeat 2 next rewrites it from smartMassageSwitch.
            liveDataChangeSmartMassageSwitch.observe(this@StatusFragment){
                //更新智能按摩开关状态
                if(it.isSuccess){
                    requireView().findViewById<TextView>(R.id.tvSmartMassageSwitch)?.apply {
                        this.text= if(it.switchState){
                            "开"
                        }else{
                            "关"
                        }
                    }
                }
            }
            // Same pattern as the smart-massage switch: a failed change leaves the label alone,
            // and heartbeat 2 rewrites it from keyLockSwitch.
            liveDataChangeKeyLockSwitch.observe(this@StatusFragment){
                //更新按键锁定状态
                if(it.isSuccess){
                    requireView().findViewById<TextView>(R.id.tvKeyLockSwitch)?.apply {
                        this.text= if(it.switchState){
                            "禁用"
                        }else{
                            "未禁用"
                        }
                    }
                }
            }
            // The Boolean chooses between listing the recipes held on the device bean and showing
            // the empty state; nothing is written while no device was found in initData.
            liveDataLocalRecipeInfo.observe(this@StatusFragment){
                //刷新本地Recipe信息
                val deviceBean = mViewModel.userDeviceBean
                if(deviceBean!=null){
                    if(it){
                        //刷新同步
                        updateRecipeInfo(true,deviceBean.deviceRecipeInfoList)
                    }else{
                        //刷新移除
                        updateRecipeInfo(false,null)
                    }
                }
            }
            liveDataStartModeInfo.observe(this@StatusFragment){
                // Shares device_ui with heartbeat 2's uiMode, so the later of the two streams
                // decides what is shown.
                requireView().findViewById<TextView>(R.id.device_ui).text=it.toString()
            }
            liveDataChangeVibrationMode.observe(this@StatusFragment){
                //更新震动模式
                updateVibrationModel(it)
            }
            liveDataReportOfflineDataSyncResult.observe(this@StatusFragment){
                //上报离线数据同步状态
                updateReportOffLineDataSyncResult(it)
                // The result label is updated for both outcomes, but the tip dialog appears only
                // on success and only while the fragment has a context.
                if(it) context?.apply {
                    DialogUtils.showDialogTip(this,"同步成功")
                }
            }
            liveDataBtNeckChangeColdCompress.observe(this@StatusFragment){
                //更新温冷敷
                updateColdCompress(it)
            }
            liveDataChangeVibrationGear.observe(this@StatusFragment){
                //更新震动
                updateVibrationGears(it)
            }
        }

        // Sensor collection results arrive over this app-wide LiveEventBus key rather than through
        // the view model; any collectMode other than 1 or 2 is ignored.
        LiveEventBus.get("live_data_sensor_collect_base_finish", SensorCollectResultBean::class.java)
            .observe(this@StatusFragment) {
                //回正校准
                if(it.collectMode==1){
                    //数值采集
                    requireView().findViewById<TextView>(R.id.tvSensorBaseAngle)?.apply {
                        // collectMode 1 is the recalibration pass, and only the y component is
                        // written here.
                        this.text=it.resultData.y.toString()
                    }
                    //偏移的值
                    val baseAngle= (requireView().findViewById<TextView>(R.id.tvSensorBaseAngle)?.text).toString().toDouble()
                    val offset=it.resultData.y- baseAngle
                    requireView().findViewById<TextView>(R.id.tvSensorAngleOffset)?.apply {
                        this.text=offset.toString()
                    }
                }else if(it.collectMode==2){
                    //状态采集
                    requireView().findViewById<TextView>(R.id.tvSensorNatureAngle)?.apply {
                        // The state pass only records y in the nature-angle label and leaves the
                        // base-angle and offset labels untouched.
                        this.text=it.resultData.y.toString()
                    }
                }
            }
    }

    private fun updateConnectStatus(){
    }

    /**
     * The two Booleans in voiceVibrateInfo are shown as 是 or 否; every other field is printed with
     * toString and no unit, and productModel is assigned as it is.
     */
    private fun updateDeviceInfo(deviceInfo: RspHeartBeatInfo){
        requireView().findViewById<TextView>(R.id.ble_run_flag).text = deviceInfo.runStatus.toString()
        requireView().findViewById<TextView>(R.id.device_run_second).text = deviceInfo.runSecond.toString()
        requireView().findViewById<TextView>(R.id.device_work_time).text = deviceInfo.workTimeMinute.toString()
        requireView().findViewById<TextView>(R.id.device_curr_model).text = deviceInfo.mode.toString()
        requireView().findViewById<TextView>(R.id.device_curr_gears).text = deviceInfo.pulseGears.toString()
        requireView().findViewById<TextView>(R.id.device_temperature).text = deviceInfo.currTemperature.toString()
        requireView().findViewById<TextView>(R.id.device_vibrate_status).text = if(deviceInfo.voiceVibrateInfo.isVibrate) "是" else "否"
        requireView().findViewById<TextView>(R.id.device_voice_switch).text = if(deviceInfo.voiceVibrateInfo.isVoiceMultiGear) "是" else "否"
        requireView().findViewById<TextView>(R.id.device_voice_mode).text = deviceInfo.voiceVibrateInfo.voiceModel.toString()
        requireView().findViewById<TextView>(R.id.device_electricity).text = deviceInfo.electricity.toString()
        requireView().findViewById<TextView>(R.id.device_wear_status).text = deviceInfo.deviceWearStatus.toString()
        requireView().findViewById<TextView>(R.id.product_model).text = deviceInfo.productModel
    }

    /**
     * Only ever sets 是; no method in this class resets the label, so it stays set for as long as
     * the view exists.
     */
    private fun updateShutDown(){
        requireView().findViewById<TextView>(R.id.device_shut_down).text = "是"
    }

    /**
     * Writes to the same ble_run_flag label as the heartbeat's runStatus, so the next heartbeat
     * replaces the charging value.
     */
    private fun updateCharge(){
        requireView().findViewById<TextView>(R.id.ble_run_flag).text = WearConstants.RunState.CHARGING_RUN_STATUS.toString()
    }

    private fun updatePulseGears(gears:Int){
        requireView().findViewById<TextView>(R.id.device_curr_gears).text = gears.toString()
    }

    private fun updatePulseMode(pulseMode:Int){
        requireView().findViewById<TextView>(R.id.device_curr_model).text = pulseMode.toString()
    }

    private fun updateAuxiliaryHeatingStatus(status:Int){
        requireView().findViewById<TextView>(R.id.device_auxiliaryHeating).text = status.toString()
    }

    private fun updateWorkTime(time:Int){
        requireView().findViewById<TextView>(R.id.device_work_time).text = time.toString()
    }

    /**
     * The four version fields are assigned to their labels as they arrive, with no formatting.
     */
    private fun updateVersionInfo(deviceVersionInfo: DeviceVersionInfoBean){
        requireView().findViewById<TextView>(R.id.device_protocol_ver).text = deviceVersionInfo.protocolVersion
        requireView().findViewById<TextView>(R.id.device_device_model).text = deviceVersionInfo.deviceModel
        requireView().findViewById<TextView>(R.id.device_hardware_ver).text = deviceVersionInfo.hardwareVersion
        requireView().findViewById<TextView>(R.id.device_software_ver).text = deviceVersionInfo.softwareVersion
    }

    private fun updateSnInfo(deviceSNInfo: DeviceSNInfo){
        // Both outcomes write to device_sn, so a failed read replaces any previously shown SN with
        // the message text.
        if(deviceSNInfo.isSuccess){
            requireView().findViewById<TextView>(R.id.device_sn).text = deviceSNInfo.sn
        }else{
            requireView().findViewById<TextView>(R.id.device_sn).text = deviceSNInfo.message
        }
    }

    private fun updateTemperature(temp: TemperatureResultBean){
        // Uses the all field of the result, in the same label the heartbeat fills from
        // currTemperature.
        requireView().findViewById<TextView>(R.id.device_temperature).text = temp.all.toString()
    }

    private fun updateSetActiveState(result: DeviceSetActiveResult){
        // Shows the result of a set-active command in device_active_state, which is separate from
        // the two record labels that updateActiveState fills.
        if(result.isSuccess){
            requireView().findViewById<TextView>(R.id.device_active_state).text = result.status.toString()
        }else{
            requireView().findViewById<TextView>(R.id.device_active_state).text = result.message
        }
    }

    private fun updateActiveState(result: ActiveCheckResult){
        // On failure only the state label receives the message; the date label keeps its last
        // value.
        if(result.isSuccess){
            requireView().findViewById<TextView>(R.id.device_record_active_state).text = result.status.toString()
            requireView().findViewById<TextView>(R.id.device_record_active_date).text = result.date
        }else{
            requireView().findViewById<TextView>(R.id.device_record_active_state).text = result.message
        }
    }

    private fun updateDeviceActiveStatus(status:Int){
        requireView().findViewById<TextView>(R.id.device_active_state).text = status.toString()
    }

    private fun updateVoiceVibrate(data: DeviceVolumeInfoBean){
        // Fills the same three labels as the heartbeat's voiceVibrateInfo, with the same 是 or 否
        // rendering for the two Booleans.
        requireView().findViewById<TextView>(R.id.device_vibrate_status).text = if(data.isVibrate) "是" else "否"
        requireView().findViewById<TextView>(R.id.device_voice_switch).text = if(data.isVoiceMultiGear) "是" else "否"
        requireView().findViewById<TextView>(R.id.device_voice_mode).text = data.voiceModel.toString()
    }

    /**
     * 更新传感器采样控制信息
     */
    private fun updateSensorCollectControlInfo(data: SensorCollectControlBean){
        // The safe call skips the write when the layout has no such view, where the calls without
        // ?. would throw instead; the frequency gets an ms suffix, so 50 shows as "50ms".
        requireView().findViewById<TextView>(R.id.tvSensorCollectFrequency)?.apply {
            this.text=data.frequency.toString()+"ms"
        }
        requireView().findViewById<TextView>(R.id.tvSensorCollectControlMode)?.apply {
            this.text=data.mode.toString()
        }

    }

    //更新离线数据
    private fun updateOfflineDataInfo(bean:QueryOfflineInfoBean){
        // On failure all five labels are set to Fail, so none of them keeps a value from an
        // earlier successful query.
        if(bean.isSuccess){
            requireView().findViewById<TextView>(R.id.tvOffLineDataFlag)?.apply {
                this.text=bean.flag.toString()
            }
            requireView().findViewById<TextView>(R.id.tvOffLineDataFormatCode)?.apply {
                this.text=bean.formatCode.toString()
            }
            requireView().findViewById<TextView>(R.id.tvOffLineDataAmount)?.apply {
                this.text=bean.amount.toString()
            }
            requireView().findViewById<TextView>(R.id.tvOffLineDataFrameCount)?.apply {
                this.text=bean.frameCount.toString()
            }
            requireView().findViewById<TextView>(R.id.tvOfflineDataCheck)?.apply {
                this.text=bean.crc16.toString()
            }
        }else{
            requireView().findViewById<TextView>(R.id.tvOffLineDataFlag)?.apply {
                this.text="Fail"
            }
            requireView().findViewById<TextView>(R.id.tvOffLineDataFormatCode)?.apply {
                this.text="Fail"
            }
            requireView().findViewById<TextView>(R.id.tvOffLineDataAmount)?.apply {
                this.text="Fail"
            }
            requireView().findViewById<TextView>(R.id.tvOffLineDataFrameCount)?.apply {
                this.text="Fail"
            }
            requireView().findViewById<TextView>(R.id.tvOfflineDataCheck)?.apply {
                this.text="Fail"
            }
        }
    }

    //更新离线数据上报的结果
    private fun updateReportOffLineDataSyncResult(result:Boolean){
        // Only the label text differs between outcomes; the success dialog is raised by the
        // observer, not here.
        if(result){
            requireView().findViewById<TextView>(R.id.tvReportOffLineDataSyncResult)?.apply {
                this.text="同步完成"
            }
        }else{
            requireView().findViewById<TextView>(R.id.tvReportOffLineDataSyncResult)?.apply {
                this.text="同步失败"
            }
        }
    }

    /**
     * 将数据同步后的回调信息更新到UI界面
     */
    private fun updateSyncOffLineData(bean: SyncOfflineDataBean){
        // Success only updates the frame-index label; failure shows a dialog and leaves the label
        // as it is.
        if(bean.isSuccess){
            requireView().findViewById<TextView>(R.id.tvSyncOffLineDataFrameIndex).text=bean.frameIndex.toString()
        }else{
            context?.apply {
                // msg must be non-null whenever isSuccess is false, because !! throws
                // NullPointerException otherwise.
                DialogUtils.showDialogTip(this,bean.msg!!)
            }
        }

    }

    /**
     * 更新心跳消息2的信息
     */
    private fun updateHeartBeat2Info(info:RspHeartBeatInfo2){
        // Besides its own fields, heartbeat 2 overwrites the labels also written by the vibration
        // mode and gear, auxiliary heating, start mode, smart-massage, key-lock, bow-head switch
        // and cold-compress streams.
        requireView().findViewById<TextView>(R.id.device_vibrate_mode).text = info.vibrationMode.toString()
        requireView().findViewById<TextView>(R.id.device_vibration_gare).text = info.vibrationGears.toString()
        requireView().findViewById<TextView>(R.id.device_infrared).text = info.infrared.toString()
        requireView().findViewById<TextView>(R.id.device_pause).text = if (info.pauseStatus) "是" else "否"
        requireView().findViewById<TextView>(R.id.device_ui).text = info.uiMode.toString()
        //更新辅热
        requireView().findViewById<TextView>(R.id.device_auxiliaryHeating).text = info.auxiliaryHeating.toString()
        //更新低头提醒
        requireView().findViewById<TextView>(R.id.tvPhubberSwitch)?.apply {
            this.text= if(info.phubberSwitch){
                "开"
            }else{
                "关"
            }
        }
        //更新低头提醒状态
        requireView().findViewById<TextView>(R.id.tvPhubberStatus)?.apply {
            // A false status writes an empty string, which clears any alarm text left by an
            // earlier heartbeat.
            this.text=if(info.phubberStatus){
                "低头报警"
            }else{
                ""
            }
        }
        requireView().findViewById<TextView>(R.id.tvSmartMassageSwitch)?.apply {
            this.text=if(info.smartMassageSwitch){
                "开"
            }else{
                "关"
            }
        }
        //键盘锁
        requireView().findViewById<TextView>(R.id.tvKeyLockSwitch)?.apply {
            this.text=if(info.keyLockSwitch){
                "禁用"
            }else{
                "未禁用"
            }
        }
        //温冷敷
        updateColdCompress(info.coldCompressLevel)
    }

    /**
     * 更新下颈椎抬头提醒
     */
    private fun updateBowHeadRemindStatus(bean:BowHeadRemindBean){
        //角度
        requireView().findViewById<TextView>(R.id.tvPhubberAngle)?.apply {
            // Angle and time get unit suffixes, so an angle of 30 and a time of 20 show as "30 度"
            // and "20 min".
            this.text=bean.angle.toString()+" 度"
        }
        //时间
        requireView().findViewById<TextView>(R.id.tvPhubberTime)?.apply {
            this.text=bean.time.toString()+" min"
        }
        //开关
        requireView().findViewById<TextView>(R.id.tvPhubberSwitch)?.apply {
            this.text= if(bean.switchState){
                "开"
            }else{
                "关"
            }
        }
        //下颈椎抬头时长
        bean.total?.apply {
            // Runs only when total is non-null, so a bean without a total leaves tvBowHeadTime at
            // its earlier value; a total of 120 shows as "120 s".
            requireView().findViewById<TextView>(R.id.tvBowHeadTime)?.apply {
                this.text=bean.total.toString()+" s"
            }
        }
        //是否智能模式
        requireView().findViewById<TextView>(R.id.tvBowHeadRemindSmart)?.apply {
            this.text= if(bean.isSmart){
                "开"
            }else{
                "关"
            }
        }
    }

    /**
     * 本地Recipe信息
     */
    private fun updateRecipeInfo(isHasRecipeInfo:Boolean,deviceRecipeInfoList:List<DeviceRecipeInfoBean>?){
        // If the flag is true but the list is null, the count shows "null", because toString on a
        // null Int? gives that string, and both list labels end up empty.
        if(isHasRecipeInfo){
            requireView().findViewById<TextView>(R.id.tvRecipeCount).text=deviceRecipeInfoList?.size.toString()
            val recipeIdList=StringBuffer()
            val recipeVersionList=StringBuffer()
            deviceRecipeInfoList?.apply {
                // Ids are each followed by one space and versions by two, so ids 3 and 7 with
                // versions 1 and 2 give "3 7 " and "1  2  ", trailing separators included.
                for(info in this){
                    //拼接recipeId
                    recipeIdList.append(info.recipeId).append(" ")
                    //拼接recipeVersion
                    recipeVersionList.append(info.recipeVersion).append("  ")
                }
            }
            requireView().findViewById<TextView>(R.id.tvRecipeIdList).text=recipeIdList.toString()
            requireView().findViewById<TextView>(R.id.tvRecipeVersionList).text=recipeVersionList.toString()
        }else{
            // The empty state shows a count of 0 and 空 in both list labels.
            requireView().findViewById<TextView>(R.id.tvRecipeCount).text="0"
            requireView().findViewById<TextView>(R.id.tvRecipeIdList).text="空"
            requireView().findViewById<TextView>(R.id.tvRecipeVersionList).text="空"
        }
    }

    /**
     * 更新活动量
     */
    private fun updateActivityAmountInfo(bean:ActivityAmountInfoBean){
        requireView().findViewById<TextView>(R.id.tvActivityAmountSwitch)?.apply {
            // The switch is shown as 开 or 关, like the other switches on this page.
            this.text= if(bean.switchState){
                "开"
            }else{
                "关"
            }
        }
        requireView().findViewById<TextView>(R.id.tvActivityAmountTime)?.apply {
            // Time gets a min suffix and the value 度/min, so a time of 30 and a value of 12 show
            // as "30min" and "12度/min".
            this.text="${bean.time}min"
        }
        requireView().findViewById<TextView>(R.id.tvActivityAmountValue)?.apply {
            this.text="${bean.activityValue}度/min"
        }
        bean.total?.apply {
            // Runs only when total is non-null; otherwise the total label keeps its earlier text,
            // and a total of 90 shows as "90度".
            requireView().findViewById<TextView>(R.id.tvActivityAmountTotal)?.apply {
                this.text="${bean.total}度"
            }
        }
    }

    //更新冷敷等级
    private fun updateColdCompress(level:Int){
        // Called both by the cold-compress stream and at the end of each heartbeat 2, so both
        // write this one label.
        requireView().findViewById<TextView>(R.id.tvColdCompressLevel)?.apply {
            this.text=level.toString()
        }
    }

    private fun updateVibrationModel(success:Int){
        // Writes the received value into device_vibrate_mode, the same label heartbeat 2 fills
        // from vibrationMode.
        requireView().findViewById<TextView>(R.id.device_vibrate_mode).text = success.toString()
    }

    private fun updateVibrationGears(gear:Int){
        // Shares device_vibration_gare with heartbeat 2's vibrationGears, so the later update
        // wins.
        requireView().findViewById<TextView>(R.id.device_vibration_gare).text = gear.toString()
    }

}
