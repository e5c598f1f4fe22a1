/*
 * Serializes the music playback state, volume, track times, song name and singer into a
 * variable-length payload. Unlike the other messages here, it uses the notify command group rather
 * than the parameter one. build measures both strings first, because the buffer size depends on
 * their encoded lengths.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.MusicStatusType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

/**
 * 设置音乐信息
 */
class SetMusicInfoToWatch : BasicMessage {
    // 当前播放状态
    var mStatus: MusicStatusType
    // 音量最大值
    var mVolMax: Byte
    // 音量当前值
    var mVolCurrent: Byte
    // 歌曲总时长
    var mTotalTime: Short
    // 歌曲当前时间
    var mCurrentTime: Short
    // 歌曲名称
    var mName: String
    // 歌手名称
    var mSinger: String

    constructor(
        status: MusicStatusType,
        mVolMax: Byte,
        mVolCurrent: Byte,
        mTotalTime: Short,
        mCurrentTime: Short,
        name: String,
        singer: String
    ) : super() {
        mStatus = status
        this.mVolMax = mVolMax
        this.mVolCurrent = mVolCurrent
        this.mTotalTime = mTotalTime
        this.mCurrentTime = mCurrentTime
        mName = name
        mSinger = singer
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_NOTIFY_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_NOTIFY_MUSIC_INFO_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }


    override fun build(): ByteArray? {
        // Kotlin's toByteArray encodes as UTF-8, so the length is counted in bytes rather than
        // characters: a two-character Chinese title gives 6. An empty name yields null and a
        // length of 0.
        val bName = if (StringUtils.isNotEmpty(mName)) mName.toByteArray() else null
        val lName = bName?.size ?: 0

        val bSinger = if (StringUtils.isNotEmpty(mSinger)) mSinger.toByteArray() else null
        val lSinger = bSinger?.size ?: 0

        // The twelve fixed bytes are status, max volume and current volume at one byte each, the
        // two times and two length fields at two bytes each through shortToByteLittle, plus the
        // constant 0x02 byte. A name "Hi" with an empty singer gives 14.
        var byteBuffer = ByteBuffer.allocate(12 + lName + lSinger)
        byteBuffer.put(mStatus.code)
        byteBuffer.put(mVolMax)
        byteBuffer.put(mVolCurrent)
        byteBuffer.put(HexUtils.shortToByteLittle(mTotalTime))
        byteBuffer.put(HexUtils.shortToByteLittle(mCurrentTime))
        byteBuffer.put(0x02)
        // Each string is preceded by its byte length. When the array is null, only a length of 0
        // is written and no text bytes follow.
        byteBuffer.put(HexUtils.shortToByteLittle(lName.toShort()))
        if (bName != null) {
            byteBuffer.put(bName)
        }
        byteBuffer.put(HexUtils.shortToByteLittle(lSinger.toShort()))
        if (bSinger != null) {
            byteBuffer.put(bSinger)
        }
        return buildMessage(byteBuffer.array())
    }
}
