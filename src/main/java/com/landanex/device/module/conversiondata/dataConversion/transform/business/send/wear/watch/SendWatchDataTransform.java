/*
 * Watch-level send transform that inherits everything from the wear send base class and defines
 * nothing itself.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.send.wear.watch;

import com.landanex.device.module.conversiondata.dataConversion.transform.business.send.base.BaseWearSendDataTransform;

public class SendWatchDataTransform  extends BaseWearSendDataTransform {
}
