package com.landanex.device.massager.devices.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.king.bluetooth.protocol.neck.bean.AngleData
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.ext.init
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.Timer
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.landanex.device.R
import com.landanex.device.massager.adapter.VarietyMoreModelAdapter
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.ActiveCheckResult
import com.landanex.device.massager.bean.AngleDetectionConfigBean
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.ChangePainToleranceResultBean
import com.landanex.device.massager.bean.DeviceSNInfo
import com.landanex.device.massager.bean.DeviceSetActiveResult
import com.landanex.device.massager.bean.DeviceUnbindBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.QueryOfflineInfoBean
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.ReportRecipeResultBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.util.DeviceUtils
import com.landanex.device.massager.util.SnUtils
import com.landanex.device.massager.util.WearAntiFakeUtil
import com.landanex.device.massager.view.NeckModelGridView
import com.landanex.device.module.conversiondata.business.device.bean.DeviceBatteryBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * 描述：穿戴设备控制基类界面
 */
open class BaseControllerActivity<VM : BaseControllerViewModel, VDB : ViewDataBinding> :
    TopBarBaseActivity<VM, VDB>() {

    /**
     * Filled from the launching intent's "key_bluetooth_mac" extra, with "" as the default.
     * initIntentData uses it to look up the device, and the same value is forwarded to every child
     * screen this activity starts.
     */
    var bleMac: String by extraAct("key_bluetooth_mac", "")

    //设备第一次绑定成功 跳转到控制界面
    var isDeviceFirstBind: Boolean by extraAct("key_device_first_bind", false)

    //当前处于运行状态的模式实体类
    var curMode: DeviceControlMode? = null

    //是否初始化选中了模式
    var isAlreadySelectedMode: Boolean = false

    //是否提示过低电量
    var isCheckLowBatteryToast = false

    //是否开始倒计时 用于防止二次倒计时
    var isDownCount = false

    //倒计时是否由用户操作触发
    var isFromUser = false

    //是否仅读取技法库同步到后台
    var isOnlyReadRecipeSyncNet = false

    //是否展示充电弹窗提示
    var isShowChargingDialogTip = false

    //是否弹框技法库升级提示
    var isShowRecipeUpgradeDialogTip = false

    //是否展示设备关机弹出提示 避免弹框多次
    var isShowShutdownDialogTip = false

    //是否弹出升级弹框
    var isShowUpgradeDialogTip = false

    //是否显示升级成功推出弹框提示
    var isShowUpgradeSuccessDialogTip = false
    private var lastReadDeviceTime: Long = 0L
    /**
     * Set only by initModeRecyclerView; while it is still null, updatePulseMode selects an item
     * but does not scroll to it.
     */
    var rvMode: RecyclerView? = null

    //剩余工作时间(秒) 已经过去的时间已减去
    var time = 0
    /**
     * Holds only the most recent one-second step of autoCountDownSecond; each step replaces it
     * with the job that schedules the next step.
     */
    var timeJob: Job? = null

    //设置技法库升级dialog中的内容提示文字
    var upgradeContent: TextView? = null

    //技法升级dialog
    var upgradeDialog: IDialog? = null

    //设置技法库升级dialog中的进度条
    var upgradeProgressBar: ProgressBar? = null

    //设置技法库升级dialog中的百分比
    var upgradeTips: TextView? = null
    /**
     * Stays at -1 until initView computes it from the toolbar offset and the status bar height.
     */
    var toolGradualHeight = -1

    //界面是否对用户可见 (between onResume and onPause)
    var isVisibleToUser = false

    /**
     * 角度检测 设置信息类
     */
    val angleDetectionConfig: AngleDetectionConfigBean by lazy { AngleDetectionConfigBean() }

    /**
     * 离线数据信息类
     */
    val offlineDataInfo: QueryOfflineInfoBean by lazy { QueryOfflineInfoBean() }

    /**
     * 倒计时时间
     */
    val liveDataCountDownSecond: MutableLiveData<Int> by lazy { MutableLiveData() }
    /**
     * Backs the horizontal mode list. updatePulseMode, updateVibrationMode, clickItemMode and
     * syncModeSelect all find modes by position or cmdIndex in its data, so its order decides
     * which item gets highlighted.
     */
    val mModeAdapter: VarietyMoreModelAdapter by lazy { VarietyMoreModelAdapter(data = arrayListOf()) }
    /**
     * Keeps the SN-location picture URL from the fake-config result, so that the retry after a
     * failed manual SN check can reopen the input dialog with the same picture.
     */
    var snPicUrl: String = ""
    /**
     * Single shared timer for angle detection. startDetectionTimer arms it, and it is killed when
     * calculated angle data arrives or when stopDetectionTimer is called.
     */
    val detectionDownTimer: Timer by lazy { Timer() }
    /**
     * One minute, i.e. 60000 ms, intended as the angle-detection timeout.
     */
    val DETECTION_DELAY_MILLIS: Long = TimeUnit.MINUTES.toMillis(1)

    /**
     * 进入调试页面需要的连续点击次数
     */
    private val COUNTS = 5

    /**
     * 连续点击的有效时长
     */
    private val DURATION = (3 * 1000).toLong()

    /**
     * long数组来保存多个点击时间戳数据，用于判断连续点击
     */
    private var mHits = LongArray(COUNTS)

    /**
     * 设置角度检测超时后处理回调和停止检测
     */
    val detectionTimeOutHandler = object : Timer.TimerCallBack {
        // Runs when the detection timer expires. If a device is known, it first reports an
        // over-time failure for the current sensorCollectMode with that device's MAC. Detection is
        // then stopped whether or not a device exists.
        override fun onTimerCallback() {
            val bean = mViewModel.userDeviceBean
            if (bean != null) {
                mViewModel.onSensorCollectControlFail(
                    mViewModel.sensorCollectMode,
                    CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                    "sensor collect operation over time",
                    bean.deviceMac
                )
            }
            mViewModel.stopAngleDetectionWitchFailure()
        }
    }
    /**
     * Wait in milliseconds between sending a read request in snCheck and checking whether the
     * matching observer has already set its flag on the bean.
     */
    private val READ_SN_INTERVAL = 500L
    /**
     * Counts down by relaunching itself after a 1000 ms delay, so the argument is a number of
     * seconds. For example, 780 posts 780, 779 … 0, and the call with -1
     * ends the chain. When it stops because the device is not running or the value went negative,
     * it clears isDownCount so the next updateWorkTime can start a new countdown.
     */
    fun autoCountDownSecond(timeSecond: Int) {
        // A missing device ends the chain without clearing isDownCount, so updateWorkTime will not
        // start a new countdown until some later call clears the flag.
        if (mViewModel.userDeviceBean == null) return
        if (!isDeviceRunning() || timeSecond < 0) {
            isDownCount = false
            return
        }

        // While isFromUser is true, the steps keep running but no value is posted, so the view
        // hook updateCountDownSecondForView receives nothing.
        if (!isFromUser) liveDataCountDownSecond.value = timeSecond
        timeJob = mViewModel.launch {
            // 每秒递减一次
            delay(1000L)
            autoCountDownSecond(timeSecond - 1)
        }
    }

    /**
     * 自动将数据发送到设备
     */
    fun autoDownloadSpecialModeListToDevice() {
        // Starts the automatic special-recipe sync. It does nothing when there is no device or
        // while the charging dialog is showing, and it warns instead when the battery is low.
        val bean = mViewModel.userDeviceBean ?: return

        if (isShowChargingDialogTip) return

        if (bean.isBatteryLow) {
            showSpecialModeUpgradeBatteryLowDialogTip()
        } else if (bean.isSupportModeLibrary && bean.isSupportRecipeUpgrade) {
            registerRecipeUpgradeObserver()
            autoUpgradeRecipeOnLine(bean)
        }
    }

    /**
     * 在线自动升级技法
     */
    fun autoUpgradeRecipeOnLine(userDeviceBean: UserDeviceBean) {
        // Collects the id and version of every special-flag mode into the download request. The
        // inner flag check repeats the filter, so every filtered mode is added. Unlike
        // upgradeRecipeOnLine, no battery check is made here because the caller has already done
        // it.
        val modeList = userDeviceBean.controlModeList.filter {
            it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
        }

        val recipeList = mutableListOf<DeviceRecipeBean>()
        modeList.forEach {
            if (it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                val deviceRecipeBean = DeviceRecipeBean()
                deviceRecipeBean.recipeId = it.recipeId
                deviceRecipeBean.recipeVersion = it.recipeVersion
                recipeList.add(deviceRecipeBean)
            }
        }

        // The dialog is opened before the request so that its views are stored in the upgrade
        // fields by the time progress callbacks arrive.
        showAutoRecipeUpgradeDialog()
        mViewModel.recipeDownloadVersionV2(userDeviceBean.bluetoothName, recipeList)
    }
    fun changeAuxiliaryHeatingStatus(cmdIndex: Int) {
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.changeAuxiliaryHeatingStatus(cmdIndex)
        }
    }
    fun changeColdCompressGears(cmdIndex: Int) {
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.changeColdCompress(cmdIndex)
        }
    }

    /**
     * 发送 循环红外控制指令
     */
    fun changeInfrared(cmdIndex: Int) {
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.changeInfrared(cmdIndex)
        }
    }

    /**
     * 发送 脉冲档位控制指令
     *
     * @param cmdIndex 档位
     */
    fun changePulseGears(cmdIndex: Int) {
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.changePulseGears(cmdIndex)
        }
    }

    /**
     * 发送 模式控制指令
     *
     * @param cmdIndex 哪个模式
     */
    fun changePulseModel(cmdIndex: Int) {
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.changePulseModel(cmdIndex)
        }
    }

    /**
     * 发送 改变温度档位 指令
     *
     * @param cmdIndex 温度档位
     */
    open fun changeTemperatureGears(cmdIndex: Int) {
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.changeTemperature(cmdIndex)
        }
    }

    /**
     * 发送 改变振动档位 指令
     *
     * @param cmdIndex 振动档位
     */
    fun changeVibrationGears(cmdIndex: Int) {
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.changeVibrationGears(cmdIndex)
        }
    }

    /**
     * 发送 振动模式控制指令
     *
     * @param cmdIndex 哪个模式
     */
    fun changeVibrationModel(cmdIndex: Int) {
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.changeVibrationModel(cmdIndex)
        }
    }

    /**
     * 发送 语音或震动开关指令
     *
     * @param volumeInfoBean 语音震动信息
     */
    fun changeVoiceVibrate(volumeInfoBean: DeviceVolumeInfoBean) {
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.switchVoiceVibrate(volumeInfoBean)
        }
    }

    /**
     * 检查是否输入了指定的值
     *
     * @param tv [TextView]
     * @param strId 提示的字符串id 为0时不提示
     */
    fun checkInput(tv: TextView, strId: Int): Boolean {
        // Whitespace-only text counts as empty. For example, "  " fails the check, and a toast is
        // shown only when strId is not 0.
        if (TextUtils.isEmpty(tv.text) || tv.text.trim().isEmpty()) {
            if (strId != 0) {
                ToastUtils.showShort(strId)
            }
            return false
        }
        return true
    }

    /**
     * 模式点击回调
     *
     * @param position 位置
     */
    open fun clickItemMode(position: Int) {
        // Returns quietly when the list is empty, when there is no device, or while charging. When
        // a mode is tapped, isSyncPanel is passed as false, so the command is sent to the device.
        if (CollectionUtils.isEmpty(mModeAdapter.data)) return

        val item = mModeAdapter.getItem(position)
        val mBean = mViewModel.userDeviceBean ?: return

        if (mBean.isCharging) {
            showChargingDialogTip()
            return
        }
        // The add tile is recognised by its display name matching the d_upgrade_24 string, and
        // only when the device has supportAddMode; in that case no mode command is sent.
        if (item.name == getString(R.string.d_upgrade_24) && mBean.supportAddMode) {
            //点加号添加模式
            clickItemAddModes()
            return
        }
        // JUMP_PAGE_TYPE_6, 12 and 17 devices take the vibration-mode path; every other jumpPage
        // value takes the pulse-mode path. The same split appears in handleModeLibrary,
        // setDefaultSelectMode and syncModeSelect.
        when (mBean.jumpPage) {
            DeviceJumpPageType.JUMP_PAGE_TYPE_6.key,
            DeviceJumpPageType.JUMP_PAGE_TYPE_12.key,
            DeviceJumpPageType.JUMP_PAGE_TYPE_17.key -> {
                // 振动模式
                updateVibrationMode(item.cmdIndex!!, false)
            }
            else -> {
                // 脉冲模式
                updatePulseMode(item.cmdIndex!!, false)
            }
        }

    }

    /**
     * 右边按钮点击
     */
    open fun clickRight() {
        skipDeviceInfoActivity()
    }

    /**
     * 振动列表点击回调
     *
     * @param item 点击的模式
     * @param gridView 模式列表
     */
    open fun clickVibrateItemMode(item: DeviceControlMode, gridView: NeckModelGridView) {
        // Highlights the tapped item in the grid first, then updates the adapter selection and
        // sends the vibration-mode command through updateVibrationMode with isSyncPanel false.
        val mDeviceBean = mViewModel.userDeviceBean ?: return
        if (mDeviceBean.isCharging) {
            showChargingDialogTip()
            return
        }
        // 只显示选中的
        gridView.selectModelForCmdIndex(item.cmdIndex!!)
        // 直接给设备发送指令 这里是点击操作 所以需要给设备发指令
        updateVibrationMode(item.cmdIndex!!, false)
    }

    /**
     * 语音震动点击回调
     */
    open fun clickVoice() {
        val mDeviceBean = mViewModel.userDeviceBean ?: return
        if (mDeviceBean.isCharging) {
            showChargingDialogTip()
            return
        }
        // Returns without action when no volume info has been read yet.
        val mDeviceVolumeInfoBean = mDeviceBean.mDeviceVolumeInfoBean ?: return
        val mVoiceModel = mDeviceVolumeInfoBean.voiceModel
        // 支持语音时切换语音档位
        if (mDeviceBean.isSupportVoice) {
            // A voice device without multi-gear support only shows a toast and sends nothing.
            if (!mDeviceVolumeInfoBean.isVoiceMultiGear) {
                showToast(getString(R.string.d_controller_28))
                return
            }
            // 关闭 1档 2档 3档
            val ordinal = mVoiceModel!!.ordinal
            // Moves to the next VoiceModel constant in declaration order; from the last constant
            // it wraps to VOICE_MODEL_CLOSE.
            if (ordinal == (WearConstants.VoiceModel.values().size - 1)) {
                mDeviceBean.mDeviceVolumeInfoBean?.voiceModel =
                    WearConstants.VoiceModel.VOICE_MODEL_CLOSE
            } else {
                val splitModel = WearConstants.VoiceModel.values()[ordinal + 1]
                mDeviceBean.mDeviceVolumeInfoBean?.voiceModel = splitModel
            }
        } else {
            // 开和关
            mDeviceBean.mDeviceVolumeInfoBean?.isVibrate =
                !(mDeviceBean.mDeviceVolumeInfoBean?.isVibrate ?: false)
        }
        // The bean's volume info has already been changed in place before this command is sent, so
        // the changed values are what the device receives.
        mViewModel.switchVoiceVibrate(mDeviceVolumeInfoBean)

    }

    /**
     * Each device result is first passed to its ...ForData hook and then to its ...ForView hook,
     * so a view hook can rely on the data hook having already run for the same value.
     */
    override fun createObserver() {
        //设备发来的心跳报文响应
        mViewModel.liveDataBtNeckHeartBeat.observe(this) {
            updateHeartBeatForData(it)
            updateHeartBeatForView(it)
        }
        //更改温度回调
        mViewModel.liveDataBtNeckChangeTemperature.observe(this) {
            updateTemperatureForData(it)
            updateTemperatureForView(it)
        }
        //更改红外回调
        mViewModel.liveDataInfraredInfo.observe(this) {
            updateInfraredForData(it)
            updateInfraredForView(it)
        }
        //开始工作模式回调
        mViewModel.liveDataStartModeInfo.observe(this) {
            updateStarModeForData(it)
            updateStarModeForView(it)
        }
        //更改脉冲档位回调
        mViewModel.liveDataBtNeckChangePulseGare.observe(this) {
            updatePulseGearForData(it)
            updatePulseGearForView(it)
        }
        //更改辅热档位回调
        mViewModel.liveDataAuxiliaryHeatingGear.observe(this) {
            updateAuxiliaryHeatingGearForData(it)
            updateAuxiliaryHeatingGearForView(it)
        }
        //更改脉冲模式回调
        mViewModel.liveDataBtNeckChangePulseMode.observe(this) {
            updatePulseModeForData(it)
            updatePulseModeForView(it)
        }

        //更改震动模式回调
        mViewModel.liveDataChangeVibrationMode.observe(this) {
            updateVibrationModeForData(it)
            updateVibrationModeForView(it)
        }

        //更改震动档位回调
        mViewModel.liveDataChangeVibrationGear.observe(this) {
            updateVibrationGearForData(it)
            updateVibrationGearForView(it)
        }

        //获得设备对应的工作时间回调
        mViewModel.liveDataChangeWorkTimeGare.observe(this) {
            updateWorkTimeForData(it)
            updateWorkTimeForView(it)
        }

        //获得设备对应的是否暂停回调
        mViewModel.liveDataChangePause.observe(this) {
            updatePauseForView(it)
        }

        //设备断开回调
        mViewModel.liveDataBleDisconnectSuccess.observe(this) {
            // Disconnect and shutdown events are ignored unless their MAC matches the device this
            // screen controls.
            val bluetoothDevice = mViewModel.userDeviceBean
            if (bluetoothDevice != null) {
                if (bluetoothDevice.deviceMac == it.mac) {
                    updateBleDisconnectForView()
                }
            }

        }

        //设备充电中回调
        mViewModel.liveDataCharge.observe(this) {
            updateChargeForView()
        }

        //设备关机回调
        mViewModel.liveDataBtNeckShutDown.observe(this) {
            val mDeviceBean = mViewModel.userDeviceBean
            if (mDeviceBean != null && mDeviceBean.deviceMac == it) {
                updateShutDownForView(it)
            }

        }

        //版本信息回调
        localFirmwareVersionObserver(mViewModel.liveDataLocalFirmwareVersion)
        //云端固件版本信息回调
        remoteFirmwareVersionObserver(mViewModel.liveDataNetFirmwareVersion)

        //云端解绑回调
        deviceUnbindFromNet(mViewModel.liveDataUnbindDeviceResult)

        //读取技法库回调
        mViewModel.liveDataLocalRecipeInfo.observe(this) {
            updateLocalRecipeInfoForData(it)
            updateLocalRecipeInfoForView(it)
        }

        /**
         *参数重置回调
         */
        mViewModel.liveDataResetStatus.observe(this) {
            updateResetParamsForData()
            updateResetParamsForView()
        }

        /**
         * 读取音量大小回调
         */
        mViewModel.liveDataDeviceVolumeInfo.observe(this) {
            updateVolumeForData(it)
            updateVolumeForView(it)
        }

        /**
         * 读取SN回调
         */
        mViewModel.liveDataReadSNResult.observe(this) {
            updateSNForView(it)
        }

        /**
         * 读取激活状态回调
         */
        mViewModel.liveDataActiveResult.observe(this) {
            updateActiveForData(it)
        }

        /**
         * 设置激活状态回调
         */
        mViewModel.liveDataSetActiveResult.observe(this) {
            updateSetActiveForData(it)
            updateSetActiveForView(it)
        }

        /**
         * 倒计时秒数回调
         */
        liveDataCountDownSecond.observe(this) {
            updateCountDownSecondForView(it)
        }

        /**
         * 查询低头提醒信息回调
         */
        mViewModel.liveDataQueryBowHeadRemindInfo.observe(this) {
            // Both bow-head hooks are skipped when total is null; in this one call the view hook
            // runs before the data hook.
            it.total?.let { total ->
                updateQueryBowHeadRemindForView(it.switchState, it.isSmart, it.time, it.angle, total)
                updateQueryBowHeadRemindForData(it.switchState, it.isSmart, it.time, it.angle, total)
            }
        }

        /**
         * sensor采集的角度数据返回 包装成组件需要的格式
         */
        mViewModel.liveDataSensorAngleReportData.observe(this) {
            // Mode 1 calculates the raw angles with the standard min/max/offset from
            // angleDetectionConfig and mode 2 with the natural ones. Any other mode leaves the
            // report unprocessed.
            if (mViewModel.sensorCollectMode == 1) { // 标准角度
                mViewModel.calcSensorCollectData(
                    AngleValue(
                        it.xAngle,
                        it.yAngle,
                        it.zAngle
                    ),
                    angleDetectionConfig.standardAngleCollectMin,
                    angleDetectionConfig.standardAngleCollectMax,
                    angleDetectionConfig.standardAngleOffset
                )
            } else if (mViewModel.sensorCollectMode == 2) { // 自然角度
                mViewModel.calcSensorCollectData(
                    AngleValue(
                        it.xAngle,
                        it.yAngle,
                        it.zAngle
                    ),
                    angleDetectionConfig.natureAngleCollectMin,
                    angleDetectionConfig.natureAngleCollectMax,
                    angleDetectionConfig.natureAngleOffset
                )
            }
        }

        /**
         * sensor采集的角度数据计算完成后通知 处理UI展示
         */
        mViewModel.liveDataSensorCollectCalcDataFinished.observe(this) {
            // A finished calculation cancels the timeout first. collectMode 1 goes to the
            // standard-angle hook, and every other value goes to the natural-angle hook.
            stopDetectionTimer()
            if (it.collectMode == 1) {
                updateStandardAngleDetectionForView(true, it.resultData)
            } else {
                updateNatureAngleDetectionForView(true, it.resultData)
            }
        }

        /**
         * sensor开始/停止采集数据结果信息返回 包装成组件需要的格式
         */
        mViewModel.liveDataSensorCollectControlInfo.observe(this) {
            // Only failed start/stop results reach the view, as a false result with a null angle;
            // successful ones are ignored here.
            if (!it.isSuccess) {
                if (it.mode == 1) {
                    updateStandardAngleDetectionForView(false, null)
                } else {
                    updateNatureAngleDetectionForView(false, null)
                }
            }
        }

        /**
         *获取离线角度数据内容回调
         */
        mViewModel.liveDataDeviceAngleDataList.observe(this) {
            updateDeviceOffLineAngleDataListForData(it)
        }

        //获取离线数据报文信息回调
        mViewModel.liveDataQueryOfflineDataInfo.observe(this) {
            updateOfflineDataInfoForData(it)
        }

        //修改低头提醒回调
        mViewModel.liveDataChangeBowHeadRemindStatus.observe(this) {
            updateChangeBowHeadRemindForData(it.switchState, it.isSmart, it.time, it.angle)
            updateChangeBowHeadRemindForView(it.switchState, it.isSmart, it.time, it.angle)
        }

        //修改智能功能开关变化回调
        mViewModel.liveDataChangeSmartMassageSwitch.observe(this) {
            if (it.isSuccess) {
                // For the smart-massage and key-lock switches, the view is updated before the data
                // and only on success.
                updateSmartMassageSwitchForView(it.switchState)
                updateSmartMassageSwitchForData(it.switchState)
            }
        }

        //修改按键锁开关变化回调
        mViewModel.liveDataChangeKeyLockSwitch.observe(this) {
            if (it.isSuccess) {
                updateKeyLockSwitchForView(it.switchState)
                updateKeyLockSwitchForData(it.switchState)
            }
        }

        //查询活动量数据回调
        mViewModel.liveDataQueryActivityAmountInfo.observe(this) {
            // Null total skips both hooks. The view hook's parameters are named angle and
            // timeInterval, but they receive time and activityValue in that order.
            it.total?.let { total ->
                updateQueryActivityAmountInfoForData(
                    it.switchState,
                    it.time,
                    it.activityValue,
                    total
                )
                updateQueryActivityAmountInfoForView(
                    it.switchState,
                    it.time,
                    it.activityValue,
                    total
                )
            }
        }


        mViewModel.liveDataChangeActivityAmountInfo.observe(this) {
            updateChangeActivityAmountInfoForData(it.switchState, it.time, it.activityValue)
            updateChangeActivityAmountInfoForView(it.switchState, it.time, it.activityValue)
        }

        //修改冷敷档位回调
        mViewModel.liveDataBtNeckChangeColdCompress.observe(this) {
            updateChangeColdCompressForData(it)
            updateChangeColdCompressForView(it)
        }

        //开始使用回调
        mViewModel.liveDataStartUse.observe(this) {
            // A false start-use value is ignored; a true value starts the heartbeat through
            // updateStartUseForData.
            if (it) {
                updateStartUseForData(it)
                updateStartUseForView(it)
            }
        }

        // 修改耐痛值结果回调
        mViewModel.liveDataChangePainToleranceResult.observe(this) {
            updateChangePainToleranceForData(it)
            updateChangePainToleranceForView(it)
        }

        // Anti-counterfeit observers are registered last, but still within createObserver, so that
        // they are in place before snCheck requests the fake config.
        initFakeCheck()
    }

    /**
     * 设备云端解绑结果
     */
    open fun deviceUnbindFromNet(liveData: MutableLiveData<DeviceUnbindBean>) {
        // Acts only on a successful unbind of a device that is still connected. finish() does not
        // stop this block, so the disconnect and the clearing of the stored MAC still run after
        // it.
        liveData.observe(this) {
            if (it.isSuccess) {
                val bluetoothDevice = DeviceHelper.getConnectDevice(it.deviceMac)
                if (bluetoothDevice != null) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("key_is_close_window", true)
                    )
                    finish()
                    mViewModel.disconnectDevice(bluetoothDevice.deviceMac)
                    val pair = MmkvUtil.getParam("key_new_connected_bluetooth_mac", "")
                    // The stored "key_new_connected_bluetooth_mac" is cleared only when it names
                    // the device that was just unbound.
                    if (pair as String == it.deviceMac) {
                        MmkvUtil.setParam(
                            "key_new_connected_bluetooth_mac",
                            ""
                        )
                    }
                }
            } else {
                it.msg?.let { msg -> showToast(msg) }
            }
        }
    }

    /**
     * Also clears isShowRecipeUpgradeDialogTip so that a later upgrade can show its dialog again.
     */
    fun dismissUpgradeDialog() {
        upgradeDialog?.dismiss()
        isShowRecipeUpgradeDialogTip = false
    }

    /**
     * 升级接口下载技法文件的结果
     *
     * @param liveData LiveData<RecipeFileDownLoadBean>
     */
    fun downLoadRecipeFileObserver(liveData: MutableLiveData<RecipeFileDownLoadBean>) {
        // hasActiveObservers makes repeated registerRecipeUpgradeObserver calls add no second
        // observer. It counts only observers whose owner is at least STARTED, and
        // unregisterRecipeUpgradeObserver removes them so that they can be registered again.
        if (liveData.hasActiveObservers()) return

        liveData.observe(this) {
            // A successful download resets the dialog to the upgrading text at 0%; a failure
            // closes the dialog and shows the returned message.
            if (it.result) {
                upgradeContent?.text = getString(R.string.d_upgrade_17)
                upgradeTips?.text = "0%"
                upgradeProgressBar?.progress = 0
            } else {
                dismissUpgradeDialog()
                showToast(it.msg)
            }
        }
    }

    /**
     * 获得内置技法数量
     */
    fun getBuiltInTechniqueCount(
        userDevice: UserDeviceBean
    ): Int {
        // Counts modes whose specialFlag equals the internal type's ordinal, for example 3
        // internal plus 2 special modes give 3. getSpecialTechniqueCount counts the special ones
        // in the same way.
        val modeList = userDevice.controlModeList.filter {
            it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal
        }

        return modeList.size
    }

    /**
     * 获得特殊技法数量
     */
    fun getSpecialTechniqueCount(
        userDevice: UserDeviceBean
    ): Int {
        val modeList = userDevice.controlModeList.filter {
                it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
        }
        return modeList.size
    }

    /**
     * 处理技法库逻辑
     * @param data Intent?
     */
    open fun handleModeLibrary(data: Intent?) {
        // Rebuilds the mode list from the parcelable array returned by the mode library. Items
        // that are not DeviceControlMode are dropped, and a missing array gives an empty list. A
        // null intent changes nothing.
        data?.let { dataIntent ->
            val modeList = ArrayList<DeviceControlMode>()
            dataIntent.getParcelableArrayExtra("key_recipe_list")?.let {
                it.forEach { parcelable: Parcelable ->
                    if (parcelable is DeviceControlMode) {
                        val mode = parcelable
                        // A background resource id of 0 means none was set, so the default
                        // unselected and selected mode backgrounds are filled in.
                        if (mode.normalBgPic == 0) mode.normalBgPic =
                            R.drawable.mode_unselect_bg
                        if (mode.startBgPic == 0) mode.startBgPic =
                            R.drawable.mode_select_bg

                        modeList.add(mode)

                    }
                }
            }

            // The adapter gets the new list even without a device; controlModeList and the
            // cmdIndex numbering are updated only when a device exists.
            mModeAdapter.setList(modeList)

            val userBean = mViewModel.userDeviceBean ?: return@let
            userBean.controlModeList = modeList
            setControlModelListCmdIndex()
            // Reselects the device's current mode with isSyncPanel true, so only the highlight
            // changes and no command is sent.
            when (userBean.jumpPage) {
                DeviceJumpPageType.JUMP_PAGE_TYPE_6.key,
                DeviceJumpPageType.JUMP_PAGE_TYPE_12.key,
                DeviceJumpPageType.JUMP_PAGE_TYPE_17.key -> {
                    updateVibrationMode(userBean.vibrationMode, true)
                }
                else -> {
                    updatePulseMode(userBean.deviceRunParamsInDTO?.pulseMode!!, true)
                }
            }
        }
    }

    /**
     * Handles the anti-counterfeit chain started by snCheck: fake config, then an SN check
     * (automatic, or by manual input when the SN is short or missing), then the result status.
     */
    @SuppressLint("LogNotTimber")
    fun initFakeCheck() {
        // 真伪结果
        mViewModel.liveDataDeviceActiveCheck.observe(this) {
            // Status 0 and 1 both show the authentic dialog only for a manually entered SN. Status
            // 0 also uploads activation when deviceActiveState is 1 and otherwise records the
            // active state. Status 1 sets deviceStatus to 2 and marks the anti-fake check done.
            when (it.status) {
                0 -> {
                    val mManualBean = mViewModel.userDeviceBean
                    if (mManualBean != null) {
                        if (mManualBean.deviceActiveState == 1) { // 激活的情况下才能上传
                            mViewModel.deviceActive(
                                mManualBean.deviceId,
                                mManualBean.bluetoothName,
                                mManualBean.deviceType
                            )
                        } else {
                            mViewModel.recordDeviceActiveState()
                        }
                        // 手动输入设备的时候才需要弹框
                        if (mManualBean.isManualInputSn) {
                            SnUtils.showIsAuthentic(this) {}
                        }
                    }
                }

                1 -> {
                    val mManualBean = mViewModel.userDeviceBean
                    if (mManualBean != null) {
                        mManualBean.deviceStatus = 2
                        WearAntiFakeUtil.setIsCheckAntiFake(true)
                        // 手动输入设备的时候才需要弹框
                        if (mManualBean.isManualInputSn) {
                            SnUtils.showIsAuthentic(this) {}
                        }
                    }
                }

                2 -> {
                    val mManualBean = mViewModel.userDeviceBean
                    // For status 2, a manually entered SN gets a retry dialog that reopens SN
                    // input with the stored picture; otherwise the fake dialog closes the screen.
                    if (mManualBean != null && mManualBean.isManualInputSn) {
                        SnUtils.showCheckFail(this) { dialog, content ->
                            userCheckSn(snPicUrl)
                        }
                    } else {
                        SnUtils.showIsFake(this) {
                            finish()
                        }
                    }
                }
            }
        }

        // 配置信息
        mViewModel.liveDataDeviceFakeConfig.observe(this) {
            // Only an isActiveValid of 1 continues. An SN of at least 12 characters is checked
            // directly; a shorter or null SN makes the user type one in.
            if (it?.isActiveValid == 1) {
                val bean = mViewModel.userDeviceBean
                if (bean != null) {
                    if (bean.deviceSn != null && bean.deviceSn!!.length >= 12) {
                        // 校验sn
                        mViewModel.deviceActiveCheck(
                            bean.deviceMac,
                            bean.deviceSn,
                            bean.bluetoothName,
                            bean.deviceType,
                            bean.deviceActiveState
                        )
                    } else {
                        // 没有有效的SN 让用户手动输入
                        snPicUrl = it.picUrl
                        userCheckSn(it.picUrl)
                    }
                }
            }
        }

        // 监听激活回调通知改变弹框状态
        mViewModel.deviceActiveResult.observe(this) {
            // A successful activation gives the same result as check status 1: deviceStatus
            // becomes 2 and the anti-fake check is marked done.
            if (it?.status == 1) {
                val bean = mViewModel.userDeviceBean
                if (bean != null) {
                    bean.deviceStatus = 2
                    WearAntiFakeUtil.setIsCheckAntiFake(true)
                }
            }
        }
    }

    /**
     * 手动输入SN进行防伪校验
     *
     * @param picUrl SN位置示意图
     */
    @SuppressLint("LogNotTimber")
    fun userCheckSn(picUrl: String) {
        // Input dialog callback: type 0 sends the typed SN for checking and marks the bean as
        // manually entered, so that later result dialogs are shown. Type 1 shows where the SN is
        // and then reopens this dialog. Any other type closes the screen.
        SnUtils.showInputSnDialog(this) { type: Int, sn: String ->
            when (type) {
                0 -> { // 手动输入SN成功 开始防伪校验
                    val bean = mViewModel.userDeviceBean
                    if (bean != null) {
                        bean.isManualInputSn = true
                        mViewModel.userDeviceBean?.isManualInputSn = true
                        mViewModel.deviceActiveCheck(
                            bean.deviceMac,
                            sn,
                            bean.bluetoothName,
                            bean.deviceType,
                            bean.deviceActiveState
                        )
                    }
                }
                1 -> { // 查看SN位置
                    SnUtils.showWhereIsSn(this, picUrl) {
                        userCheckSn(picUrl)
                    }
                }
                else -> finish()
            }
        }
    }

    /**
     * Keeps the toolbar under a white status bar with dark icons, hides the navigation bar, and
     * resizes the window for the soft keyboard.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(com.landanex.common.R.id.toolbar).transparentNavigationBar().keyboardEnable(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .statusBarColor(com.landanex.common.R.color.white)
            .statusBarDarkFont(true, 0.2f).init()
    }

    override fun initIntentData() {
        super.initIntentData()

        // Every later step reads the device from here; an unknown or empty MAC leaves it null, and
        // the null guards and the onResume dialog handle that case.
        mViewModel.userDeviceBean = DeviceHelper.getConnectDevice(bleMac)
    }

    /**
     * 初始化头部模式相关的列表
     *
     * @param rv
     */
    open fun initModeRecyclerView(rv: RecyclerView) {
        // Keeps the list so that updatePulseMode can scroll it. The adapter receives jumpPage
        // before it is attached, and taps go to clickItemMode with the position.
        rvMode = rv
        rv.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.HORIZONTAL,
                R.drawable.line_space_divider_xh
            )
        )
        val mDeviceBean = mViewModel.userDeviceBean
        if (mDeviceBean != null) {
            mModeAdapter.jumpPage = mDeviceBean.jumpPage
        }
        rv.init(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            ), mModeAdapter
        )
        mModeAdapter.setOnItemClickListener { adapter, view, position ->
            clickItemMode(position)
        }


    }
    override fun initListener() = Unit

    override fun initView(savedInstanceState: Bundle?) {
        // For example, if dip2px returns 255 px and the status bar is 72 px tall,
        // toolGradualHeight becomes 183.
        val offset = DensityUtils.dip2px(this, 85f)
        toolGradualHeight = offset - BarUtils.getStatusBarHeight()
        val deviceBean = mViewModel.userDeviceBean
        if (deviceBean != null) {
            // Seeds timeLevel with 15 on the run parameters before any device data arrives.
            deviceBean.deviceRunParamsInDTO?.timeLevel = 15
        }

        customToolBarBean.isNeedBackImg = true
        customToolBarBean.rightResource = R.drawable.btn_more
        // NoDoubleClickListener keeps a quick double tap on the more button from opening the
        // device-info screen twice.
        customToolBarBean.rightClick = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickRight()
            }
        }

        // Every title tap is passed to skipWearDebugActivity, which counts taps in mHits.
        customToolBarBean.titleClick = View.OnClickListener {
            skipWearDebugActivity()
        }

        setToolbar(customToolBarBean)

    }

    /**
     * 判断设备是否为工作状态
     */
    open fun isDeviceRunning(): Boolean = mViewModel.userDeviceBean?.isRunning ?: false

    /**
     * 本地设备是否存在已经更新的技法库
     * @return 是否存在 默认存在
     */
    fun isUserSpecialModeListExistInDevice(): Boolean {
        // Returns false when any special-flag mode has no entry in deviceRecipeInfoList with the
        // same recipeId and version. For example, a mode with id 7 and version 2 does not match a
        // device entry with id 7 and version "1". Returns true when there is no device or no
        // special modes.
        val bean = mViewModel.userDeviceBean
        if (bean != null) {
            val modeList = mutableListOf<DeviceControlMode>()
            bean.controlModeList.forEach {
                if (it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                    modeList.add(it)
                }
            }

            modeList.forEach { mode ->
                var isHit = false
                bean.deviceRecipeInfoList.forEach {
                    // The device-side version is held as text and is converted with toInt before
                    // it is compared.
                    if (mode.recipeId == it.recipeId && mode.recipeVersion == it.recipeVersion.toInt()) {
                        isHit = true
                    }
                }

                if (modeList.isNotEmpty() && !isHit) {
                    return false
                }
            }

            // Special modes with an empty device list also return false; the loop above already
            // gives the same answer for that case.
            if (modeList.isNotEmpty() && bean.deviceRecipeInfoList.isEmpty()) {
                return false
            }
        }

        return true
    }

    /**
     * When local version info arrives and the remote version has already been checked, the
     * software red dot is shown only if the versions differ, and it is hidden when no remote info
     * exists. Otherwise the remote check is requested, and remoteFirmwareVersionObserver decides
     * later.
     */
    open fun localFirmwareVersionObserver(liveData: MutableLiveData<Boolean>) {
        liveData.observe(this) {
            //如果结果是true 判断是否需要显示软件红点
            if (it) {
                val bean = mViewModel.userDeviceBean
                if (bean != null) {
                    if (bean.isCheckNetVersionInfo) {
                        bean.deviceRemoteVersionInfo?.let { info ->
                            if (info.firmwareVersion == bean.deviceVersionInfo?.softwareVersion) {
                                showMsg(0, false)
                            } else {
                                showMsg(0, true)
                            }
                        } ?: let { showMsg(0, false) }
                    } else {
                        mViewModel.getRemoteVersionInfo(bean.deviceVersionInfo)
                    }
                }
            }

        }
    }

    /**
     * The debug screen's close flag is honoured only with RESULT_OK, while the device-info close
     * flag is honoured with any result code. For the mode library, the close flag wins; otherwise
     * an OK result applies the returned list through handleModeLibrary.
     */
    open fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ActivityRequestCode.OPEN_WEAR_DEBUG_REQUEST_CODE.code) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    if (data.getBooleanExtra("key_is_close_window", false)) {
                        finish()
                    }
                }
            }
        } else if (requestCode == ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code) {
            data?.let {
                if (data.getBooleanExtra("key_is_close_window", false)) {
                    finish()
                }
            }
        } else if (requestCode == ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code) {
            // 模式库
            data?.let {
                if (data.getBooleanExtra("key_is_close_window", false)) { // 是否关闭窗口
                    finish()
                } else { // 结果处理
                    if (resultCode == Activity.RESULT_OK) {
                        handleModeLibrary(data)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the superclass handling, and subclasses extend the behaviour by overriding
        // myActivityResult.
        myActivityResult(requestCode, resultCode, data)
    }


    override fun layoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isVisibleToUser = false
        // The second heartbeat stream is observed only while the screen is visible; removing it
        // here keeps onResume from stacking another observer on each resume.
        mViewModel.liveDataBtNeckHeartBeat2.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        // The let block ends in an if statement and so yields Unit whenever a device exists; the
        // whole expression is null only when userDeviceBean is null, and only then is the
        // disconnect dialog shown.
        if (mViewModel.userDeviceBean?.let {
                if (it.isSupportOTA) {
                    // The red dot is decided only when both the local and the remote version are
                    // known. Otherwise the local version is read first, and the remote one is
                    // requested once the local one is known.
                    if (it.isCheckNetVersionInfo && it.isReadLocalVersionInfo) { //两个都有新的处理更新红点
                        it.deviceRemoteVersionInfo?.let { info ->
                            if (info.firmwareVersion != it.deviceVersionInfo?.softwareVersion) {
                                showMsg(0, true) // 0：软件，1：硬件
                            } else {
                                showMsg(0, false) // 0：软件，1：硬件
                            }
                        }
                    } else {
                        if (!it.isReadLocalVersionInfo) { // 没有读取过本地版本 则先去读取
                            mViewModel.readDeviceInfoToBt()
                        } else if (!it.isCheckNetVersionInfo) { // 读过本地如果没有检测过云端也去检测
                            mViewModel.getRemoteVersionInfo(it.deviceVersionInfo)
                        }
                    }
                }
            } == null) { // 提示蓝牙断开 确认后直接关闭窗口
            // The dialog has no left button, so confirming is the only way out; confirming closes
            // the screen and tells the caller to close too.
            DialogUtils.showDialogTip(
                this,
                content = getString(R.string.d_controller_124),
                leftBtnStr = "",
                rightBtnStr = getString(R.string.c_dialog_2),
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("key_is_close_window", true)
                        )
                        finish()
                    }
                },
            )
        }
        mViewModel.liveDataBtNeckHeartBeat2.observe(this) {
            updateHeartBeat2ForView(it)

        }
    }

    /**
     * 技法库升级失败
     *
     * @param liveData LiveData<RecipeUpgradeStateBean>
     */
    open fun recipeUpgradeFailObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (liveData.hasActiveObservers()) return

        // Any failure closes the progress dialog and shows a generic failure tip.
        liveData.observe(this) {
            dismissUpgradeDialog()
            DialogUtils.showDialogTip(this, getString(R.string.d_details_9))
        }
    }

    /**
     * 升级接口控制完成
     *
     * @param liveData LiveData<RecipeUpgradeStateBean>
     */
    fun recipeUpgradeFinishControlObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (liveData.hasActiveObservers()) return

        // After the device reports control finished, the local recipe flag is cleared,
        // isOnlyReadRecipeSyncNet is set, and the recipe list is read again from the device.
        // recipeUpgradeFinishObserver does the same on upgrade finish.
        liveData.observe(this) {
            mViewModel.userDeviceBean?.let {
                it.isReadLocalRecipe = false
                isOnlyReadRecipeSyncNet = true
                mViewModel.readRecipeInfoToBt()
            }
        }
    }

    /**
     * 技法库更新完成
     *
     * @param liveData LiveData<RecipeUpgradeStateBean>
     */
    open fun recipeUpgradeFinishObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (liveData.hasActiveObservers()) return

        liveData.observe(this) {
            mViewModel.userDeviceBean?.let {
                it.isReadLocalRecipe = false
                isOnlyReadRecipeSyncNet = true
                mViewModel.readRecipeInfoToBt()
            }
        }
    }

    open fun recipeUpgradeProgressObserver(liveData: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (liveData.hasActiveObservers()) return

        liveData.observe(this) {
            upgradeContent?.text = getText(R.string.d_upgrade_17)
            // Device progress at or above 90 is shown as a fixed 97%. For example, 89 shows 89%
            // and 95 shows 97%; reportRecipeResultObserver later closes the dialog.
            if (it.progress >= 90) {
                upgradeTips?.text = "97%"
                upgradeProgressBar?.progress = 97
            } else {
                upgradeTips?.text = "${it.progress}%"
                upgradeProgressBar?.progress = it.progress
            }
        }
    }

    open fun recipeUpgradeStartObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (liveData.hasActiveObservers()) return

        // An upgrade start resets the shared dialog views to the upgrading text at 0%.
        liveData.observe(this) {
            upgradeContent?.text = getText(R.string.d_upgrade_17)
            upgradeTips?.text = "0%"
            upgradeProgressBar?.progress = 0
        }
    }

    /**
     * 注册技法库升级的相关观察者
     */
    fun registerRecipeUpgradeObserver() {
        // 升级接口下载技法文件的结果
        downLoadRecipeFileObserver(mViewModel.liveDataRecipeFileDownLoadResult)

        // 升级接口通知技法库升级开始
        recipeUpgradeStartObserver(mViewModel.liveDataRecipeUpgradeStarted)

        // 升级接口通知技法库升级失败
        recipeUpgradeFailObserver(mViewModel.liveDataRecipeUpgradeFailed)

        // 升级接口通知技法库升级完成
        recipeUpgradeFinishObserver(mViewModel.liveDataRecipeUpgradeFinished)

        //升级过程中百分比
        recipeUpgradeProgressObserver(mViewModel.liveDataRecipeUpgradeProgress)

        // 上报上传技法库升级结果到后台的返回结果
        reportRecipeResultObserver(mViewModel.liveDataReportRecipeResult)
    }
    open fun remoteFirmwareVersionObserver(liveData: MutableLiveData<Boolean>) {
        // Sets the red dot only when both the local and the remote versions are already known,
        // which covers the case where the remote answer arrives after the local one.
        liveData.observe(this) fff@{
            //如果结果是true 判断是否需要显示软件红点
            if (it) {
                val bean = mViewModel.userDeviceBean ?: return@fff
                if (bean.isReadLocalVersionInfo && bean.isCheckNetVersionInfo) { //两个都有新的处理更新红点
                    bean.deviceRemoteVersionInfo?.let { info ->
                        if (info.firmwareVersion != bean.deviceVersionInfo?.softwareVersion) {
                            showMsg(0, true) // 0：软件，1：硬件
                        } else {
                            showMsg(0, false) // 0：软件，1：硬件
                        }
                    } ?: let { showMsg(0, false) }
                }
            }
        }
    }

    /**
     * 上报上传技法库升级结果到后台的返回结果
     * @param liveData LiveData<ReportRecipeResultBean>
     */
    open fun reportRecipeResultObserver(liveData: MutableLiveData<ReportRecipeResultBean>) {
        if (liveData.hasActiveObservers()) return

        liveData.observe(this) {
            // The dismiss runs inside a ViewModel coroutine; once the result has been reported,
            // the upgrade dialog closes, whatever the result was.
            mViewModel.launch {
                // 上报完成 关闭升级弹框
                dismissUpgradeDialog()
            }
        }
    }

    /**
     * 发送 参数重置指令
     */
    fun resetParameters() {
        // Same device/charging guard as the other senders, then the reset command is sent.
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.resetParameters()
        }
    }

    /**
     * 设置模式cmdIndex并在模式列表中显示出来
     */
    open fun setControlModelListCmdIndex() {
        // Renumbers cmdIndex so that internal modes keep their values and device-stored special
        // recipes follow them. For example, 3 internal modes and device recipes [A, B] give
        // special mode A cmdIndex 4 and B cmdIndex 5.
        val mUserBean = mViewModel.userDeviceBean ?: return
        var recipeCount = 0
        var isAlreadySelectCentent = false
        mUserBean.controlModeList.forEach {
            if (it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal) { // 内置技法
                recipeCount++
                it.setExist(1)
            } else {
                // 支持模式库与技法升级时 先清空cmdIndex
                if (mUserBean.isSupportModeLibrary && mUserBean.isSupportRecipeUpgrade) {
                    // Non-internal modes get cmdIndex 0 and are marked absent, so a special mode
                    // not found on the device stays at 0, and selecting it shows the
                    // upgrade-needed dialog.
                    it.cmdIndex = 0
                }
                isAlreadySelectCentent = true
                it.setExist(0)
            }
        }

        // Numbering continues only when non-internal modes exist and the device's recipe list has
        // been read; otherwise they keep the values set above.
        if (isAlreadySelectCentent && mUserBean.isReadLocalRecipe) {
            mUserBean.deviceRecipeInfoList.forEach {
                recipeCount++
                mUserBean.controlModeList.forEach { userModelList ->
                    if (userModelList.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                        if (userModelList.recipeId == it.recipeId) {
                            // The counter advances once for each device recipe, even one with no
                            // matching mode, so the position in the device list decides the index.
                            userModelList.cmdIndex = recipeCount
                            userModelList.setExist(1)
                        }
                    }
                }
            }
        }
        // Runs the default selection after every renumbering, although setDefaultSelectMode acts
        // only on its first call.
        setDefaultSelectMode()
    }

    open fun setDefaultSelectMode() {
        // isAlreadySelectedMode is set before anything is checked, so even a call without a device
        // uses up the single default selection.
        if (!isAlreadySelectedMode) { // 避免多次调用
            isAlreadySelectedMode = true
            val mDeviceBean = mViewModel.userDeviceBean
            val currentMode = when (mDeviceBean?.jumpPage) {
                DeviceJumpPageType.JUMP_PAGE_TYPE_6.key,
                DeviceJumpPageType.JUMP_PAGE_TYPE_12.key,
                DeviceJumpPageType.JUMP_PAGE_TYPE_17.key -> {
                    mDeviceBean.vibrationMode
                }
                else -> {
                    mDeviceBean?.pulseMode
                }
            }
            // 当前模式不在列表中时 默认选中第一个
            if (mDeviceBean?.controlModeList?.find { it.cmdIndex == currentMode } == null) {
                // When no mode in controlModeList has the device's current cmdIndex, the first
                // adapter item is selected with isSyncPanel true, so only the highlight changes.
                syncModeSelect(0)
            }
        }
    }

    /**
     * 发送 暂停指令
     *
     * @param isPause true为暂停
     * **/
    fun setPause(isPause: Boolean) {
        // Same device/charging guard, then pause or resume is sent as isPause.
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.setPause(isPause)
        }
    }

    /**
     * 发送 改变工作时间指令
     * @param time 工作时间
     * **/
    fun setWorkTime(time: Int) {
        // Same device/charging guard, then the working time is sent.
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            if (bean.isCharging) {
                showChargingDialogTip()
                return
            }
            mViewModel.setWorkingTime(time)
        }
    }

    /**
     * 在线升级过程中的dialog显示
     */
    fun showAutoRecipeUpgradeDialog() {
        // Marks an upgrade dialog as showing and stores its views in the shared upgrade fields.
        // This variant hides the cancel button, as used by the automatic sync.
        isShowRecipeUpgradeDialogTip = true

        val title = ResourceUtils.getString(R.string.d_upgrade_46)
        val body = ResourceUtils.getString(R.string.d_upgrade_42)
        val tips = ResourceUtils.getString(R.string.d_upgrade_13)
        CustomDialogUtils.showDeviceRecipeUpgradeDialogView(
            this, title, body, tips,
            hideCancel = true
        ) { dialog, bodys, tips, progressBar ->
            upgradeDialog = dialog
            upgradeContent = bodys
            upgradeTips = tips
            upgradeProgressBar = progressBar
        }
    }

    /**
     * 展示蓝牙连接异常弹框
     */
    fun showBleConnectExceptionDialogTip() {
        // The only button closes the screen and tells the caller to close; there is no dismiss
        // option.
        val msg = getString(R.string.d_bind_16)
        val confirmText = getString(R.string.d_search_1)
        DialogUtils.showDialogTip(
            this,
            content = msg,
            leftBtnStr = "",
            rightBtnStr = confirmText,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("key_is_close_window", true)
                    )
                    finish()
                }

            })
    }

    /**
     * 展示蓝牙断开弹框提示
     */
    open fun showBleDisconnectDialogTip() {
        val bean = mViewModel.userDeviceBean ?: return
        // Suppressed while the shutdown or upgrade-success dialog is flagged, so that a disconnect
        // caused by those events does not show a second dialog.
        if (!isShowShutdownDialogTip && !isShowUpgradeSuccessDialogTip) {
            val message = getString(R.string.d_controller_33)
            DialogUtils.showDialogTip(
                this,
                content = (bean.deviceName.ifEmpty { null } ?: "") + message,
                leftBtnStr = "",
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        val finishIntent = Intent()
                        finishIntent.putExtra("key_is_close_window", true)
                        setResult(Activity.RESULT_OK, finishIntent)
                        finish()
                    }

                },
            )
        }
    }

    /**
     * 展示充电条件下的弹框
     */
    fun showChargingDialogTip() {
        // Shown at most once at a time, and not while isShowUpgradeDialogTip is set. Confirming
        // clears the flag and closes the screen with the close flag.
        if (!isShowChargingDialogTip && !isShowUpgradeDialogTip) {
            isShowChargingDialogTip = true
            val msg = getString(R.string.d_bind_10)
            DialogUtils.showDialogTip(
                this,
                content = msg,
                leftBtnStr = "",
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        isShowChargingDialogTip = false
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("key_is_close_window", true)
                        )
                        finish()
                    }

                },
            )
        }
    }

    /**
     * 在线升级过程中的dialog显示
     */
    fun showControlRecipeUpgradeDialog() {
        // Same shared fields as the other upgrade dialogs but with different title text; whichever
        // dialog opened last receives the progress updates.
        isShowRecipeUpgradeDialogTip = true

        val title = ResourceUtils.getString(R.string.d_upgrade_40)
        val body = ResourceUtils.getString(R.string.d_upgrade_18)
        val tips = ResourceUtils.getString(R.string.d_upgrade_13)
        CustomDialogUtils.showDeviceUpgradeDialogView(
            this, title, body, tips
        ) { dialog, bodys, tips, progressBar ->
            upgradeDialog = dialog
            upgradeContent = bodys
            upgradeTips = tips
            upgradeProgressBar = progressBar
        }
    }

    /**
     * 展示技法档位 需要升级弹框
     */
    fun showRecipeModeNeedUpgradeDialog() {
        val message = getString(R.string.d_controller_42)
        DialogUtils.showDialogTip(
            this,
            content = message
        )
    }

    /**
     * 在线升级过程中的dialog显示
     */
    open fun showRecipeUpgradeDialog() {
        // Open so that subclasses can replace the manual upgrade dialog; it sets the same flag and
        // fields as the other variants.
        isShowRecipeUpgradeDialogTip = true

        val title = ResourceUtils.getString(R.string.d_upgrade_16)
        val body = ResourceUtils.getString(R.string.d_upgrade_18)
        val tips = ResourceUtils.getString(R.string.d_upgrade_13)
        CustomDialogUtils.showDeviceUpgradeDialogView(
            this, title, body, tips
        ) { dialog, bodys, tips, progressBar ->
            upgradeDialog = dialog
            upgradeContent = bodys
            upgradeTips = tips
            upgradeProgressBar = progressBar
        }
    }

    /**
     * 展示设备关机弹框提示
     */
    fun showShutDownDialogTip() {

        // isShowShutdownDialogTip both prevents a second shutdown dialog and blocks the disconnect
        // dialog that usually follows a shutdown.
        if (!isShowShutdownDialogTip) {
            isShowShutdownDialogTip = true
            val message = getString(R.string.d_controller_17)
            DialogUtils.showDialogTip(
                this,
                content = message,
                leftBtnStr = "",
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        isShowShutdownDialogTip = false
                        val finishIntent = Intent()
                        finishIntent.putExtra("key_is_close_window", true)
                        // Besides the close flag, the caller receives "operationType" = "Shutdown"
                        // and so can tell a shutdown from other closes.
                        finishIntent.putExtra(
                            "operationType",
                            "Shutdown"
                        )
                        setResult(Activity.RESULT_OK, finishIntent)
                        finish()
                    }

                },
            )
        }
    }

    /**
     * 展示特殊模式升级低电量弹框提示
     */
    fun showSpecialModeUpgradeBatteryLowDialogTip() {
        // Only informs the user; the OK button does nothing further, and no upgrade is started.
        val message = getString(R.string.d_upgrade_41)
        DialogUtils.showDialogTip(
            this,
            content = message,
            leftBtnStr = "",
            rightBtnStr = getString(android.R.string.ok),
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {

                }

            },
        )
    }

    /**
     * 发送 关机指令
     */
    fun shutdown() {
        // Unlike the other senders, shutdown is allowed while charging.
        val bean = mViewModel.userDeviceBean
        if (bean == null) {
            showBleConnectExceptionDialogTip()
        } else {
            mViewModel.shutdown()
        }
    }

    protected fun skipDeviceInfoActivity() {
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal,
        )

        // The child screen finds the same device by this MAC and can return the close flag that
        // myActivityResult checks.
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code)
    }

    /**
     * 跳转耐痛值设置页面
     * @param limitValue Int 耐痛值限制 默认8
     */

    fun skipPainToleranceSetting(limitValue: Int = 8) {
        // The limit defaults to 8 and is passed as "key_pain_tolerance_limit_value".
        val intent = Intent(this, PainToleranceSettingActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra("key_pain_tolerance_limit_value", limitValue)
        startActivityForResult(intent, ActivityRequestCode.OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE.code)
    }

    /**
     * 跳转技法商城Activity
     */
    fun skipToTrickMallActivity() {
        val intent = Intent(this, MassageTechniqueMallActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code)
    }

    /**
     * 连续点击标题进入调试页面 除了prd环境都可以进入
     */
    open fun skipWearDebugActivity() {
        // 当前打包环境
        val releaseType = "onPrd"
        if (releaseType == "onDev" || releaseType == "onTest" || releaseType == "onOverseasTest") {
            //每次点击时，数组向前移动一位
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            //为数组最后一位赋值
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // The oldest of the five taps must fall within the last 3000 ms. For example, taps at
            // 0, 500, 1000, 1500 and 2000 ms give 0 ≥ 2000 − 3000, so the debug screen opens. The
            // array is then cleared, so five new taps are needed.
            if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
                mHits = LongArray(COUNTS)
                val intent = Intent(this, WearDebugActivity::class.java)
                intent.putExtra("key_bluetooth_mac", bleMac)
                startActivityForResult(intent, ActivityRequestCode.OPEN_WEAR_DEBUG_REQUEST_CODE.code)
            }
        }
    }

    @SuppressLint("LogNotTimber")
    suspend fun snCheck() {
        val bean = mViewModel.userDeviceBean ?: return
        // The flag is set before any check, so only the first heartbeat's call does the work, even
        // when a later step returns early.
        if (bean.isCheckAntiFake) return
        bean.isCheckAntiFake = true
        if (!bean.isNeedCheck) {
            // 不启动防伪
            return
        }

        if (bean.isFake) {
            SnUtils.showIsFake(this) {
                finish()
            }
            return
        }
        // 读取激活状态
        mViewModel.readDeviceActiveStateToBt()
        // After each read request, waits 500 ms and then checks the flag set by
        // updateActiveForData or updateSNForView. If the reply has not arrived by then, the chain
        // stops for this bean.
        delay(READ_SN_INTERVAL)
        if (!bean.isReadActiveStatus) {
            return
        }
        // 读取SN
        mViewModel.readDeviceSNToBt()
        delay(READ_SN_INTERVAL)
        // The fake config request starts the flow in initFakeCheck, which handles the config and
        // check results.
        if (bean.isReadSN) {
            mViewModel.getDeviceFakeConfig(
                bean.deviceMac,
                bean.deviceSn,
                bean.bluetoothName,
                bean.deviceType,
                bean.deviceActiveState
            )
        }
    }

    /**
     * 角度检测 开启定时器和设置定时器回调
     */
    fun startDetectionTimer(delayMills: Long, callback: Timer.TimerCallBack) {
        // Arms the shared detection timer with the caller's delay, typically
        // DETECTION_DELAY_MILLIS and detectionTimeOutHandler.
        detectionDownTimer.startTimer(delayMills, callback)
    }

    /**
     * 角度检测 停止定时器
     */
    fun stopDetectionTimer() {
        detectionDownTimer.killTimer()
    }

    /**
     * Selects a list position only on the panel: the mode is routed by jumpPage with isSyncPanel
     * true, so no command is sent. Empty lists, a missing device, or charging return early.
     */
    open fun syncModeSelect(position: Int) {
        if (CollectionUtils.isEmpty(mModeAdapter.data)) return

        val item = mModeAdapter.getItem(position)
        val mBean = mViewModel.userDeviceBean ?: return
        if (mBean.isCharging) {
            showChargingDialogTip()
            return
        }
        when (mBean.jumpPage) {
            DeviceJumpPageType.JUMP_PAGE_TYPE_6.key,
            DeviceJumpPageType.JUMP_PAGE_TYPE_12.key,
            DeviceJumpPageType.JUMP_PAGE_TYPE_17.key -> {
                // 振动模式
                updateVibrationMode(item.cmdIndex!!, true)
            }
            else -> {
                // 脉冲模式
                updatePulseMode(item.cmdIndex!!, true)
            }
        }


    }

    /**
     * 释放技法库升级的相关观察者
     */
    fun unregisterRecipeUpgradeObserver() {
        // 升级接口下载技法文件的结果
        mViewModel.liveDataRecipeFileDownLoadResult.removeObservers(this)

        // 升级接口通知技法库升级开始
        mViewModel.liveDataRecipeUpgradeStarted.removeObservers(this)

        // 升级接口通知技法库升级失败
        mViewModel.liveDataRecipeUpgradeFailed.removeObservers(this)

        // 升级接口通知技法库升级完成
        mViewModel.liveDataRecipeUpgradeFinished.removeObservers(this)

        //升级过程中百分比
        mViewModel.liveDataRecipeUpgradeProgress.removeObservers(this)

        // 上报上传技法库升级结果到后台的返回结果
        mViewModel.liveDataReportRecipeResult.removeObservers(this)
    }


    /**
     * Marks the active state as read, which snCheck waits for, and maps the result to
     * deviceActiveState 1 or 0.
     */
    open fun updateActiveForData(activeCheckResult: ActiveCheckResult) {
        val bean = mViewModel.userDeviceBean
        if (bean != null) {
            bean.isReadActiveStatus = true
            if (activeCheckResult.status) { // 激活
                bean.deviceActiveState = 1
            } else { // 没有激活
                bean.deviceActiveState = 0
            }
        }
    }

    open fun updateBleDisconnectForView() {
        showBleDisconnectDialogTip()
    }

    /**
     * 设备充电中的 相关回调
     */
    open fun updateChargeForView() {
        // Every charging event goes through the once-at-a-time guard in showChargingDialogTip.
        showChargingDialogTip()
    }

    /**
     * 更新电量的UI显示
     *
     * @param level 电量等级
     * @param imageView [ImageView]
     * @param imageList 电量list [List<DeviceBatteryBean>]
     */
    fun updateElectricity(level: Byte, imageView: ImageView?, imageList: List<DeviceBatteryBean>?) {
        // A null ImageView is skipped; otherwise the drawable that DeviceUtils picks for this
        // level from the list is loaded.
        imageView?.let {
            ImageLoadUtils.loadImage(
                this,
                it,
                DeviceUtils.getElectricityDrawable(level, imageList)
            )
        }
    }

    open fun updateHeartBeatForData(rspInfo: RspHeartBeatInfo) {
        mViewModel.launch {
            // Launched on each heartbeat; the isCheckAntiFake flag makes sure the SN chain runs
            // only once.
            snCheck()
        }
    }

    open fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        val bean = mViewModel.userDeviceBean
        if (bean != null) {
            // Both the charging and the charge-complete run states show the charging dialog, which
            // closes the screen when confirmed.
            if (bean.deviceRunParamsInDTO != null &&
                bean.deviceRunParamsInDTO!!.runFlag == WearConstants.RunState.CHARGING_RUN_STATUS.ordinal
            ) {
                showChargingDialogTip()
            } else if (bean.deviceRunParamsInDTO != null &&
                bean.deviceRunParamsInDTO!!.runFlag == WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS.ordinal
            ) {
                showChargingDialogTip()
            }
            // Passing true keeps timeLevel unchanged. Only the first heartbeat starts the
            // countdown, because later ones find isDownCount already set.
            updateWorkTime(bean.workTime, bean.runSecond, true)
            mViewModel.deviceHeartbeatToNet(bean.deviceRunParamsInDTO)
        }
    }

    /**
     * Copies each field into the shared offlineDataInfo instance instead of replacing it, so
     * anything holding that instance sees the new values.
     */
    open fun updateOfflineDataInfoForData(offlineInfoBean: QueryOfflineInfoBean) {
        offlineDataInfo.amount = offlineInfoBean.amount
        offlineDataInfo.crc16 = offlineInfoBean.crc16
        offlineDataInfo.flag = offlineInfoBean.flag
        offlineDataInfo.formatCode = offlineInfoBean.formatCode
        offlineDataInfo.frameCount = offlineInfoBean.frameCount
        offlineDataInfo.isSuccess = offlineInfoBean.isSuccess
        offlineDataInfo.msg = offlineInfoBean.msg
    }

    fun updatePulseMode(cmdIndex: Int, isSyncPanel: Boolean = true) {
        // cmdIndex 0 means the device is on a mode that is not in the list, which happens for
        // special modes missing from the device after renumbering.
        if (cmdIndex == 0) {//设备模式为0，没有选中任何模式，提示用户更新技法库
            showRecipeModeNeedUpgradeDialog()
        } else {
            val mDeviceBean = mViewModel.userDeviceBean
            if (mDeviceBean != null) {
                var indexInList = 0
                // Walks the adapter data with a running index. Every entry whose cmdIndex matches
                // is handled, so with duplicate entries the last one ends up selected.
                mModeAdapter.data.forEach {
                    val realModeBean = it
                    if (cmdIndex == realModeBean.cmdIndex) {
                        // With isSyncPanel true, nothing happens when the matching item is already
                        // selected; otherwise the run parameters, selection and scroll are
                        // updated.
                        if (isSyncPanel) { // 同步面板
                            // 要检查一下是不是同一个item 防止二次切换
                            if (mModeAdapter.selectPosition != indexInList) {
                                mDeviceBean.deviceRunParamsInDTO?.pulseMode = cmdIndex
                                mDeviceBean.deviceRunParamsInDTO?.pulseModeName = realModeBean.name
                                mModeAdapter.selectPosition = indexInList
                                rvMode?.smoothScrollToPosition(indexInList)
                            }
                        } else { // 同步设备 与上面唯一的区别就是 采用change方法去发送模式给设备
                            // With isSyncPanel false, the device path always updates the highlight
                            // and sends the mode through the changePulseModel guard. Unlike
                            // updateVibrationMode, no match leaves the old selection in place.
                            mDeviceBean.deviceRunParamsInDTO?.pulseMode = cmdIndex
                            mDeviceBean.deviceRunParamsInDTO?.pulseModeName = realModeBean.name
                            mModeAdapter.selectPosition = indexInList
                            rvMode?.smoothScrollToPosition(indexInList)
                            changePulseModel(cmdIndex)
                        }

                    }
                    indexInList++
                }
            }
        }
    }

    /**
     * Sets isReadSN and the SN, which snCheck checks after its wait.
     */
    open fun updateSNForView(deviceSNInfo: DeviceSNInfo) {
        val bean = mViewModel.userDeviceBean
        if (bean != null) {
            bean.isReadSN = true
            bean.deviceSn = deviceSNInfo.sn
        }
    }

    /**
     * A successful set-active call is followed by the activation upload.
     */
    open fun updateSetActiveForData(deviceSetActiveResult: DeviceSetActiveResult) {
        if (deviceSetActiveResult.isSuccess) {
            val bean = mViewModel.userDeviceBean
            if (bean != null) {
                mViewModel.deviceActive(bean.deviceId, bean.bluetoothName, bean.deviceType)
            }
        }
    }

    open fun updateShutDownForView(mac: String) {
        showShutDownDialogTip()
        // Posting 0 clears the countdown display when the device shuts down.
        liveDataCountDownSecond.value = 0
    }

    /**
     * Start-use turns on the ViewModel heartbeat, which in turn drives snCheck and the countdown.
     */
    open fun updateStartUseForData(isStartUse: Boolean) {
        mViewModel.heartBeatStart()
    }

    /**
     * 更新模式的UI显示 及选中问题
     *
     * @see .clickVibrateItemMode
     * 多处会有逻辑去发送模式的报文 故加了一个标记去控制发不发 传true就不发
     * @param cmdIndex 设备对应的模式
     * @param isOnlyUpdateUI 是否仅仅是界面更新 就是界面更新的时候就是同步 不需要走指令
     * @param isScroll 是否需要滑动位置
     */
    fun updateVibrateMode(
        gridView: NeckModelGridView,
        cmdIndex: Int,
        isOnlyUpdateUI: Boolean = true,
        isScroll: Boolean = true
    ) {
        // Grid version of the vibration update: always highlights and, when isScroll is true,
        // scrolls; the command is sent only when isOnlyUpdateUI is false.
        val mDeviceBean = mViewModel.userDeviceBean
        if (mDeviceBean != null) {
            gridView.selectModelForCmdIndex(cmdIndex, isScroll)
            if (!isOnlyUpdateUI) {
                changeVibrationModel(cmdIndex)
            }
        }
    }

    /**
     * Defaults to isSyncPanel false, the opposite of updatePulseMode, so a call that leaves out
     * the flag sends the command.
     */
    fun updateVibrationMode(cmdIndex: Int, isSyncPanel: Boolean = false) {
        if (cmdIndex == 0) {//设备模式为0，没有选中任何模式，提示用户更新技法库
            showRecipeModeNeedUpgradeDialog()
        } else {
            val mDeviceBean = mViewModel.userDeviceBean
            if (mDeviceBean != null) {
                var isHitRecipe = false
                var indexInList = 0
                mModeAdapter.data.forEach {
                    val realModeBean = it
                    if (cmdIndex == realModeBean.cmdIndex) {
                        isHitRecipe = true
                        if (isSyncPanel) { // 同步面板数据
                            // Panel sync changes the run parameters and the highlight only when
                            // another item was selected; the list is not scrolled.
                            if (mModeAdapter.selectPosition != indexInList) { // 先判断是不是不同的模式 不同的模式才动UI
                                mDeviceBean.deviceRunParamsInDTO?.vibrationMode = cmdIndex
                                mDeviceBean.deviceRunParamsInDTO?.vibrationModeName = realModeBean.name
                                mModeAdapter.selectPosition = indexInList
                            }
                        } else { // 同步数据到设备
                            mDeviceBean.deviceRunParamsInDTO?.vibrationMode = cmdIndex
                            mDeviceBean.deviceRunParamsInDTO?.vibrationModeName = realModeBean.name
                            mModeAdapter.selectPosition = indexInList
                            changeVibrationModel(cmdIndex) // 直接发给设备去
                        }

                    }
                    indexInList++
                }
                // When nothing matches, selectPosition becomes −1, so no item stays highlighted.
                if (!isHitRecipe) {//没有匹配的技法库数据 那么就不点亮了
                    mModeAdapter.selectPosition = -1
                }
            }
        }
    }

    /**
     * 更新语音震动更新UI显示 及选中问题
     */
    fun updateVoiceVibrate(
        volumeInfo: DeviceVolumeInfoBean,
        ivVibration: ImageView?,
        tvVoice: TextView?,
        ivVoice: ImageView?
    ) {
        val mDeviceBean = mViewModel.userDeviceBean
        if (mDeviceBean != null) {
            if (mDeviceBean.isSupportVoice) {
                // Devices that support voice and use the new protocol, with voice present, show
                // the volume icon in one of four levels, or a disabled icon without multi-gear.
                // Other voice devices show an on/off text label. Non-voice devices only show the
                // vibration state.
                if (mDeviceBean.isSupportNewAgreement && volumeInfo.isVoice) {
                    ivVibration?.visibility = View.GONE
                    tvVoice?.visibility = View.GONE
                    ivVoice?.visibility = View.VISIBLE
                    if (!volumeInfo.isVoiceMultiGear) { //关闭语音的显示
                        ivVoice?.setImageResource(R.drawable.operation_btn_volume0_dis)
                    } else {
                        when (volumeInfo.voiceModel) {
                            WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> {
                                ivVoice?.setImageResource(R.drawable.operation_btn_volume0_sellected)
                            }
                            WearConstants.VoiceModel.VOICE_MODEL_OPEN -> {
                                ivVoice?.setImageResource(R.drawable.operation_btn_volume1_sellected)
                            }
                            WearConstants.VoiceModel.VOICE_MODEL_MIDDLE -> {
                                ivVoice?.setImageResource(R.drawable.operation_btn_volume2_sellected)
                            }
                            WearConstants.VoiceModel.VOICE_MODEL_HIGH -> {
                                ivVoice?.setImageResource(R.drawable.operation_btn_volume3_sellected)
                            }
                        }
                    }
                } else {
                    // Only CLOSE and OPEN change the text label; other voice levels leave it as it
                    // was.
                    when (volumeInfo.voiceModel) {
                        WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> { //关闭语音的显示
                            tvVoice?.isSelected = false
                            tvVoice?.setText(R.string.d_controller_10)
                        }
                        WearConstants.VoiceModel.VOICE_MODEL_OPEN -> {
                            tvVoice?.isSelected = true
                            tvVoice?.setText(R.string.d_controller_9)
                        }
                        else -> {

                        }
                    }
                }
            } else if (mDeviceBean.isSupportVibrate) {
                ivVibration?.let {
                    it.isSelected = volumeInfo.isVibrate
                }
            }
        }

    }

    /**
     * 更新工作时间以及是否需要开始倒计时
     *
     * @param timeLevel 工作时间(分钟)
     * @param runSecond 已经运行的秒数
     * @param isNeedFromModel 为false时用timeLevel更新设备参数
     */
    fun updateWorkTime(timeLevel: Int, runSecond: Int, isNeedFromModel: Boolean = false) {
        if (!isNeedFromModel) {
            // A timeLevel of 0 or below never overwrites the stored run parameter, though it is
            // still used for the countdown below.
            if (timeLevel > 0) { // 防止 非法数据去刷新
                mViewModel.userDeviceBean?.deviceRunParamsInDTO?.timeLevel = timeLevel
            }
        }

        // 已经用过的时间需要 减掉
        time = timeLevel * 60 - runSecond
        // 是否已经在倒计时中 防止二次开启
        if (!isDownCount) {
            // remaining = timeLevel × 60 − runSecond, for example 15 minutes with 120 s elapsed
            // gives 780. If a countdown is already running, it keeps counting from its own
            // argument, and the new value is used only when a fresh countdown starts.
            isDownCount = true
            autoCountDownSecond(time)
        }
    }

    /**
     * Manual upgrade: keeps only the special-flag modes from the given list, then shows a toast if
     * the battery is low, or opens the upgrade dialog and requests the download.
     */
    open fun upgradeRecipeOnLine(
        userDeviceBean: UserDeviceBean,
        modeList: List<DeviceControlMode>
    ) {
        val recipeList = mutableListOf<DeviceRecipeBean>()
        modeList.forEach {
            if (it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                val deviceRecipeBean = DeviceRecipeBean()
                deviceRecipeBean.recipeId = it.recipeId
                deviceRecipeBean.recipeVersion = it.recipeVersion
                recipeList.add(deviceRecipeBean)
            }
        }

        if (userDeviceBean.isBatteryLow) {
            showToast(getString(R.string.d_upgrade_31))
        } else {
            showRecipeUpgradeDialog()
            mViewModel.recipeDownloadVersionV2(userDeviceBean.bluetoothName, recipeList)
        }
    }

    /**
     * 更新模式的UI显示 及选中问题
     *
     * @see .clickItemMode
     * 多处会有逻辑去发送模式的报文 故加了一个标记去控制发不发 传true就不发
     * @param cmdIndex 设备对应的模式
     * @param isOnlyUpdateUI 是否仅仅是界面更新 就是界面更新的时候就是同步 不需要走指令
     * @param isScroll 是否需要滑动位置
     */
    fun updatePulseMode(
        gridView: NeckModelGridView,
        cmdIndex: Int,
        isOnlyUpdateUI: Boolean = true,
        isScroll: Boolean = true
    ) {
        // Grid version of the pulse update: always highlights the mode; the command is sent only
        // when isOnlyUpdateUI is false.
        val mDeviceBean = mViewModel.userDeviceBean
        if (mDeviceBean != null) {
            gridView.selectModelForCmdIndex(cmdIndex, isScroll)
            if (!isOnlyUpdateUI) {
                changePulseModel(cmdIndex)
            }
        }
    }

    /**
     * 模式点击回调
     *
     * @param item 点击的模式
     * @param gridView 模式列表
     */
    open fun clickItemMode(item: DeviceControlMode, gridView: NeckModelGridView) {
        // Grid tap for pulse devices: with the device/charging checks passed, it goes to
        // updatePulseMode with isSyncPanel false, which sends the command.
        val mDeviceBean = mViewModel.userDeviceBean ?: return
        if (mDeviceBean.isCharging) {
            showChargingDialogTip()
            return
        }
        // 脉冲
        updatePulseMode(item.cmdIndex!!, false)
    }

    /**
     * Called when the add tile is tapped; the base screen does nothing, and subclasses supply the
     * action.
     */
    open fun clickItemAddModes() {
        //点加号添加模式
    }

    /**
     * Defaults to false; subclasses return true to request retrying the connection when the signal
     * is weak.
     */
    open fun isNeedSignalWeakRetryConnDevices(): Boolean = false

    /**
     * From here on, the ...ForData/...ForView hooks do nothing in the base class. createObserver
     * calls them in pairs, and subclasses override only the ones their device supports.
     */
    open fun updateAuxiliaryHeatingGearForData(gearIndex: Int) = Unit

    open fun updateAuxiliaryHeatingGearForView(gearIndex: Int) = Unit

    open fun updateChangeActivityAmountInfoForData(
        switchState: Boolean,
        time: Int,
        activityValue: Int
    ) {
    }

    open fun updateChangeActivityAmountInfoForView(
        switchState: Boolean,
        time: Int,
        activityValue: Int
    ) {
    }

    open fun updateChangeBowHeadRemindForData(
        isSwitch: Boolean,
        isSmartSwitch: Boolean,
        timeInterval: Int,
        angle: Int
    ) {
    }

    open fun updateChangeBowHeadRemindForView(
        isSwitch: Boolean,
        isSmartSwitch: Boolean,
        timeInterval: Int,
        angle: Int
    ) {
    }

    open fun updateChangeColdCompressForData(gearIndex: Int) {}

    open fun updateChangeColdCompressForView(gearIndex: Int) {}

    open fun updateChangePainToleranceForData(data: ChangePainToleranceResultBean) {
    }

    open fun updateChangePainToleranceForView(data: ChangePainToleranceResultBean) {

    }

    /**
     * Receives every posted countdown second, from autoCountDownSecond and from the 0 posted on
     * shutdown.
     */
    open fun updateCountDownSecondForView(mShutDownTime: Int) = Unit

    /**
     *
     * 从bean 拿到数据更新到本地以及UI的显示 子类实现
     *
     * @param dataList 数据 ArrayList<AngleData>
     */
    open fun updateDeviceOffLineAngleDataListForData(dataList: ArrayList<AngleData>) = Unit

    /**
     * Called only while the screen is visible, because the observer for this stream is removed in
     * onPause.
     */
    open fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) = Unit

    open fun updateInfraredForData(infraredIndex: Int) {
    }

    open fun updateInfraredForView(infraredIndex: Int) {
    }

    open fun updateKeyLockSwitchForData(switchState: Boolean) {
    }

    open fun updateKeyLockSwitchForView(switchState: Boolean) {
    }

    open fun updateLocalRecipeInfoForData(it: Boolean) = Unit

    open fun updateLocalRecipeInfoForView(it: Boolean) = Unit

    /**
     * 自然角度检测结束回调
     *
     * @param success 是否成功
     * @param angleValue  角度值
     */
    open fun updateNatureAngleDetectionForView(success: Boolean, angleValue: AngleValue?) = Unit

    open fun updatePauseForView(isPause: Boolean) = Unit

    open fun updatePulseGearForData(cmdIndex: Int) {
    }

    open fun updatePulseGearForView(cmdIndex: Int) {
    }

    open fun updatePulseModeForData(cmdIndex: Int) {
    }

    open fun updatePulseModeForView(cmdIndex: Int) {
    }

    open fun updateQueryActivityAmountInfoForData(
        switchState: Boolean,
        time: Int,
        activityValue: Int,
        total: Int
    ) {
    }

    open fun updateQueryActivityAmountInfoForView(
        switchState: Boolean,
        angle: Int,
        timeInterval: Int,
        total: Int
    ) {
    }

    open fun updateQueryBowHeadRemindForData(
        isSwitch: Boolean,
        isSmartSwitch: Boolean,
        timeInterval: Int,
        angle: Int,
        total: Int
    ) {
    }

    open fun updateQueryBowHeadRemindForView(
        isSwitch: Boolean,
        isSmartSwitch: Boolean,
        timeInterval: Int,
        angle: Int,
        total: Int
    ) {
    }

    open fun updateResetParamsForData() = Unit

    open fun updateResetParamsForView() = Unit

    open fun updateSetActiveForView(deviceSetActiveResult: DeviceSetActiveResult) = Unit

    open fun updateSmartMassageSwitchForData(switchState: Boolean) {
    }

    open fun updateSmartMassageSwitchForView(switchState: Boolean) {
    }

    /**
     * 标准角度检测结束回调
     *
     * @param success 是否成功
     * @param angleValue  角度值
     */
    open fun updateStandardAngleDetectionForView(success: Boolean, angleValue: AngleValue?) = Unit

    open fun updateStarModeForData(cmdIndex: Int) {
    }

    open fun updateStarModeForView(cmdIndex: Int) {
    }

    open fun updateStartUseForView(isStartUse: Boolean) = Unit

    open fun updateTemperatureForData(temperatureResultBean: TemperatureResultBean) {
    }

    open fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
    }

    open fun updateVibrationGearForData(cmdIndex: Int) {
    }

    open fun updateVibrationGearForView(cmdIndex: Int) {
    }

    open fun updateVibrationModeForData(cmdIndex: Int) {
    }

    open fun updateVibrationModeForView(cmdIndex: Int) {
    }

    open fun updateVolumeForData(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
    }

    open fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {

    }

    /**
     * Gets the raw work-time value from the ViewModel, before updateWorkTimeForView runs with the
     * same value.
     */
    open fun updateWorkTimeForData(timeLevelArrayIndex: Int) = Unit

    open fun updateWorkTimeForView(timeLevelArrayIndex: Int) = Unit
}
