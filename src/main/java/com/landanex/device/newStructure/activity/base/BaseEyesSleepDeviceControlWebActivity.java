package com.landanex.device.newStructure.activity.base;

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseEyeSleepDeviceControl;

/**
 * @Description: 助眠设备通用H5控制界面
 */
public abstract class BaseEyesSleepDeviceControlWebActivity <T extends IBaseEyeSleepDeviceControl> extends BaseSleepDeviceControlActivity<T> {



}
