/*
 * Holds the shared vocabulary of a byte-oriented device protocol: enums for run states, levels,
 * pain-tolerance actions and call results; single-byte command codes paired as request and
 * response; int timeout ids, retry limits and millisecond timeouts. It also holds verifyBCC, the
 * XOR check that BytesReader applies to every candidate frame before accepting it. Most response
 * codes equal their request code with the top bit set. Several byte values are reused under
 * different names, so a code alone does not always identify one command.
 */
package com.king.bluetooth.protocol.neck.util;

import java.util.concurrent.TimeUnit;

public class CmdUtils {

    /**
     * 设备运行状态
     */
    public enum RunStatus {

        /**
         * These constants carry no explicit code, so their ordinal() values 0 to 5 follow
         * declaration order; inserting or reordering constants shifts any mapping that relies on
         * ordinal or order.
         */
        RUN_STATUS_IDLE,
        RUN_STATUS_RUNNING,
        RUN_STATUS_CHARGING,
        RUN_STATUS_CHARGE_COMPLETE,
        RUN_STATUS_SHUT_DOWN,
        RUN_STATUS_UPGRADING,
    }

    /**
     * 红外级别
     */
    public enum InfraredLevel {
        /**
         * Five levels whose ordinals 0 to 4 match the digit in each name; the order is the only
         * value they carry.
         */
        INFRARED_LEVEL_0,
        INFRARED_LEVEL_1,
        INFRARED_LEVEL_2,
        INFRARED_LEVEL_3,
        INFRARED_LEVEL_4,
    }

    /**
     * 语音提示音
     */
    public enum VoiceModel {
        /**
         * Ordinals run 0 to 3 as listed, with the closed setting at 0, so keep this order if
         * anything converts by ordinal.
         */
        VOICE_MODEL_CLOSE,
        VOICE_MODEL_OPEN,
        VOICE_MODEL_MIDDLE,
        VOICE_MODEL_HIGH,
    }

    /**
     * 无痛疗法操作指令
     */
    public enum PainToleranceControl {
        /**
         * Codes run 1 to 6 in declaration order and differ from the ordinal, which starts at 0;
         * CONTROL_STATUS_START has code 1 but ordinal 0, so use getCode() when the numeric code
         * matters.
         */
        CONTROL_STATUS_START(1, "开始"),
        CONTROL_STATUS_SET_INCREASE(2, "加"),
        CONTROL_STATUS_SET_DECREASE(3, "减"),
        CONTROL_STATUS_QUIT(4, "退出"),
        CONTROL_STATUS_COMPLETE(5, "完成"),
        CONTROL_STATUS_RESTORE_DEFAULT(6, "恢复出厂默认档位"),
        ;

        /**
         * These fields are not final, and each enum constant is a single shared instance. Calling
         * setCode or setDes on a constant therefore changes the value that every user of it sees
         * for the rest of the process.
         */
        private int code;
        private String des;

        PainToleranceControl(int code, String des) {
            this.code = code;
            this.des = des;
        }

        public int getCode() {
            return code;
        }

        public String getDes() {
            return des;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }

    /**
     * 调用结果返回码
     */
    public enum FailCode {
        /**
         * There are 23 constants and FAIL_CODE_SUCC is the last, with ordinal 22, so success is
         * not ordinal 0; test for success against the constant itself.
         */
        FAIL_CODE_NOT_SUPPORT,
        FAIL_CODE_RECIPE_UPGRADE_FILE_CHECK_FAIL,
        FAIL_CODE_BLE_DISCONNECTED,
        FAIL_CODE_INVALID_DATA,
        FAIL_CODE_BLUE_TOOTH_NOT_ENABLE,
        FAIL_CODE_GPS_NOT_ENABLE,
        FAIL_CODE_RECIPE_FILE_LENGTH_ERROR,
        FAIL_CODE_RECIPE_FILE_CHECK_ERROR,
        FAIL_CODE_RECIPE_CONFIG_FILE_ERROR,
        FAIL_CODE_RECIPE_CONFIG_FILE_LENGTH_ERROR,
        FAIL_CODE_RECIPE_CONFIG_FILE_OUT_OF_RANGE,
        FAIL_CODE_RECIPE_BASE_WARE_FILE_LENGTH_ERROR,
        FAIL_CODE_RECIPE_BASE_WARE_FILE_CHECK_ERROR,
        FAIL_CODE_FIRMWARE_FILE_CHECK_ERROR,
        FAIL_CODE_FIRMWARE_CHAPTER_CHECK_ERROR,
        FAIL_CODE_FIRMWARE_FILE_LENGTH_ERROR,
        FAIL_CODE_GPS_NOT_PERMISSION,
        FAIL_CODE_OPERATION_OVER_TIME,
        FAIL_CODE_BLE_SCAN_NOT_PERMISSION,
        FAIL_CODE_BLE_CONNECT_NOT_PERMISSION,
        FAIL_CODE_CUSTOM,
        FAIL_CODE_UPGRADING_NOT_SUPPORT,
        FAIL_CODE_SUCC,
        ;
    }

    /**
     * Six category bytes: 0xBC and 0xC0 to 0xC4. Several are reused further down as response
     * codes: 0xBC for set pause, 0xC0 for sensor control, 0xC2 and 0xC3 for bow-head remind, 0xC4
     * for smart massage. Comparing a byte against one of these names cannot tell the two uses
     * apart.
     */
    public static final byte CMD_MODE_OLD_CONTROL = (byte) 0xBC;
    public static final byte CMD_MODE_TYPE_CONTROL = (byte) 0xC0;
    public static final byte CMD_MODE_TYPE_SYSTEM_SETTING = (byte) 0xC2;
    public static final byte CMD_MODE_TYPE_PRODUCT = (byte) 0xC3;
    public static final byte CMD_MODE_TYPE_STATE = (byte) 0xC1;
    public static final byte CMD_MODE_TYPE_LENGTH = (byte) 0xC4;

    /**
     * The request and response codes in the 0xE0 to 0xEF range do not follow the top-bit rule used
     * by most later pairs, so each pair has to be looked up rather than derived.
     */
    public static final byte CMD_EXCEPTION_CODE = (byte) 0xEF;
    public static final byte CMD_READ_RECIPE_INFO_REQUEST_CODE = (byte) 0xED;
    public static final byte CMD_READ_RECIPE_INFO_RESPONSE_CODE = (byte) 0xEC;

    public static final byte CMD_SEND_RECIPE_FILE_REQUEST_CODE = (byte) 0xE8;
    public static final byte CMD_SEND_RECIPE_FILE_RESPONSE_CODE = (byte) 0xCE;
    public static final byte CMD_SEND_RECIPE_FILE_COMPLETE_REQUEST_CODE = (byte) 0xE1;
    public static final byte CMD_SEND_RECIPE_FILE_COMPLETE_RESPONSE_CODE = (byte) 0xE7;

    public static final byte CMD_SEND_RECIPE_CONFIG_FILE_REQUEST_CODE = (byte) 0xEB;
    public static final byte CMD_SEND_RECIPE_CONFIG_FILE_RESPONSE_CODE = (byte) 0xCF;
    public static final byte CMD_SEND_RECIPE_CONFIG_FILE_COMPLETE_REQUEST_CODE = (byte) 0xEA;
    public static final byte CMD_SEND_RECIPE_CONFIG_FILE_COMPLETE_RESPONSE_CODE = (byte) 0xE9;

    public static final byte CMD_SEND_BASE_WAVE_FILE_REQUEST_CODE = (byte) 0xE6;
    public static final byte CMD_SEND_BASE_WAVE_FILE_RESPONSE_CODE = (byte) 0xCD;
    public static final byte CMD_SEND_BASE_WAVE_FILE_COMPLETE_REQUEST_CODE = (byte) 0xE0;
    public static final byte CMD_SEND_BASE_WAVE_FILE_COMPLETE_RESPONSE_CODE = (byte) 0xE5;

    /**
     * From here most response codes are the request code with bit 7 set, that is request | 0x80:
     * 0x17 gives 0x97, 0x10 gives 0x90 and 0x13 gives 0x93. The firmware verity pair 0xFA and 0xFB
     * is an exception.
     */
    public static final byte CMD_ACTIVATE_DEVICE_REQUEST_CODE = (byte) 0x17;
    public static final byte CMD_ACTIVATE_DEVICE_RESPONSE_CODE = (byte) 0x97;
    public static final byte CMD_START_USE_OLD_REQUEST_CODE = (byte) 0x10;
    public static final byte CMD_START_USE_OLD_RESPONSE_CODE = (byte) 0x90;
    public static final byte CMD_START_USE_NEW_REQUEST_CODE = (byte) 0x12;
    public static final byte CMD_START_USE_NEW_RESPONSE_CODE = (byte) 0x92;
    public static final byte CMD_HEART_BEAT_OLD_REQUEST_CODE = (byte) 0x02;
    public static final byte CMD_HEART_BEAT_OLD_RESPONSE_CODE = (byte) 0x82;
    public static final byte CMD_HEART_BEAT_NEW_REQUEST_CODE = (byte) 0x11;
    public static final byte CMD_HEART_BEAT_NEW_RESPONSE_CODE = (byte) 0x91;
    public static final byte CMD_READ_VERSION_REQUEST_CODE = (byte) 0x13;
    public static final byte CMD_READ_VERSION_RESPONSE_CODE = (byte) 0x93;
    public static final byte CMD_FIRMWARE_VERITY_REQUEST_CODE = (byte) 0xFA;
    public static final byte CMD_FIRMWARE_VERITY_RESPONSE_CODE = (byte) 0xFB;
    public static final byte CMD_READ_DEVICE_ACTIVE_STATE_REQUEST_CODE = (byte) 0x16;
    public static final byte CMD_READ_DEVICE_ACTIVE_STATE_RESPONSE_CODE = (byte) 0x96;
    public static final byte CMD_READ_SN_REQUEST_CODE = (byte) 0x19;
    public static final byte CMD_READ_SN_RESPONSE_CODE = (byte) 0x99;
    public static final byte CMD_READ_SN_FOR_PLAINTEXT_REQUEST_CODE = (byte) 0x1C;
    public static final byte CMD_READ_SN_FOR_PLAINTEXT_RESPONSE_CODE = (byte) 0x9C;
    public static final byte CMD_READ_VERSION_FOR_PLAINTEXT_REQUEST_CODE = (byte) 0x1D;
    public static final byte CMD_READ_VERSION_FOR_PLAINTEXT_RESPONSE_CODE = (byte) 0x9D;

    /**
     * The offline pairs 0x20/0xA0 and 0x21/0xA1 follow the top-bit rule.
     */
    public static final byte CMD_QUERY_OFFLINE_INFO_REQUEST_CODE = (byte) 0x20;
    public static final byte CMD_QUERY_OFFLINE_INFO_RESPONSE_CODE = (byte) 0xA0;
    public static final byte CMD_SYNC_OFFLINE_DATA_REQUEST_CODE = (byte) 0x21;
    public static final byte CMD_SYNC_OFFLINE_DATA_RESPONSE_CODE = (byte) 0xA1;
    public static final byte CMD_REPORT_OFFLINE_DATA_SYNC_RESULT_REQUEST_CODE = (byte) 0x22;
    public static final byte CMD_REPORT_OFFLINE_DATA_SYNC_RESULT_RESPONSE_CODE = (byte) 0xA2;
    /**
     * These have the same values as the offline sync-result pair, 0x22 and 0xA2. A Java switch
     * cannot carry case labels for both names, because duplicate case constants do not compile.
     */
    public static final byte CMD_G7_PRO_HEART_BEAT_REQUEST_CODE = (byte) 0x22;
    public static final byte CMD_G7_PRO_HEART_BEAT_RESPONSE_CODE = (byte) 0xA2;
    /**
     * 0x02 is the same byte as CMD_HEART_BEAT_OLD_REQUEST_CODE, and no matching response code is
     * declared for it.
     */
    public static final byte CMD_CHARGE_REQUEST_CODE = (byte) 0x02;
    /**
     * Written as 01, which is an octal literal in Java but still the value 1; its response 0x81
     * follows the top-bit rule.
     */
    public static final byte CMD_SHUT_DOWN_REQUEST_CODE = (byte) 01;
    public static final byte CMD_SHUT_DOWN_RESPONSE_CODE = (byte) 0x81;
    /**
     * Decimal 62 is 0x3E, so the response 0xBE again equals request | 0x80. The decimals 64, 65
     * and 68 below are 0x40, 0x41 and 0x44 in the same way.
     */
    public static final byte CMD_CHANGE_COLD_COMPRESS_REQUEST_CODE = (byte) 62;
    public static final byte CMD_CHANGE_COLD_COMPRESS_RESPONSE_CODE = (byte) 0xBE;
    public static final byte CMD_CHANGE_PAIN_TOLERANCE_REQUEST_CODE = (byte) 0x47;
    public static final byte CMD_CHANGE_PAIN_TOLERANCE_RESPONSE_CODE = (byte) 0xC7;
    public static final byte CMD_CHANGE_KEY_LOCK_SWITCH_REQUEST_CODE = (byte) 0x3F;
    public static final byte CMD_CHANGE_KEY_LOCK_SWITCH_RESPONSE_CODE = (byte) 0xBF;
    /**
     * The request is 0x40, and its response 0xC0 is the same byte as CMD_MODE_TYPE_CONTROL.
     */
    public static final byte CMD_SENSOR_CONTROL_REQUEST_CODE = (byte) 64;
    public static final byte CMD_SENSOR_CONTROL_RESPONSE_CODE = (byte) 0xC0;
    /**
     * This 0x41 report code has no response code of its own.
     */
    public static final byte CMD_SENSOR_COLLECT_REPORT_CODE = (byte) 65;
    /**
     * Its response 0xC4 is the same byte as CMD_MODE_TYPE_LENGTH.
     */
    public static final byte CMD_CHANGE_SMART_MASSAGE_SWITCH_REQUEST_CODE = (byte) 68;
    public static final byte CMD_CHANGE_SMART_MASSAGE_SWITCH_RESPONSE_CODE = (byte) 0xC4;
    public static final byte CMD_QUERY_ACTIVITY_AMOUNT_INFO_REQUEST_CODE = (byte) 0x46;
    public static final byte CMD_QUERY_ACTIVITY_AMOUNT_INFO_RESPONSE_CODE = (byte) 0xC6;
    public static final byte CMD_CHANGE_ACTIVITY_AMOUNT_INFO_REQUEST_CODE = (byte) 0x45;
    public static final byte CMD_CHANGE_ACTIVITY_AMOUNT_INFO_RESPONSE_CODE = (byte) 0xC5;
    public static final byte CMD_CHANGE_AUXILIARY_HEAT_REQUEST_CODE = (byte) 0x37;
    public static final byte CMD_CHANGE_AUXILIARY_HEAT_RESPONSE_CODE = (byte) 0xB7;
    /**
     * The firmware codes 0xFE, 0xFD, 0xFC, 0xF9 and 0xF8 fall outside the top-bit rule, since
     * setting bit 7 on a byte that already has it changes nothing; each value is declared on its
     * own.
     */
    public static final byte CMD_START_FIRMWARE_UPGRADE_REQUEST_CODE = (byte) 0xFE;
    public static final byte CMD_START_FIRMWARE_UPGRADE_RESPONSE_CODE = (byte) 0xFD;
    public static final byte CMD_SEND_FIRMWARE_FILE_REQUEST_CODE = (byte) 0xFC;
    public static final byte CMD_FIRMWARE_CHAPTER_VERIFY_REQUEST_CODE = (byte) 0xF9;
    public static final byte CMD_FIRMWARE_CHAPTER_VERIFY_RESPONSE_CODE = (byte) 0xF8;
    /**
     * 0xE2 is declared without a response code.
     */
    public static final byte CMD_START_RECIPE_UPGRADE_REQUEST_CODE = (byte) 0xE2;
    /**
     * 0x53 and 0x54 give 0xD3 and 0xD4 by the top-bit rule.
     */
    public static final byte CMD_QUERY_REMOTE_CONTROL_REQUEST_CODE = (byte) 0x53;
    public static final byte CMD_QUERY_REMOTE_CONTROL_RESPONSE_CODE = (byte) 0xD3;
    public static final byte CMD_UNBIND_REMOTE_CONTROL_REQUEST_CODE = (byte) 0x54;
    public static final byte CMD_UNBIND_REMOTE_CONTROL_RESPONSE_CODE = (byte) 0xD4;

    public static final byte CMD_CHANGE_UI_REQUEST_CODE = (byte) 0x3D;
    public static final byte CMD_CHANGE_UI_RESPONSE_CODE = (byte) 0xBD;
    public static final byte CMD_CHANGE_VOICE_VIBRATE_REQUEST_CODE = (byte) 0x34;
    public static final byte CMD_CHANGE_VOICE_VIBRATE_RESPONSE_CODE = (byte) 0xB4;
    public static final byte CMD_CHANGE_VIBRATION_GARE_REQUEST_CODE = (byte) 0x36;
    public static final byte CMD_CHANGE_VIBRATION_GARE_RESPONSE_CODE = (byte) 0xB6;
    public static final byte CMD_CHANGE_VIBRATION_MODE_REQUEST_CODE = (byte) 0x35;
    public static final byte CMD_CHANGE_VIBRATION_MODE_RESPONSE_CODE = (byte) 0xB5;
    public static final byte CMD_CHANGE_PULSE_GARE_REQUEST_CODE = (byte) 0x32;
    public static final byte CMD_CHANGE_PULSE_GARE_RESPONSE_CODE = (byte) 0xB2;
    public static final byte CMD_CHANGE_PULSE_MODEL_REQUEST_CODE = (byte) 0x31;
    public static final byte CMD_CHANGE_PULSE_MODEL_RESPONSE_CODE = (byte) 0xB1;
    public static final byte CMD_CHANGE_TEMPERATURE_REQUEST_CODE = (byte) 0x33;
    public static final byte CMD_CHANGE_TEMPERATURE_RESPONSE_CODE = (byte) 0xB3;
    /**
     * The pause response 0xBC is the same byte as CMD_MODE_OLD_CONTROL.
     */
    public static final byte CMD_SET_PAUSE_REQUEST_CODE = (byte) 0x3C;
    public static final byte CMD_SET_PAUSE_RESPONSE_CODE = (byte) 0xBC;
    /**
     * Decimal 59 is 0x3B, which matches the response 0xBB under the top-bit rule.
     */
    public static final byte CMD_CHANGE_INFRARED_REQUEST_CODE = (byte) 59;
    public static final byte CMD_CHANGE_INFRARED_RESPONSE_CODE = (byte) 0xBB;
    public static final byte CMD_SET_WORK_TIME_REQUEST_CODE = (byte) 0x3A;
    public static final byte CMD_SET_WORK_TIME_RESPONSE_CODE = (byte) 0xBA;
    public static final byte CMD_RESET_PARAM_REQUEST_CODE = (byte) 0x39;
    public static final byte CMD_RESET_PARAM_RESPONSE_CODE = (byte) 0xB9;
    /**
     * 0xC2 here, and 0xC3 on the query pair below, equal CMD_MODE_TYPE_SYSTEM_SETTING and
     * CMD_MODE_TYPE_PRODUCT.
     */
    public static final byte CMD_CHANGE_BOW_HEAD_REMIND_REQUEST_CODE = (byte) 0x42;
    public static final byte CMD_CHANGE_BOW_HEAD_REMIND_RESPONSE_CODE = (byte) 0xC2;
    public static final byte CMD_QUERY_BOW_HEAD_REMIND_INFO_REQUEST_CODE = (byte) 0x43;
    public static final byte CMD_QUERY_BOW_HEAD_REMIND_INFO_RESPONSE_CODE = (byte) 0xC3;


    /**
     * Across all groups the int ids cover 1985 to 2029 with no gaps and no repeats, but they are
     * not declared in numeric order. A new id outside that range cannot clash with an existing
     * one.
     */
    public static final int MSG_SEND_RECIPE_FILE_OVER_TIME = 2005;
    public static final int MSG_SEND_RECIPE_FILE_COMPLETE_OVER_TIME = 2006;
    public static final int MSG_SEND_BASE_WAVE_FILE_OVER_TIME = 2007;
    public static final int MSG_SEND_BASE_WAVE_FILE_COMPLETE_OVER_TIME = 2008;
    public static final int MSG_SEND_CHANGE_AUXILIARY_HEAT_OVER_TIME = 2012;
    public static final int MSG_SEND_HEART_BEAT_01_OVER_TIME = 2013;
    public static final int MSG_SEND_HEART_BEAT_02_OVER_TIME = 2014;
    public static final int MSG_SEND_SENSOR_COLLECT_CONTROL_OVER_TIME = 2015;
    public static final int MSG_SEND_SYNC_OFFLINE_DATA_OVER_TIME = 2017;
    public static final int MSG_SEND_REPORT_OFFLINE_DATA_SYNC_RESULT_OVER_TIME = 2018;
    public static final int MSG_CHANGE_BOW_HEAD_REMIND_OVER_TIME = 2019;
    public static final int MSG_QUERY_BOW_HEAD_REMIND_INFO_OVER_TIME = 2020;
    public static final int MSG_CHANGE_SMART_MASSAGE_SWITCH_OVER_TIME = 2021;
    public static final int MSG_CHANGE_ACTIVITY_AMOUNT_INFO_OVER_TIME = 2022;
    public static final int MSG_QUERY_ACTIVITY_AMOUNT_INFO_OVER_TIME = 2023;
    public static final int MSG_CHANGE_KEY_LOCK_SWITCH_OVER_TIME = 2024;
    public static final int MSG_CHANGE_COLD_COMPRESS_OVER_TIME = 2025;
    public static final int MSG_CHANGE_PAIN_TOLERANCE_OVER_TIME = 2026;
    /**
     * This id uses the same numbering as the timeout ids, though its name has no OVER_TIME suffix.
     */
    public static final int MSG_SET_NOTIFY_CONFIG = 2027;
    public static final int MSG_QUERY_REMOTE_CONTROL_OVER_TIME = 2028;
    public static final int MSG_UNBIND_REMOTE_CONTROL_OVER_TIME = 2029;

    public static final int FIRMWARE_CHAPTER_CMD_BLOCK_MAX = 58;

    /**
     * The three retry limits are separate constants that all equal 5, so changing one leaves the
     * others as they are.
     */
    public static final int OPERATION_MAX_RETRY_COUNT = 5;

    public static final int RECIPE_UPGRADE_MAX_RETRY_COUNT = 5;

    public static final int FIRMWARE_UPGRADE_MAX_RETRY_COUNT = 5;

    public static final int MSG_READ_DEVICE_VERSION_OVER_TIME = 1997;
    public static final int MSG_READ_DEVICE_ACTIVE_STATE_OVER_TIME = 1998;
    public static final int MSG_READ_DEVICE_SN_OVER_TIME = 1999;
    public static final int MSG_RECORD_DEVICE_ACTIVE_STATE_OVER_TIME = 2000;

    public static final int MSG_READ_RECIPE_INFO_OVER_TIME = 2001;
    public static final int MSG_START_USE_OVER_TIME = 2002;
    public static final int MSG_SEND_RECIPE_CONFIG_FILE_OVER_TIME = 2003;
    public static final int MSG_SEND_RECIPE_CONFIG_FILE_COMPLETE_OVER_TIME = 2004;
    public static final int MSG_START_FIRMWARE_UPGRADE_OVER_TIME = 2009;
    public static final int MSG_SEND_FIRMWARE_CHAPTER_VERIFY_OVER_TIME = 2010;
    public static final int MSG_SEND_FIRMWARE_VERITY_OVER_TIME = 2011;
    public static final int MSG_SEND_QUERY_OFFLINE_INFO_OVER_TIME = 2016;


    /**
     * The twelve ids in this block span 1985 to 1996 in mixed order; for example 1988 is declared
     * after 1989, and 1986 near the end.
     */
    public static final int MSG_CHANGE_PULSE_GEARS_OVER_TIME = 1985;
    public static final int MSG_CHANGE_PULSE_MODE_OVER_TIME = 1987;
    public static final int MSG_RESET_PARAMETERS_OVER_TIME = 1989;
    public static final int MSG_CHANGE_VOICE_VIBRATE_OVER_TIME = 1988;
    public static final int MSG_CHANGE_INFRARED_OVER_TIME = 1991;
    public static final int MSG_SHUT_DOWN_OVER_TIME = 1992;
    public static final int MSG_SET_PAUSE_OVER_TIME = 1993;
    public static final int MSG_CHANGE_UI_OVER_TIME = 1994;
    public static final int MSG_SET_WORK_TIME_OVER_TIME = 1990;
    public static final int MSG_CHANGE_VIBRATION_GEARS_OVER_TIME = 1995;
    public static final int MSG_CHANGE_TEMPERATURE_OVER_TIME = 1986;
    public static final int MSG_CHANGE_VIBRATION_MODE_OVER_TIME = 1996;

    /**
     * Two seconds converted to milliseconds, which is 2000.
     */
    public static final long BLE_OPERATION_TIME_OUT = TimeUnit.SECONDS.toMillis(2);

    /**
     * 1000 ms, which is half of BLE_OPERATION_TIME_OUT.
     */
    public static final long BLE_SET_NOTIFY_TIME_OUT = TimeUnit.SECONDS.toMillis(1);

    /**
     * Treats the last byte as a block check: it XORs every earlier byte and compares the result
     * with it. For example, AB 00 05 00 AE passes because 0xAB ^ 0x00 ^ 0x05 ^ 0x00 = 0xAE. A
     * one-byte array passes only if that byte is 0. An empty array throws
     * ArrayIndexOutOfBoundsException at data[data.length - 1], and null throws
     * NullPointerException.
     */
    public static boolean verifyBCC(byte[] data) {
        boolean isPaas = true;
        byte xorSum = 0;

        for (int i = 0; i < data.length - 1; ++i) {
            // Compound ^= narrows the result back to byte on each step, so the sum stays directly
            // comparable with the signed last byte.
            xorSum ^= data[i];
        }

        if (xorSum != data[data.length - 1]) {
            isPaas = false;
        }

        return isPaas;
    }


}
