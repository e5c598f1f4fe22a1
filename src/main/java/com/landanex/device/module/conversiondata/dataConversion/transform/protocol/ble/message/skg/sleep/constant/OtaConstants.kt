package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant

/**
 * Every entry is a var on a shared object, so reassigning one changes it for every message built
 * afterwards.
 */
object OtaConstants {
    /**
     * The constant OTA_CMD_REQ_BREAK_POINT_CHECK.
     */
    var OTA_CMD_REQ_BREAK_POINT_CHECK = 0x8C.toByte()

    /**
     * The constant OTA_CMD_RESP_BREAK_POINT_CHECK.
     */
    var OTA_CMD_RESP_BREAK_POINT_CHECK = 0x8D.toByte()

    /**
     * The constant OTA_CMD_REQ_START.
     */
    var OTA_CMD_REQ_START = 0x80.toByte()

    /**
     * The constant OTA_CMD_RESP_START.
     */
    var OTA_CMD_RESP_START = 0x81.toByte()

    /**
     * The constant OTA_CMD_REQ_DATA_PACKET.
     */
    var OTA_CMD_REQ_DATA_PACKET = 0x85.toByte()

    /**
     * The constant OTA_CMD_REQ_CONFIGURE.
     */
    var OTA_CMD_REQ_CONFIGURE = 0x86.toByte()

    /**
     * The constant OTA_CMD_RESP_CONFIGURE.
     */
    var OTA_CMD_RESP_CONFIGURE = 0x87.toByte()

    /**
     * The constant OTA_CMD_REQ_CRC_CONFIRM_DATA_PACKET.
     */
    var OTA_CMD_REQ_CRC_CONFIRM_DATA_PACKET = 0x82.toByte()

    /**
     * The constant OTA_CMD_RESP_CRC_CONFIRM_DATA_PACKET.
     */
    var OTA_CMD_RESP_CRC_CONFIRM_DATA_PACKET = 0x83.toByte()

    /**
     * The constant OTA_CMD_REQ_IMAGE_CRC_CHECK_PACKET.
     */
    var OTA_CMD_REQ_IMAGE_CRC_CHECK_PACKET = 0x88.toByte()

    /**
     * The constant OTA_CMD_RESP_IMAGE_CRC_CHECK_PACKET.
     */
    var OTA_CMD_RESP_IMAGE_CRC_CHECK_PACKET = 0x84.toByte()


    /**
     * The constant B_8B.
     */
    var B_8B = 0x8B.toByte()

    /**
     * The constant B_8E.
     */
    var B_8E = 0x8E.toByte()

    /**
     * The constant B_8F.
     */
    var B_8F = 0x8F.toByte()

    /**
     * The constant B_90.
     */
    var B_90 = 0x90.toByte()

    /**
     * The constant B_91.
     */
    var B_91 = 0x91.toByte()

    /**
     * The constant B_92.
     */
    var B_92 = 0x92.toByte()

    /**
     * The constant B_93.
     */
    var B_93 = 0x93.toByte()

    /**
     * The constant B_95.
     */
    var B_95 = 0x95.toByte()

    /**
     * The constant B_96.
     */
    var B_96 = 0x96.toByte()

    /**
     * The constant B_99.
     */
    var B_99 = 0x99.toByte()

    /**
     * The constant B_9A.
     */
    var B_9A = 0x9A.toByte()

    /**
     * The constant B_97.
     */
    var B_97 = 0x97.toByte()

    /**
     * The constant B_98.
     */
    var B_98 = 0x98.toByte()

    /**
     * The constant B_9B.
     */
    var B_9B = 0x9B.toByte()

    /**
     * The constant B_9C.
     */
    var B_9C = 0x9C.toByte()

    /**
     * The constant B_9D.
     */
    var B_9D = 0x9D.toByte()

    /**
     * The constant B_9E.
     */
    var B_9E = 0x9E.toByte()


    /**
     * The constant magicCode.
     */
    var magicCode = byteArrayOf(0x42, 0x45, 0x53, 0x54)
}
