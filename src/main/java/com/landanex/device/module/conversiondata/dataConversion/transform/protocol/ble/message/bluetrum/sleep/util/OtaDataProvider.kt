package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.util

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.base.BasicMessage

/**
 * Slices an OTA image into the blocks the device asks for and each block into packets of at most
 * packetSize bytes. A block begins with getStartData (after a header of the given size) and goes
 * on with getDataToBeSent; once its last byte is handed out, startAddress moves to the next block.
 */
class OtaDataProvider(private val data: ByteArray) {

    /** Payload bytes of one packet. */
    var packetSize: Int = BasicMessage.DEFAULT_PAYLOAD_SIZE - BasicMessage.HEADER_SIZE

    /** Image offset of the block in flight (or of the next one once a block is finished). */
    var startAddress: Int = 0

    private var blockSize: Int = BasicMessage.UNDEFINED_BLOCK_SIZE

    /** Bytes of the block in flight already handed out. */
    private var blockOffset = 0

    var isBlockSentFinish: Boolean = true
        private set

    val otaDataLength: Int
        get() = data.size

    val isAllDataSent: Boolean
        get() = isBlockSentFinish && startAddress >= data.size

    /** Length of the block that starts at startAddress; an undefined block size takes the rest. */
    val totalLengthToBeSent: Int
        get() {
            val rest = data.size - startAddress
            return if (blockSize <= 0) rest else minOf(blockSize, rest)
        }

    fun setBlockSize(blockSize: Int) {
        this.blockSize = blockSize
    }

    /** Begins the block at startAddress: its first bytes, after a header of headerSize bytes. */
    fun getStartData(headerSize: Int): ByteArray {
        blockOffset = 0
        isBlockSentFinish = false
        return getDataToBeSent(headerSize)
    }

    /** The next bytes of the block in flight, at most packetSize - headerSize of them. */
    fun getDataToBeSent(headerSize: Int): ByteArray {
        val blockLength = totalLengthToBeSent
        val length = maxOf(0, minOf(packetSize - headerSize, blockLength - blockOffset))
        val from = startAddress + blockOffset
        val chunk = data.copyOfRange(from, from + length)
        blockOffset += length
        if (blockOffset >= blockLength) {
            startAddress += blockLength
            blockOffset = 0
            isBlockSentFinish = true
        }
        return chunk
    }

    fun reset() {
        startAddress = 0
        blockOffset = 0
        blockSize = BasicMessage.UNDEFINED_BLOCK_SIZE
        isBlockSentFinish = true
    }
}
