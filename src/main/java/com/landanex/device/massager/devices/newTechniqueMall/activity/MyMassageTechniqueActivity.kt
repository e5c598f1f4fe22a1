/*
 * Lists the special massage techniques stored for the user's device, lets the user mark some for
 * removal, then sends the device a recipe file built from the ones left and follows the upgrade to
 * its end. Loading runs from initView through initTechniqueResources, which splits the control
 * list into built-in and special techniques, and then getLocalUserModelList, which matches the
 * user's stored ids to special techniques. Pressing confirm runs deleteToDevice, which registers
 * the upgrade observers, opens the progress dialog and fills nowRecipeIdList. The finish observer
 * later saves that same list as the user's techniques and closes the page with RESULT_OK.
 */
package com.landanex.device.massager.devices.newTechniqueMall.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.ToastHelper
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearDeviceMassageTechniqueLocalBinding
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.devices.activity.BaseControllerActivity
import com.landanex.device.massager.devices.newTechniqueMall.adapter.SpecialSupplyAdapter
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueFileDataCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.newTechniqueMall.manager.UserTechniqueArrayCallBack
import com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView
import com.landanex.device.massager.devices.viewmodel.MyMassageTechniqueViewModel
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

/**
 * 更新手法包页面
 */
class MyMassageTechniqueActivity :
    BaseControllerActivity<MyMassageTechniqueViewModel, ActivityWearDeviceMassageTechniqueLocalBinding>() {

    /**
     * Shared manager instance, created on first use and initialised against this activity in
     * initTechniqueResources.
     */
    private val techniqueManager: TechniqueManager by lazy {
        TechniqueManager.getInstance()
    }

    /**
     * Techniques whose specialFlag equals the ordinal of RECIPE_MODE_TYPE_INTERNAL; they are shown
     * only in the grid and never in the removable list.
     */
    private var builtInModeList:MutableList<TechniqueBean> = mutableListOf()

    /**
     * Techniques whose specialFlag equals the ordinal of RECIPE_MODE_TYPE_SPECIAL;
     * getLocalUserModelList looks up stored recipe ids in this list.
     */
    private var specialModeList:MutableList<TechniqueBean> = mutableListOf()

    /**
     * The special techniques matched to the stored ids, kept in stored order; the adapter is given
     * this list.
     */
    private var userSpecialModeList:MutableList<TechniqueBean> = mutableListOf()

    /**
     * Starts empty and gets its rows only through setList in getLocalUserModelList.
     */
    private val mSpecialTechniqueListAdapter:SpecialSupplyAdapter by lazy {
        SpecialSupplyAdapter(mutableListOf())
    }

    /**
     * Recipe ids to keep on the device. deleteToDevice fills it and the finish observer reads it
     * again to save the user list, so nothing may change it between the two.
     */
    private val nowRecipeIdList = mutableListOf<Int>()

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.apply {
            isNeedBackImg = true
            titleBackgroundColor = R.color.transparent
            titleResource = ResourceUtils.getString(R.string.d_tm_2)
            setToolbar(this)
        }
        // The list of removable special techniques.
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = mSpecialTechniqueListAdapter
        initTechniqueResources()
    }

    /**
     * Does nothing while userDeviceBean is null. In that case neither list is loaded and the tip
     * text is not set.
     */
    private fun initTechniqueResources(){
        mViewModel.userDeviceBean?.apply {
            techniqueManager.init(this@MyMassageTechniqueActivity)
            techniqueManager.getControlList(deviceModel.toInt(),-1, object : TechniqueListCallBack {
                override fun onSuccess(code: Int,  total: Int, list: MutableList<TechniqueBean>?) {
                    // A null or empty result leaves both lists as they were, which is empty on
                    // first load.
                    if (CollectionUtils.isNotEmpty(list)){
                        builtInModeList = list!!.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal }.toMutableList()
                        specialModeList = list.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal }.toMutableList()
                        // The trailing lambda is left empty, so tapping a built-in item here has
                        // no effect.
                        findViewById<NeckModelGridView>(R.id.mGridView).setData(
                            jumpPage,
                            builtInModeList,
                            false
                        ) {
                        }
                    }
                }

                override fun onFailed(code: Int, total: Int, msg: String?) {
                }
            },)
            getLocalUserModelList()
            // The count is 8 minus the built-in techniques held when this line runs. For example,
            // 3 built-in techniques give 5.
            findViewById<TextView>(R.id.tvSpecialTip).text = ResourceUtils.getString(R.string.d_controller_151,8-builtInModeList.size)
        }
    }

    /**
     * Stored ids arrive as strings and are compared with recipeId.toString(). An id with no
     * matching special technique is dropped. An id stored twice adds the same bean twice.
     */
    private fun getLocalUserModelList(){
        mViewModel.userDeviceBean?.apply {
            techniqueManager.getUserControlModelList(deviceModel.toInt(),deviceId.toString(),object :
                UserTechniqueArrayCallBack {
                override fun onSuccess(msg: String?, code: Int, extra: String?, arrayStr: Array<String>) {
                    userSpecialModeList.clear()
                    arrayStr.forEach { item ->
                        specialModeList.firstOrNull { it.recipeId.toString() == item }?.let {
                            userSpecialModeList.add(it)
                        }
                    }
                    // Clears any earlier selection, so the confirm button below starts disabled.
                    userSpecialModeList.forEach {
                        it.isSelected = false
                    }
                    mSpecialTechniqueListAdapter.setList(userSpecialModeList)
                    updateTechniqueBtnState(userSpecialModeList)
                }
            })
        }

    }

    /**
     * With a low battery only a toast is shown. Otherwise the observers and dialog are set up
     * before the file request so that upgrade events have somewhere to land.
     */
    private fun deleteToDevice(){
        mViewModel.userDeviceBean?.apply {
            if (isBatteryLow){
                showToast(getString(R.string.d_upgrade_31))
            }else{
                registerRecipeUpgradeObserver()
                showRecipeUpgradeDialog()
                nowRecipeIdList.clear()
                // Selected rows are the ones removed, so only unselected ids are kept. For rows
                // 11, 12 and 13 with 12 selected, the list becomes [11, 13].
                mSpecialTechniqueListAdapter.data.forEach {  bean -> if (!bean.isSelected) nowRecipeIdList.add(bean.recipeId) }
                techniqueManager.getControlModelData(deviceModel.toInt(),nowRecipeIdList,object : TechniqueFileDataCallBack{
                    override fun onSuccess(code: Int, data: String?) {
                        // This local shadows the device's deviceModel and holds the parsed file
                        // info. Only a non-empty parse starts the upgrade.
                        val deviceModel = GsonUtils.fromJson(data, DeviceRecipeFileInfo::class.java)
                        if (ObjectUtils.isNotEmpty(deviceModel)){
                            mViewModel.startRecipeUpgrade(deviceModel.sha256, deviceModel.fileBase64)
                            // The download result carries updateRegisterTime, the same stamp the
                            // finish observer checks.
                            mViewModel.liveDataRecipeFileDownLoadResult.value = RecipeFileDownLoadBean(true, mViewModel.updateRegisterTime, "")
                        }
                    }

                    // Undoes the dialog and observer setup that was done before the request. The
                    // message is shown only when it is not empty.
                    override fun onFailed(code: Int, data: String?) {
                        dismissUpgradeDialog()
                        unregisterRecipeUpgradeObserver()
                        if (!data.isNullOrEmpty()) showToast(data)
                    }

                })
            }
        }
    }

    override fun initListener() {
        // Only the confirm button is registered, so the when has a single branch.
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.bt_confirm)){
            when(it.id){
                R.id.bt_confirm->{
                    deleteToDevice()
                }
            }
        }
        // A row whose cmdIndex equals the device's pulseMode can't be toggled; a toast is shown
        // instead. Any other tap flips its selection and updates the button.
        mSpecialTechniqueListAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.userDeviceBean?.let {
                if(mSpecialTechniqueListAdapter.data[position].cmdIndex==it.pulseMode){
                    showToast(R.string.d_upgrade_44)
                }else{
                    mSpecialTechniqueListAdapter.data[position].toggleSelect()
                    mSpecialTechniqueListAdapter.notifyDataSetChanged()
                    updateTechniqueBtnState(mSpecialTechniqueListAdapter.data)
                }
            }
        }
    }


    /**
     * The confirm button is coloured and enabled exactly when at least one row is selected.
     */
    private fun updateTechniqueBtnState(newList:MutableList<TechniqueBean>){
        if (newList.any { it.isSelected }){
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = true
        }else{
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.green_6642D7C8))
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = false
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_wear_device_massage_technique_local
    }

    /**
     * The hasActiveObservers check stops a second registration from adding a duplicate observer.
     * Events whose msgTime differs from updateRegisterTime are ignored.
     */
    override fun recipeUpgradeFinishObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                if (it.msgTime != mViewModel.updateRegisterTime) return@observe
                mViewModel.userDeviceBean?.let { bean ->
                    bean.isReadLocalRecipe = false
                    mViewModel.readRecipeInfoToBt()
                    // Saves the kept ids as the user's technique list, so the next load shows only
                    // those.
                    techniqueManager.updateUserControlModelList(bean.deviceModel.toInt(),bean.deviceId.toString(),nowRecipeIdList)
                }
                getLocalUserModelList()
                dismissUpgradeDialog()
                ToastHelper.showToast(getString(R.string.d_tm_21))
                unregisterRecipeUpgradeObserver()
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    /**
     * Progress is capped for display. A reported 95 shows as 97%, while 60 shows as 60%.
     */
    override fun recipeUpgradeProgressObserver(liveData: MutableLiveData<RecipeUpgradeProgressBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                upgradeContent?.text = getText(R.string.d_upgrade_45)
                val iProgress = it.progress
                if (iProgress>=90){
                    upgradeTips?.text = "97%"
                    upgradeProgressBar?.progress = 97
                }else{
                    upgradeTips?.text = "${iProgress}%"
                    upgradeProgressBar?.progress = iProgress
                }
            }
        }
    }

    /**
     * Each start event resets the dialog to 0%.
     */
    override fun recipeUpgradeStartObserver(liveData: MutableLiveData<RecipeUpgradeStateBean>) {
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this) {
                upgradeContent?.text = getText(R.string.d_upgrade_45)
                upgradeTips?.text = "0%"
                upgradeProgressBar?.progress = 0
            }
        }
    }

    override fun updateLocalRecipeInfoForData(flag: Boolean) {

    }

    /**
     * Is false when there is no device bean. Otherwise it is true only if the device type is in
     * the retry set.
     */
    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return if (mViewModel.userDeviceBean == null) false else WearConstants.SKG_DEVICE_TYPE_NEED_SIGNAL_WEAK_RETRY_CONN_DEVICES.contains(mViewModel.userDeviceBean!!.deviceType)
    }

    override fun showBleDisconnectDialogTip() {
        if (isNeedSignalWeakRetryConnDevices()) {
            mViewModel.userDeviceBean?.apply {
                // No disconnect tip is shown while a shutdown tip or an upgrade-success tip is
                // already up.
                if (isShowShutdownDialogTip || isShowUpgradeSuccessDialogTip) {
                    return
                } else {
                    var tipContent: String? = deviceName
                    // An empty device name is turned into null here, and the elvis below turns it
                    // back into "", so the tip then shows only the message.
                    if (tipContent!!.isEmpty()) {
                        tipContent = null
                    }
                    // An empty device name leaves only the tip text
                    tipContent = (tipContent ?: "") + getString(R.string.d_controller_33)
                    val mIntent = Intent()
                    // key_is_close_window is true only when Bluetooth is off, and the caller
                    // receives this value with RESULT_OK.
                    if (mViewModel.isBlueEnable()) {
                        mIntent.putExtra("key_is_close_window", false)
                    } else {
                        mIntent.putExtra("key_is_close_window", true)
                    }
                    // The dialog can't be cancelled. Its right button returns the prepared intent
                    // and closes the page.
                    DialogUtils.showDialogTip(
                        this@MyMassageTechniqueActivity, content = tipContent,
                        isCancelable = false,
                        rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener{
                            override fun onClick(content: String, dialog: IDialog) {
                                setResult(Activity.RESULT_OK, mIntent)
                                finish()
                            }
                        }
                    )
                }
            }
        } else {
            super.showBleDisconnectDialogTip()
        }

    }

    /**
     * The dialog views arrive through the callback and are stored for the progress observers.
     * Until then they stay null, which is why the observers use safe calls.
     */
    override fun showRecipeUpgradeDialog() {
        isShowRecipeUpgradeDialogTip = true
        CustomDialogUtils.showDeviceRecipeUpgradeDialogView(this@MyMassageTechniqueActivity, title = ResourceUtils.getString(
            R.string.d_upgrade_46), content = ResourceUtils.getString(R.string.d_upgrade_45), tips = ResourceUtils.getString(R.string.d_upgrade_13), hideCancel = true) { dialog, bodys, tips, progressBar ->
            upgradeDialog = dialog
            upgradeContent = bodys
            upgradeTips = tips
            upgradeProgressBar = progressBar
        }
    }
}
