/*
 * Root class of the send-transform hierarchy, implementing the basic send interface, which
 * declares no methods.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.send.base;

import com.landanex.device.module.conversiondata.dataConversion.transform.business.send.inter.IBaseBasicSendDataTransform;

public class BaseBasicSendDataTransform implements IBaseBasicSendDataTransform {
}
