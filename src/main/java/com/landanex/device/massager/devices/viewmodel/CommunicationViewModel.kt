/*
 * Passes Bluetooth traffic of the user's bound device to the UI as hex text. Received and sent
 * bytes arrive through the two base-class callbacks, are matched to the device by MAC address and
 * posted to separate live data.
 */
package com.landanex.device.massager.devices.viewmodel

import com.king.bluetooth.fastble.utils.HexUtil
import com.landanex.device.massager.base.BaseControllerViewModel

/**
 * 通信
 */
class CommunicationViewModel : BaseControllerViewModel() {

    override fun onStart() {

    }

    override fun onCommunicationNotifyData(data: ByteArray?, mac: String) {
        super.onCommunicationNotifyData(data, mac)

        val bean = userDeviceBean
        // Events with no bound device, or from another MAC, are dropped.
        if (bean == null || bean.deviceMac != mac) {
            return
        }
        val data = HexUtil.encodeHexStr(data)
        data?.let { liveDataBtNeckNotifyData.value = it }
    }

    override fun onCommunicationWriteData(data: ByteArray?, mac: String) {
        super.onCommunicationWriteData(data, mac)

        val bean = userDeviceBean
        if (bean == null || bean.deviceMac != mac) {
            return
        }
        val data = HexUtil.encodeHexStr(data)
        // Sent data is upper-cased, while received data is posted as the encoder returns it.
        data?.let { liveDataBtNeckWriteData.value = it.toUpperCase() }
    }

}
