/*
 * Marks the wear branch of the receive contract, adding no methods.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.inter;

public interface IBaseWearReceiveDataTransform extends IBaseBasicReceiveDataTransform {
}
