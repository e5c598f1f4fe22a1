/*
 * Combines the basic receive-transform base class with the wear-watch receive interface, adding no
 * members of its own.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base;

import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.inter.IBaseWearWatchReceiveDataTransform;

public class BaseWearReceiveDataTransform
    extends BaseBasicReceiveDataTransform implements IBaseWearWatchReceiveDataTransform {
}
