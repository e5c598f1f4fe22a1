package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.enums.CmdSourceType
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeInfraredCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeKeyLockCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePainToleranceCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePulseGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePulseModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeTemperatureCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeUICallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChargeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSmartMassageSwitchCallback
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

class BleNeckService private constructor(
) {

    // 充电回调
    private var chargeCallback: BleNeckChargeCallback? = null

    // 温热回调
    var temperatureCallback: BleNeckChangeTemperatureCallback? = null
        /**
         * Readable from outside, but only assigned inside this class.
         */
        private set

    // 模式设置回调
    var uiCallback: BleNeckChangeUICallback? = null
        private set

    // 脉冲模块回调
    var pulseGearsCallback: BleNeckChangePulseGearsCallback? = null
        private set

    // 振动模块回调
    var vibrationGearsCallback: BleNeckChangeVibrationGearsCallback? = null
        private set

    // 振动模式回调
    private var vibrationModeCallback: BleNeckChangeVibrationModeCallback? = null

    // 脉冲模式回调
    private var pulseModeCallback: BleNeckChangePulseModeCallback? = null

    // 智能按摩开关回调
    private var smartMassageSwitchCallback: BleNeckSmartMassageSwitchCallback? = null

    // 键控锁开关回调
    private var changeKeyLockCallback: BleNeckChangeKeyLockCallback? = null

    // 红外线强度回调
    var infraredCallback: BleNeckChangeInfraredCallback? = null
        private set

    // 疼痛容忍阈值调整
    var changePainToleranceCallback: BleNeckChangePainToleranceCallback? = null
        private set

    /**
     * Reads one byte. Levels 1 to 4 come either as 0x40, 0x80, 0xC0 and 0xFF or as 0x01 to 0x04.
     * Any other byte gives level 0.
     */
    private fun parseChangeInfraredResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        // array() logs the whole backing array, including bytes before the buffer's position, not
        // just the payload.
        BleLog.i("BleMac:$mac,paresChangeInfraredResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        // The pending main-handler message is removed before any byte is read, so it is cleared
        // even if the payload turns out to be malformed.
        removeMainHandlerMessages(1991)
        // Compared as UByte so that 0x80, 0xC0 and 0xFF match. As signed bytes these are negative
        // and would not equal the literals.
        val data = buffer.get().toUByte()
        val level = when {
            data == 0x40.toUByte() || data == 0x01.toUByte() -> 1
            data == 0x80.toUByte() || data == 0x02.toUByte() -> 2
            data == 0xC0.toUByte() || data == 0x03.toUByte() -> 3
            data == 0xFF.toUByte() || data == 0x04.toUByte() -> 4
            else -> 0
        }
        BleLog.i("BleMac:$mac,paresChangeInfraredResponse-->level:$level")
        val bleDeviceInfo = bleDeviceInfoMap.get(mac)
        bleDeviceInfo?.run {
            infraredCallback?.onChangeInfraredResponse(
                level,
                infraredRangeMin,
                infraredRangeMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("paresChangeInfraredResponse ble disconnected")
            infraredCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    /**
     * 解析 按键锁解锁锁屏状态改变响应数据
     */
    private fun parseChangeKeyLockSwitchResponse(buffer: ByteBuffer, mac: String?) {
        BleLog.i("BleMac:$mac,parseChangeKeyLockSwitchResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2024)
        try {
            // An empty payload throws BufferUnderflowException, which is turned into an
            // invalid-data failure below.
            val data = buffer.get()
            // Only 1 means on. 0 and every other value read as off.
            val switchState = data == 1.toByte()     // 1:开启  0:关闭
            BleLog.i("parseChangeKeyLockSwitchResponse-->switchState:$switchState")
            changeKeyLockCallback?.onChangeKeyLockSuccess(switchState, mac)
        } catch (e: BufferUnderflowException) {
            BleLog.e("parseChangeKeyLockSwitchResponse 解析异常")
            changeKeyLockCallback?.onChangeKeyLockFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                mac
            )
        }
    }


    /**
     * 解析疼痛容忍阈值调整响应数据
     */
    private fun parseChangePainToleranceResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        BleLog.i("BleMac:$mac,parseChangePainToleranceResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2026)

        // The control byte decides what follows. START carries min and then max, in that order.
        // DECREASE, INCREASE and COMPLETE carry only the current value. Any other control reads
        // nothing more and reports all three values as 0.
        var control: Byte = buffer.get()
        var painToleranceCurrValue: Byte = 0
        var painToleranceMin: Byte = 0
        var painToleranceMax: Byte = 0

        if (control == CmdUtils.PainToleranceControl.CONTROL_STATUS_START.code) {
            painToleranceMin = buffer.get()
            painToleranceMax = buffer.get()
        } else if (control == CmdUtils.PainToleranceControl.CONTROL_STATUS_SET_DECREASE.code
            || control == CmdUtils.PainToleranceControl.CONTROL_STATUS_SET_INCREASE.code
            || control == CmdUtils.PainToleranceControl.CONTROL_STATUS_COMPLETE.code
        ) {
            painToleranceCurrValue = buffer.get()
        }

        bleDeviceInfoMap.get(mac)?.run {
            BleLog.i(
                "BleMac:$mac,parseChangePainToleranceResponse-->control:${control}, painToleranceCurrValue:${painToleranceCurrValue}, painToleranceMin:${painToleranceMin}, painToleranceMax:${painToleranceMax}"
            )
            changePainToleranceCallback?.onChangePainToleranceResponse(
                control,
                painToleranceCurrValue,
                painToleranceMin,
                painToleranceMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("parseChangePainToleranceResponse  ble disconnected")
            changePainToleranceCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    //解析脉冲模块数据
    private fun parseChangePulseGearsResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        BleLog.i("BleMac:$mac,paresChangePulseGearsResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1985)
        // With a null mac, only a log line is written and no callback fires. A missing device
        // entry also ends without any callback.
        if (mac != null) {
            val gear = buffer.get().toUByte()
            BleLog.i("BleMac:$mac,paresChangePulseGearsResponse-->gear:$gear")
            val bleDeviceInfo = bleDeviceInfoMap.get(mac)
            bleDeviceInfo?.run {
                pulseGearsCallback?.onChangePulseGearsResponse(
                    gear.toInt(),
                    pulseGearsRangeMin,
                    pulseGearsRangeMax,
                    mac,
                    type
                )
            }
        } else {
            BleLog.e("parseChangePulseGearsResponse-->mac is null")
        }
    }

    //脉冲模式数据
    private fun parseChangePulseModeResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        BleLog.i("BleMac:$mac,paresChangeModeResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1987)
        // This parser does not look up the device entry, so the callback fires even when the
        // device is no longer in bleDeviceInfoMap.
        val mode = buffer.get().toUByte()
        pulseModeCallback?.onChangePulseModeResponse(mode.toInt(), mac, type)
    }

    //解析 智能按摩开关改变响应数据
    private fun parseChangeSmartMassageSwitchResponse(buffer: ByteBuffer, mac: String?) {
        BleLog.i("BleMac:$mac,parseChangeSmartMassageSwitchResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2021)
        try {
            val data = buffer.get()
            // Only 1 means on. Any other value reads as off.
            val switchState = data == 1.toByte()     // 1:开启  0:关闭
            BleLog.i("parseChangeSmartMassageSwitchResponse-->switchState:$switchState")
            smartMassageSwitchCallback?.onChangeSmartMassageSwitchSuccess(switchState, mac)
        } catch (e: BufferUnderflowException) {
            BleLog.e("parseChangeSmartMassageSwitchResponse 解析异常")
            smartMassageSwitchCallback?.onChangeSmartMassageSwitchFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                mac
            )
        }
    }

    //解析温热数据
    private fun parseChangeTemperatureResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        BleLog.i("BleMac:$mac,paresChangeTemperatureResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1986)
        // One byte carries the level, the cool mode in its low nibble and the hot mode in its high
        // nibble. For example, 0x22 gives level 2, cool 2 and hot 2, and 0x20 gives level 2, cool
        // 0 and hot 2. 0x40 is not listed, so it gives level 0 but hot 4.
        val data = buffer.get()
        var level = when {
            data == 0x0.toByte() -> 0
            data == 0x1.toByte() || data == 0x10.toByte() || data == 0x11.toByte() -> 1
            data == 0x2.toByte() || data == 0x20.toByte() || data == 0x22.toByte() -> 2
            data == 0x3.toByte() || data == 0x30.toByte() || data == 0x33.toByte() -> 3
            data == 0x4.toByte() || data == 0x44.toByte() -> 4
            else -> 0
        }

        // Converted through UByte so that bytes at 0x80 and above do not sign-extend before
        // masking.
        val lowNibble = 0x0F and data.toUByte().toInt()

        val coolMode = when {
            lowNibble == 0x1 -> 1
            lowNibble == 0x2 -> 2
            lowNibble == 0x3 -> 3
            lowNibble == 0x4 -> 4
            else -> 0
        }

        // Example: 0x33 gives (0x30 shr 4) = 3. Nibble values above 4 map to mode 0.
        val highNibble = ((0xF0 and data.toUByte().toInt()) shr 4)

        val hotMode = when {
            highNibble == 0x1 -> 1
            highNibble == 0x2 -> 2
            highNibble == 0x3 -> 3
            highNibble == 0x4 -> 4
            else -> 0
        }

        val bleDeviceInfo = bleDeviceInfoMap.get(mac)
        bleDeviceInfo?.run {
            // Devices without adjustable temperature only report on or off, so any nonzero level
            // collapses to 1.
            if (!isAdjustTemperature && level != 0) {
                level = 1
            }
            BleLog.i("BleMac:$mac,parseChangeTemperatureResponse-->level:$level")
            temperatureCallback?.onChangeTemperatureResponse(
                level,
                coolMode,
                hotMode,
                bleDeviceInfoMap.get(mac)!!.temperatureRangeMin,
                bleDeviceInfoMap.get(mac)!!.temperatureRangeMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("parseChangeTemperatureResponse  ble disconnected")
            temperatureCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    //解析模式改变数据
    private fun parseChangeUIResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        BleLog.i("BleMac:$mac,parseChangeUIResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1994)
        // The range passed with the mode comes from the stored device entry, not from the payload.
        val uiMode = buffer.get().toUByte()
        BleLog.i("BleMac:$mac,uiMode-->$uiMode")
        val bleDeviceInfo = bleDeviceInfoMap.get(mac)
        bleDeviceInfo?.run {
            uiCallback?.onChangeUIResponse(
                uiMode.toInt(),
                uiRangeMin,
                uiRangeMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("parseChangeUIResponse ble disconnected")
            uiCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    //解析振动模块数据
    private fun parseChangeVibrationGearsResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        BleLog.i("BleMac:$mac,paresChangeVibrationGearsResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1995)
        // toUByte().toInt() gives 0 to 255 instead of a negative value for bytes at 0x80 and
        // above.
        val level = buffer.get().toUByte().toInt()
        BleLog.i("paresChangeVibrationGearsResponse->level:$level")
        val bleDeviceInfo = bleDeviceInfoMap.get(mac)
        bleDeviceInfo?.run {
            vibrationGearsCallback?.onChangeVibrationGearsResponse(
                level,
                vibrationGearsRangeMin,
                vibrationGearsRangeMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("paresChangeVibrationGearsResponse ble disconnected")
            vibrationGearsCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    //解析振动模式数据
    private fun parseChangeVibrationModeResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        BleLog.i("BleMac:$mac,paresChangeVibrationModeResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1996)
        // As with pulse mode, there is no device lookup and no disconnected-failure path.
        val mode = buffer.get().toUByte().toInt()
        vibrationModeCallback?.onChangeVibrationModeResponse(mode, mac, type)
    }

    //解析充电数据
    private fun parseChargeResponse(buffer: ByteBuffer, mac: String?) {
        BleLog.i("BleMac:$mac,parseChargeResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        // The charge callback runs before the heartbeat for this mac is stopped. The payload is
        // logged but never read.
        chargeCallback?.onChargeResponse(mac)
        stopHeartBeat(mac)
    }
}
