package com.landanex.device.module.conversiondata.business.device.business.sleep.blindfold;

/**
 * describe：一般助眠眼罩控制类
 */
public final class CommonSleepBlindfoldDeviceControl extends BaseBlindfoldSleepDeviceControl {
}
