/*
 * Combines the basic send base class with the wear-watch send interface chain, adding no members.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.send.base;

import com.landanex.device.module.conversiondata.dataConversion.transform.business.send.inter.IBaseWearWatchSendDataTransform;

public class BaseWearSendDataTransform
    extends BaseBasicSendDataTransform implements IBaseWearWatchSendDataTransform {


}
