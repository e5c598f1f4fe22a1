package com.landanex.device.newStructure.activity.sleep;

import com.landanex.device.module.conversiondata.business.device.business.sleep.BaseSleepDeviceControl;
import com.landanex.device.newStructure.activity.base.BaseSleepDeviceControlActivity;

/**
 * @Description: 通用睡眠设备Activity
 */
public final class CommonSleepDeviceControlActivity extends BaseSleepDeviceControlActivity<BaseSleepDeviceControl> {



}
