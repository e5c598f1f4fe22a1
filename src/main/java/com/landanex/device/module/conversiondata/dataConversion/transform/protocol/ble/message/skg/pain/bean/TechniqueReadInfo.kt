/*
 * Requests the device's technique list for one TechniqueType and decodes the reply into
 * TechniqueInfo entries. The request payload is the single type byte. The reply is cut into fixed
 * records of TechniqueInfo.dataBytesSize bytes, which are added to techniqueInfoList.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

/**
 * 读取设备当前手法信息
 */
class TechniqueReadInfo(var type: TechniqueType = TechniqueType.ALL_TYPE) : BasicMessage<TechniqueReadInfo>() {

    /**
     * 手法信息列表
     */
    var techniqueInfoList: ArrayList<TechniqueInfo> = ArrayList()

    override fun buildCallMode() {
        this.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        this.cmdCode = CmdCodeType.DEVICE_TECHNIQUE_CODE
    }

    override fun buildFunctionData() {
        this.functionData = TechniqueFunctionType.READ_INFO.code
    }

    /**
     * The payload is exactly one byte, type.code; ALL_TYPE is sent when no type is given.
     */
    override fun buildParamData() {
        val byteBuffer = ByteBuffer.allocate(1)
        byteBuffer.put(type.code)
        paramsData = byteBuffer.array()
    }

    override fun toString(): String {
        return "TechniqueReadInfo(type=$type, techniqueInfoList=$techniqueInfoList)"
    }

    override fun parseParamsData(byteBuffer: ByteBuffer?): TechniqueReadInfo {
        byteBuffer?.apply {
            // 每条手法信息: 4 字节 modeId + 8 字节名称
            val count = limit() / TechniqueInfo.dataBytesSize
            // The record count is limit() divided by 12 in integer division, so trailing bytes
            // short of a full record are never read. A limit of 26 gives 2 records and leaves 2
            // bytes, and a limit under 12 gives none.
            for (i in 1..count) {
                val modeId = ByteArray(4)
                val name = ByteArray(8)
                get(modeId)
                get(name)
                // The first four bytes become modeId through HexUtils.bytes2IntBig, and the next
                // eight stay raw as the name.
                val techniqueInfo = TechniqueInfo(HexUtils.bytes2IntBig(modeId), name)
                // Entries are appended to those already present, so parsing a second reply without
                // clearing the list keeps both sets.
                this@TechniqueReadInfo.techniqueInfoList.add(techniqueInfo)
            }
        }
        return this
    }


}
