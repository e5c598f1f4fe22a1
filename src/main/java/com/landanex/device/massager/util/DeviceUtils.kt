/*
 * Groups device helpers: MAC and battery display lookups, routing a bound device to its control
 * screen, and AES packing of Bluetooth payloads. gotoWearControllerPage reads a UserDeviceBean and
 * stops a charging device at a tip dialog. Otherwise it picks an activity by jumpPage and starts
 * it with the device's identifiers as extras. encrypt and decrypt are paired: both build the same
 * 16-byte key from the DTO's mac and datetime through buildSecretKey. encrypt splits the
 * ciphertext into chunks of at most 14 bytes, and decrypt joins them back before decrypting, with
 * the DTO's encode field choosing hex or Base64 text on both sides.
 */
package com.landanex.device.massager.util

import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.king.bluetooth.protocol.neck.util.AESUtil
import com.king.bluetooth.advertise.util.StringUtils
import com.king.bluetooth.protocol.neck.message.bean.BtEncryptionDTO
import com.king.bluetooth.protocol.neck.util.HexUtils
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.activity.WearControllerActivity
import com.landanex.device.massager.devices.activity.WearControllerCervicalVertebraP7Activity
import com.landanex.device.massager.devices.activity.WearControllerG7xActivity
import com.landanex.device.massager.devices.activity.WearControllerHiK3Activity
import com.landanex.device.massager.devices.activity.WearControllerK5SmartActivity
import com.landanex.device.massager.devices.activity.WearControllerK6XActivity
import com.landanex.device.massager.devices.activity.WearControllerP7Activity
import com.landanex.device.massager.devices.activity.WearControllerT5Activity
import com.landanex.device.massager.devices.activity.WearControllerW5Activity
import com.landanex.device.massager.devices.activity.WearControllerW7Activity
import com.landanex.device.massager.devices.activity.WearControllerX7ProActivity
import com.landanex.device.massager.devices.activity.WearControllerZP13Activity
import com.landanex.device.massager.devices.newTechniqueMall.activity.WearControllerWaistG7FirstActivity
import com.landanex.device.massager.devices.newTechniqueMall.activity.WearControllerWaistK3SecondActivity
import com.landanex.device.massager.devices.newTechniqueMall.activity.WearControllerWaistW7ProActivity
import com.landanex.device.module.conversiondata.business.device.bean.DeviceBatteryBean
import com.landanex.device.newStructure.activity.pain.CommonPainNeckDeviceControlWebActivity
import com.landanex.device.newStructure.activity.pain.G5OneGeneraNeckPainDeviceControlActivity
import com.landanex.device.newStructure.activity.sleep.W5EyesSleepDeviceControlActivity
import com.landanex.device.newStructure.activity.wear.watch.S7WatchWearDeviceControlActivity
import java.nio.ByteBuffer
import java.util.Base64
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object DeviceUtils {
    /**
     * Strips colons and returns the last four characters, so a value ending in "9A:BC" gives
     * "9ABC". An empty input returns "". The stripped string must hold at least four characters.
     */
    fun getMacLastFourDigits(mac: String): String {
        var mac = mac
        var lastFourDigits = ""
        if (com.landanex.common.utils.StringUtils.isNotEmpty(mac)) {
            mac = mac.replace(":", "")
            lastFourDigits = mac.substring(mac.length - 4)
        }
        return lastFourDigits
    }

    /**
     * 根据电量获取对应的电量图片
     */
    fun getElectricityDrawable(blePower: Byte): Int {
        // Maps the power byte to five bars in steps of 20: 85 gives ic_electric5, 55 gives
        // ic_electric3 and 19 gives ic_electric1. Byte is signed, so any negative value also falls
        // to the one-bar image.
        return if (blePower >= 80) {
            //5格
            R.drawable.ic_electric5
        } else if (blePower >= 60 && blePower < 80) {
            //4格
            R.drawable.ic_electric4
        } else if (blePower >= 40 && blePower < 60) {
            //3格
            R.drawable.ic_electric3
        } else if (blePower >= 20 && blePower < 40) {
            //2格
            R.drawable.ic_electric2
        } else {
            //1格
            R.drawable.ic_electric1
        }
    }

    /**
     * 充电中，弹出对话框
     * @param mContext
     */
    private fun showChargingDialog(mContext: Context, isSupportChargeUse: Boolean = false) {
        // Only the unsupported case shows the tip. gotoWearControllerPage calls this only when
        // isSupportChargeUse is false, so from there the dialog always appears once the caller
        // lets it through.
        if (!isSupportChargeUse) {
            DialogUtils.showDialogTip(
                mContext,
               content = ResourceUtils.getString(R.string.d_bind_10)
            )
        }
    }

    /**
     * 设备做了标记的跳转页面
     */
    fun gotoWearControllerPage(
        mContext: Context,
        bean: UserDeviceBean,
        hideChargingDialog: Boolean = false
    ) {
        // The intent gets its target class in the when below and the shared extras after it. It is
        // started only on the non-charging branch.
        val intent = Intent()
        // A charging device that cannot be used while charging never opens a control page; at most
        // the charging tip is shown, and hideChargingDialog suppresses even that.
        if (bean.isCharging && !bean.isSupportChargeUse) {
            //充电中
            if (!hideChargingDialog) {
                showChargingDialog(mContext, bean.isSupportChargeUse)
            }
        } else {
            // Each jumpPage key selects one control activity, and several keys can share a screen,
            // as JUMP_PAGE_TYPE_5, _6 and _36 all open WearControllerG7xActivity.
            when (bean.jumpPage) {
                DeviceJumpPageType.JUMP_PAGE_TYPE_3.key -> {
                    //护颈仪
                    intent.setClass(mContext, WearControllerW5Activity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_5.key, DeviceJumpPageType.JUMP_PAGE_TYPE_6.key, DeviceJumpPageType.JUMP_PAGE_TYPE_36.key -> {
                    //护腰仪 G5 G7s
                    intent.setClass(mContext, WearControllerG7xActivity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_4.key, DeviceJumpPageType.JUMP_PAGE_TYPE_7.key -> {
                    //T5 T6
                    intent.setClass(mContext, WearControllerT5Activity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_0.key, DeviceJumpPageType.JUMP_PAGE_TYPE_1.key, DeviceJumpPageType.JUMP_PAGE_TYPE_2.key -> {
                    //通用控制页面
                    intent.setClass(mContext, WearControllerActivity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_8.key, DeviceJumpPageType.JUMP_PAGE_TYPE_13.key -> {
                    //上下腰仪
                    intent.setClass(mContext, WearControllerK5SmartActivity::class.java)
                    // Only this branch and the JUMP_PAGE_TYPE_10 branch mark the launch with
                    // key_device_first_bind.
                    intent.putExtra("key_device_first_bind", true)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_9.key, DeviceJumpPageType.JUMP_PAGE_TYPE_18.key -> {
                    //上下腰仪
                    intent.setClass(mContext, WearControllerW7Activity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_10.key -> {
                    //上下肢
                    intent.setClass(mContext, WearControllerX7ProActivity::class.java)
                    intent.putExtra("key_device_first_bind", true)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_11.key -> {
                    //上下肢
                    intent.setClass(mContext, WearControllerZP13Activity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_12.key, DeviceJumpPageType.JUMP_PAGE_TYPE_17.key -> {
                    //P7 肩颈
                    intent.setClass(mContext, WearControllerP7Activity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_15.key -> {//Hi-K3
                    intent.setClass(mContext, WearControllerHiK3Activity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_16.key -> {//K6X
                    intent.setClass(mContext, WearControllerK6XActivity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_24.key -> { //K3  二代
                    intent.setClass(mContext, WearControllerWaistK3SecondActivity::class.java)

                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_28.key -> {//颈椎P7
                    intent.setClass(mContext, WearControllerCervicalVertebraP7Activity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_29.key -> {//智能手表
                    intent.setClass(mContext, S7WatchWearDeviceControlActivity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_30.key -> {///腰部 二代W7pro
                    intent.setClass(mContext, WearControllerWaistW7ProActivity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_31.key -> {///腰部 一代G7
                    intent.setClass(mContext, WearControllerWaistG7FirstActivity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_32.key -> {///颈椎二代
                    intent.setClass(mContext, G5OneGeneraNeckPainDeviceControlActivity::class.java)
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_35.key, DeviceJumpPageType.JUMP_PAGE_TYPE_33.key -> {
                    intent.setClass(
                        mContext,
                        CommonPainNeckDeviceControlWebActivity::class.java
                    )
                }

                DeviceJumpPageType.JUMP_PAGE_TYPE_34.key -> {///眼部
                    intent.setClass(
                        mContext,
                        W5EyesSleepDeviceControlActivity::class.java
                    )
                }
                else -> {
                    // An unrecognised jumpPage still navigates: the user sees a toast and the
                    // generic WearControllerActivity opens.
                    ToastUtils.showLong(ResourceUtils.getString(R.string.d_bind_19))
                    intent.setClass(mContext, WearControllerActivity::class.java)
                }
            }
            // These extras are added whatever the target, so every control activity receives the
            // same keys: protocol list, device id as a string, type, jump page, Bluetooth name and
            // the MAC under key_bluetooth_mac.
            intent.putExtra("protocolList", bean.factoryProtocolManagerList as ArrayList)
            intent.putExtra("deviceId", bean.deviceId.toString() + "")
            intent.putExtra("deviceType", bean.deviceType)
            intent.putExtra("jumpPage", bean.jumpPage)
            intent.putExtra("bluetoothName", bean.bluetoothName)
            intent.putExtra("key_bluetooth_mac", bean.deviceMac)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * 根据电量获取对应的电量图片
     */
    fun getElectricityDrawable(
        blePower: Byte,
        list: List<DeviceBatteryBean>?
    ): String {
        // Walks the levels in ascending order and returns the image of the first level at or above
        // the power. With levels 20, 50 and 100 and power 35, the 50 entry wins. A power above
        // every level, or a null or empty list, returns "".
        if (CollectionUtils.isNotEmpty(list)) {
            for (bean in list!!.sortedBy { it.level }) {
                if (bean.level >= blePower) {
                    return bean.img
                }
            }
        }
        return ""
    }

    // 加密
    fun encrypt(inDTO: BtEncryptionDTO): BtEncryptionDTO? {
        // Mutates inDTO: on success its cipher list is replaced and the same object is returned. A
        // failure while building the key or encrypting returns null and leaves cipher untouched.
        val dateTime: Date = inDTO.datetime
        val plain: ByteArray?

        var source: ByteArray? = null
        if (StringUtils.isNotBlank(inDTO.plain)) {
            // The encode field decides how plain is read: "hex" parses hex digits, and any other
            // value is treated as Base64.
            plain = if ("hex" == inDTO.encode) {
                HexUtils.fromHexString(inDTO.plain)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getDecoder().decode(inDTO.plain)
                } else {
                    null
                }
            }
        } else {
            plain = null
        }

        // 如果是null则补零, 如果是需要填充16位, 则补零
        if (plain == null || plain.size == 0) {
            // Empty or missing plain text still encrypts one zero-filled 16-byte block, so the
            // cipher list always gets at least one chunk.
            source = ByteArray(16)
        } else if (plain.size % 16 != 0) {
            // NoPadding needs whole 16-byte blocks. A 20-byte plain gives 20 % 16 = 4 and fillSize
            // 12, making a 32-byte source whose last 12 bytes are zero.
            val fillSize = abs(16 - plain.size % 16)
            val newSource = ByteArray(plain.size + fillSize)
            System.arraycopy(plain, 0, newSource, 0, plain.size)

            for (i in plain.size until newSource.size) {
                newSource[i] = 0
            }

            source = newSource
        } else {
            source = plain
        }

        var encrypted: ByteArray? = null
        try {
            // The key comes from the MAC and the time of day in datetime, so decrypt must be given
            // the same mac and datetime to recover the data.
            val secretKey = DeviceUtils.buildSecretKey(inDTO.mac, dateTime)
            encrypted = AESUtil.encrypt("AES/ECB/NoPadding", source, secretKey)
        } catch (e: Exception) {
            return null
        }

        // Ciphertext is cut into 14-byte chunks, with the last one holding the rest. 32 bytes give
        // ceil(32 / 14) = 3 chunks of 14, 14 and 4 bytes, and 16 bytes give chunks of 14 and 2.
        val packages = Math.ceil(encrypted!!.size * 1.0 / 14).toInt()
        val cipher: MutableList<String> = ArrayList(packages)
        var i = 0
        while (i < packages) {
            val len = if (i < packages - 1) 14 else encrypted.size - (i * 14)
            val wrap = ByteArray(len)
            System.arraycopy(encrypted, i * 14, wrap, 0, len)
            // Each chunk is encoded on its own in the same format as the input, so decrypt decodes
            // them one by one before joining.
            if ("hex" == inDTO.encode) {
                cipher.add(HexUtils.toHexString(wrap))
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    cipher.add(Base64.getEncoder().encodeToString(wrap))
                }
            }
            i++
        }

        inDTO.cipher = cipher

        return inDTO
    }

    // 解密
    fun decrypt(inDTO: BtEncryptionDTO): BtEncryptionDTO? {
        var source: ByteArray? = null
        val dateTime: Date = inDTO.datetime
        try {
            // Capacity allows up to 15 decoded bytes per chunk. Chunks from encrypt hold at most
            // 14; a longer chunk overflows the buffer, and the catch then returns null.
            val buffer = ByteBuffer.allocate(inDTO.cipher.size * 15)
            for (cipher in inDTO.cipher) {
                if ("hex" == inDTO.encode) {
                    buffer.put(HexUtils.fromHexString(cipher))
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        buffer.put(Base64.getDecoder().decode(cipher))
                    }
                }
            }

            // Copies only the bytes written so far: the array is sized from position before flip,
            // and flip rewinds so the bulk get reads from the start.
            val array = ByteArray(buffer.position())
            buffer.flip()
            buffer[array]
            source = array

            val secretKey = DeviceUtils.buildSecretKey(inDTO.mac, dateTime)
            // Any decode, overflow or decrypt exception lands in the catch and yields null. On
            // success, plain is rewritten in the same encoding the cipher used and the same DTO is
            // returned.
            source = AESUtil.decrypt("AES/ECB/NoPadding", source!!, secretKey)
            if ("hex" == inDTO.encode) {
                inDTO.plain = HexUtils.toHexString(source)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    inDTO.plain = Base64.getEncoder().encodeToString(source)
                }
            }
            return inDTO
        } catch (e: Exception) {
            return null
        }
    }

    // 代码生成密钥
    private fun buildSecretKey(mac: String, time: Date): ByteArray {
        // The colon-free MAC is parsed as hex and its first six bytes are read below, so it must
        // hold at least twelve hex digits.
        var mac = mac
        if (mac.contains(":")) {
            mac = mac.replace(":", "")
        }
        val source = HexUtils.fromHexString(mac)

        val calendar = Calendar.getInstance()
        calendar.setTime(time)

        // Bytes 0 to 5 of the key are the high nibbles of the MAC bytes in reverse order, and
        // bytes 6 to 11 are the low nibbles in the same reverse order. Then come '-' and the hour,
        // minute and second. If the last MAC byte is 0xF6, key[0] is 0x0F and key[6] is 0x06.
        val key = ByteArray(16)
        key[0] = ((source[5].toInt() and 0xFF) ushr 4).toByte()
        key[1] = ((source[4].toInt() and 0xFF) ushr 4).toByte()
        key[2] = ((source[3].toInt() and 0xFF) ushr 4).toByte()
        key[3] = ((source[2].toInt() and 0xFF) ushr 4).toByte()
        key[4] = ((source[1].toInt() and 0xFF) ushr 4).toByte()
        key[5] = ((source[0].toInt() and 0xFF) ushr 4).toByte()
        key[6] = (source[5].toInt() and 0x0F).toByte()
        key[7] = (source[4].toInt() and 0x0F).toByte()
        key[8] = (source[3].toInt() and 0x0F).toByte()
        key[9] = (source[2].toInt() and 0x0F).toByte()
        key[10] = (source[1].toInt() and 0x0F).toByte()
        key[11] = (source[0].toInt() and 0x0F).toByte()
        key[12] = '-'.code.toByte()
        // Only the time of day enters the key, read in the calendar's default time zone. Datetimes
        // on different days with the same hour, minute and second therefore give the same key.
        key[13] = calendar.get(Calendar.HOUR_OF_DAY).toByte()
        key[14] = calendar.get(Calendar.MINUTE).toByte()
        key[15] = calendar.get(Calendar.SECOND).toByte()

        return key
    }
}
