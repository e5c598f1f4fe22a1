/*
 * Holds fixed string constants for device model names, lists of ten-character hex device-type
 * codes, and one key string named BLE_MAC_EXTRA. Nothing here computes anything; the values are
 * only defined for other code to read.
 */
package com.king.bluetooth.protocol.neck.util;

import java.util.Arrays;
import java.util.List;

public class Constants {

    /**
     * Model name strings: the three short ones are bare two-character names, the rest carry a
     * common prefix and may include spaces, dashes or parentheses, so any matching against them
     * must be exact.
     */
    public final static String SKG_G7 = "G7";
    public final static String SKG_W7 = "W7";
    public final static String SKG_T5 = "T5";
    public final static String SKG_K3 = "SKG_K3";
    public final static String SKG_K3_2 = "SKG_K3-2";
    public final static String SKG_K4_2 = "SKG_K4-2";
    public final static String SKG_K4_2W = "SKG_K4-2W";
    public final static String SKG_K5 = "SKG_K5";
    public final static String SKG_K5_2 = "SKG_K5-2";
    public final static String SKG_K5_2ST = "SKG_K5-2ST";
    public final static String SKG_K5_2_W = "SKG_K5-2(W)";
    public final static String SKG_K5_2_EN = "SKG_K5-2 EN";
    public final static String SKG_K5_ESPORTS = "SKG_K5_ESPORTS";
    public final static String SKG_K5_mini = "SKG_K5 mini";
    public final static String SKG_K6_1_NAZHA = "SKG_K6-1(NaZha)";
    public final static String SKG_K6_1S = "SKG_K6-1(S)";
    public final static String SKG_K6 = "SKG_K6";
    public final static String SKG_W5_TE = "SKG_W5 TE";
    public final static String SKG_W5 = "SKG_W5 TE";
    public final static String SKG_F7 = "SKG_F7";
    public final static String SKG_DP = "SKG_DP";
    public final static String SKG_ZP = "SKG_ZP";
    public final static String SKG_G7_Pro = "SKG_G7 Pro";
    public final static String SKG_G7_1 = "SKG_G7-1";
    public final static String SKG_G7_1S = "SKG_G7-1S";
    public final static String SKG_Care3 = "SKG_Care3";

    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException while set still writes through; final only pins the reference.
     */
    public static final List<String> DEVICE_TYPE_SKG_G7_PRO = Arrays.asList("0821710C40", "0821710C00");

    public static final List<String> DEVICE_TYPE_SKG_W5 = Arrays.asList("0825510440", "0825510480");

    public static final List<String> DEVICE_TYPE_SKG_T5 = Arrays.asList("0828510440", "08285106C0", "0828510400");

    public static final List<String> DEVICE_TYPE_SKG_P7 = Arrays.asList("0827710400", "0827710440", "0827714840", "0827711440", "0827711400");

    public static final List<String> DEVICE_TYPE_SKG_W7_JD = Arrays.asList("08257104C0");

    public static final List<String> DEVICE_TYPE_SKG_K5_Pro = Arrays.asList("0820530440", "0820530C40", "0820530D00", "0820530D40", "0820530C00", "0820530400");

    public static final List<String> DEVICE_TYPE_Hi_W7 = Arrays.asList("0825712040");

    public static final List<String> DEVICE_TYPE_Hi_K3_CARE3 = Arrays.asList("18203A0440");

    /**
     * The key's value is the constant's name in lower case.
     */
    public static final String BLE_MAC_EXTRA = "ble_mac_extra";

}
