/*
 * Shared base for eye sleep-aid controls, which W5EyeSleepDeviceControl extends.
 */
package com.landanex.device.module.conversiondata.business.device.business.sleep.eye;

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseEyeSleepDeviceControl;
import com.landanex.device.module.conversiondata.business.device.business.sleep.BaseSleepDeviceControl;

/**
 * The body is empty, so every eye-device command behaves exactly as in BaseSleepDeviceControl.
 */
public class BaseEyeSleepDeviceControl extends BaseSleepDeviceControl implements IBaseEyeSleepDeviceControl {

}
