/*
 * Advertising data type codes that the scan record parser matches: complete local name, short
 * local name and manufacturer-specific data.
 */
package com.king.bluetooth.advertise.constants;

public final class EirConstants {

    public static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 9;
    public static final int DATA_TYPE_LOCAL_NAME_SHORT = 8;
    public static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    public static final EirConstants INSTANCE = new EirConstants();

    private EirConstants() {
    }
}
