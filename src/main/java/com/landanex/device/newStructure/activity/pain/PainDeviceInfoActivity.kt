/*
 * Shows the details screen for a pain-relief device: its name, an optional ambient-light toggle,
 * an optional shutdown-voice picker, the firmware version with an upgrade hint, and an unbind
 * action. initView and initListener build the static views and click handlers. Heartbeat data then
 * keeps the toggle and voice label in sync, and version data refreshes the firmware row. A
 * firmware upgrade runs in a fixed order: compare versions, confirm, check connection and battery,
 * download the file, stop the heartbeat loop, then call otaUpgrade. Progress and result events
 * return through handleOtaUpgradeInfoLiveData. Those events update the upgrade dialog through the
 * inherited upgradeDialog, upgradeContent, upgradeTips and upgradeProgressBar fields.
 */
package com.landanex.device.newStructure.activity.pain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.dialog.viewhoder.OptionWheelViewHolder
import com.landanex.device.databinding.ActivityPainDeviceInfoBinding
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.util.DownloadCallback
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceFirmwareVersion
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.UpgradeStateType
import java.io.File
import com.landanex.device.module.conversiondata.business.device.business.inter.connectionStatus

/**
 * Binds the generic base activity to the pain-device control interface and this screen's generated
 * view binding.
 */
class PainDeviceInfoActivity :
    BasePainDeviceControlActivity<IBasePainDeviceControl, ActivityPainDeviceInfoBinding>() {

    //是否显示升级配方提示弹框
    var isShowRecipeUpgradeDialogTip = false

    //是否显示升级成功提示弹框
    var isShowUpgradeSuccessDialogTip = false


    /**
     * Holds the selected shutdown-voice gear as an index into the function bean's gear list.
     * Heartbeats and the wheel picker both write it, and the picker reads it as its preselected
     * row.
     */
    private var shutDownVoiceIndex = 0

    override fun layoutId() = com.landanex.device.R.layout.activity_pain_device_info

    /**
     * The toolbar and device views are set up only when the view model already holds a device
     * bean; otherwise the screen keeps its layout defaults.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val deviceBean = mViewModel.userDeviceBean
        if (null != deviceBean) {
            customToolBarBean.titleResource = getString(com.landanex.device.R.string.d_details_1)
            customToolBarBean.isNeedBackImg = true
            // An empty right label and a null right click together leave the toolbar with no
            // right-side action.
            customToolBarBean.rightResource = ""
            customToolBarBean.rightClick = null
            customToolBarBean.titleBackgroundColor = com.landanex.device.R.color.transparent
            setToolbar(customToolBarBean)
            setDeviceView(deviceBean)
        }

    }

    /***
     * 设置设备数据view
     */
    private fun setDeviceView(deviceBean: UserPolymorphicDeviceBean) {
        // Prefers productGeneraVersionName and falls back to deviceName only when it is empty. For
        // example, an empty generation name with device name "Neck" shows "Neck".
        findViewById<TextView>(com.landanex.device.R.id.tvDeviceName).text = if (StringUtils.isEmpty(deviceBean.productGeneraVersionName)) {
            deviceBean.deviceName
        } else {
            deviceBean.productGeneraVersionName
        }
        //环境灯
        val ambientLightBean = mViewModel.mDeviceFunctionAmbientLightBean
        // The ambient-light row appears only when the view model has an ambient-light function
        // bean, and the bean's name becomes the row label.
        if (null != ambientLightBean) {
            val rlAmbientLight:RelativeLayout = findViewById(com.landanex.device.R.id.rlAmbientLight)
            rlAmbientLight.visibility = View.VISIBLE
            val tvAmbientLightTip:TextView = findViewById(com.landanex.device.R.id.tvAmbientLightTip)
            tvAmbientLightTip.text = ambientLightBean.name
        } else {
            val rlAmbientLight:RelativeLayout = findViewById(com.landanex.device.R.id.rlAmbientLight)
            rlAmbientLight.visibility = View.GONE
        }
        //关机语音
        val shutDownVoiceBean = mViewModel.mDeviceFunctionShutDownVoiceBean
        // The shutdown-voice row follows the same rule, so a device without this function never
        // reaches clickShutDownVoice from the UI.
        if (null != shutDownVoiceBean) {
            findViewById<RelativeLayout>(com.landanex.device.R.id.rlShutdownVoice).visibility = View.VISIBLE
            findViewById<TextView>(com.landanex.device.R.id.tvShutdownVoiceTip).text = shutDownVoiceBean.name
        } else {
            findViewById<RelativeLayout>(com.landanex.device.R.id.rlShutdownVoice).visibility = View.GONE
        }

    }

    override fun initListener() {
        super.initListener()
        // A single handler serves the three rows, and it dispatches on the clicked view's id.
        setOnclickNoRepeat(
            findViewById<RelativeLayout>(com.landanex.device.R.id.rlDeviceUpgrade),
            findViewById<ButtonView>(com.landanex.device.R.id.btnUnbind),
            findViewById<RelativeLayout>(com.landanex.device.R.id.rlShutdownVoice)
        ) {
            if (it.id == com.landanex.device.R.id.rlDeviceUpgrade) {//固件升级
                clickDeviceUpgrade()
            } else if (it.id == com.landanex.device.R.id.btnUnbind) {//解绑
                clickUnbind()
            } else if (it.id == com.landanex.device.R.id.rlShutdownVoice) {//关机语音
                clickShutDownVoice()
            }
        }
        //环境灯
        findViewById<ToggleButton>(com.landanex.device.R.id.tbAmbientLight).setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {//true表示正在被按下
                // Sends 1 for on and 0 for off, the same encoding the heartbeat reads back through
                // lampLevel == 1.
                changeAmbientLight(if (checked) 1 else 0)
            }
        }
    }

    /**
     * Each time version data arrives, the firmware row is redrawn from the device bean.
     */
    override fun handleVersionNetLiveData() {
        refreshVersionAreaView()
    }

    //版本相关视图
    private fun refreshVersionAreaView() {
        val deviceBean = mViewModel.userDeviceBean
        if (null != deviceBean) {
            // The firmware row stays hidden until the local version has been read from the device.
            if (deviceBean.isReadLocalVersionInfo) {
                findViewById<RelativeLayout>(com.landanex.device.R.id.rlDeviceUpgrade).visibility = View.VISIBLE
                val version = deviceBean.deviceRemoteVersionInfo
                if (null != version) {
                    findViewById<TextView>(com.landanex.device.R.id.tvVersion).text = deviceBean.deviceVersionInfo?.firmwareVersionInfo
                    // The hint needs a finished network check and a remote version string that
                    // differs from the local one. The strings are compared for plain inequality,
                    // not order, so "1.0.1" against "1.0.2" shows the hint and equal strings hide
                    // it. A null local version also counts as different.
                    if (deviceBean.isCheckNetVersionInfo
                        && version.firmwareVersion != deviceBean.deviceVersionInfo?.firmwareVersionInfo
                    ) {
                        findViewById<TextView>(com.landanex.device.R.id.tvUpgradeTip).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(com.landanex.device.R.id.tvUpgradeTip).visibility = View.GONE
                    }
                } else {
                    findViewById<TextView>(com.landanex.device.R.id.tvUpgradeTip).visibility = View.GONE
                    findViewById<TextView>(com.landanex.device.R.id.tvVersion).text =
                        deviceBean.deviceVersionInfo?.firmwareVersionInfo
                }
            } else {
                findViewById<RelativeLayout>(com.landanex.device.R.id.rlDeviceUpgrade).visibility = View.GONE
            }

        }
    }

    /**
     * Shows the version and change notes for confirmation. Confirming starts doUpgradeOTA only
     * when the remote version carries a rawFilePath; otherwise the confirm button does nothing.
     */
    private fun showFirmwareUpgradeDialog(version: DeviceFirmwareVersion) {
        DialogUtils.showDialogTip(
            this,
            getString(com.landanex.device.R.string.d_upgrade_10),
            getUpgradeContent(version.firmwareVersion, version.changeContent),
            leftBtnStr = getString(com.landanex.device.R.string.d_details_17),
            rightBtnStr = getString(com.landanex.device.R.string.d_upgrade_1),
            contentGravity = 3,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    version.rawFilePath?.let { doUpgradeOTA(it) }
                }
            })

    }

    /**
     * 显示升级成功弹框
     */
    private fun showFirmwareUpgradeSuccessDialog() {
        // This flag lets only one success dialog exist at a time, even if several success events
        // arrive. It is cleared only when the user confirms.
        if (!isShowUpgradeSuccessDialogTip) {
            isShowUpgradeSuccessDialogTip = true
            DialogUtils.showDialogTip(
                this,
                content = getString(com.landanex.device.R.string.d_details_10),
                isCancelable = false,
                leftBtnStr = "",
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        isShowUpgradeSuccessDialogTip = false
                        // Returns RESULT_OK with key_is_close_window set to true to the caller,
                        // then closes this screen.
                        setResult(Activity.RESULT_OK, Intent().apply { putExtra("key_is_close_window", true) })
                        finish()
                    }

                })
        }
    }


    /**
     * Does nothing for devices without OTA support. If the local read or the network check has not
     * finished, it fetches version info instead of deciding.
     */
    private fun clickDeviceUpgrade() {
        val deviceBean = mViewModel.userDeviceBean
        if (null != deviceBean && deviceBean.isSupportOTA()) {
            if (deviceBean.isReadLocalVersionInfo && deviceBean.isCheckNetVersionInfo) {
                val remoteVersion = deviceBean.deviceRemoteVersionInfo
                if (null != remoteVersion) {
                    // An equal remote version, or no remote version at all, gives the same "up to
                    // date" toast; any other string opens the upgrade dialog.
                    if (remoteVersion.firmwareVersion == deviceBean.deviceVersionInfo?.firmwareVersionInfo) {
                        showToast(com.landanex.device.R.string.d_details_8)
                    } else {
                        showFirmwareUpgradeDialog(remoteVersion)
                    }
                } else {
                    showToast(com.landanex.device.R.string.d_details_8)
                }
            } else {
                fetchVersionInfo()
            }
        }
    }

    /**
     * Opens a wheel picker preselected at shutDownVoiceIndex. On confirm it stores the chosen
     * index, shows its text and sends the matching gear index to the device.
     */
    private fun clickShutDownVoice() {
        val shutDownVoiceBean = mViewModel.mDeviceFunctionShutDownVoiceBean
        if (null != shutDownVoiceBean) {
            CustomDialogUtils.showOptionWheelDialogView(
                this,
                shutDownVoiceBean.name,
                selectedIndex = shutDownVoiceIndex,
                mList = shutDownVoiceBean.gear,
                rightListener = object : OptionWheelViewHolder.IDialogClickListener {
                    override fun onClick(index: Int, content: String, dialog: IDialog) {
                        shutDownVoiceIndex = index
                        findViewById<TextView>(com.landanex.device.R.id.tvShutdownVoiceName).text = content
                        changeShutDownVoice(index)
                    }
                })
        }
    }

    /**
     * Asks for confirmation before unbinding. The confirm handler expects DeviceHelper to know a
     * bound device for this MAC, because the non-null assertion throws when none is found.
     */
    private fun clickUnbind() {
        val deviceBean = mViewModel.userDeviceBean
        if (null != deviceBean) {
            DialogUtils.showDialogTip(
                this,
                getString(com.landanex.device.R.string.d_details_4),
                getString(com.landanex.device.R.string.d_bind_7),
                isCancelable = false,
                rightBtnStr = getString(com.landanex.device.R.string.d_upgrade_20),
                rightBtnColor = com.landanex.device.R.color.red_FF4D4D,
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        val device = DeviceHelper.getBoundDevice(deviceBean.deviceMac)
                        mViewModel.unBindDevice(
                            device!!
                        )
                    }
                })
        }

    }

    /**
     * Runs the base handling first. The payload is asserted non-null, and shutDownVoiceMode must
     * be a valid index into gear; for example, mode 2 shows gear[2].
     */
    override fun handleHeartBeatLiveData(deviceDataParse: CommBusinessDataParse<BaseBusinessHeartBeat>?) {
        super.handleHeartBeatLiveData(deviceDataParse)
        val deviceBean = mViewModel.userDeviceBean
        if (null != deviceBean) {
            val heartBeatData = deviceDataParse!!.data
            findViewById<ToggleButton>(com.landanex.device.R.id.tbAmbientLight).isChecked = heartBeatData.lampLevel == 1
            shutDownVoiceIndex = heartBeatData.shutDownVoiceMode
            val shutDownVoiceBean = mViewModel.mDeviceFunctionShutDownVoiceBean
            if (null != shutDownVoiceBean) {
                findViewById<TextView>(com.landanex.device.R.id.tvShutdownVoiceName).text = shutDownVoiceBean.gear[shutDownVoiceIndex]
            }
        }
    }

    /**
     * Reads the state code from the nested result. An upgrading state moves the bar and the
     * percent text, success closes the dialog and schedules the success prompt, and failure closes
     * the dialog and offers a retry.
     */
    override fun handleOtaUpgradeInfoLiveData(upgradeProgressData: CommonDataEvent<UpgradeProgressInfoBean>?) {
        upgradeProgressData?.let {
            val resultInfo = upgradeProgressData.data?.data?.result
            resultInfo?.let {
                val stateCode = it.stateCode
                if (stateCode == UpgradeStateType.STATE_TYPE_UPGRADING.code) { //设备升级中
                    updateUpgradeProgressBar(upgradeProgressData.data!!.data.progress.getProgressInt())
                    updateUpgradeTips("${upgradeProgressData.data!!.data.progress.getProgressInt()}%")
                } else if (stateCode == UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code) {//设备升级成功
                    dismissUpgradeDialog()
                    val deviceBean = mViewModel.userDeviceBean
                    if (null != deviceBean) {
                        val vUpgradeLine = findViewById<RelativeLayout>(com.landanex.device.R.id.rlDeviceUpgrade)
                        // postDelayed runs the success prompt on the UI thread 300 ms after the
                        // progress dialog has been dismissed.
                        vUpgradeLine.postDelayed({ showFirmwareUpgradeSuccessDialog() }, 300L)
                    }

                } else if (stateCode == UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code) {//设备升级失败
                    dismissUpgradeDialog()
                    //重新开启心跳轮询
                    mViewModel.mDeviceControl?.startLoopHeartBeat("")
                    val deviceBean = mViewModel.userDeviceBean
                    if (null != deviceBean) {
                        DialogUtils.showDialogTip(
                            this,
                            content = getString(com.landanex.device.R.string.d_upgrade_30),
                            isCancelable = false,
                            rightBtnStr = getString(com.landanex.device.R.string.d_search_1),
                            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                                override fun onClick(content: String, dialog: IDialog) {
                                    // The retry reuses the remote firmware path. A null path
                                    // reaches the non-null assertion on downloadUrl inside
                                    // doUpgradeOTA.
                                    doUpgradeOTA(deviceBean.deviceRemoteVersionInfo?.rawFilePath)
                                }
                            })
                    }
                }
            }
        }
    }


    /**
     * 升级固件
     */
    private fun doUpgradeOTA(downloadUrl: String?) {
        // The upgrade proceeds only when a control object exists and reports the connected state;
        // otherwise a toast is shown. When no heartbeat has been received yet, the method returns
        // without any message.
        val mDeviceControl = mViewModel.mDeviceControl
        //设备连接成功
        if (null != mDeviceControl && mDeviceControl.connectionStatus == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
            val value = mViewModel.heartBeatLiveData.value
            if (null != value) {
                if (null != value.data) {
                    //低电量操作
                    if (value.data!!.data.electricity <= 20) {
                        showToast(getString(com.landanex.device.R.string.d_upgrade_31))
                        return
                    }
                }
                // getExternalFilesDir may return null, and in that case a null directory path is
                // passed to the download.
                val cacheDir = getExternalFilesDir("SKG/")
                val cacheDirPath: String? = cacheDir?.absolutePath
                // The refreshProgress callback hands the dialog and its views to the inherited
                // fields. This is what lets the update methods and dismissUpgradeDialog reach them
                // later.
                CustomDialogUtils.showDeviceUpgradeDialogView(
                    this, title = ResourceUtils.getString(com.landanex.device.R.string.d_upgrade_10),
                    content = ResourceUtils.getString(com.landanex.device.R.string.d_upgrade_18)
                    , tips = ResourceUtils.getString(com.landanex.device.R.string.d_upgrade_13),
                    refreshProgress = { dialog, bodys, tips, progressBar ->
                        upgradeDialog = dialog
                        upgradeContent = bodys
                        upgradeTips = tips
                        upgradeProgressBar = progressBar
                    })
                //下载固件文件
                mViewModel.mDeviceControl?.downLoadFile(
                    downloadUrl!!,
                    cacheDirPath,
                    "firmware.upgrade",
                    object : DownloadCallback {
                        override fun onDownloadSuccess(filePath: File?) {
                            runOnUiThread {
                                // Once the file is on disk, the dialog text switches to the
                                // install phase and the bar resets to 0 for the device-side
                                // progress.
                                updateUpgradeContent(
                                    ResourceUtils.getString(com.landanex.device.R.string.d_upgrade_17)
                                )
                                updateUpgradeTips(ResourceUtils.getString(com.landanex.device.R.string.d_upgrade_13))
                                updateUpgradeProgressBar(0)
                                val mUpgradeFileBean = UpgradeProgressInfoBean()
                                // A null file yields the literal string "null" here, because
                                // toString is called on the nullable path.
                                mUpgradeFileBean.filePath = filePath?.path.toString()
                                mUpgradeFileBean.url = downloadUrl
                                // The heartbeat loop is stopped before the OTA command is sent.
                                // Only the failure branch in handleOtaUpgradeInfoLiveData restarts
                                // it.
                                mViewModel.mDeviceControl?.stopLoopHeartBeat()
                                mViewModel.mDeviceControl?.otaUpgrade(GsonUtils.toJson(mUpgradeFileBean))

                            }

                        }

                        override fun onDownloadError() {
                            runOnUiThread {
                                // On a download error, the progress dialog closes and a plain tip
                                // dialog takes its place.
                                dismissUpgradeDialog()
                                DialogUtils.showDialogTip(
                                    this@PainDeviceInfoActivity,
                                    getString(com.landanex.device.R.string.d_details_9)
                                )
                            }
                        }

                        override fun onProgress(progress: Int) {
                            runOnUiThread {
                                // Download progress reuses the same bar and percent text that
                                // device upgrade progress uses later.
                                updateUpgradeTips("$progress%")
                                updateUpgradeProgressBar(progress)

                            }
                        }
                    })
            }

        } else {
            showToast(com.landanex.device.R.string.d_upgrade_14)
        }
    }

    /**
     * Safe-call writes do nothing until doUpgradeOTA has stored the dialog views, so calling
     * before the dialog exists is harmless.
     */
    fun updateUpgradeProgressBar(progress: Int) {
        upgradeProgressBar?.progress = progress
    }

    fun updateUpgradeTips(data: String) {
        upgradeTips?.text = data
    }

    fun updateUpgradeContent(data: String) {
        upgradeContent?.text = data
    }

    /**
     * Joins the version label and version, a newline, then the change label and notes, with empty
     * text for null or empty values. For example, "2.1.0" and "fixes" give label37 + "2.1.0\n" +
     * label38 + "fixes".
     */
    fun getUpgradeContent(firmwareVersion: String?, changeContent: String?): String {
        return ResourceUtils.getString(com.landanex.device.R.string.d_upgrade_37) + (if (TextUtils.isEmpty(
                firmwareVersion
            )
        ) ""
        else firmwareVersion) + "\n" + ResourceUtils.getString(
            com.landanex.device.R.string.d_upgrade_38
        ) + if (TextUtils.isEmpty(changeContent)) "" else changeContent
    }

    /**
     * Closes the progress dialog if one was stored and clears the recipe-upgrade flag. The
     * success-dialog flag is left unchanged.
     */
    fun dismissUpgradeDialog() {
        upgradeDialog?.dismiss()
        isShowRecipeUpgradeDialogTip = false
    }


}
