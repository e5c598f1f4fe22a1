package com.landanex.device.massager

import android.app.Application
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject
import com.landanex.common.state.ResultState
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.viewmodel.BindDeviceListViewModel
import com.landanex.device.massager.devices.viewmodel.DeviceSearchViewModel
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import server.StandInServer

/**
 * Jobs 1, 4 and 5: binding a massager, listing the bound devices and unbinding, through the
 * device view models against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
        // as the app's start does
        Utils.init(RuntimeEnvironment.getApplication())
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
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

    @Test
    fun bindingListsTheDeviceAndUnbindingRemovesIt() {
        val mac = newMac()
        val search = DeviceSearchViewModel()
        search.bindDeviceV2(mac, "SKG_K5", "K5")
        val bound = await { search.liveDataBleConnect.value }
        assertNotNull(bound)
        assertEquals(mac, bound!!.deviceMac)
        assertFalse(bound.isRepeatBound)
        assertNotNull(DeviceHelper.getBoundDevice(mac))

        val list = BindDeviceListViewModel()
        list.getDeviceList()
        val listed = await { (list.liveDataNetUserDeviceList.value as? ResultState.Success)?.data }
        assertNotNull("${list.liveDataNetUserDeviceList.value}", listed)
        assertEquals(listOf(mac), listed!!.map { it.deviceMac })

        list.unBindDevice(listed[0])
        val unbound = await { list.liveDataUnbindDeviceResult.value }
        assertTrue(unbound!!.isSuccess)
        list.liveDataNetUserDeviceList.value = null
        list.getDeviceList()
        val after = await { (list.liveDataNetUserDeviceList.value as? ResultState.Success)?.data }
        assertTrue(after!!.isEmpty())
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
