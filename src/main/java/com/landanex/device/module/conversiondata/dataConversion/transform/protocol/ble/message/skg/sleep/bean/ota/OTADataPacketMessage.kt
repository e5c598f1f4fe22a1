/*
 * Wraps an already prepared byte array as one OTA data packet. The array becomes paramsData as it
 * is, no magic code or CRC bytes are added, and parseReciveData reads nothing from the reply and
 * returns the same instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.base.OTABasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant.OtaConstants
import java.nio.ByteBuffer

class OTADataPacketMessage(private  var dataPacketArray:ByteArray): OTABasicMessage<OTADataPacketMessage>(){
    init {
        magicCode = byteArrayOf()
    }

    override fun buildCmdCode() {
        cmdCode = OtaConstants.OTA_CMD_REQ_DATA_PACKET
    }

    override fun buildCrc32Data() {
        crc32Data = byteArrayOf()
    }

    override fun buildParamData() {
        // The array is assigned, not copied, so later changes by the caller show up in paramsData.
        paramsData = dataPacketArray
    }

    override fun parseReciveData(receiveBuffer: ByteBuffer?): OTADataPacketMessage {
        receiveBuffer?.let {
            it.array()
        }
        return this
    }
}
