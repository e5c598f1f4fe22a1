/*
 * Holds the byte codes of the v1 neck protocol: mode, status action, vibration and voice flags,
 * operation sources, error codes, frame header bytes and temperature levels. CmdMode supplies the
 * low bits that BasicMessage1 ORs into the second header byte.
 */
package com.king.bluetooth.protocol.neck.message.v1;

public class Constant1 {

    public static final byte ZERO = 0;

    public static final byte ONLY_VOICE_ON = 1;

    public static final byte VIBRATION_1 = 1;

    public static final byte MODEL_1 = 1;
    public static final byte MODEL_2 = 2;
    public static final byte MODEL_3 = 3;
    public static final byte MODEL_4 = 4;


    public static final byte DEVICE_STATUS_QUERY = 1;

    public static final byte DEVICE_STATUS_RECORD = 2;


    public static final byte VIBRATION_OFF = 0;
    public static final byte VOICE_VIBRATE_OFF = 0;

    public static final byte ONLY_VIBRATE_ON = 16;

    /**
     * 17 equals ONLY_VIBRATE_ON (16) plus ONLY_VOICE_ON (1), so the combined setting has both
     * flags set.
     */
    public static final byte VOICE_VIBRATE_ON = 17;


    /**
     * Operation source codes: MCU 1, WXMP 2, APP 3; each v1 message carries one of these in its
     * body.
     */
    public static final byte OPERATION_SOURCE_MCU = 1;

    public static final byte OPERATION_SOURCE_WXMP = 2;


    public static final byte OPERATION_SOURCE_APP = 3;


    public static final byte ERROR_CHECK_FAILED = 1;
    public static final byte ERROR_INVALID_CMD = 2;

    byte UPGRADE_MSG_RESULT_SUCCESS = (byte) 0xFE;
    public static final byte ERROR_CMD = (byte) 0xFE;
    /**
     * Each mode's low byte is ORed with 0xC0 to give the second header byte, so control yields
     * 0xC0, which equals MSG_HEADER1, and longData yields 0xC4.
     */
    public enum CmdMode {
        control((byte) 0),
        state((byte) 1),
        sysSetting((byte) 2),
        proData((byte) 3),
        longData((byte) 4);


        private byte lowByte;

        CmdMode(byte lowByte) {
            this.lowByte = lowByte;
        }

        public byte getLowByte() {
            return lowByte;
        }
    }

    public static final byte MSG_HEADER0 = (byte) 0xA5;

    public static final byte MSG_HEADER1 = (byte) 0xC0;

    public static final byte TEMPERATURE_CLOSE = 0;
    public static final byte TEMPERATURE_LOW = 1;
    public static final byte TEMPERATURE_MEDIUM = 2;
    public static final byte TEMPERATURE_HIGH = 3;
}
