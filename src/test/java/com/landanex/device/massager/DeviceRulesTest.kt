package com.landanex.device.massager

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.Utils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.devices.activity.WearControllerActivity
import com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView
import com.landanex.device.massager.util.DeviceUtils
import com.landanex.device.massager.view.FunctionGearG7AndG7ProView
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.device.massager.bean.UserDeviceBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules the device jobs rest on. */
@RunWith(RobolectricTestRunner::class)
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

    /** Opening a panel: a charging massager that can't be used while charging opens none (dialog d_bind_10); an unknown panel type falls back to the generic one (with toast d_bind_19). */
    @Test
    fun thePanelDispatchStopsAtChargingAndFallsBackForUnknownTypes() {
        val app = RuntimeEnvironment.getApplication()
        val host = host()
        val charging = UserDeviceBean().apply { deviceMac = "C0:11:22:33:4B:01"; jumpPage = 1; runState = WearConstants.RunState.CHARGING_RUN_STATUS }
        DeviceUtils.gotoWearControllerPage(host, charging)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.d_bind_10), ShadowDialog.getLatestDialog().findViewById<TextView>(com.landanex.common.R.id.bodys).text.toString())

        DeviceUtils.gotoWearControllerPage(host, UserDeviceBean().apply { deviceMac = "C0:11:22:33:4B:02"; jumpPage = 999 })
        assertEquals(WearControllerActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private fun host(): Activity {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        ResourceUtils.init(app)
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** The G7x function panel, made as its layout makes it, is built once: no empty copy of the button row and gear bar is stacked under it. */
    @Test
    fun theG7xFunctionPanelIsBuiltOnce() {
        assertEquals(1, FunctionGearG7AndG7ProView(host(), null).childCount)
    }

    /** A mode grid shown over three pages, set again with modes for one page, shows one page. */
    @Test
    fun aModeGridSetAgainWithFewerPagesShowsThem() {
        val grid = host().let { h -> NeckModelGridView(h).also { h.setContentView(it) } }
        grid.setNeckPlaceholderSize(17).setData(0, emptyList()) {}
        grid.measure(0, 0); grid.layout(0, 0, 1080, grid.measuredHeight)
        grid.setNeckPlaceholderSize(1).setData(0, emptyList()) {}
        assertEquals(1, grid.findViewById<ViewPager>(R.id.vpNeckModel).adapter!!.count)
    }
}
