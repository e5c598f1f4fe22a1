package com.landanex.device.module.conversiondata.business.device.business.sleep.eye;

/**
 * describe：眼部助眠设备控制类
 */
public final class W5EyeSleepDeviceControl extends BaseEyeSleepDeviceControl {

}
