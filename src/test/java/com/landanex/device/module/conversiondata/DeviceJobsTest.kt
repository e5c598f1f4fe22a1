package com.landanex.device.module.conversiondata

import android.app.Application
import android.os.Looper
import com.king.bluetooth.fastble.BleManager
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.device.gather.bean.GatherDeviceInfoBean
import com.landanex.device.gather.inter.IDeviceInfoGatherCompleteCallback
import com.landanex.device.module.conversiondata.business.device.gather.DeviceInfoCollectManage
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseSleepDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseWearWatchDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.pain.neck.G5OneGeneraNeckPainDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.sleep.blindfold.CommonSleepBlindfoldDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.sleep.pillow.CommonSleepPillowDeviceControl
import com.landanex.common.utils.SleepPillowMovementRecordDbUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.HealthyDataDbUtil
import com.landanex.device.module.conversiondata.business.device.business.wear.watch.S7WearDeviceControl
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.util.DeviceOtaUtil
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.UpgradeStateType
import device.pain.SkgV2Device
import device.pain.BesSppOta
import device.sleep.BluetrumOta
import device.watch.S7Watch
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.json.JSONObject
import com.google.gson.JsonArray
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.UserTestSupport
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.UUID
import com.landanex.device.module.conversiondata.business.device.business.inter.connectionStatus

/** C1-C4, C6, C11, C12: device controls made by DeviceBusinessManager, against the stand-in devices over GATT. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class DeviceJobsTest {
    private val ticks = TestScheduler()
    private val responses = ArrayList<Pair<String, String>>()
    private val errors = ArrayList<String>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { ticks }
        UserTestSupport.backend() // before anything resolves a host name: the stand-in points the app's hosts at itself
    }

    @After
    fun tearDown() {
        DeviceBusinessManager.destroy()
        BleManager.getInstance().destroy()
        RxJavaPlugins.reset()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun create(id: String, mac: String, jumpPage: Int, protocol: FactoryProtocolBean, className: String? = null): IBaseDeviceControl {
        val bean = InitProtocolMappingBean(id, mutableListOf(protocol), null, jumpPage)
        // the screens name their control class; the search/bind flows let the page code pick it
        val control = if (className == null) DeviceBusinessManager.createAndAddDevice(bean)
        else DeviceBusinessManager.createAndAddDevice(bean, className)
        control.setDeviceInfo(UserPolymorphicDeviceBean().apply {
            deviceId = id; deviceMac = mac; bluetoothName = "SKG"; deviceName = "SKG"; deviceModel = "M$id"; deviceType = "$jumpPage"
        })
        control.setCommandCallback(object : ICommandCallBack {
            override fun onResponse(deviceId: String, module: String, code: String, data: String) {
                responses.add(code to data)
            }

            override fun onBusinessError(deviceId: String, module: String, data: String, type: Int, msg: String?, code: String?) {}

            override fun onProtocolModuleError(deviceId: String, moduleId: String, code: String, moduleTag: String, type: Int, msg: String?, msg2: String?) {
                errors.add("$code $type")
            }
        })
        return control
    }

    private fun connect(control: IBaseDeviceControl) {
        var connected = false
        control.connDevice(object : IConnStateCallBack {
            override fun onStartConn(deviceId: String, moduleId: String) {}
            override fun onConnSuccess(serviceStatus: Int, deviceId: String, moduleBeanId: String) { connected = true }
            override fun onConnFail(errorCode: Int, serviceStatus: Int, errorMsg: String?, deviceId: String, moduleBeanId: String) {}
            override fun onDisConnected(deviceId: String, moduleBeanId: String, isActive: Boolean) {}
        })
        idle(1500)
        assertTrue("not connected", connected)
        assertEquals(DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key, control.connectionStatus)
    }

    private fun last(code: String) = JSONObject(responses.last { it.first == code }.second)

    private fun pain(): Pair<SkgV2Device, IBasePainDeviceControl> {
        val device = SkgV2Device("C0:11:22:33:44:66", "SKG G5")
        DeviceHost.install(device.mac, device.name, device::onWrite) { device.send = it }
        val control = create("101", device.mac, 32, FactoryProtocolBean("1", "2.0.0", "BLE", "SKG_PAIN"))
        assertTrue(control is G5OneGeneraNeckPainDeviceControl)
        connect(control)
        return device to control as IBasePainDeviceControl
    }

    @Test
    fun painIdentityIsGatheredForAnalytics() {
        val (device, control) = pain()
        var info: GatherDeviceInfoBean? = null
        // as BasePainDeviceControl.connectSuccess starts it for domestic builds
        DeviceInfoCollectManage.get().init().getDeviceInfoAsync(device.mac, control, "2.0", object : IDeviceInfoGatherCompleteCallback {
            override fun onFinish(mGatherDeviceInfoBean: GatherDeviceInfoBean) { info = mGatherDeviceInfoBean }
        })
        idle(4000)
        assertEquals(device.sn, info!!.sn)
        assertEquals("2.3", info!!.fwv)
        assertEquals("1.0", info!!.hwv)
    }

    @Test
    fun painControlSetsLevelAndHeartbeatReportsIt() {
        val (device, control) = pain()
        assertEquals(control, DeviceBusinessManager.getDeviceById("101"))
        control.setPulseLevel("{\"level\":7}")
        idle()
        assertEquals(7, device.settings[0x05]!![0].toInt())
        assertEquals(7, last("OperationCode_SetPulseLevel").getInt("level"))

        device.battery = 42
        control.sendSingleHeartBeat()
        idle()
        val beat = last("OperationCode_SendSingleHeartBeat")
        assertEquals(42, beat.getInt("electricity"))
        assertEquals(7, beat.getInt("pulseLevel"))
        assertTrue(errors.isEmpty())
    }

    @Test
    fun painReportFromDeviceIsAcknowledgedAndDelivered() {
        val (device, _) = pain()
        device.report(1, 0x05, byteArrayOf(3))
        idle()
        assertEquals(1, device.acks.size)
        assertEquals(SkgV2Device.decode(device.acks[0])!!.func, 0x05)
        assertEquals(3, last("OperationCode_SetPulseLevel").getInt("level"))
    }

    @Test
    fun painOtaTransfersTheImage() {
        val (device, control) = pain()
        val image = ByteArray(1234) { (it * 7).toByte() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "fw.bin").apply { writeBytes(image) }
        control.otaUpgrade("{\"filePath\":\"${file.path}\"}")
        idle(3000)
        assertEquals("ok", device.otaState)
        assertTrue(image.contentEquals(device.otaImage.toByteArray()))
        assertEquals(UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code, last("OperationCode_OTA").getJSONObject("result").getInt("stateCode"))
    }

    /** A command queued behind another that the device never answers times out too. */
    @Test
    fun painQueuedCommandTimesOutWhenUnanswered() {
        val (device, control) = pain()
        device.send = {} // the device takes frames but answers none
        control.setPulseLevel("{\"level\":3}")
        control.getVersionInfo()
        idle(6000)
        assertTrue(errors.toString(), errors.contains("OperationCode_GetVersionInfo 100"))
    }

    @Test
    fun painOtaOfAMissingFileReportsFailure() {
        val (device, control) = pain()
        control.otaUpgrade("{\"filePath\":\"${File(RuntimeEnvironment.getApplication().cacheDir, "none.bin").path}\"}")
        idle(3000)
        assertNull(device.otaState)
        assertEquals(UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code, last("OperationCode_OTA").getJSONObject("result").getInt("stateCode"))
    }

    @Test
    fun painTechniqueFromAMissingFileReportsFailure() {
        val (_, control) = pain()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "none.json")
        control.installTechnique("{\"installType\":0,\"modeList\":[{\"modeId\":\"17\",\"filePath\":\"${file.path}\"}]}")
        idle(3000)
        assertEquals(UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code, last("OperationCode_InstallTechnique").getJSONObject("result").getInt("stateCode"))
    }

    @Test
    fun painTechniqueIsInstalledListedAndDeleted() {
        val (device, control) = pain()
        val recipe = ByteArray(500) { (it % 251).toByte() }
        val cfg = java.nio.ByteBuffer.allocate(28).putShort(1).putInt(28 + recipe.size).putInt(0).putInt(0x11).putInt(1)
            .put("TECH0001".toByteArray()).putShort(1).array()
        fun hex(b: ByteArray) = b.joinToString("") { "%02X".format(it) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "tech.json")
        file.writeText("{\"CfgFile\":\"${hex(cfg)}\",\"RecipeFile\":\"${hex(recipe)}\"}")
        control.installTechnique("{\"installType\":0,\"modeList\":[{\"modeId\":\"17\",\"filePath\":\"${file.path}\"}]}")
        idle(3000)
        assertEquals("TECH0001", String(device.techniques[0x11]!!))
        control.getTechniqueInfo("{\"type\":1}")
        idle()
        assertEquals(0x11, last("OperationCode_getTechniqueInfo").getJSONArray("modeList").getInt(0))
        control.deleteTechnique("{\"modeList\":[17]}")
        idle()
        assertTrue(device.techniques.isEmpty())
        assertNotNull(responses.lastOrNull { it.first == "OperationCode_DeleteTechniques" })
    }

    @Test
    fun sleepEyeMaskSetsMusicAndWorkTime() {
        val mask = SkgV2Device("C0:11:22:33:44:88", "SKG W5")
        DeviceHost.install(mask.mac, mask.name, mask::onWrite) { mask.send = it }
        val control = create("303", mask.mac, 34, FactoryProtocolBean("3", "1.0.0", "BLE", "SKG_SLEEP"))
        assertTrue(control is IBaseSleepDeviceControl)
        connect(control)
        (control as IBaseSleepDeviceControl).setMusicPlayIndex("{\"playIndex\":4}")
        control.setChiropracticTime("{\"min\":20}")
        idle()
        assertEquals(4, last("OperationCode_SetMusicPlayIndex").getInt("playIndex"))
        assertEquals(20, last("OperationCode_SetChiropracticTime").getInt("min"))
        assertEquals(2, mask.requests.count { it.cmd == 1 })
        control.disConnDevice(null) // closes the A2DP proxy the connect opened
        idle()
    }

    /**
     * C9 from the Device tab: tapping a bound sleep pillow (page 36) makes its pillow control and
     * connects it; 2 s later the app pulls the offline records frame by frame, checks length and sum,
     * reports the result to the pillow and uploads the records to the backend.
     */
    @Test
    fun pillowRecordsReachTheBackendAfterItsRowIsTapped() {
        RxJavaPlugins.reset()
        val pillow = SkgV2Device("C0:11:22:33:44:AA", "SKG P5")
        val start = 1_700_000_000L
        repeat(25) { pillow.addOfflineRecord(60 + it, 14, 1, 2, it % 3, 1, start + it * 60L) }
        DeviceHost.install(pillow.mac, pillow.name, pillow::onWrite) { pillow.send = it }
        val (main, user) = DeviceHost.startSignedIn("pillow@mail.example",
            DeviceHost.bound(pillow.mac, pillow.name, 36, FactoryProtocolBean("5", "1.0.0", "BLE", "SKG_SLEEP")))
        DeviceHost.openRow(main, pillow.mac)
        val uploaded = DeviceHost.waitFor(30_000) {
            UserTestSupport.backend().state.data("newdevice/pillowMovements") { ConcurrentHashMap<String, JsonArray>() }[user]?.takeIf { it.size() >= 25 }
        }
        assertTrue(DeviceBusinessManager.getDeviceList().any { it is CommonSleepPillowDeviceControl })
        assertEquals(2, pillow.requests.count { it.cmd == 8 && it.func == 2 }) // 25 records, 20 a frame
        assertEquals(0, pillow.offlineResult)
        assertEquals(25, uploaded!!.size())
        assertEquals(pillow.mac, uploaded[0].asJsonObject["mac"].asString)
        assertEquals((0 until 25).sumOf { it % 3 }, uploaded.sumOf { it.asJsonObject["bodyMovementNum"].asInt })
    }

    /**
     * C7: a pain device on SPP only. Ordinary commands and their A5 replies use the SPP link too
     * (the mended module), and the firmware goes over the BES exchange.
     */
    @Test
    @Config(shadows = [SppPeerShadow::class])
    fun painOtaOverSppRunsTheBesExchange() {
        val pain = SkgV2Device("C0:11:22:33:44:BB", "SKG K5")
        val bes = BesSppOta()
        DeviceHost.installSpp(pain.mac, pain.name, { chunk ->
            if (chunk[0] == 0xA5.toByte()) pain.onWrite(chunk) else bes.onWrite(chunk)
        }) { send -> pain.send = send; bes.send = send }
        val control = create("606", pain.mac, 32, FactoryProtocolBean("6", "2.0.0", "SPP", "SKG_PAIN"))
        var connected = false
        control.connDevice(object : IConnStateCallBack {
            override fun onStartConn(deviceId: String, moduleId: String) {}
            override fun onConnSuccess(serviceStatus: Int, deviceId: String, moduleBeanId: String) { connected = true }
            override fun onConnFail(errorCode: Int, serviceStatus: Int, errorMsg: String?, deviceId: String, moduleBeanId: String) {}
            override fun onDisConnected(deviceId: String, moduleBeanId: String, isActive: Boolean) {}
        })
        waitFor(5_000) { connected } // the RFCOMM connect and the reads run on fastble's threads
        assertTrue("not connected", connected)

        (control as IBasePainDeviceControl).getVersionInfo()
        waitFor(3_000) { responses.any { it.first == "OperationCode_GetVersionInfo" } }
        assertNotNull(responses.lastOrNull { it.first == "OperationCode_GetVersionInfo" })

        val image = ByteArray(3000) { (it * 11 + 3).toByte() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "bes.bin").apply { writeBytes(image) }
        control.otaUpgrade("{\"filePath\":\"${file.path}\"}")
        waitFor(20_000) { bes.state == "done" }
        assertEquals("commands ${bes.commands.joinToString { Integer.toHexString(it) }}, got ${bes.image.size()}", "done", bes.state)
        assertTrue(image.contentEquals(bes.image.toByteArray()))
        assertTrue(bes.commands.containsAll(listOf(0x90, 0x8C, 0x80, 0x86, 0x85, 0x82, 0x88)))
        assertEquals(UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code,
            responses.map { it.second }.filter { it.contains("stateCode") }.map { JSONObject(it).getJSONObject("result").getInt("stateCode") }.last())
        control.disConnDevice(null)
        waitFor(500) { false }
    }

    /** Lets real threads run while the main looper keeps up with them. */
    private fun waitFor(ms: Long, done: () -> Boolean) {
        val until = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle(20)
        }
    }

    @Test
    fun blindfoldUpdatesFirmwareOverTheBluetrumService() {
        val mask = SkgV2Device("C0:11:22:33:44:99", "SKG T5")
        val ota = BluetrumOta()
        DeviceHost.install(mask.mac, mask.name, mask::onWrite, DeviceHost.Extra(
            UUID.fromString("0000fdb3-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000ff17-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000ff18-0000-1000-8000-00805f9b34fb"), ota::onWrite
        ) { ota.send = it }) { mask.send = it }
        val control = create("404", mask.mac, 38, FactoryProtocolBean("4", "1.0.0", "BLE", "SKG_AND_BLUETRUM_SLEEP"))
        assertTrue(control is CommonSleepBlindfoldDeviceControl)
        connect(control)
        val image = ByteArray(3000) { (it * 5 + 1).toByte() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "t5.bin").apply { writeBytes(image) }
        control.otaUpgrade("{\"filePath\":\"${file.path}\"}")
        idle(5000)
        assertEquals(255, ota.state)
        assertTrue(image.contentEquals(ota.image.toByteArray()))
        assertEquals(UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code, last("OperationCode_OTA").getJSONObject("result").getInt("stateCode"))
        control.disConnDevice(null)
        idle()
    }

    @Test
    fun downloadedOtaArchiveIsUnpackedBesideIt() {
        val zip = File(RuntimeEnvironment.getApplication().cacheDir, "fw.zip")
        java.util.zip.ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(java.util.zip.ZipEntry("fw.bin"))
            it.write(ByteArray(100) { 3 })
            it.closeEntry()
        }
        val dir = DeviceOtaUtil.unzipOTAFile(zip.path)
        assertEquals(100, File(dir, "fw.bin").length())
        assertTrue(!zip.exists())
    }

    private fun watch(prepare: (S7Watch) -> Unit = {}): Pair<S7Watch, IBaseWearWatchDeviceControl> {
        val watch = S7Watch("C0:11:22:33:44:77", "SKG S7").also(prepare)
        DeviceHost.install(watch.mac, watch.name, watch::onWrite) { watch.send = it }
        val control = create("202", watch.mac, 29, FactoryProtocolBean("2", "1.0.0", "BLE", "SKG_WATCH"))
        assertTrue(control is S7WearDeviceControl)
        connect(control)
        return watch to control as IBaseWearWatchDeviceControl
    }

    @Test
    fun watchReadsBatteryAndStoresSettings() {
        val (watch, control) = watch()
        control.getBatteryInfo()
        idle()
        assertEquals(76, last("OperationCode_GetBatteryInfo").getInt("level"))

        control.setWatchDialOrder("{\"dataList\":[\"dial02\"]}") // dial01 deleted
        idle()
        assertTrue(watch.received.contains(3 to 0x26))
        assertNotNull(responses.lastOrNull { it.first == "OperationCode_SetWatchDialOrder" })
        control.getDials()
        idle()
        assertEquals(listOf("dial02"), last("OperationCode_GetDials").getJSONArray("dataList").let { l -> (0 until l.length()).map { l.getJSONObject(it).getString("id").trimEnd('\u0000') } })
        assertEquals(0, watch.badCrc)
    }

    @Test
    fun watchReceivesFirmwareFileInSlices() {
        val (watch, control) = watch()
        val image = ByteArray(10000) { (it * 13).toByte() }
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "s7ota").apply { mkdirs() }
        File(dir, "fw.bin").writeBytes(image)
        control.otaUpgrade("{\"filePath\":\"${dir.path}\"}")
        idle(10000)
        assertEquals(1, watch.files.size)
        assertTrue(image.contentEquals(watch.files[0]))
        assertEquals(UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code, last("OperationCode_OTA").getJSONObject("result").getInt("stateCode"))
    }

    /** A watch without room for the file refuses the transfer: the app reports the failure instead of waiting. */
    @Test
    fun watchRefusingTheTransferReportsFailure() {
        val (watch, control) = watch { it.transferStatus = 1 } // disk full
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "s7full").apply { mkdirs() }
        File(dir, "fw.bin").writeBytes(ByteArray(100))
        control.otaUpgrade("{\"filePath\":\"${dir.path}\"}")
        idle(2000)
        assertTrue(watch.files.isEmpty())
        assertEquals(UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code, last("OperationCode_OTA").getJSONObject("result").getInt("stateCode"))
    }

    /** C14: a second after connecting the app asks the watch for each kind of health record; heart-rate records are stored for upload. */
    @Test
    fun watchHeartRateRecordsAreSyncedIntoTheDatabase() {
        val utc = 1_700_000_000L
        val (watch, _) = watch { it.heartRateRecords.add(utc to intArrayOf(61, 72, 83)) }
        idle(4000) // the requests go out 200 ms apart, the last 3.4 s after the start
        assertTrue(watch.healthRequests.contains(Triple(0, 0, 0)))
        assertTrue(watch.healthRequests.contains(Triple(4, 0, 1))) // sleep history is the last one asked
        val rows = HealthyDataDbUtil.queryHeartRateList("SKG", watch.mac, UserInfoUtils.get().getUserId())!!
        assertEquals(1, rows.size)
        assertEquals(3, rows[0].count)
        assertEquals(utc, rows[0].recordTime)
        assertTrue(rows[0].dataJson.contains("83"))
    }
}
