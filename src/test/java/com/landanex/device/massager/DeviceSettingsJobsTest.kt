package com.landanex.device.massager

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.landanex.common.state.ResultState
import com.landanex.device.R
import com.landanex.device.massager.MassagerRig.frames
import com.landanex.device.massager.MassagerRig.idle
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.devices.activity.BowHeadRemindSettingActivity
import com.landanex.device.massager.devices.activity.DeviceInfoActivity
import com.landanex.device.massager.devices.activity.PainToleranceSettingActivity
import com.landanex.device.massager.devices.activity.WearControllerCervicalVertebraP7Activity
import com.landanex.device.massager.devices.activity.WearDebugActivity
import com.landanex.device.massager.devices.viewmodel.BindDeviceListViewModel
import com.landanex.device.massager.devices.viewmodel.DeviceSearchViewModel
import com.landanex.device.module.conversiondata.DeviceHost
import com.landanex.home.ToastCheck
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.FirmwareUtil
import device.neck.NeckMassager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/**
 * The settings screens a controller opens for a connected massager
 * (device info + firmware check + delete, bow-head reminder, pain tolerance, the debug console),
 * started with the MAC extra as BaseControllerActivity starts them.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeviceSettingsJobsTest {

    @Before
    fun setUp() = MassagerRig.start()

    @After
    fun tearDown() = MassagerRig.stop()

    /**
     * The massager's key starts the setting and the panel opens this screen; "+" raises the value on the
     * massager and the screen shows its answer; back quits, and the screen closes once the massager reports it left.
     */
    @Test
    fun painToleranceStepsReachTheMassagerAndBackQuits() {
        val (device, bean) = MassagerRig.connect(28, "1111111")
        device.pressPainToleranceKey()
        idle()
        assertTrue(bean.deviceRunParamsInDTO!!.isPainToleranceState)
        val screen = MassagerRig.open(PainToleranceSettingActivity::class.java, bean.deviceMac) { putExtra("key_pain_tolerance_limit_value", 8) }
        val start = device.painTolerance
        screen.findViewById<View>(R.id.ivPainToleranceIncrease).performClick()
        idle(200)
        assertEquals(start + 1, device.painSetting)
        assertEquals(start + 1, screen.mViewModel.liveDataChangePainToleranceResult.value!!.painToleranceCurrValue)
        screen.onBackPressed()
        idle(200)
        MassagerRig.heartbeat()
        assertEquals(start, device.painTolerance)
        assertTrue(screen.isFinishing)
    }

    private fun smartK5() = MassagerRig.connect(8) {
        deviceRunParamsInDTO = DeviceRunParamsInDTO().apply { isSmartMassageSwitch = true }
        mDeviceVolumeInfoBean = DeviceVolumeInfoBean()
    }

    /** The screen reads the reminder from the massager, and the switch turns it on there, its time and angle kept. */
    @Test
    fun bowHeadSwitchTurnsTheReminderOnInTheMassager() {
        val (device, bean) = smartK5()
        val screen = MassagerRig.open(BowHeadRemindSettingActivity::class.java, bean.deviceMac)
        MassagerRig.await { bean.deviceVersionInfo } // read on resume, as on every controller screen
        assertTrue(bean.isReadBowHeadRemindInfo)
        val switch = screen.findViewById<ToggleButton>(R.id.switchBowHead)
        assertFalse(switch.isChecked)
        switch.performClick()
        idle(200)
        assertEquals(listOf(1, 0, 30, 0, 45), device.bowHeadRemind.map { it.toInt() })
    }

    /** The reminder needs smart massage on, and voice not muted; the tap is undone and nothing is sent. */
    @Test
    fun bowHeadReminderNeedsSmartMassageAndVoice() {
        val (device, bean) = smartK5()
        val screen = MassagerRig.open(BowHeadRemindSettingActivity::class.java, bean.deviceMac)
        val switch = screen.findViewById<ToggleButton>(R.id.switchBowHead)
        bean.deviceRunParamsInDTO!!.isSmartMassageSwitch = false
        switch.performClick()
        assertTrue(ToastCheck.shown(screen, screen.getString(R.string.d_controller_111)))
        assertFalse(switch.isChecked)
        bean.deviceRunParamsInDTO!!.isSmartMassageSwitch = true
        bean.mDeviceVolumeInfoBean = null
        switch.performClick()
        assertTrue(ToastCheck.shown(screen, screen.getString(R.string.d_controller_112)))
        assertFalse(switch.isChecked)
        idle(200)
        assertTrue(device.frames(0x42).isEmpty())
    }

    /** The version is read from the massager and compared with the server's; a newer one shows the badge. */
    @Test
    fun deviceInfoShowsANewerFirmware() {
        val (_, bean) = MassagerRig.connect(1)
        val catalogue: MutableMap<String, JsonObject> = MassagerRig.server.state.data("device/firmware") { java.util.concurrent.ConcurrentHashMap() }
        catalogue[bean.bluetoothName] = JsonObject().apply {
            addProperty("firmwareVersion", "9.9"); addProperty("upgradeFilePath", "https://assets.example/fw.bin"); addProperty("upgradeContent", "fixes")
        }
        val screen = MassagerRig.open(DeviceInfoActivity::class.java, bean.deviceMac)
        MassagerRig.await { bean.isCheckNetVersionInfo.takeIf { it } }
        idle(200)
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tvUpgradeText).visibility)
        // the dialog's upgrading button reads Upgrade
        screen.findViewById<View>(R.id.llDeviceUpgrade).performClick()
        assertEquals(screen.getString(R.string.d_upgrade_1), ShadowDialog.getLatestDialog().findViewById<TextView>(com.landanex.common.R.id.rightbtn).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        Thread.sleep(550)
        // the same version again: nothing to upgrade
        assertEquals("9.9", bean.deviceRemoteVersionInfo?.firmwareVersion)
        bean.deviceRemoteVersionInfo!!.firmwareVersion = bean.deviceVersionInfo?.softwareVersion
        screen.findViewById<View>(R.id.llDeviceUpgrade).performClick()
        assertTrue(ToastCheck.shown(screen, screen.getString(R.string.d_details_8)))
    }

    /** Delete on the info page, confirmed, unbinds the device on the server. */
    @Test
    fun deviceInfoDeleteUnbindsTheDevice() {
        val (_, connected) = MassagerRig.connect(1)
        val search = DeviceSearchViewModel()
        search.bindDeviceV2(connected.deviceMac, connected.bluetoothName, "K5")
        val bound = MassagerRig.await { search.liveDataBleConnect.value }!!
        connected.pkId = bound.pkId
        val screen = MassagerRig.open(DeviceInfoActivity::class.java, connected.deviceMac)
        val delete = if (screen.findViewById<View>(R.id.btnDelete).visibility == View.VISIBLE) R.id.btnDelete else R.id.tvDelete
        screen.findViewById<View>(delete).performClick()
        clickDialog(com.landanex.common.R.id.rightbtn)
        val list = BindDeviceListViewModel()
        MassagerRig.await { screen.isFinishing.takeIf { it } }
        list.getDeviceList()
        val left = MassagerRig.await { (list.liveDataNetUserDeviceList.value as? ResultState.Success)?.data }!!
        assertTrue(left.none { it.deviceMac == connected.deviceMac })
    }

    /** The debug console (only reachable by starting it, under the app's own App) shows its commands and sends a typed gear to the massager. */
    @Test
    fun debugConsoleSendsATypedGear() {
        val (device, bean) = MassagerRig.connect(1)
        val screen = MassagerRig.open(WearDebugActivity::class.java, bean.deviceMac)
        screen.findViewById<EditText>(R.id.edtData).setText("5")
        val send = screen.findViewById<Button>(R.id.btnChangePulseGears)
        assertTrue(send.isShown && send.text.isNotBlank())
        send.performClick()
        idle(300)
        assertEquals(5, device.pulseGear)
    }

    /** The debug console given a gear too large for a number: it asks for a value and sends nothing. */
    @Test
    fun debugConsoleRefusesAGearTooLargeForANumber() {
        val (device, bean) = MassagerRig.connect(1)
        val screen = MassagerRig.open(WearDebugActivity::class.java, bean.deviceMac)
        val gear = device.pulseGear
        screen.findViewById<EditText>(R.id.edtData).setText("99999999999")
        screen.findViewById<Button>(R.id.btnChangePulseGears).performClick()
        idle(300)
        assertTrue(ToastCheck.shown(screen, "请输入参数"))
        assertEquals(gear, device.pulseGear)
    }

    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Its heartbeats (1 and 2) sent now. */
    private fun beat(device: NeckMassager) {
        BleNeckService.get().startHeartBeat(5, java.util.concurrent.TimeUnit.SECONDS, device.mac)
        MassagerRig.heartbeat()
    }

    /**
     * From the panel's info icon: after the upgrade the massager runs 2.7; read again (upgrade row tapped once
     * the success dialog is put away), the info page shows 2.7 and no "New".
     */
    @Test
    @Config(shadows = [com.landanex.main.host.ShadowARouterClassUtils::class])
    fun deviceInfoShowsTheVersionTheMassagerRunsAfterTheUpgrade() {
        val device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager("SKG K5 Neck"))
        val image = ByteArray(0x2800) { (it % 251).toByte() }.also { it[0x500] = 0; it[0x501] = 2; it[0x502] = 0; it[0x503] = 7 }
        val file = java.io.ByteArrayOutputStream().also { FirmwareUtil.buildFirmwareUpgradeFile(image, 800, 14, it) }
        val state = com.landanex.user.UserTestSupport.backend().state
        state.data("newdevice/files") { java.util.concurrent.ConcurrentHashMap<String, ByteArray>() }["k5-2.7.bin"] = file.toByteArray()
        state.data("device/firmware") { java.util.concurrent.ConcurrentHashMap<String, JsonObject>() }[device.name] = JsonObject().apply {
            addProperty("firmwareVersion", "2.7"); addProperty("upgradeContent", "fixes")
            addProperty("upgradeFilePath", "https://api.vendor.example:9999/device/file/k5-2.7.bin")
        }
        val panel = DeviceScreenSupport.openPanel(DeviceScreenSupport.bindFromSearch(device), device)
        beat(device)
        panel.findViewById<View>(com.landanex.common.R.id.iv_right).performClick()
        val info = Robolectric.buildActivity(DeviceInfoActivity::class.java, DeviceHost.waitFor { started() }).setup().get()
        val version = info.findViewById<TextView>(R.id.tvDeviceUpgrade)
        val new = info.findViewById<TextView>(R.id.tvUpgradeText)
        DeviceHost.waitFor { new.takeIf { it.visibility == View.VISIBLE } }
        info.findViewById<View>(R.id.llDeviceUpgrade).performClick()
        clickDialog(com.landanex.common.R.id.rightbtn)
        DeviceHost.waitFor(30_000) { info.mViewModel.liveDataFirmwareUpgradeFinished.value }
        assertEquals(listOf(2, 7), device.softwareVersion.toList())
        clickDialog(com.landanex.common.R.id.leftbtn)
        info.findViewById<View>(R.id.llDeviceUpgrade).performClick()
        assertEquals("2.7", DeviceHost.waitFor { version.text.toString().takeIf { it == "2.7" } })
        DeviceHost.waitFor { info.mViewModel.getUserDeviceBean()?.deviceRemoteVersionInfo }
        assertEquals(View.GONE, new.visibility)
    }

    /**
     * From the CV P7 panel: the massager's key starts the setting; the panel opens the page once (it is
     * covered, as on a phone, before the next heartbeat), and the page's scale has the massager's range.
     */
    @Test
    @Config(shadows = [com.landanex.main.host.ShadowARouterClassUtils::class])
    fun painTolerancePageOpensOnceWithTheMassagersRange() {
        val device = DeviceScreenSupport.start(DeviceScreenSupport.newMassager("SKG P7 R"))
        val panel = DeviceScreenSupport.openPanel(DeviceScreenSupport.bindFromSearch(device), device)
        assertTrue(panel is WearControllerCervicalVertebraP7Activity)
        device.pressPainToleranceKey()
        beat(device)
        val page = DeviceHost.waitFor { started()?.takeIf { it.component!!.className == PainToleranceSettingActivity::class.java.name } }
        android.app.Instrumentation().run { callActivityOnPause(panel); callActivityOnStop(panel) }
        beat(device)
        assertEquals(null, generateSequence { started() }.firstOrNull { it.component!!.className == PainToleranceSettingActivity::class.java.name })
        val screen = Robolectric.buildActivity(PainToleranceSettingActivity::class.java, page).setup().get()
        assertEquals(device.painMax - device.painMin + 1, screen.findViewById<android.widget.LinearLayout>(R.id.ll_intensity).childCount)
    }
}
