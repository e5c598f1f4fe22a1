/*
 * Watch-level receive transform that inherits all behaviour from the wear base class and defines
 * nothing itself.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.wear.watch;

import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base.BaseWearReceiveDataTransform;

public class ReceiveWatchDataTransform extends BaseWearReceiveDataTransform {

}
