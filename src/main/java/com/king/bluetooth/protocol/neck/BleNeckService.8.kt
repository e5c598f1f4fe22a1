package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfo
import com.king.bluetooth.protocol.neck.callback.BleNeckQueryOfflineInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckQueryRemoteControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadActiveStateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadSNCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadVersionCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckRecordActiveStateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReportOffLineDataSyncResultCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckResetParamCallback
import com.king.bluetooth.protocol.neck.message.v1.QueryRemoteControl
import com.king.bluetooth.protocol.neck.message.v1.encrypt.EncryptMessage1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadActiveState1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadSN1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadVersion1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.RecordActiveState1
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.ReadRecipeMassageModeInfo1
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.utils.StringUtils
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

// Excerpt: this file shows part 8 of the BleNeckService class. This part holds the
// response parsers that decode device replies and forward them to the registered callbacks.
// Members used here but declared in other parts:
//   val bleDeviceInfoMap: HashMap<String, BleDeviceInfoExBean>
//   private fun offLineDataConvertAngleData(s: String)
//   private fun removeMainHandlerMessages(i: Int)
//   private fun updateBaseRecipeMultiPkgMessage(info: ReadRecipeMassageModeInfo1, s: String)
//   private fun updateEncryptMessage1(message: EncryptMessage1<*>, s: String)
class BleNeckService {

    var readVersionCallback: BleNeckReadVersionCallback? = null

    private var readActiveStateCallback: BleNeckReadActiveStateCallback? = null

    private var recordActiveStateCallback: BleNeckRecordActiveStateCallback? = null

    private var readSNCallback: BleNeckReadSNCallback? = null

    var queryOfflineInfoCallback: BleNeckQueryOfflineInfoCallback? = null

    private var reportOffLineDataSyncResultCallback: BleNeckReportOffLineDataSyncResultCallback? = null

    private var resetParamCallback: BleNeckResetParamCallback? = null

    private var queryRemoteControlCallback: BleNeckQueryRemoteControlCallback? = null

    /**
     * 处理查询离线信息回调
     */
    private fun parseQueryOfflineInfoResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        BleLog.i("BleMac:$bleDeviceMac,parseQueryOfflineInfoResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        // This runs before parsing, so message 2016 is cleared even when the reply turns out
        // malformed and the failure callback fires instead.
        removeMainHandlerMessages(2016)
        try {
            //标记位 1
            val flag = byteBuffer.get()
            //格式码 2
            val formatCode = byteBuffer.short.toInt() and 0xFFFF
            //大小 2
            val amount = byteBuffer.short.toInt() and 0xFFFF
            //包数量 2
            val frameCount = byteBuffer.short.toInt() and 0xFFFF
            //CRC16 2
            val CRC16 = byteBuffer.short.toInt() and 0xFFFF
            BleLog.d("flag:${flag},formatCode:${formatCode},amount:${amount},frameCount:${frameCount},CRC16:${CRC16}")
            // A missing map entry is reported as a disconnect. An entry whose offLineData is null
            // skips the field updates but still fires the success callback.
            val bleDeviceInfo: BleDeviceInfo? = bleDeviceInfoMap[bleDeviceMac]
            // 解析
            bleDeviceInfo?.run {
                // 初始化索引
                offLineData?.currFrameIndex = 0
                // 标记位
                offLineData?.flag = flag
                // 格式码
                offLineData?.formatCode = formatCode
                // 大小
                offLineData?.size = amount
                // 包数量
                offLineData?.frameCount = frameCount
                // CRC16校验码
                offLineData?.crc16 = CRC16
                // init ByteBuffer
                offLineData?.data = ByteBuffer.allocate(amount)
                //回调
                queryOfflineInfoCallback?.onQueryOfflineInfoResponse(
                    flag,
                    formatCode,
                    amount,
                    frameCount,
                    CRC16,
                    bleDeviceMac
                )
            } ?: apply {
                BleLog.e("parseQueryOfflineInfoResponse 蓝牙断开")
                queryOfflineInfoCallback?.onQueryOfflineInfoFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected",
                    bleDeviceMac
                )
            }
        } catch (b: BufferUnderflowException) {
            BleLog.e("parseQueryOfflineInfoResponse 解析异常")
            queryOfflineInfoCallback?.onQueryOfflineInfoFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                bleDeviceMac
            )

        }
    }

    /**
     * 处理查询遥控码回调
     */
    private fun parseQueryRemoteControlResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        BleLog.i("BleMac:$bleDeviceMac,parseQueryRemoteControlResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2028)
        try {
            val queryRemoteControl = QueryRemoteControl()
            // Only underflow maps to FAIL_CODE_INVALID_DATA, and other exceptions from parse
            // propagate.
            queryRemoteControl.parse(byteBuffer)
            BleLog.i("parseQueryRemoteControlResponse-->queryRemoteControl:$queryRemoteControl")
            queryRemoteControlCallback?.onQueryRemoteControlSuccess(
                queryRemoteControl.macList,
                bleDeviceMac
            )
        } catch (b: BufferUnderflowException) {
            BleLog.e("parseQueryRemoteControlResponse 解析异常")
            queryRemoteControlCallback?.onQueryRemoteControlFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                bleDeviceMac
            )
        }
    }

    /**
     * 处理读取活动状态加密回调
     */
    private fun parseReadActiveStateEncryptResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        removeMainHandlerMessages(1998)
        val readActiveState = ReadActiveState1()
        val byteArray = byteBuffer.array()
        // array() is the whole backing array regardless of position, and index 3 is taken as the
        // direction byte. Fewer than 4 bytes throws out of this method.
        readActiveState.updateDirection(byteArray[3])
        readActiveState.parseFullData(byteArray)
        updateEncryptMessage1(readActiveState, bleDeviceMac)
    }

    /**
     * 处理读取活动状态回调
     */
    private fun parseReadActiveStateResponse(data: ByteArray?, bleDeviceMac: String) {
        data?.run {
            try {
                // Byte 0 equal to 1 means active. Bytes 1-4 and 6-7 are joined with "/" and byte 5
                // is skipped, so [1, 24, 3, 15, 10, 9, 30, 0] gives "24/3/15/10/30/0". Bytes are
                // signed, and fewer than 8 fail with FAIL_CODE_INVALID_DATA.
                val state = get(0).toInt() == 1
                val month = "${get(1).toInt()}/${get(2).toInt()}/${get(3).toInt()}/${get(4).toInt()}/${
                    get(
                        6
                    ).toInt()
                }/${get(7).toInt()}"
                BleLog.i("BleMac:$bleDeviceMac,parseReadActiveStateResponse-->state:$state,activeDate:$month")
                readActiveStateCallback?.onReadActiveStateResponse(state, month, bleDeviceMac)
            } catch (e: IndexOutOfBoundsException) {
                BleLog.e("parseReadActiveStateResponse 解析异常")
                readActiveStateCallback?.onReadActiveStateFailure(
                    CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                    "invalid data",
                    bleDeviceMac
                )
            }
        }

    }

    /**
     * 解析读取脖部配方多包消息
     */
    private fun parseReadRecipeInfoMultiPkgResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        val byteArray = byteBuffer.array()
        BleLog.i("BleMac:$bleDeviceMac,parseReadRecipeInfoMultiPkgResponse-->data:${HexUtil.encodeHexStr(byteArray)}")
        val info = ReadRecipeMassageModeInfo1()
        info.updateDirection(byteArray[3])
        info.parseFullData(byteArray)

        updateBaseRecipeMultiPkgMessage(info, bleDeviceMac)
    }

    /**
     * 处理读取sn加密回调
     */
    private fun parseReadSnEncryptResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        removeMainHandlerMessages(1999)
        val readSN = ReadSN1()
        val byteArray = byteBuffer.array()
        readSN.updateDirection(byteArray[3])
        readSN.parseFullData(byteArray)
        updateEncryptMessage1(readSN, bleDeviceMac)
    }

    /**
     * 处理读取sn明文回调
     */
    private fun parseReadSnForPlaintTextResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        removeMainHandlerMessages(1999)
        if (byteBuffer.limit() < 5) {
            BleLog.e("parseReadSnForPlaintTextResponse 解析异常")
            readSNCallback?.onReadSNFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                bleDeviceMac
            )
            return
        }
        // The first 5 bytes are skipped, so a 12-byte buffer leaves a 7-byte payload for the SN
        // parser.
        byteBuffer.position(5)
        val data = ByteBuffer.allocate(byteBuffer.capacity() - 5).array()
        byteBuffer.get(data, 0, data.size)
        parseReadSnResponse(data, bleDeviceMac)
    }

    /**
     * 处理读取sn回调
     */
    private fun parseReadSnResponse(data: ByteArray?, bleDeviceMac: String) {
       // This runs first, on the same bytes, and reports to deviceInfoGatherCallback on its own.
       // Its length rule is looser than the one below, so the gather callback can receive an SN
       // even when readSNCallback gets a failure.
       parseReadSnResponseEx(data, bleDeviceMac)
        data?.run {
            // The first byte is an unsigned length, and 0xFF means "take every byte after it". An
            // SN is produced only when that many bytes follow the prefix: [3, 0x41, 0x42, 0x43]
            // gives "414243", but [5, 0x41, 0x42] or an empty array gives null and
            // FAIL_CODE_CUSTOM.
            val intVal = if (isNotEmpty()) get(0).toInt() and 0xff else 0
            val length = if (intVal == 0xff) {
                data.size - 1
            } else {
                intVal
            }
            val sn = if (length > 0 && data.size > length) {
                val buffer = ByteBuffer.allocate(length)
                for (i in 1..length) {
                    buffer.put(data[i])
                }
                HexUtil.encodeHexStr(buffer.array())
            } else {
                null
            }
            BleLog.i("BleMac:$bleDeviceMac,parseReadSnResponse-->sn:$sn,data:${HexUtil.encodeHexStr(data)}")
            sn?.run {
                readSNCallback?.onReadSNResponse(this, bleDeviceMac)
            } ?: apply {
                readSNCallback?.onReadSNFailure(
                    CmdUtils.FailCode.FAIL_CODE_CUSTOM,
                    "数据解析失败",
                    bleDeviceMac
                )
            }

        }
    }

    /**
     * 处理读取sn回调
     */
    private fun parseReadSnResponseEx(data: ByteArray?, bleDeviceMac: String) {
        data?.run {
            if (isEmpty()) return
            val intVal = get(0).toInt() and 0xff
            // The length is clamped to the bytes present, so [5, 0x41, 0x42] still yields "4142",
            // which becomes "AB" for the gather callback. An empty array returns before any
            // callback.
            val length = if (intVal > data.size-1) {
                data.size - 1
            } else {
                intVal
            }
            val sn = if (length > 0) {
                val buffer = ByteBuffer.allocate(length)
                for (i in 1..length) {
                    buffer.put(data[i])
                }
                HexUtil.encodeHexStr(buffer.array())
            } else {
                null
            }
            val bleDeviceInfo = bleDeviceInfoMap[bleDeviceMac]
            bleDeviceInfo?.run {
                deviceInfoGatherCallback?.onHardwareInfo(bleDeviceMac, if (StringUtils.isNotEmpty(sn)) HexUtil.hexToAsciiConverter(sn) else "", "", "", "")
            }
        }
    }

    /**
     * 处理读取版本信息加密回调
     */
    private fun parseReadVersionEncryptResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        val byteArray = byteBuffer.array()
        val readVersion = ReadVersion1()
        readVersion.updateDirection(byteArray[3])
        readVersion.parseFullData(byteArray)
        updateEncryptMessage1(readVersion, bleDeviceMac)
    }

    /**
     * 处理读取版本信息明文回调
     */
    private fun parseReadVersionForPlainTextResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // A short buffer is only logged here. No failure callback fires, and message 1997 stays
        // queued.
        if (byteBuffer.limit() < 5) {
            BleLog.e("parseReadVersionForPlainTextResponse 解析异常")
            return
        }
        byteBuffer.position(5)
        val data = ByteBuffer.allocate(byteBuffer.capacity() - 5).array()
        byteBuffer.get(data, 0, data.size)
        try {
            // Only underflow is caught, so a payload shorter than the layout below is logged and
            // dropped.
            parseReadVersionResponse(data,  bleDeviceMac)
        } catch (e: BufferUnderflowException) {
            BleLog.e(e.toString())
        }
    }

    /**
     * 处理读取版本信息回调
     */
    private fun parseReadVersionResponse(data: ByteArray?, bleDeviceMac: String) {
        data?.run {
            BleLog.i("BleMac:$bleDeviceMac,parseReadVersionResponse:${HexUtil.encodeHexStr(data)}")
            val byteBuffer = ByteBuffer.wrap(data)
            //协议版本 1
            val protocolVer = byteBuffer.get()
            //新增8byte  23版本才开始增加
            val modalByteSize = if(protocolVer >= 23) 8 else 6
            val modal = ByteArray(modalByteSize)
            byteBuffer.get(modal)
            //型号 6或8
            val deviceModel = EncryptMessage1.byte2String(modal)
            //硬件版本 2
            val hardwareVer = "${byteBuffer.get().toInt()}.${byteBuffer.get().toInt()}"
            //软件版本 4
            val softwareVer = "${byteBuffer.short.toUShort()}.${byteBuffer.short.toUShort()}"
            BleLog.i("BleMac:$bleDeviceMac,parseReadVersionResponse-->protocolVer:${HexUtil.encodeHexStr(protocolVer)},deviceModel:${deviceModel},hardwareVer:${hardwareVer},softwareVer:${softwareVer}")

            val encryptRespResult = byteBuffer.get()
            // Only a result byte of 0 removes message 1997 and fires both callbacks. Any other
            // value, and the too-short input handled by the caller, report nothing and leave 1997
            // queued.
            if (encryptRespResult.toInt() == 0) {
                removeMainHandlerMessages(1997)
                readVersionCallback?.onReadVersionResponse(HexUtil.convertVersion(protocolVer),deviceModel, hardwareVer, softwareVer, bleDeviceMac)

                val bleDeviceInfo = bleDeviceInfoMap[bleDeviceMac]
                bleDeviceInfo?.run {
                    deviceInfoGatherCallback?.onHardwareInfo(bleDeviceMac, "", hardwareVer, softwareVer, HexUtil.convertVersion(protocolVer))
                }
            }

        }
    }

    /**
     * 处理记录活动状态加密返回结果
     */
    private fun parseRecordActiveStateEncryptResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        removeMainHandlerMessages(2000)
        val recordActiveState = RecordActiveState1()
        val byteArray = byteBuffer.array()
        recordActiveState.updateDirection(byteArray[3])
        recordActiveState.parseFullData(byteArray)
        updateEncryptMessage1(recordActiveState, bleDeviceMac)
    }

    /**
     * 处理记录活动状态返回结果
     */
    private fun parseRecordActiveStateResponse(data: ByteArray?, bleDeviceMac: String) {
        data?.run {
            // Null or empty data produces no callback at all.
            if (data.isNotEmpty()) {
                val state = data.get(0).toInt() == 1
                BleLog.i("BleMac:$bleDeviceMac,parseRecordActiveStateResponse-->state:$state")

                recordActiveStateCallback?.onRecordActiveStateResponse(state, bleDeviceMac)
            }
        }
    }

    /**
     * 处理上报离线数据同步结果
     */
    private fun parseReportOffLineDataSyncResultResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        BleLog.i("BleMac:$bleDeviceMac,parseReportOffLineDataResultResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2018)
        try {
            // A result byte of 0 means success, and any other value reports false.
            val result = byteBuffer.get().toInt() == 0

            BleLog.i("result:$result")
            // The conversion runs before the listener is told, and it runs whether the result is
            // success or not.
            offLineDataConvertAngleData(bleDeviceMac)
            reportOffLineDataSyncResultCallback?.onReportOffLineDataSyncResultResponse(
                result,
                bleDeviceMac
            )
        } catch (b: BufferUnderflowException) {
            BleLog.e("parseReportOffLineDataSyncResultResponse 解析异常")
            reportOffLineDataSyncResultCallback?.onReportOffLineDataSyncResultFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                bleDeviceMac
            )
        }
    }

    /**
     * 处理恢复出厂设置回调
     */
    private fun parseResetParamResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        BleLog.i("BleMac:$bleDeviceMac,paresResetParamResponse-->${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(1989)
        // The payload is only logged, never read, so any reply counts as success.
        resetParamCallback?.onResetParamResponse(true, bleDeviceMac)
    }

}
