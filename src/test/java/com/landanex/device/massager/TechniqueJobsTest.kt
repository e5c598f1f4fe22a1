package com.landanex.device.massager

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.landanex.device.R
import com.landanex.device.massager.MassagerRig.await
import com.landanex.device.massager.MassagerRig.idle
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
 * The mode library, the technique mall, "my techniques" and the
 * favourites of a connected massager, opened with the MAC extra as the controllers open them;
 * a technique installed from the mall onto a new-architecture pain massager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.landanex.main.host.ShadowARouterClassUtils::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class TechniqueJobsTest {

    @Before
    fun setUp() = MassagerRig.start()

    @After
    fun tearDown() = MassagerRig.stop()

    private fun rows(screen: android.app.Activity, id: Int = R.id.rv) = screen.findViewById<RecyclerView>(id)

    private fun clickRow(rv: RecyclerView, position: Int, childId: Int = 0) {
        Thread.sleep(1100) // the app's lists drop taps that follow another within a second
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        val item = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == 0) item else item.findViewById(childId)).performClick()
        idle()
    }

    private fun dialogTexts() = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(com.landanex.common.R.id.bodys)?.text?.toString() }

    /** A favourite saved under a name is stored on the server and listed; a blank name is refused. */
    @Test
    fun aFavouriteIsSavedUnderItsNameAndABlankNameIsRefused() {
        val (_, bean) = MassagerRig.connect(1) { deviceRunParamsInDTO = DeviceRunParamsInDTO().apply { pulseGear = 4; timeLevel = 15 } }
        val screen = MassagerRig.open(CollectCmdListActivity::class.java, bean.deviceMac)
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
        val saved = MassagerRig.server.state.data<MutableMap<String, JsonArray>>("device/favourites") { HashMap() }.values.flatten()
        assertEquals(listOf("Evening"), saved.map { it.asJsonObject.get("name").asString })
        @Suppress("UNCHECKED_CAST")
        val listed = (rows(screen).adapter as com.chad.library.adapter.base.BaseQuickAdapter<com.landanex.device.massager.bean.DeviceModeFavorites, *>).data
        assertEquals(listOf("Evening"), listed.map { it.name })

        // the favourite's mode is not on the device: it cannot be applied
        clickRow(rows(screen), 0, R.id.clContent)
        assertTrue(screen.getString(R.string.d_collect_20) in dialogTexts())
        assertFalse(screen.isFinishing)
    }

    /**
     * From the Device tab: the generic panel's favourites list shows the saved favourite as it opens; chosen,
     * the massager runs it; stopped, the panel shows the massager's gear at its next heartbeat (the app's 5 s timer,
     * still running), and "+" raises it from there.
     */
    @Test
    fun aFavouriteListedOnOpeningRunsAndThePanelFollowsTheStoppedMassager() {
        val device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager())
        val panel = DeviceScreenSupport.openPanel(DeviceScreenSupport.bindFromSearch(device), device)
        val state = MassagerRig.server.state
        state.data<MutableMap<String, JsonArray>>("device/favourites") { HashMap() }
            .getOrPut(state.userIdOf(com.landanex.common.utils.AuthInfoUtils.get().getAccessToken())) { JsonArray() }
            .add(JsonObject().apply { addProperty("name", "Evening"); addProperty("modeId", 0); addProperty("mode", 2); addProperty("strengthLevel", 4); addProperty("timeLevel", 15) })
        panel.findViewById<View>(R.id.tvCollect).performClick()
        val list = com.landanex.user.UserTestSupport.startNext()!!.get()
        DeviceScreenSupport.await { rows(list).adapter?.itemCount?.takeIf { it > 0 } }
        clickRow(rows(list), 0, R.id.clContent)
        org.robolectric.Shadows.shadowOf(panel).receiveResult(list.intent, org.robolectric.Shadows.shadowOf(list).resultCode, org.robolectric.Shadows.shadowOf(list).resultIntent)
        assertEquals(listOf(true, 2, 4), DeviceScreenSupport.await { listOf(device.running, device.mode, device.pulseGear).takeIf { it[0] == true } })

        idle(600)
        panel.findViewById<View>(R.id.ivControl).performClick()
        DeviceScreenSupport.await { device.running.takeIf { !it } }
        MassagerRig.ticks.advanceTimeBy(5, java.util.concurrent.TimeUnit.SECONDS)
        val gear = panel.findViewById<com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar>(R.id.isbFun2)
        assertEquals(0, DeviceScreenSupport.await { (gear.progressFloat / gear.seekBarSegment).toInt().takeIf { it == 0 } })
        idle(600)
        panel.findViewById<View>(R.id.ivFunPlus2).performClick()
        assertEquals(1, DeviceScreenSupport.await { device.pulseGear.takeIf { it == 1 } })
        DeviceScreenSupport.stop()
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
        val library = MassagerRig.server.state.data("massager/modeLibrary") { JsonArray() }
        if (library.size() == 0) (201..206).forEach { library.add(libraryMode(it)) }
        val (_, bean) = MassagerRig.connect(1)
        val screen = MassagerRig.open(ModeLibraryListActivity::class.java, bean.deviceMac) {
            putExtra(WearConstants.KEY_RECIPE_MODE_TYPE, WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal)
        }
        await { rows(screen).adapter?.itemCount?.takeIf { it >= 6 } }
        assertEquals("version ${bean.deviceVersionInfo?.softwareVersion} read ${bean.isReadLocalVersionInfo}, recipes ${bean.isReadLocalRecipe} ${bean.deviceRecipeInfoList}",
            6, rows(screen).adapter!!.itemCount)
        return screen to bean
    }

    /** The library lists the server's modes for the versions the massager reports. */
    @Test
    fun theModeLibraryListsTheServersModes() {
        val (screen, bean) = openLibrary()
        assertEquals("1.2", bean.deviceVersionInfo?.softwareVersion)
        assertEquals(6, rows(screen).adapter!!.itemCount)
    }

    /** After a mode is ticked, back asks whether to download the change instead of closing. */
    @Test
    fun backAfterTickingAModeAsksToSave() {
        val (screen, _) = openLibrary()
        clickRow(rows(screen), 0)
        screen.findViewById<View>(R.id.iv_left).performClick()
        assertFalse(screen.isFinishing)
        assertTrue(dialogTexts().toString(), screen.getString(R.string.d_controller_52) in dialogTexts())
    }

    /** A library with no modes of the kind asked for says so under its icon. */
    @Test
    fun anEmptyLibrarySaysSo() {
        val (_, bean) = MassagerRig.connect(1)
        val screen = MassagerRig.open(ModeLibraryListActivity::class.java, bean.deviceMac) {
            putExtra(WearConstants.KEY_RECIPE_MODE_TYPE, WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal)
        }
        val empty = await { screen.findViewById<TextView>(R.id.tv_empty) }!!
        assertEquals(screen.getString(R.string.c_data_4), empty.text.toString())
    }

    /** The mall shows the server's technique categories as tabs and their techniques as cards. */
    @Test
    fun theMallListsCategoriesAndTechniques() {
        val (_, bean) = MassagerRig.connect(1)
        val state = MassagerRig.server.state
        state.data("newdevice/techniqueCategories") { JsonArray() }.add(JsonObject().apply {
            addProperty("pkId", 71); addProperty("name", "Relax"); addProperty("modelId", bean.deviceModel)
        })
        state.data("newdevice/techniques") { JsonArray() }.add(libraryMode(207).apply {
            addProperty("categoryId", 71); addProperty("name", "Deep kneading"); addProperty("modelId", 1)
            listOf("basePic", "coverPic", "modePic", "normalPic", "startPic", "remark", "downloadCount").forEach { addProperty(it, "") }
            add("deviceControlModePicRelateList", JsonArray())
        })
        val screen = MassagerRig.open(MassageTechniqueMallActivity::class.java, bean.deviceMac)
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

    /** My techniques lists the device's special techniques; ticking one (to remove it) enables confirm. */
    @Test
    fun myTechniquesKeepTheRunningOne() {
        val (_, bean) = MassagerRig.connect(1) {
            controlModeList = mutableListOf(special(5), special(6))
            deviceRunParamsInDTO = DeviceRunParamsInDTO().apply { pulseMode = 5 }
        }
        val screen = MassagerRig.open(MyMassageTechniqueActivity::class.java, bean.deviceMac)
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
     * Signed in with a pain massager bound through "Add device", the Device tab's row opens its web panel,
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
        await { MassagerRig.server.state.data("device/userDevices") { java.util.concurrent.ConcurrentHashMap<String, JsonArray>() }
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

    /** From the Device tab: the generic panel's mode library asks for all modes (specialFlag 2) and lists the built-in and special ones. */
    @Test
    fun thePanelsModeLibraryListsBuiltInAndSpecialModes() {
        io.reactivex.plugins.RxJavaPlugins.reset()
        val library = MassagerRig.server.state.data("massager/modeLibrary") { JsonArray() }
        if (library.size() == 0) (201..206).forEach { library.add(libraryMode(it)) }
        if (library.none { it.asJsonObject["pkId"].asInt == 208 }) library.add(libraryMode(208).apply { addProperty("specialFlag", 0); addProperty("name", "Built-in") })
        val device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager())
        val panel = DeviceScreenSupport.openPanel(DeviceScreenSupport.bindFromSearch(device), device)
        panel.findViewById<View>(R.id.tvBottomLeft).performClick()
        val screen = com.landanex.user.UserTestSupport.startNext()!!.get() as ModeLibraryListActivity
        @Suppress("UNCHECKED_CAST")
        val names = ticking { (rows(screen).adapter as com.chad.library.adapter.base.BaseQuickAdapter<DeviceControlMode, *>).data.map { it.name }.takeIf { it.isNotEmpty() } }!!
        library.remove(library.first { it.asJsonObject["pkId"].asInt == 208 }) // the library of the other tests holds no built-in mode
        assertTrue(names.toString(), "Built-in" in names && "Mode 201" in names)
    }

    private fun technique(pkId: Int, categoryId: Int, recipeId: Int, name: String, modelId: Int) = libraryMode(pkId).apply {
        addProperty("categoryId", categoryId); addProperty("recipeId", recipeId); addProperty("name", name); addProperty("modelId", modelId)
        listOf("basePic", "coverPic", "modePic", "normalPic", "startPic", "remark", "downloadCount").forEach { addProperty(it, "") }
        add("deviceControlModePicRelateList", JsonArray())
    }

    private fun category(pkId: Int, modelId: String) = JsonObject().apply { addProperty("pkId", pkId); addProperty("name", "Relax"); addProperty("modelId", modelId) }

    /** Taps the tab of the technique category "Relax" on a mall screen (the first tab, "recommended", lists what the server recommends). */
    private fun openRelaxTab(screen: android.app.Activity) {
        val tabs = ticking { (rows(screen, R.id.rvTab).adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.takeIf { it.size > 1 } }!!
        clickRow(rows(screen, R.id.rvTab), tabs.indexOfFirst { (it as com.landanex.device.massager.bean.TechniqueCategoryInfoBean).name == "Relax" })
    }

    /** The button of the dialog (or dialog fragment) on top of [screen] with [id]. */
    private fun dialogView(screen: androidx.fragment.app.FragmentActivity, id: Int) = ticking {
        (screen.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog }
            + ShadowDialog.getShownDialogs()).filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(id) }
    }

    /** A recipe upgrade file (as the app's RecipeUtil writes one) putting [recipes] (id to version) on a neck massager. */
    private fun recipeUpgradeFile(vararg recipes: Pair<Int, Long>): JsonObject {
        val recipe = ByteArray(16) { (it * 13 + recipes.size).toByte() }
        val cfg = java.nio.ByteBuffer.allocate(30 + recipes.size * 12)
        cfg.putInt(14, recipe.sumOf { it.toInt() and 0xFF }).put(28, recipes.size.toByte()).position(30)
        recipes.forEach { cfg.putInt(it.first) }
        recipes.forEach { cfg.putLong(it.second) }
        cfg.putInt(10, cfg.array().copyOfRange(22, cfg.capacity()).sumOf { it.toInt() and 0xFF })
        val out = java.io.ByteArrayOutputStream()
        com.king.bluetooth.protocol.neck.message.v1.upgrade.data.RecipeUtil.buildRecipeUpgradeFile(
            com.king.bluetooth.protocol.neck.message.v1.upgrade.data.RecipeFile().apply { cfgFile = cfg.array(); recipeFile = recipe; baseWaveFile = ByteArray(0) }, out)
        return JsonObject().apply { addProperty("fileBase64", java.util.Base64.getEncoder().encodeToString(out.toByteArray())) }
    }

    /**
     * From the Device tab: the CV P7 panel's "more" opens the technique mall; a technique installed there
     * reaches the massager, the sheet closes with the success toast and the device keeps its built-in modes; ticked and
     * deleted in "my techniques", it leaves the massager and the device's modes.
     */
    @Test
    fun aTechniqueFromTheMallIsInstalledAndCanBeDeleted() {
        io.reactivex.plugins.RxJavaPlugins.reset()
        val device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager("SKG P7 R"))
        val state = MassagerRig.server.state
        state.data("newdevice/techniqueCategories") { JsonArray() }.add(category(73, "2801"))
        state.data("newdevice/techniques") { JsonArray() }.add(technique(530, 73, 230, "Wave", 2801))
        val files = state.data("massager/recipeFiles") { java.util.concurrent.ConcurrentHashMap<String, JsonObject>() }
        files["${device.name}:230"] = recipeUpgradeFile(230 to 1L)
        files["${device.name}:"] = recipeUpgradeFile()
        val main = DeviceScreenSupport.bindFromSearch(device)
        main.findViewById<RecyclerView>(R.id.swipe_target).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rlContent).let { Thread.sleep(1100); it.performClick(); idle() }
        DeviceScreenSupport.await { com.landanex.device.massager.devices.DeviceHelper.getConnectDevice(device.mac) }
        val panelControl = com.landanex.user.UserTestSupport.startNext()!!
        val panel = panelControl.get()
        ticking { (panel as com.landanex.device.massager.devices.activity.BaseControllerActivity<*, *>).mViewModel.userDeviceBean?.takeIf { !it.isBatteryLow } }
        Thread.sleep(1100)
        panel.findViewById<View>(R.id.tvModelMore).performClick()
        val mallControl = com.landanex.user.UserTestSupport.startNext()!!
        val mall = mallControl.get() as MassageTechniqueMallActivity
        panelControl.pause().stop()
        openRelaxTab(mall)
        val cards = ticking {
            mall.supportFragmentManager.fragments.filterIsInstance<com.landanex.device.massager.devices.fragment.TrickMallChildFragment>()
                .firstNotNullOfOrNull { f -> f.view?.let { allViews(it) }?.filterIsInstance<RecyclerView>()
                    ?.firstOrNull { ((it.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size ?: 0) > 0 } }
        }!!
        clickRow(cards, 0)
        Thread.sleep(1100)
        dialogView(mall, R.id.bt_confirm)!!.performClick()
        assertEquals(1L, ticking { device.recipes[230] })
        ticking { mall.takeIf { it.isFinishing } }
        assertTrue(mall.isFinishing)
        assertTrue(ToastCheck.shown(mall, mall.getString(R.string.d_tm_9)))
        val bean = (panel as com.landanex.device.massager.devices.activity.BaseControllerActivity<*, *>).mViewModel.userDeviceBean!!
        assertEquals(listOf("Knead", "Press", "Wave"), bean.controlModeList.map { it.name })

        // my techniques: 6 special modes left; the installed one ticked and deleted leaves the massager
        mallControl.pause().stop().destroy()
        panelControl.restart().resume()
        Thread.sleep(1100)
        panel.findViewById<View>(R.id.tvModelMore).performClick()
        val mall2 = com.landanex.user.UserTestSupport.startNext()!!
        panelControl.pause().stop()
        Thread.sleep(1100)
        mall2.get().findViewById<View>(R.id.myMassageTechnique).performClick()
        val mine = com.landanex.user.UserTestSupport.startNext()!!.get()
        mall2.pause().stop()
        assertEquals(mine.getString(R.string.d_controller_151, 6), mine.findViewById<TextView>(R.id.tvSpecialTip).text.toString())
        clickRow(rows(mine), 0)
        Thread.sleep(1100)
        mine.findViewById<View>(R.id.bt_confirm).performClick()
        ticking { device.recipes.takeIf { 230 !in it } }
        assertFalse(230 in device.recipes)
        ticking { mine.takeIf { it.isFinishing } }
        assertTrue(ToastCheck.shown(mine, mine.getString(R.string.d_tm_21)))
        assertEquals(listOf("Knead", "Press"), bean.controlModeList.map { it.name })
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
