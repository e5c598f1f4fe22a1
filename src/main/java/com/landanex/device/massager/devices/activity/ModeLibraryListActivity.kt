/*
 * Shows the device's mode library as a list, lets the user pick which modes to keep on the device,
 * and then either upgrades recipes on the device or reports the picked special modes to the
 * network. Intent extras set the theme and the mode type, and these choose item layouts, colors
 * and which save control is shown. Each start reloads the list through
 * requestDeviceModeLibraryData. For recipe-upgrade devices it first reads version and recipe info
 * over Bluetooth, and the observer callbacks call it again until the list request can go out.
 * remoteRecipeInfoObserver fills the adapter and sets the selection baseline and count. clickItem
 * toggles entries, and downloadToDevice sends the result, which reportRecipeResultObserver returns
 * to the caller.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearModeLibraryBinding
import com.landanex.device.massager.adapter.ModeLibrarListAdapter
import com.landanex.device.massager.bean.RemoteRecipeInfoResultBean
import com.landanex.device.massager.bean.ReportRecipeResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.viewmodel.ModeLibraryListViewModel
import com.landanex.device.massager.ext.dismissBleLoadingDialog
import com.landanex.device.massager.ext.showBleLoadingDialog
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants.ModeLibraryThemeType
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants.RecipeModeType
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

/**
 * 模式库列表页面
 */
class ModeLibraryListActivity : BaseControllerActivity<ModeLibraryListViewModel, ActivityWearModeLibraryBinding>() {
    /**
     * Read from the "key_recipe_mode_type" extra, defaulting to the ALL ordinal, and compared with
     * RecipeModeType ordinals. ALL and INTERNAL use a toolbar save text, while SPECIAL shows the
     * bottom button and tip. The value is also passed to requestDeviceModeLibraryV2 for
     * recipe-upgrade devices.
     */
    var mSpecialFlag by extraAct("key_recipe_mode_type", RecipeModeType.RECIPE_MODE_TYPE_ALL.ordinal)

    /**
     * Read from the "key_mode_library_theme_type" extra, defaulting to CUSTOM. LIGHT and DARK pick
     * their own item layouts. CUSTOM and DARK also recolor the bars, toolbar and content
     * background.
     */
    var mThemeType by extraAct("key_mode_library_theme_type", ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_CUSTOM.ordinal)

    /**
     * Set by the first toggle in clickItem and never cleared here, so after any change the back
     * button asks before leaving.
     */
    private var isChangeItemStatus: Boolean = false

    //记录当前选中数量
    private var mSelectModeCount = 0

    /**
     * Lazy, so the theme extra and userDeviceBean are read on first use from initRecyclerView or
     * initListener. The Bluetooth name passed in is fixed from that point on.
     */
    private val mRecipeListAdapter by lazy {
        if (mThemeType == ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_LIGHT.ordinal) {
            ModeLibrarListAdapter(mViewModel.userDeviceBean?.bluetoothName, arrayListOf(), R.layout.rv_controller_mode_library_item_light)
        } else if (mThemeType == ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_DARK.ordinal) {
            ModeLibrarListAdapter(mViewModel.userDeviceBean?.bluetoothName, arrayListOf(), R.layout.rv_controller_mode_library_item_dark)
        } else {
            ModeLibrarListAdapter(mViewModel.userDeviceBean?.bluetoothName, arrayListOf(), R.layout.rv_controller_mode_library_item)
        }
    }

    /**
     * CUSTOM gets light bars with dark status icons and DARK gets dark bars. LIGHT and any other
     * value fall back to the base class bars.
     */
    override fun initImmersionBar() {
        if (mThemeType == ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_CUSTOM.ordinal) {
            ImmersionBar.with(this).titleBar(R.id.toolbar)
                .statusBarColor(R.color.controller_bg)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.controller_bg)
                .init()
        } else if (mThemeType == ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_DARK.ordinal) {
            ImmersionBar.with(this).titleBar(R.id.toolbar)
                .statusBarColor(R.color.dark_normal_bg)
                .navigationBarColor(R.color.dark_normal_bg)
                .init()
        } else {
            super.initImmersionBar()
        }
    }

    /**
     * With unsaved toggles, a tip dialog is shown and the return skips the normal back handling.
     * One listener leaves without saving, and the other runs downloadToDevice.
     */
    override fun onBackClick() {
        if (isChangeItemStatus) {
            val content = getString(R.string.d_controller_52)
            DialogUtils.showDialogTip(this@ModeLibraryListActivity, null, content, null, 0, false, false, 0, null,
                object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        finish()
                    }
                }, null, 0, 0, 0,
                object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        downloadToDevice()
                    }
                }, null, null, null, false)
            return
        }
        super.onBackClick()
    }

    /**
     * Runs on every start, including the return from another screen, but not while the recipe
     * upgrade dialog flag is set, so a running upgrade is not interrupted by a reload. Clearing
     * isReadLocalRecipe makes requestDeviceModeLibraryData read the device's recipe info again
     * before it asks for the list, once version info is already read.
     */
    override fun onStart() {
        super.onStart()
        if (!isShowRecipeUpgradeDialogTip) {
            showBleLoadingDialog()
            mViewModel.userDeviceBean?.let {
                it.isReadLocalRecipe = false
                requestDeviceModeLibraryData(it)
            }
        }
    }

    /**
     * The title comes from the "key_title" extra, with a default string. Mode types other than
     * ALL, INTERNAL and SPECIAL leave the button and tip visibility as the layout sets them.
     */
    override fun initView(bundle: Bundle?) {
        customToolBarBean.isNeedBackImg = true
        val title = intent.getStringExtra("key_title")
        customToolBarBean.titleResource = title ?: getString(R.string.d_controller_1)
        if (mThemeType == ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_CUSTOM.ordinal) {
            customToolBarBean.titleBackgroundColor = R.color.controller_bg
            findViewById<LinearLayout>(R.id.llContent).setBackgroundColor(ResourceUtils.getColor(R.color.controller_bg))
            findViewById<TextView>(R.id.tvTips).setTextColor(ResourceUtils.getColor(R.color.black))
        } else if (mThemeType == ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_DARK.ordinal) {
            customToolBarBean.titleBackgroundColor = R.color.dark_normal_bg
            customToolBarBean.textColor = R.color.white
            customToolBarBean.leftResource = R.drawable.back_arrow_white
            findViewById<LinearLayout>(R.id.llContent).setBackgroundColor(ResourceUtils.getColor(R.color.dark_normal_bg))
            findViewById<TextView>(R.id.tvTips).setTextColor(ResourceUtils.getColor(R.color.white))
        }
        if (mSpecialFlag == RecipeModeType.RECIPE_MODE_TYPE_ALL.ordinal || mSpecialFlag == RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal) {
            findViewById<ButtonView>(R.id.tvDownloadToDevice).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llTip).visibility = View.GONE
            customToolBarBean.rightResource = getString(R.string.c_dialog_2)
            customToolBarBean.rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    downloadToDevice()
                }
            }
        } else if (mSpecialFlag == RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
            findViewById<ButtonView>(R.id.tvDownloadToDevice).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llTip).visibility = View.VISIBLE
        }
        setToolbar(customToolBarBean)
        initRecyclerView()

        //刷新列表
        initSmartRefreshLayout()
    }

    override fun initListener() {
        super.initListener()
        // The id check keeps only taps on the download button, through the no-repeat click helper.
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.tvDownloadToDevice)) {
            if (it.id == R.id.tvDownloadToDevice) {
                downloadToDevice()
            }
        }
        mRecipeListAdapter.setOnItemClickListener { _, _, position ->
            clickItem(position)
        }
    }

    /**
     * 点击模式
     */
    private fun clickItem(position: Int) {
        // Internal entries can't be toggled. Neither can the mode now running, which for jump page
        // type 6 is the vibration mode name rather than modeName. Example: with mSelectModeCount
        // at 4, tapping an unselected entry shows the limit dialog and changes nothing, while
        // tapping a selected one lowers the count to 3.
        val data = mRecipeListAdapter.getItem(position)
        if (data.specialFlag != null && data.specialFlag == RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal) {
            //内置不能被覆盖
            return
        }
        mViewModel.userDeviceBean?.let {
            val modeName = it.modeName
            val currentModeName = if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key) {
                it.vibrationModeName
            } else {
                modeName
            }
            if (data.name == currentModeName) {
                //当前下载模式和正在运行模式不允许覆盖下载——跳出
                showToast(getString(R.string.d_upgrade_36))
                return
            }
            if (!data.isSelected) {
                // At most 4 modes may be selected. The counter goes up or down through taps here
                // and is reset to the number of already selected modes whenever the list reloads.
                if (mSelectModeCount >= 4) {
                    val msg = getString(R.string.d_upgrade_5, "4")
                    DialogUtils.showDialogTip(this@ModeLibraryListActivity, null, msg, null, 0, 0, 0, false, 0, null, null, null, false)
                    return
                }
                mSelectModeCount++
            } else {
                mSelectModeCount--
            }
            // Only the tapped row is redrawn. isChangeItemStatus records the unsaved change for
            // onBackClick.
            mRecipeListAdapter.getItem(position).toggleSelect()
            isChangeItemStatus = true
            mRecipeListAdapter.notifyItemChanged(position)
        }
    }

    /**
     * 下载到设备
     */
    private fun downloadToDevice() {
        // Does nothing unless the device supports the mode library. The upgrade observer is
        // registered before either path starts. Recipe-upgrade devices go through
        // upgradeRecipeOnLine with the whole adapter list. Other devices report the pkIds of the
        // selected SPECIAL entries.
        mViewModel.userDeviceBean?.let {
            if (!it.isSupportModeLibrary) {
                return
            }
            registerRecipeUpgradeObserver()
            if (it.isSupportRecipeUpgrade) {
                upgradeRecipeOnLine(it, mRecipeListAdapter.data)
            } else {
                val modelList = arrayListOf<Int>()
                mRecipeListAdapter.data.forEach { item ->
                    if (item.specialFlag != null && item.specialFlag == RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                        if (item.isSelected) {
                            modelList.add(item.pkId)
                        }
                    }
                }
                mViewModel.reportSpecialModeToNet(modelList)
            }
            //处理埋点
            handleDeviceBuriedPoint()
        }
    }

    /**
     * 处理设备埋点
     */
    private fun handleDeviceBuriedPoint() {
        // Compares the special modes stored on the device with the SPECIAL entries in the adapter,
        // matching ids as strings. Example: device ids 1 and 2, with 2 and 3 selected and 1
        // unselected in the list, gives modelRemoveList [3], the newly added id, and tempList [1],
        // the existing mode that was deselected.
        mViewModel.userDeviceBean?.let {
            val modelList = it.controlModeList.filter { item -> item.specialFlag == RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal }.toMutableList()
            val tempList = arrayListOf<String>() //被取消选中的已有模式ID
            val modelRemoveList = arrayListOf<String>() //新增的模式ID
            val modelAddList = arrayListOf<String>() //选中的集合
            val modelAddRemoveList = arrayListOf<String>() //未选中的集合
            //根据当前的数据重新做一份重新选择的
            val tempModeList = mRecipeListAdapter.data.filter { item -> item.specialFlag == RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal }
            tempModeList.forEach { model ->
                if (model.isSelected) {
                    modelAddList.add(model.pkId.toString())
                } else {
                    modelAddRemoveList.add(model.pkId.toString())
                }
            }
            //获取新增添加的数据ID
            modelAddList.forEach { modelId ->
                if (CollectionUtils.isNotEmpty(modelList)) {
                    val isExistsModel = modelList.filter { item -> item.pkId.toString() == modelId }
                    if (CollectionUtils.isEmpty(isExistsModel)) {
                        modelRemoveList.add(modelId)
                    }
                } else {
                    modelRemoveList.add(modelId)
                }
            }
            //获取被删除的数据ID
            modelAddRemoveList.forEach { modelId ->
                modelList.forEach { model ->
                    if (model.pkId.toString() == modelId) {
                        tempList.add(modelId)
                    }
                }
            }
        }
    }

    /**
     * 配方数据监听
     */
    private fun remoteRecipeInfoObserver(liveData: MutableLiveData<RemoteRecipeInfoResultBean>) {
        // Each response resets the count, ends the pull-to-refresh and closes the loading dialog
        // before the list is rebuilt.
        liveData.observe(this@ModeLibraryListActivity) { bean ->
            //清空选中数据
            mSelectModeCount = 0
            findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
            dismissBleLoadingDialog()
            val userDeviceBean = mViewModel.userDeviceBean
            userDeviceBean?.let {
                if (bean.result) {
                    userDeviceBean.isCheckNetRecipe = true
                    // For recipe-upgrade devices all server selection flags are cleared first, so
                    // only recipes found on the device start selected. For other devices the flags
                    // stay as they arrived.
                    if (userDeviceBean.isSupportRecipeUpgrade) {
                        bean.deviceControlModeV2List?.let { ls -> ls.forEach { item -> item.isSelected = false;item.isSelectUpgrade = false } }
                    }
                    // An entry whose recipeId matches a recipe read from the device is marked
                    // selected and isSelectUpgrade. That second flag is the baseline
                    // upgradeRecipeOnLine compares against. The labeled return moves on to the
                    // next entry after the first match.
                    bean.deviceControlModeV2List?.forEach deviceCtrModeV2List@{ deviceControlModeV2 ->
                        userDeviceBean.deviceRecipeInfoList.forEach { deviceRecipeInfo ->
                            if (deviceRecipeInfo.recipeId == deviceControlModeV2.recipeId) {
                                deviceControlModeV2.isSelected = true
                                deviceControlModeV2.isSelectUpgrade = true
                                return@deviceCtrModeV2List
                            }
                        }
                    }
                    val list = arrayListOf<DeviceControlMode>()
                    bean.deviceControlModeV2List?.forEach { item -> list.add(item.deviceControlMode) }
                    mRecipeListAdapter.setList(list)
                    // The count is rebuilt from the preselected entries, so the cap of 4 includes
                    // them. Example: with 3 preselected, one more can be picked.
                    mSelectModeCount = list.count { item -> item.isSelected }
                    // An empty list shows the empty view and hides the download button for every
                    // mode type. A non-empty list shows the button and tip only for SPECIAL.
                    if (mRecipeListAdapter.data.isEmpty()) {
                        if (mRecipeListAdapter.hasFooterLayout()) mRecipeListAdapter.removeAllFooterView()
                        mRecipeListAdapter.setEmptyView(R.layout.layout_empty)
                        findViewById<ButtonView>(R.id.tvDownloadToDevice).visibility = View.GONE
                    } else {
                        if (mRecipeListAdapter.hasEmptyView()) {
                            mRecipeListAdapter.removeEmptyView()
                        }
                        if (mSpecialFlag == RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                            findViewById<LinearLayout>(R.id.llTip).visibility = View.VISIBLE
                            findViewById<ButtonView>(R.id.tvDownloadToDevice).visibility = View.VISIBLE
                        }
                    }
                } else {
                    // On failure the error view replaces the list, and tapping its error frame
                    // runs the request again.
                    if (mRecipeListAdapter.hasFooterLayout()) mRecipeListAdapter.removeAllFooterView()
                    // 异常页面显示/隐藏
                    mRecipeListAdapter.setEmptyView(R.layout.layout_error)
                    mRecipeListAdapter.emptyLayout?.findViewById<FrameLayout>(R.id.ll_error)?.setOnClickListener {
                        requestDeviceModeLibraryData(mViewModel.userDeviceBean)
                    }
                    if (mSpecialFlag == RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                        findViewById<ButtonView>(R.id.tvDownloadToDevice).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llTip).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The default divider is added only when the "key_divider_type" extra is missing or -1.
     */
    fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@ModeLibraryListActivity)
            isNestedScrollingEnabled = false
            adapter = mRecipeListAdapter
            val dividerType = intent.getIntExtra("key_divider_type", -1)
            if (dividerType == -1) {
                addItemDecoration(DividerItemDecoration(this@ModeLibraryListActivity, 1, R.drawable.line_space_divider_xh))
            }
        }
    }

    /**
     * 初始化刷新
     */
    private fun initSmartRefreshLayout() {
        // Load more is off. A pull calls finishRefresh with a 10000 ms delay so the spinner stops
        // even with no reply, and the data observer ends it earlier when a response arrives.
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.srl)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener {
            findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh(10000)
            requestDeviceModeLibraryData(mViewModel.userDeviceBean)
        }
    }

    /**
     * 请求模式库列表
     */
    private fun requestDeviceModeLibraryData(userDeviceBean: UserDeviceBean?) {
        // For recipe-upgrade devices this is a chain of steps. Until version info is read, it
        // reads the version. Then it reads recipe info. Only when both are read does it request
        // the V2 list, and only if the software version is non-empty; otherwise loading stops with
        // a toast. Devices that only support the mode library request the list directly, without
        // the mode type. Devices that support neither get no request.
        userDeviceBean?.let {
            if (it.isSupportRecipeUpgrade) {
                if (!it.isReadLocalVersionInfo || !it.isReadLocalRecipe) {
                    if (!it.isReadLocalVersionInfo) {
                        //读取版本
                        mViewModel.readDeviceInfoToBt()
                    } else {
                        //读取即将被覆盖的配方版本信息
                        mViewModel.readRecipeInfoToBt()
                    }
                } else {
                    it.deviceRecipeInfoList
                    it.deviceVersionInfo?.let { deviceVersionInfo ->
                        if (StringUtils.isNotEmpty(deviceVersionInfo.softwareVersion)) {
                            mViewModel.requestDeviceModeLibraryV2(mSpecialFlag)
                        } else {
                            dismissBleLoadingDialog()
                            showToast(getString(R.string.d_bind_16))
                        }
                    } ?: run {
                        dismissBleLoadingDialog()
                        showToast(getString(R.string.d_bind_16))
                    }
                }
            } else if (it.isSupportModeLibrary) {
                //请求旧的模式库
                mViewModel.requestDeviceModeLibraryV2()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_wear_mode_library
    }

    override fun createObserver() {
        super.createObserver()
        //配方数据监听
        remoteRecipeInfoObserver(mViewModel.liveDataRemoteRecipeInfo)
    }

    /**
     * A true value re-runs requestDeviceModeLibraryData, which picks its step again from the flags
     * on userDeviceBean.
     */
    override fun localFirmwareVersionObserver(liveData: MutableLiveData<Boolean>) {
        liveData.observe(this@ModeLibraryListActivity) {
            if (it) {
                requestDeviceModeLibraryData(mViewModel.userDeviceBean)
            }
        }
    }

    /**
     * Waits 2 seconds in the view model's scope before closing the upgrade dialog. On success it
     * returns the reported model list under "key_recipe_list" with RESULT_OK and finishes. On
     * failure it toasts the message.
     */
    override fun reportRecipeResultObserver(liveData: MutableLiveData<ReportRecipeResultBean>) {
        liveData.observe(this@ModeLibraryListActivity) {
            mViewModel.launch {
                delay(TimeUnit.SECONDS.toMillis(2))
                dismissUpgradeDialog()
                if (it.result) {
                    showToast(getString(R.string.d_upgrade_19))
                    val intent = Intent()
                    intent.putExtra("key_recipe_list", it.modelList?.toTypedArray())
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    showToast(it.msg.toString())
                }
            }
        }
    }

    override fun showMsg(type: Int, show: Boolean) {

    }

    /**
     * Sets the flag that makes onStart skip its reload. It also stores the dialog and its body,
     * tip and progress bar views in upgradeDialog, upgradeContent, upgradeTips and
     * upgradeProgressBar.
     */
    override fun showRecipeUpgradeDialog() {
        isShowRecipeUpgradeDialogTip = true
        val title = ResourceUtils.getString(R.string.d_upgrade_16)
        val tips = ResourceUtils.getString(R.string.d_upgrade_18)
        val cancelText = ResourceUtils.getString(R.string.d_upgrade_13)
        CustomDialogUtils.showDeviceUpgradeDialogView(this@ModeLibraryListActivity, title, tips, cancelText) { dialog, bodys, tips, progressBar ->
            upgradeDialog = dialog
            upgradeContent = bodys
            upgradeTips = tips
            upgradeProgressBar = progressBar
        }
    }

    /**
     * The base class handles the update first. On success with isOnlyReadRecipeSyncNet set, the
     * flag is cleared and the selected SPECIAL pkIds are reported. Otherwise a success re-runs the
     * list request, continuing the chain in requestDeviceModeLibraryData. A failure with the flag
     * set clears it, closes the upgrade dialog and shows a toast, and a failure without it does
     * nothing here.
     */
    override fun updateLocalRecipeInfoForData(isSuccess: Boolean) {
        super.updateLocalRecipeInfoForData(isSuccess)
        if (isSuccess) {
            if (isOnlyReadRecipeSyncNet) {
                isOnlyReadRecipeSyncNet = false
                val modelList = arrayListOf<Int>()
                mRecipeListAdapter.data.forEach { item ->
                    if (item.specialFlag != null && item.specialFlag == RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                        if (item.isSelected) {
                            modelList.add(item.pkId)
                        }
                    }
                }
                mViewModel.reportSpecialModeToNet(modelList)
            } else {
                requestDeviceModeLibraryData(mViewModel.userDeviceBean)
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
     * 配方升级
     */
    override fun upgradeRecipeOnLine(userDeviceBean: UserDeviceBean, modeList: List<DeviceControlMode>) {
        // Only entries with a recipeId count. An upgrade is needed when any of them has isSelected
        // different from the isSelectUpgrade baseline set at load. Example: A loaded as selected,
        // then the user deselects A and selects B, so A is false against true and an upgrade is
        // needed. If no entry has a recipeId, nothing is upgraded.
        val list = modeList.filter { item -> item.recipeId != null }
        val mDataList = mutableListOf<DeviceControlMode>().apply { addAll(list) }
        var isNeedUpgradeModel = false
        if (mDataList.isNotEmpty()) {
            if (!mDataList.all { it.isSelectUpgrade == it.isSelected }) {
                isNeedUpgradeModel = true
            }
        }
        // The selected entries' recipe id and version are gathered as the combination to request
        // for the upgrade package.
        val deviceVersionInfoList = arrayListOf<DeviceRecipeBean>()
        mDataList.forEach { item ->
            if (item.isSelected) {
                val version = DeviceRecipeBean().apply {
                    recipeId = item.deviceRecipeVersion.recipeId
                    recipeVersion = item.deviceRecipeVersion.recipeVersion
                }
                deviceVersionInfoList.add(version)
            }
        }
        if (isNeedUpgradeModel) {
            // Low battery stops the upgrade with a toast before any dialog opens. Otherwise the
            // dialog is shown and the combined package is requested for this device's Bluetooth
            // name.
            if (userDeviceBean.isBatteryLow) {
                showToast(getString(R.string.d_upgrade_31))
                return
            }
            //显示配方升级弹框
            showRecipeUpgradeDialog()
            //获取配方版本组合升级包
            mViewModel.recipeDownloadVersionV2(userDeviceBean.bluetoothName, deviceVersionInfoList)
        } else {
            // With no recipe change, the selected SPECIAL pkIds are reported straight to the
            // network, just as downloadToDevice does for devices without recipe upgrade.
            val modelList = arrayListOf<Int>()
            mRecipeListAdapter.data.forEach { item ->
                if (item.specialFlag != null && item.specialFlag == RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal) {
                    if (item.isSelected) {
                        modelList.add(item.pkId)
                    }
                }
            }
            mViewModel.reportSpecialModeToNet(modelList)
        }
    }
}
