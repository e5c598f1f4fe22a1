/*
 * Final class with an empty body, so it declares no members at all.
 */
package com.landanex.device.module.conversiondata.business.device.data.util;

public final class DataUtilDelta {
}
