/*
 * Adds no members to BaseSendDataTransform; it gives BLE send transforms a common base type.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.base;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.base.send.BaseSendDataTransform;

public class BaseBleSendDataTransform extends BaseSendDataTransform {
}
