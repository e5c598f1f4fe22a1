/*
 * Empty base for bracelet wear controls that joins the wear device base class with the bracelet
 * interface, so subclasses get both types.
 */
package com.landanex.device.module.conversiondata.business.device.business.wear.bracelet;

import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseWearBraceletDeviceControl;
import com.landanex.device.module.conversiondata.business.device.business.wear.base.BaseWearDeviceControl;

public class BaseWearBraceletControl extends BaseWearDeviceControl implements IBaseWearBraceletDeviceControl {
}
