package com.landanex.device.massager

import android.os.Looper
import com.google.gson.JsonObject
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.BindDeviceListViewModel
import com.landanex.device.massager.devices.viewmodel.DeviceSearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import server.StandInServer

/**
 * Error paths of binding and unbinding (their screens' paths are in DeviceSearchScreensTest and
 * DeviceListScreenTest), through the device view models against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeviceBindJobsTest {

    companion object {
        lateinit var server: StandInServer
        private var macSeq = 0x10
            @BeforeClass
        @JvmStatic
        fun backend() {
            server = StandInServer.start()
        }
    }

    @Before
    fun setUp() {
        signInNewAccount()
    }

    @After
    fun tearDown() {
        DeviceHelper.getBoundDevices().clear()
    }

    private fun signInNewAccount(): String {
        val account = server.state.addAccount(JsonObject().apply { addProperty("email", "d${System.nanoTime()}@example.com") })
        val token = server.state.issueToken(account.get("pkId").asString)
        AuthInfoUtils.get().setAccessToken(token)
        return token
    }

    private fun newMac() = "C0:11:22:33:45:%02X".format(macSeq++)

    private fun <T> await(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = value()
            if (v != null || System.currentTimeMillis() > end) return v
            Thread.sleep(30)
        }
    }

    /** Only codes 0 and 21001 bind; any other answer (here: bound to another account) shows the server's reason. */
    @Test
    fun aDeviceBoundToAnotherAccountIsRefused() {
        val mac = newMac()
        DeviceSearchViewModel().also { it.bindDeviceV2(mac, "SKG_K5", "K5") }.let { vm -> await { vm.liveDataBleConnect.value } }
        signInNewAccount()
        val other = DeviceSearchViewModel()
        other.bindDeviceV2(mac, "SKG_K5", "K5")
        val result = await { other.liveDataBleBind.value }
        assertFalse(result!!.result)
        assertEquals("The device is bound to another account", result.message)
        assertEquals(null, other.liveDataBleConnect.value)
    }

    /** Unbinding a device the account no longer has fails with the server's reason. */
    @Test
    fun unbindingAnUnknownDeviceFails() {
        val mac = newMac()
        val search = DeviceSearchViewModel()
        search.bindDeviceV2(mac, "SKG_K5", "K5")
        val bound = await { search.liveDataBleConnect.value }!!
        val list = BindDeviceListViewModel()
        list.unBindDevice(bound)
        assertTrue(await { list.liveDataUnbindDeviceResult.value }!!.isSuccess)
        list.liveDataUnbindDeviceResult.value = null
        list.unBindDevice(bound)
        val again = await { list.liveDataUnbindDeviceResult.value }!!
        assertFalse(again.isSuccess)
        assertEquals("The device is not bound", again.msg)
    }
}
