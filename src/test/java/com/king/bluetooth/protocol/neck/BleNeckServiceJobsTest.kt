package com.king.bluetooth.protocol.neck

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.os.Looper
import android.util.Base64
import com.king.bluetooth.advertise.util.ScanRecordUtil
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.enums.CmdSourceType
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.scan.BleScanRuleConfig
import com.king.bluetooth.protocol.neck.bean.DeviceConfigData
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.callback.*
import com.king.bluetooth.protocol.neck.message.bean.DeviceRecipeFileInfo
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.FirmwareUtil
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.RecipeUtil
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.UpgradeUtil
import com.king.bluetooth.protocol.neck.util.CmdUtils
import device.neck.NeckMassager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** K1-K10, K12-K15: the neck jobs through BleNeckService, against the stand-in massager over GATT. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleNeckServiceJobsTest {
    private val mac = "C0:11:22:33:44:55"
    private val ticks = TestScheduler()
    private lateinit var device: NeckMassager
    private lateinit var service: BleNeckService

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        device = NeckMassager(mac)
        NeckMassagerHost.install(device)
        BleNeckService.setInstance(null)
        service = BleNeckService.get()
        // as App.onCreate does (K1)
        service.bleManager.init(RuntimeEnvironment.getApplication())
        service.bleManager.enableLog(true).setConnectOverTime(TimeUnit.SECONDS.toMillis(5)).setOperateTimeout(5000)
        service.bleManager.initScanRule(BleScanRuleConfig.Builder().setDeviceName(true, "SKG").setScanTimeOut(5000).build())
    }

    @After
    fun tearDown() {
        BleManager.getInstance().destroy()
        RxJavaPlugins.reset()
    }

    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private var disconnectedByApp: Boolean? = null

    private fun connect() {
        var connected = false
        service.setConnectCallback(object : BleNeckConnectCallback() {
            override fun onStartConnect(mac: String?) {}
            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {}
            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) { connected = true }
            override fun onDisConnected(isActive: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) { disconnectedByApp = isActive }
        })
        service.connect(DeviceConfigData(mac, "0820530440", device.serviceFlag, device.name))
        idle(CmdUtils.BLE_SET_NOTIFY_TIME_OUT + 200)
        assertTrue("not connected", connected)
    }

    private fun heartbeat(): HeartbeatRspInfo? {
        var info: HeartbeatRspInfo? = null
        service.setHeartBeatCallback(object : BleNeckHeartBeatCallback() {
            override fun onHeartBeatResponse(heartbeat: HeartbeatRspInfo, hex: String?) { info = heartbeat }
            override fun onHeartBeatFailure(failCode: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.startHeartBeat(5, TimeUnit.SECONDS, mac)
        ticks.triggerActions()
        idle()
        return info
    }

    @Test
    fun scanFindsTheMassagerByItsAdvertisement() {
        var found: List<BleDevice>? = null
        service.scan(object : BleNeckScanCallback() {
            override fun onScanStarted(success: Boolean) {}
            override fun onScanning(bleDevice: BleDevice) {}
            override fun onScanFinished(scanResultList: MutableList<BleDevice>) { found = scanResultList }
            override fun onScanFailure(failCode: CmdUtils.FailCode?, uuid: String?) {}
        })
        idle(5100)
        val massager = found!!.single { it.mac == mac }
        val info = ScanRecordUtil.parseFromBytes(massager)
        assertEquals(device.sn.toByteArray().joinToString("") { "%02x".format(it) }, info.snStr)
        assertEquals(device.name, info.bleName)
    }

    @Test
    fun connectThenHeartbeatReportsTheDeviceState() {
        connect()
        assertEquals(2, service.getConnectState(mac))
        val info = heartbeat()!!
        assertEquals(device.battery, info.electricity.toInt())
        assertEquals(device.pulseGear, info.pulseGears)
        assertEquals(device.mode, info.mode)

        service.disconnect(mac)
        idle()
        assertEquals(true, disconnectedByApp)
        assertTrue(!service.bleManager.isConnected(mac))
    }

    @Test
    fun modeGearsAndHeatReachTheDevice() {
        connect()
        var mode = -1
        var gear = -1
        var heat = -1
        service.setPulseModeCallback(object : BleNeckChangePulseModeCallback() {
            override fun onChangePulseModeResponse(m: Int, hex: String?, t: CmdSourceType?) { mode = m }
            override fun onChangeFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.setPulseGearsCallback(object : BleNeckChangePulseGearsCallback() {
            override fun onChangePulseGearsResponse(g: Int, min: Int, max: Int, hex: String?, t: CmdSourceType?) { gear = g }
            override fun onChangeFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.setTemperatureCallback(object : BleNeckChangeTemperatureCallback() {
            override fun onChangeTemperatureResponse(l: Int, a: Int, b: Int, c: Int, d: Int, hex: String?, t: CmdSourceType?) { heat = l }
            override fun onChangeFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.changePulseMode(4, mac)
        idle()
        service.changePulseGears(7, mac)
        idle()
        service.changeTemperature(2, mac)
        idle()
        assertEquals(4, mode)
        assertEquals(7, gear)
        assertEquals(2, heat)
        assertEquals(4, device.mode)
        assertEquals(7, device.pulseGear)
        assertEquals(heartbeat()!!.temperature, 2)
    }

    @Test
    fun oneKeyStartRunsTheDevice() {
        connect()
        var started = false
        service.setStartUseCallback(object : BleNeckStartUseCallback() {
            override fun onStartUseResponse(power: Int, status: Int, mode: Int, temperature: Int, v: VoiceVibrateInfo?, hex: String?) { started = status == 1 && mode == 2 }
            override fun onStartUseFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.startUse(20, 2, 5, 1, VoiceVibrateInfo(), mac)
        idle()
        assertTrue(started)
        assertTrue(device.running)
        assertEquals(20, device.workMinute)
    }

    @Test
    fun snAndVersionAreReadThroughTheEncryptedChannel() {
        connect()
        heartbeat()
        var sn: String? = null
        var version: List<String>? = null
        service.setReadSNCallback(object : BleNeckReadSNCallback() {
            override fun onReadSNResponse(s: String?, hex: String?) { sn = s }
            override fun onReadSNFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.setReadVersionCallback(object : BleNeckReadVersionCallback() {
            override fun onReadVersionResponse(pv: String, model: String, hw: String, sw: String, hex: String?) { version = listOf(pv, model, hw, sw) }
            override fun onReadVersionFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.readDeviceSN(mac)
        idle()
        service.readDeviceVersion(mac)
        idle()
        assertEquals(device.sn.toByteArray().joinToString("") { "%02x".format(it) }, sn)
        assertEquals(listOf("2.3", "K5PRO001", "1.0", "1.2"), version)
    }

    @Test
    fun versionReadIsRetriedOnTimeoutThenFails() {
        connect()
        heartbeat()
        device.answering = false
        device.received.clear()
        var failure: CmdUtils.FailCode? = null
        service.setReadVersionCallback(object : BleNeckReadVersionCallback() {
            override fun onReadVersionResponse(pv: String, model: String, hw: String, sw: String, hex: String?) {}
            override fun onReadVersionFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) { failure = f }
        })
        service.readDeviceVersion(mac)
        idle(6 * CmdUtils.BLE_OPERATION_TIME_OUT + 500)
        assertEquals(null, failure)
        idle(CmdUtils.BLE_OPERATION_TIME_OUT + 500)
        assertEquals(CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME, failure)
        assertEquals(7, device.received.count { it[3] == 0x13.toByte() && (it[4].toInt() and 0x0F) == 1 })
    }

    private fun readRecipes(): Map<Int, Long> {
        var recipes: Map<Int, Long>? = null
        service.setReadRecipeInfoCallback(object : BleNeckReadRecipeInfoCallback() {
            override fun onReadRecipeInfoResponse(n: Byte, ids: MutableList<Int>, versions: MutableList<Long>, hex: String?) { recipes = ids.zip(versions).toMap() }
            override fun onReadRecipeInfoFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.readRecipeInfo(mac)
        idle()
        return recipes!!
    }

    @Test
    fun recipesAreReadAndUpgraded() {
        connect()
        assertEquals(mapOf(101 to 1L, 102 to 3L), readRecipes())

        val recipe = ByteArray(40) { (it * 7).toByte() }
        val cfg = ByteBuffer.allocate(46).putShort(24).putInt(recipe.size).putInt(0).putInt(0)
            .putInt(UpgradeUtil.checksum32(recipe)).putInt(0).putInt(1).putShort(1).put(1).put(0)
            .putInt(205).putLong(9L).putShort(recipe.size.toShort()).putShort(0).array()
        val content = "CfgFile:" + hex(cfg) + "RecipeFile:" + hex(recipe) + "BaseWaveFile:"
        val out = ByteArrayOutputStream()
        RecipeUtil.buildRecipeUpgradeFile(RecipeUtil.recipeFileMerge(listOf(content)), out)
        val info = DeviceRecipeFileInfo()
        info.fileBase64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        info.sha256 = UpgradeUtil.sha256(out.toByteArray())

        var finished = false
        var failure: String? = null
        service.setRecipeUpgradeCallback(object : BleNeckRecipeUpgradeCallback() {
            override fun onRecipeUpgradeStarted(ok: Boolean, hex: String?) {}
            override fun onRecipeUpgrading(progress: Int, max: Int, hex: String?) {}
            override fun onRecipeUpgradeFinish(hex: String?) { finished = true }
            override fun onRecipeUpgradeFail(f: CmdUtils.FailCode?, hex: String?, uuid: String?) { failure = hex }
        })
        service.startRecipeUpgrade(info, mac)
        idle(2000)
        assertEquals(null, failure)
        assertTrue(finished)
        assertEquals(9L, readRecipes()[205])
    }

    @Test
    fun firmwareIsUpgradedChapterByChapter() {
        connect()
        val image = ByteArray(0x2800) { (it % 251).toByte() }
        image[0x500] = 0; image[0x501] = 2; image[0x502] = 0; image[0x503] = 7
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "fw.bin")
        FirmwareUtil.buildFirmwareUpgradeFile(image, 800, 14, file.outputStream())

        var finished = false
        var progress = 0 to 0
        service.setFirmwareUpgradeCallback(object : BleNeckFirmwareUpgradeCallback() {
            override fun onFirmwareUpgradeStarted(ok: Boolean, hex: String?) {}
            override fun onFirmwareUpgrading(p: Int, max: Int, hex: String?) { progress = p to max }
            override fun onFirmwareUpgradeFinish(hex: String?) { finished = true }
            override fun onFirmwareUpgradeFail(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.startFirmwareUpgrade(file, mac)
        idle(20000)
        assertTrue(finished)
        assertEquals(progress.second, progress.first)
        assertEquals(listOf(2, 7), device.softwareVersion.toList())
    }

    @Test
    fun bowHeadReminderIsSetAndQueried() {
        connect()
        var reminder: List<Any>? = null
        service.setBowHeadRemindInfoCallback(object : BleNeckBowHeadRemindInfoCallback() {
            override fun onBowHeadRemindInfoSuccess(on: Boolean, smart: Boolean, a: Int, b: Int, c: Int, hex: String?) { reminder = listOf(on, smart, a, b) }
            override fun onBowHeadRemindInfoFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.changeBowHeadRemindStatus(true, false, 20, 35, mac)
        idle()
        service.queryBowHeadRemindInfo(mac)
        idle()
        assertEquals(listOf(true, false, 35, 20), reminder)
    }

    @Test
    fun remoteControlsAreListedAndUnbound() {
        connect()
        var list: List<String>? = null
        var unbound: String? = null
        service.setQueryRemoteControlCallback(object : BleNeckQueryRemoteControlCallback() {
            override fun onQueryRemoteControlSuccess(macs: ArrayList<String>, hex: String?) { list = macs }
            override fun onQueryRemoteControlFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.setUnbindRemoteControlCallback(object : BleNeckUnbindRemoteControlCallback() {
            override fun onUnbindRemoteControlSuccess(ok: Boolean?, remote: String?, hex: String?) { if (ok == true) unbound = remote }
            override fun onUnbindRemoteControlFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) {}
        })
        service.queryRemoteControlList(mac)
        idle()
        assertEquals(listOf("A1:B2:C3:D4:E5:F6"), list)
        service.unbindRemoteControl("A1:B2:C3:D4:E5:F6", mac)
        idle()
        assertEquals("A1:B2:C3:D4:E5:F6", unbound)
        assertTrue(device.remoteControls.isEmpty())
    }

    @Test
    fun chargingReportFromTheDeviceReachesTheApp() {
        connect()
        var charging = false
        service.setChargeCallback(object : BleNeckChargeCallback() {
            override fun onChargeResponse(hex: String?) { charging = true }
        })
        device.reportCharging()
        idle()
        assertTrue(charging)
    }

    @Test
    fun gearBeyondTheDeviceRangeIsRefusedByAnExceptionReport() {
        connect()
        var failure: CmdUtils.FailCode? = null
        service.setPulseGearsCallback(object : BleNeckChangePulseGearsCallback() {
            override fun onChangePulseGearsResponse(g: Int, min: Int, max: Int, hex: String?, t: CmdSourceType?) {}
            override fun onChangeFailure(f: CmdUtils.FailCode?, hex: String?, uuid: String?) { failure = f }
        })
        service.changePulseGears(12, mac)
        idle()
        assertEquals(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, failure)
        assertEquals(3, device.pulseGear)
    }

    private fun hex(b: ByteArray) = b.joinToString("") { "%02X".format(it) }
}
