package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.enums.CmdSourceType
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.callback.BleNeckBowHeadRemindInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckQueryActivityAmountInfoCallback
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/**
 * Decodes incoming frames from neck devices and routes each one to a response parser by head byte
 * and command byte.
 */
class BleNeckService {

    /**
     * When null, results and failures of the activity amount query are only logged.
     */
    private var queryActivityAmountInfoCallback: BleNeckQueryActivityAmountInfoCallback? = null
    /**
     * When null, results and failures of the bow-head remind query are only logged.
     */
    private var bowHeadRemindInfoCallback: BleNeckBowHeadRemindInfoCallback? = null

    // Byte 1 selects the command group, byte 3 the command; the payload starts at offset 4.
    internal fun parseProtocol(data: ByteArray, deviceMac: String) {
        BleLog.i("BleMac:$deviceMac,parseProtocol--->" + HexUtil.encodeHexStr(data))
        // Nothing is parsed until the checksum passes. A frame that fails is logged and dropped,
        // and no callback of any kind fires.
        if (CmdUtils.verifyBCC(data)) {
            val buffer = ByteBuffer.wrap(data)
            // Reading bytes 1 and 3 needs the frame to hold at least four bytes once the checksum
            // has passed.
            val cmd = data[3]
            val head = data[1]
            // An exception response (0xEF) is parsed before the device lookup, so it is handled
            // even for a MAC with no entry in the device info map.
            if (cmd == 0xEF.toByte()) {
                buffer.position(4)
                parseExceptionResponse(buffer, deviceMac)
            } else {
                // Every other command needs a device info entry for this MAC. Without one the
                // frame is logged as disconnected and dropped.
                getBleDeviceInfoMap()[deviceMac]?.let { info ->
                    val sourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                    // Devices on the new agreement dispatch on the head byte (0xC0, 0xC4, 0xC2).
                    // Older devices accept only head 0xBC, and frames with any other head are
                    // ignored.
                    if (info.isSupportNewAgreement) {
                        // A head or command that matches no branch falls through silently, with no
                        // log and no callback.
                        when (head) {
                            0xC0.toByte() -> when (cmd) {
                                0x91.toByte() -> {
                                    buffer.position(4)
                                    parseHeartBeatResponse(buffer, deviceMac)
                                }
                                0xB2.toByte(), 0x32.toByte() -> {
                                    buffer.position(4)
                                    // In each paired command the form with bit 7 set (0xB2) is
                                    // tagged SOURCE_TYPE_APP, and the form without it (0x32) keeps
                                    // the device source type. Example: 0xB2 and 0x80 is non-zero,
                                    // so the source is APP.
                                    val cmdSourceType = if (cmd == 0xB2.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangePulseGearsResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xB1.toByte(), 0x31.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB1.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangePulseModeResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xB4.toByte(), 0x34.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB4.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseVoiceVibrateResponse(buffer, deviceMac, cmdSourceType)
                                }
                                // Both forms are accepted here, but no source type is passed, so
                                // the parser cannot tell them apart. The same holds for shutdown,
                                // pause, heartbeat 2, start use and cold compress.
                                0xB9.toByte(), 0x39.toByte() -> {
                                    buffer.position(4)
                                    parseResetParamResponse(buffer, deviceMac)
                                }
                                0xBA.toByte(), 0x3A.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xBA.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseSetWorkTimeResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xBB.toByte(), 0x3B.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xBB.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeInfraredResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0x81.toByte(), 0x01.toByte() -> {
                                    buffer.position(4)
                                    parseShutDownResponse(buffer, deviceMac)
                                }
                                0xBC.toByte(), 0x3C.toByte() -> {
                                    buffer.position(4)
                                    parseSetPauseResponse(buffer, deviceMac)
                                }
                                // Only 0x02 is accepted for charge. There is no high-bit twin.
                                0x02.toByte() -> {
                                    buffer.position(4)
                                    parseChargeResponse(buffer, deviceMac)
                                }
                                0x3D.toByte(), 0xBD.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xBD.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeUIResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xA2.toByte(), 0x22.toByte() -> {
                                    buffer.position(4)
                                    parseHeartBeat2Response(buffer, deviceMac)
                                }
                                0x36.toByte(), 0xB6.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB6.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeVibrationGearsResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0x35.toByte(), 0xB5.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB5.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeVibrationModeResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xB3.toByte(), 0x33.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB3.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeTemperatureResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0x92.toByte(), 0x12.toByte() -> {
                                    buffer.position(4)
                                    parseStartUseResponse(buffer, deviceMac)
                                }
                                // Command 0xE2 is received but not handled
                                0xE2.toByte() -> {}
                                0xB7.toByte(), 0x37.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB7.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseAuxiliaryHeatResponse(buffer, deviceMac, cmdSourceType)
                                }
                                // Under head 0xC0, command byte 0xC0 is the sensor collect control
                                // response. It is a command value, not the head.
                                0xC0.toByte() -> {
                                    buffer.position(4)
                                    parseSensorCollectControlResponse(buffer, deviceMac)
                                }
                                0x41.toByte() -> {
                                    buffer.position(4)
                                    parseSensorCollectReportResponse(buffer, deviceMac)
                                }
                                0xC2.toByte() -> {
                                    buffer.position(4)
                                    parseChangeBowHeadRemindResponse(buffer, deviceMac)
                                }
                                0xC3.toByte() -> {
                                    buffer.position(4)
                                    parseQueryBowHeadRemindInfoResponse(buffer, deviceMac)
                                }
                                0xC4.toByte() -> {
                                    buffer.position(4)
                                    parseChangeSmartMassageSwitchResponse(buffer, deviceMac)
                                }
                                0xC5.toByte() -> {
                                    buffer.position(4)
                                    parseChangeActivityAmountInfoResponse(buffer, deviceMac)
                                }
                                0xC6.toByte() -> {
                                    buffer.position(4)
                                    parseQueryActivityAmountInfoResponse(buffer, deviceMac)
                                }
                                0xBF.toByte() -> {
                                    buffer.position(4)
                                    parseChangeKeyLockSwitchResponse(buffer, deviceMac)
                                }
                                0xBE.toByte(), 0x3E.toByte() -> {
                                    buffer.position(4)
                                    parseChangeColdCompressResponse(buffer, deviceMac)
                                }
                                0x47.toByte(), 0xC7.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xC7.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangePainToleranceResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xD3.toByte() -> {
                                    buffer.position(4)
                                    parseQueryRemoteControlResponse(buffer, deviceMac)
                                }
                                0xD4.toByte() -> {
                                    buffer.position(4)
                                    parseUnbindRemoteControlResponse(buffer, deviceMac)
                                }
                            }
                            // Head 0xC4 carries recipe and wave file transfer, firmware upgrade
                            // and offline data commands.
                            0xC4.toByte() -> when (cmd) {
                                0xA2.toByte() -> {
                                    buffer.position(4)
                                    parseReportOffLineDataSyncResultResponse(buffer, deviceMac)
                                }
                                0xEC.toByte() -> {
                                    // The position is not moved, so this parser receives the
                                    // buffer at offset 0 and reads from the start of the frame,
                                    // not from the payload.
                                    parseReadRecipeInfoMultiPkgResponse(buffer, deviceMac)
                                }
                                0xCF.toByte() -> {
                                    buffer.position(4)
                                    parseSendRecipeConfigFileResponse(buffer, deviceMac)
                                }
                                0xE9.toByte() -> {
                                    buffer.position(4)
                                    parseSendRecipeConfigFileCompleteResponse(buffer, deviceMac)
                                }
                                0xCE.toByte() -> {
                                    buffer.position(4)
                                    parseSendRecipeFileResponse(buffer, deviceMac)
                                }
                                0xE7.toByte() -> {
                                    buffer.position(4)
                                    parseSendRecipeFileCompleteResponse(buffer, deviceMac)
                                }
                                0xCD.toByte() -> {
                                    buffer.position(4)
                                    parseSendBaseWaveFileResponse(buffer, deviceMac)
                                }
                                0xE5.toByte() -> {
                                    buffer.position(4)
                                    parseSendBaseWaveFileCompleteResponse(buffer, deviceMac)
                                }
                                0xFD.toByte() -> {
                                    buffer.position(4)
                                    parseStartFirmwareUpgradeResponse(buffer, deviceMac)
                                }
                                0xF8.toByte() -> {
                                    buffer.position(4)
                                    parseFirmwareChapterVerifyResponse(buffer, deviceMac)
                                }
                                0xFB.toByte() -> {
                                    buffer.position(4)
                                    parseFirmwareVerityResponse(buffer, deviceMac)
                                }
                                0xA0.toByte() -> {
                                    buffer.position(4)
                                    parseQueryOfflineInfoResponse(buffer, deviceMac)
                                }
                                0xA1.toByte() -> {
                                    buffer.position(4)
                                    parseSyncOfflineDataResponse(buffer, deviceMac)
                                }
                            }
                            // Every parser in this group receives the buffer at position 0 and
                            // does its own offsetting from the frame start.
                            0xC2.toByte() -> when (cmd) {
                                0x93.toByte() -> parseReadVersionEncryptResponse(buffer, deviceMac)
                                0x96.toByte() -> parseReadActiveStateEncryptResponse(buffer, deviceMac)
                                0x99.toByte() -> parseReadSnEncryptResponse(buffer, deviceMac)
                                0x97.toByte() -> parseRecordActiveStateEncryptResponse(buffer, deviceMac)
                                0x9C.toByte() -> parseReadSnForPlaintTextResponse(buffer, deviceMac)
                                0x9D.toByte() -> parseReadVersionForPlainTextResponse(buffer, deviceMac)
                            }
                        }
                    } else if (head == 0xBC.toByte()) {
                        when (cmd) {
                            // The old protocol uses different command codes for heartbeat (0x82
                            // rather than 0x91) and start use (0x90/0x10 rather than 0x92/0x12).
                            // The other codes match the new protocol.
                            0x82.toByte() -> {
                                buffer.position(4)
                                parseHeartBeatResponse(buffer, deviceMac)
                            }
                            0xB2.toByte(), 0x32.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB2.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseChangePulseGearsResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0xB1.toByte(), 0x31.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB1.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseChangePulseModeResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0xB4.toByte(), 0x34.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB4.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseVoiceVibrateResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0xB9.toByte(), 0x39.toByte() -> {
                                buffer.position(4)
                                parseResetParamResponse(buffer, deviceMac)
                            }
                            0xBA.toByte(), 0x3A.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xBA.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseSetWorkTimeResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0x81.toByte(), 0x01.toByte() -> {
                                buffer.position(4)
                                parseShutDownResponse(buffer, deviceMac)
                            }
                            0x02.toByte() -> {
                                buffer.position(4)
                                parseChargeResponse(buffer, deviceMac)
                            }
                            0x35.toByte(), 0xB5.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB5.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseChangeVibrationModeResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0xB3.toByte(), 0x33.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB3.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseChangeTemperatureResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0x90.toByte(), 0x10.toByte() -> {
                                buffer.position(4)
                                parseStartUseResponse(buffer, deviceMac)
                            }
                        }
                    }
                } ?: run {
                    BleLog.e("parseProtocol-->ble disconnected")
                }
            }
        } else {
            BleLog.e("parseProtocol-->verifyBCC Fail")
        }
    }

    private fun parseQueryBowHeadRemindInfoResponse(buffer: ByteBuffer, deviceMac: String) {
        // The array backing the buffer is the whole frame, so this log shows the header bytes as
        // well as the payload.
        BleLog.i("BleMac:$deviceMac,parseQueryBowHeadRemindResponse:" + HexUtil.encodeHexStr(buffer.array()))
        // The pending main-handler message is removed before parsing, so it is cleared whether the
        // parse succeeds or fails.
        removeMainHandlerMessages(2020)
        try{
            // Payload from offset 4 is 7 bytes: open flag (1), smart flag (1), start (1), keep
            // (2), end (2). Shorts are big-endian, the ByteBuffer default.
            val isOpen = buffer.get() == 0x01.toByte()
            val isSmartMassage = buffer.get() == 0x01.toByte()
            // Read unsigned, so 0xFF gives 255, not -1.
            val start = buffer.get().toUByte().toInt()
            // Example: bytes 00 3C give keep = 60. Bytes FF FF give 65535, not -1.
            val keep = buffer.getShort().toUShort().toInt()
            val end = buffer.getShort().toUShort().toInt()
            BleLog.i("bowHeadRemindInfo-->switchState:$isOpen, isSmart:$isSmartMassage, angle:$keep, time:$start, total:$end")
            // The callback takes keep before start, which is not the order the fields are read.
            bowHeadRemindInfoCallback?.onBowHeadRemindInfoSuccess(isOpen,isSmartMassage, keep, start, end,deviceMac)
        }catch (e : BufferUnderflowException){
            BleLog.e("parseQueryBowHeadRemindInfoResponse 解析异常")
            bowHeadRemindInfoCallback?.onBowHeadRemindInfoFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"invalid data",deviceMac)
        }
    }

    /**
     * Payload from offset 4 is 8 bytes: open flag (1), interval minutes (1), average bpm (2),
     * total minutes (4), all big-endian.
     */
    private fun parseQueryActivityAmountInfoResponse(buffer: ByteBuffer, deviceMac: String) {
        BleLog.i("BleMac:$deviceMac,parseQueryActivityAmountInfoResponse:" + HexUtil.encodeHexStr(buffer.array()))
        // As with the bow-head query, the pending message is removed before parsing, so both
        // success and underflow clear it.
        removeMainHandlerMessages(2023)
        try{
            val isOpen = buffer.get() == 0x01.toByte()
            val intervalMinutes = buffer.get().toUByte().toInt()
            // Example: bytes 00 48 give averageBpm = 72.
            val averageBpm = buffer.getShort().toUShort().toInt()
            // Example: bytes 00 00 01 2C give totalMinutes = 300.
            val totalMinutes = buffer.getInt().toUInt().toInt()
            BleLog.i("parseQueryActivityAmountInfoResponse-->switchState:$isOpen,time:$intervalMinutes,activityValue:$averageBpm,total:$totalMinutes")
            queryActivityAmountInfoCallback?.onQueryActivityAmountInfoSuccess(isOpen,intervalMinutes, averageBpm, totalMinutes, deviceMac)
        }catch (e : BufferUnderflowException){
            BleLog.e("parseQueryActivityAmountInfoResponse 解析异常")
            queryActivityAmountInfoCallback?.onQueryActivityAmountInfoFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"invalid data",deviceMac)
        }
    }

}
