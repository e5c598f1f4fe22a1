/*
 * Requests one package of offline data of a given type from the device and decodes the reply into
 * sleep records or pairs of power-on and power-off timestamps. buildParamData sends the data type
 * code and the package index. parseParamsData reads the same three-byte header back, then splits
 * the rest of the buffer into fixed-size items whose size comes from the type's dataLength.
 * Decoded items are appended to sleepDataList or deviceOnOffUTCList according to the type, and
 * other types produce no items.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataOnOffUTCItemInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataSleepDataItemInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

/**
 * dataType and packageIndex are var because parsing replaces them with the values found in the
 * reply header.
 */
class SyncOfflineData(var dataType: OfflineDataType, var packageIndex: Int) :
    BasicMessage<SyncOfflineData>() {

    var sleepDataList: MutableList<OfflineDataSleepDataItemInfo> = mutableListOf()

    var deviceOnOffUTCList: MutableList<OfflineDataOnOffUTCItemInfo> = mutableListOf()


    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_OFFLINE_DATA
    }

    override fun buildFunctionData() {
        functionData = OfflineDataFunctionType.SYNC_OFFLINE_DATA.code
    }

    override fun buildParamData() {
        // Three bytes: one type code and a 16-bit index. packageIndex is cut with toShort, so
        // 70000 goes out as 4464.
        val byteBuffer = ByteBuffer.allocate(3)
        byteBuffer.put(dataType.code)
        byteBuffer.put(HexUtils.shortToByteBig(packageIndex.toShort()))
        paramsData = byteBuffer.array()
    }

    override fun parseParamsData(buffer: ByteBuffer?): SyncOfflineData {
        if (buffer != null) {
            dataType = OfflineDataType.getEnum(buffer.get())
            // Reading the index back through toUShort gives a value from 0 to 65535, so a header
            // short of -1 becomes 65535.
            packageIndex = HexUtils.byteToShortBig(byteArrayOf(buffer.get(), buffer.get())).toUShort().toInt()
            val dataLength = dataType.dataLength
            // The count assumes the header began at position 0. Integer division drops a trailing
            // partial item, so a limit of 35 with dataLength 8 gives 4 items, and a dataLength of
            // 0 throws ArithmeticException.
            val count = (buffer.limit() - 3) / dataLength
            (0 until count).forEach { _ ->
                when (dataType) {
                    OfflineDataType.SLEEP_DATA -> {
                        // Copying exactly dataLength bytes moves the main buffer forward by one
                        // whole item, whatever number of bytes is decoded below. originalData
                        // keeps that raw copy.
                        val sleepData = ByteArray(dataLength)
                        buffer.get(sleepData, 0, sleepData.size)
                        val sleepItem = OfflineDataSleepDataItemInfo()
                        sleepItem.originalData = sleepData
                        val bf = ByteBuffer.allocate(dataLength)
                        bf.put(sleepData)
                        bf.flip()
                        // Masking with 0xff reads both rates as unsigned values from 0 to 255.
                        sleepItem.heartRate = bf.get().toInt() and 0xff
                        sleepItem.breatheRate = bf.get().toInt() and 0xff
                        val value4 = bf.get()
                        // One byte holds two fields, split by HexUtils.getHeightFour and
                        // getLowFour.
                        sleepItem.sleepPosture = HexUtils.getHeightFour(value4)
                        sleepItem.sleepState = HexUtils.getLowFour(value4)
                        val value5 = bf.get()
                        sleepItem.movementNum = HexUtils.getHeightFour(value5)
                        sleepItem.wearState = HexUtils.getLowFour(value5)
                        // A freshly allocated ByteBuffer is big-endian, so the timestamp is read
                        // as a big-endian 32-bit value and kept unsigned.
                        val timeStamp = bf.int.toUInt()
                        sleepItem.utc = timeStamp

                        sleepDataList.add(sleepItem)
                    }

                    OfflineDataType.DEVICE_ON_OFF_UTC_DATA -> {
                        val onOffUTC = OfflineDataOnOffUTCItemInfo()
                        // Both ints are read straight from the reply in its byte order, eight
                        // bytes per item.
                        onOffUTC.powerOnUTC = buffer.int.toUInt()
                        onOffUTC.powerOffUTC = buffer.int.toUInt()
                        deviceOnOffUTCList.add(onOffUTC)
                    }

                    else -> {
                    }
                }
            }
        }
        // A null buffer leaves the type, the index and both lists as they were.
        return this
    }

    override fun toString(): String {
        return "sleepDataList:$sleepDataList,deviceOnOffUTCList:$deviceOnOffUTCList"
    }
}
