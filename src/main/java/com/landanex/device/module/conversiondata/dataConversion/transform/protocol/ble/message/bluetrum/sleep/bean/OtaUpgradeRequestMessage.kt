/*
 * Builds the OTA upgrade request with command code -0x60, packing firmware version, hash and file
 * size little-endian, then parses the device's reply into start address, block size and an allow
 * flag. parseParamsData fills fields on this instance, which toString then reports.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.base.BasicMessage

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * OTA升级请求
 */
class OtaUpgradeRequestMessage(
    // 固件版本
    var firmwareVersion: Int = -1,
    // 总文件大小
    var fileSize: Int = 0,
    // 文件hash数据
    var hashData: ByteArray? = null
) : BasicMessage<OtaUpgradeRequestMessage>() {

    var startAddress = 0

    var blockSize = 0

    var isAllowUpgrade = false

    override fun buildCmdCode() {
        // 设置命令码
        cmdCode = -0x60
    }

    override fun buildParamData() {
        // Twelve bytes hold version at 0–3, hashData at 4–7 and fileSize at 8–11 when the hash is
        // four bytes; hashData must be non-null and no longer than four bytes for fileSize to fit.
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(4 + 4 + 4)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN) //设置字节顺序(小端)
        // 写入固件版本
        byteBuffer.putInt(firmwareVersion) //4
        // 写入hash数据
        byteBuffer.put(hashData)
        // 写入总大小
        byteBuffer.putInt(fileSize) //4
        // array() returns the whole 12-byte backing array, including any bytes left unwritten.
        paramsData = byteBuffer.array()
    }

    override fun parseParamsData(buffer: ByteBuffer?): OtaUpgradeRequestMessage {
        buffer?.let {
            // Setting little-endian changes the caller's buffer too; the reads then take nine
            // bytes from its current position, so 00 10 00 00 gives startAddress 4096.
            it.order(ByteOrder.LITTLE_ENDIAN)
            startAddress = it.getInt()
            blockSize = it.getInt()
            // Only a flag byte equal to 1 allows the upgrade; any other value, such as 2, counts
            // as refused.
            isAllowUpgrade = it.get().toInt() == 1
        }
        return this
    }

    override fun toString(): String {
        return "OtaUpgradeRequestMessage(startAddress=$startAddress, blockSize=$blockSize, isAllowUpgrade=$isAllowUpgrade)"
    }


}
