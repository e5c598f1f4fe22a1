/*
 * Connects the two ex-device kinds, chosen by bluetoothName, through their protocol handlers, then
 * runs a per-device setup chain once the link is up. For AoJi, setTime leads to fetchDeviceInfo,
 * which stores the role in curRole and then calls fetchHistoryRecords. Measure results come in
 * through the listener, are de-duplicated by id into pendingUploadList and passed to
 * AoJiUtils.startUpload with curRole. For WeiCe, startSession leads to requestSn, which stores
 * deviceSn and then calls requestLatestRecord. History records build up in weiCePendingUploadList
 * and go to WeiCeUtils.scheduleUpload with deviceSn. Uploads that fire before setup finishes see
 * the initial curRole and deviceSn.
 */
package com.landanex.device.exdevice.viewmodel

import com.king.bluetooth.fastble.data.BleDevice
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.exdevice.protocol.aoji.AoJiCommander
import com.landanex.exdevice.protocol.aoji.AoJiProtocolHandler
import com.landanex.exdevice.protocol.aoji.AoJiProtocolListener
import com.landanex.exdevice.protocol.weice.WeiCeProtocolHandler
import com.landanex.exdevice.protocol.weice.WeiCeProtocolListener
import com.landanex.exdevice.protocol.weice.WeiCeProtocolManager
import com.landanex.exdevice.utils.AoJiUtils
import com.landanex.exdevice.utils.WeiCeUtils
import callback.ResultCallback
import aojidata.AoJiMeasureResult
import aojidata.DeviceInfo
import weicedata.HistoryRecord
import weicedata.RealTimeMeasure

class ExDeviceViewModel : BaseExDeviceViewModel() {
    private val pendingUploadList = mutableListOf<AoJiMeasureResult>()
    /**
     * -1 until a successful fetchDeviceInfo stores the device's role.
     */
    private var curRole: Byte = -1
    private val weiCePendingUploadList = mutableListOf<HistoryRecord>()
    /**
     * Filled by requestSn in startWeiCeBusiness and read by every later history upload.
     */
    private var deviceSn = "";

    override fun connect(userDevice: UserDeviceBean) {
        // Drops queued auto-connect messages, so the handler does not start another pass while
        // this connect runs.
        stopBleAutoConnect()
        // Any other name leads to no connect call at all.
        if (userDevice.bluetoothName == "SKG_AOJ-30B") {
            mBleExDeviceController.connect(
                userDevice.deviceMac,
                AoJiProtocolHandler(object : AoJiProtocolListener {
                    override fun onMeasureResult(result: AoJiMeasureResult?) {
                        result?.apply {
                            // A result with type 0xFF and status 0xFF is left out. Type 0x01 with
                            // status 0xFF is still queued.
                            if (type.toInt() == 0xFF && status.toInt() == 0xFF) {
                                // 两项均为 0xFF 时不加入待上传列表
                            } else {
                                // A result whose id is already queued, for example a second id 5,
                                // is dropped.
                                val collection = pendingUploadList.filter {
                                    id == it.id
                                }
                                if (collection.isEmpty())
                                    pendingUploadList.add(result)
                            }
                        }

                        // Called on every callback, even when the result was null, skipped or a
                        // duplicate, so queued items are offered again.
                        AoJiUtils.startUpload(
                            pendingUploadList,
                            curRole,
                            userDevice.deviceMac ?: ""
                        );

                    }
                })
            );
        } else if (userDevice.bluetoothName == "SKG_BK3805") {
            mBleExDeviceController.connect(
                userDevice.deviceMac,
                WeiCeProtocolHandler(object : WeiCeProtocolListener {
                    override fun onRealTimeMeasure(b: RealTimeMeasure?) {
                        b?.apply {
                            // Only packets whose type byte is 0x44 trigger a latest-record
                            // request; other real-time packets are ignored.
                            if (type == 0x44.toByte()) {
                                WeiCeProtocolManager.getInstance().requestLatestRecord(
                                    object : ResultCallback<HistoryRecord?> {
                                        override fun onResult(
                                            isError: Boolean,
                                            record: HistoryRecord?
                                        ) {
                                        }

                                    }, true, userDevice.deviceMac
                                );
                            }
                        }
                    }

                    override fun onRecvHistoryRecord(record: HistoryRecord?) {
                        //缓存在本地，后续上传
                        record?.apply {
                            weiCePendingUploadList.add(record);
                        }
                        // Called even for a null record, with whatever deviceSn holds at that
                        // moment.
                        WeiCeUtils.scheduleUpload(
                            weiCePendingUploadList,
                            deviceSn,
                            userDevice.deviceMac,
                            userDevice.deviceType ?: ""
                        );
                    }

                    override fun onBleClose() {

                    }
                })
            );

        }

    }

    /**
     * On a timeout or a null result the chain stops here, and curRole keeps its last value.
     */
    fun getDeviceInfo(bleMac: String) {
        AoJiCommander.getInstance().fetchDeviceInfo(object : ResultCallback<DeviceInfo> {
            override fun onResult(isTimeout: Boolean, result: DeviceInfo?) {
                if (!isTimeout && result != null) {
                    curRole = result.role.toByte();
                    getHistoryRecords(result.role.toByte(), bleMac)
                }
            }
        }, true, bleMac)
    }

    /**
     * The callback's outcome is not used; records are expected to arrive through the listener set
     * up in connect.
     */
    private fun getHistoryRecords(role: Byte, bleMac: String?) {
        AoJiCommander.getInstance().fetchHistoryRecords(role, object :
            ResultCallback<Boolean?> {
            override fun onResult(
                isTimeout: Boolean,
                result: Boolean?
            ) {
            }
        }, true, bleMac)
    }

    /**
     * getDeviceInfo runs whether or not setting the time succeeded, so a failed time sync does not
     * block the role and history steps.
     */
    fun startAoJiBusiness(bleMac: String) {

        //    同步设备时间
        AoJiCommander.getInstance().setTime(object : ResultCallback<ByteArray?> {
            override fun onResult(isError: Boolean, s: ByteArray?) {
                if (!isError) {
                    if (AoJiCommander.parseBooleanResult(s)) {
                        // 设置时间成功
                    } else {
                        // 设置时间失败
                        AoJiCommander.parseError(s)
                    }
                }

                getDeviceInfo(bleMac)
            }
        }, true, bleMac)
    }


    /**
     * Only bound devices are marked connected and started. For an unbound MAC nothing happens
     * here, though the base class still posts success.
     */
    override fun startBusiness(bleDevice: BleDevice) {
        var deviceBean = DeviceHelper.getBoundDevice(bleDevice.mac)
        if (deviceBean != null) {
            deviceBean.connectState = WearConstants.ConnectState.CONNECTED
            DeviceHelper.addConnectedDevice(deviceBean.deviceMac, deviceBean)
            if (deviceBean?.bluetoothName.equals("SKG_AOJ-30B")) {
                startAoJiBusiness(bleDevice.mac)
            } else if (deviceBean?.bluetoothName.equals("SKG_BK3805")) {
                startWeiCeBusiness(bleDevice.mac)

            }
        }
    }

    /**
     * This is the only request made with false as the flag. requestSn follows whatever the session
     * result is, and the latest record is requested only after a serial number is received without
     * error.
     */
    fun startWeiCeBusiness(bleMac: String) {
        WeiCeProtocolManager.getInstance().startSession(object : ResultCallback<Boolean?> {
            override fun onResult(isTimeout: Boolean, result: Boolean?) {
                if (!isTimeout && result == true) {
                }
                WeiCeProtocolManager.getInstance().requestSn(object : ResultCallback<String?> {
                    override fun onResult(isError: Boolean, sn: String?) {
                        if (!isError) {
                            deviceSn = sn!!;
                            WeiCeProtocolManager.getInstance()
                                .requestLatestRecord(object : ResultCallback<HistoryRecord?> {
                                    override fun onResult(
                                        isError: Boolean,
                                        record: HistoryRecord?
                                    ) {
                                    }
                                }, true, bleMac);

                        }
                    }
                }, true, bleMac);

            }
        }, false, bleMac);
    }

}
