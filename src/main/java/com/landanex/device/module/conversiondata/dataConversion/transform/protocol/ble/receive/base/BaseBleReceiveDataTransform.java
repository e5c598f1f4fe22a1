/*
 * Adds no members to BaseReceiveDataTransform; it gives BLE receive transforms a shared base type.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.base;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.base.receive.BaseReceiveDataTransform;

public class BaseBleReceiveDataTransform extends BaseReceiveDataTransform {
}
