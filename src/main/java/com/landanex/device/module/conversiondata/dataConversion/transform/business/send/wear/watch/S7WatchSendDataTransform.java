/*
 * Final, member-less leaf of the watch send transform hierarchy.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.send.wear.watch;

public final class S7WatchSendDataTransform extends SendWatchDataTransform {
}
