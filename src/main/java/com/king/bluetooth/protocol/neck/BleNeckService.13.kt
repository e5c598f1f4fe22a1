package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeKeyLockCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePainToleranceCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePulseGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePulseModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeTemperatureCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeUICallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSmartMassageSwitchCallback
import com.king.bluetooth.protocol.neck.message.ChangeGare
import com.king.bluetooth.protocol.neck.message.ChangeModel
import com.king.bluetooth.protocol.neck.message.ChangeTemperature
import com.king.bluetooth.protocol.neck.message.ChangeVibrationMode
import com.king.bluetooth.protocol.neck.message.v1.ChangeGare1
import com.king.bluetooth.protocol.neck.message.v1.ChangeKeyLockState
import com.king.bluetooth.protocol.neck.message.v1.ChangeModel1
import com.king.bluetooth.protocol.neck.message.v1.ChangePainTolerance
import com.king.bluetooth.protocol.neck.message.v1.ChangeTemperature1
import com.king.bluetooth.protocol.neck.message.v1.ChangeUI1
import com.king.bluetooth.protocol.neck.message.v1.ChangeVibrationGear1
import com.king.bluetooth.protocol.neck.message.v1.ChangeVibrationMode1
import com.king.bluetooth.protocol.neck.message.v1.SwitchSmartMassage
import com.king.bluetooth.protocol.neck.util.CmdUtils

/**
 * Sends neck-massager control commands to a device by MAC address. Each command checks the
 * connection first, then reads the device's entry in bleDeviceInfoMap to choose between the
 * new-agreement and the old message format. Failures reach the caller only through the matching
 * callback, and only when that callback is set.
 */
class BleNeckService {

    private var temperatureCallback: BleNeckChangeTemperatureCallback? = null
    var pulseGearsCallback: BleNeckChangePulseGearsCallback? = null
    private var pulseModeCallback: BleNeckChangePulseModeCallback? = null
    private var vibrationModeCallback: BleNeckChangeVibrationModeCallback? = null
    var vibrationGearsCallback: BleNeckChangeVibrationGearsCallback? = null
    private var smartMassageSwitchCallback: BleNeckSmartMassageSwitchCallback? = null
    private var changePainToleranceCallback: BleNeckChangePainToleranceCallback? = null
    var changeKeyLockCallback: BleNeckChangeKeyLockCallback? = null
    var uiCallback: BleNeckChangeUICallback? = null

    /**控制温度*/
    fun changeTemperature(level: Int, mac: String?) {
        // A null MAC is only logged. A disconnected device gets FAIL_CODE_BLE_DISCONNECTED. A
        // connected MAC with no entry in bleDeviceInfoMap sends nothing and reports nothing.
        BleLog.i("BleMac:$mac,changeTemperature-->level:$level")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac!!]?.apply {
                    //判断设备是否支持调节温度，若不支持调节--> 若设置为升温或降温模式，则强制设置为恒温模式
                    var isStatusLevel = level
                    // Devices that cannot adjust temperature still accept stop (0). Any other
                    // level becomes constant (2), so a heat or cool request falls back to holding
                    // the temperature. For example, level 3 on such a device is sent as 2 in the
                    // new format or 32 in the old one.
                    if (!isAdjustTemperature && level != 0) {
                        isStatusLevel = 2
                    }

                    // New-agreement devices take the level itself as the code. Levels 1 to 4 are
                    // the named cases, and any other value, including 0 for stop, is sent as its
                    // low byte.
                    val data = if (bleDeviceInfoMap[mac!!]!!.isSupportNewAgreement()) {
                        with(ChangeTemperature1()) {
                            when (isStatusLevel) {
                                1 -> setTemperature(1)//升温
                                2 -> setTemperature(2)//恒温
                                3 -> setTemperature(3)//降温
                                4 -> setTemperature(4)//强降温
                                else -> setTemperature(isStatusLevel.toByte())//停止
                            }
                            build()
                        }
                    } else {
                        with(ChangeTemperature()) {
                            // Old devices use a step of 16 per level, so levels 0, 1, 2 and 3
                            // become 0, 16, 32 and 48. Only those four levels have a code in this
                            // branch.
                            when (isStatusLevel) {
                                0 -> setTemperature(0)//停止
                                1 -> setTemperature(16)//升温
                                2 -> setTemperature(32)//恒温
                                3 -> setTemperature(48)//降温
                            }
                            build()
                        }
                    }

                    BleLog.e("BleMac:$mac,changeTemperature:${HexUtil.formatHexString(data)}")
                    writeDataToBleDevice(data, mac!!, false)
                }
            } else {
                temperatureCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }

        } ?: run {
            BleLog.e("changeTemperature-->mac is null")
        }
    }

    /**控制脉冲调频:*/
    fun changePulseGears(level: Int, mac: String?) {
        BleLog.i("BleMac:$mac,changePulseGears-->level:$level")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    // Equal min and max means the device has no adjustable pulse gear. This must
                    // be tested before the bounds: with equal bounds, a level equal to them would
                    // pass both range checks. The bounds are inclusive. With min 1 and max 9,
                    // levels 1 and 9 are sent, while 0 and 10 fail with FAIL_CODE_INVALID_DATA.
                    if (pulseGearsRangeMin == pulseGearsRangeMax) {
                        BleLog.e("changePulseGears-->changePulseGears not support!")
                        pulseGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changePulseGears not support!",
                            mac
                        )
                    } else if (level < pulseGearsRangeMin) {
                        BleLog.e(
                            "changePulseGears-->pulseGears level less than support minValue--$pulseGearsRangeMin"
                        )
                        pulseGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "pulseGears level less than support minValue:$pulseGearsRangeMin",
                            mac
                        )
                    } else if (level > pulseGearsRangeMax) {
                        BleLog.e(
                            "changePulseGears-->pulseGears level greater than support minValue--$pulseGearsRangeMax"
                        )
                        pulseGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "pulseGears level greater than support minValue:$pulseGearsRangeMax",
                            mac
                        )
                    } else {
                        // Both formats take the level as an Int, so any conversion to the wire
                        // value happens inside the message classes.
                        val data = if (isSupportNewAgreement()) {
                            with(ChangeGare1()) {
                                setGare(level)
                                build()
                            }
                        } else {
                            with(ChangeGare()) {
                                setGare(level)
                                build()
                            }
                        }

                        BleLog.e("BleMac:$mac,ChangeGare:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, mac!!, false)
                    }
                }
            } else {
                pulseGearsCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changePulseGears-->mac is null")
        }
    }

    /**控制脉冲模式*/
    fun changePulseMode(mode: Int, mac: String?) {
        BleLog.i("BleMac:$mac,changePulseMode-->mode:$mode")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    // The mode is not range-checked before sending. toByte keeps only the low 8
                    // bits, so mode 300 would go out as 44.
                    val data = if (isSupportNewAgreement()) {
                        with(ChangeModel1()) {
                            setModel(mode.toByte())
                            build()
                        }
                    } else {
                        with(ChangeModel()) {
                            setModel(mode.toByte())
                            build()
                        }
                    }

                    BleLog.i("BleMac:$mac,ChangeModel:${HexUtil.formatHexString(data)}")
                    writeDataToBleDevice(data, mac, false)

                }
            } else {
                pulseModeCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changePulseMode-->mac is null")
        }
    }

    /**切换智能按摩开关*/
    fun changeSmartMassageSwitch(switchState: Boolean, mac: String?) {
        BleLog.i("BleMac:$mac,changeSmartMassageSwitch-->")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                // This command does not look up bleDeviceInfoMap. Any connected MAC gets the same
                // message format, whatever its agreement version.
                val data = with(SwitchSmartMassage()) {
                    setSwitchState(switchState)
                    build()
                }

                BleLog.d("BleMac:$mac,changeSmartMassageSwitch:${HexUtil.formatHexString(data)}")
                writeDataToBleDevice(data, mac, false)

            } else {
                smartMassageSwitchCallback?.onChangeSmartMassageSwitchFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changeSmartMassageSwitch-->mac is null")
        }
    }

    /**切换震动模块*/
    fun changeVibrationMode(mode: Int, mac: String?) {
        BleLog.i("BleMac:$mac,changeVibrationMode-->mode:${mode}")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    val data = if (isSupportNewAgreement()) {
                        with(ChangeVibrationMode1()) {
                            setVibrationMode(mode)
                            build()
                        }
                    } else {
                        with(ChangeVibrationMode()) {
                            setVibrationMode(mode)
                            build()
                        }
                    }

                    BleLog.e("BleMac:$mac,changeVibrationMode:${HexUtil.formatHexString(data)}")
                    writeDataToBleDevice(data, mac, false)
                }
            } else {
                vibrationModeCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changeVibrationMode-->mac is null")
        }
    }

    /**改变震动档位*/
    fun changeVibrationGears(gears: Int, mac: String?) {
        BleLog.i("BleMac:$mac,changeVibrationGears-->gears:${gears}")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    // The same rule as pulse gears applies. Equal bounds mean not supported and
                    // are checked first; otherwise gears from min to max inclusive are accepted.
                    if (vibrationGearsRangeMin == vibrationGearsRangeMax) {
                        vibrationGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changeVibrationGears not support!",
                            mac
                        )
                    } else if (gears < vibrationGearsRangeMin) {
                        vibrationGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "gears level less than support minValue:${bleDeviceInfoMap[mac]!!.vibrationGearsRangeMin}",
                            mac
                        )
                    } else if (gears > vibrationGearsRangeMax) {
                        vibrationGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "gears level greater than support maxValue:${bleDeviceInfoMap[mac]!!.vibrationGearsRangeMax}",
                            mac
                        )
                    } else if (isSupportNewAgreement()) {
                        val data = with(ChangeVibrationGear1()) {
                            setGare(gears)
                            build()
                        }

                        BleLog.e("BleMac:$mac,changeVibrationGare:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, mac, false)
                    }
                }
            } else {
                vibrationGearsCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changeVibrationGears-->mac is null")
        }

    }

    /**修改疼痛感受*/
    fun changePainTolerance(control: Int, mac: String?) {
        BleLog.i("BleMac:$mac,changePainTolerance-->control:$control")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    // Pain tolerance is sent only in the new agreement. Older devices receive no
                    // write and no failure callback, unlike key lock, which reports
                    // FAIL_CODE_NOT_SUPPORT.
                    if (bleDeviceInfoMap[mac]!!.isSupportNewAgreement()) {
                        val data = with(ChangePainTolerance()) {
                            // control is not range-checked, and toByte keeps only its low 8 bits.
                            setControl(control.toByte())
                            build()
                        }

                        BleLog.e("BleMac:$mac,changeTemperature:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, mac, false)
                    }
                }
            } else {
                changePainToleranceCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }

        } ?: run {
            BleLog.e("changeTemperature-->mac is null")
        }
    }

    /**主动设置锁屏开关状态*/
    fun changeKeyLockStatus(switchState: Boolean, mac: String?) {
        BleLog.i("BleMac:$mac,changeKeyLockStatus-->switchState:$switchState")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    // Older devices are told explicitly through onChangeKeyLockFailure with
                    // FAIL_CODE_NOT_SUPPORT instead of being skipped.
                    if (isSupportNewAgreement()) {
                        val data = with(ChangeKeyLockState()) {
                            setSwitchState(switchState)
                            build()
                        }

                        BleLog.e("BleMac:$mac,changeKeyLockStatus:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, mac, false)
                    } else {
                        changeKeyLockCallback?.onChangeKeyLockFailure(
                            CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changeKeyLockStatus not support!",
                            mac
                        )
                    }
                }
            } else {
                changeKeyLockCallback?.onChangeKeyLockFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }

        } ?: run {
            BleLog.e("changeKeyLockStatus-->mac is null")
        }
    }

    /**设置模式*/
    fun changeUI(mode: Int, mac: String?) {
        BleLog.i("BleMac:$mac,changeUI-->mode:$mode")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    when {
                        // The not-supported test must stay first in this when. With equal bounds,
                        // a mode equal to them would otherwise pass both range checks and be sent.
                        uiRangeMin == uiRangeMax -> {
                            uiCallback?.onChangeFailure(
                                CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                                "changeUI not support!",
                                mac
                            )
                        }

                        mode < uiRangeMin -> {
                            uiCallback?.onChangeFailure(
                                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                                "mode level less than support minValue:$uiRangeMin",
                                mac
                            )
                        }

                        mode > uiRangeMax -> {
                            uiCallback?.onChangeFailure(
                                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                                "mode level greater than support minValue:$uiRangeMax",
                                mac
                            )
                        }

                        else -> {
                            // A mode that passed the range checks is still written only to
                            // new-agreement devices. Older devices get neither a write nor a
                            // callback.
                            if (isSupportNewAgreement()) {
                                val data = with(ChangeUI1()) {
                                    setUiMode(mode.toByte())
                                    build()
                                }

                                BleLog.e("BleMac:$mac,changeUI:${HexUtil.formatHexString(data)}")
                                writeDataToBleDevice(data, mac, false)
                            }
                        }
                    }
                }
            } else {
                uiCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }

        } ?: run {
            BleLog.e("changeUI-->mac is null")
        }
    }

}
