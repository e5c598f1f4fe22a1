package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.data.BleScanState
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeActivityAmountInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeAuxiliaryHeatCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeBowHeadRemindCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeColdCompressGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeInfraredCallback
import com.king.bluetooth.protocol.neck.message.ChangeAuxiliaryHeat
import com.king.bluetooth.protocol.neck.message.v1.ChangeActivityAmountInfo
import com.king.bluetooth.protocol.neck.message.v1.ChangeBowHeadRemindStatus
import com.king.bluetooth.protocol.neck.message.v1.ChangeColdCompress
import com.king.bluetooth.protocol.neck.message.v1.ChangeInfrared1
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.CmdUtils.FailCode
import java.util.concurrent.TimeUnit

class BleNeckService {
    companion object {
        /**
         * Converting milliseconds to milliseconds is the identity, so this is 10.
         */
        private val delayTime = TimeUnit.MILLISECONDS.toMillis(10L)
    }

    var auxiliaryHeatCallback: BleNeckChangeAuxiliaryHeatCallback? = null

    private var changeActivityAmountInfoCallback: BleNeckChangeActivityAmountInfoCallback? = null
    private var changeBowHeadRemindCallback: BleNeckChangeBowHeadRemindCallback? = null
    var changeColdCompressGearsCallback: BleNeckChangeColdCompressGearsCallback? = null
    var infraredCallback: BleNeckChangeInfraredCallback? = null

    /**
     * 取消BLE蓝牙扫描
     */
    fun cancelScan() {
        // Cancelling is skipped unless a scan is running, so calling this while idle does nothing.
        if (bleManager.scanSate == BleScanState.STATE_SCANNING) {
            bleManager.cancelScan()
        }
    }

    /**
     * 修改AI动动量信息
     * @param enable Boolean?
     * @param operationTime Int
     * @param actionAmount Int
     * @param bleAddress String?
     */
    fun changeActivityAmountInfo(
        enable: Boolean?,
        operationTime: Int,
        actionAmount: Int,
        bleAddress:String?
    ) {
        BleLog.i("BleMac:$bleAddress,changeActivityAmountInfo-->")
        // A null address is only logged; no failure callback is raised in that case.
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)){
                val msg = ChangeActivityAmountInfo()
                // A null enable throws NullPointerException here, after the address and connection
                // checks have already passed.
                msg.setSwitchState(enable!!)
                msg.setTime(operationTime)
                msg.setActivityValue(actionAmount)
                val data = msg.build()
                BleLog.d("BleMac:$bleAddress,changeActivityAmountInfo:${HexUtil.formatHexString(data)}")
                writeDataToBleDevice(data, bleAddress)
            }else{
                // The failure carries bleAddress, so a listener serving several devices can tell
                // which one was disconnected.
                changeActivityAmountInfoCallback?.onChangeActivityAmountInfoFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeActivityAmountInfo-->mac is null")
        }
    }

    /**
     * 更改加热档位
     * @param heatingStatus
     */
    fun changeAuxiliaryHeatingStatus(
        heatingStatus: Int,
        bleAddress:String?
    ) {
        BleLog.i("BleMac:$bleAddress,changeAuxiliaryHeatingStatus-->level:$heatingStatus")
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)) {
                // When no info is recorded for a connected address, nothing is sent and no
                // callback fires.
                val bleDeviceInfo = bleDeviceInfoMap[bleAddress]
                if (bleDeviceInfo != null) {
                    if (bleDeviceInfo.isSupportNewAgreement) {
                        val msg = ChangeAuxiliaryHeat()
                        // There is no range check here, and only the low 8 bits are sent. For
                        // example, 300 becomes 44 and -1 becomes 0xFF.
                        msg.level = heatingStatus.toUByte().toByte()
                        val data = msg.build()
                        BleLog.e("BleMac:$bleAddress,ChangeAuxiliaryHeat:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, bleAddress)
                    } else {
                        auxiliaryHeatCallback?.onChangeFailure(
                            FailCode.FAIL_CODE_NOT_SUPPORT,
                            "ChangeAuxiliaryHeat not support!",bleAddress
                        )
                    }
                }
            }else{
                auxiliaryHeatCallback?.onChangeFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeAuxiliaryHeatingStatus-->mac is null")
        }
    }

    /**
     * 更改低头提示
     * @param enable Boolean
     * @param isIntelligent Boolean
     * @param time Int
     * @param value Int
     */
    fun changeBowHeadRemindStatus(
        enable: Boolean,
        isIntelligent: Boolean,
        time: Int,
        value: Int,
        bleAddress:String?
    ) {
        BleLog.i("BleMac:$bleAddress,changeBowHeadRemindStatus-->switchState:$enable,time:$time,angle:$value")
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)) {
                // Unlike the heat, cold and infrared changes, this does not look up device info
                // first. writeDataToBleDevice still drops the payload if none is recorded.
                val msg = ChangeBowHeadRemindStatus()
                msg.setSwitchState(enable)
                msg.setSmart(isIntelligent)
                msg.setAngle(value)
                msg.setTime(time)
                val data = msg.build()
                BleLog.i("BleMac:$bleAddress,changeBowHeadRemindStatus:${HexUtil.formatHexString(data)}")
                writeDataToBleDevice(data, bleAddress)
            }else{
                changeBowHeadRemindCallback?.onChangeBowHeadRemindFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeBowHeadRemindStatus-->mac is null")
        }
    }

    /**
     * 修改冷敷档位
     * @param level Int
     */
    fun changeColdCompress(level: Int, bleAddress:String?) {
        BleLog.i("BleMac:$bleAddress,changeColdCompress-->level:$level")
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)) {
                val bleDeviceInfo = bleDeviceInfoMap[bleAddress]
                if (bleDeviceInfo != null) {
                    // As with infrared, equal min and max mean cold compress is unsupported.
                    // Unlike infrared, isSupportNewAgreement is not checked here.
                    if (bleDeviceInfo.getColdCompressGearsRangeMin() == bleDeviceInfo.getColdCompressGearsRangeMax()) {
                        BleLog.e("changeColdCompress-->changeColdCompress not support!")
                        changeColdCompressGearsCallback?.onChangeFailure(
                            FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changeColdCompress not support!",bleAddress
                        )
                    } else {
                        if (level < bleDeviceInfo.getColdCompressGearsRangeMin()) {
                            BleLog.e("changeColdCompress-->coldCompressGears level less than support minValue--${bleDeviceInfo.getColdCompressGearsRangeMin()}")
                            changeColdCompressGearsCallback?.onChangeFailure(
                                FailCode.FAIL_CODE_INVALID_DATA,
                                "coldCompressGears level less than support minValue:${bleDeviceInfo.getColdCompressGearsRangeMin()}",bleAddress
                            )
                        } else {
                            if (level > bleDeviceInfo.getColdCompressGearsRangeMax()) {
                                BleLog.e("changeColdCompress-->coldCompressGears level greater than support minValue--${bleDeviceInfo.getColdCompressGearsRangeMax()}")
                                changeColdCompressGearsCallback?.onChangeFailure(
                                    FailCode.FAIL_CODE_INVALID_DATA,
                                    "coldCompressGears level greater than support minValue:${bleDeviceInfo.getColdCompressGearsRangeMax()}",bleAddress
                                )
                            } else {
                                val msg = ChangeColdCompress()
                                // The level is already inside the device range. toUByte().toInt()
                                // keeps its low 8 bits as a value from 0 to 255.
                                msg.setGear(level.toUByte().toInt())
                                val data = msg.build()
                                BleLog.e("BleMac:$bleAddress,changeColdCompress:${HexUtil.formatHexString(data)}")
                                writeDataToBleDevice(data, bleAddress)
                            }
                        }
                    }
                }
            }else{
                changeColdCompressGearsCallback?.onChangeFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeColdCompress-->mac is null")
        }
    }

    /**
     * 修改红外线档位
     */
    fun changeInfrared(level: Int, bleAddress:String?) {
        BleLog.i("BleMac:$bleAddress,changeInfrared-->level:$level")
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)){
                val bleDeviceInfo = bleDeviceInfoMap[bleAddress]
                if (bleDeviceInfo != null) {
                    if (bleDeviceInfo.isSupportNewAgreement) {
                        // A range whose min equals its max is treated as not supported, even when
                        // level equals that value. The checks run in order: protocol support,
                        // range present, lower bound, upper bound. The first one that fails
                        // reports and nothing is sent.
                        if (bleDeviceInfo.getInfraredRangeMin() == bleDeviceInfo.getInfraredRangeMax()) {
                            infraredCallback?.onChangeFailure(
                                FailCode.FAIL_CODE_NOT_SUPPORT,
                                "changeInfrared not support!",bleAddress
                            )
                        } else {
                            if (level < bleDeviceInfo.getInfraredRangeMin()) {
                                infraredCallback?.onChangeFailure(
                                    FailCode.FAIL_CODE_INVALID_DATA,
                                    "infrared level less than support minValue:${bleDeviceInfo.getInfraredRangeMin()}",bleAddress
                                )
                            } else {
                                if (level > bleDeviceInfo.getInfraredRangeMax()) {
                                    infraredCallback?.onChangeFailure(
                                        FailCode.FAIL_CODE_INVALID_DATA,
                                        "infrared level greater than support maxValue:${bleDeviceInfo.getInfraredRangeMax()}",bleAddress
                                    )
                                } else {
                                    val msg = ChangeInfrared1()
                                    val bleName: String = bleDeviceInfo.bleName
                                    // Names containing "G7" (case-sensitive) spread levels 0..4
                                    // over the byte range in steps of 64, with level 4 sent as 255
                                    // rather than 256. Other devices get the level itself. A level
                                    // outside 0..4 that passed the range check matches no branch,
                                    // so msg.infrared is left as it was.
                                    if (bleName.contains("G7")) {
                                        when (level) {
                                            0 -> msg.infrared = 0.toUByte()
                                            1 -> msg.infrared = 64.toUByte()
                                            2 -> msg.infrared = 128.toUByte()
                                            3 -> msg.infrared = 192.toUByte()
                                            4 -> msg.infrared = 255.toUByte()
                                        }
                                    } else {
                                        when (level) {
                                            0 -> msg.infrared = 0.toUByte()
                                            1 -> msg.infrared = 1.toUByte()
                                            2 -> msg.infrared = 2.toUByte()
                                            3 -> msg.infrared = 3.toUByte()
                                            4 -> msg.infrared = 4.toUByte()
                                        }
                                    }
                                    val data = msg.build()
                                    BleLog.e("BleMac:$bleAddress,changeInfrared:${HexUtil.formatHexString(data)}")
                                    writeDataToBleDevice(data, bleAddress)
                                }
                            }
                        }
                    } else {
                        infraredCallback?.onChangeFailure(
                            FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changeInfrared not support!",bleAddress
                        )
                    }
                }
            }else{
                infraredCallback?.onChangeFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeInfrared-->mac is null")
        }
    }

    /**
     * 向BLE设备写消息
     *
     * @param data 数据
     * @param delay 为true时写入前先休眠delayTime毫秒
     */
    @Synchronized
    private fun writeDataToBleDevice(data: ByteArray?, bleAddress: String?, delay: Boolean = false) {
        BleLog.i("BleMac:$bleAddress,writeDataToBleDevice:${HexUtil.encodeHexStr(data)}")
        // An empty array is handled the same as null: it is logged and nothing is sent.
        if (data == null || data.isEmpty()) {
            BleLog.e("writeDataToBleDevice-->data is null")
        } else if (bleAddress == null) {
            BleLog.e("writeDataToBleDevice-->mac is null")
        } else {
            // The write is dropped with only a log when the address has no device info or is no
            // longer connected. No failure callback is raised from here.
            val bleDeviceInfo = bleDeviceInfoMap[bleAddress]
            if (bleDeviceInfo == null) {
                BleLog.e("writeDataToBleDevice-->ble disconnect2")
            } else {
                if (bleManager.isConnected(bleAddress)) {
                    // The sleep happens while the instance lock is held, so other writes wait the
                    // extra 10 ms too. An interrupt ends the sleep early, and the write still goes
                    // ahead.
                    if (delay) {
                        try {
                            Thread.sleep(delayTime)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // data must hold at least four bytes: index 1 is the command type and index 3
                    // the serial. A shorter, non-empty array throws ArrayIndexOutOfBoundsException
                    // here.
                    val serial = data[3]
                    val type = data[1]
                    // 按指令类型(data[1])和序号(data[3])发送对应的超时消息
                    if (type == 0xc4.toByte()) {
                        when (serial) {
                            0x20.toByte() -> {
                                sendMainHandlerMessageDelayed(2016,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x21.toByte() -> {
                                sendMainHandlerMessageDelayed(2017,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x22.toByte() -> {
                                sendMainHandlerMessageDelayed(2018,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xed.toByte(), 0xec.toByte() -> {
                                sendMainHandlerMessageDelayed(2001,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xe8.toByte() -> {
                                sendMainHandlerMessageDelayed(2005,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xeb.toByte() -> {
                                sendMainHandlerMessageDelayed(2003,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }
                        }
                    } else if (type == 0xc0.toByte()) {
                        when (serial) {
                            // In most of these pairs the two serials differ only in bit 7 (0xb2 =
                            // 0x32 | 0x80), and both map to the same timeout id.
                            0xb2.toByte(), 0x32.toByte() -> {
                                sendMainHandlerMessageDelayed(1985,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xb3.toByte(), 0x33.toByte() -> {
                                sendMainHandlerMessageDelayed(1986,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xb1.toByte(), 0x31.toByte() -> {
                                sendMainHandlerMessageDelayed(1987,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xb4.toByte(), 0x34.toByte() -> {
                                sendMainHandlerMessageDelayed(1988,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xb9.toByte(), 0x39.toByte() -> {
                                sendMainHandlerMessageDelayed(1989,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xba.toByte(), 0x3a.toByte() -> {
                                sendMainHandlerMessageDelayed(1990,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xbb.toByte(), 0x3b.toByte() -> {
                                sendMainHandlerMessageDelayed(1991,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x81.toByte(), 0x01.toByte() -> {
                                sendMainHandlerMessageDelayed(1992,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xbc.toByte(), 0x3c.toByte() -> {
                                sendMainHandlerMessageDelayed(1993,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x3d.toByte() -> {
                                sendMainHandlerMessageDelayed(1994,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x36.toByte(), 0xb6.toByte() -> {
                                sendMainHandlerMessageDelayed(1995,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x35.toByte(), 0xb5.toByte() -> {
                                sendMainHandlerMessageDelayed(1996,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x12.toByte(), 0x92.toByte(), 0x10.toByte(), 0x90.toByte() -> {
                                sendMainHandlerMessageDelayed(2002,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xea.toByte() -> {
                                sendMainHandlerMessageDelayed(2004, CmdUtils.BLE_OPERATION_TIME_OUT, bleAddress)
                            }

                            0xe1.toByte() -> {
                                sendMainHandlerMessageDelayed(2006,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xe6.toByte() -> {
                                sendMainHandlerMessageDelayed(2007,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xe0.toByte() -> {
                                sendMainHandlerMessageDelayed(2008,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xfe.toByte() -> {
                                sendMainHandlerMessageDelayed(2009,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xf9.toByte() -> {
                                sendMainHandlerMessageDelayed(2010,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xfa.toByte() -> {
                                sendMainHandlerMessageDelayed(2011,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x37.toByte() -> {
                                sendMainHandlerMessageDelayed(2012,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x11.toByte(), 0x02.toByte() -> {
                                sendMainHandlerMessageDelayed(2013,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x22.toByte() -> {
                                sendMainHandlerMessageDelayed(2014,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x40.toByte() -> {
                                sendMainHandlerMessageDelayed(2015,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x42.toByte() -> {
                                sendMainHandlerMessageDelayed(2019,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x43.toByte() -> {
                                sendMainHandlerMessageDelayed(2020,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x44.toByte() -> {
                                sendMainHandlerMessageDelayed(2021,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xc5.toByte() -> {
                                sendMainHandlerMessageDelayed(2022,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x46.toByte() -> {
                                sendMainHandlerMessageDelayed(2023,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x3f.toByte() -> {
                                sendMainHandlerMessageDelayed(2024,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x3e.toByte() -> {
                                sendMainHandlerMessageDelayed(2025,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x47.toByte() -> {
                                sendMainHandlerMessageDelayed(2026,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x53.toByte() -> {
                                sendMainHandlerMessageDelayed(2028,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }
                        }
                    }

                    // The first payload added to an empty writeDataList is sent at once. While
                    // earlier payloads are still listed, a new one is only appended, and this
                    // method never sends it. Because the method is synchronized, two callers
                    // cannot both find the list empty and both send.
                    bleDeviceInfo.writeDataList?.run {
                        if(isEmpty()){
                            add(data)
                            bleWriteData(get(0),bleAddress)
                        }else{
                            add(data)
                            BleLog.e("WriteDataList-->size >>>:$size")
                        }

                    }
                }else{
                    BleLog.e("writeDataToBleDevice-->ble disconnect")
                }
            }
        }
    }
}
