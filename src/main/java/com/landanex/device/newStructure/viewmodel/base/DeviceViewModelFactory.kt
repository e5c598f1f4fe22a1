/*
 * Factory that picks which device control ViewModel to build by matching the requested class's
 * simple name. Each instance is created with the factory's type argument V. Because generics are
 * erased, V only fixes the compile-time type and is not checked at runtime.
 */
package com.landanex.device.newStructure.viewmodel.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.newStructure.viewmodel.pain.BaseNeckPainDeviceControlViewModel
import com.landanex.device.newStructure.viewmodel.pain.BasePainDeviceControlViewModel

/**
 * description : 创建viewmodel 工厂 来修改viewmodel 的传的泛型
 */
class DeviceViewModelFactory<V : IBaseDeviceControl> :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Names are compared without packages, so any class sharing one of these simple names
        // takes that branch, and every other name falls back to BaseDeviceControlViewModel.
        return when (modelClass.simpleName) {
            BaseDeviceControlViewModel::class.java.simpleName -> BaseDeviceControlViewModel<V>() as T
            BasePainDeviceControlViewModel::class.java.simpleName -> BasePainDeviceControlViewModel<V>() as T
            BaseNeckPainDeviceControlViewModel::class.java.simpleName -> BaseNeckPainDeviceControlViewModel<V>() as T
            else -> BaseDeviceControlViewModel<V>() as T
        }
    }
}
