package com.landanex.device.exdevice

import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.king.bluetooth.fastble.BleManager
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.device.exdevice.viewmodel.ExDeviceViewModel
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.DeviceHost
import com.landanex.device.exdevice.bloodPressure.AoJiActivity
import com.landanex.main.host.ShadowARouterClassUtils
import org.robolectric.Robolectric
import com.landanex.exdevice.protocol.aoji.AoJiProtocolHandler
import device.meter.AoJiMeter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import java.util.UUID

/**
 * Job 32: a bound meter's row on the Device tab opens its meter screen; a bound blood-pressure meter
 * is connected by the ex-device view model, and a reading taken on the meter reaches the backend
 * with systolic, diastolic and heart rate in their own fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class ExDeviceJobsTest {
    private lateinit var server: StandInServer
    private lateinit var userId: String

    @Before
    fun setUp() {
        server = StandInServer.start()
        userId = server.state.addAccount(JsonObject()).get("pkId").asString
        AuthInfoUtils.get().setAccessToken(server.state.issueToken(userId))
    }

    @After
    fun tearDown() {
        DeviceHelper.getBoundDevices().clear()
        DeviceHelper.removeAllConnectedDevice()
        BleManager.getInstance().destroy()
    }

    private fun <T> await(timeoutMs: Long = 20_000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = value()
            if (v != null || System.currentTimeMillis() > end) return v
            Thread.sleep(50)
        }
    }

    @Test
    fun aBoundMeterRowOpensItsMeterScreen() {
        val meter = AoJiMeter("C0:11:22:33:55:02")
        DeviceHost.install(meter.mac, meter.name, {}) { }
        val (main, _) = DeviceHost.startSignedIn("meter@mail.example", DeviceHost.bound(meter.mac, meter.name, 26, null))
        DeviceHost.openRow(main, meter.mac)
        val intent = DeviceHost.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }!!
        assertEquals(AoJiActivity::class.java.name, intent.component!!.className)
        assertEquals(meter.mac, intent.getStringExtra("key_bluetooth_mac"))
        val screen = Robolectric.buildActivity(AoJiActivity::class.java, intent).setup().get()
        assertTrue(!screen.isFinishing)
        assertNotNull(screen.findViewById<android.view.View>(com.landanex.device.R.id.btnUnbind))
    }

    @Test
    fun bloodPressureReadingIsUploadedWithEachValueInItsField() {
        val meter = AoJiMeter("C0:11:22:33:55:01")
        DeviceHost.install(meter.mac, meter.name, {}, DeviceHost.Extra(
            UUID.fromString(AoJiProtocolHandler.SERVICE_UUID), UUID.fromString(AoJiProtocolHandler.WRITE_UUID),
            UUID.fromString(AoJiProtocolHandler.NOTIFY_UUID), meter::onWrite
        ) { meter.send = it }) { }
        val bound = UserDeviceBean().apply {
            deviceMac = meter.mac; bluetoothName = meter.name; deviceType = "BP01"; pkId = 7
        }
        DeviceHelper.addBoundDevice(meter.mac, bound)
        val vm = ExDeviceViewModel()
        vm.onCreate()
        vm.connect(bound)
        assertNotNull("not connected", await { vm.connectResultSuccess.value })
        // the business start: the meter's clock is set and its info read
        assertNotNull(await { meter.clock })

        meter.measure(135, 85, 72)
        val saved = await { server.state.data<MutableMap<String, JsonArray>>("newdevice/bloodPressure") { HashMap() }[userId]?.takeIf { it.size() > 0 } }
        assertNotNull("no reading reached the backend", saved)
        val reading = saved!![0].asJsonObject
        assertEquals(135, reading["sbp"].asInt)
        assertEquals(85, reading["dbp"].asInt)
        assertEquals(72, reading["heartRate"].asInt)
        assertEquals(meter.mac, reading["deviceMac"].asString)
        assertTrue(0x09 in meter.received)
    }
}
