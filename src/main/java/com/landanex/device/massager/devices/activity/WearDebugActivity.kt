/*
 * Debug control screen for one connected device: its buttons read the shared edtData text or
 * chained input dialogs and send commands through WearDebugViewModel, while observers in
 * createObserver react to heartbeat, shutdown, upgrade and sensor-angle events from the same view
 * model. Sensor collection runs in two stages, natural angle (mode 2) then base angle (mode 1),
 * and the stages share state on the view model: sensorFilePath, sensorCollectMode and the temp and
 * result lists. The activity only reads and resets that state; the view model does the collecting
 * and posts results back through LiveData. Firmware and recipe files are chosen in
 * DebugFileListActivity and come back through onActivityResult.
 */
package com.landanex.device.massager.devices.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearDebugControllerBinding
import com.landanex.device.massager.adapter.DebugPagerAdapter
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.BtVoiceVibrateInfo
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.devices.fragment.CommunicationFragment
import com.landanex.device.massager.devices.fragment.StatusFragment
import com.landanex.device.massager.devices.viewmodel.WearDebugViewModel
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.viewHolder.MessageSensorCollectControlViewHolder
import com.landanex.device.massager.viewHolder.MessageVoiceVibrateViewHolder
import java.io.File
import java.util.concurrent.TimeUnit

class WearDebugActivity : BaseControllerActivity<WearDebugViewModel, ActivityWearDebugControllerBinding>() {

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a returned
     * recipe file from a firmware file. They only need to differ from each other.
     */
    private val REQUEST_CODE_RECIPE = 1985
    private val REQUEST_CODE_FIRMWARE = 1986

    //语音震动实体类
    private val mBtVoiceVibrateInfo = BtVoiceVibrateInfo()

    /**
     * Bow-head reminder values collected one step at a time by the chained dialogs (switch, smart,
     * time, angle). They are sent together only when the last step succeeds. A failed step leaves
     * the earlier fields set and sends nothing.
     */
    private var phubberTime = 0//低头提醒时间阀值
    private var phubberAngle = 0//低头提醒角度阀值
    private var isPhubberSwitch = false//低头提醒开关
    private var isBowHeadRemindSmart = false//低头提醒智能推荐开关

    /**
     * Activity-amount values filled by the chain showChangeActivityAmountSwitchDialog, then
     * showActivityAmountTimeDialog, then showActivityAmountValueDialog. They are sent to the view
     * model only after the value step parses.
     */
    private var activityAmountTime = 0//活动量检测时间阀值
    private var activityValue = 0//活动量检测阀值
    private var isActivityAmountSwitch = false//活动量检测开关

    /**
     * Read only in initView. When true, the usual control groups are hidden, and the
     * data-collection and activity-amount groups are shown.
     */
    private var isK5_2_SensorDemo = false

    /**
     * Tester name entered by btnCollectSensorStart and used as the first part of the natural-angle
     * log file name. If it is null, the Kotlin string template writes the text "null" into the
     * name.
     */
    var testName: String?=null

    /**
     * Subscribes every LiveData this screen reacts to, bound to this activity's lifecycle. The
     * sensor observers depend on the collection state that the dialogs below set up beforehand.
     */
    override fun createObserver() {
        super.createObserver()
        // The second heartbeat form only drives the pause button label, so the label follows the
        // device's reported pauseStatus even after a local toggle.
        mViewModel.liveDataBtNeckHeartBeat2.observe(this) { btInfo: RspHeartBeatInfo2 ->
            updateDeviceInfo2(btInfo)
        }
        // The first heartbeat form is copied into mBtVoiceVibrateInfo through updateDeviceInfo.
        mViewModel.liveDataBtNeckHeartBeat.observe(this) { btInfo ->
            updateDeviceInfo(btInfo)
        }
        // Shutdown events carry a device MAC. If no device is bound, the event is ignored. Events
        // from any other device are also dropped.
        mViewModel.liveDataBtNeckShutDown.observe(this) { deviceMac: String ->
            if (null == mViewModel.userDeviceBean) {
                return@observe
            }
            // Only this screen's own device triggers the dialog. Confirming it returns RESULT_OK
            // with key_is_close_window=true so the caller can close too, then finishes.
            if (mViewModel.userDeviceBean!!.deviceMac == deviceMac) {
                DialogUtils.showDialogTip(this, null, "设备已关机",
                    null, 0, 0, 0, false, 0, null, object :
                        DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                            finish()
                        }

                    }, null, false)
            }
        }
        // Shows or hides the progress bar and copies the same flag into the inherited
        // isShowUpgradeDialogTip. This keeps the two in step during an upgrade.
        mViewModel.liveDataUpgradeVisibility.observe(this) { visibility ->
            val progress = findViewById<ProgressBar>(R.id.progress)
            if (visibility) {
                progress.visibility = View.VISIBLE
                isShowUpgradeDialogTip = true
            } else {
                progress.visibility = View.GONE
                isShowUpgradeDialogTip = false
            }

        }
        // The upgrade progress value is passed straight to the ProgressBar, so its scale has to
        // match the bar's max.
        mViewModel.liveDataUpgradeProgress.observe(this) { integer: Int ->
            val progress = findViewById<ProgressBar>(R.id.progress)
            progress.progress = integer
        }
        // Every angle report is first checked against the 57-second limit, measured from the view
        // model's sensorBaseCollectBeginTime. For example, a begin time of 10,000 ms and a current
        // time of 67,500 ms give 57,500 ms, which is more than 57,000, so the run is aborted.
        mViewModel.liveDataSensorAngleReportData.observe(this){
            //采集超过57秒视为异常，结束本次采集
            if(TimeUnit.SECONDS.toMillis(57)
                < (System.currentTimeMillis() - mViewModel.sensorBaseCollectBeginTime)){
                // On timeout, the loading view is closed and all shared collection state is
                // cleared back to idle: the lists, mode 0, no file and no stored angles. Then an
                // error dialog is shown. Reports that arrive later still pass this check, but with
                // sensorFilePath null they write and compute nothing.
                dismissLoading()
                mViewModel.sensorCollectTempList.clear()
                mViewModel.sensorCollectResultList.clear()
                mViewModel.sensorCollectMode = 0
                mViewModel.sensorFilePath = null
                mViewModel.natureSensorAngle = null
                mViewModel.baseSensorAngle = null
                DialogUtils.showDialogTip(this, "颈椎健康检测","别瞎晃悠", null, 0, 0, 0, false, 0, null,
                    null, null, false)
                return@observe
            }

            // Reports are logged and processed only while a collection file is set. Each report
            // adds one tab-separated line with a millisecond timestamp and the x, y and z angles,
            // appended to that file.
            if (mViewModel.sensorFilePath != null) {
                FileIOUtils.writeFileFromString(mViewModel.sensorFilePath, "${TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS")}\txAngle:${it.xAngle}\tyAngle:${it.yAngle}\tzAngle:${it.zAngle}\n", true)
                // Mode 1 (base angle) and mode 2 (natural angle) pass different fixed argument
                // sets to calcSensorCollectData. Mode 0 or any other mode only logs the line.
                if(mViewModel.sensorCollectMode == 1){
                    //数据采集计算
                    mViewModel.calcSensorCollectData(AngleValue(it.xAngle,it.yAngle,it.zAngle),0,40,5)
                }else if(mViewModel.sensorCollectMode == 2){
                    mViewModel.calcSensorCollectData(AngleValue(it.xAngle,it.yAngle,it.zAngle),0,90,10)
                }
            }
        }
        // Fired by the view model when a stage's calculation is done; collectMode says which stage
        // finished.
        mViewModel.liveDataSensorCollectCalcDataFinished.observe(this){
            dismissLoading()
            // The base stage (mode 1) is the last one, so its "done" dialog ends the run. The
            // shared state is reset only when the user taps the dialog.
            if(it.collectMode == 1) {
                DialogUtils.showDialogTip(
                    this,
                    "颈椎健康检测",
                    "完成",
                    null, 0, 0, 0, false, 0, null, object : DefaultDialogTipViewHoder.IDialogClickListener{
                        override fun onClick(content: String, dialog: IDialog) {
                            // Same reset as the timeout path, which returns the view model to idle
                            // so the next run starts clean.
                            mViewModel.sensorCollectTempList.clear()
                            mViewModel.sensorCollectResultList.clear()
                            mViewModel.sensorCollectMode = 0
                            mViewModel.sensorFilePath = null
                            mViewModel.natureSensorAngle = null
                            mViewModel.baseSensorAngle = null
                        }
                    }, null, false
                )
            }else if(it.collectMode ==2){
                // When the natural stage (mode 2) finishes, the base stage is offered next. It
                // reuses the same sensorFilePath, so both stages end up in one file.
                showStandardAngleDetectionDialog()
            }
        }
        // Each angle in the list is appended to the current collection file on its own line, and
        // two blank lines close the block.
        mViewModel.liveDataDeviceAngleDataList.observe(this){
            it.forEach { angle ->
                FileIOUtils.writeFileFromString(mViewModel.sensorFilePath, "$angle\n", true)
            }
            FileIOUtils.writeFileFromString(mViewModel.sensorFilePath, "\n\n", true)
        }
    }



    /**
     * First stage of the sensor test. Tapping start creates the log file and switches the view
     * model into natural-angle collection.
     */
    internal fun showNatureAngleDetectionDialog(){
        DialogUtils.showDialogTip(this, "自然角度检测", "以放松舒服的姿态站立，双手自然下垂，下巴放松，目光平视前方",
            null, 0, 0, 0, false, 0, "开始测量",
            object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // The path is a fixed folder under external storage, and the file name is
                    // <testName>_<deviceName>_<label>_<yyyy_MM_dd_HH_mm>.txt. If deviceName is
                    // null because no device is bound, the text "null" is used, so two runs in the
                    // same minute share one file and append to it.
                    mViewModel.sensorFilePath = SDCardUtils.getSDCardPathByEnvironment() + File.separator +
                            "SKG" + File.separator + "BleLog" + File.separator +
                            "${testName}_${mViewModel.userDeviceBean?.deviceName}_基准角度采集_${TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm")}.txt"
                    FileIOUtils.writeFileFromString(mViewModel.sensorFilePath, "\n\n\n----------------begin--自然角度采集---------------------\n", true)
                    // Mode and cleared lists must be in place before sensorCollectControl starts
                    // the reports; otherwise the first reports would be computed with stale data.
                    mViewModel.sensorCollectMode = 2
                    mViewModel.sensorCollectResultList.clear()
                    mViewModel.sensorCollectTempList.clear()
                    showLoading("自然角度采集中... ...", true, false)
                    // Requests collection in mode 2 with a 500 ms interval. The results arrive
                    // through liveDataSensorAngleReportData.
                    mViewModel.sensorCollectControl(2, 500)
                }
            }, null, false)
    }

    /**
     * Second step of the activity-amount chain: reads the time threshold in minutes, then opens
     * the value step.
     */
    private fun showActivityAmountTimeDialog() {
        DialogUtils.showDialogTip(this, "活动量设置", null, null, 0,
            false, true, 0, null, null,
            null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // toIntOrNull rejects empty text, non-digits and values outside Int range. For
                    // example, "30" passes, while "30m" or "3000000000" shows the toast and stops
                    // the chain.
                    if (StringUtils.isNotEmpty(content) && content.toIntOrNull() != null) {
                        activityAmountTime = content.toInt()
                        showActivityAmountValueDialog()
                    } else {
                        showToast("活动量时间阀值异常")
                    }

                }
            }, null, "输入活动量时间阀值，单位为分钟",
            null, false)
    }

    /**
     * Last step of the activity-amount chain: it parses the value, then sends the switch, time and
     * value fields in one call.
     */
    private fun showActivityAmountValueDialog() {
        DialogUtils.showDialogTip(this, "活动量设置", null, null, 0,
            false, true, 0, null, null,
            null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    if (StringUtils.isNotEmpty(content) && content.toIntOrNull() != null) {
                        activityValue = content.toInt()
                        // The switch and time fields come from the earlier steps in this chain. If
                        // this dialog is opened some other way, they hold whatever was stored
                        // last.
                        mViewModel.changeActivityAmountInfo(
                            isActivityAmountSwitch,
                            activityAmountTime,
                            activityValue
                        )
                    } else {
                        showToast("活动量检测阀值异常")
                    }
                }
            }, null, "输入活动量检测阀值", null, false)
    }

    /**
     * First step of the activity-amount chain. The switch is on when StringUtils.isNotEmpty
     * returns true for the typed text, and the chain always moves on to the time step.
     */
    private fun showChangeActivityAmountSwitchDialog() {
        DialogUtils.showDialogTip(this, "活动量设置信息", null, null, 0,
            false, true, 0, null, null,
            null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // No value is rejected here, so an empty entry just means "off" and the chain
                    // still continues.
                    isActivityAmountSwitch = StringUtils.isNotEmpty(content)
                    showActivityAmountTimeDialog()
                }
            }, null, "输入任意字符表示开启提醒", null, false)
    }
    /**
     * Single-step dialog. The key-lock state sent is StringUtils.isNotEmpty of the typed text, and
     * it is sent as soon as the dialog is confirmed.
     */
    private fun showKeyLockSwitchDialog(){
        DialogUtils.showDialogTip(this, "按键锁设置", null, null, 0,
            false, true, 0, null, null,
            null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    mViewModel.changeKeyLockSwitchState(StringUtils.isNotEmpty(content))
                }
            }, null, "输入任意字符表示禁用按键", null, false)
    }

    /**
     * Last step of the bow-head chain: it parses the angle, then sends all four bow-head fields
     * together.
     */
    private fun showPhubberStatusAngleDialog() {
        DialogUtils.showDialogTip(this, "低头提醒设置", null, null, 0,
            false, true, 0, null, null,
            null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    if (StringUtils.isNotEmpty(content) && content.toIntOrNull() != null) {
                        phubberAngle = content.toInt()
                        mViewModel.changeBowHeadRemindStatus(
                            isPhubberSwitch,
                            isBowHeadRemindSmart,
                            phubberTime,
                            phubberAngle
                        )
                    } else {
                        showToast("低头提醒角度阀值异常")
                    }
                }
            }, null, "输入低头提醒角度阀值", null, false)
    }

    /**
     * Second step of the bow-head chain: sets the smart-recommend flag from the typed text, then
     * always opens the time step.
     */
    private fun showPhubberStatusSmartDialog() {
        DialogUtils.showDialogTip(this, "低头提醒设置", null, null, 0,
            false, true, 0, null, null,
            null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    isBowHeadRemindSmart = StringUtils.isNotEmpty(content)
                    showPhubberStatusTimeDialog()
                }
            }, null, "输入任意字符表示开启智能推荐", null, false)
    }

    /**
     * Entry point of the bow-head chain (switch, smart, time, angle), opened by
     * btnChangePhubberStatus.
     */
    private fun showPhubberStatusSwitchDialog() {
        DialogUtils.showDialogTip(this, "低头提醒设置", null, null, 0,
            false, true, 0, null, null,
            null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    isPhubberSwitch = StringUtils.isNotEmpty(content)
                    showPhubberStatusSmartDialog()
                }
            }, null, "输入任意字符表示开启提醒", null, false)
    }

    /**
     * Third step of the bow-head chain: parses the time threshold in minutes. The angle step opens
     * only if the text is a valid Int.
     */
    private fun showPhubberStatusTimeDialog() {
        DialogUtils.showDialogTip(this, "低头提醒设置", null, null, 0,
            false, true, 0, null, null,
            null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    if (StringUtils.isNotEmpty(content) && content.toIntOrNull() != null) {
                        phubberTime = content.toInt()
                        showPhubberStatusAngleDialog()
                    } else {
                        showToast("低头提醒时间阀值异常")
                    }
                }
            }, null, "输入低头提醒时间阀值，单位为分钟", null, false)
    }

    /**
     * Single-step dialog. The smart-massage switch is on when StringUtils.isNotEmpty returns true
     * for the typed text.
     */
    private fun showSmartMassageSwitchDialog() {
        DialogUtils.showDialogTip(this, "智能按摩设置", null, null, 0,
            false, true, 0, null, null,
            null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    mViewModel.changeSmartMassageSwitchStatus(StringUtils.isNotEmpty(content))
                }
            }, null, "输入任意字符表示开启提醒", null, false)
    }

    /**
     * Second stage of the sensor test, opened only from the mode-2 finished event. It continues in
     * the file the natural stage opened.
     */
    private fun showStandardAngleDetectionDialog(){
        DialogUtils.showDialogTip(this, "基准角度检测", "请靠墙站立，后脑勺和后背同时贴墙，下巴放松，目光平视前方",
            null, 0, 0, 0, false, 0, "开始测量",
            object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // Appends a section header, so the file holds the natural block first and the
                    // base block after it.
                    FileIOUtils.writeFileFromString(mViewModel.sensorFilePath, "----------------begin--基准角度采集---------------------\n", true)
                    mViewModel.sensorCollectMode = 1
                    mViewModel.sensorCollectResultList.clear()
                    mViewModel.sensorCollectTempList.clear()
                    showLoading("基准角度采集中... ...", true, false)
                    // Mode 1 is set before sensorCollectControl, so the first base reports already
                    // reach the mode-1 branch of the angle observer.
                    mViewModel.sensorCollectControl(1, 500) //0.5秒采集一次
                }
            }, null, false)
    }

    /**
     * Opens the file picker on a fixed firmware folder under external storage, filtered by the
     * "bin" suffix. The chosen path comes back under REQUEST_CODE_FIRMWARE. If the storage check
     * fails, only a toast is shown.
     */
    private fun skipFirmwareFileListActivity() {
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            val path = (SDCardUtils.getSDCardPathByEnvironment() + File.separator + "SKG"
                    + File.separator + "FirmwareList")
            val intent = Intent(this, DebugFileListActivity::class.java)
            intent.putExtra(
                "file_path_extra",
                path
            )
            intent.putExtra(
                "file_suffix_extra",
                "bin"
            )
            intent.putExtra("key_title", "OTA文件列表")
            startActivityForResult(intent, REQUEST_CODE_FIRMWARE)
        } else {
            showToast("SDCard not Enable")
        }
    }

    /**
     * Same as the firmware picker, but for the recipe folder with the "json" suffix. The result
     * comes back under REQUEST_CODE_RECIPE.
     */
    private fun skipRecipeFileListActivity() {
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            val path = (SDCardUtils.getSDCardPathByEnvironment() + File.separator + "SKG"
                    + File.separator + "RecipeList")
            val intent = Intent(this, DebugFileListActivity::class.java)
            intent.putExtra(
                "file_path_extra",
                path
            )
            intent.putExtra(
                "file_suffix_extra",
                "json"
            )
            intent.putExtra("key_title", "处方文件列表")
            startActivityForResult(intent, REQUEST_CODE_RECIPE)
        } else {
            showToast("SDCard not Enable")
        }
    }



    /**
     * Copies the four voice and vibrate fields from a first-form heartbeat into the local
     * mBtVoiceVibrateInfo, overwriting the previous values.
     */
    private fun updateDeviceInfo(btInfo: RspHeartBeatInfo) {
        mBtVoiceVibrateInfo.voiceModel = btInfo.voiceVibrateInfo.voiceModel
        mBtVoiceVibrateInfo.vibrate = btInfo.voiceVibrateInfo.isVibrate
        mBtVoiceVibrateInfo.voiceFlag = btInfo.voiceVibrateInfo.isVoice
        mBtVoiceVibrateInfo.voiceAdjustable = btInfo.voiceVibrateInfo.isVoiceMultiGear
    }
    /**
     * Sets the pause button label from the device's report: "启动" (start) while paused, "暂停"
     * (pause) while running.
     */
    private fun updateDeviceInfo2(btInfo: RspHeartBeatInfo2) {
        if(btInfo.pauseStatus){
            findViewById<Button>(R.id.btnPause).text = "启动"
        }else{
            findViewById<Button>(R.id.btnPause).text = "暂停"
        }
    }

    /**
     * Registers a single click handler for all the listed buttons and dispatches on the view id. A
     * button without a matching branch does nothing when clicked.
     */
    override fun initListener() {
        super.initListener()
        setOnclick(
            findViewById<Button>(R.id.btnChangeTemperature),
            findViewById<Button>(R.id.btnChangePulseGears),
            findViewById<Button>(R.id.btnChangePulseMode),
            findViewById<Button>(R.id.btnResetParams),
            findViewById<Button>(R.id.btnChangeWorkTime),
            findViewById<Button>(R.id.btnChangeVoiceParams),
            findViewById<Button>(R.id.btnChangeInfraredGears),
            findViewById<Button>(R.id.btnChangeVibrationGears),
            findViewById<Button>(R.id.btnReadVersionInfo),
            findViewById<Button>(R.id.btnChangeVibrationMode),
            findViewById<Button>(R.id.btnReadActiveState),
            findViewById<Button>(R.id.btnReadActiveState),
            findViewById<Button>(R.id.btnDisconnect),
            findViewById<Button>(R.id.btnActiveDevice),
            findViewById<Button>(R.id.btnReadSnInfo),
            findViewById<Button>(R.id.btnReadRecipeInfo),
            findViewById<Button>(R.id.btnChangeAuxiliaryHeating),
            findViewById<Button>(R.id.btnUpgradeRecipe),
            findViewById<Button>(R.id.btnUpgradeOTA),
            findViewById<Button>(R.id.btnCommit),
            findViewById<Button>(R.id.btnStopHeartBeat),
            findViewById<Button>(R.id.btnStartSingleHeartBeat),
            findViewById<Button>(R.id.btnStartCycleHeartBeat),
            findViewById<Button>(R.id.btnSensorCollectControl),
            findViewById<Button>(R.id.btnQueryOfflineCount),
            findViewById<Button>(R.id.btnGetOfflineDataInfo),
            findViewById<Button>(R.id.btnSyncSensorData),
            findViewById<Button>(R.id.btnCollectSensorStart),
            findViewById<Button>(R.id.btnChangePhubberStatus),
            findViewById<Button>(R.id.btnPause),
            findViewById<Button>(R.id.btnShutDown),
            findViewById<Button>(R.id.btnQueryBowHeadRemindInfo),
            findViewById<Button>(R.id.btnQueryActivityAmount),
            findViewById<Button>(R.id.btnChangeActivityAmount),
            findViewById<Button>(R.id.btnSmartMassageSwitch),
            findViewById<Button>(R.id.btnKeyLockSwitch),
            findViewById<Button>(R.id.btnChangeColdCompress),
        ) {
            // Most value commands read the single shared edtData field. Text that is not a number
            // shows a toast and sends nothing.
            when (it.id) {
                // Value commands share one pattern: if the edtData text does not parse as an Int,
                // a toast is shown and the handler returns. Otherwise the parsed value is sent.
                // Any range check is left to the view model.
                R.id.btnChangeTemperature -> {
                    if (findViewById<EditText>(R.id.edtData).text.toString().toIntOrNull() == null) {
                        showToast("请输入参数")
                        return@setOnclick
                    }
                    val value = findViewById<EditText>(R.id.edtData).text.toString().toInt()
                    mViewModel.changeTemperature(value)
                }

                R.id.btnChangePulseGears -> {
                    if (findViewById<EditText>(R.id.edtData).text.toString().toIntOrNull() == null) {
                        showToast("请输入参数")
                        return@setOnclick
                    }
                    val value = findViewById<EditText>(R.id.edtData).text.toString().toInt()
                    mViewModel.changePulseGears(value)
                }

                R.id.btnChangePulseMode -> {
                    if (findViewById<EditText>(R.id.edtData).text.toString().toIntOrNull() == null) {
                        showToast("请输入参数")
                        return@setOnclick
                    }
                    val value = findViewById<EditText>(R.id.edtData).text.toString().toInt()
                    mViewModel.changePulseModel(value)
                }

                // Sends the reset with no input, so the edtData text is ignored.
                R.id.btnResetParams -> {
                    mViewModel.resetParameters()
                }

                R.id.btnChangeWorkTime -> {
                    if (findViewById<EditText>(R.id.edtData).text.toString().toIntOrNull() == null) {
                        showToast("请输入参数")
                        return@setOnclick
                    }
                    val value = findViewById<EditText>(R.id.edtData).text.toString().toInt()
                    mViewModel.setWorkingTime(value)
                }

                // Voice and vibration settings use their own dialog, seeded from the bound device.
                // The view model receives the DeviceVolumeInfoBean only when the positive button
                // is pressed.
                R.id.btnChangeVoiceParams -> {
                    CustomDialogUtils.showVoiceVibrateEditDialogView(
                        this,
                        mViewModel.userDeviceBean,
                        object : MessageVoiceVibrateViewHolder.IDialogClickListener {
                            override fun onPositiveButtonClick(deviceVolumeInfo: DeviceVolumeInfoBean) {
                                mViewModel.switchVoiceVibrate(deviceVolumeInfo)
                            }
                        })

                }

                R.id.btnChangeInfraredGears -> {
                    if (findViewById<EditText>(R.id.edtData).text.toString().toIntOrNull() == null) {
                        showToast("请输入参数")
                        return@setOnclick
                    }
                    val value = findViewById<EditText>(R.id.edtData).text.toString().toInt()
                    mViewModel.changeInfrared(value)
                }

                R.id.btnChangeVibrationGears -> {
                    if (findViewById<EditText>(R.id.edtData).text.toString().toIntOrNull() == null) {
                        showToast("请输入参数")
                        return@setOnclick
                    }
                    val value = findViewById<EditText>(R.id.edtData).text.toString().toInt()
                    mViewModel.changeVibrationGears(value)
                }

                // isReadLocalVersionInfo is cleared before the read so the request goes to the
                // device. If no device is bound, nothing happens.
                R.id.btnReadVersionInfo -> {
                    mViewModel.userDeviceBean?.let { bean ->
                        bean.isReadLocalVersionInfo = false
                        mViewModel.readDeviceInfoToBt()
                    }
                }

                R.id.btnChangeVibrationMode -> {
                    if (findViewById<EditText>(R.id.edtData).text.toString().toIntOrNull() == null) {
                        showToast("请输入参数")
                        return@setOnclick
                    }
                    val value = findViewById<EditText>(R.id.edtData).text.toString().toInt()
                    mViewModel.changeVibrationModel(value)
                }

                R.id.btnReadActiveState -> {
                    mViewModel.readDeviceActiveStateToBt()
                }

                // Asks for confirmation first. On confirm, it disconnects and then returns
                // RESULT_OK with key_is_close_window=true, like the shutdown path, and finishes.
                R.id.btnDisconnect -> {
                    DialogUtils.showDialogTip(this, null, "亲..确定要断开蓝牙设备吗？", null, 0,
                        false, false, 0, null, null,
                        null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {

                                mViewModel.disconnectDevice()
                                setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                                finish()

                            }
                        }, null, null, null, false
                    )
                }

                R.id.btnActiveDevice -> {
                    mViewModel.recordDeviceActiveState()
                }

                R.id.btnReadSnInfo -> {
                    mViewModel.readDeviceSNToBt()
                }

                // Like the version read: it clears isReadLocalRecipe before requesting the recipe,
                // and it does nothing when no device is bound.
                R.id.btnReadRecipeInfo -> {
                    mViewModel.userDeviceBean?.let { bean ->
                        bean.isReadLocalRecipe = false
                        mViewModel.readRecipeInfoToBt()
                    }
                }

                // Same Int-parsing rule as the other value commands, written as an if/else instead
                // of an early return.
                R.id.btnChangeAuxiliaryHeating -> {
                    if (findViewById<EditText>(R.id.edtData).text.toString().toIntOrNull() != null) {
                        val value = findViewById<EditText>(R.id.edtData).text.toString().toInt()
                        mViewModel.changeAuxiliaryHeatingStatus(value)
                    } else {
                        showToast("请输入参数")
                    }
                }

                R.id.btnUpgradeRecipe -> {
                    skipRecipeFileListActivity()
                }

                R.id.btnUpgradeOTA -> {
                    skipFirmwareFileListActivity()
                }

                R.id.btnCommit -> {}

                R.id.btnStopHeartBeat -> {
                    mViewModel.heartBeatStop()
                }

                R.id.btnStartSingleHeartBeat -> {
                    mViewModel.startSingleHeartBeat()
                }

                R.id.btnStartCycleHeartBeat -> {
                    mViewModel.heartBeatStart()
                }

                // Manual collection control. The dialog supplies the mode and interval, and the
                // edtData text becomes the name part of the log file, so it must not be empty.
                R.id.btnSensorCollectControl -> {
                    CustomDialogUtils.showSensorCollectControlEditDialogView(
                        this,
                        object : MessageSensorCollectControlViewHolder.IDialogClickListener {
                            override fun onPositiveButtonClick(mode: Int, interval: Int) {
                                // This check runs before any mode is handled, so even a stop (mode
                                // 0) needs text in edtData.
                                if (!StringUtils.isNotEmpty(findViewById<EditText>(R.id.edtData).text.toString())) {
                                    showToast("文本框请输入参数")
                                    return
                                }

                                when (mode) {
                                    // Mode 0 clears the file path and mode locally. Angle reports
                                    // that still arrive are then neither logged nor computed.
                                    0 -> {
                                        mViewModel.sensorFilePath = null
                                        mViewModel.sensorCollectMode = 0
                                        DialogUtils.showDialogTip(this@WearDebugActivity, null, "停止采集", null,
                                            0, 0, 0, false, 0, null,
                                            null, null, false
                                        )

                                    }

                                    // Mode 1 here starts a fresh file named from edtData instead
                                    // of testName, and sets the mode without clearing the temp and
                                    // result lists.
                                    1 -> {
                                        mViewModel.sensorFilePath = SDCardUtils.getSDCardPathByEnvironment() + File.separator +
                                                "SKG" + File.separator + "BleLog" + File.separator +
                                                "${findViewById<EditText>(R.id.edtData).text}_${mViewModel.userDeviceBean?.deviceName}_基准角度采集_${TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm")}.txt"
                                        FileIOUtils.writeFileFromString(mViewModel.sensorFilePath, "基准角度采集")
                                        mViewModel.sensorCollectMode = 1
                                        showLoading("基准角度采集中... ...", true, false)
                                    }

                                    2 -> {
                                        mViewModel.sensorFilePath = SDCardUtils.getSDCardPathByEnvironment() + File.separator +
                                                "SKG" + File.separator + "BleLog" + File.separator +
                                                "${findViewById<EditText>(R.id.edtData).text}_${mViewModel.userDeviceBean?.deviceName}_自然角度采集_${TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm")}.txt"
                                        FileIOUtils.writeFileFromString(mViewModel.sensorFilePath, "自然角度采集")
                                        mViewModel.sensorCollectMode = 2
                                        showLoading("自然角度采集中... ...", true, false)
                                    }
                                }

                                // Runs for every mode the dialog returns, including 0 and any
                                // value without a branch above. The local state is only changed
                                // for modes 0, 1 and 2.
                                mViewModel.sensorCollectControl(mode, interval)

                            }
                        })
                }

                R.id.btnQueryOfflineCount -> {
                    mViewModel.queryOfflineDataInfo(0xf8)
                }

                // Offline data needs a name in edtData for its log file, which uses a timestamp
                // with seconds. With empty text the click does nothing and shows no toast.
                R.id.btnGetOfflineDataInfo -> {
                    if (StringUtils.isNotEmpty(findViewById<EditText>(R.id.edtData).text.toString())) {
                        mViewModel.sensorFilePath = SDCardUtils.getSDCardPathByEnvironment() + File.separator +"SKG" + File.separator + "BleLog" + File.separator +
                                "${findViewById<EditText>(R.id.edtData).text}_${mViewModel.userDeviceBean?.deviceName}_离线数据采集_${TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd_HH_mm_ss")}.txt"
                        FileIOUtils.writeFileFromString(mViewModel.sensorFilePath, "离线数据采集\n")
                        mViewModel.syncOffLineData()
                    }
                }

                // Entry point of the two-stage sensor test. A tester name is required; with one,
                // it is stored in testName and the natural-angle dialog opens, and an empty entry
                // only shows a toast.
                R.id.btnCollectSensorStart -> {//数据采集
                    DialogUtils.showDialogTip(this, "颈椎健康检测", null, null, 0,
                        false, true, 0, null, null,
                        null, 0, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                if (StringUtils.isNotEmpty(content)) {
                                    testName = content
                                    showNatureAngleDetectionDialog()
                                } else {
                                    showToast("未输入检测人名称")
                                }
                            }
                        }, null, "请输入检测人名称", null, false)

                }

                R.id.btnChangePhubberStatus -> {
                    showPhubberStatusSwitchDialog()
                }

                // Toggles from the bound device's isPause and updates the label right away. A
                // later heartbeat can change the label again. If no device is bound, nothing
                // happens.
                R.id.btnPause -> {
                    if (mViewModel.userDeviceBean != null) {
                        if (mViewModel.userDeviceBean!!.isPause) {
                            mViewModel.setPause(false)
                            findViewById<Button>(R.id.btnPause).text = "暂停"
                        } else {
                            mViewModel.setPause(true)
                            findViewById<Button>(R.id.btnPause).text = "启动"
                        }
                    }
                }
                R.id.btnShutDown -> {
                    mViewModel.shutdown()
                }

                R.id.btnQueryBowHeadRemindInfo ->{
                    mViewModel.queryBowHeadRemindInfo()
                }

                R.id.btnQueryActivityAmount ->{
                    mViewModel.queryActivityAmountInfo()
                }

                R.id.btnChangeActivityAmount ->{
                    showChangeActivityAmountSwitchDialog()
                }

                R.id.btnSmartMassageSwitch ->{
                    showSmartMassageSwitchDialog()
                }

                R.id.btnKeyLockSwitch->{
                    showKeyLockSwitchDialog()
                }

                R.id.btnChangeColdCompress ->{
                    if (findViewById<EditText>(R.id.edtData).text.toString().toIntOrNull() == null) {
                        showToast("请输入参数")
                        return@setOnclick
                    }
                    val value = findViewById<EditText>(R.id.edtData).text.toString().toInt()
                    mViewModel.changeColdCompress(value)
                }

            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_wear_debug_controller
    }

    override fun skipWearDebugActivity() {
    }

    /**
     * Titles the toolbar with the device name, sets the pause label, then shows or hides buttons
     * and groups: first by jumpPage, then by the device's capability flags. The flag checks run
     * after the jumpPage branch, so they override it for the buttons they touch.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewModel.userDeviceBean?.apply {
            customToolBarBean.titleResource = this.deviceName
            //暂停和开启
            if (this.isPause) {
                findViewById<Button>(R.id.btnPause).text = "启动"
            } else {
                findViewById<Button>(R.id.btnPause).text = "暂停"
            }
            // jumpPage selects the layout variant. When it matches none of the keys, the layout's
            // default visibility is kept.
            when (jumpPage) {
                DeviceJumpPageType.JUMP_PAGE_TYPE_6.key -> {
                    findViewById<Button>(R.id.btnChangeInfraredGears).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnResetParams).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangePulseMode).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeAuxiliaryHeating).visibility = View.GONE
                }
                DeviceJumpPageType.JUMP_PAGE_TYPE_5.key -> {
                    findViewById<Button>(R.id.btnChangeVoiceParams).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeVibrationGears).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeVibrationMode).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeAuxiliaryHeating).visibility = View.GONE
                }
                DeviceJumpPageType.JUMP_PAGE_TYPE_3.key -> {
                    findViewById<Button>(R.id.btnChangeVoiceParams).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeVibrationGears).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeVibrationMode).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeAuxiliaryHeating).visibility = View.GONE
                }
                DeviceJumpPageType.JUMP_PAGE_TYPE_2.key -> {
                    findViewById<Button>(R.id.btnChangeVoiceParams).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeVibrationGears).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeVibrationMode).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeAuxiliaryHeating).visibility = View.GONE
                }
                // The JUMP_PAGE_TYPE_4 and JUMP_PAGE_TYPE_7 pages keep auxiliary heating but hide
                // the voice and vibration controls.
                DeviceJumpPageType.JUMP_PAGE_TYPE_4.key, DeviceJumpPageType.JUMP_PAGE_TYPE_7.key -> {
                    findViewById<Button>(R.id.btnChangeVoiceParams).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeVibrationGears).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeVibrationMode).visibility = View.GONE
                }
                // The JUMP_PAGE_TYPE_8 and JUMP_PAGE_TYPE_13 pages show the four sensor-related
                // groups and hide the vibration and auxiliary-heating buttons. This is the first
                // branch in the when that matches these keys.
                DeviceJumpPageType.JUMP_PAGE_TYPE_8.key, DeviceJumpPageType.JUMP_PAGE_TYPE_13.key -> {
                    //动态处方
                    findViewById<LinearLayout>(R.id.ll_debug_12).visibility = View.VISIBLE
                    //活动量
                    findViewById<LinearLayout>(R.id.ll_debug_11).visibility = View.VISIBLE
                    //低头提醒
                    findViewById<LinearLayout>(R.id.ll_debug_10).visibility = View.VISIBLE
                    //数据采集控制
                    findViewById<LinearLayout>(R.id.ll_debug_09).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnChangeVibrationGears).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeVibrationMode).visibility = View.GONE
                    findViewById<Button>(R.id.btnChangeAuxiliaryHeating).visibility = View.GONE
                }

                // The key-lock button is made visible only for JUMP_PAGE_TYPE_9, and the
                // cold-compress button only for JUMP_PAGE_TYPE_10.
                DeviceJumpPageType.JUMP_PAGE_TYPE_9.key->{
                    findViewById<Button>(R.id.btnKeyLockSwitch).visibility = View.VISIBLE
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_10.key->{
                    findViewById<Button>(R.id.btnChangeColdCompress).visibility = View.VISIBLE
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_8.key, DeviceJumpPageType.JUMP_PAGE_TYPE_13.key -> {
                    //活动量
                    findViewById<LinearLayout>(R.id.ll_debug_11).visibility = View.VISIBLE
                    //低头提醒
                    findViewById<LinearLayout>(R.id.ll_debug_10).visibility = View.VISIBLE
                    //数据采集控制
                    findViewById<LinearLayout>(R.id.ll_debug_09).visibility = View.VISIBLE
                }
            }

            // Voice settings are also hidden when the bluetoothName is exactly this fixed string,
            // whatever the jumpPage is.
            if (bluetoothName == "SKG_K5") {
                findViewById<Button>(R.id.btnChangeVoiceParams).visibility = View.GONE
            }
            // Capability flags hide the recipe and OTA buttons when the device does not support
            // them, and show the version read and shutdown buttons when it does.
            if (!this.isSupportRecipeUpgrade) {
                findViewById<Button>(R.id.btnUpgradeRecipe).visibility = View.GONE
            }
            if (this.isSupportOTA) {
                findViewById<Button>(R.id.btnReadVersionInfo).visibility = View.VISIBLE
            }
            if (isSupportNewAgreement) {
                //新协议款,显示关机
                findViewById<Button>(R.id.btnShutDown).visibility = View.VISIBLE
            }
            if (!this.isSupportRecipeUpgrade) {
                findViewById<Button>(R.id.btnReadRecipeInfo).visibility = View.GONE
            }
            if (!this.isSupportOTA) {
                findViewById<Button>(R.id.btnUpgradeOTA).visibility = View.GONE
            }
            // This branch runs last, so its group visibility wins over the jumpPage branch for
            // every group it lists.
            if(isK5_2_SensorDemo){
                //温度组
                findViewById<LinearLayout>(R.id.ll_debug_01).visibility = View.GONE
                //脉冲组
                findViewById<LinearLayout>(R.id.ll_debug_02).visibility = View.GONE
                //通用参数
                findViewById<LinearLayout>(R.id.ll_debug_03).visibility = View.GONE
                //声音震动
                findViewById<LinearLayout>(R.id.ll_debug_04).visibility = View.GONE
                //震动组
                findViewById<LinearLayout>(R.id.ll_debug_05).visibility = View.GONE
                //设置组
                findViewById<LinearLayout>(R.id.ll_debug_06).visibility = View.GONE
                //离线数据组
                findViewById<LinearLayout>(R.id.ll_debug_07).visibility = View.GONE
                //数据上报组
                findViewById<LinearLayout>(R.id.ll_debug_08).visibility = View.GONE
                //数据采集控制
                findViewById<LinearLayout>(R.id.ll_debug_09).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_debug_10).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_debug_11).visibility = View.VISIBLE

            }
        }

        // The right-hand toolbar action posts true on the "ble_clean_communication" LiveEventBus
        // channel. These fields are filled in before setToolbar so the bean passed to it already
        // contains them.
        customToolBarBean.rightResource = "清除记录"
        customToolBarBean.rightClick = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                LiveEventBus.get<Boolean>("ble_clean_communication").post(true)
            }
        }
        setToolbar(customToolBarBean)
    }

    /**
     * A result is used only when it carries file_path_extra and RESULT_OK. The recipe path goes to
     * buildRecipeData and the firmware path to buildFirmwareData, matched by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val filePath = data?.getStringExtra("file_path_extra")
        if (null != filePath) {
            when (requestCode) {
                REQUEST_CODE_RECIPE -> {
                    if (Activity.RESULT_OK == resultCode) {
                        mViewModel.buildRecipeData(filePath)
                    }
                }

                REQUEST_CODE_FIRMWARE -> {
                    if (Activity.RESULT_OK == resultCode) {
                        mViewModel.buildFirmwareData(filePath)
                    }
                }

                else -> {}
            }
        }
    }


    /**
     * Pager pages created in onCreate, both built with the same bleMac.
     */
    var stateFragment: Fragment? = null
    var communicationFragment: Fragment? = null

    override fun showMsg(code: Int, isShow: Boolean) {

    }

    /**
     * Calls super first, then creates the two pages and attaches them to the ViewPager. It ends by
     * stopping the cyclic heartbeat and requesting one single heartbeat.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateFragment = StatusFragment(bleMac)
        communicationFragment = CommunicationFragment(bleMac)
        // The casts only restate the types just assigned, so the list holds the status page first
        // and the communication page second.
        val mList = mutableListOf(*arrayOf<Fragment>(stateFragment as StatusFragment, communicationFragment as CommunicationFragment))
        val viewPage: ViewPager = findViewById(R.id.viewpager)
        viewPage.adapter = DebugPagerAdapter(mList, supportFragmentManager)
        //停止心跳包
        mViewModel.heartBeatStop()
        //单次心跳
        mViewModel.startSingleHeartBeat()
    }
}
