package com.king.bluetooth.protocol.neck

import android.bluetooth.BluetoothAdapter
import com.king.bluetooth.advertise.util.CRC8Utils
import com.king.bluetooth.advertise.util.ScanRecordUtil
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.protocol.neck.message.MessageUtils
import com.king.bluetooth.protocol.neck.message.bean.BtEncryptionDTO
import com.king.bluetooth.protocol.neck.message.bean.SNInfo
import com.king.bluetooth.protocol.neck.message.v1.ChangeGare1
import com.king.bluetooth.protocol.neck.util.BytesReader
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.DeviceUtils
import com.king.bluetooth.protocol.neck.util.SNUtils
import device.neck.NeckMassager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.GregorianCalendar

/** The rules under the neck jobs: framing and its XOR check, reassembly, the session key, SN packing. */
@RunWith(RobolectricTestRunner::class)
class NeckProtocolRulesTest {

    @Test
    fun advertisementCrcIsThePlainCrc8OfTheGivenRange() {
        val data = byteArrayOf(0x55) + "123456789".toByteArray() + byteArrayOf(0x55)
        assertEquals(0xF4, CRC8Utils.CRC8(data, 1, 9))
        assertEquals(0, CRC8Utils.CRC8(data, 1, 0))
    }

    /** A manufacturer block of a length the parser has no case for is stepped over; the device-type block after it is still read. */
    @Test
    fun advertisementBlockOfAnUnknownLengthIsSkipped() {
        val type = byteArrayOf(0x10, 1, 2, 3, 4, 5)
        val record = byteArrayOf(4, 0xFF.toByte(), 0x10, 0, 0, 8, 0xFF.toByte()) + type + CRC8Utils.CRC8(type, 0, 6).toByte()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:11:22:33:44:5F")
        assertEquals("0102030405", ScanRecordUtil.parseFromBytes(BleDevice(device, -48, record, 0)).deviceType)
    }

    @Test
    fun v1FrameCarriesLengthCommandBodyAndXor() {
        val frame = ChangeGare1().apply { setGare(7) }.build()
        val expected = byteArrayOf(0xA5.toByte(), 0xC0.toByte(), 7, 0x32, 7, 3, 0)
        expected[6] = NeckMassager.xor(expected, 6)
        assertArrayEquals(expected, frame)
        assertTrue(CmdUtils.verifyBCC(frame))
    }

    @Test
    fun replyWithBadXorIsRejected() {
        val reply = byteArrayOf(0xA5.toByte(), 0xC0.toByte(), 7, 0xB2.toByte(), 9, 3, 0)
        reply[6] = NeckMassager.xor(reply, 6)
        assertEquals(0xB2.toByte(), MessageUtils.parseRspMessage(reply)!!.rspCmd)
        reply[4] = 8
        assertFalse(CmdUtils.verifyBCC(reply))
        assertNull(MessageUtils.parseRspMessage(reply))
    }

    @Test
    fun readerReassemblesFramesSplitAcrossNotificationsAndSkipsNoise() {
        val a = ChangeGare1().apply { setGare(3) }.build()
        val b = ChangeGare1().apply { setGare(4) }.build()
        val stream = byteArrayOf(0x11, 0x22) + a + b
        val reader = BytesReader()
        val first = reader.read(stream.copyOfRange(0, 5))
        val rest = reader.read(stream.copyOfRange(5, stream.size))
        assertTrue(first.isEmpty())
        assertEquals(2, rest.size)
        assertArrayEquals(a, rest[0])
        assertArrayEquals(b, rest[1])
    }

    @Test
    fun sessionKeyIsMacNibblesDashAndHeartbeatTime() {
        val mac = "C0:11:22:33:44:5F"
        val time = GregorianCalendar(2024, Calendar.MARCH, 2, 13, 45, 9).time
        val plain = "0B4B35413234303030313233".let { it + "0".repeat(32 - it.length) }
        val dto = DeviceUtils.encrypt(BtEncryptionDTO().apply {
            this.mac = mac
            datetime = time
            encode = BtEncryptionDTO.ENCODE_HEX
            this.plain = plain
        })
        assertEquals(listOf(14, 2), dto.cipher.map { it.length / 2 })
        val key = byteArrayOf(5, 4, 3, 2, 1, 0xC, 0xF, 4, 3, 2, 1, 0, 0x2D, 13, 45, 9)
        val cipher = dto.cipher.joinToString("")
        val decrypted = NeckMassager.aes(javax.crypto.Cipher.DECRYPT_MODE, key, ByteArray(16) { cipher.substring(it * 2, it * 2 + 2).toInt(16).toByte() })
        assertEquals(plain, decrypted.joinToString("") { "%02X".format(it) })

        val back = DeviceUtils.decrypt(BtEncryptionDTO().apply {
            this.mac = mac
            datetime = time
            encode = BtEncryptionDTO.ENCODE_HEX
            this.cipher = dto.cipher
        })
        assertEquals(plain, back.plain)
    }

    @Test
    fun snPacksIntoEightBytesAndBack() {
        val info = SNInfo().apply {
            seriesCodeVal = 2; typeCodeVal = 15; generCodeVal = 1; styleCodeVal = 9
            factoryCodeVal = 45; factoryFlowLine = 22
            date = GregorianCalendar(2031, Calendar.JULY, 19).time
            serialNumber = 545
        }
        val bytes = SNUtils.buildSnBytes(info)
        assertEquals("2F190B5616D30221", bytes.joinToString("") { "%02X".format(it) })
        val back = SNUtils.parseSn(bytes)
        assertEquals(listOf(2, 15, 1, 9, 45, 22, 545), listOf(back.seriesCodeVal, back.typeCodeVal, back.generCodeVal, back.styleCodeVal, back.factoryCodeVal, back.factoryFlowLine, back.serialNumber))
        val c = Calendar.getInstance().apply { this.time = back.date }
        assertEquals(listOf(2031, Calendar.JULY, 19), listOf(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)))
    }
}
