/*
 * Parses a BLE advertisement scan record into a ScanRecordInfoBean. parseFromBytes walks the
 * record's length-type-data structures. It takes the local name from 0x08/0x09 entries and decodes
 * 0xFF manufacturer data, whose first byte is a flags byte that selects the payload layout. For
 * checksummed layouts, CRC8Utils checks the flags byte plus payload; only on a match are five
 * device-type bytes turned into a hex string and split into fixed-width binary fields by
 * parseDeviceTypeForString. Another layout carries a seed, a length and a sixteen-byte block,
 * which is AES-decrypted with a key from createSecretKey to recover a serial number.
 */
package com.king.bluetooth.advertise.util

import com.king.bluetooth.advertise.bean.ScanRecordInfoBean
import com.king.bluetooth.advertise.enums.AdvDeviceType
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.utils.BleLog
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

/**
 * Description: 广播包解析工具
 */
object ScanRecordUtil {

    private val TAG = ScanRecordUtil::class.java.simpleName

    /**
     * Four constant key segments that createSecretKey interleaves with the seed bytes. Their
     * encoded bytes plus the four seed bytes must fit SECRET_KEY_LENGTH, or the buffer put throws
     * BufferOverflowException.
     */
    private const val SECRET_KEY_SEGMENT_01 = "AAA"
    private const val SECRET_KEY_SEGMENT_02 = "BBB"
    private const val SECRET_KEY_SEGMENT_03 = "CCC"
    private const val SECRET_KEY_SEGMENT_04 = "DDD"
    /**
     * Capacity of the buffer createSecretKey fills; its backing array is what parseFromBytes
     * passes to AESHelper.aesDecryptForByte.
     */
    private const val SECRET_KEY_LENGTH = 16

    /**
     * Left-pads msg with '0' characters up to expLen. A string already expLen long or longer comes
     * back unchanged and is never truncated. Example: ("101", 6) writes three zeros and then
     * "101", giving "000101". parseDeviceTypeForString relies on this so that every bit field
     * keeps a fixed width.
     */
    private fun addZeroForPrefix(msg: String, expLen: Int): String {
        var msg = msg
        val len = msg.length
        if (len < expLen) {
            val strBuilder = StringBuffer()
            for (i in 0 until expLen - len) {
                strBuilder.append('0') //左(前)补0
            }
            msg = strBuilder.append(msg).toString()
        }
        return msg
    }

    /**
     * byte数组转换成hex 字符串
     *
     * @param src byte数组
     */
    private fun bytesToHexString(src: ByteArray, bool: Boolean): String {
        // Covers the whole array. The !! turns the null result for an empty array into a
        // NullPointerException, which inside parseFromBytes ends up in its catch block.
        return bytesToHexString(src, 0, src.size, bool)!!
    }


    /**
     * Hex-encodes len bytes of src starting at pos, in lowercase because Integer.toHexString emits
     * lowercase digits. It returns null for a null or empty array or a non-positive len. There is
     * no bounds check, so pos + len past the array end throws ArrayIndexOutOfBoundsException. With
     * bool true each byte gives two digits; with bool false a byte below 0x10 gives one, so {0x0A,
     * 0xFF} becomes "0aff" or "aff".
     */
    private fun bytesToHexString(src: ByteArray?, pos: Int, len: Int, bool: Boolean): String? {
        var pos = pos
        val sb = StringBuilder("")

        if (src == null || src.isEmpty() || len <= 0) {
            return null
        }

        val end = pos + len
        while (pos < end) {
            // Masking with 0xFF first maps the signed byte to 0..255; without it, byte 0xFF would
            // sign-extend and print as "ffffffff".
            var hex = Integer.toHexString(0xFF and src[pos++].toInt())
            if (bool && hex.length == 1) {
                hex = "0$hex"
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Builds the AES key by writing each constant segment followed by one seed byte, four times in
     * segment order. It returns null unless the seed has exactly four bytes, and a null seed
     * throws NullPointerException at the !!. parseFromBytes applies !! to the result, so a null
     * key there ends parsing through its catch block.
     */
    private fun createSecretKey(seed: ByteArray?): ByteArray? {
        val buf = ByteBuffer.allocate(SECRET_KEY_LENGTH)

        if (!seed!!.isEmpty() && 4 == seed.size) {
            // The order is segment 01, seed[0], segment 02, seed[1], and so on; changing it
            // changes the key and the decrypted serial.
            buf.put(SECRET_KEY_SEGMENT_01.toByteArray())
            buf.put(seed[0])
            buf.put(SECRET_KEY_SEGMENT_02.toByteArray())
            buf.put(seed[1])
            buf.put(SECRET_KEY_SEGMENT_03.toByteArray())
            buf.put(seed[2])
            buf.put(SECRET_KEY_SEGMENT_04.toByteArray())
            buf.put(seed[3])
            // array() returns the whole backing array of SECRET_KEY_LENGTH bytes, independent of
            // the buffer's current position.
            return buf.array()
        }

        return null
    }

    /**
     * Returns one field of the five device-type bytes as an Int, chosen by deviceTypeEnum. Each
     * branch shifts a byte and masks the wanted bits. An enum value with no branch returns 0. A
     * field whose byte index is past the end of deviceType throws ArrayIndexOutOfBoundsException.
     */
    private fun parseDeviceType(deviceType: ByteArray, deviceTypeEnum: AdvDeviceType): Int {
        var index: Int
        index = 0

        when (deviceTypeEnum) {
            AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE// 起始保留码...0
            -> index = deviceType[0].toInt() shr 4 and 0xF //total:4bit
            AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE// 系列品牌码...1
            -> index = deviceType[1].toInt() and 0x3F //total:6bit
            AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE// 系列产品码...2
            -> index = ((deviceType[0].toInt() and 0x0F shl 2) or (deviceType[1].toInt() shr 6)) //total:6bit
            AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE// 型号种类码...3
            -> index = deviceType[2].toInt() shr 4 and 0x0F //total:4bit
            AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE// 第几代码...4
            -> index = deviceType[2].toInt() and 0x0F
            AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE// 固件版本码...5
            -> index = deviceType[3].toInt() shr 2 and 0x0F //total:4bit
            AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE// 花纹编码...6
            -> index = (deviceType[3].toInt() and 0x03 shl 2) or (deviceType[4].toInt() shr 6)
            AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE// 尾端保留码...7
            -> index = deviceType[4].toInt() and 0x3F
            else -> {
            }

        }
        return index
    }

    /**
     * Splits the same five bytes into a binary string, zero-padded to the field width. The width
     * is 4 for the reserve, model, generation and pattern fields and 6 for the others. In bit
     * order the eight fields are 4 reserve, 6 product, 6 brand, 4 model, 4 generation, 6 firmware,
     * 4 pattern and 6 end reserve, 40 bits in all. An enum value without a branch leaves index 0
     * and width 0 and yields "0".
     */
    private fun parseDeviceTypeForString(deviceType: ByteArray, deviceTypeEnum: AdvDeviceType): String {
        var msg: String
        var size: Int
        var index = 0
        // Six bits is the default width; only the four-bit branches lower it.
        size = 6

        when (deviceTypeEnum) {
            AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE// 起始保留码...0
            -> { //total:4bit
                // Example with bytes 0x12 0x34 0x56 0x78 0x9A: 0x12 shr 4 is 1, printed "0001".
                index = deviceType[0].toInt() shr 4 and 0xF
                size = 4
            }
            AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE// 系列品牌码...1
            -> index = deviceType[1].toInt() and 0x3F
            AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE// 系列产品码...2
            -> index =(deviceType[0].toInt() and 0x0F shl 2) or ((deviceType[1].toInt() and 0xFF) shr 6) //total:6bit
            AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE// 型号种类码...3
            -> { //total:4bit
                // For byte 2 = 0x56: the high nibble 5 is printed "0101", and the low nibble 6 in
                // the next branch is printed "0110".
                index = deviceType[2].toInt() shr 4 and 0x0F
                size = 4
            }
            AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE// 第几代码...4
            -> { index = deviceType[2].toInt() and 0x0F
                size = 4
            }
            AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE// 固件版本码...5
            -> index = deviceType[3].toInt() shr 2 and 0x3F
            AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE// 花纹编码...6
            -> {index = (deviceType[3].toInt() and 0x03 shl 2) or ((deviceType[4].toInt() and 0xFF) shr 6) //total:4bit
                size = 4
            }
            AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE// 尾端保留码...7
            -> index = deviceType[4].toInt() and 0x3F
            else -> size = 0

        }
        // toBinaryString never emits leading zeros, which is why the next line pads it. For
        // example, index 5 gives "101", padded to "0101" for a four-bit field.
        msg = Integer.toBinaryString(index)
        msg = addZeroForPrefix(msg, size)
        return msg
    }

    /**
     * Builds a bean for one scanned device. The MAC is set first; then each advertising structure
     * is read as a length byte, a type byte and length - 1 data bytes. Every branch must leave the
     * buffer at the start of the next structure. That is why unrecognised cases skip length - 1
     * bytes, or length - 2 once the flags byte has been read. A later structure of the same kind
     * overwrites fields set by an earlier one.
     */
    fun parseFromBytes(bleDevice: BleDevice): ScanRecordInfoBean {
        val scanRecordInfoBean = ScanRecordInfoBean()
        scanRecordInfoBean.bleAddress = bleDevice.getMac()
        // Only single-byte and bulk byte reads follow, so the little-endian order changes no
        // value. These lines are outside the try, so an exception here reaches the caller.
        val buffer = ByteBuffer.wrap(bleDevice.getScanRecord()).order(ByteOrder.LITTLE_ENDIAN)
        try {
            // With two or fewer bytes left, no full structure header with data can follow, so the
            // loop ends.
            while (buffer.remaining() > 2) {
                // Read as a signed byte, so a length byte of 0x80 or more is negative and matches
                // no layout size. Where it produces a negative array size or buffer position, the
                // exception is caught below.
                val length = buffer.get().toInt()
                // A zero length marks the padding after the last structure, so parsing stops
                // rather than skipping.
                if (length == 0)
                    break

                // Masked to 0..255 so that 0xFF can match its branch; unmasked it would be -1.
                val type = buffer.get().toInt() and 0xFF
                when (type) {
                    0x08,// Shortened Local Name
                    0x09 // Complete Local Name
                    -> {
                        // The name takes length - 1 bytes because the length byte counts the type
                        // byte. If StringUtils.isBlank reports bleDevice's own name as not blank,
                        // that name replaces the decoded one.
                        val nameBytes = ByteArray(length - 1)
                        buffer.get(nameBytes)
                        var bleName = String(nameBytes, Charset.forName("UTF-8"))
                        if (!StringUtils.isBlank(bleDevice.getName())) {
                            bleName = bleDevice.getName()
                        }
                        scanRecordInfoBean.bleName = bleName
                    }
                    0xFF // Manufacturer Specific Data
                    -> {
                        // The first data byte is the flags byte. Each payload below therefore
                        // starts one byte in, and a skip only needs length - 2 more bytes. Bits
                        // 0-3 give snLocation, bit 4 sighted and bits 5-6 advType. Each is shifted
                        // and then masked, so the byte's sign does not affect them.
                        val flags = buffer.get().toInt()
                        scanRecordInfoBean.linkMe = flags shr 0x8 and 0x01 == 0x01//是否支持短连接 1:支持短连接.0:不支持短连接
                        val snLocation = (flags shr 0x0) and 0x0F  //（0:4bit）
                        val sighted = flags shr 0x4 and 0x01  //（4:1bit）是否可见 1:可见.0:不可见
                        val advType = flags shr 0x5 and 0x03  //（5-6:2bit）广播包类型
                        // Dispatch order is snLocation, then advType, then sighted, then length,
                        // which must equal the exact size of a known layout. For example, flags
                        // 0x10 gives snLocation 0, sighted 1 and advType 0, so a length of 8 or 9
                        // is decoded. Flags 0x30 gives advType 1, which takes the encrypted-serial
                        // branch whatever sighted is.
                        when (snLocation) {
                            0x00 -> {
                                when (advType) {
                                    0x00 -> when (sighted) {
                                        0x01 -> when (length) {
                                            // Length 8 is the type byte + the flags byte + 5
                                            // payload bytes + 1 checksum byte. The payload and
                                            // checksum are consumed whether or not the CRC
                                            // matches, and a mismatch leaves the bean unchanged by
                                            // this structure.
                                            0x08 -> {
                                                val serialLBCData = ByteArray(5)
                                                buffer.get(serialLBCData)

                                                val checkSum = buffer.get().toInt() and 0xFF

                                                val crcData = ByteBuffer.allocate(6)
                                                // The flags byte goes first, so the 6-byte CRC input
                                                // covers the header as well as the payload.
                                                // Reordering the input would change the CRC.
                                                crcData.put(flags.toByte()).put(serialLBCData)
                                                val CRC8 = CRC8Utils.CRC8(crcData.array(), 0, crcData.capacity())
                                                if (CRC8 == checkSum) {
                                                    // The product flag is set only after a matching CRC.
                                                    // Records that fail the check, or that take the
                                                    // encrypted-serial branch, leave it at the bean's
                                                    // initial value.
                                                    scanRecordInfoBean.isSkgProduct = true
                                                    val deviceTypeBuf = ByteBuffer.wrap(serialLBCData).order(ByteOrder.LITTLE_ENDIAN)
                                                    val deviceType = ByteArray(5)//设备型号
                                                    deviceTypeBuf.get(deviceType)
                                                    // Two digits per byte: 0x12 0x34 0x56 0x78 0x9A
                                                    // gives "123456789a". The code fields that follow
                                                    // are split from the same five bytes.
                                                    scanRecordInfoBean.deviceType = bytesToHexString(deviceType, true)
                                                    scanRecordInfoBean.startReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE)
                                                    scanRecordInfoBean.seriesBrandCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE)
                                                    scanRecordInfoBean.seriesProductCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE)
                                                    scanRecordInfoBean.modelTypeCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE)
                                                    scanRecordInfoBean.generationCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE)
                                                    scanRecordInfoBean.firmwareCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE)
                                                    scanRecordInfoBean.patternCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE)
                                                    scanRecordInfoBean.endReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE)
                                                }
                                            }
                                            // Length 9 has one more payload byte than length 8.
                                            // That byte is read first as the protocol version, so
                                            // the device-type bytes start at payload offset 1.
                                            0x09 -> {
                                                val serialNBLBCData = ByteArray(6)
                                                buffer.get(serialNBLBCData)

                                                val checkSum = buffer.get().toInt() and 0xFF

                                                val crcData = ByteBuffer.allocate(7)
                                                crcData.put(flags.toByte()).put(serialNBLBCData)
                                                val CRC8 = CRC8Utils.CRC8(crcData.array(), 0, crcData.capacity())
                                                if (CRC8 == checkSum) {
                                                    scanRecordInfoBean.isSkgProduct = true
                                                    val deviceTypeBuf = ByteBuffer.wrap(serialNBLBCData).order(ByteOrder.LITTLE_ENDIAN)
                                                    val deviceType = ByteArray(5)//设备型号
                                                    // This get moves deviceTypeBuf forward one byte,
                                                    // which makes the following bulk get take payload
                                                    // bytes 1 to 5.
                                                    scanRecordInfoBean.protocolVersion = deviceTypeBuf.get() //协议版本号1字节
                                                    deviceTypeBuf.get(deviceType)
                                                    scanRecordInfoBean.deviceType = bytesToHexString(deviceType, true)
                                                    scanRecordInfoBean.startReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE)
                                                    scanRecordInfoBean.seriesBrandCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE)
                                                    scanRecordInfoBean.seriesProductCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE)
                                                    scanRecordInfoBean.modelTypeCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE)
                                                    scanRecordInfoBean.generationCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE)
                                                    scanRecordInfoBean.firmwareCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE)
                                                    scanRecordInfoBean.patternCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE)
                                                    scanRecordInfoBean.endReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE)
                                                }
                                            }
                                            else -> buffer.position(buffer.position() + length - 2) /* Skip */
                                        }
                                        0x00 -> when (length) {
                                            // Length 14 is type + flags + 11 payload bytes +
                                            // checksum, so the CRC spans 12 bytes. Only the first
                                            // five payload bytes are decoded; the other six are
                                            // covered by the CRC but not stored.
                                            0x0E -> {
                                                val serialEWLBCData = ByteArray(11)
                                                buffer.get(serialEWLBCData)

                                                val checkSum = buffer.get().toInt() and 0xFF

                                                val crcData = ByteBuffer.allocate(12)
                                                crcData.put(flags.toByte()).put(serialEWLBCData)
                                                val CRC8 = CRC8Utils.CRC8(crcData.array(), 0, crcData.capacity())
                                                if (CRC8 == checkSum) {
                                                    scanRecordInfoBean.isSkgProduct = true
                                                    val deviceTypeBuf = ByteBuffer.wrap(serialEWLBCData).order(ByteOrder.LITTLE_ENDIAN)
                                                    val deviceType = ByteArray(5)//设备型号
                                                    deviceTypeBuf.get(deviceType)
                                                    scanRecordInfoBean.deviceType = bytesToHexString(deviceType, true)
                                                    scanRecordInfoBean.startReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE)
                                                    scanRecordInfoBean.seriesBrandCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE)
                                                    scanRecordInfoBean.seriesProductCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE)
                                                    scanRecordInfoBean.modelTypeCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE)
                                                    scanRecordInfoBean.generationCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE)
                                                    scanRecordInfoBean.firmwareCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE)
                                                    scanRecordInfoBean.patternCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE)
                                                    scanRecordInfoBean.endReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE)
                                                }
                                            }
                                            // Length 15 holds a protocol version byte, five
                                            // device-type bytes and six further bytes that only
                                            // the CRC covers; the CRC spans 13 bytes.
                                            0x0F -> {
                                                val deviceEWLData = ByteArray(12)
                                                buffer.get(deviceEWLData)

                                                val checkSum = buffer.get().toInt() and 0xFF

                                                val crcData = ByteBuffer.allocate(13)
                                                crcData.put(flags.toByte()).put(deviceEWLData)
                                                val CRC8 = CRC8Utils.CRC8(crcData.array(), 0, crcData.capacity())
                                                if (CRC8 == checkSum) {
                                                    scanRecordInfoBean.isSkgProduct = true
                                                    val deviceTypeBuf = ByteBuffer.wrap(deviceEWLData).order(ByteOrder.LITTLE_ENDIAN)
                                                    val deviceType = ByteArray(5)//设备型号
                                                    scanRecordInfoBean.protocolVersion = deviceTypeBuf.get() //协议版本号1字节
                                                    deviceTypeBuf.get(deviceType)
                                                    scanRecordInfoBean.deviceType = bytesToHexString(deviceType, true)
                                                    scanRecordInfoBean.startReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE)
                                                    scanRecordInfoBean.seriesBrandCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE)
                                                    scanRecordInfoBean.seriesProductCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE)
                                                    scanRecordInfoBean.modelTypeCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE)
                                                    scanRecordInfoBean.generationCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE)
                                                    scanRecordInfoBean.firmwareCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE)
                                                    scanRecordInfoBean.patternCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE)
                                                    scanRecordInfoBean.endReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE)
                                                }
                                            }
                                            else -> buffer.position(buffer.position() + length - 2) /* Skip */
                                        }
                                        else -> buffer.position(buffer.position() + length - 2) /* Skip */
                                    }
                                    // This layout has fixed sizes: a 4-byte seed, one length byte
                                    // and a 16-byte encrypted block, 21 bytes after the flags
                                    // byte. They are consumed whatever the structure's length
                                    // field says, and no checksum is checked on this path.
                                    0x01 -> {
                                        val blackheadEWLBCData = ByteArray(4)
                                        buffer.get(blackheadEWLBCData)
                                        scanRecordInfoBean.seed = blackheadEWLBCData

                                        // Number of leading decrypted bytes kept as the serial.
                                        // Zero makes bytesToHexString(sn, false) return null, so
                                        // its !! throws. A negative value fails when sn is
                                        // allocated. Either way parsing ends through the catch
                                        // block.
                                        scanRecordInfoBean.snLength = buffer.get().toInt()

                                        val serialEWLBCData = ByteArray(16)  //加密的序列码(16)
                                        buffer.get(serialEWLBCData)

                                        //解密
                                        val crcData2 = createSecretKey(scanRecordInfoBean.seed)
                                        // The key is derived from the seed just stored.
                                        // "AES/ECB/NoPadding" treats the 16-byte block as exactly
                                        // one AES block with no padding to strip.
                                        val decryptData = AESHelper.aesDecryptForByte(serialEWLBCData, "AES/ECB/NoPadding", crcData2!!)

                                        val sn = ByteArray(scanRecordInfoBean.snLength.toInt())
                                        // Copies only the first snLength bytes. A length larger
                                        // than decryptData makes System.arraycopy throw, and the
                                        // catch block absorbs it.
                                        System.arraycopy(decryptData, 0, sn, 0, sn.size)
                                        // Hex without zero padding, so byte 0x05 adds "5" and
                                        // bytes 0x05 0xAB give "5ab".
                                        scanRecordInfoBean.snStr = bytesToHexString(sn, false)
                                    }
                                    else -> buffer.position(buffer.position() + length - 2) /* Skip */
                                }
                            }
                            0x01 -> {
                                when (advType) {
                                    0x00 -> {
                                        // snLocation 1 with advType 0 is logged as abnormal data
                                        // and its remaining payload is skipped; no bean field
                                        // changes.
                                        BleLog.e("《=========广播包异常数据===========》")
                                        buffer.position(buffer.position() + length - 2) /* Skip */
                                    }
                                    // For snLocation 1 and advType 1, the layouts repeat those of
                                    // snLocation 0 and advType 0. Lengths are 8 and 9 when sighted
                                    // and 14 and 15 when not, with the same CRC input and field
                                    // decoding.
                                    0x01 -> when (sighted) {
                                        0x01 -> when (length) {
                                            // Five payload bytes after the flags byte; the CRC
                                            // covers 6 bytes, as in the length-8 case above.
                                            0x08 -> {
                                                val serialNBLBCData = ByteArray(5)
                                                buffer.get(serialNBLBCData)

                                                val checkSum = buffer.get().toInt() and 0xFF

                                                val crcData = ByteBuffer.allocate(6)
                                                crcData.put(flags.toByte()).put(serialNBLBCData)
                                                val CRC8 = CRC8Utils.CRC8(crcData.array(), 0, crcData.capacity())
                                                if (CRC8 == checkSum) {
                                                    scanRecordInfoBean.isSkgProduct = true
                                                    val deviceTypeBuf = ByteBuffer.wrap(serialNBLBCData).order(ByteOrder.LITTLE_ENDIAN)
                                                    val deviceType = ByteArray(5)//设备型号
                                                    deviceTypeBuf.get(deviceType)
                                                    scanRecordInfoBean.deviceType = bytesToHexString(deviceType, true)
                                                    scanRecordInfoBean.startReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE)
                                                    scanRecordInfoBean.seriesBrandCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE)
                                                    scanRecordInfoBean.seriesProductCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE)
                                                    scanRecordInfoBean.modelTypeCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE)
                                                    scanRecordInfoBean.generationCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE)
                                                    scanRecordInfoBean.firmwareCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE)
                                                    scanRecordInfoBean.patternCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE)
                                                    scanRecordInfoBean.endReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE)
                                                }
                                            }
                                            // The payload byte ahead of the device type is stored
                                            // as the protocol version, as in the length-9 case
                                            // above.
                                            0x09 -> {
                                                val serialNBLBCData = ByteArray(6)
                                                buffer.get(serialNBLBCData)

                                                val checkSum = buffer.get().toInt() and 0xFF

                                                val crcData = ByteBuffer.allocate(7)
                                                crcData.put(flags.toByte()).put(serialNBLBCData)
                                                val CRC8 = CRC8Utils.CRC8(crcData.array(), 0, crcData.capacity())
                                                if (CRC8 == checkSum) {
                                                    scanRecordInfoBean.isSkgProduct = true
                                                    val deviceTypeBuf = ByteBuffer.wrap(serialNBLBCData).order(ByteOrder.LITTLE_ENDIAN)
                                                    val deviceType = ByteArray(5)//设备型号
                                                    scanRecordInfoBean.protocolVersion = deviceTypeBuf.get() //协议版本号1字节
                                                    deviceTypeBuf.get(deviceType)
                                                    scanRecordInfoBean.deviceType = bytesToHexString(deviceType, true)
                                                    scanRecordInfoBean.startReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE)
                                                    scanRecordInfoBean.seriesBrandCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE)
                                                    scanRecordInfoBean.seriesProductCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE)
                                                    scanRecordInfoBean.modelTypeCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE)
                                                    scanRecordInfoBean.generationCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE)
                                                    scanRecordInfoBean.firmwareCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE)
                                                    scanRecordInfoBean.patternCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE)
                                                    scanRecordInfoBean.endReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE)
                                                }
                                            }
                                            else -> buffer.position(buffer.position() + length - 2) /* Skip */
                                        }
                                        0x00 -> when (length) {
                                            // Eleven payload bytes; only the first five become the
                                            // device type.
                                            0x0E -> {
                                                val serialNBLEData = ByteArray(11)
                                                buffer.get(serialNBLEData)

                                                val checkSum = buffer.get().toInt() and 0xFF

                                                val crcData = ByteBuffer.allocate(12)
                                                crcData.put(flags.toByte()).put(serialNBLEData)
                                                val CRC8 = CRC8Utils.CRC8(crcData.array(), 0, crcData.capacity())
                                                if (CRC8 == checkSum) {
                                                    scanRecordInfoBean.isSkgProduct = true
                                                    val deviceTypeBuf = ByteBuffer.wrap(serialNBLEData).order(ByteOrder.LITTLE_ENDIAN)
                                                    val deviceType = ByteArray(5)//设备型号
                                                    deviceTypeBuf.get(deviceType)
                                                    scanRecordInfoBean.deviceType = bytesToHexString(deviceType, true)
                                                    scanRecordInfoBean.startReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE)
                                                    scanRecordInfoBean.seriesBrandCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE)
                                                    scanRecordInfoBean.seriesProductCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE)
                                                    scanRecordInfoBean.modelTypeCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE)
                                                    scanRecordInfoBean.generationCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE)
                                                    scanRecordInfoBean.firmwareCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE)
                                                    scanRecordInfoBean.patternCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE)
                                                    scanRecordInfoBean.endReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE)
                                                }
                                            }
                                            // Twelve payload bytes: protocol version, then five
                                            // device-type bytes, then six bytes covered only by
                                            // the CRC.
                                            0x0F -> {
                                                val deviceEWLData = ByteArray(12)
                                                buffer.get(deviceEWLData)

                                                val checkSum = buffer.get().toInt() and 0xFF

                                                val crcData = ByteBuffer.allocate(13)
                                                crcData.put(flags.toByte()).put(deviceEWLData)
                                                val CRC8 = CRC8Utils.CRC8(crcData.array(), 0, crcData.capacity())
                                                if (CRC8 == checkSum) {
                                                    scanRecordInfoBean.isSkgProduct = true
                                                    val deviceTypeBuf = ByteBuffer.wrap(deviceEWLData).order(ByteOrder.LITTLE_ENDIAN)
                                                    val deviceType = ByteArray(5)//设备型号
                                                    scanRecordInfoBean.protocolVersion = deviceTypeBuf.get() //协议版本号1字节
                                                    deviceTypeBuf.get(deviceType)
                                                    scanRecordInfoBean.deviceType = bytesToHexString(deviceType, true)
                                                    scanRecordInfoBean.startReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_RESERVE_CODE)
                                                    scanRecordInfoBean.seriesBrandCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_BRAND_CODE)
                                                    scanRecordInfoBean.seriesProductCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_SERIES_PRODUCT_CODE)
                                                    scanRecordInfoBean.modelTypeCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_MODEL_TYPE_CODE)
                                                    scanRecordInfoBean.generationCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_GENERATION_CODE)
                                                    scanRecordInfoBean.firmwareCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_FIRMWARE_CODE)
                                                    scanRecordInfoBean.patternCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_PATTERN_CODE)
                                                    scanRecordInfoBean.endReserveCode = parseDeviceTypeForString(deviceType, AdvDeviceType.ADV_DEVICE_TYPE_END_RESERVE_CODE)
                                                }
                                            }
                                            else -> buffer.position(buffer.position() + length - 2) /* Skip */
                                        }
                                        else -> buffer.position(buffer.position() + length - 2) /* Skip */
                                    }
                                    else -> buffer.position(buffer.position() + length - 2) /* Skip */
                                }
                            }

                            else -> buffer.position(buffer.position() + length - 2) /* Skip */
                        }
                    }
                    else ->  buffer.position(buffer.position() + length - 1) /* Skip */
                }
            }
        } catch (e: Exception) {
        }
        return scanRecordInfoBean
    }
}
