package com.landanex.device.newStructure.viewmodel.wear.watch;

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl;

/**
 * @Description: 穿戴手表通用设备
 */
public class BaseWearWatchDeviceControlViewModel<T extends IBaseDeviceControl> extends BaseWearDeviceControlViewModel<T> {


}
