package com.landanex.device.module.conversiondata.business.device.business.sleep;

import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePillowSleepDeviceControl;

/**
 * describe：调试枕头
 */
public class DebugSleepDeviceControl extends BaseSleepDeviceControl implements IBasePillowSleepDeviceControl {


}
