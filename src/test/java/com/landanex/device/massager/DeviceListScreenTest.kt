package com.landanex.device.massager

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hjq.permissions.PermissionFragment
import com.king.bluetooth.protocol.neck.NeckMassagerHost
import com.landanex.device.R
import com.landanex.device.massager.DeviceScreenSupport.await
import com.landanex.device.massager.DeviceScreenSupport.boundOnServer
import com.landanex.device.massager.DeviceScreenSupport.nextStarted
import com.landanex.device.massager.DeviceScreenSupport.row
import com.landanex.device.massager.DeviceScreenSupport.serverDevices
import com.landanex.device.massager.DeviceScreenSupport.signIn
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.activity.DeviceWebActivity
import com.landanex.device.massager.devices.activity.WearControllerActivity
import com.landanex.device.massager.devices.fragment.CommunicationFragment
import com.landanex.device.massager.devices.fragment.StatusFragment
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.tap
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog

/** On the Device tab (BindDeviceListFragment from the /wear/Main provider): list and reconnect, banner, connect and open, unbind. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class DeviceListScreenTest {
    private val device = DeviceScreenSupport.newMassager()
    private lateinit var userId: String

    @Before
    fun setUp() {
        DeviceScreenSupport.start(device)
        userId = signIn()
        boundOnServer(device)
    }

    @After
    fun tearDown() = DeviceScreenSupport.stop()

    /** The Device tab as a user reaches it: the launcher started signed in, the main screen on its first tab. */
    private fun openDeviceTab(): Activity = DeviceScreenSupport.startOnDeviceTab(userId)

    private fun rows(tab: Activity): RecyclerView {
        val list = tab.findViewById<RecyclerView>(R.id.swipe_target)
        await { list.adapter?.itemCount?.takeIf { it > 0 } }
        return list
    }

    @Test
    fun boundDevicesAreListedAndTheLastConnectedOneReconnects() {
        DeviceHelper.setCacheNewConnectedBluetoothMac(device.mac)
        val list = rows(openDeviceTab())
        assertEquals("Neck massager", row(list, 0).findViewById<TextView>(R.id.tvName).text.toString())
        assertNotNull(await { DeviceHelper.getConnectDevice(device.mac) })
        await { row(list, 0).findViewById<TextView>(R.id.tvStatus).text.toString().takeIf { it == "Connected" } }
        val status = row(list, 0).findViewById<TextView>(R.id.tvStatus)
        assertEquals("Connected", status.text.toString())
        assertTrue(status.isShown && status.width > 0 && status.height > 0)
    }

    /** Bound from the tab (Add device → scan result → bind): its row reads Connected; a second one bound in the same session is listed at once. */
    @Test
    fun devicesBoundFromTheTabAreListedConnected() {
        val first = DeviceScreenSupport.newMassager().also { NeckMassagerHost.install(it) }
        val main = DeviceScreenSupport.signedIn()
        val list = DeviceScreenSupport.bindFromSearch(first, main).findViewById<RecyclerView>(R.id.swipe_target)
        val status = { position: Int -> row(list, position).findViewById<TextView>(R.id.tvStatus).text.toString() }
        assertEquals("Connected", await(5_000) { status(0).takeIf { it == "Connected" } } ?: status(0))
        val second = DeviceScreenSupport.newMassager().also { NeckMassagerHost.install(it) }
        DeviceScreenSupport.bindFromSearch(second, main)
        assertEquals(2, await(5_000) { list.adapter!!.itemCount.takeIf { it == 2 } } ?: list.adapter!!.itemCount)
    }

    @Test
    fun aBannerOpensItsPage() {
        val banners = server().state.data("device/banners") { JsonArray() }
        banners.add(JsonObject().apply {
            addProperty("pkId", 7); addProperty("type", 1); addProperty("title", "Spring offer")
            addProperty("url", "https://h5.vendor.example/spring"); addProperty("pic", "")
        })
        try {
            val tab = openDeviceTab()
            rows(tab)
            val banner = tab.findViewById<Banner<*, *>>(R.id.banner)
            val pages = banner.viewPager2.getChildAt(0) as RecyclerView
            await { pages.adapter?.itemCount?.takeIf { it > banner.viewPager2.currentItem } }
            row(pages, banner.viewPager2.currentItem).performClick()
            val web = nextStarted()!!
            assertEquals(DeviceWebActivity::class.java.name, web.component!!.className)
            assertEquals("https://h5.vendor.example/spring", web.getStringExtra("h5Url"))
            val page = DeviceScreenSupport.open(DeviceWebActivity::class.java, web)
            assertTrue("Spring offer" in com.landanex.user.UserTestSupport.texts(page.window.decorView))
        } finally {
            banners.remove(banners.size() - 1)
        }
    }

    @Test
    fun tappingADeviceConnectsItAndOpensItsControlPanel() {
        val list = rows(openDeviceTab())
        row(list, 0).findViewById<View>(R.id.rlContent).tap()
        val panel = nextStarted()!!
        assertEquals(WearControllerActivity::class.java.name, panel.component!!.className)
        assertEquals(device.mac, panel.getStringExtra("key_bluetooth_mac"))
        assertNotNull(DeviceHelper.getConnectDevice(device.mac))
    }

    /** Tapped before Bluetooth is allowed, the device connects once the user allows it. */
    @Test
    fun aDeviceTappedBeforeBluetoothIsAllowedConnectsOnceItIs() {
        val tab = openDeviceTab()
        val list = rows(tab)
        val bluetooth = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*bluetooth)
        row(list, 0).findViewById<View>(R.id.rlContent).tap()
        val ask = await { tab.fragmentManager.fragments.firstOrNull { it is PermissionFragment } }!!
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit // the system's permission prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*bluetooth)
        ask.onRequestPermissionsResult(0x5150, bluetooth, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val panel = nextStarted()!!
        assertEquals(WearControllerActivity::class.java.name, panel.component!!.className)
        assertEquals(device.mac, panel.getStringExtra("key_bluetooth_mac"))
    }

    /** The debug screen's communication and status pages are rebuilt by the system after a rotation. */
    @Test
    fun theDebugPagesSurviveARotation() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, CommunicationFragment(device.mac))
            .add(android.R.id.content, StatusFragment(device.mac)).commitNow()
        screen.recreate()
        val pages = screen.get().supportFragmentManager.fragments
        assertTrue(pages.any { it is CommunicationFragment } && pages.any { it is StatusFragment })
    }

    @Test
    fun deletingADeviceUnbindsItOnTheServerAndDropsTheRow() {
        val list = rows(openDeviceTab())
        row(list, 0).findViewById<View>(R.id.tvDelete).tap()
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.landanex.common.R.id.rightbtn).performClick()
        await { list.adapter!!.itemCount.takeIf { it == 0 } }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(0, serverDevices(userId).size())
    }

    private fun server() = DeviceScreenSupport.server
}
