package com.landanex.device.module.conversiondata.business.device.business.sleep.pillow;

/**
 * 睡眠枕头设备
 */
public final class P5PillowSleepDeviceControl extends BasePillowSleepDeviceControl  {
}
