/*
 * Lists a device user's special massage modes, lets the user pick some to delete, sends the delete
 * request to the device, then uploads the remaining special modes to the server. setDataView fills
 * the views from mViewModel.userDeviceBean, and item clicks toggle selection and refresh the
 * confirm button. The confirm button runs deleteTechnique, whose device reply arrives in
 * handleDeleteTechniqueInfo, which then calls reportSpecialModeToNet. The server reply in
 * liveDataReportRecipeResult ends the screen. mDeleteTechniqueList is shared state:
 * deleteTechnique fills it before the request and handleDeleteTechniqueInfo reads it when the
 * reply comes back.
 */
package com.landanex.device.newStructure.activity.pain

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.constants.Constants
import com.landanex.common.ext.init
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearDeviceMassageTechniqueBinding
import com.landanex.device.massager.adapter.SpecialSupplyAdapter
import com.landanex.device.massager.view.NeckModelGridView
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.DeleteTechniqueResultType

/**
 * DESC : 个人推拿手法编辑界面
 */
class PersonalMassageTechniqueActivity : BasePainDeviceControlActivity<IBasePainDeviceControl, ActivityWearDeviceMassageTechniqueBinding>() {

    /**
     *自定义手法列表 -- 特殊模式
     */
    private val mSpecialTechniqueListAdapter: SpecialSupplyAdapter by lazy { SpecialSupplyAdapter(mutableListOf()) }

    /**
     *运行app下发的最大的内置模式的个数
     */
    private val MAX_NUMBER: Int = 8

    /**
     *需要删除的手法列表
     */
    private var mDeleteTechniqueList: ArrayList<Int> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleBackgroundColor = R.color.transparent
        customToolBarBean.titleResource = ResourceUtils.getString(R.string.d_tm_2)
        setToolbar(customToolBarBean)

        // If userDeviceBean is null at this point, setDataView leaves both lists empty and the tip
        // unset.
        setDataView()

    }

    override fun layoutId(): Int {
        return R.layout.activity_wear_device_massage_technique
    }

    override fun initListener() {
        // Only the confirm button is registered here, so the when branch is the only path taken.
        setOnclickNoRepeat(findViewById<ButtonView>(R.id.bt_confirm)) {
            when (it.id) {
                R.id.bt_confirm -> {
                    //删除手法
                    deleteTechnique()
                }
            }
        }

        mSpecialTechniqueListAdapter.setOnItemClickListener { _, _, position ->
            val deviceControlMode = mSpecialTechniqueListAdapter.data[position]
            // Clicks are ignored while there is no user device bean.
            val curUserBean = mViewModel.userDeviceBean ?: return@setOnItemClickListener
            //正在运行的ID不能删除
            val modeId = if (ObjectUtils.isNotEmpty(mViewModel.mDeviceFunctionPulseModesBean)) {
                //脉冲模式
                curUserBean.deviceRunParams.pulseMode
            } else if (ObjectUtils.isNotEmpty(mViewModel.mDeviceFunctionVibrateModesBean)) {
                //振动模式
                curUserBean.deviceRunParams.vibrationMode
            } else {
                // With neither a pulse nor a vibrate mode bean present, the running id is taken as
                // 0.
                0
            }
            // recipeId is printed as text and read back as hex, so recipeId 12 becomes 0x12 = 18
            // before being compared with the running mode number; deleteTechnique and
            // handleDeleteTechniqueInfo convert ids the same way, so all three agree.
            if (modeId != null && deviceControlMode.recipeId.toString().toInt(16) == modeId) {
                showToast(R.string.d_upgrade_44)
                return@setOnItemClickListener
            }

            // Toggling changes the shared bean, then the whole list is redrawn and the button
            // state recomputed from every item.
            deviceControlMode.toggleSelect()
            mSpecialTechniqueListAdapter.notifyDataSetChanged()
            updateTechniqueBtnState(mSpecialTechniqueListAdapter.data)
        }

    }

    override fun createObserver() {
        super.createObserver()

        // On success the returned modelList, when present, replaces the user's control mode list,
        // other pages are told to refresh, and the screen closes with RESULT_OK; on failure it
        // stays open and shows the server message.
        mViewModel.liveDataReportRecipeResult.observe(this) {
            if (it.result) {
                it.modelList?.let {
                    mViewModel.userDeviceBean?.controlModeList = it.toMutableList()
                }
                LiveEventBus.get<Boolean>(Constants.REFRESH_DEVICE_PAGE).post(true)
                showToast(getString(R.string.d_tm_21))
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                showToast(it.msg.toString())
            }
        }
    }

    override fun handleDeleteTechniqueInfo(parse: CommBusinessDataParse<DeleteTechniqueBean>?) {
        val curUserBean = mViewModel.userDeviceBean ?: return
        // parse is force-unwrapped, so a null reply throws here.
        val result = parse!!.data.state

        if (result == DeleteTechniqueResultType.SUCCESS_TYPE.type.toInt()) {
            // The remaining list is rebuilt from the current special modes minus the deleted ids;
            // for example, special modes with hex ids "10", "11", "12" and a deleted id of 17
            // (0x11) leave "10" and "12".
            val mList = curUserBean.controlModeList.filter {
                it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
            }.toMutableList()

            mDeleteTechniqueList.forEach { id ->
                mList.removeAll { mode -> mode.recipeId.toString().toInt(16) == id }
            }
            // The server receives pkId values, not the recipe ids that were sent to the device.
            val list = arrayListOf<Int>()
            mList.forEach {
                list.add(it.pkId)
            }
            // 上传当前的模式列表
            mViewModel.reportSpecialModeToNet(list)

        } else {
            // Any non-success state is shown to the user through the enum's description.
            showToast(DeleteTechniqueResultType.getEnum(result.toByte()).des)
        }
    }

    /**
     * 删除手法
     */
    private fun deleteTechnique() {
        mViewModel.userDeviceBean?.let {
            // A low battery blocks the request before anything is sent.
            if (it.isBatteryLow) {
                showToast(getString(R.string.d_upgrade_31))
                return
            }
            // Cleared first so that ids from an earlier attempt are not sent again.
            mDeleteTechniqueList.clear()
            val data = mSpecialTechniqueListAdapter.data
            for (deviceControlMode in data) {
                if (deviceControlMode.isSelected) {
                    mDeleteTechniqueList.add(deviceControlMode.recipeId.toString().toInt(16))
                }
            }

            // The button is disabled when nothing is selected, so this list normally holds at
            // least one id.
            deleteDeviceTechnique(TechniqueIdListBean(mDeleteTechniqueList))
        }
    }

    /**
     * 设置dataView
     */
    private fun setDataView() {

        findViewById<RecyclerView>(R.id.rv).init(LinearLayoutManager(this), mSpecialTechniqueListAdapter)

        mViewModel.userDeviceBean?.let { curUserBean ->

            //内置手法
            val list =
                curUserBean.controlModeList.filter { po -> po.specialFlag == 0 }
                    .toMutableList()
            // Modes with specialFlag 0 are shown as built-in modes in the grid.
            findViewById<NeckModelGridView>(R.id.mGridView).setData(curUserBean.jumpPage, list, false) { }

            //特殊模式
            val specialList =
                curUserBean.controlModeList.filter { po -> po.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal }
                    .toMutableList()
            // filter keeps the same objects as controlModeList, so selection flags left over from
            // earlier use are reset here.
            specialList.forEach { it.isSelected = false }
            mSpecialTechniqueListAdapter.setList(specialList)
            updateTechniqueBtnState(specialList)
            val internalMode =
                curUserBean.controlModeList.filter { po -> po.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal }
                    .toMutableList()
            // The tip shows how many slots are left out of MAX_NUMBER; for example, 3 internal
            // modes give 8 - 3 = 5.
            findViewById<TextView>(R.id.tvSpecialTip).text =
                ResourceUtils.getString(R.string.d_controller_151,MAX_NUMBER-internalMode.size)

        }
    }


    /**
     * 更新手法按钮状态
     */
    private fun updateTechniqueBtnState(list: MutableList<DeviceControlMode>) {
        // The button is enabled if at least one item is selected.
        var isClickBtn = false
        for (deviceControlMode in list) {
            if (deviceControlMode.isSelected) {
                isClickBtn = true
            }
        }
        if (isClickBtn) {
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.color_42C8C8))
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = true
        } else {
            findViewById<ButtonView>(R.id.bt_confirm).setSolidColor(ResourceUtils.getColor(R.color.green_6642D7C8))
            findViewById<ButtonView>(R.id.bt_confirm).isEnabled = false
        }
    }

}
