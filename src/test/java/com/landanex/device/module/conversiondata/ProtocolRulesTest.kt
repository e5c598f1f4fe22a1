package com.landanex.device.module.conversiondata

import android.app.Application
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.util.OtaDataProvider
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.util.ResponseMergerUtil
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangePulseGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.HeartBeat
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.OTAUpgradeTransfer
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBatteryInfoFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.CRC16Utils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.utils.SkgVersionTwoBleProtocolUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.DialInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryOfflineData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.SyncOfflineData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.OTAPacketCrcConfirmMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.OTAPacketDataMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.ota.OTAFileInfo
import device.pain.BesSppOta
import device.pain.SkgV2Device
import device.watch.S7Watch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Framing, checks, splitters and the Bluetrum transfer slicing the device jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.landanex.main.host.ShadowARouterClassUtils::class])
class ProtocolRulesTest {

    @Test
    fun checksumsMatchTheirStandardVectors() {
        val digits = "123456789".toByteArray()
        assertEquals(0xCBF43926L, HexUtils.crc32(digits, 0, digits.size))
        assertEquals(0x29B1.toShort(), CRC16Utils.crc16_ccitt_false_short(digits))
    }

    @Test
    fun painFramesCarrySumSequenceAndLength() {
        val first = SkgV2Device.decode(ChangePulseGears(7).build())!!
        val second = SkgV2Device.decode(ChangePulseGears(8).build())!!
        assertEquals(1, first.cmd)
        assertEquals(0x05, first.func)
        assertArrayEquals(byteArrayOf(7), first.params)
        assertFalse(first.reply)
        assertEquals((first.seq + 1) and 0x0F, second.seq)
        // more than 14 parameter bytes need the long form (2-byte length, then the sequence byte)
        val long = OTAUpgradeTransfer(packageIndex = 3, packageData = ByteArray(100) { it.toByte() }).build()
        assertEquals(0xD2, long[1].toInt() and 0xFF)
        val frame = SkgV2Device.decode(long)!!
        assertEquals(102, frame.params.size)
        long[20] = (long[20] + 1).toByte()
        assertNull(SkgV2Device.decode(long))
    }

    @Test
    fun splitterJoinsChunksAndDropsBadFrames() {
        val splitter = SkgVersionTwoBleProtocolUtils()
        val a = SkgV2Device.encode(true, 1, 1, 0x05, byteArrayOf(4))
        val b = SkgV2Device.encode(true, 2, 1, 0x0A, byteArrayOf(2))
        assertEquals(2, splitter.buildFrameData(a + b)!!.size)

        val long = SkgV2Device.encode(true, 3, 6, 2, ByteArray(40) { 1 })
        assertTrue(splitter.buildFrameData(long.copyOfRange(0, 20))!!.isEmpty())
        val joined = splitter.buildFrameData(long.copyOfRange(20, long.size))!!
        assertEquals(1, joined.size)
        assertEquals(40, joined[0].paramsData!!.size)

        val bad = a.copyOf().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        assertTrue(splitter.buildFrameData(bad)!!.isEmpty())
    }

    /** A chunk that ends one frame and starts the next keeps the started bytes for the next chunk. */
    @Test
    fun splitterKeepsTheStartOfTheNextFrame() {
        val splitter = SkgVersionTwoBleProtocolUtils()
        val a = SkgV2Device.encode(true, 1, 1, 0x05, byteArrayOf(4))
        val long = SkgV2Device.encode(true, 3, 6, 2, ByteArray(40) { 1 })
        assertEquals(1, splitter.buildFrameData(a + long.copyOfRange(0, 20))!!.size)
        val joined = splitter.buildFrameData(long.copyOfRange(20, long.size))!!
        assertEquals(1, joined.size)
        assertEquals(40, joined[0].paramsData!!.size)
    }

    @Test
    fun watchFramesCarryTheCrcOfTheirPayload() {
        val frame = GetBatteryInfoFromWatch().build()!!
        val payload = frame.copyOfRange(8, frame.size)
        assertEquals(0xBB.toByte(), frame[0])
        assertEquals(S7Watch.crc16(payload), S7Watch.le16(frame, 4))
        assertEquals(2, payload[0].toInt())
        assertEquals(0x24, payload[1].toInt())
    }

    @Test
    fun bluetrumImageIsSlicedIntoBlocksAndPackets() {
        val image = ByteArray(50) { it.toByte() }
        val provider = OtaDataProvider(image).apply { packetSize = 15; setBlockSize(20) }
        val sent = ArrayList<Byte>()
        var blocks = 0
        while (!provider.isAllDataSent) {
            blocks++
            assertEquals(minOf(20, 50 - provider.startAddress), provider.totalLengthToBeSent)
            sent += provider.getStartData(8).toList()
            while (!provider.isBlockSentFinish) sent += provider.getDataToBeSent(0).toList()
        }
        assertEquals(3, blocks)
        assertArrayEquals(image, sent.toByteArray())
    }

    @Test
    fun mergerJoinsFragmentsInOrderOnly() {
        val merger = ResponseMergerUtil()
        assertNull(merger.merge(0x27, 2, byteArrayOf(1, 2), 2, 0))
        assertArrayEquals(byteArrayOf(1, 2, 3), merger.merge(0x27, 2, byteArrayOf(3), 2, 1))
        assertNull(merger.merge(0x27, 2, byteArrayOf(9), 2, 1))
    }

    /** BES over SPP: 660-byte packets, cut at each 32 KiB boundary, where a segment CRC confirm is due. */
    @Test
    fun besPacketsStopAtEachConfirmBoundary() {
        val data = ByteArray(70_000) { it.toByte() }
        val info = OTAFileInfo(fileData = data, fileSize = data.size.toLong(), packetPayload = 660)
        val sizes = ArrayList<Int>()
        val confirms = ArrayList<Int>()
        while (info.curSendLength < data.size) {
            val packet = OTAPacketDataMessage(info).build()
            assertEquals(0x85.toByte(), packet[0])
            sizes.add(packet.size - 1)
            info.curSendLength += info.curSendPacketLength
            if (info.crcConfirm) {
                info.crcConfirm = false
                confirms.add(info.curSendLength)
                // the confirm frame carries the CRC-32 (LE) of the bytes since the last confirm
                val frame = OTAPacketCrcConfirmMessage(info).build()
                val from = info.checkBytesLength * info.crcConfirmTimes
                assertEquals(BesSppOta.crc(data.copyOfRange(from, info.curSendLength)), BesSppOta.le32(frame, 5))
                info.crcConfirmTimes++
            }
        }
        assertEquals(listOf(32768, 65536, 70000), confirms)
        assertEquals(660, sizes[0])
        assertEquals(32768 - 49 * 660, sizes[49]) // the packet that ends at the first boundary
        assertEquals(data.size, sizes.sum())
    }

    /** Offline sleep records: 8 bytes each, HR, RR, posture/state and movement/wear nibbles, UTC big-endian. */
    @Test
    fun offlineSleepRecordsAndSummaryDecode() {
        val device = SkgV2Device("C0:00:00:00:00:01", "P5")
        device.addOfflineRecord(62, 15, 3, 1, 2, 1, 1_700_000_123L)
        val frame = SkgV2Device.decode(SyncOfflineData(OfflineDataType.SLEEP_DATA, 0).build())!!
        assertEquals(8, frame.cmd)
        assertEquals(2, frame.func)
        val reply = byteArrayOf(2, 0, 0) + device.offlineRecords[0]
        val records = SyncOfflineData(OfflineDataType.SLEEP_DATA, 0).parseParamsData(java.nio.ByteBuffer.wrap(reply)).sleepDataList
        assertEquals(1, records.size)
        assertEquals(62, records[0].heartRate)
        assertEquals(15, records[0].breatheRate)
        assertEquals(3, records[0].sleepPosture)
        assertEquals(1, records[0].sleepState)
        assertEquals(2, records[0].movementNum)
        assertEquals(1, records[0].wearState)
        assertEquals(1_700_000_123L, records[0].utc.toLong())

        val summary = QueryOfflineData(OfflineDataType.SLEEP_DATA, 200)
            .parseParamsData(java.nio.ByteBuffer.wrap(byteArrayOf(2, 0, 1, 0, 0, 0, 8, 0, 1, 0x01, 0x2C)))
            .offlineDataSummary!!
        assertEquals(8, summary.totalDataLength)
        assertEquals(1, summary.totalFrameLength)
        assertEquals(300, summary.crc16)
    }

    /** A reply for frame 256 carries its index in two bytes. */
    @Test
    fun offlineFrameIndexReadsBothBytes() {
        val reply = byteArrayOf(2, 1, 0, 62, 15, 0x31, 0x21, 0, 0, 0, 1)
        assertEquals(256, SyncOfflineData(OfflineDataType.SLEEP_DATA, 0).parseParamsData(java.nio.ByteBuffer.wrap(reply)).packageIndex)
    }

    /** A heartbeat record the app doesn't read (cold compress here) is skipped whole. */
    @Test
    fun heartbeatSkipsARecordItDoesNotRead() {
        val beat = byteArrayOf(3, 8, 2) + byteArrayOf(12, 1, 1, 0, 10, 15, 1, 42, 0, 0, 0, 0)
        assertEquals(42, HeartBeat().parseParamsData(java.nio.ByteBuffer.wrap(beat)).electricity.toInt())
    }

    /** Watch heart-rate records: count, then per record length, summary (UTC, node count LE) and 5-byte nodes. */
    @Test
    fun watchHeartRateRecordsDecodeLittleEndian() {
        val bytes = byteArrayOf(1, 18, 0, 0x10, 0x32, 0x54, 0x76, 2, 0, 0, 0,
            0x10, 0x32, 0x54, 0x76, 61, 0x4C, 0x32, 0x54, 0x76, 72)
        val bean = HeartRateRecordDataBean()
        bean.build(bytes)
        assertEquals(1, bean.count)
        assertEquals(0x76543210L, bean.dataList[0].summary.utc.toLong())
        assertEquals(2, bean.dataList[0].nodeList.size)
        assertEquals(72, bean.dataList[0].nodeList[1].value.toInt())
    }

    /** A watch dial reply shorter than its 20-byte head (an empty one) decodes to no dials. */
    @Test
    fun emptyWatchDialReplyDecodesToNoDials() {
        val bean = DialInfoBean()
        bean.build(ByteArray(0))
        assertEquals(0, bean.dataList.size)
    }
}
