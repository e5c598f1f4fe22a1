/*
 * Narrows the wear send contract to watches, adding no methods.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.send.inter;

public interface IBaseWearWatchSendDataTransform extends IBaseWearSendDataTransform {


}
