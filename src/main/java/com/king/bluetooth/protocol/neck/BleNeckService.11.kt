package com.king.bluetooth.protocol.neck;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import com.king.bluetooth.fastble.callback.BleMtuChangedCallback;
import com.king.bluetooth.fastble.callback.BleNotifyCallback;
import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.enums.CmdSourceType;
import com.king.bluetooth.fastble.exception.BleException;
import com.king.bluetooth.fastble.utils.BleLog;
import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean;
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo;
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVoiceVibrateCallback;
import com.king.bluetooth.protocol.neck.callback.BleNeckFirmwareUpgradeCallback;
import com.king.bluetooth.protocol.neck.callback.BleNeckReadRecipeInfoCallback;
import com.king.bluetooth.protocol.neck.callback.BleNeckRecipeUpgradeCallback;
import com.king.bluetooth.protocol.neck.callback.BleNeckReportOffLineDataSyncResultCallback;
import com.king.bluetooth.protocol.neck.callback.BleNeckSyncOfflineDataCallback;
import com.king.bluetooth.protocol.neck.message.Heartbeat;
import com.king.bluetooth.protocol.neck.message.MessageUtils;
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat1;
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat2;
import com.king.bluetooth.protocol.neck.message.v1.ReportOffLineDataSyncResult;
import com.king.bluetooth.protocol.neck.message.v1.SyncOfflineData;
import com.king.bluetooth.protocol.neck.message.v1.encrypt.EncryptMessage1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.BaseRecipeMultiPkgMessage1;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.ReadRecipeMassageModeInfo1;
import com.king.bluetooth.protocol.neck.util.CmdUtils;
import java.nio.ByteBuffer;
import java.util.UUID;

class BleNeckService {
    private var voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback? = null
    private var syncOfflineDataCallback: BleNeckSyncOfflineDataCallback? = null
    private var reportOffLineDataSyncResultCallback: BleNeckReportOffLineDataSyncResultCallback? =
        null
    private var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null
    private var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null
    private var readRecipeInfoCallback: BleNeckReadRecipeInfoCallback? = null
    private lateinit var mainHandler: Handler

    private fun parseVoiceVibrateData(data: Byte): VoiceVibrateInfo {
        val result: VoiceVibrateInfo = VoiceVibrateInfo()
        // Bit layout: 0x10 is vibrate, 0x08 is the adjust flag, 0x04 is the voice flag, and 0x03
        // is the voice level. For example, 0x16 gives vibrate true, adjustable true, voice flag
        // true and level 2, which is MIDDLE.
        val vibrate: Int = data.toInt().and(0x10)
        val voiceAdjust: Int = data.toInt().and(0x08)
        val voice: Int = data.toInt().and(0x04)
        val voiceModel: Int = data.toInt().and(0x03)
        // Only with the voice flag set are the four levels told apart. Without it, any nonzero
        // level reads as OPEN.
        when (voice) {
            0x04 -> {
                when (voiceModel) {
                    0x00 -> {
                        result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_CLOSE
                    }
                    0x01 -> {
                        result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_OPEN
                    }
                    0x02 -> {
                        result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_MIDDLE
                    }
                    0x03 -> {
                        result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_HIGH
                    }
                }
            }
            else -> {
                if (voiceModel == 0x00) {
                    result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_CLOSE
                } else {
                    result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_OPEN
                }
            }
        }
        result.isVoiceFlag = voice == 0x04
        result.isVibrate = vibrate == 0x10
        // A set 0x08 bit means not adjustable, and a clear bit means adjustable.
        result.isVoiceAdjustable = voiceAdjust != 0x08
        BleLog.i(
            "voiceVibrateInfo:voiceFlag:" + result.isVoiceFlag +
                    ",vibrate:" + result.isVibrate +
                    ",voiceAdjustable:" + result.isVoiceAdjustable +
                    ",voiceModel:" + result.voiceModel
        )
        return result
    }

    private fun parseVoiceVibrateResponse(
        buffer: ByteBuffer,
        mac: String,
        cmdSourceType: CmdSourceType
    ) {
        BleLog.i("BleMac:$mac,paresVoiceVibrateResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        // Handler messages are matched by what only, so this drops a pending 1988 message for
        // every device, not just this mac.
        removeMainHandlerMessages(1988)
        // Reads one byte at the buffer's current position and throws BufferUnderflowException if
        // none remains. The log above prints the whole backing array regardless of position.
        val data: Byte = buffer.get()
        voiceVibrateCallback?.onChangeVoiceVibrateResponse(
            parseVoiceVibrateData(data),
            mac,
            cmdSourceType
        )
    }

    private fun removeMainHandlerMessages(what: Int) {
        mainHandler.removeMessages(what)
    }

    /**
     * 上报离线数据同步结果
     * @param result        同步结果
     * @param mac           蓝牙mac地址
     */
    private fun reportOffLineDataSyncResult(result: Boolean, mac: String) {
        BleLog.i("BleMac:$mac,reportOffLineDataSyncResult-->")
        // When disconnected, the result is reported to the failure callback and nothing is
        // written.
        if (bleManager.isConnected(mac)) {
            val bleCmd: ReportOffLineDataSyncResult = ReportOffLineDataSyncResult()
            bleCmd.result = result
            val data: ByteArray = bleCmd.build()
            BleLog.d("BleMac:$mac,reportOffLineDataSyncResult:${HexUtil.formatHexString(data)}")
            writeDataToBleDevice(data, mac, false)
        } else {
            reportOffLineDataSyncResultCallback?.onReportOffLineDataSyncResultFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected!",
                mac
            )
        }
    }

    /**
     * 固件升级文件帧的应答处理，更新进度并发送下一帧
     * @param data          应答数据帧
     * @param mac           蓝牙mac地址
     */
    private fun sendFirmwareFileUpgradeCallback(data: ByteArray, mac: String) {
        BleLog.i("BleMac:$mac,sendFirmwareFileUpgradeCallback:${HexUtil.encodeHexStr(data)}")
        val bleDeviceInfo: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
        bleDeviceInfo?.let {
            // 进行下一帧发送准备，文件数据帧索引+1
            it.firmwareCmdData.firmwareFileCmdFrameIndex++

            // 更新进度
            if (it.firmwareCmdData.progress < it.firmwareCmdData.startFirmwareUpgradeCmdFrameMax + it.firmwareCmdData.firmwareFileCmdFrameIndex) {
                it.firmwareCmdData.progress =
                    it.firmwareCmdData.startFirmwareUpgradeCmdFrameMax + it.firmwareCmdData.firmwareFileCmdFrameIndex
                firmwareUpgradeCallback?.onFirmwareUpgrading(
                    it.firmwareCmdData.progress,
                    it.firmwareCmdData.max,
                    mac
                )
            }

            // -------------------- 判断是升级文件数据帧还是章节校验帧 --------------------

            // 文件数据帧索引为58的倍数或已到发送结尾时发送章节校验帧，否则继续发送升级文件数据帧
            if ((it.firmwareCmdData.firmwareFileCmdFrameIndex % 58 == 0) ||
                (it.firmwareCmdData.firmwareFileCmdFrameIndex == it.firmwareCmdData.firmwareFileCmdFrameMax)
            ) {
                writeDataToBleDevice(
                    it.firmwareCmdData.firmwareChapterVerifyCmdData[it.firmwareCmdData.firmwareChapterVerifyCmdFrameIndex],
                    mac,
                    false
                )
            } else {
                writeDataToBleDevice(
                    it.firmwareCmdData.firmwareFileCmdData[it.firmwareCmdData.firmwareFileCmdFrameIndex],
                    mac,
                    true
                )
            }
        }
    }

    /**
     * The mac rides in the bundle under "ble_mac_extra" because the what code alone does not say
     * which device the message is for.
     */
    internal fun sendMainHandlerMessageDelayed(what: Int, delayMillis: Long, mac: String) {
        val bundle: Bundle = Bundle()
        bundle.putString("ble_mac_extra", mac)
        val msg: Message = mainHandler.obtainMessage()
        msg.what = what
        msg.data = bundle
        mainHandler.sendMessageDelayed(msg, delayMillis)
    }

    private fun sendStartRecipeUpgradeModeCallback(data: ByteArray, mac: String) {
        val bleDeviceInfo: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
        bleDeviceInfo?.let {
            // 更新进度
            it.recipeCmdData.progress = it.recipeCmdData.startRecipeUpgradeCmdFrameMax
            recipeUpgradeCallback?.onRecipeUpgrading(
                it.recipeCmdData.progress,
                it.recipeCmdData.max,
                mac
            )
            BleLog.e(
                "BleMac:$mac,recipeConfigFile:" +
                        HexUtil.encodeHexStr(it.recipeCmdData.sendRecipeConfigCmdData[it.recipeCmdData.recipeConfigFrameIndex])
            )
            // Sends the config frame at the current recipeConfigFrameIndex. This method does not
            // advance that index.
            writeDataToBleDevice(
                it.recipeCmdData.sendRecipeConfigCmdData[it.recipeCmdData.recipeConfigFrameIndex],
                mac,
                true
            )
        }
    }

    private fun setMtu(bleDevice: BleDevice, mtu: Int) {
        BleLog.e("setMtu-->")
        bleManager.setMtu(bleDevice, mtu, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                BleLog.e("setMtu-->onSetMTUFailure:$exception")
            }

            override fun onMtuChanged(mtu: Int) {
                BleLog.i("setMtu-->onMtuChanged:$mtu")
            }
        })
    }

    private fun setNotifyConfig(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        if (bleDevice == null || bleDevice.mac == null || gatt == null) {
            BleLog.e("setNotifyConfig-->mac is null，gatt：$gatt")
            return
        }
        val bleDeviceInfo: BleDeviceInfoExBean? = bleDeviceInfoMap[bleDevice.mac]
        bleDeviceInfo?.let {
            BleLog.i("setNotifyConfig-->serviceUUID:${it.serviceUUID?.toString()}, notifyCharacteristicUUID:${it.notifyCharacteristicUUID?.toString()}")
            // configNotify is set before the notify result is known, and it stays 1 even if
            // onNotifyFailure fires.
            it.configNotify = 1
            bleManager.notify(
                it.bleDevice,
                it.serviceUUID.toString(),
                it.notifyCharacteristicUUID.toString(),
                object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                        BleLog.i("BleMac:${bleDevice.mac},setNotifyConfig-->onNotifySuccess")
                    }

                    override fun onNotifyFailure(exception: BleException) {
                        BleLog.e("BleMac:${bleDevice.mac},setNotifyConfig-->onNotifyFailure:$exception")
                    }

                    // Data arriving on this subscription is only logged here.
                    override fun onCharacteristicChanged(data: ByteArray) {
                        BleLog.i("BleMac:${bleDevice.mac},onCharacteristicChanged:${HexUtil.formatHexString(data)}")
                    }
                }
            )
        }
    }

    /**
     * 向设备发送同步离线数据的同步指令
     * @param frameIndex: 需要同步的离线数据的同步次数
     * @param mac
     */
    private fun syncOffLineData(frameIndex: Int, mac: String?) {
        BleLog.i("BleMac:$mac,syncOffLineData-->frameIndex:$frameIndex")
        // A null mac returns without calling any failure callback.
        if (mac == null) {
            BleLog.e("syncSensorCollectData-->mac is null")
            return
        }
        // When disconnected, the sync failure callback is used instead of writing the command.
        if (bleManager.isConnected(mac)) {
            val bleCmd: SyncOfflineData = SyncOfflineData()
            bleCmd.frameIndex = frameIndex
            val data: ByteArray = bleCmd.build()
            BleLog.d("BleMac:$mac,syncOffLineData:${HexUtil.formatHexString(data)}")
            writeDataToBleDevice(data, mac, false)
        } else {
            syncOfflineDataCallback?.onSyncOfflineDataFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected!",
                mac
            )
        }
    }

    private fun updateBaseRecipeMultiPkgMessage(message: ReadRecipeMassageModeInfo1, mac: String) {
        val recipeBaseMessage: BaseRecipeMultiPkgMessage1<*>? = handleBaseRecipeMultiPkgMessage(message, mac)
        when(recipeBaseMessage) {
            is ReadRecipeMassageModeInfo1 -> {
                // The pending 2001 message is cancelled and the retry count reset only when the
                // handler returns a ReadRecipeMassageModeInfo1. A null or other result does
                // nothing.
                removeMainHandlerMessages(2001)
                val bleDeviceInfo: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                bleDeviceInfo?.let {
                    bleDeviceInfo.readRecipeInfoRetryCount = 0
                    // The ID and version lists must both hold exactly recipeSize entries, or the
                    // read is reported as invalid data. The third comparison follows from the
                    // first two.
                    if (recipeBaseMessage.recipeIdList.count() == recipeBaseMessage.recipeVersionList.count()
                        && recipeBaseMessage.recipeIdList.count() == recipeBaseMessage.recipeSize.toInt()
                        && recipeBaseMessage.recipeVersionList.count() == recipeBaseMessage.recipeSize.toInt()) {
                        BleLog.e("read recipe info recipeSize = ${recipeBaseMessage.recipeSize.toInt()}, recipeIdList = ${recipeBaseMessage.recipeIdList}, recipeVersionList = ${recipeBaseMessage.recipeVersionList}")
                        readRecipeInfoCallback?.onReadRecipeInfoResponse(
                            recipeBaseMessage.recipeSize,
                            recipeBaseMessage.recipeIdList,
                            recipeBaseMessage.recipeVersionList,
                            mac
                        )
                    } else {
                        BleLog.e("read recipe info is error recipeSize = ${recipeBaseMessage.recipeSize.toInt()}, recipeIdListSize = ${recipeBaseMessage.recipeIdList.count()}, recipeVersionListSize = ${recipeBaseMessage.recipeVersionList.count()}")
                        readRecipeInfoCallback?.onReadRecipeInfoFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "read recipe info is error recipeSize = ${recipeBaseMessage.recipeSize.toInt()}, recipeIdListSize = ${recipeBaseMessage.recipeIdList.count()}, recipeVersionListSize = ${recipeBaseMessage.recipeVersionList.count()}",
                            mac
                        )
                    }
                }
            }
        }
    }

    private fun updateEncryptMessage1(message: EncryptMessage1<*>, mac: String) {
        val entryptMessage1: List<EncryptMessage1<*>>? = handleEncryptMessage(message)
        // Nothing is decrypted when handleEncryptMessage returns null.
        entryptMessage1?.let {
            val encodes: List<String> = MessageUtils.getCiphers(it)
            btDecrypt(message, encodes, mac)
        }
    }

    companion object {
        private val serviceUUID = UUID.fromString("0000ffe0-3c17-d293-8e48-14fe2e4da212")
        private var notifyCharacteristicUUID: UUID =
            UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb")

        /**
         * Runs on each heartbeat tick. It sends only while connected and not upgrading. Otherwise
         * it disposes the subscription, which stops further ticks.
         */
        private fun onHeartBeatTick(
            service: BleNeckService,
            mac: String,
            bleDeviceInfo: BleDeviceInfoExBean,
            t: Long?
        ) {
            BleLog.i("周期性心跳")
            val info = service.bleDeviceInfoMap[mac]
            info?.apply {
                if (service.bleManager.isConnected(mac) && !info.isUpgrading) {
                    // Devices on the new agreement get Heartbeat1, and others get Heartbeat.
                    // Heartbeat2 is sent in addition, never instead.
                    val data = if (info.isSupportNewAgreement) Heartbeat1().build() else Heartbeat().build()
                    BleLog.i("BleMac:$mac,heartBeat:${HexUtil.formatHexString(data)}")
                    service.writeDataToBleDevice(data, mac, false)

                    if (info.isSupportHeartBeat2) {
                        Heartbeat2().build().also {
                            BleLog.i("BleMac:$mac,Heartbeat2:${HexUtil.formatHexString(it)}")
                            service.writeDataToBleDevice(it, mac, false)
                        }
                    }
                } else if (!info.disposable.isDisposed) {
                    info.disposable.dispose()
                }
            } ?: run {
                if (!bleDeviceInfo.disposable.isDisposed) {
                    bleDeviceInfo.disposable.dispose()
                }
            }
        }
    }
}
