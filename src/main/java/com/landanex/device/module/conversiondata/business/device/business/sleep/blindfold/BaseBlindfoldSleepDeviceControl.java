/*
 * Shared base for blindfold controls, which CommonSleepBlindfoldDeviceControl extends.
 */
package com.landanex.device.module.conversiondata.business.device.business.sleep.blindfold;

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseBlindfoldSleepDeviceControl;
import com.landanex.device.module.conversiondata.business.device.business.sleep.BaseSleepDeviceControl;

/**
 * The body is empty, so every blindfold command behaves exactly as in BaseSleepDeviceControl.
 */
public class BaseBlindfoldSleepDeviceControl extends BaseSleepDeviceControl implements IBaseBlindfoldSleepDeviceControl {

}
