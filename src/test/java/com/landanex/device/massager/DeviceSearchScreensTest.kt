package com.landanex.device.massager

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.landanex.common.base.BaseApplication
import com.landanex.device.R
import com.landanex.device.massager.DeviceScreenSupport.await
import com.landanex.device.massager.DeviceScreenSupport.idle
import com.landanex.device.massager.DeviceScreenSupport.nextStarted
import com.landanex.device.massager.DeviceScreenSupport.open
import com.landanex.device.massager.DeviceScreenSupport.row
import com.landanex.device.massager.DeviceScreenSupport.serverDevices
import com.landanex.device.massager.DeviceScreenSupport.signIn
import com.landanex.device.massager.devices.activity.AppointDeviceSearchActivity
import com.landanex.device.massager.devices.activity.DeviceManualSearchActivity
import com.landanex.device.massager.devices.activity.DeviceSearchActivity
import com.landanex.device.massager.devices.activity.DeviceSearchPlusActivity
import com.landanex.device.massager.devices.activity.DeviceTypeListActivity
import com.landanex.device.massager.devices.activity.DeviceUseGuideActivity
import com.landanex.device.massager.devices.activity.WearControllerActivity
import com.landanex.main.host.ShadowARouterClassUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.business.BusinessEndpoints
import server.dmisc.DeviceMiscEndpoints

/** Jobs 5, 6, 7 and 9: finding and binding a massager, by scan (legacy and current screens), by product name, and the device-type guides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class])
class DeviceSearchScreensTest {
    private val device = DeviceScreenSupport.newMassager()
    private lateinit var userId: String

    @Before
    fun setUp() {
        DeviceScreenSupport.start(device)
        userId = signIn()
    }

    @After
    fun tearDown() = DeviceScreenSupport.stop()

    /** The scanned massager is listed; picking it binds it to the account and opens its control panel. */
    private fun pickScannedDeviceIn(list: RecyclerView) {
        await(15_000) { (list.adapter as BaseQuickAdapter<*, *>).data.takeIf { it.isNotEmpty() } }
        row(list, 0).performClick()
        val panel = nextStarted()!!
        assertEquals(WearControllerActivity::class.java.name, panel.component!!.className)
        assertEquals(device.mac, panel.getStringExtra("key_bluetooth_mac"))
        assertEquals(device.mac, serverDevices(userId)[0].asJsonObject.get("deviceMac").asString)
    }

    @Test
    fun legacySearchBindsTheScannedMassagerAndOpensItsPanel() {
        val search = open(DeviceSearchActivity::class.java, Intent())
        pickScannedDeviceIn(search.findViewById(R.id.rv))
    }

    private fun openSearchPlus(tab: Int): FragmentActivity {
        ARouter.getInstance().build("/wear/DeviceSearchPlus").withInt("position", tab).navigation()
        val intent = nextStarted()!!
        assertEquals(DeviceSearchPlusActivity::class.java.name, intent.component!!.className)
        return open(DeviceSearchPlusActivity::class.java, intent).also { idle(500) }
    }

    @Test
    fun automaticSearchBindsTheScannedMassagerAndOpensItsPanel() {
        val screen = openSearchPlus(0)
        pickScannedDeviceIn(screen.findViewById(R.id.rvDevice))
    }

    /** Bluetooth off: the system's "turn on Bluetooth" request; refused, the screen shows the Bluetooth prompt instead of results. */
    @Test
    fun withBluetoothOffTheAutomaticSearchAsksToTurnItOn() {
        val adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(false)
        val screen = openSearchPlus(0)
        val request = nextStarted()!!
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.action)
        shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null)
        idle(300)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llPermissionBluetooth).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llComplete).visibility)
    }

    @Test
    fun aProductFoundByNameIsSearchedForByItsBluetoothName() {
        val catalogue = DeviceScreenSupport.server.state.data(BusinessEndpoints.CATALOGUE) { JsonArray() }
        if (catalogue.size() == 0) catalogue.add(JsonParser.parseString(
            """{"key":"neck","name":"Neck","useLever":"1","childList":[{"key":"k5","name":"K5 series","useLever":"1",
            "childList":[{"name":"K5 Pro","modelId":"501","modelName":"K5-3","bluetoothName":"SKG_K5"}]}]}"""
        ))
        val plus = openSearchPlus(1)
        plus.findViewById<View>(R.id.cvSearch).performClick()
        val search = open(DeviceManualSearchActivity::class.java, nextStarted()!!)
        search.findViewById<EditText>(R.id.etSearch).setText(" k5 pro ")
        search.findViewById<EditText>(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.rvDevice)
        await { results.adapter!!.itemCount.takeIf { it > 0 } }
        row(results, 0).performClick()
        val appoint = nextStarted()!!
        assertEquals(AppointDeviceSearchActivity::class.java.name, appoint.component!!.className)
        assertEquals("SKG_K5", appoint.getStringExtra("name"))
    }

    @Test
    fun deviceTypesListTheirUseGuides() {
        val guides = DeviceScreenSupport.server.state.data(DeviceMiscEndpoints.GUIDES) { JsonArray() }
        guides.add(JsonParser.parseString("""{"pic":"","name":"Neck","list":[{"pic":"","name":"K5 Pro","desc":"Hold the power key"}]}"""))
        guides.add(JsonParser.parseString("""{"pic":"","name":"Waist","list":[{"pic":"","name":"G7 Pro","desc":"Wrap it round"}]}"""))
        try {
            val types = open(DeviceTypeListActivity::class.java, Intent())
            val list = types.findViewById<RecyclerView>(R.id.swipe_target)
            await { list.adapter?.itemCount?.takeIf { it >= 2 } }
            row(list, 1).performClick()
            val guide = nextStarted()!!
            assertEquals(DeviceUseGuideActivity::class.java.name, guide.component!!.className)
            assertTrue(guide.getParcelableArrayListExtra<android.os.Parcelable>("series_data_extra")!!.toString().contains("G7 Pro"))
        } finally {
            while (guides.size() > 0) guides.remove(0)
        }
    }
}
