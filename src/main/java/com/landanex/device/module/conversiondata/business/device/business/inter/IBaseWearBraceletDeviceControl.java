/*
 * Marker interface for bracelet wearables; it adds nothing to the shared wearable command set.
 */
package com.landanex.device.module.conversiondata.business.device.business.inter;

public interface IBaseWearBraceletDeviceControl extends IBaseWearDeviceControl {

}
