/*
 * Lets the user pick special massage techniques stored on the connected device and delete them. On
 * start, the technique catalogue for the device model is split into built-in and special
 * techniques; built-ins fill the grid, and the user's own technique ids are matched against the
 * special list to fill the selectable list. Taps toggle selection and enable the confirm button.
 * Confirm sends the selected ids to the device and keeps the unselected ids in
 * nowUserRecipeIdList. When the device's delete reply reports success, that list becomes the
 * stored user list and the screen finishes with RESULT_OK.
 */
package com.landanex.device.massager.devices.newTechniqueMall.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.ToastHelper
import com.landanex.common.widget.button.ButtonView
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearDeviceMassageTechniqueBinding
import com.landanex.device.massager.devices.newTechniqueMall.adapter.SpecialSupplyAdapter
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.newTechniqueMall.manager.UserTechniqueArrayCallBack
import com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.DeleteTechniqueResultType
import com.landanex.device.newStructure.activity.pain.BasePainDeviceControlActivity

/**
 * Screen for deleting the user's special techniques from the device, driven by the pain-device
 * control base activity.
 */
class PersonalMassageTechniqueActivity : BasePainDeviceControlActivity<IBasePainDeviceControl,
    ActivityWearDeviceMassageTechniqueBinding>() {
    /**
     * Resolved on first use; the same instance is initialised in initTechniqueResources before any
     * list query.
     */
    private val techniqueManager: TechniqueManager by lazy {
        TechniqueManager.getInstance()
    }

    /**
     * Catalogue techniques whose specialFlag equals the internal mode ordinal; shown in the grid
     * and used for the tip count.
     */
    private var builtInModeList: MutableList<TechniqueBean> = mutableListOf()
    /**
     * Catalogue techniques flagged as special; the pool that the user's stored ids are looked up
     * in.
     */
    private var specialModeList: MutableList<TechniqueBean> = mutableListOf()
    private var userSpecialModeList: MutableList<TechniqueBean> = mutableListOf()
    private val mSpecialTechniqueListAdapter by lazy { SpecialSupplyAdapter(mutableListOf()) }
    /**
     * Recipe ids left unselected at the last confirm; written by deleteToDevice and read only when
     * the device reports a successful delete.
     */
    private val nowUserRecipeIdList = arrayListOf<Int>()

    override fun layoutId(): Int = R.layout.activity_wear_device_massage_technique_local
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleBackgroundColor = R.color.transparent
        customToolBarBean.titleResource = ResourceUtils.getString(R.string.d_tm_2)
        setToolbar(customToolBarBean)
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = mSpecialTechniqueListAdapter
        // Needs mViewModel.userDeviceBean; if it is null nothing is loaded and the list stays
        // empty.
        initTechniqueResources()
    }

    /**
     * Rebuilds the list from the stored user ids, keeping their stored order. Ids with no match in
     * specialModeList are dropped, and a repeated id adds the same bean twice.
     */
    private fun getLocalUserModelList() {
        val tempDevicePolymorphicBean = mViewModel.userDeviceBean ?: return
        techniqueManager.getUserControlModelList(
            tempDevicePolymorphicBean.deviceModel.toInt(),
            tempDevicePolymorphicBean.deviceId.toString(), object : UserTechniqueArrayCallBack {
                override fun onSuccess(
                    deviceName: String?,
                    controlType: Int,
                    didxewf: String?,
                    arrayStr: Array<String>
                ) {
                    userSpecialModeList.clear()
                    for (recipeId in arrayStr) {
                        for (specialMode in specialModeList) {
                            // Compared as strings because the stored ids arrive as strings.
                            if (specialMode.recipeId.toString() == recipeId) {
                                userSpecialModeList.add(specialMode)
                                break
                            }
                        }
                    }
                    // Selection is reset so the confirm button starts disabled after each reload.
                    for (model in userSpecialModeList) {
                        model.isSelected = false
                    }
                    mSpecialTechniqueListAdapter.setList(userSpecialModeList)
                    updateTechniqueBtnState(userSpecialModeList)
                }
            })
    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.bt_confirm)) {
            when (it.id) {
                R.id.bt_confirm -> {
                    deleteToDevice()
                }
            }
        }

        // Tapping an item toggles its selection, except for the technique the device is running
        // now.
        mSpecialTechniqueListAdapter.setOnItemClickListener { _, _, position ->
            val itemBean = mSpecialTechniqueListAdapter.data[position]
            val tempDevicePolymorphicBean = mViewModel.userDeviceBean ?: return@setOnItemClickListener
            // Stays 0 when neither a vibrate nor a pulse mode bean is present, so a recipe whose
            // hex value is 0 is also refused.
            var nowMode: Int? = 0
            if (ObjectUtils.isNotEmpty(mViewModel.mDeviceFunctionVibrateModesBean)) {
                nowMode = tempDevicePolymorphicBean.deviceRunParams.vibrationMode
            } else if (ObjectUtils.isNotEmpty(mViewModel.mDeviceFunctionPulseModesBean)) {
                nowMode = tempDevicePolymorphicBean.deviceRunParams.pulseMode
            }
            // The decimal digits of recipeId are read as hex, e.g. recipeId 10 gives "10" and then
            // 16, which is the value compared with the device's mode.
            val parseIntModel = itemBean.recipeId.toString().toInt(16)
            if (nowMode != null && parseIntModel == nowMode) {
                showToast(R.string.d_upgrade_44)
                return@setOnItemClickListener
            }
            itemBean.toggleSelect()
            // Only the tapped bean's flag changes, but the whole list is redrawn.
            mSpecialTechniqueListAdapter.notifyDataSetChanged()
            updateTechniqueBtnState(mSpecialTechniqueListAdapter.data)
        }
    }

    /**
     * 更新底部按钮状态
     */
    private fun updateTechniqueBtnState(modeList: List<TechniqueBean>) {
        // Enabled with the solid colour when at least one item is selected; otherwise disabled
        // with the faded colour.
        val isHaveSelected = modeList.any {
            it.isSelected
        }
        if (isHaveSelected) {
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = true
        } else {
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.green_6642D7C8))
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = false
        }
    }

    /**
     * Handles the device's reply to the delete request sent by deleteToDevice.
     */
    override fun handleDeleteTechniqueInfo(baseDataBean: CommBusinessDataParse<DeleteTechniqueBean>?) {
        val tempDevicePolymorphicBean = mViewModel.userDeviceBean ?: return
        val commBusinessHeader = baseDataBean!!.data.state

        // On success the unselected ids saved at confirm time replace the stored user list, so
        // deleted techniques disappear from later loads.
        if (commBusinessHeader == DeleteTechniqueResultType.SUCCESS_TYPE.type.toInt()) {
            techniqueManager.updateUserControlModelList(
                tempDevicePolymorphicBean.deviceModel.toInt(),
                tempDevicePolymorphicBean.deviceId,
                nowUserRecipeIdList
            )
            getLocalUserModelList()
            ToastHelper.showToast(getString(R.string.d_tm_21))
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            // Any other state is mapped back through its byte value to a message shown to the
            // user.
            showToast(DeleteTechniqueResultType.getEnum(commBusinessHeader.toByte()).des)
        }
    }

    /**
     * 删除设备按摩技法
     */
    private fun deleteToDevice() {
        // Nothing is sent while the battery is low; the user only gets a toast.
        val userDeviceBean = mViewModel.userDeviceBean ?: return
        if (userDeviceBean.isBatteryLow) {
            showToast(getString(R.string.d_upgrade_31))
            return
        }
        // Each item goes to exactly one list: selected ids, converted with the same hex parse as
        // the click check, are sent to the device; unselected raw ids are kept for the success
        // handler.
        val myModeList: ArrayList<Int> = arrayListOf()
        nowUserRecipeIdList.clear()
        for (item in mSpecialTechniqueListAdapter.data) {
            if (item.isSelected) {
                myModeList.add(item.recipeId.toString().toInt(16))
            }
            if (!item.isSelected) {
                nowUserRecipeIdList.add(item.recipeId)
            }
        }
        //请求设备删除选中的技法，未选中的技法留作用户本地列表
        deleteDeviceTechnique(TechniqueIdListBean(myModeList))

    }

    /**
     * Loads the catalogue for the device model, then the user's own list, then sets the tip text.
     */
    private fun initTechniqueResources() {
        val tempDevicePolymorphicBean = mViewModel.userDeviceBean ?: return
        techniqueManager.init(this)
        techniqueManager.getControlList(tempDevicePolymorphicBean.deviceModel.toInt(), -1, object : TechniqueListCallBack {
            override fun onSuccess(controlType: Int, errorCode: Int, controlModelList: List<TechniqueBean>?) {
                if (CollectionUtils.isNotEmpty(controlModelList)) {
                    // The casts rely on filter returning a mutable list.
                    builtInModeList = controlModelList!!.filter {
                        it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal
                    } as MutableList<TechniqueBean>
                    specialModeList = controlModelList.filter {
                        it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
                    } as MutableList<TechniqueBean>
                    // Only built-in techniques go to the grid; special ones appear only through
                    // the user list.
                    findViewById<NeckModelGridView>(R.id.mGridView).setData(tempDevicePolymorphicBean.jumpPage, builtInModeList, false) {
                    }

                }
            }

            // On failure the lists keep their previous contents.
            override fun onFailed(controlType: Int, errorCode: Int, msg: String?) {}
        })
        getLocalUserModelList()
        // The tip count is 8 minus the number of built-ins, read at the moment this line runs.
        findViewById<TextView>(R.id.tvSpecialTip).text = ResourceUtils.getString(R.string.d_controller_151, 8 - builtInModeList.size)
    }

}
