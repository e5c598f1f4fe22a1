/*
 * Packs a phone app notification into a little-endian payload for the watch and passes it to the
 * inherited buildMessage. build turns each non-empty string into bytes with the platform default
 * charset, stores the byte count in the matching length field, and writes each string after a
 * two-byte length prefix. Empty strings keep length 0 and add only their prefix. The three
 * overrides mark the message as an app notification under the notify command and ask for an
 * acknowledgement.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.enums.ApplicationNotificationType
import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

//手机通知给手表
class ApplicationNoticeToWatch (type : ApplicationNotificationType, msgTime : Long, appName: String, title: String, content: String) :
    BasicMessage() {
    var mType: ApplicationNotificationType = type
    /**
     * The allocation in build reserves exactly this many bytes for the timestamp, so it has to
     * match the bytes that longToBytesLittle writes for mMsgTime.
     */
    var mMsgTimeLength: Short = 8
    var mMsgTime: Long = msgTime
    var mAppNameLength:Short = 0
    var mAppName:String = appName
    var mTitleLength:Short = 0
    var mTitle:String = title
    var mContentLength:Short = 0
    var mContent:String = content

    override fun build(): ByteArray? {
        // The length fields start at 0 and are set only when the string is non-empty, so an empty
        // string is sent as a zero length with no bytes after it.
        val appNameBytes = if (StringUtils.isNotEmpty(mAppName)) mAppName.toByteArray() else null
        if (appNameBytes != null) mAppNameLength = appNameBytes.size.toShort()

        val titleBytes = if (StringUtils.isNotEmpty(mTitle)) mTitle.toByteArray() else null
        if (titleBytes != null) mTitleLength = titleBytes.size.toShort()

        val contentBytes = if (StringUtils.isNotEmpty(mContent)) mContent.toByteArray() else null
        if (contentBytes != null) mContentLength = contentBytes.size.toShort()

        // Type, fixed byte, time length, time, then three length-prefixed strings; e.g. app name
        // "Mail" (4 bytes), title "Hi" (2), empty content gives 1+1+2+8+(2+4)+(2+2)+(2+0)=24
        // bytes.
        val buffer = ByteBuffer.allocate(1 + 1 + 2 + (mMsgTimeLength) + (2 + mAppNameLength) + (2 + mTitleLength) + (2 + mContentLength))
        buffer.put(mType.code.toByte())
        buffer.put(4.toByte())
        buffer.put(HexUtils.shortToByteLittle(mMsgTimeLength))
        buffer.put(HexUtils.longToBytesLittle(mMsgTime))

        buffer.put(HexUtils.shortToByteLittle(mAppNameLength))
        if (appNameBytes != null) buffer.put(appNameBytes)
        buffer.put(HexUtils.shortToByteLittle(mTitleLength))
        if (titleBytes != null) buffer.put(titleBytes)
        buffer.put(HexUtils.shortToByteLittle(mContentLength))
        if (contentBytes != null) buffer.put(contentBytes)
        return buildMessage(buffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_NOTIFY_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_NOTIFY_APP_MSG_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
