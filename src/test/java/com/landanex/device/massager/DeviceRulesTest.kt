package com.landanex.device.massager

import android.app.Application
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.device.massager.bean.UserDeviceBean
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the device jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceRulesTest {

    private fun deviceWithBattery(percent: Int?) = UserDeviceBean().apply {
        deviceRunParamsInDTO = percent?.let { DeviceRunParamsInDTO().apply { batteryValue = it } }
    }

    /** Firmware and mode upgrades need more than 25 %: 25 and below, or no report yet, counts as low. */
    @Test
    fun theBatteryFloorForUpgradesIs25Percent() {
        assertTrue(deviceWithBattery(25).isBatteryLow)
        assertFalse(deviceWithBattery(26).isBatteryLow)
        assertTrue(deviceWithBattery(null).isBatteryLow)
    }
}
