/*
 * Lists the device's special-support massage modes, lets the user pick which to remove, and writes
 * the kept list to the device as a recipe upgrade. initView splits the device's control modes by
 * specialFlag: the grid shows the ordinary ones and the adapter lists the special ones. Confirming
 * sends the unselected modes through upgradeRecipeOnLine. The upgrade dialog, its progress
 * observers and the later local-recipe read all share state with the base class. A successful read
 * reports the kept pkIds to the server, and a successful report replaces the device's mode list
 * and closes the screen with RESULT_OK.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearDeviceMassageTechniqueBinding
import com.landanex.device.massager.adapter.SpecialSupplyAdapter
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.RemoteRecipeInfoResultBean
import com.landanex.device.massager.bean.ReportRecipeResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.viewmodel.MyMassageTechniqueViewModel
import com.landanex.device.massager.ext.dismissBleLoadingDialog
import com.landanex.device.massager.ext.showBleLoadingDialog
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.view.NeckModelGridView
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

//特殊支持技法库界面
class MyMassageTechniqueActivity :
    BaseControllerActivity<MyMassageTechniqueViewModel, ActivityWearDeviceMassageTechniqueBinding>() {
    /**
     * Read from the launching intent under "key_recipe_mode_type", falling back to the
     * RECIPE_MODE_TYPE_ALL ordinal. It is only passed on when the device supports recipe upgrade
     * and its version info has been read.
     */
    var mSpecialFlag by extraAct("key_recipe_mode_type", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_ALL.ordinal )

    override fun showMsg(msgType: Int, isShow: Boolean) {
        //do nothing
    }

    /**
     * Starts empty and is filled once in initView from the device's specialFlag == 1 modes.
     */
    private val mSpecialTechniqueListAdapter by lazy {
        SpecialSupplyAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.apply {
            isNeedBackImg = true
            titleBackgroundColor = R.color.transparent
            titleResource = ResourceUtils.getString(R.string.d_tm_2)
        }
        setToolbar(customToolBarBean)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = mSpecialTechniqueListAdapter
        // If the view model holds no device, the grid, the list and the remaining-count tip all
        // stay unfilled.
        mViewModel.userDeviceBean?.let { userDeviceBean ->
            findViewById<NeckModelGridView>(R.id.mGridView).setData(
                userDeviceBean.jumpPage,
                userDeviceBean.controlModeList.filter { it.specialFlag == 0 } as MutableList<DeviceControlMode>,
                false
            ) {
            }

            //取特殊模式数据
            var list = userDeviceBean.controlModeList.filter { it.specialFlag == 1 } as MutableList<DeviceControlMode>

            // Clearing leftover selections means the confirm button always starts disabled when
            // the screen opens.
            list.forEach {
                it.isSelected = false
            }
            mSpecialTechniqueListAdapter.setList(list)
            updateTechniqueBtnState(list)

            //模式库底部特殊支持模式剩余个数
            val size =
                userDeviceBean.controlModeList.count { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal }
            // Shows 8 minus the number of modes whose specialFlag equals the
            // RECIPE_MODE_TYPE_INTERNAL ordinal, so 3 such modes show 5. The result is not
            // clamped, so more than 8 gives a negative number.
            findViewById<TextView>(R.id.tvSpecialTip).text = ResourceUtils.getString(R.string.d_controller_151, (8 - size))
        }
    }

    /**
     * 更新自定义技法底部状态
     */
    private fun updateTechniqueBtnState(fileList: List<DeviceControlMode>) {
        // The button is enabled if at least one item is selected. An empty list or no selection
        // greys it out and disables it, so downloadToDevice cannot be triggered with nothing
        // chosen.
        var isSelected = false
        fileList.forEach {
            if (it.isSelected) {
                isSelected = true
            }
        }

        if (isSelected) {
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(
                ResourceUtils.getColor(R.color.color_42C8C8)
            )
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = true
        } else {
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(
                ResourceUtils.getColor(R.color.green_6642D7C8)
            )
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = false
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun layoutId(): Int {
        return R.layout.activity_wear_device_massage_technique
    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.bt_confirm)) {
            when (it.id) {
                R.id.bt_confirm -> {
                    downloadToDevice()
                }
            }
        }
        // A tap on the mode the device is currently playing is refused with a toast. A null
        // cmdIndex never counts as a match. Any other tap toggles the item, redraws the whole list
        // and re-evaluates the confirm button.
        mSpecialTechniqueListAdapter.setOnItemClickListener { _, _, position ->
            val userDeviceBean = mViewModel.userDeviceBean
            //判断所点模式是否为设备当前播放的模式
            if (userDeviceBean == null) return@setOnItemClickListener
            val cmdIndex1 = mSpecialTechniqueListAdapter.data[position].cmdIndex
            val cmdIndex2 = userDeviceBean.pulseMode
            if (cmdIndex1 != null && cmdIndex1 == cmdIndex2) {
                showToast(R.string.d_upgrade_44)
            } else {
                if (position >= 0) {
                    val data = mSpecialTechniqueListAdapter.data
                    data[position].toggleSelect()
                    mSpecialTechniqueListAdapter.notifyDataSetChanged()
                    updateTechniqueBtnState(data)
                }
            }
        }
    }

    /**
     * 下载到设备 写入蓝牙
     */
    private fun downloadToDevice() {
        // Returns silently if there is no device or the device lacks either mode-library or
        // recipe-upgrade support.
        val userDeviceBean = mViewModel.userDeviceBean
        userDeviceBean ?: return

        if (!userDeviceBean.isSupportModeLibrary) {
            return
        }

        if (!userDeviceBean.isSupportRecipeUpgrade) {
            return
        }

        // Observers are registered before upgradeRecipeOnLine is called, so the first upgrade
        // events are caught.
        registerRecipeUpgradeObserver()

        //下载到设备
        val tempModeList = mutableListOf<DeviceControlMode>()

        //只更新为选中模式
        val selectModeIds = mutableListOf<String>()
        // Unselected modes form the list written to the device, so selected modes are dropped.
        // With 4 modes and 2 selected, 2 are sent. The pkIds of the selected modes are also
        // gathered into selectModeIds.
        val data = mSpecialTechniqueListAdapter.data
        for ((index, time) in data.withIndex()) {
            if (!time.isSelected) {
                tempModeList.add(time)
            } else {
                selectModeIds.add(time.pkId.toString())
            }
        }

        upgradeRecipeOnLine(userDeviceBean, tempModeList)
    }

    override fun showRecipeUpgradeDialog() {
        // While this flag is set, onStart skips reloading the mode data.
        isShowRecipeUpgradeDialogTip = true
        var upgradeTitle = ResourceUtils.getString(R.string.d_upgrade_46)
        var upgradeContentBody = ResourceUtils.getString(R.string.d_upgrade_45)
        var upgradeContentTips = ResourceUtils.getString(R.string.d_upgrade_13)
        // The callback hands back the dialog, body text, tip text and progress bar. They are
        // stored so the start and progress observers can update them, and hideCancel keeps the
        // user from leaving mid-upgrade.
        CustomDialogUtils.showDeviceRecipeUpgradeDialogView(
            this,
            upgradeTitle,
            upgradeContentBody,
            upgradeContentTips,
            hideCancel = true,
            refreshProgress = { dialog, bodys, tips, progressBar ->
                upgradeDialog = dialog
                upgradeContent = bodys
                this.upgradeTips = tips
                this.upgradeProgressBar = progressBar
            })

    }

    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        // Weak-signal retry applies only when a device is present and its deviceType is in the
        // WearConstants list.
        return mViewModel.userDeviceBean != null && WearConstants.SKG_DEVICE_TYPE_NEED_SIGNAL_WEAK_RETRY_CONN_DEVICES.contains(
            mViewModel.userDeviceBean!!.deviceType
        )
    }

    override fun showBleDisconnectDialogTip() {
        if (isNeedSignalWeakRetryConnDevices()) {
            val userDeviceBean = mViewModel.userDeviceBean
            // No disconnect tip is shown while the shutdown tip or the upgrade-success tip is
            // already up.
            if (userDeviceBean != null && !isShowShutdownDialogTip && !isShowUpgradeSuccessDialogTip) {
                val deviceName = userDeviceBean.deviceName
                val tip =
                    (if (deviceName.isEmpty()) "" else deviceName) + getString(
                        R.string.d_controller_33
                    )
                val intent = Intent()
                // The caller gets key_is_close_window = true only when Bluetooth is off, and false
                // while it is still on.
                if (mViewModel.isBlueEnable()) {
                    intent.putExtra("key_is_close_window", false)
                } else {
                    intent.putExtra("key_is_close_window", true)
                }

                // The dialog cannot be cancelled. Its right button returns RESULT_OK with that
                // intent and finishes the screen.
                DialogUtils.showDialogTip(
                    this,
                    content = tip,
                    rightListener = object :
                        DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    },
                    isCancelable = false
                )

            }
        } else {
            // Devices outside the retry list use the base class's disconnect handling.
            super.showBleDisconnectDialogTip()
        }
    }

    override fun onStart() {
        super.onStart()
        // Mode data is re-requested each time the screen becomes visible, except while the upgrade
        // dialog is up. The loading dialog appears only while the local recipe has not yet been
        // read.
        if (!isShowRecipeUpgradeDialogTip) {
            val userDeviceBean = mViewModel.userDeviceBean
            userDeviceBean?.apply {
                if (!isReadLocalRecipe) {
                    this@MyMassageTechniqueActivity.showBleLoadingDialog()
                }
                requestDeviceModeLibraryData(this)
            }
        }
    }

    private fun remoteRecipeInfoObserver(data: MutableLiveData<RemoteRecipeInfoResultBean>) {
        // Every emitted value, whatever its content, dismisses the loading dialog.
        data.observe(this) {
            dismissBleLoadingDialog()
        }
    }

    /**
     * 请求云端数据
     */
    private fun requestDeviceModeLibraryData(userDeviceBean: UserDeviceBean?) {
        // For recipe-upgrade devices the steps run in order: device info first, then the recipe,
        // then the cloud query. Each onStart advances by whatever is still unread. The cloud query
        // runs only when softwareVersion is non-empty. Otherwise the loading dialog closes and a
        // read-failure toast is shown.
        userDeviceBean?.also {
            if (it.isSupportRecipeUpgrade) {
                //强一致云端
                if (!it.isReadLocalVersionInfo) {
                    mViewModel.readDeviceInfoToBt()
                } else if (!it.isReadLocalRecipe) {
                    mViewModel.readRecipeInfoToBt()
                } else {
                    it.deviceRecipeInfoList
                    it.deviceVersionInfo?.apply {
                        if (StringUtils.isNotEmpty(softwareVersion)) {
                            //本地数据可用，同步云端配方数据
                            mViewModel.requestDeviceModeLibraryV2(mSpecialFlag)
                        } else {
                            //无法获取设备版本信息，无法查询云端，提示用户读取设备信息失败
                            dismissBleLoadingDialog()
                            showToast(getString(R.string.d_bind_16))
                        }
                    } ?: kotlin.run {
                        //无法获取设备版本信息，无法查询云端，提示用户读取设备信息失败
                        dismissBleLoadingDialog()
                        showToast(getString(R.string.d_bind_16))
                    }
                }
            } else if (it.isSupportModeLibrary) {
                // Devices that support only the mode library query the cloud without passing
                // mSpecialFlag.
                mViewModel.requestDeviceModeLibraryV2()
            }
        }
    }

    override fun updateLocalRecipeInfoForData(isSuccess: Boolean) {
        super.updateLocalRecipeInfoForData(isSuccess)
        if (isSuccess) {
            // isOnlyReadRecipeSyncNet is cleared on both success and failure, so each local recipe
            // read triggers at most one server report or one failure toast.
            if (isOnlyReadRecipeSyncNet) {
                isOnlyReadRecipeSyncNet = false
                // The report carries the pkIds of unselected modes, the same set written to the
                // device in downloadToDevice.
                val list = mutableListOf<Int>()
                val data1 = mSpecialTechniqueListAdapter.data
                for ((index, time) in data1.withIndex()) {
                    if (!time.isSelected) {
                        list.add(time.pkId)
                    }
                }
                mViewModel.reportSpecialModeToNet(list)
            }
        } else {
            if (isOnlyReadRecipeSyncNet) {
                isOnlyReadRecipeSyncNet = false
                dismissUpgradeDialog()
                showToast(ResourceUtils.getString(R.string.d_controller_147))
            }
        }
    }

    /**
     * 配方上报服务端结果回调
     */
    override fun reportRecipeResultObserver(data: MutableLiveData<ReportRecipeResultBean>) {
        data.observe(this) {
            // The 2-second delay keeps the upgrade dialog visible before it is dismissed, whatever
            // the result.
            mViewModel.launch {
                delay(TimeUnit.SECONDS.toMillis(2))
                dismissUpgradeDialog()
                if (it.result) {
                    //这里应该是添加成功了
                    showToast(getString(R.string.d_tm_21))
                    //1-更新模式数据， 2-设置返回结果，直接关闭。
                    it.modelList?.let { modeList ->
                        mViewModel.userDeviceBean?.apply {
                            this.controlModeList = modeList.toMutableList()
                        }
                    }
                    setResult(RESULT_OK, Intent())
                    finish()
                } else {
                    //升级失败 -code，错误描述
                    showToast(it.msg.toString())
                }
            }
        }
    }

    override fun recipeUpgradeStartObserver(data: MutableLiveData<RecipeUpgradeStateBean>) {
        // Checking hasActiveObservers stops repeated downloads from stacking another observer on
        // the same LiveData while this activity is observing it.
        if (!data.hasActiveObservers()) {
            data.observe(this@MyMassageTechniqueActivity) {
                // Each start event resets the dialog to 0% before progress updates arrive.
                upgradeContent?.text = this@MyMassageTechniqueActivity.getText(R.string.d_upgrade_45)
                upgradeTips?.text = "0%"
                upgradeProgressBar?.progress = 0
            }
        }
    }

    override fun recipeUpgradeProgressObserver(data: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (!data.hasActiveObservers()) {
            data.observe(this@MyMassageTechniqueActivity) {
                upgradeContent?.text = this@MyMassageTechniqueActivity.getText(R.string.d_upgrade_45)
                //请求会写入设备，不需要太关注设备升级进度
                if (it.progress >= 90) {
                    upgradeTips?.text = "97%"
                    upgradeProgressBar?.progress = 97
                } else {
                    upgradeTips?.text = "${it.progress}%"
                    upgradeProgressBar?.progress = it.progress
                }
            }
        }
    }
}
