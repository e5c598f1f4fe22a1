/*
 * Counterpart of the pain control fragment for pages built on the list-refresh base class, with
 * the same view model, lookup and hooks. initIntent stores the device's deviceInfo on the view
 * model, and createViewModel supplies that model to the base class. createObserver sends
 * technique-info events and install payloads to no-op hooks for subclasses to override.
 */
package com.landanex.device.newStructure.fragment.pain

import androidx.lifecycle.ViewModelProvider

import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.newStructure.fragment.base.BaseDeviceNativeListRefreshFragment
import com.landanex.device.newStructure.viewmodel.base.DeviceViewModelFactory
import com.landanex.device.newStructure.viewmodel.pain.BasePainDeviceControlViewModel
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 * B goes to BaseDeviceNativeListRefreshFragment unchanged and unconstrained; BC must be a pain
 * control type so the view model can be typed to it.
 */
abstract class BasePainDeviceListRefreshFragment<BC : IBasePainDeviceControl, B> :
    BaseDeviceNativeListRefreshFragment<BC, BasePainDeviceControlViewModel<BC>,B >() {

    /**
     * Observers registered after super; the info hook receives the whole CommonDataEvent, while
     * the install hook is passed only liveData.data.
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
     * The !! throws if deviceId is still null after super.initIntent; a missing device yields a
     * null userDeviceBean, not an error.
     */
    override fun initIntent() {
        super.initIntent()

        //初始化设备实例信息
        mViewModel.userDeviceBean = DeviceBusinessManager.getDeviceById(deviceId!!)?.deviceInfo
    }


    /**
     * Unchecked cast, because the class literal loses BC; the provider keeps one instance per
     * fragment.
     */
    override fun createViewModel(): BasePainDeviceControlViewModel<BC>{
        return ViewModelProvider(this, DeviceViewModelFactory<BC>())[BasePainDeviceControlViewModel::class.java] as BasePainDeviceControlViewModel<BC>
    }

}
