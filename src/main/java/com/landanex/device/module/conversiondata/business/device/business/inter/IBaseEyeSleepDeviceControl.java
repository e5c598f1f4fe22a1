/*
 * Marker interface for eye sleep-aid controls; it adds nothing to the shared sleep command set.
 */
package com.landanex.device.module.conversiondata.business.device.business.inter;

public interface IBaseEyeSleepDeviceControl extends IBaseSleepDeviceControl {

}
