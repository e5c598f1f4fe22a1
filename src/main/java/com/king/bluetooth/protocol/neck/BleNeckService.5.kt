package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeAuxiliaryHeatCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeColdCompressGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeInfraredCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePainToleranceCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePulseGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePulseModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeTemperatureCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVoiceVibrateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadActiveStateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadRecipeInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadSNCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadVersionCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckRecordActiveStateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckResetParamCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSetPauseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckShutDownCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSyncOfflineDataCallback
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.ByteBuffer

class BleNeckService {

    private var auxiliaryHeatCallback: BleNeckChangeAuxiliaryHeatCallback? = null

    private var changeColdCompressGearsCallback: BleNeckChangeColdCompressGearsCallback? = null

    private var changePainToleranceCallback: BleNeckChangePainToleranceCallback? = null

    private var infraredCallback: BleNeckChangeInfraredCallback? = null

    private var pauseCallback: BleNeckSetPauseCallback? = null

    private var pulseGearsCallback: BleNeckChangePulseGearsCallback? = null

    private var pulseModeCallback: BleNeckChangePulseModeCallback? = null

    private var readActiveStateCallback: BleNeckReadActiveStateCallback? = null

    private var readRecipeInfoCallback: BleNeckReadRecipeInfoCallback? = null

    private var readSNCallback: BleNeckReadSNCallback? = null

    private var readVersionCallback: BleNeckReadVersionCallback? = null

    private var recordActiveStateCallback: BleNeckRecordActiveStateCallback? = null

    private var resetParamCallback: BleNeckResetParamCallback? = null

    private var shutDownCallback: BleNeckShutDownCallback? = null

    private var syncOfflineDataCallback: BleNeckSyncOfflineDataCallback? = null

    private var temperatureCallback: BleNeckChangeTemperatureCallback? = null

    private var vibrationGearsCallback: BleNeckChangeVibrationGearsCallback? = null

    private var vibrationModeCallback: BleNeckChangeVibrationModeCallback? = null

    private var voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback? = null

    /**
     * Handles an error response: the first byte is the failed command, the next byte is 1 when
     * the command is not supported and anything else when its data was invalid.
     */
    private fun parseExceptionResponse(buffer: ByteBuffer, mac: String) {
        // array() returns the whole backing array whatever the position, so this log also shows
        // bytes already consumed before this call. It needs an array-backed buffer.
        BleLog.i("BleMac:$mac,parseExceptionResponse:${HexUtil.encodeHexStr(buffer.array())}")
        // Reads at the current position and advances it, so the caller must leave the buffer
        // positioned on the failed command byte. The byte is signed, so cmd ranges from -128 to
        // 127.
        val cmd = buffer.get().toInt()
        // Each command byte pairs with its own message id, and the ids don't follow command order
        // (51 uses 1986, 50 uses 1985). A new branch needs both its own command byte and its own
        // id. An unmatched command byte falls through every branch: no message is removed, the
        // status byte is not read and no callback runs.
        if (cmd == 51) {
            // The message is removed before the status byte is read. If the response ends after
            // the command byte, the next get() throws BufferUnderflowException, and no failure
            // callback runs, although the message is already gone.
            removeMainHandlerMessages(1986)
            // Only a status of exactly 1 means not supported. Every other value, 0 and negatives
            // included, is reported as invalid data.
            if (buffer.get().toInt() == 1) {
                BleLog.e("change Temperature not support!")
                // The callback is optional. With none registered the failure is only logged, but
                // the pending message has still been removed above.
                temperatureCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change Temperature not support!", mac)
            } else {
                BleLog.e("temperature level not support")
                temperatureCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "temperature level not support", mac)
            }
        } else if (cmd == 50) {
            removeMainHandlerMessages(1985)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change pulse gears not support!")
                pulseGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change pulse gears not support!", mac)
            } else {
                BleLog.e("change pulse gears level not support!")
                pulseGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change pulse gears level not support!", mac)
            }
        } else if (cmd == 49) {
            removeMainHandlerMessages(1987)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change pulse mode not support!")
                pulseModeCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change pulse mode not support!", mac)
            } else {
                BleLog.e("change pulse mode level not support!")
                pulseModeCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change pulse mode level not support!", mac)
            }
        } else if (cmd == 57) {
            removeMainHandlerMessages(1989)
            if (buffer.get().toInt() == 1) {
                BleLog.e("reset param not support!")
                resetParamCallback?.onResetParamFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "reset param not support!", mac)
            } else {
                BleLog.e("reset params not support")
                resetParamCallback?.onResetParamFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "reset params not support", mac)
            }
        } else if (cmd == 52) {
            removeMainHandlerMessages(1988)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change voice vibrate not support!")
                voiceVibrateCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change voice vibrate not support!", mac)
            } else {
                BleLog.e("change voice not support")
                voiceVibrateCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change voice not support", mac)
            }
        } else if (cmd == 59) {
            removeMainHandlerMessages(1991)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change infrared not support!")
                infraredCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change infrared not support!", mac)
            } else {
                BleLog.e("change infrared level not support!")
                infraredCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change infrared level not support!", mac)
            }
        } else if (cmd == 1) {
            removeMainHandlerMessages(1992)
            if (buffer.get().toInt() == 1) {
                BleLog.e("shut down not support!")
                shutDownCallback?.onShutDownFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "shut down not support!", mac)
            } else {
                BleLog.e("shut down not support!")
                shutDownCallback?.onShutDownFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "shut down not support!", mac)
            }
        } else if (cmd == 60) {
            removeMainHandlerMessages(1993)
            if (buffer.get().toInt() == 1) {
                BleLog.e("set pause not support!")
                pauseCallback?.onSetPauseFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "set pause not support!", mac)
            } else {
                BleLog.e("set pause not support!")
                pauseCallback?.onSetPauseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "set pause not support!", mac)
            }
        } else if (cmd == 54) {
            removeMainHandlerMessages(1995)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change vibration gears not support!")
                vibrationGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change vibration gears not support!", mac)
            } else {
                BleLog.e("change vibration gears level not support!")
                vibrationGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change vibration gears level not support!", mac)
            }
        } else if (cmd == 19) {
            removeMainHandlerMessages(1997)
            if (buffer.get().toInt() == 1) {
                BleLog.e("read version not support!")
                readVersionCallback?.onReadVersionFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "read version not support!", mac)
            } else {
                BleLog.e("read version not support!")
                readVersionCallback?.onReadVersionFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "read version not support!", mac)
            }
        } else if (cmd == 53) {
            removeMainHandlerMessages(1996)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change vibration mode not support!")
                vibrationModeCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change vibration mode not support!", mac)
            } else {
                BleLog.e("change vibration mode level not support!")
                vibrationModeCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change vibration mode level not support!", mac)
            }
        } else if (cmd == 22) {
            removeMainHandlerMessages(1998)
            if (buffer.get().toInt() == 1) {
                BleLog.e("read active state not support!")
                readActiveStateCallback?.onReadActiveStateFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "read active state not support!", mac)
            } else {
                BleLog.e("read active state not support!")
                readActiveStateCallback?.onReadActiveStateFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "read active state not support!", mac)
            }
        } else if (cmd == 23) {
            removeMainHandlerMessages(2000)
            if (buffer.get().toInt() == 1) {
                BleLog.e("record active state not support!")
                recordActiveStateCallback?.onRecordActiveStateFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "record active state not support!", mac)
            } else {
                BleLog.e("record active state not support!")
                recordActiveStateCallback?.onRecordActiveStateFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "record active state not support!", mac)
            }
        } else if (cmd == 25) {
            removeMainHandlerMessages(1999)
            if (buffer.get().toInt() == 1) {
                BleLog.e("read sn not support!")
                readSNCallback?.onReadSNFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "read sn not support!", mac)
            } else {
                BleLog.e("read sn not support!")
                readSNCallback?.onReadSNFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "read sn not support!", mac)
            }
        } else if (cmd == -19) {
            removeMainHandlerMessages(2001)
            if (buffer.get().toInt() == 1) {
                BleLog.e("read recipe info not support!")
                readRecipeInfoCallback?.onReadRecipeInfoFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "read recipe info not support!", mac)
            } else {
                BleLog.e("read recipe info not support!")
                readRecipeInfoCallback?.onReadRecipeInfoFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "read recipe info not support!", mac)
            }
        } else if (cmd == 55) {
            removeMainHandlerMessages(2012)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change auxiliary heat not support!")
                auxiliaryHeatCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change auxiliary heat not support!", mac)
            } else {
                BleLog.e("change auxiliary heat not support!")
                auxiliaryHeatCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change auxiliary hear not support!", mac)
            }
        } else if (cmd == 33) {
            removeMainHandlerMessages(2017)
            if (buffer.get().toInt() == 1) {
                BleLog.e("sync offline data not support!")
                syncOfflineDataCallback?.onSyncOfflineDataFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "sync offline data not support!", mac)
            } else {
                BleLog.e("sync offline data params error!")
                syncOfflineDataCallback?.onSyncOfflineDataFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "sync offline data params error!", mac)
            }
        } else if (cmd == 62) {
            removeMainHandlerMessages(2025)
            if (buffer.get().toInt() == 1) {
                BleLog.e("cold compress data not support!")
                changeColdCompressGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change cold compress level not support!", mac)
            } else {
                BleLog.e("cold compress data params error!")
                changeColdCompressGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change cold compress data params error!", mac)
            }
        } else if (cmd == 71) {
            removeMainHandlerMessages(2026)
            if (buffer.get().toInt() == 1) {
                BleLog.e("pain tolerance data not support!")
                changePainToleranceCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "pain tolerance not support!", mac)
            } else {
                BleLog.e("pain tolerance data params error!")
                changePainToleranceCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "pain tolerance data params error!", mac)
            }
        }

    }
}
