/*
 * Base for H5 control screens of neck massage devices, pairing the device control type T with a
 * BaseNeckPainDeviceControlViewModel made through DeviceViewModelFactory.
 */
package com.landanex.device.newStructure.activity.base;

import androidx.lifecycle.ViewModelProvider;

import com.landanex.device.module.conversiondata.business.device.business.pain.neck.BaseNeckPainDeviceControl;
import com.landanex.device.newStructure.viewmodel.base.DeviceViewModelFactory;
import com.landanex.device.newStructure.viewmodel.pain.BaseNeckPainDeviceControlViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 通用颈部按摩设备H5控制界面
 */
public abstract class BasePainNeckDeviceControlWebActivity<T extends BaseNeckPainDeviceControl> extends BasePainDeviceControlWebActivity<T, BaseNeckPainDeviceControlViewModel<T>> {

    @Override
    public @NotNull BaseNeckPainDeviceControlViewModel<T> createViewModel() {
        // ViewModelProvider returns the view model it already holds for this activity if there is
        // one, and otherwise asks DeviceViewModelFactory to create it.
        return (new ViewModelProvider(this,new DeviceViewModelFactory())).get(BaseNeckPainDeviceControlViewModel.class);
    }

}
