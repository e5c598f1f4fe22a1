/*
 * Empty root of the send interface chain, declaring no methods.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.send.inter;

public interface IBaseBasicSendDataTransform {

}
