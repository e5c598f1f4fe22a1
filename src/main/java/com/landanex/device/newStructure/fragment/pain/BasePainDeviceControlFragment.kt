/*
 * Base fragment for pain device control screens that joins the pain view model to hooks that
 * subclasses override. initIntent looks up the device by deviceId and stores its deviceInfo on the
 * view model. createViewModel builds that view model through DeviceViewModelFactory.
 * createObserver then forwards technique results to two empty hooks.
 */
package com.landanex.device.newStructure.fragment.pain

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.newStructure.fragment.base.BaseDeviceNativeControlFragment
import com.landanex.device.newStructure.viewmodel.base.DeviceViewModelFactory
import com.landanex.device.newStructure.viewmodel.pain.BasePainDeviceControlViewModel
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 * 疼痛仪控制模块Fragment
 * 持有疼痛仪设备实例，提供疼痛仪控制操作
 */
abstract class BasePainDeviceControlFragment<BC : IBasePainDeviceControl, VDB : ViewDataBinding> :
    BaseDeviceNativeControlFragment<BC, BasePainDeviceControlViewModel<BC>, VDB>() {

    /**
     * super runs first so the base observers exist before these two; both are tied to this
     * fragment's lifecycle, and the install hook gets only the event's data, not the wrapper.
     */
    override fun createObserver() {
        super.createObserver()
        //获取疼痛仪套路信息
        mViewModel.getTechniqueInfoLiveData.observe(this) { liveData ->
            handleGetTechniqueInfo(liveData)
        }
        //下发疼痛仪套路数据
        mViewModel.installTechniqueLiveData.observe(this) { liveData ->
            handleInstallTechnique(liveData.data)
        }
    }

    /**
     * 获取疼痛仪套路信息
     */
    open fun handleGetTechniqueInfo(liveData: CommonDataEvent<TechniqueIdListBean>?) {}

    /**
     * 下发疼痛仪套路数据
     */
    open fun handleInstallTechnique(liveData: CommBusinessDataParse<UpgradeTechniqueInfoBean>?) {}

    /**
     * deviceId must be non-null after super.initIntent or the !! throws; an id unknown to
     * DeviceBusinessManager leaves userDeviceBean null.
     */
    override fun initIntent() {
        super.initIntent()

        //初始化设备实例信息
        mViewModel.userDeviceBean = DeviceBusinessManager.getDeviceById(deviceId!!)?.deviceInfo
    }


    /**
     * The class literal cannot carry BC, so the result is cast unchecked; ViewModelProvider
     * returns the same instance for this fragment on later calls.
     */
    override fun createViewModel(): BasePainDeviceControlViewModel<BC> {
        return ViewModelProvider(this, DeviceViewModelFactory<BC>())[BasePainDeviceControlViewModel::class.java] as BasePainDeviceControlViewModel<BC>
    }

}
