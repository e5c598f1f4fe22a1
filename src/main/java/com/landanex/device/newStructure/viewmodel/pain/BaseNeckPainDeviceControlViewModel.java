package com.landanex.device.newStructure.viewmodel.pain;

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl;

/**
 * @Description: 通用脖子按摩设备ViewModel
 */
public class BaseNeckPainDeviceControlViewModel<T extends IBaseDeviceControl> extends BasePainDeviceControlViewModel<T> {


}
