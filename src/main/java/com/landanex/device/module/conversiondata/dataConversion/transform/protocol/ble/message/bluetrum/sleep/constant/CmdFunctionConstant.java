/*
 * Groups protocol byte codes into nested interfaces: error codes, OTA command codes, and base
 * command codes that both of the others inherit. Each interface repeats its constants in a nested
 * Companion class, reached through a COMPANION field that holds that Companion's one
 * private-constructor instance. The base Companion differs because its values are private static
 * fields with getters and setters, so they can change at runtime. The interface constants of the
 * same names stay fixed at compile time.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant;

import org.jetbrains.annotations.NotNull;

public final class CmdFunctionConstant {
    /**
     * Holds the only instance, assigned once in the static block below, because the constructor is
     * private.
     */
    @NotNull
    public static final  com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant  INSTANCE;

    private CmdFunctionConstant() {

    }

    static {
        CmdFunctionConstant instance = new CmdFunctionConstant();
        INSTANCE = instance;
    }

    /**
     * Error codes from 0x0 to 0x5. Through BaseCmdFunction this interface also exposes
     * COMMAND_TYPE_REQUEST and COMMAND_DEVICE_INFO.
     */
    public interface ErrorCmdFunction extends com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.BaseCmdFunction {

        byte RESPONSE_ERROR_WRONG_SEQ_NUMBER = (byte)0x0;

        byte RESPONSE_ERROR_PAYLOAD_TOO_SMALL = (byte)0x1;

        byte RESPONSE_ERROR_BAD_PAYLOAD_LENGTH = (byte)0x2;

        byte RESPONSE_ERROR_SEQ_NUMBER_NOT_FROM_ZERO = (byte)0x3;

        byte RESPONSE_ERROR_PACKET_INFO_MISMATCH = (byte)0x4;

        byte RESPONSE_ERROR_WRONG_FRAME_SEQ_NUMBER = (byte)0x5;


        /**
         * Interface fields are implicitly public static final. This one holds the Companion's
         * single instance, so COMPANION and Companion.INSTANCE are the same object.
         */
        @NotNull
        public static final com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.ErrorCmdFunction.Companion COMPANION = Companion.INSTANCE;

        final class Companion {
            /**
             * These repeat the interface constants by value. Editing one copy does not update the
             * other, so both must be kept in step.
             */
            public static final byte RESPONSE_ERROR_WRONG_SEQ_NUMBER = (byte)0x0;
            public static final byte RESPONSE_ERROR_PAYLOAD_TOO_SMALL = (byte)0x1;
            public static final byte RESPONSE_ERROR_BAD_PAYLOAD_LENGTH = (byte)0x2;
            public static final byte RESPONSE_ERROR_SEQ_NUMBER_NOT_FROM_ZERO = (byte)0x3;
            public static final byte RESPONSE_ERROR_PACKET_INFO_MISMATCH = (byte)0x4;
            public static final byte RESPONSE_ERROR_WRONG_FRAME_SEQ_NUMBER = (byte)0x5;

            static final com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.ErrorCmdFunction.Companion INSTANCE = new com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.ErrorCmdFunction.Companion();

            private Companion() {
            }
        }

     }

    /**
     * OTA command codes from 0xa0 to 0xa3. OtaUpgradeStateMessage uses UPGRADE_STATE as its
     * command code.
     */
    public  interface OtaCmdFunction extends com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.BaseCmdFunction {

        /**
         * The cast is required because 0xa0 is the int 160, above byte's maximum of 127, so the
         * stored value is -96.
         */
        byte UPGRADE_REQUEST = (byte)0xa0;

        byte UPGRADE_START = (byte)0xa1;

        byte UPGRADE_PROCESS = (byte)0xa2;

        byte UPGRADE_STATE = (byte)0xa3;


        @NotNull
        public static final com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.OtaCmdFunction.Companion COMPANION = Companion.INSTANCE;

        final class Companion {
            public static final byte UPGRADE_REQUEST = (byte)0xa0;
            public static final byte UPGRADE_START = (byte)0xa1;
            public static final byte UPGRADE_PROCESS = (byte)0xa2;
            public static final byte UPGRADE_STATE = (byte)0xa3;

            static final com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.OtaCmdFunction.Companion INSTANCE = new com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.OtaCmdFunction.Companion();

            private Companion() {
            }
        }

     }


    /**
     * Base codes inherited by the error and OTA interfaces. Only the request and device-info codes
     * are interface constants, while the response, notify and max-packet-size values exist only in
     * the Companion.
     */
    public  interface BaseCmdFunction {

        byte COMMAND_TYPE_REQUEST = 1;

        byte COMMAND_DEVICE_INFO = 39;


        @NotNull
        public static final com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.BaseCmdFunction.Companion COMPANION = Companion.INSTANCE;

        /**
         * Its fields are static, so a setter call through any reference changes the value every
         * caller then reads. The interface constants COMMAND_TYPE_REQUEST and COMMAND_DEVICE_INFO
         * keep their initial values regardless of these setters.
         */
        final class Companion {

            // Mutable so the command codes can be reassigned at runtime
            private static byte COMMAND_TYPE_REQUEST = 1;

            private static byte COMMAND_TYPE_RESPONSE = 2;

            private static byte COMMAND_TYPE_NOTIFY = 3;

            private static byte COMMAND_DEVICE_INFO = 39;

            /**
             * (byte)-1 is stored as 0xFF, so reading it with Byte.toUnsignedInt gives 255.
             */
            private static byte INFO_MAX_PACKET_SIZE = (byte)-1;


            /**
             * An instance getter that reads shared static state, so
             * COMPANION.getCOMMAND_TYPE_REQUEST() reflects any earlier setter call.
             */
            public final byte getCOMMAND_TYPE_REQUEST() {
                return COMMAND_TYPE_REQUEST;
            }

            /**
             * Accepts any byte without a range check.
             */
            public final void setCOMMAND_TYPE_REQUEST(byte value) {
                COMMAND_TYPE_REQUEST = value;
            }


            public final byte getCOMMAND_TYPE_RESPONSE() {
                return COMMAND_TYPE_RESPONSE;
            }

            public final void setCOMMAND_TYPE_RESPONSE(byte value) {
                COMMAND_TYPE_RESPONSE = value;
            }


            public final byte getCOMMAND_TYPE_NOTIFY() {
                return COMMAND_TYPE_NOTIFY;
            }

            public final void setCOMMAND_TYPE_NOTIFY(byte value) {
                COMMAND_TYPE_NOTIFY = value;
            }


            public final byte getCOMMAND_DEVICE_INFO() {
                return COMMAND_DEVICE_INFO;
            }

            public final void setCOMMAND_DEVICE_INFO(byte value) {
                COMMAND_DEVICE_INFO = value;
            }


            public final byte getINFO_MAX_PACKET_SIZE() {
                return INFO_MAX_PACKET_SIZE;
            }

            public final void setINFO_MAX_PACKET_SIZE(byte value) {
                INFO_MAX_PACKET_SIZE = value;
            }



            /**
             * Static initializers run in textual order, so the fields above hold their defaults
             * before this instance is created.
             */
            static final com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.BaseCmdFunction.Companion INSTANCE = new com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant.BaseCmdFunction.Companion();

            private Companion() {
            }
        }

    }
}
