/*
 * Empty base for pillow sleep device controls that joins the sleep device base class with the
 * pillow interface, so the final pillow classes get both types.
 */
package com.landanex.device.module.conversiondata.business.device.business.sleep.pillow;

import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePillowSleepDeviceControl;
import com.landanex.device.module.conversiondata.business.device.business.sleep.BaseSleepDeviceControl;

public class BasePillowSleepDeviceControl extends BaseSleepDeviceControl implements IBasePillowSleepDeviceControl {
}
