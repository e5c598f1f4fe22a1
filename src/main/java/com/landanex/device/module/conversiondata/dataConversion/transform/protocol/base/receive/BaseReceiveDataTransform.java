/*
 * Empty receive-side protocol base class with no members.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.base.receive;

public class BaseReceiveDataTransform {

}
