/*
 * Parses the device's alarm list reply by cutting the parameter bytes into 8-byte records, turning
 * each into a SleepAlarmClockInfo, appending it to list and setting num to the record count. Each
 * record follows the byte layout written by SetSleepAlarmClockInfoMessage, where several bytes
 * pack a flag together with a smaller value. The build methods supply the synchronous call mode,
 * device-control command and get-alarm function code.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean

import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.OtherAction
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.SleepAlarmClockInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils

import java.nio.ByteBuffer

// Reads the alarm clocks stored on the device
class SleepAlarmClockInfoMessage : BasicMessage<SleepAlarmClockInfoMessage>() {


    /**
     * Number of whole records found in the last parsed reply.
     */
    var num = 0
    /**
     * Never cleared, so parsing twice on one instance appends the second reply's alarms after the
     * first.
     */
    var list: ArrayList<SleepAlarmClockInfo> = arrayListOf()
    /**
     * Record length, which must equal the 8 bytes SetSleepAlarmClockInfoMessage allocates.
     */
    val medicationDataBytesSize = 8

    override fun buildCallMode() {//通信方式
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {//命令号码
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {//功能码
        functionData = ControlFunctionType.FUNCTION_GET_ALARM_CLOCK_INFO.code
    }

    override fun parseParamsData(paramsData: ByteBuffer?): SleepAlarmClockInfoMessage {

        if (paramsData != null) {

            val byteArray = paramsData.array()
            // Integer division drops trailing bytes: 17 bytes give 2 records and the last byte is
            // ignored, while fewer than 8 bytes give 0 and leave list untouched.
            val index: Int = byteArray.size.div(medicationDataBytesSize)
            num = index

            if (index > 0) {

                // Each alarm clock takes medicationDataBytesSize bytes
                for (position in 0 until byteArray.size.div(medicationDataBytesSize)) {
                    // For example, record position 2 starts at offset 16, so its fields sit at
                    // bytes 16 to 23.
                    val offset = position * medicationDataBytesSize

                    // Byte 7 carries the lamp flag read by bytesToZeroOrOne(..., 0), which the
                    // writer fills from lampSwitch.
                    val otherAction =
                        OtherAction(
                            ByteUtils.bytesToZeroOrOne(
                                byteArray[offset + 7].toUByte(),
                                0
                            )
                        )

                    // toUByte keeps id, hour, minute and volume in the range 0 to 255 instead of
                    // going negative. Byte 1 yields both isOpen, the flag bytesToZeroOrOne reads
                    // at 7, and the music id. Byte 5 yields both smartWakeSwitch and the repeat
                    // days, and byte 6 yields both smartWakeSwitch2 and smartWakeTime, matching
                    // how the setter packs them.
                    val sleepAlarmClockInfo = SleepAlarmClockInfo(
                        alarmClockId = byteArray[offset + 0].toUByte()
                            .toString(),
                        isOpen = ByteUtils.bytesToZeroOrOne(
                            byteArray[offset + 1].toUByte(),
                            7
                        ),
                        alarmClockMusicId = ByteUtils.bytesToSmartWakeTime(byteArray[offset + 1].toUByte()),
                        hour = byteArray[offset + 2].toUByte().toInt(),
                        minute = byteArray[offset + 3].toUByte()
                            .toInt(),
                        volume = byteArray[offset + 4].toUByte()
                            .toInt(),
                        smartWakeSwitch = ByteUtils.bytesToZeroOrOne(
                            byteArray[offset + 5].toUByte(),
                            7
                        ),
                        repeate = ByteUtils.bytesWeekToString(byteArray[offset + 5].toUByte()),
                        smartWakeSwitch2 = ByteUtils.bytesToZeroOrOne(
                            byteArray[offset + 6].toUByte(),
                            7
                        ),
                        smartWakeTime = ByteUtils.bytesToSmartWakeTime(byteArray[offset + 6].toUByte()),
                        otherAction = otherAction
                    )

                    list.add(sleepAlarmClockInfo)
                }
            }
        }
        return this
    }


    override fun buildParamData() {

    }

}
