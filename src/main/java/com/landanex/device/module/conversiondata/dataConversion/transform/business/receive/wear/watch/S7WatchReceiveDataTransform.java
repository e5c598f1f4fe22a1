/*
 * Final, member-less leaf of the watch receive transform hierarchy.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.wear.watch;

public final class S7WatchReceiveDataTransform extends ReceiveWatchDataTransform {

}
