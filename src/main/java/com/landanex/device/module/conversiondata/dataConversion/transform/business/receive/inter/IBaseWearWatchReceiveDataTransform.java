/*
 * Narrows the wear receive contract to watches, adding no methods.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.inter;

public interface IBaseWearWatchReceiveDataTransform extends IBaseWearReceiveDataTransform {
}
