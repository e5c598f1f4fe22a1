/*
 * Extends IBaseSendDataTransform without adding methods, giving BLE send transforms their own
 * interface type.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.inter;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.base.send.inter.IBaseSendDataTransform;

public interface IBaseBleSendDataTransform extends IBaseSendDataTransform {
}
