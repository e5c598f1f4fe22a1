package com.landanex.device.exdevice

import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.king.bluetooth.fastble.BleManager
import com.landanex.device.R
import com.landanex.device.exdevice.bloodPressure.AoJiActivity
import com.landanex.device.exdevice.bloodSugar.WeiCeActivity
import com.landanex.device.massager.clickDialog
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.DeviceHost
import com.landanex.exdevice.protocol.aoji.AoJiProtocolHandler
import com.landanex.exdevice.protocol.weice.WeiCeProtocolHandler
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.UserTestSupport
import com.landanex.user.tap
import device.meter.AoJiMeter
import device.meter.WeiCeMeter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The Device tab connects a bound blood-pressure meter by itself; its row opens the meter
 * screen with the meter's name and MAC, and a reading taken on the meter reaches the backend with
 * systolic, diastolic and heart rate in their own fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class ExDeviceJobsTest {

    @After
    fun tearDown() {
        AppStart.closeDialogs()
        DeviceHelper.getBoundDevices().clear()
        DeviceHelper.removeAllConnectedDevice()
        BleManager.getInstance().destroy()
    }

    @Test
    fun aBoundMeterIsConnectedOpensConnectedAndUploadsItsReading() {
        val meter = AoJiMeter("C0:11:22:33:55:01")
        DeviceHost.install(meter.mac, meter.name, {}, DeviceHost.Extra(
            UUID.fromString(AoJiProtocolHandler.SERVICE_UUID), UUID.fromString(AoJiProtocolHandler.WRITE_UUID),
            UUID.fromString(AoJiProtocolHandler.NOTIFY_UUID), meter::onWrite
        ) { meter.send = it }) { }
        val bound = DeviceHost.bound(meter.mac, meter.name, 26, null).apply {
            addProperty("deviceName", "Blood pressure monitor "); addProperty("deviceClass", "AOJ-30B")
        }
        val (main, userId) = DeviceHost.startSignedIn("meter@mail.example", bound)
        // the Device tab connects the bound meter and starts its business: clock set, info read
        assertNotNull("the meter was not connected", DeviceHost.waitFor { DeviceHelper.getConnectDevice(meter.mac) })
        assertNotNull(DeviceHost.waitFor { meter.clock })

        DeviceHost.openRow(main, meter.mac)
        val screen = UserTestSupport.startNext()!!.get()
        assertTrue(screen is AoJiActivity)
        assertEquals("Blood pressure monitor AOJ-30B", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(meter.mac, screen.findViewById<TextView>(R.id.tvMac).text.toString())

        meter.measure(135, 85, 72)
        val saved = DeviceHost.waitFor {
            UserTestSupport.backend().state.data<MutableMap<String, JsonArray>>("newdevice/bloodPressure") { HashMap() }[userId]?.takeIf { it.size() > 0 }
        }
        assertNotNull("no reading reached the backend", saved)
        val reading = saved!![0].asJsonObject
        assertEquals(135, reading["sbp"].asInt)
        assertEquals(85, reading["dbp"].asInt)
        assertEquals(72, reading["heartRate"].asInt)
        assertEquals(meter.mac, reading["deviceMac"].asString)
    }

    /** A bound meter that is switched off still opens from its row; the title holds no "null". */
    @Test
    fun aMeterThatIsOffOpensWithoutNullInItsTitle() {
        val meter = AoJiMeter("C0:11:22:33:55:03")
        val (main, _) = DeviceHost.startSignedIn("meteroff@mail.example", DeviceHost.bound(meter.mac, meter.name, 26, null))
        DeviceHost.openRow(main, meter.mac)
        val screen = UserTestSupport.startNext()!!.get()
        assertTrue(screen is AoJiActivity)
        assertEquals("", screen.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /**
     * The same for a bound glucometer: connected from the Device tab, its row opens its screen with
     * name and MAC, a reading reaches the backend with the meter's serial, and Unbind removes it.
     */
    @Test
    fun aBoundGlucometerIsConnectedUploadsItsReadingAndUnbinds() {
        val meter = WeiCeMeter("C0:11:22:33:55:02")
        DeviceHost.install(meter.mac, meter.name, {}, DeviceHost.Extra(
            UUID.fromString(WeiCeProtocolHandler.SERVICE_UUID), UUID.fromString(WeiCeProtocolHandler.WRITE_UUID),
            UUID.fromString(WeiCeProtocolHandler.NOTIFY_UUID), meter::onWrite
        ) { meter.send = it }) { }
        val bound = DeviceHost.bound(meter.mac, meter.name, 27, null).apply {
            addProperty("deviceName", "Blood glucose meter "); addProperty("deviceClass", "BK3805")
        }
        val (main, userId) = DeviceHost.startSignedIn("sugar@mail.example", bound)
        assertNotNull("the glucometer was not connected", DeviceHost.waitFor { DeviceHelper.getConnectDevice(meter.mac) })
        assertNotNull(DeviceHost.waitFor { meter.received.takeIf { 0x13 in it } })

        DeviceHost.openRow(main, meter.mac)
        val screen = UserTestSupport.startNext()!!.get()
        assertTrue(screen is WeiCeActivity)
        assertEquals("Blood glucose meter BK3805", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(meter.mac, screen.findViewById<TextView>(R.id.tvMac).text.toString())

        meter.measure(6.4)
        val saved = DeviceHost.waitFor {
            UserTestSupport.backend().state.data<MutableMap<String, JsonArray>>("newdevice/bloodSugar") { HashMap() }[userId]?.takeIf { it.size() > 0 }
        }
        assertNotNull("no reading reached the backend", saved)
        assertEquals(6.4, saved!![0].asJsonObject["sugarMmol"].asDouble, 1e-9)
        assertEquals(meter.sn, saved[0].asJsonObject["deviceSn"].asString)

        screen.findViewById<View>(R.id.btnUnbind).tap()
        clickDialog(com.landanex.common.R.id.rightbtn)
        assertNotNull(DeviceHost.waitFor { screen.isFinishing.takeIf { it } })
        assertNull(DeviceHelper.getBoundDevice(meter.mac))
        val left = UserTestSupport.backend().state.data<MutableMap<String, JsonArray>>("device/userDevices") { HashMap() }[userId]!!
        assertTrue(left.none { it.asJsonObject["deviceMac"].asString == meter.mac })
    }
}
