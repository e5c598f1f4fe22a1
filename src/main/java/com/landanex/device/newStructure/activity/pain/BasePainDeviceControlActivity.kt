/*
 * Runs the control screen of a pain-relief massage device. User actions become JSON command
 * strings sent through the view model's mDeviceControl, and each device reply arrives on a view
 * model LiveData that createObserver observes. Each set-command reply requests a new single
 * heartbeat. Each heartbeat copies the device state into userDeviceBean.deviceRunParams, resets
 * the remaining work time and starts the one-second countdown if it is idle. Subclasses fill in
 * the empty open handle* hooks to update their own views, and screens opened from here report back
 * through the "key_is_close_window" extra, which this class also sets when it closes itself.
 */
package com.landanex.device.newStructure.activity.pain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.landanex.business.enums.DeviceBurialPointActionId
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.gather.enums.BleDisconnectDeviceReasonType
import com.landanex.device.massager.bean.DeviceUnbindBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.util.DeviceUtils
import com.landanex.device.massager.view.NeckModelGridView
import com.landanex.device.module.conversiondata.business.device.bean.DeviceBatteryBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.GetTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsItemBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.InstallTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.InstallTechniqueType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.MassageTimeOutReminderType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.RunStatusType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.VoiceType
import com.landanex.device.newStructure.activity.base.BaseDeviceNativeControlActivity
import com.landanex.device.newStructure.viewmodel.base.DeviceViewModelFactory
import com.landanex.device.newStructure.viewmodel.pain.BasePainDeviceControlViewModel

import kotlinx.coroutines.delay

import java.util.concurrent.TimeUnit
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceBurialPointCollectManage
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 * Generic over the device control interface T and the layout binding VDB. The view model is always
 * a BasePainDeviceControlViewModel<T>, built by createViewModel.
 */
open class BasePainDeviceControlActivity<T : IBasePainDeviceControl, VDB : ViewDataBinding> :
    BaseDeviceNativeControlActivity<T, BasePainDeviceControlViewModel<T>, VDB>() {

    /**
     * 升级弹窗
     */
    protected var upgradeDialog: IDialog? = null

    /**
     * 提示
     */
    protected var upgradeTips: TextView? = null

    /**
     * 内容
     */
    protected var upgradeContent: TextView? = null

    /**
     * 进度
     */
    protected var upgradeProgressBar: ProgressBar? = null


    /**
     * 剩余工作时长  秒数
     */
    private var workTime: Int = 0

    /**
     * 是否在下发按摩倒计时...
     */
    private var isDownCount = false


    /**
     * The class literal cannot carry T, so the instance from the provider is cast back to the
     * typed view model.
     */
    override fun createViewModel(): BasePainDeviceControlViewModel<T> {
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(this, DeviceViewModelFactory<T>()).get(
            BasePainDeviceControlViewModel::class.java
        ) as BasePainDeviceControlViewModel<T>
    }

    override fun layoutId(): Int {
        return 0
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true)
            .navigationBarColor(R.color.white).init()
    }

    /**
     * Relies on the parent's intent handling having set deviceId, and the !! throws if it has not.
     * An unknown id leaves userDeviceBean null, which turns most later commands into the
     * connection-error dialog or a no-op.
     */
    override fun initIntentData() {
        super.initIntentData()
        mViewModel.userDeviceBean =
            DeviceBusinessManager.getDeviceById(deviceId!!)?.deviceInfo
        //初始化设备按摩能力
        mViewModel.initDeviceFunction()
    }

    /**
     * The more button opens the device info screen through clickRight. A title tap goes to
     * skipWearDebugActivity, which does nothing unless a subclass overrides it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.rightResource = R.drawable.btn_more
        customToolBarBean.rightClick = (object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickRight()
            }
        })
        customToolBarBean.titleClick = View.OnClickListener {
            skipWearDebugActivity()
        }
        setToolbar(customToolBarBean)
        //连接设备之后主动查询一次。
        sendSingleHeartBeat()
    }

    override fun createObserver() {
        super.createObserver()
        //监听设备心跳数据返回
        mViewModel.heartBeatLiveData.observe(this) {
            // Runs for every heartbeat reply. A charging status passes the MAC of the device found
            // by the reply's deviceId to handleChargingStatus and shows the charging tip, before
            // the run parameters and the subclass hook are handled.
            if (it.data!!.data.deviceRunStatus == RunStatusType.RUN_STATUS_CHARGING.type.toInt()) {
                handleChargingStatus(DeviceBusinessManager.getDeviceById(it.deviceId)?.deviceInfo?.deviceMac)
                showChargingDialogTip()
            }
            //更新设备状态参数
            setDeviceRunParams(it.data!!.data)
            //处理心跳数据
            handleHeartBeatLiveData(it.data)
            // 界面层使用分钟
            val workTime = it.data!!.data.countdownWorkTimeMin
            // The run parameters are stored first because the countdown started from
            // updateWorkTime checks isMassageCountDownRunning, which reads the levels just copied
            // into deviceRunParams. countdownWorkTimeMin is in minutes and runTimeSecond in
            // seconds, and updateWorkTime combines them into remaining seconds.
            updateWorkTime(workTime, it.data!!.data.runTimeSecond)
        }

        //监听 设置脉冲级别
        mViewModel.setPulseLevelLiveData.observe(this) {
            // Once a setting is acknowledged, a single heartbeat is requested so the next
            // heartbeat reply refreshes deviceRunParams and the countdown. Every set-command
            // observer below follows the same pattern before calling its hook.
            sendSingleHeartBeat()
            handlePulseLevelLiveData(it.data)
        }

        //监听 设置脉冲按摩模式
        mViewModel.setPulseModeLiveData.observe(this) {
            sendSingleHeartBeat()
            handlePulseModeLiveData(it.data)
        }

        //监听 设置震颤按摩级别
        mViewModel.setVibrateLevelLiveData.observe(this) {
            sendSingleHeartBeat()
            handleVibrationLevelLiveData(it.data)
        }

        //监听 设置热敷级别
        mViewModel.setHotCompressLevelsLiveData.observe(this) {
            sendSingleHeartBeat()
            handleHotCompressLevelLiveData(it.data)
        }

        //监听 倒计时事件
        mViewModel.setChiropracticTimeLiveData.observe(this) {
            sendSingleHeartBeat()
            handleChiropracticTimeLevelLiveData(it.data)
        }


        //监听 设置震颤按摩模式
        mViewModel.setVibrateModeLiveData.observe(this) {
            sendSingleHeartBeat()
            handleVibrationModelLiveData(it.data)
        }


        //监听 解绑设备结果
        deviceUnbindFromNet(mViewModel.liveDataUnbindDeviceResult)

        //监听 氛围灯
        mViewModel.setAmbientLightLevelLiveData.observe(this) {
            sendSingleHeartBeat()
            handleAmbientLight(it.data)
        }

        //监听 音效
        mViewModel.setShutdownVoiceModeLiveData.observe(this) {
            sendSingleHeartBeat()
            handleShutDownVoice(it.data)
        }

        //监听 音量
        mViewModel.setVoiceStateLiveData.observe(this) {
            sendSingleHeartBeat()
            handleVoiceState(it.data)
        }

        //监听 获取设备存储手法
        mViewModel.getTechniqueInfoLiveData.observe(this) {
            // This hook receives the whole event rather than its data field. Technique queries,
            // deletions and installs request no heartbeat.
            handleGetTechniqueInfo(it)
        }

        //监听 删除设备存储手法
        mViewModel.deleteTechniqueInfoLiveData.observe(this) {
            handleDeleteTechniqueInfo(it.data)
        }

        //监听 安装手法
        mViewModel.installTechniqueLiveData.observe(this) {
            handleInstallTechnique(it.data)
        }

        //监听 开启安装手法流程
        mViewModel.startInstallTechniqueLiveData.observe(this) {
            // Each value from the view model is wrapped with the permanent install type and sent
            // as JSON. The device's answer comes back on installTechniqueLiveData and reaches
            // handleInstallTechnique.
            mViewModel.mDeviceControl?.installTechnique(
                GsonUtils.toJson(
                    InstallTechniqueBean(
                        InstallTechniqueType.PERMANENT_TYPE.type.toInt(),
                        it
                    )
                )
            )
        }

        //监听按摩超时 通知
        mViewModel.massageTimeOutReminderLiveData.observe(this) {
            handleMassageTimeOutReminder(it.data)
        }

    }

    /**
     * 按摩超时 通知
     */
    open fun handleMassageTimeOutReminder(commDataParseData: CommBusinessDataParse<SetStateCommonBean>?) {
        // Only the charge-complete state shows a toast in this default, and any other reminder
        // state is ignored.
        if (commDataParseData!!.data.state == MassageTimeOutReminderType.CHARGE_COMPLETE_TYPE.code.toInt()) {
            showToast(getString(R.string.d_controller_158))
        }
    }

    /**
     * 处理 获取设备按摩手法
     */
    open fun handleGetTechniqueInfo(commonDataEvent: CommonDataEvent<TechniqueIdListBean>?) {

    }

    /**
     * 处理 删除设备按摩手法
     */
    open fun handleDeleteTechniqueInfo(commonDataEvent: CommBusinessDataParse<DeleteTechniqueBean>?) {

    }

    /**
     * 处理 安装按摩手法
     */
    open fun handleInstallTechnique(commonDataEvent: CommBusinessDataParse<UpgradeTechniqueInfoBean>?) {

    }

    /**
     * 处理 音效
     */
    open fun handleShutDownVoice(commonDataEvent: CommBusinessDataParse<SetModeIdCommonBean>?) {

    }

    /**
     * 处理 音量
     */
    open fun handleVoiceState(commonDataEvent: CommBusinessDataParse<SetStateCommonBean>?) {

    }


    /**
     * 处理 氛围灯
     */
    open fun handleAmbientLight(commonDataEvent: CommBusinessDataParse<SetLevelCommonBean>?) {

    }


    /**
     * 处理 震动模式 数据
     */
    open fun handleVibrationModelLiveData(commonDataEvent: CommBusinessDataParse<SetModeIdCommonBean>?) {

    }

    /**
     * 处理 按摩时间 数据
     */
    open fun handleChiropracticTimeLevelLiveData(commonDataEvent: CommBusinessDataParse<SetTimeCommonBean>?) {

    }

    /**
     * 处理热敷 数据
     */
    open fun handleHotCompressLevelLiveData(commonDataEvent: CommBusinessDataParse<HotCompressLevelsBean>?) {

    }

    /**
     * 处理震动等级 数据
     */
    open fun handleVibrationLevelLiveData(commonDataEvent: CommBusinessDataParse<SetLevelCommonBean>?) {

    }

    /**
     * 处理脉冲模式 数据
     */
    open fun handlePulseModeLiveData(commonDataEvent: CommBusinessDataParse<SetModeIdCommonBean>?) {

    }

    /**
     * 处理 脉冲级别 数据
     */
    open fun handlePulseLevelLiveData(commonDataEvent: CommBusinessDataParse<SetLevelCommonBean>?) {

    }

    /**
     * 处理 心跳数据 在这里你可以更新你自己设备界面相关内容
     */
    open fun handleHeartBeatLiveData(commonDataEvent: CommBusinessDataParse<BaseBusinessHeartBeat>?) {
        //设备电量不足时 只提示一次
        if (mViewModel.userDeviceBean?.isBatteryLow == true && !isCheckLowBatteryToast && !isShowChargingDialogTip()) {
            // The flag limits the low-battery toast to one showing, and nothing in this class
            // clears it again. The toast is skipped while isShowChargingDialogTip reports true,
            // and a subclass that overrides this hook without calling super loses it.
            isCheckLowBatteryToast = true
            showToast(getString(R.string.d_controller_96))
        }
    }

    /**
     * 删除 设备内置手法
     */
    open fun deleteDeviceTechnique(bean: TechniqueIdListBean) {
        // The id list is sent as JSON, and the device's reply reaches handleDeleteTechniqueInfo
        // through deleteTechniqueInfoLiveData.
        mViewModel.mDeviceControl?.deleteTechnique(GsonUtils.toJson(bean))
    }

    /**
     * 一键推荐(下载从云端获取的原始配方到设备里)
     */
    protected fun syncCloudTechniqueToDevice(specialModeList: List<DeviceControlMode>) {
        // Nothing happens without a device bean. A low battery shows a dialog instead of syncing,
        // and a charging device stops here once isShowChargingDialogTip reports true.
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            if (userDeviceBean.isBatteryLow) {
                showSpecialModeUpgradeBatteryLowDialogTip()
            } else {
                //如果设备充电中不允许一键推荐
                if (isShowChargingDialogTip()) {
                    return
                }

                // Only recipeId and recipeVersion of each mode are copied into the download list.
                // An empty input still opens the dialog and starts a download with an empty list.
                val list = ArrayList<DeviceRecipeBean>()
                for (item in specialModeList) {
                    list.add(
                        DeviceRecipeBean().apply {
                            recipeId = item.recipeId
                            recipeVersion = item.recipeVersion
                        }
                    )
                }
                // The progress dialog is opened before the download call. Its views are kept in
                // the upgrade fields so subclasses can update them.
                showSyncTechniqueDialog()
                mViewModel.primitiveRecipeDownload(userDeviceBean.bluetoothName, list)
            }
        }
    }

    /**
     * 选择 按摩模式项目
     * @param clickItemMode
     */
    fun updatePulseMode(
        gridView: NeckModelGridView,
        clickItemMode: Int,
        isChange: Boolean = true,
        isClickEvery: Boolean = true
    ) {
        // With the default isChange = true only the grid selection moves, and passing false also
        // sends the mode command to the device. Both steps are skipped without a device bean.
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            gridView.selectModelForCmdIndex(clickItemMode, isClickEvery, true)
            if (!isChange) changePulseModel(clickItemMode)
        }
    }

    /**
     * 选择 按摩模式项目
     * @param clickItemMode
     */
    fun updateVibrateMode(
        gridView: NeckModelGridView,
        clickItemMode: Int,
        isChange: Boolean = true,
        isClickEvery: Boolean = true
    ) {
        // Same as updatePulseMode, except that isChange = false sends a vibration mode command.
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            gridView.selectModelForCmdIndex(clickItemMode, isClickEvery, true)
            if (!isChange) changeVibrationModel(clickItemMode)
        }
    }

    /**
     * 选择 按摩模式项目
     * @param gridView
     */
    open fun clickItemMode(item: DeviceControlMode, gridView: NeckModelGridView) {
        // The recipe id text is read as hexadecimal, so a recipe id of 1A selects command index
        // 26. When the device supports both vibration and pulse modes, both commands are sent for
        // the same index, each with its own grid update.
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            if (mViewModel.mDeviceFunctionVibrateModelBean != null) {
                updateVibrateMode(gridView, item.recipeId.toString().toInt(16), false)
            }
            if (mViewModel.mDeviceFunctionPulseModelBean != null) {
                updatePulseMode(
                    gridView,
                    item.recipeId.toString().toInt(16),
                    false
                )
            }
        }
    }

    /**
     * 跳转到更多界面
     */
    open fun clickRight() {
        // Hands the device's protocol list and id to the info screen. Its result is handled in
        // myActivityResult under OPEN_DEVICE_INFO_REQUEST_CODE.
        val userDevice = mViewModel.userDeviceBean
        if (userDevice != null) {
            val intent = Intent(this, PainDeviceInfoActivity::class.java)
            intent.putExtra("protocolList", userDevice.factoryProtocolManagerList as ArrayList<*>?)
            intent.putExtra("deviceId", userDevice.deviceId)
            startActivityForResult(
                intent,
                ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code
            )
        }
    }

    open fun skipWearDebugActivity() {}


    /**
     * 发送单次心跳
     */
    open fun sendSingleHeartBeat() {
        // Does nothing when mDeviceControl is null. The reply arrives on heartBeatLiveData.
        mViewModel.mDeviceControl?.sendSingleHeartBeat()
    }

    /**
     * 解绑设备事件 返回
     */
    open fun deviceUnbindFromNet(liveData: MutableLiveData<DeviceUnbindBean>) {
        // Acts only on a successful unbind of a device that DeviceHelper still reports as
        // connected. It shows a toast, records a Bluetooth-off event with the user-unbind reason,
        // disconnects, and closes the screen with the close-window flag. A success for a device
        // that is no longer connected does nothing, and a failure shows its message if there is
        // one.
        liveData.observe(this) {
            if (it.isSuccess) {
                val connectDevice = DeviceHelper.getConnectDevice(it.deviceMac)
                if (connectDevice != null) {
                    //提示用户删除设备成功
                    showToast(getString(R.string.exdevice_normal_1))
                    mViewModel.mDeviceControl?.let { deviceControl ->

                        deviceControl.deviceBurialPointCollectManage?.updateRightNow(
                            hashMapOf<String, Any>().apply {
                                this["actionId"] = DeviceBurialPointActionId.ACTION_BLUETOOTH_OFF.key
                                this["changeType"] = "app"
                                this["reason"] = BleDisconnectDeviceReasonType.USER_UNBIND_DEVICE.key
                            }
                        )

                        deviceControl.disConnDevice(null)
                    }
                    //如果是缓存的新连接设备 则重置 缓存的mac地址
                    if (DeviceHelper.getCacheNewConnectedBluetoothMac() == it.deviceMac) {
                        // The cached MAC is cleared only when it matches this device, so a cached
                        // entry for another device is left alone.
                        DeviceHelper.setCacheNewConnectedBluetoothMac("")
                    }
                    //关闭当前界面
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("key_is_close_window", true)
                    )
                    finish()
                }
            } else {
                it.msg?.let { msg ->
                    showToast(msg)
                }
            }
        }
    }

    /**
     * 设置 时间倒计时
     */
    fun setWorkTime(second: Int) {
        // The time is sent in seconds inside SetTimeCommonBean. A null mDeviceControl makes the
        // safe call yield null, so the Elvis branch shows the connection-error dialog, and a
        // missing device bean shows the dialog too. Most senders below follow the same pattern.
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            mViewModel.mDeviceControl?.setChiropracticTime(GsonUtils.toJson(SetTimeCommonBean(second)))
            ?: showBleConnectExceptionDialogTip()
        } else {
            showBleConnectExceptionDialogTip()
        }
    }

    /**
     * 切换震动模式
     */
    fun changeVibrationModel(item: Int) {
        // The mode id goes to the device as the decimal text of the index, so index 26 is sent as
        // "26".
        if (mViewModel.userDeviceBean != null) {
            mViewModel.mDeviceControl?.setVibrateMode(GsonUtils.toJson(SetModeIdCommonBean(item.toString())))
            ?: showBleConnectExceptionDialogTip()
        } else {
            showBleConnectExceptionDialogTip()
        }
    }

    /**
     * 切换脉冲模式
     */
    fun changePulseModel(item: Int) {
        if (mViewModel.userDeviceBean != null) {
            mViewModel.mDeviceControl?.setPulseMode(GsonUtils.toJson(SetModeIdCommonBean(item.toString())))
            ?: showBleConnectExceptionDialogTip()
        } else {
            showBleConnectExceptionDialogTip()
        }
    }

    /**
     * 切换震动级别
     */
    fun changeVibrationGears(item: Int) {
        if (mViewModel.userDeviceBean != null) {
            mViewModel.mDeviceControl?.setVibrateLevel(GsonUtils.toJson(SetLevelCommonBean(item)))
            ?: showBleConnectExceptionDialogTip()
        } else {
            showBleConnectExceptionDialogTip()
        }
    }

    /**
     * 切换脉冲级别
     */
    fun changePulseGears(item: Int) {
        if (mViewModel.userDeviceBean != null) {
            mViewModel.mDeviceControl?.setPulseLevel(GsonUtils.toJson(SetLevelCommonBean(item)))
            ?: showBleConnectExceptionDialogTip()
        } else {
            showBleConnectExceptionDialogTip()
        }
    }

    /**
     * 切换热敷模式 与赛道
     */
    open fun changeHotCompressGears(wayId: String, item: Int) {
        if (mViewModel.userDeviceBean != null) {
            // Each call sets only one heating zone: wayId picks the zone and item its level,
            // packed as a one-element list.
            mViewModel.mDeviceControl?.setHotCompressLevels(
                GsonUtils.toJson(
                    HotCompressLevelsBean(
                        arrayListOf(
                            HotCompressLevelsItemBean(
                                item,
                                wayId
                            )
                        )
                    )
                )
            )
                ?: showBleConnectExceptionDialogTip()
        } else {
            showBleConnectExceptionDialogTip()
        }
    }

    /**
     * 切换音量
     */
    fun switchVoice(voice: Int) {
        // A volume of 0 switches to silent mode with level 0, and any other value switches to
        // sound mode with that value as the level. Unlike the other senders, a missing device bean
        // or control shows no dialog.
        if (mViewModel.userDeviceBean != null) {
            if (voice == 0) {
                mViewModel.mDeviceControl?.setVoiceState(
                    GsonUtils.toJson(
                        SetStateCommonBean(
                            VoiceType.SILENT_MODE.code.toInt(),
                            0
                        )
                    )
                )
            } else {
                mViewModel.mDeviceControl?.setVoiceState(
                    GsonUtils.toJson(
                        SetStateCommonBean(
                            VoiceType.SOUND_MODE.code.toInt(),
                            voice
                        )
                    )
                )
            }
        }
    }

    /**
     * 更改氛围灯级别
     */
    fun changeAmbientLight(item: Int) {
        if (mViewModel.userDeviceBean != null) {
            mViewModel.mDeviceControl?.setLampLevel(GsonUtils.toJson(SetLevelCommonBean(item)))
            ?: showBleConnectExceptionDialogTip()
        } else {
            showBleConnectExceptionDialogTip()
        }
    }

    /**
     * 更改关机音效
     */
    fun changeShutDownVoice(item: Int) {
        if (mViewModel.userDeviceBean != null) {
            mViewModel.mDeviceControl?.setShutdownVoiceMode(GsonUtils.toJson(SetModeIdCommonBean(item.toString())))
            ?: showBleConnectExceptionDialogTip()
        } else {
            showBleConnectExceptionDialogTip()
        }
    }

    /**
     * 跳转到手法商城
     */
    fun skipToTrickMallActivity() {
        // Same hand-off as clickRight. The result comes back under
        // OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            val intent = Intent(this, MassageTechniqueStoreActivity::class.java)
            intent.putExtra("protocolList", userDeviceBean.factoryProtocolManagerList as ArrayList<*>?)
            intent.putExtra("deviceId", userDeviceBean.deviceId)
            startActivityForResult(
                intent,
                ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code
            )
        }
    }


    /**
     * A close-window request from the technique mall is passed on to this screen's caller before
     * finishing. One from the device info screen only finishes, without setting a result here.
     * Results without the flag leave the screen open.
     */
    override fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.myActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code) {
            if (data != null && data.getBooleanExtra("key_is_close_window", false)) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("key_is_close_window", true)
                )
                finish()
            }
        } else if (requestCode == ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code) {
            if (data != null && data.getBooleanExtra("key_is_close_window", false)) {
                finish()
            }
        }
    }

/**
     * 倒计时真正的运行时期间执行的回调；
     * 首先判断是否在按摩
     */
fun autoCountDownSecond(
    second: Int
) {
    // Ticks once per second while a gear is active. Each pass shows the current second, then after
    // one second decrements workTime and calls itself again with the new value. Because it reads
    // the field, a heartbeat that resets workTime steers the loop already running instead of
    // starting a second one. The loop ends and clears the running flag once workTime drops below 0
    // or no gear is active; for example, 2, 1, 0 are shown and -1 stops it.
    if (mViewModel.userDeviceBean != null) {
        if (isMassageCountDownRunning() && second >= 0) {
            handleCountDownSecondForView(second)
            mViewModel.launch {
                delay(TimeUnit.SECONDS.toMillis(1))
                if (second >= 0) {
                    workTime -= 1
                    autoCountDownSecond(workTime)
                } else {
                    workTime = 0
                    setDownCount(false)
                }
            }
        } else {
            setDownCount(false)
        }
    }
}

/**
 * Subclass hook that gets the remaining seconds on every countdown tick, including 0. The default
 * does nothing.
 */
open fun handleCountDownSecondForView(
    second: Int
) {
}

/**
 * 判断 是否再按摩倒计时
 */
fun isMassageCountDownRunning(): Boolean {
    // The countdown counts as running when any function listed in the countdown control bean has a
    // non-zero level in deviceRunParams. For example, with pulse and hot compress listed, pulse
    // gear 3 and heating levels [2, 0] sum to 5, so the result is true. All zeros, a missing
    // device bean or a missing countdown bean give false, and null gears count as 0.
    val userDevice = mViewModel.userDeviceBean
    if (userDevice != null) {
        //当前正在倒计时...
        if (mViewModel.mDeviceFunctionCountDownControlBean != null) {
            val gears = mViewModel.mDeviceFunctionCountDownControlBean!!.gear
            var event = 0
            if (gears.contains(FunctionType.FUNCTION_TYPE_PULSE.key)) {
                event += userDevice.deviceRunParams.pulseGear ?: 0
            }
            if (gears.contains(FunctionType.FUNCTION_TYPE_VIBRATION.key)) {
                event += userDevice.deviceRunParams.vibrationGear ?: 0
            }
            if (gears.contains(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key) || gears.contains(
                    FunctionType.FUNCTION_TYPE_HOT_COMPRESS_1.key
                )
            ) {
                userDevice.deviceRunParams.hotCompressLevels.forEach {
                    event += (it.level)
                }
            }
            return event != 0
        } else {
            return false
        }
    } else {
        return false
    }
}

/**
 * 展示通用错误弹框
 */
protected fun showBleConnectExceptionDialogTip() {
    // The dialog cannot be cancelled and its left label is empty. The right button returns the
    // close-window flag to the caller and finishes, which is the same signal myActivityResult
    // listens for.
    DialogUtils.showDialogTip(
        this,
        content = getString(R.string.d_bind_16),
        isCancelable = false,
        leftBtnStr = "",
        rightBtnStr = getString(R.string.d_search_1),
        rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
            override fun onClick(content: String, dialog: IDialog) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("key_is_close_window", true)
                )
                finish()
            }
        }
    )
}

/**
 * 更新 按摩工作时间
 */
fun updateWorkTime(
    netWorkTime: Int,
    runTimeSecond: Int
) {
    // For example, 15 minutes with 125 seconds already run gives 900 - 125 = 775 seconds. The
    // field is overwritten on every heartbeat, but a new countdown starts only when none is
    // running, and a negative result stops at the first call.
    workTime = netWorkTime * 60 - runTimeSecond
    if (!isDownCount()) {
        setDownCount(true)
        autoCountDownSecond(workTime)
    }
}

/**
 * 设置设备运行参数..
 */
protected fun setDeviceRunParams(mHeartBeat: BaseBusinessHeartBeat) {
    // Copies the identity fields from the device bean and every heartbeat value into the bean's
    // deviceRunParams. Without a device bean the heartbeat values are dropped.
    // isMassageCountDownRunning reads the pulse, vibration and heating levels from here.
    val mUserDevice = mViewModel.userDeviceBean
    if (mUserDevice != null) {
        val deviceRunParams = mUserDevice.deviceRunParams

        deviceRunParams.deviceType = mUserDevice.deviceType
        deviceRunParams.deviceId = mUserDevice.deviceId
        deviceRunParams.deviceModel = mUserDevice.deviceModel
        deviceRunParams.deviceMac = mUserDevice.deviceMac
        deviceRunParams.deviceSn = mUserDevice.deviceSn

        deviceRunParams.electricity = mHeartBeat.electricity
        deviceRunParams.pulseMode = mHeartBeat.pulseMode
        deviceRunParams.pulseGear = mHeartBeat.pulseLevel
        deviceRunParams.vibrationMode = mHeartBeat.vibrateMode
        deviceRunParams.vibrationGear = mHeartBeat.vibrateLevel
        deviceRunParams.voiceMode = mHeartBeat.voiceMode
        deviceRunParams.volumeLevel = mHeartBeat.volumeLevel
        deviceRunParams.wearState = mHeartBeat.wearState
        deviceRunParams.hotCompressLevels = mHeartBeat.hotCompressLevels
        deviceRunParams.coldCompressLevels = mHeartBeat.coldCompressLevels
        // The heartbeat's lamp level is stored as ambientLightGear, and its pulse, vibrate and
        // airbag levels are stored as gears.
        deviceRunParams.ambientLightGear = mHeartBeat.lampLevel
        deviceRunParams.runTimeSecond = mHeartBeat.runTimeSecond
        deviceRunParams.countdownWorkTimeMin = mHeartBeat.countdownWorkTimeMin
        deviceRunParams.uiMode = mHeartBeat.uiMode
        deviceRunParams.airbagMode = mHeartBeat.airbagMode
        deviceRunParams.airbagGear = mHeartBeat.airbagLevel
        deviceRunParams.deviceRunStatus = mHeartBeat.deviceRunStatus
    }
}

/**
 * 设置 是否在倒计时
 */
protected fun setDownCount(downCount: Boolean) {
    // In this class only updateWorkTime sets the flag to true, and autoCountDownSecond clears it
    // when its loop stops. This keeps the count of countdown loops started per idle period to one.
    isDownCount = downCount
}

protected fun isDownCount(): Boolean {
    return isDownCount
}

/**
 * 更新 电量图标
 */
fun updateElectricity(
    batteryLevel: Int,
    deviceElectricityImg: ImageView?,
    batteryList: List<DeviceBatteryBean>?
) {
    // batteryLevel is narrowed to a byte, which holds percentages from 0 to 100 unchanged, and
    // DeviceUtils picks the drawable from batteryList. A null image view is skipped.
    if (deviceElectricityImg != null) {
        ImageLoadUtils.loadImage(
            this,
            deviceElectricityImg,
            DeviceUtils.getElectricityDrawable(
                batteryLevel.toByte(),
                batteryList
            )
        )
    }
}

/**
 * 统计 设备内置手法数量
 */
fun getBuiltInTechniqueCount(userDevice: UserPolymorphicDeviceBean): Int {
    // Counts control modes whose specialFlag equals the ordinal of the internal recipe type. For
    // example, three modes with two of them internal give 2, and an empty list gives 0.
    var count = 0
    userDevice.controlModeList.forEach {
        if (it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal) {
            count++
        }
    }
    return count
}

/**
 * 获取设备按摩配方
 */
open fun getDeviceTechniqueInfo() {
    // Asks for all technique types, but only from devices that support recipe upgrades. The answer
    // reaches handleGetTechniqueInfo through getTechniqueInfoLiveData.
    val userDevice = mViewModel.userDeviceBean
    //只有支持配方升级的设备才查询
    if (userDevice != null && userDevice.isSupportRecipeUpgrade()) {
        mViewModel.mDeviceControl?.getTechniqueInfo(GsonUtils.toJson(GetTechniqueInfoBean(TechniqueType.ALL_TYPE.code.toInt())))
    }
}


/**
 * 通用 电量不足升级工具包
 */
protected fun showSpecialModeUpgradeBatteryLowDialogTip() {
    // The dialog cannot be cancelled, and its OK listener does nothing.
    DialogUtils.showDialogTip(
        this,
        content = getString(R.string.d_upgrade_41),
        isCancelable = false,
        leftBtnStr = "",
        rightBtnStr = getString(android.R.string.ok),
        rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
            override fun onClick(content: String, dialog: IDialog) {

            }
        }
    )
}


/**
 * 展示同步手法弹窗
 */
protected fun showSyncTechniqueDialog() {
    // The callback passes in the dialog and its content, tips and progress views. They are stored
    // in the upgrade fields so subclasses can show sync progress and dismissSyncTechniqueDialog
    // can close the dialog.
    CustomDialogUtils.showDeviceRecipeUpgradeDialogView(
        this,
        ResourceUtils.getString(R.string.d_upgrade_46),
        ResourceUtils.getString(R.string.d_upgrade_42),
        ResourceUtils.getString(R.string.d_upgrade_13)
    )
    { mUpgradeDialog: IDialog,
      mUpgradeContent: TextView,
      mUpgradeTips: TextView,
      mUpgradeProgressBar: ProgressBar ->
        upgradeDialog = mUpgradeDialog
        upgradeContent = mUpgradeContent
        upgradeTips = mUpgradeTips
        upgradeProgressBar = mUpgradeProgressBar
    }
}


/**
 * 展示手法升级 提示：
 */
fun showRecipeModeNeedUpgradeDialog() {
    DialogUtils.showDialogTip(
        this,
        content = getString(R.string.d_controller_42)
    )
}

/**
 * 关闭同步手法弹窗
 */
protected fun dismissSyncTechniqueDialog() {
    // Does nothing if the sync dialog has not been shown.
    upgradeDialog?.dismiss()
}
}
