/*
 * Wear branch of the send contract, adding no methods.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.send.inter;

public interface IBaseWearSendDataTransform extends IBaseBasicSendDataTransform{


}
