package com.landanex.device.newStructure

import android.os.Looper
import com.google.gson.JsonObject
import com.landanex.common.state.ResultState
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.DeviceTestApp
import com.landanex.device.newStructure.viewmodel.wear.watch.S7WatchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

/**
 * Job 8, the cloud half of watch pairing through the pairing screen's view model: the unique-bind
 * check tells whether another account holds the watch, and the bind records it for this account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceTestApp::class)
class WatchPairingTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        HttpRequestUrlUtils.get().initHttpRequestConfig(true, HttpRequestUrlUtils.FOREIGN, "onPrd", "", "")
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        DeviceHelper.getBoundDevices().clear()
        DeviceHelper.removeAllConnectedDevice()
    }

    private fun signIn(phone: String): String {
        val id = server.state.addAccount(JsonObject().apply { addProperty("phoneNumber", phone) }).get("pkId").asString
        AuthInfoUtils.get().setAccessToken(server.state.issueToken(id))
        return id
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
    fun watchHeldByAnotherAccountIsReportedAndAFreeOneIsBound() {
        val mac = "C0:11:22:33:66:01"
        val owner = signIn("555-0100")
        val first = S7WatchViewModel()
        first.bindDeviceV2(mac, "SKG WATCH S7", "S7")
        assertTrue(await { first.liveDataDeviceBind.value }!!.result)
        assertNotNull(DeviceHelper.getBoundDevice(mac))

        // a second account scans the same watch
        signIn("555-0199")
        val second = S7WatchViewModel()
        second.getDeviceUniqueBindInfo("SKG WATCH S7", "S7", "", mac, "")
        val info = await { (second.deviceUniqueBindInfoRelease.value as? ResultState.Success)?.data }
        assertEquals(owner, info!!.userId)
        assertEquals("555-0100", info.phoneNumber)

        second.bindDeviceV2(mac, "SKG WATCH S7", "S7")
        assertFalse(await { second.liveDataDeviceBind.value }!!.result)
    }
}
