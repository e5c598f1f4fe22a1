/*
 * Asks the device for its Bluetooth name. The request sends one type byte. parseParamsData reads a
 * reply made of a length byte, the type byte and the name bytes, and the type read back overwrites
 * the one that was sent.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType

import java.nio.ByteBuffer

/**
 * @Describe 查询设备蓝牙名称
 */
class QueryBluetoothNameMessage(var type: Int = 1) : BasicMessage<QueryBluetoothNameMessage>() {

    /**
     * The raw length byte from the reply. It counts itself and the type byte as well as the name.
     */
    var nameLength = 0
    var nameStr :String? = null

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_GET_BLUETOOTH_NAME.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(1)
        buffer.put(type.toByte())
        paramsData = buffer.array()
    }

    /**
     * @param buffer ByteBuffer?
     * @return QueryBluetoothNameMessage
     */
    override fun parseParamsData(buffer: ByteBuffer?): QueryBluetoothNameMessage {
        buffer?.let { byte ->
            val length = byte.get() // 名称长度（含长度与type两个字节）
            nameLength = length.toInt()
            val getType = byte.get() // 根据软硬件协议，先要获取type 再获取名称
            type = getType.toInt()
            // The name length is the total minus the two header bytes, so a length of 7 gives a
            // 5-byte name decoded as UTF-8. A length of 2 or less, including a byte of 0x80 or
            // above read as negative, yields null.
            nameStr = if (nameLength > 2) {
                val temp = ByteArray(length - 2)
                byte.get(temp)
                temp.decodeToString()
            } else {
                null
            }
        }
        return this
    }
}
