/*
 * Drives and reports a firmware upgrade for the user's bound device. `upgradeFirmware` starts the
 * upgrade with that device's MAC. The service's start, progress, fail and finish callbacks then
 * come back through the base class. Each callback drops events whose MAC differs from the bound
 * device and posts the rest to its own live data, which the screen observes.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.device.massager.base.BaseControllerViewModel
import java.io.File

/**
 * 设备详情
 */
class DeviceInfoViewModel : BaseControllerViewModel() {


    /**
     * 固件升级
     */
    val liveDataFirmwareUpgradeStarted by lazy { MutableLiveData<String>() }
    /**
     * Failed, finished and started each carry the MAC of the device, while progress carries a
     * whole percent.
     */
    val liveDataFirmwareUpgradeFailed by lazy { MutableLiveData<String>() }
    val liveDataFirmwareUpgradeFinished by lazy { MutableLiveData<String>() }
    val liveDataFirmwareUpgradeProgress by lazy { MutableLiveData<Int>() }


    override fun onFirmwareUpgradeFail(code: CmdUtils.FailCode?, message: String, mac: String) {
        super.onFirmwareUpgradeFail(code, message, mac)

        val bean = userDeviceBean
        if (bean == null || bean.deviceMac != mac) {
            return
        }
        liveDataFirmwareUpgradeFailed.value = mac
    }

    override fun onFirmwareUpgradeFinish(mac: String) {
        super.onFirmwareUpgradeFinish(mac)

        val bean = userDeviceBean
        if (bean == null || bean.deviceMac != mac) {
            return
        }
        liveDataFirmwareUpgradeFinished.value = mac
    }

    override fun onFirmwareUpgradeStarted(isOTA2: Boolean, mac: String) {
        super.onFirmwareUpgradeStarted(isOTA2, mac)

        val bean = userDeviceBean
        if (bean == null || bean.deviceMac != mac) {
            return
        }
        liveDataFirmwareUpgradeStarted.value = mac
    }

    override fun onFirmwareUpgrading(current: Int, total: Int, mac: String) {
        super.onFirmwareUpgrading(current, total, mac)

        val bean = userDeviceBean
        if (bean == null || bean.deviceMac != mac) {
            return
        }
        // Progress is truncated, not rounded: current 37 of total 150 gives 3700.0 / 150 = 24.67,
        // posted as 24.
        liveDataFirmwareUpgradeProgress.value = (current * 100.0 / total).toInt()
    }

    fun upgradeFirmware(file: File) {
        // Does nothing when no device is bound; otherwise the upgrade call runs inside `launch`,
        // and its outcome is reported only through the callbacks above.
        userDeviceBean?.let {

            launch {
                bleNeckService.startFirmwareUpgrade(file, it.deviceMac)
            }
        }

    }
}
