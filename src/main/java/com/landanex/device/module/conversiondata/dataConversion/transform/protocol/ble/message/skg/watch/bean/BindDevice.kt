/*
 * Builds the bind command payload that carries a server URL, a port and four further strings
 * (blood pressure, ECG, user id, warning) to the watch. Each string that is null or empty is sent
 * as length 0 with no bytes after it. Any other string is written as its default-charset bytes
 * after a single length byte. The port sits between the URL and the other strings as four
 * little-endian bytes. The overrides put the message under the bind command with the bind-device
 * key and ask for an acknowledgement.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

//绑定指令
class BindDevice(
    serviceUrl: String?,
    port: Int,
    bloodPressureRes: String?,
    ecgRes: String?,
    userId: String?,
    warningRes: String?
) : BasicMessage() {
    private var mServiceUrl: String? = serviceUrl
    private var mPort: Int = port
    private var mBloodPressureRes: String? = bloodPressureRes
    private var mEcgRes: String? = ecgRes
    private var mUserId: String? = userId
    private var warningRes: String? = warningRes

    override fun build(): ByteArray? {
        // The null check and isNotEmpty together give null bytes and a length of 0 for a missing
        // or empty value; the same pattern repeats for every string below.
        val serviceUrlBytes = if (StringUtils.isNotEmpty(mServiceUrl) && mServiceUrl != null) mServiceUrl!!.toByteArray() else null
        val serviceUrlLen = serviceUrlBytes?.size?:0
        val bloodPressureResBytes = if (StringUtils.isNotEmpty(mBloodPressureRes) && mBloodPressureRes != null) mBloodPressureRes!!.toByteArray() else null
        val bloodPressureResLen = bloodPressureResBytes?.size?:0
        val ecgResBytes = if (StringUtils.isNotEmpty(mEcgRes) && mEcgRes != null) mEcgRes!!.toByteArray() else null
        val ecgResLen = ecgResBytes?.size?:0
        val userIdBytes = if (StringUtils.isNotEmpty(mUserId) && mUserId != null) mUserId!!.toByteArray() else null
        val userIdLen = userIdBytes?.size?:0
        val warningResBytes = if (StringUtils.isNotEmpty(warningRes) && warningRes != null) warningRes!!.toByteArray() else null
        val warningResLen = warningResBytes?.size?:0
        // One length byte per string plus four for the port; e.g. URL "a.com" (5 bytes) with all
        // other strings empty gives 1+5+4+1+1+1+1=14 bytes.
        val buffer = ByteBuffer.allocate(1 + serviceUrlLen + 4 + 1 + bloodPressureResLen + 1 + ecgResLen + 1 + userIdLen + 1 + warningResLen)
        // toByte keeps only the low eight bits of the length, so a length is carried exactly only
        // up to 255 bytes.
        buffer.put(serviceUrlLen.toByte())
        if (serviceUrlBytes != null) buffer.put(serviceUrlBytes)
        // The port is always written as four bytes, even when zero, which is why the allocation
        // adds a fixed 4.
        buffer.put(HexUtils.intToByteLittle(mPort))
        buffer.put(bloodPressureResLen.toByte())
        if (bloodPressureResBytes != null) buffer.put(bloodPressureResBytes)
        buffer.put(ecgResLen.toByte())
        if (ecgResBytes != null) buffer.put(ecgResBytes)
        buffer.put(userIdLen.toByte())
        if (userIdBytes != null) buffer.put(userIdBytes)
        buffer.put(warningResLen.toByte())
        if (warningResBytes != null) buffer.put(warningResBytes)
        return buildMessage(buffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_BAND_COMMAND_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_BAND_DEVICE_COMMAND_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
