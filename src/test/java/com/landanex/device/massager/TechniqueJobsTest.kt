package com.landanex.device.massager

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.landanex.device.R
import com.landanex.device.massager.DevbRig.await
import com.landanex.device.massager.DevbRig.idle
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.device.massager.devices.activity.CollectCmdListActivity
import com.landanex.device.massager.devices.activity.MassageTechniqueMallActivity
import com.landanex.device.massager.devices.activity.ModeLibraryListActivity
import com.landanex.device.massager.devices.activity.MyMassageTechniqueActivity
import com.landanex.device.massager.devices.newTechniqueMall.activity.MassageTechniqueStoreActivity as MassageTechniqueStoreActivityNew
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.home.ToastCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 12, 13, 14 and 15: the mode library, the technique mall, "my techniques" and the
 * favourites of a connected massager, opened with the MAC extra as the controllers open them;
 * job 23: a technique installed from the mall onto a new-architecture pain massager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.landanex.main.host.ShadowARouterClassUtils::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class TechniqueJobsTest {

    @Before
    fun setUp() = DevbRig.start()

    @After
    fun tearDown() = DevbRig.stop()

    private fun rows(screen: android.app.Activity, id: Int = R.id.rv) = screen.findViewById<RecyclerView>(id)

    private fun clickRow(rv: RecyclerView, position: Int, childId: Int = 0) {
        Thread.sleep(1100) // the app's lists drop taps that follow another within a second
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        val item = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == 0) item else item.findViewById(childId)).performClick()
        idle()
    }

    private fun dialogTexts() = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(com.landanex.common.R.id.bodys)?.text?.toString() }

    /** Job 15: a favourite saved under a name is stored on the server and listed; a blank name is refused. */
    @Test
    fun aFavouriteIsSavedUnderItsNameAndABlankNameIsRefused() {
        val (_, bean) = DevbRig.connect(1) { deviceRunParamsInDTO = DeviceRunParamsInDTO().apply { pulseGear = 4; timeLevel = 15 } }
        val screen = DevbRig.open(CollectCmdListActivity::class.java, bean.deviceMac)
        screen.findViewById<View>(R.id.tvCollect).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<EditText>(com.landanex.common.R.id.et_content).setText("  ")
        clickDialog(com.landanex.common.R.id.rightbtn)
        assertTrue(ToastCheck.shown(screen, screen.getString(R.string.d_collect_18)))

        screen.findViewById<View>(R.id.tvCollect).performClick()
        idle(1000)
        ShadowDialog.getLatestDialog().findViewById<EditText>(com.landanex.common.R.id.et_content).setText("Evening")
        clickDialog(com.landanex.common.R.id.rightbtn)
        await { rows(screen).adapter?.itemCount?.takeIf { it > 0 } }
        val saved = DevbRig.server.state.data<MutableMap<String, JsonArray>>("device/favourites") { HashMap() }.values.flatten()
        assertEquals(listOf("Evening"), saved.map { it.asJsonObject.get("name").asString })
        @Suppress("UNCHECKED_CAST")
        val listed = (rows(screen).adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.landanex.device.massager.bean.DeviceModeFavorites, *>).data
        assertEquals(listOf("Evening"), listed.map { it.name })

        // the favourite's mode is not on the device: it cannot be applied
        clickRow(rows(screen), 0, R.id.clContent)
        assertTrue(screen.getString(R.string.d_collect_20) in dialogTexts())
        assertFalse(screen.isFinishing)
    }

    private fun android.view.View.findViewsWithText(text: String): Boolean {
        val out = ArrayList<View>()
        findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT)
        return out.isNotEmpty()
    }

    private fun libraryMode(id: Int) = JsonObject().apply {
        addProperty("pkId", id); addProperty("modelId", 1); addProperty("name", "Mode $id"); addProperty("cmdIndex", id - 190)
        addProperty("specialFlag", WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal); addProperty("recipeId", id); addProperty("recipeVersion", 1)
    }

    private fun openLibrary(): Pair<ModeLibraryListActivity, com.landanex.device.massager.bean.UserDeviceBean> {
        val library = DevbRig.server.state.data("devb/modeLibrary") { JsonArray() }
        if (library.size() == 0) (201..206).forEach { library.add(libraryMode(it)) }
        val (_, bean) = DevbRig.connect(1)
        val screen = DevbRig.open(ModeLibraryListActivity::class.java, bean.deviceMac) {
            putExtra(WearConstants.KEY_RECIPE_MODE_TYPE, WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        }
        await { rows(screen).adapter?.itemCount?.takeIf { it >= 6 } }
        assertEquals("version ${bean.deviceVersionInfo?.softwareVersion} read ${bean.isReadLocalVersionInfo}, recipes ${bean.isReadLocalRecipe} ${bean.deviceRecipeInfoList}",
            6, rows(screen).adapter!!.itemCount)
        return screen to bean
    }

    /** Job 12: the library lists the server's modes for the versions the massager reports. */
    @Test
    fun theModeLibraryListsTheServersModes() {
        val (screen, bean) = openLibrary()
        assertEquals("1.2", bean.deviceVersionInfo?.softwareVersion)
        assertEquals(6, rows(screen).adapter!!.itemCount)
    }

    /** Job 12: a library with no modes of the kind asked for says so under its icon. */
    @Test
    fun anEmptyLibrarySaysSo() {
        val (_, bean) = DevbRig.connect(1)
        val screen = DevbRig.open(ModeLibraryListActivity::class.java, bean.deviceMac) {
            putExtra(WearConstants.KEY_RECIPE_MODE_TYPE, WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal)
        }
        val empty = await { screen.findViewById<TextView>(R.id.tv_empty) }!!
        assertEquals(screen.getString(R.string.c_data_4), empty.text.toString())
    }

    /** Job 13: the mall shows the server's technique categories as tabs and their techniques as cards. */
    @Test
    fun theMallListsCategoriesAndTechniques() {
        val (_, bean) = DevbRig.connect(1)
        val state = DevbRig.server.state
        state.data("newdevice/techniqueCategories") { JsonArray() }.add(JsonObject().apply {
            addProperty("pkId", 71); addProperty("name", "Relax"); addProperty("modelId", bean.deviceModel)
        })
        state.data("newdevice/techniques") { JsonArray() }.add(libraryMode(207).apply {
            addProperty("categoryId", 71); addProperty("name", "Deep kneading"); addProperty("modelId", 1)
            listOf("basePic", "coverPic", "modePic", "normalPic", "startPic", "remark", "downloadCount").forEach { addProperty(it, "") }
            add("deviceControlModePicRelateList", JsonArray())
        })
        val screen = DevbRig.open(MassageTechniqueMallActivity::class.java, bean.deviceMac)
        await { rows(screen, R.id.rvTab).adapter?.itemCount?.takeIf { it > 0 } }
        @Suppress("UNCHECKED_CAST")
        val tabs = (rows(screen, R.id.rvTab).adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.landanex.device.massager.bean.TechniqueCategoryInfoBean, *>).data
        assertTrue(tabs.map { it.name }.toString(), "Relax" in tabs.map { it.name })
        clickRow(rows(screen, R.id.rvTab), tabs.indexOfFirst { it.name == "Relax" })
        val cards = await {
            screen.supportFragmentManager.fragments.filterIsInstance<com.landanex.device.massager.devices.fragment.TrickMallChildFragment>()
                .flatMap { it.mViewModel.liveDataTechniqueInfo.value?.listData ?: emptyList() }.takeIf { l -> l.any { it.name == "Deep kneading" } }
        }
        assertTrue(cards!!.any { it.name == "Deep kneading" })
    }

    private fun special(cmd: Int) = DeviceControlMode().apply {
        pkId = 300 + cmd; name = "Special $cmd"; cmdIndex = cmd; specialFlag = 1; recipeId = 300 + cmd
    }

    /** Job 14: my techniques lists the device's special techniques; ticking one (to remove it) enables confirm. */
    @Test
    fun myTechniquesKeepTheRunningOne() {
        val (_, bean) = DevbRig.connect(1) {
            controlModeList = mutableListOf(special(5), special(6))
            deviceRunParamsInDTO = DeviceRunParamsInDTO().apply { pulseMode = 5 }
        }
        val screen = DevbRig.open(MyMassageTechniqueActivity::class.java, bean.deviceMac)
        assertEquals(2, rows(screen).adapter!!.itemCount)
        @Suppress("UNCHECKED_CAST")
        val listed = (rows(screen).adapter as com.chad.library.adapter.base.BaseQuickAdapter<DeviceControlMode, *>).data
        assertEquals(listOf("Special 5", "Special 6"), listed.map { it.name })
        assertFalse(screen.findViewById<View>(R.id.bt_confirm).isEnabled)
        clickRow(rows(screen), 1)
        assertTrue(listed[1].isSelected)
        assertTrue(screen.findViewById<View>(R.id.bt_confirm).isEnabled)
    }

    /**
     * Job 23: signed in with a pain massager bound through "Add device", the Device tab's row opens its web panel,
     * the page's "technique mall" opens the mall of the model's shipped technique pack, and a technique chosen
     * there is installed on the massager.
     */
    @Test
    fun aTechniqueChosenInTheMallIsInstalledOnThePainMassager() {
        io.reactivex.plugins.RxJavaPlugins.reset()
        val email = "mall${System.nanoTime()}@mail.example"
        com.landanex.user.UserTestSupport.signIn(email)
        val device = device.pain.SkgV2Device("C0:11:22:33:48:%02X".format(System.nanoTime() % 200), "SKG P7")
        com.landanex.device.module.conversiondata.DeviceHost.install(device.mac, device.name, device::onWrite) { device.send = it }
        val search = com.landanex.device.massager.devices.viewmodel.DeviceSearchViewModel()
        search.bindDeviceV2(device.mac, device.name, "F000000330")
        await { DevbRig.server.state.data("device/userDevices") { java.util.concurrent.ConcurrentHashMap<String, JsonArray>() }
            .values.flatten().firstOrNull { it.asJsonObject.get("deviceMac").asString == device.mac } }

        val main = com.landanex.user.UserTestSupport.startSignedIn(email).get()
        val row = await {
            allViews(main.window.decorView).filterIsInstance<RecyclerView>().firstNotNullOfOrNull { rv ->
                val adapter = rv.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> ?: return@firstNotNullOfOrNull null
                val at = adapter.data.indexOfFirst { (it as? com.landanex.device.massager.bean.UserDeviceBean)?.deviceMac == device.mac }
                if (at < 0) null else { rv.measure(0, 0); rv.layout(0, 0, 1080, 4000); rv.findViewHolderForAdapterPosition(at)?.itemView }
            }
        }!!
        Thread.sleep(1100)
        row.findViewById<View>(R.id.rlContent).performClick()
        val panel = com.landanex.user.UserTestSupport.startNext()!!.get()
        assertTrue(panel.javaClass.name, panel is com.landanex.device.newStructure.activity.pain.CommonPainNeckDeviceControlWebActivity)

        // the panel's heartbeats report the battery (an install needs more than 25 %)
        assertFalse(ticking { (panel as com.landanex.device.newStructure.activity.pain.CommonPainNeckDeviceControlWebActivity)
            .mViewModel.userDeviceBean?.takeIf { it.deviceRunParams.electricity > 0 } }!!.isBatteryLow)
        // what the panel's page calls through the app's JS bridge
        val web = allViews(panel.window.decorView).filterIsInstance<android.webkit.WebView>().first()
        (org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("android") as com.landanex.common.utils.InJavaScript).gotoTechniqueMall("")
        val mall = com.landanex.user.UserTestSupport.startNext()!!.get() as MassageTechniqueStoreActivityNew
        @Suppress("UNCHECKED_CAST")
        val tabs = ticking { (rows(mall, R.id.rvTab).adapter as? com.chad.library.adapter.base.BaseQuickAdapter<com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueCategoryBean, *>)?.data?.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("Relax", "Recover"), tabs.map { it.name })
        val cards = ticking {
            mall.supportFragmentManager.fragments.filterIsInstance<com.landanex.device.massager.devices.newTechniqueMall.fragment.MassageTechniqueChildFragment>()
                .firstNotNullOfOrNull { f -> f.view?.let { allViews(it) }?.filterIsInstance<RecyclerView>()
                    ?.firstOrNull { ((it.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size ?: 0) > 0 } }
        }!!
        clickRow(cards, 0)
        val install = ticking {
            (mall.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog }
                + org.robolectric.shadows.ShadowDialog.getShownDialogs()).firstNotNullOfOrNull { it.findViewById<View>(R.id.bt_confirm) }
        }!!
        assertEquals("Add to device", (install as TextView).text.toString())
        Thread.sleep(1100)
        install.performClick()
        val name = ticking { device.techniques[17] }
        assertEquals("Deep pre", name?.let { String(it) })
    }

    /** Waits with the main looper's clock running (the mall posts its results 300 ms later). */
    private fun <T> ticking(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle(100)
            val v = value()
            if (v != null || System.currentTimeMillis() > end) return v
            Thread.sleep(20)
        }
    }

    private fun allViews(root: View): List<View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
