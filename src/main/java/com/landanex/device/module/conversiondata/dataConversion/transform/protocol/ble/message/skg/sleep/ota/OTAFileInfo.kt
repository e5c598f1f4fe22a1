/*
 * Holds the mutable state of one OTA file transfer: the file's identity and bytes, send and
 * confirm progress, packet sizing, CRC confirmation flags with retry counts, and repeat tracking.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.ota

/**
 * Each property is a var with a default, so an empty instance can be filled in step by step; the
 * generated equals and hashCode compare fileData by array reference, not by content.
 */
data class OTAFileInfo(
    var fileName: String = "",
    var fileSize: Long = 0,
    var filePath: String = "",
    var checkBytesLength: Int = 32768,
    var fileData: ByteArray? = null,
    var curSendLength: Int = 0,
    var curConfirmLength: Int = 0,
    var beforeSendLength:Int = 0,
    var crcConfirmTimes: Int = 0,
    var curSendPacketLength: Int = 0,
    var packetPayload: Int = 0,
    var totalPacketCount : Int = 0,
    var crcConfirm: Boolean = false,
    var getCrcConfirmRetryTimes: Int = 0,
    var getImageCrcConfirmRetryTimes: Int = 0,
    var packageSize: Int = 0,
    var checkSum: Int = 0,
    var isRepeat: Boolean = false,
    var repeatCount:Int = 0,
    var currentTransferDataIndex:Int = 0,
)
