package com.landanex.device.newStructure

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.state.ResultState
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.AddSearchResult
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.DeviceHost
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.newStructure.activity.wear.watch.WatchConnectionPairingActivity
import com.landanex.device.newStructure.viewmodel.wear.watch.S7WatchViewModel
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.UserTestSupport
import device.watch.S7Watch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import server.start.StartEndpoints
import java.util.concurrent.ConcurrentHashMap

/**
 * Watch pairing: the pairing screen connects the watch, asks it whether it may pair, checks
 * the cloud's unique-bind record, binds the watch to the account with the app's server settings and
 * records the binding on the backend. The cloud half alone: another account holding the watch is
 * reported and its bind refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class WatchPairingTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.closeDialogs()
        DeviceBusinessManager.destroy()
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

    /** The server settings the app hands the watch (center/params), then [email] signed in with a complete profile; returns the user's id. */
    private fun signInWithProfile(email: String): String {
        StartEndpoints.params(server.state).apply {
            addProperty("app_prefix_url", "https://service.example:9999/"); addProperty("app_domain_url", "watch.service.example"); addProperty("app_port", "9999")
            addProperty("app_blood_pressure_api", "watch/bp"); addProperty("app_ecg_api", "watch/ecg"); addProperty("app_watch_api", "watch/alarm")
        }
        val user = UserTestSupport.signIn(email).user.pkId
        server.state.account(user)!!.apply { addProperty("sex", 1); addProperty("age", 40); addProperty("height", 172); addProperty("weight", 68) }
        return user
    }

    /** The device search's result for [watch]. */
    private fun found(watch: S7Watch) = AddSearchResult("SKG WATCH S7", watch.mac, -50, null).apply {
        deviceType = "S7"
        factoryProtocolManagerList = listOf(FactoryProtocolBean("2", "1.0.0", "BLE", "SKG_WATCH"))
    }

    /** The pairing screen as the device search opens it for an "SKG WATCH S7" it found. */
    @Test
    fun aFoundWatchIsPairedBoundToTheAccountAndRecorded() {
        val watch = S7Watch("C0:11:22:33:66:02", "SKG WATCH S7")
        DeviceHost.install(watch.mac, watch.name, watch::onWrite) { watch.send = it }
        val email = "pairing@mail.example"
        val user = signInWithProfile(email)
        val main = UserTestSupport.startSignedIn(email).get()

        val found = found(watch)
        val pairing = Robolectric.buildActivity(WatchConnectionPairingActivity::class.java,
            Intent(main, WatchConnectionPairingActivity::class.java).putExtra("entity", found)).setup().get()
        DeviceHost.waitFor(30_000) { pairing.isFinishing.takeIf { it } }
        assertEquals(user, watch.boundUser)
        assertEquals("watch.service.example:9999", watch.boundServer)
        assertTrue(watch.received.containsAll(listOf(1 to 1, 1 to 2)))
        val bound = server.state.data("device/userDevices") { ConcurrentHashMap<String, JsonArray>() }[user]!!
        assertTrue(bound.any { it.asJsonObject["deviceMac"].asString == watch.mac })
        assertEquals(Activity.RESULT_OK, shadowOf(pairing).resultCode)
    }

    /** The pairing screen opened offline shows the network error, and pairs the watch once the network returns. */
    @Test
    fun aWatchPageOpenedOfflinePairsOnceTheNetworkReturns() {
        val watch = S7Watch("C0:11:22:33:66:03", "SKG WATCH S7")
        DeviceHost.install(watch.mac, watch.name, watch::onWrite) { watch.send = it }
        val user = signInWithProfile("offline@mail.example")
        val main = UserTestSupport.startSignedIn("offline@mail.example").get()
        val found = found(watch)
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val pairing = Robolectric.buildActivity(WatchConnectionPairingActivity::class.java,
            Intent(main, WatchConnectionPairingActivity::class.java).putExtra("entity", found)).setup().get()
        assertEquals(pairing.getString(R.string.d_cp_10), pairing.findViewById<TextView>(R.id.tvErrorMsg).text.toString())

        connectivity.setActiveNetworkInfo(network)
        pairing.onConnected(NetworkUtils.NetworkType.NETWORK_WIFI) // what the network listener calls
        DeviceHost.waitFor(30_000) { pairing.isFinishing.takeIf { it } }
        assertEquals(user, watch.boundUser)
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
