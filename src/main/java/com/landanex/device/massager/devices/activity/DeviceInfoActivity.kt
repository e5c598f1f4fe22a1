/*
 * Shows a paired device's details screen and drives its firmware upgrade. The view model's version
 * LiveData report when the local firmware version has been read over Bluetooth and when the remote
 * version has been fetched; once both flags on the user device bean are set, the current version
 * and an upgrade hint are shown. Tapping upgrade compares the two versions, offers a dialog,
 * downloads the firmware with OkDownload into the app's external files, then hands the file to the
 * view model. The view model's started, progress, failed and finished LiveData then update a
 * progress dialog whose views are captured in upgrade(); before that, the update helpers do
 * nothing.
 */
package com.landanex.device.massager.devices.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.liulishuo.okdownload.DownloadTask
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearDeviceInfoBinding
import com.landanex.device.massager.bean.DeviceFirmwareVersion
import com.landanex.device.massager.devices.viewmodel.DeviceInfoViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.util.DownloadManager
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

/**
 * Most device actions here read the view model's user device bean first and quietly do nothing
 * when it is null.
 */
class DeviceInfoActivity : BaseControllerActivity<DeviceInfoViewModel, ActivityWearDeviceInfoBinding>() {
    var deviceId : Long = 0
    lateinit var deviceName: String
    /**
     * Holds the running firmware download so onDestroy can cancel it; stays null when the external
     * files directory cannot be resolved.
     */
    var downloadTask: DownloadTask? = null
    var tvDialogContent : TextView?= null
    /**
     * The JvmName is needed because the properties ProgressBar and progressBar would otherwise
     * both get a JVM getter named getProgressBar, which is a platform declaration clash.
     */
    @get:JvmName("getProgressBarText")
    var ProgressBar : TextView? = null
    var progressBar : ProgressBar? = null


    /**
     * Read from the launching intent's key_device_info_theme extra as an enum ordinal; a missing
     * extra falls back to FOOT_RED, which shows the standalone delete button in initView.
     * Reordering the enum changes which theme a stored number means.
     */
    var deviceInfoThemeType: Int by extraAct(
        "key_device_info_theme",
        WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_FOOT_RED.ordinal
    )

    override fun layoutId(): Int = R.layout.activity_wear_device_info

    /**
     * Pads the toolbar below the status bar, uses white bars with dark status icons, and resizes
     * the window for the soft keyboard.
     */
    override fun initImmersionBar() {
         ImmersionBar.with(this).titleBar(R.id.toolbar)
            .navigationBarColor(R.color.white)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true,0.2f).init()
    }



    override fun createObserver() {
        super.createObserver()

        // Fires after the local version is read from the device. If the remote check has already
        // finished, the label and hint are painted here; otherwise the remote lookup starts and
        // the net observer finishes the job.
        mViewModel.liveDataLocalFirmwareVersion.observe(this){
            if (it) {
                val userDeviceBean = mViewModel.getUserDeviceBean()
                userDeviceBean?.apply {
                    if (isCheckNetVersionInfo){
                        findViewById<TextView>(R.id.tvDeviceUpgrade).text = deviceVersionInfo?.softwareVersion
                        // The hint shows whenever the versions differ. The nullable equals treats
                        // two nulls as equal, so a missing local version still shows the hint when
                        // a remote version is known.
                        findViewById<TextView>(R.id.tvUpgradeText).visibility = if (deviceVersionInfo?.softwareVersion.equals(deviceRemoteVersionInfo?.firmwareVersion)) View.GONE else View.VISIBLE
                    }else{
                        //获取网络版本信息
                        mViewModel.getRemoteVersionInfo(deviceVersionInfo)
                    }
                }

            }
        }
        // Needs both flags because the remote result can arrive before the local read; in that
        // case the local observer paints the views later.
        mViewModel.liveDataNetFirmwareVersion.observe(this){
            if (it) {
                val userDeviceBean = mViewModel.getUserDeviceBean()
                userDeviceBean?.apply {
                    if (isReadLocalVersionInfo && isCheckNetVersionInfo){
                        findViewById<TextView>(R.id.tvDeviceUpgrade).text = deviceVersionInfo?.softwareVersion
                        findViewById<TextView>(R.id.tvUpgradeText).visibility = if (deviceVersionInfo?.softwareVersion.equals(deviceRemoteVersionInfo?.firmwareVersion)) View.GONE else View.VISIBLE
                    }
                }
            }
        }

        // Resets the progress dialog to 0% when the device starts taking the firmware.
        mViewModel.liveDataFirmwareUpgradeStarted.observe(this) {
            updateUpgradeContent(ResourceUtils.getString(R.string.d_upgrade_17))
            updateUpgradeTips("0%")
            updateUpgradeProgressBar(0)
        }
        // Closes the progress dialog and shows a non-cancelable tip whose right button retries the
        // whole download-and-flash path through upgrade() with the remote file path.
        mViewModel.liveDataFirmwareUpgradeFailed.observe(this) {
            dismissUpgradeDialog()
            mViewModel.getUserDeviceBean()?.also { userDeviceBean ->
                val tips: String = getString(R.string.d_upgrade_30)
                val confirm: String = getString(R.string.d_search_1)
                DialogUtils.showDialogTip(
                    context = this,
                    content = tips,
                    isCancelable = false,
                    leftBtnStr = confirm,
                    rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            upgrade(userDeviceBean.deviceRemoteVersionInfo?.upgradeFilePath)
                        }
                    }
                )
            }
        }
        mViewModel.liveDataFirmwareUpgradeFinished.observe(this) {
            dismissUpgradeDialog()
            // Without a device bean the success dialog is skipped, but the progress dialog has
            // still been dismissed above.
            mViewModel.getUserDeviceBean() ?: return@observe
            showFirmwareUpgradeSuccessDialog()
        }
        // The value is used directly as a percentage: 42 shows "42%" and sets the bar's progress
        // to 42.
        mViewModel.liveDataFirmwareUpgradeProgress.observe(this) { progress ->
            updateUpgradeTips("${progress}%")
            updateUpgradeProgressBar(progress)
        }
    }
    override fun initListener() {
        super.initListener()

        // One handler serves all five views; btnDelete and tvDelete share the delete flow, and
        // initView shows only one of them per theme.
        setOnclickNoRepeat(findViewById(R.id.llDeviceUpgrade),findViewById(R.id.tvFAQ),findViewById(R.id.btnDelete),findViewById(R.id.tvDelete),findViewById<LinearLayout>(R.id.ll_smartMassage)){
            when(it.id){
                R.id.llDeviceUpgrade->clickDeviceUpgrade()
                R.id.tvFAQ->clickQuestion()
                R.id.btnDelete,R.id.tvDelete->clickDeviceDelete()
                R.id.ll_smartMassage->{ clickSmartMassage() }
            }
        }
    }

    /**
     * 点击智能推荐按
     */
    private fun clickSmartMassage() {
        // Passes the Bluetooth MAC and waits for a result; onActivityResult closes this screen too
        // if the settings screen asks to close.
        val intent = Intent(this, BowHeadRemindSettingActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(intent, ActivityRequestCode.OPEN_BOW_HEAD_REMIND_SETTING_REQUEST_CODE.getCode())
    }

    /**
     * 设备删除
     */
    private fun clickDeviceDelete() {
        mViewModel.getUserDeviceBean()?.also {
            val tips: String = getString(R.string.d_details_4)
            val deleteText: String = getString(R.string.d_bind_7)
            // Unbinding happens only from the confirm button of a dialog requested as
            // non-cancelable.
            DialogUtils.showDialogTip(this,tips,deleteText,isCancelable = false,rightListener = object: DefaultDialogTipViewHoder.IDialogClickListener{
                override fun onClick(content: String, dialog: IDialog) {
                    mViewModel.unBindDevice(it)
                }
            })
        }
    }

    private fun clickQuestion(){
        // The help page URL is the configured question URL with ?type=1 appended, so a base ending
        // in /faq becomes /faq?type=1.
        startActivity(
            Intent(this, DeviceWebActivity::class.java).putExtras(
                "h5Url" to ParamsUtils.get().paramsQuestionUrl +"?type=1",
                "title" to getString(R.string.d_details_7)
            )
        )
    }

    /**
     * 处理设备的升级
     */
    private fun clickDeviceUpgrade(){
        // Does nothing for devices without OTA support.
        mViewModel.getUserDeviceBean()?.also {
            if (it.isSupportOTA){//设备是否支持OTA升级
                // With both versions known, it shows the up-to-date toast on a match, and also
                // when no remote version exists; otherwise it offers the upgrade dialog.
                if (it.isReadLocalVersionInfo && it.isCheckNetVersionInfo){
                    // also returns the version itself, so the elvis branch runs only when no
                    // remote version exists, not after the dialog is shown.
                    it.deviceRemoteVersionInfo?.also {version->
                        if (version.firmwareVersion.equals(it.deviceVersionInfo?.softwareVersion)){
                            showToast(R.string.d_details_8)
                        }else{
                            showFirmwareUpgradeDialog(version)
                        }
                    }?:showToast(R.string.d_details_8)
                    return@also
                }

                // The local read comes first because the remote lookup takes the local version as
                // input; the observers refresh the labels once results arrive.
                if (!it.isReadLocalVersionInfo){
                    mViewModel.readDeviceInfoToBt()
                    return@also
                }
                // Reached when the local version is known but the remote check has not completed.
                mViewModel.getRemoteVersionInfo(it.deviceVersionInfo)
            }
        }
    }

    /**
     * Writes to the dialog body captured in upgrade(); before that dialog exists the safe call
     * makes this a no-op.
     */
    fun updateUpgradeContent(content: String) {
        upgradeContent?.text = content
    }

    private fun showFirmwareUpgradeDialog(version: DeviceFirmwareVersion) {
        DialogUtils.showDialogTip(
            context = this,
            title = getString(R.string.d_upgrade_10),
            content = version.upgradeContent,
            rightBtnStr = getString(R.string.d_upgrade_1),
            leftBtnStr = getString(R.string.d_details_17),
            contentGravity = 3,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // A version without a file path makes the confirm button start nothing.
                    version.upgradeFilePath?.also {
                        upgrade(it)
                    }
                }
            }
        )
    }

    /**
     * Downloads the firmware to firmware.upgrade under the SKG/ directory of the app's external
     * files, and flashes it only if the device is still connected when the download ends. Each
     * failure branch dismisses the progress dialog before reporting, so the dialog is not left
     * open.
     */
    private fun downloadFile(upgradePath: String) {
        Util.enableConsoleLog()
        // getExternalFilesDir returns null when shared storage is unavailable; the else branch
        // below handles that.
        val filePath = getExternalFilesDir("SKG/")?.absolutePath
        downloadTask = if (null != filePath) {
            DownloadManager.download(upgradePath,
                "firmware.upgrade",
                filePath,object : DownloadListener1(){
                    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
                    }

                    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                    }

                    override fun connected(
                        task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long
                    ) {
                        runOnUiThread (Runnable {  })
                    }

                    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                        runOnUiThread (Runnable { })
                    }

                    override fun taskEnd(
                        task: DownloadTask, cause: EndCause, e: Exception?, model: Listener1Assist.Listener1Model
                    ) {
                        // Switches to the UI thread before touching views or the view model.
                        runOnUiThread(Runnable {
                            // A task that ends after the screen is destroyed is ignored, so no
                            // dialog opens on a dead activity.
                            if (isDestroyed) return@Runnable
                            if (cause == EndCause.COMPLETED) {
                                task.file?.also { file ->
                                    mViewModel.getUserDeviceBean()?.also {
                                        // The connection is checked again because the download can
                                        // outlast the connection check made in upgrade().
                                        if (it.connectState == WearConstants.ConnectState.CONNECTED) {//需要增加已连接的限制
                                            updateUpgradeContent(ResourceUtils.getString(R.string.d_upgrade_17))
                                            updateUpgradeTips(ResourceUtils.getString(R.string.d_upgrade_13))
                                            updateUpgradeProgressBar(0)
                                            mViewModel.upgradeFirmware(file)
                                        } else {
                                            dismissUpgradeDialog()
                                            showToast(R.string.d_upgrade_14)
                                        }
                                    } ?: run {
                                        dismissUpgradeDialog()
                                        showToast(R.string.d_upgrade_11)
                                    }
                                } ?: run {
                                    dismissUpgradeDialog()
                                    showToast(R.string.d_upgrade_11)
                                }
                            } else {
                                // Any end cause other than COMPLETED, such as an error or a
                                // cancellation, ends with a titled tip.
                                dismissUpgradeDialog()
                                val tips: String = getString(R.string.d_details_9)
                                DialogUtils.showDialogTip(
                                    context = this@DeviceInfoActivity,
                                    title = tips
                                )
                            }
                        })
                    }

                })
        } else {
            dismissUpgradeDialog()
            showToast(R.string.d_upgrade_11)
            // null keeps downloadTask empty, so onDestroy has nothing to cancel.
            null
        }
    }

    /**
     * The entry point for both the upgrade dialog and the retry tip. It checks for a connected
     * device, a non-empty path and enough battery, then opens the progress dialog and starts the
     * download. The !! below depends on the emptiness check returning false for a null path.
     */
    fun upgrade(upgradePath: String?) {
        mViewModel.getUserDeviceBean()?.also {
            if (it.connectState != WearConstants.ConnectState.CONNECTED || !StringUtils.isNotEmpty(upgradePath)) {
                showToast(R.string.d_upgrade_14)
                return
            }
            if (it.isBatteryLow) {//电量不足
                showToast(getString(R.string.d_upgrade_31))
                return
            }
            isShowUpgradeDialogTip = true
            // The callback hands over the dialog and its body, tip and progress views; the three
            // update helpers write through these stored references.
            CustomDialogUtils.showDeviceUpgradeDialogView(this, ResourceUtils.getString(R.string.d_upgrade_10), ResourceUtils.getString(R.string.d_upgrade_18), ResourceUtils.getString(R.string.d_upgrade_13)) { dialog, bodys, tips, progressBar ->
                upgradeDialog = dialog
                upgradeContent = bodys
                upgradeTips = tips
                upgradeProgressBar = progressBar
            }
            downloadFile(upgradePath!!)
        }
    }

    fun updateUpgradeTips(tips: String) {
        upgradeTips?.text = tips
    }

    fun updateUpgradeProgressBar(progress: Int) {
        upgradeProgressBar?.progress = progress
    }

    /**
     * The flag stops success dialogs from stacking if the finished event arrives more than once.
     * It resets on confirm, which also returns RESULT_OK with key_is_close_window set to true, the
     * same signal this screen honours in onActivityResult.
     */
    private fun showFirmwareUpgradeSuccessDialog() {
        if (isShowUpgradeSuccessDialogTip) return
        isShowUpgradeSuccessDialogTip = true
        val tips: String = getString(R.string.d_details_10)
        DialogUtils.showDialogTip(
            context = this,
            content = tips,
            isCancelable = false,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    isShowUpgradeSuccessDialogTip = false
                    setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                    finish()
                }
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.titleResource =  getString(R.string.d_details_1)
        customToolBarBean.isNeedBackImg = true
        // The GENERAL theme shows the delete row and FOOT_RED the standalone button; any other
        // ordinal leaves the layout's defaults.
        if (deviceInfoThemeType==WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal){
            findViewById<LinearLayout>(R.id.llDelete).visibility =View.VISIBLE
            findViewById<Button>(R.id.btnDelete).visibility =View.GONE
        }else if (deviceInfoThemeType==WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_FOOT_RED.ordinal){
            findViewById<LinearLayout>(R.id.llDelete).visibility =View.GONE
            findViewById<Button>(R.id.btnDelete).visibility =View.VISIBLE
        }
        mViewModel.getUserDeviceBean()?.also {
            findViewById<TextView>(R.id.tvDeviceName).text = it.deviceName
            // The divider and the upgrade row follow OTA support together, so devices without OTA
            // have no upgrade entry to tap.
            findViewById<View>(R.id.lineDeviceUpgrade).visibility = if (it.isSupportOTA) View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.llDeviceUpgrade).visibility = if (it.isSupportOTA) View.VISIBLE else View.GONE
            // The smart massage entry appears only for jump page types 8 and 13.
            findViewById<LinearLayout>(R.id.ll_smartMassage).visibility = if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_8.key || it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_13.key) View.VISIBLE else View.GONE
        }

        // Applied last so the title and back icon set above take effect.
        setToolbar(customToolBarBean)
    }

    /**
     * Runs on every return to the screen. It repaints the version row from cached state, then
     * fetches whichever version is still missing, with the local version first.
     */
    override fun onStart() {
        super.onStart()
        mViewModel.getUserDeviceBean()?.also {
            if (it.isCheckNetVersionInfo && it.isReadLocalVersionInfo){
                it.deviceRemoteVersionInfo?.also {version->
                    findViewById<TextView>(R.id.tvDeviceUpgrade).text = it.deviceVersionInfo?.softwareVersion
                    findViewById<TextView>(R.id.tvUpgradeText).visibility = if (it.deviceVersionInfo?.softwareVersion.equals(version.firmwareVersion)) View.GONE else View.VISIBLE
                } ?: run {
                    findViewById<TextView>(R.id.tvUpgradeText).visibility = View.GONE
                    findViewById<TextView>(R.id.tvDeviceUpgrade).text = it.deviceVersionInfo?.softwareVersion
                }
            }
            //设备读取信息
            if (!it.isReadLocalVersionInfo){
                mViewModel.readDeviceInfoToBt()
            }else if (!it.isCheckNetVersionInfo){
                //获取网络是否需要进行升级
                mViewModel.getRemoteVersionInfo(it.deviceVersionInfo)
            }
        }
    }


    override fun onDestroy() {
        // Cancels any download still in flight before the activity goes away.
        downloadTask?.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only the smart massage settings result, and only when it carries
        // key_is_close_window set to true. This screen then finishes with the same flag, passing
        // the close request one level further up.
        if (requestCode== ActivityRequestCode.OPEN_BOW_HEAD_REMIND_SETTING_REQUEST_CODE.getCode() && data !=null){
            val isCloseWindow = data.getBooleanExtra("key_is_close_window",false)
            if (isCloseWindow){
                setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                finish()
            }
        }
    }


}
