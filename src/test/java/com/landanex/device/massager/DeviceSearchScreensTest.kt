package com.landanex.device.massager

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.king.bluetooth.protocol.neck.NeckMassagerHost
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.R
import com.landanex.device.massager.DeviceScreenSupport.idle
import com.landanex.device.massager.DeviceScreenSupport.nextStarted
import com.landanex.device.massager.DeviceScreenSupport.row
import com.landanex.device.massager.DeviceScreenSupport.serverDevices
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.activity.AppointDeviceSearchActivity
import com.landanex.device.massager.devices.activity.DeviceManualSearchActivity
import com.landanex.device.massager.devices.activity.DeviceSearchActivity
import com.landanex.device.massager.devices.activity.DeviceSearchPlusActivity
import com.landanex.device.massager.devices.activity.DeviceTypeListActivity
import com.landanex.device.massager.devices.activity.DeviceUseGuideActivity
import com.landanex.device.massager.devices.activity.WearControllerActivity
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.UserTestSupport
import com.landanex.user.UserTestSupport.await
import com.landanex.user.UserTestSupport.startNext
import org.robolectric.android.controller.ActivityController
import com.landanex.user.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.business.BusinessEndpoints
import server.devicemisc.DeviceMiscEndpoints

/** From a signed-in start: finding and binding a massager by scan (legacy and current screens), by product name, and the device-type guides. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class DeviceSearchScreensTest {
    private val device = DeviceScreenSupport.newMassager()

    private val opened = mutableListOf<ActivityController<Activity>>()

    /** Screens stay subscribed to the app-wide event buses until destroyed: close them, as leaving them would. */
    @After
    fun tearDown() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        DeviceScreenSupport.stop()
    }

    /** Opens the screen the app last asked for, with the app's intent. */
    private fun next(): Activity = startNext()!!.also { opened.add(it) }.get()

    /** Signed in, on the main screen, with the massager on the air (and no scan results of an earlier test, as in a new process). */
    private fun start(email: String): Activity {
        DeviceHelper.getScanResultList().clear()
        val main = UserTestSupport.startSignedIn(email).also { opened.add(it) }.get()
        NeckMassagerHost.install(device)
        return main
    }

    private fun shown(screen: Activity, id: Int): View = screen.findViewById<View>(id).also { assertTrue(it.isShown) }

    /** The scanned massager is listed; picking it binds it to the account and opens its control panel. */
    private fun pickScannedDeviceIn(list: RecyclerView) {
        await(15_000) { (list.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        assertTrue(list.isShown)
        row(list, 0).performClick()
        val panel = nextStarted()!!
        assertEquals(WearControllerActivity::class.java.name, panel.component!!.className)
        assertEquals(device.mac, panel.getStringExtra("key_bluetooth_mac"))
        val userId = UserInfoUtils.get().getUserId()
        assertEquals(device.mac, serverDevices(userId)[0].asJsonObject.get("deviceMac").asString)
    }

    /** Device tab -> "Add device": the legacy search screen. */
    private fun legacySearch(email: String): Activity {
        start(email).findViewById<View>(R.id.rbAddDevice).tap()
        return next().also { assertTrue(it is DeviceSearchActivity) }
    }

    @Test
    fun legacySearchBindsTheScannedMassagerAndOpensItsPanel() {
        val search = legacySearch("legacy-search@mail.example")
        pickScannedDeviceIn(search.findViewById(R.id.rv))
    }

    /** The route the app's "add device" links fire. */
    private fun openSearchPlus(email: String, tab: Int = 0): Activity {
        start(email)
        RouteUtil.toDeviceSearchPlus(tab)
        return next().also { assertTrue(it is DeviceSearchPlusActivity); idle(500) }
    }

    @Test
    fun automaticSearchBindsTheScannedMassagerAndOpensItsPanel() {
        val screen = openSearchPlus("auto-search@mail.example")
        pickScannedDeviceIn(screen.findViewById(R.id.rvDevice))
    }

    /** Bluetooth off: the system's "turn on Bluetooth" request; refused, the screen shows the Bluetooth prompt instead of results. */
    @Test
    fun withBluetoothOffTheAutomaticSearchAsksToTurnItOn() {
        start("bluetooth-off@mail.example")
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        RouteUtil.toDeviceSearchPlus(0)
        val screen = next()
        val request = nextStarted()!!
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.action)
        shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null)
        idle(300)
        assertTrue((shown(screen, R.id.btnBluetooth) as TextView).text.isNotBlank())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llComplete).visibility)
    }

    /** The Manual tab, its search by name, and a result: the targeted search for that product's Bluetooth name. */
    @Test
    fun aProductFoundByNameIsSearchedForByItsBluetoothName() {
        val catalogue = DeviceScreenSupport.server.state.data(BusinessEndpoints.CATALOGUE) { JsonArray() }
        if (catalogue.size() == 0) catalogue.add(JsonParser.parseString(
            """{"key":"neck","name":"Neck","useLever":"1","childList":[{"key":"k5","name":"K5 series","useLever":"1",
            "childList":[{"name":"K5 Pro","modelId":"501","modelName":"K5-3","bluetoothName":"SKG_K5",
            "openInfo":{"title":"K5 Pro","desc":"Hold the power key","pic":"","name":"K5 Pro"}}]}]}"""
        ))
        val plus = openSearchPlus("manual-search@mail.example")
        val tabs = plus.findViewById<SlidingTabLayout>(R.id.stl_product)
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(1)).tap()
        assertEquals(1, tabs.currentTab)
        val categories = plus.findViewById<RecyclerView>(R.id.rvDeviceClass)
        await { categories.adapter!!.itemCount.takeIf { it > 0 } }
        assertTrue(categories.isShown)
        shown(plus, R.id.cvSearch).tap()
        val search = next().also { assertTrue(it is DeviceManualSearchActivity) }
        search.findViewById<EditText>(R.id.etSearch).setText(" k5 pro ")
        search.findViewById<EditText>(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.rvDevice)
        await { results.adapter!!.itemCount.takeIf { it > 0 } }
        assertTrue(results.isShown)
        row(results, 0).tap()
        val appoint = next().also { assertTrue(it is AppointDeviceSearchActivity) }
        assertEquals("SKG_K5", appoint.intent.getStringExtra("name"))
        assertEquals("K5 Pro", (shown(appoint, R.id.tvTitle) as TextView).text.toString())
    }

    /** "Can't find your device?" under the scan results lists the device types; a type opens its use guides. */
    @Test
    fun deviceTypesListTheirUseGuides() {
        val guides = DeviceScreenSupport.server.state.data(DeviceMiscEndpoints.GUIDES) { JsonArray() }
        guides.add(JsonParser.parseString("""{"pic":"","name":"Neck","list":[{"pic":"","name":"K5 Pro","desc":"Hold the power key"}]}"""))
        guides.add(JsonParser.parseString("""{"pic":"","name":"Waist","list":[{"pic":"","name":"G7 Pro","desc":"Wrap it round"}]}"""))
        try {
            val search = legacySearch("guides@mail.example")
            val results = search.findViewById<RecyclerView>(R.id.rv)
            row(results, results.adapter!!.itemCount - 1).findViewById<View>(R.id.tv_no_equipment).tap()
            val types = next().also { assertTrue(it is DeviceTypeListActivity) }
            val list = types.findViewById<RecyclerView>(R.id.swipe_target)
            await { list.adapter?.itemCount?.takeIf { it >= 2 } }
            row(list, 1).tap()
            val guide = next().also { assertTrue(it is DeviceUseGuideActivity) }
            assertEquals(guide.getString(R.string.d_bind_4), (shown(guide, R.id.tv_title) as TextView).text.toString())
            val steps = guide.findViewById<RecyclerView>(R.id.swipe_target)
            assertTrue(steps.isShown)
            assertTrue(UserTestSupport.texts(row(steps, 0)).contains("G7 Pro"))
        } finally {
            while (guides.size() > 0) guides.remove(0)
        }
    }
}
