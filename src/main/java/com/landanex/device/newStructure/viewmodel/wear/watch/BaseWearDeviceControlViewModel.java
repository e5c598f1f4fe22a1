package com.landanex.device.newStructure.viewmodel.wear.watch;

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl;
import com.landanex.device.newStructure.viewmodel.base.BaseDeviceControlViewModel;

/**
 * @Description: 通用穿戴设备
 */
public class BaseWearDeviceControlViewModel<T extends IBaseDeviceControl> extends BaseDeviceControlViewModel<T> {

}
