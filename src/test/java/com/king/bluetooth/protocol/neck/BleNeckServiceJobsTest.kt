package com.king.bluetooth.protocol.neck

import android.os.Looper
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.callback.BleWriteCallback
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat1
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.FirmwareUtil
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.RecipeUtil
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.UpgradeUtil
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.device.massager.base.BaseBluetoothViewModel
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.event.ChangePulseGearsEvent
import com.landanex.device.massager.devices.cooperation.event.FirmwareUpdateEvent
import com.landanex.device.massager.devices.cooperation.event.ReadVersionInfoEvent
import com.landanex.device.massager.devices.cooperation.event.RecipeUpdateEvent
import com.landanex.device.massager.devices.cooperation.util.DeviceEventUtil
import com.landanex.device.massager.devices.viewmodel.DeviceSearchViewModel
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.management.ManagementFactory
import java.nio.ByteBuffer
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * K1-K15: the neck jobs against the stand-in massager over GATT, under the manifest's App (its start sets up
 * BLE and DeviceOperateStateMonitor), read as the screens read them: the view model's live data and the
 * LiveEventBus events that DeviceOperateStateMonitor posts.
 */
@RunWith(RobolectricTestRunner::class)
class BleNeckServiceJobsTest {
    private val mac = "C0:11:22:33:45:%02X".format(++macSeq) // one the BLE layer has not met in this JVM
    private val ticks = TestScheduler()
    private lateinit var device: NeckMassager
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }
    private lateinit var vm: BaseBluetoothViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        device = NeckMassager(mac, serviceFlag = "1111111")
        NeckMassagerHost.install(device)
        vm = BaseBluetoothViewModel().apply { onObserve(owner) }
    }

    @After
    fun tearDown() {
        owner.registry.currentState = Lifecycle.State.DESTROYED
        DeviceHelper.getBoundDevices().clear()
        DeviceHelper.removeAllConnectedDevice()
        BleManager.getInstance().disconnectAllDevice()
        RxJavaPlugins.reset()
    }

    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** As the device list does: the bound massager is connected through the view model. */
    private fun connect() {
        val bean = UserDeviceBean().apply {
            deviceMac = mac; bluetoothName = device.name; deviceType = "K5"; serviceFlag = device.serviceFlag; jumpPage = 1
        }
        DeviceHelper.addBoundDevice(mac, bean)
        vm.connect(bean)
        idle(CmdUtils.BLE_SET_NOTIFY_TIME_OUT + 200)
        assertEquals(mac, vm.liveDataBleConnectSuccess.value?.mac)
    }

    /** One tick of the heartbeat the app started once notifications were on. */
    private fun heartbeat() {
        ticks.triggerActions()
        idle()
    }

    private inline fun <reified T> events(key: String): List<T> =
        mutableListOf<T>().also { list -> DeviceEventUtil.observeEvent(owner, key) { if (it is T) list.add(it) } }

    /** K2, K15: the search lists the massager with the device type decoded from its advertisement. */
    @Test
    fun scanListsTheMassagerWithItsAdvertisedType() {
        DeviceSearchViewModel().search()
        idle(5100)
        assertEquals(device.deviceType, DeviceHelper.getScanResultList().single { it.deviceMac == mac }.deviceType)
    }

    /** K3, K4: heartbeats 1 and 2 bring the device's state to the screen; disconnecting is reported. */
    @Test
    fun heartbeatsBringTheDeviceStateThenDisconnectIsReported() {
        connect()
        vm.changeVibrationModel(2)
        idle()
        heartbeat()
        val info = vm.liveDataBtNeckHeartBeat.value!!
        assertEquals(listOf(device.battery, device.pulseGear, device.mode), listOf(info.electricity.toInt(), info.pulseGears, info.mode))
        val info2 = vm.liveDataBtNeckHeartBeat2.value!!
        assertEquals(listOf(2, false, device.painTolerance), listOf(info2.vibrationMode, info2.pauseStatus, info2.painToleranceCurrValue))

        vm.disconnectDevice()
        idle()
        assertEquals(mac, vm.liveDataBleDisconnectSuccess.value?.mac)
        assertTrue(!BleManager.getInstance().isConnected(mac))
    }

    /** K5: mode and heat reach the massager and come back to the screen. */
    @Test
    fun modeAndHeatReachTheDeviceAndComeBack() {
        connect()
        vm.changePulseModel(4)
        idle()
        vm.changeTemperature(2)
        idle()
        assertEquals(4, vm.liveDataBtNeckChangePulseMode.value)
        assertEquals(2, vm.liveDataBtNeckChangeTemperature.value!!.all)
        assertEquals(4, device.mode)
        heartbeat()
        assertEquals(2, vm.liveDataBtNeckHeartBeat.value!!.currTemperature)
    }

    /** K7: SN and version are read through the encrypted channel. */
    @Test
    fun snAndVersionAreReadThroughTheEncryptedChannel() {
        connect()
        heartbeat()
        vm.readDeviceSNToBt()
        idle()
        vm.readDeviceInfoToBt()
        idle()
        assertEquals(device.sn.toByteArray().joinToString("") { "%02x".format(it) }, vm.liveDataReadSNResult.value!!.sn)
        val version = DeviceHelper.getConnectDevice(mac)!!.deviceVersionInfo!!
        assertEquals(listOf("2.3", "K5PRO001", "1.0", "1.2"), listOf(version.protocolVersion, version.deviceModel, version.hardwareVersion, version.softwareVersion))
    }

    /** K7: a new massager reads as not activated; once the app records it, it reads as activated, with the date. */
    @Test
    fun activationIsReadRecordedAndReadBackWithItsDate() {
        connect()
        heartbeat()
        vm.readDeviceActiveStateToBt()
        idle()
        assertEquals(listOf(true, false), vm.liveDataActiveResult.value!!.let { listOf(it.isSuccess, it.status) })
        val now = Calendar.getInstance()
        vm.recordDeviceActiveState()
        idle()
        assertTrue(vm.liveDataSetActiveResult.value!!.status)
        vm.readDeviceActiveStateToBt()
        idle()
        val read = vm.liveDataActiveResult.value!!
        assertTrue(read.status)
        assertTrue(read.date, read.date.startsWith("${now.get(Calendar.YEAR) - 2000}/${now.get(Calendar.MONTH) + 1}/${now.get(Calendar.DAY_OF_MONTH)}/"))
        assertEquals(device.activation.drop(1).joinToString("/"), read.date)
    }

    @Test
    fun versionReadIsRetriedOnTimeoutThenFails() {
        connect()
        heartbeat()
        val versions = events<ReadVersionInfoEvent>(ReadVersionInfoEvent.KEY_VERSION_INFO)
        device.answering = false
        device.received.clear()
        vm.readDeviceInfoToBt()
        idle(6 * CmdUtils.BLE_OPERATION_TIME_OUT + 500)
        assertTrue(versions.isEmpty())
        idle(CmdUtils.BLE_OPERATION_TIME_OUT + 500)
        assertEquals(CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME, versions.single().code)
        assertEquals(7, device.received.count { it[3] == 0x13.toByte() && (it[4].toInt() and 0x0F) == 1 })
    }

    /** Each version read gets its own retries (as after a firmware upgrade): three timeouts before an answer leave the next read all six. */
    @Test
    fun versionReadGetsItsRetriesAfreshAfterAnAnsweredRead() {
        connect()
        heartbeat()
        val versions = events<ReadVersionInfoEvent>(ReadVersionInfoEvent.KEY_VERSION_INFO)
        repeat(2) {
            device.answering = false
            vm.userDeviceBean!!.isReadLocalVersionInfo = false
            vm.readDeviceInfoToBt()
            idle(3 * CmdUtils.BLE_OPERATION_TIME_OUT + 500)
            device.answering = true
            idle(CmdUtils.BLE_OPERATION_TIME_OUT)
        }
        assertEquals(listOf(true, true), versions.map { it.isSuccess })
    }

    private fun readRecipes(): Map<Int, String> {
        vm.userDeviceBean!!.isReadLocalRecipe = false
        vm.readRecipeInfoToBt()
        idle()
        return DeviceHelper.getConnectDevice(mac)!!.deviceRecipeInfoList.associate { it.recipeId to it.recipeVersion }
    }

    /** K8, K9: the recipes on the massager are read, and an upgrade installs a new one. */
    @Test
    fun recipesAreReadAndUpgraded() {
        connect()
        assertEquals(mapOf(101 to "1", 102 to "3"), readRecipes())

        val recipe = ByteArray(40) { (it * 7).toByte() }
        val cfg = ByteBuffer.allocate(46).putShort(24).putInt(recipe.size).putInt(0).putInt(0)
            .putInt(UpgradeUtil.checksum32(recipe)).putInt(0).putInt(1).putShort(1).put(1).put(0)
            .putInt(205).putLong(9L).putShort(recipe.size.toShort()).putShort(0).array()
        val content = "CfgFile:" + hex(cfg) + "RecipeFile:" + hex(recipe) + "BaseWaveFile:"
        val out = ByteArrayOutputStream()
        RecipeUtil.buildRecipeUpgradeFile(RecipeUtil.recipeFileMerge(listOf(content)), out)
        val updates = events<RecipeUpdateEvent>(RecipeUpdateEvent.KEY_RECIPE_UPDATE)
        vm.startRecipeUpgrade(UpgradeUtil.sha256(out.toByteArray()), Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
        idle(2000)
        assertEquals(RecipeUpdateEvent.CALLBACK_TYPE_UPGRADE_FINISH, updates.last().callbackType)
        assertEquals("9", readRecipes()[205])
    }

    /** K10: the firmware goes over chapter by chapter, with progress, and the massager runs the new version. */
    @Test
    fun firmwareIsUpgradedChapterByChapter() {
        connect()
        val image = ByteArray(0x2800) { (it % 251).toByte() }
        image[0x500] = 0; image[0x501] = 2; image[0x502] = 0; image[0x503] = 7
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "fw.bin")
        FirmwareUtil.buildFirmwareUpgradeFile(image, 800, 14, file.outputStream())
        val updates = events<FirmwareUpdateEvent>(FirmwareUpdateEvent.KEY_FIRMWARE_UPDATE)
        BleNeckService.get().startFirmwareUpgrade(file, mac) // as the device info page does
        idle(20000)
        val progress = updates.last { it.callbackType == FirmwareUpdateEvent.CALLBACK_TYPE_UPGRADING }
        assertEquals(progress.max, progress.progress)
        assertEquals(FirmwareUpdateEvent.CALLBACK_TYPE_UPGRADE_FINISH, updates.last().callbackType)
        assertEquals(listOf(2, 7), device.softwareVersion.toList())
    }

    /** K12: the bow-head and activity reminders are set on the massager and read back from it. */
    @Test
    fun remindersAreSetAndQueried() {
        connect()
        vm.changeBowHeadRemindStatus(true, false, 20, 35)
        idle()
        vm.queryBowHeadRemindInfo()
        vm.changeActivityAmountInfo(true, 45, 300)
        idle()
        vm.queryActivityAmountInfo()
        idle()
        val bowHead = vm.liveDataQueryBowHeadRemindInfo.value!!
        assertEquals(listOf(true, false, 20, 35), listOf(bowHead.switchState, bowHead.isSmart, bowHead.time, bowHead.angle))
        val activity = vm.liveDataQueryActivityAmountInfo.value!!
        assertEquals(listOf(true, 45, 300), listOf(activity.switchState, activity.time, activity.activityValue))
    }

    /** K13: the remote controls paired with the massager are listed, and one is unbound. */
    @Test
    fun remoteControlsAreListedAndUnbound() {
        connect()
        vm.queryRemoteControl()
        idle()
        assertEquals(listOf("A1:B2:C3:D4:E5:F6"), vm.liveDataRemoteControlList.value)
        vm.unbindRemoteControl("A1:B2:C3:D4:E5:F6")
        idle()
        val unbound = vm.liveDataUnbindRemoteControl.value!!
        assertEquals(listOf(true, "A1:B2:C3:D4:E5:F6"), listOf(unbound.result, unbound.remoteControlMac))
        assertTrue(device.remoteControls.isEmpty())
    }

    /** K11: the angles the massager recorded while worn come to the app as a list, and leave the massager. */
    @Test
    fun offlineAnglesAreSyncedAsAList() {
        connect()
        device.offlineAngles.addAll(List(40) { intArrayOf(it, -it, 900 + it) }) // more than one frame
        val recorded = device.offlineAngles.map { it.toList() }
        vm.queryOfflineDataInfo(248)
        idle()
        assertEquals(recorded.size * 8, vm.liveDataQueryOfflineDataInfo.value!!.amount)
        vm.syncOffLineData()
        idle(500)
        val angles = vm.liveDataDeviceAngleDataList.value!!
        assertEquals(recorded, angles.map { listOf(it.x.toInt(), it.y.toInt(), it.z.toInt()) })
        assertTrue(device.offlineAngles.isEmpty())
    }

    /** K14: the massager's own report that it went on charge reaches the screen. */
    @Test
    fun chargingReportFromTheDeviceReachesTheApp() {
        connect()
        device.reportCharging()
        idle()
        assertEquals(mac, vm.liveDataCharge.value)
    }

    @Test
    fun gearBeyondTheDeviceRangeIsRefusedByAnExceptionReport() {
        connect()
        val gears = events<ChangePulseGearsEvent>(ChangePulseGearsEvent.KEY_PULSE_GEARS)
        vm.changePulseGears(12)
        idle()
        assertEquals(listOf(false), gears.map { it.isSuccess })
        assertEquals(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, gears.single().code)
        assertEquals(3, device.pulseGear)
    }

    /**
     * A heartbeat thread holds the service and writes (as the heartbeat's bleWriteData does) while, on the main
     * thread, the panel's gear write calls back and waits for the service to send the next panel write: the heartbeat and
     * both panel writes reach the massager. (No write is tried while the main thread holds the connection: it would hang.)
     */
    @Test
    fun aHeartbeatAndAPanelWriteAtOnceFinish() {
        connect()
        val service = BleNeckService.get()
        val main = Thread.currentThread()
        fun mainState() = ManagementFactory.getThreadMXBean().getThreadInfo(longArrayOf(main.id), true, false)[0]
        device.received.clear()
        vm.changePulseGears(4)
        vm.changeTemperature(2) // queued in the service: it leaves from the gear write's callback
        val holding = CountDownLatch(1)
        val heartbeat = thread {
            synchronized(service) {
                holding.countDown()
                val end = System.currentTimeMillis() + 5000
                while (mainState().lockInfo?.identityHashCode != System.identityHashCode(service) && System.currentTimeMillis() < end) Thread.sleep(1)
                if (mainState().lockedMonitors.none { it.className.startsWith(BleManager::class.java.name) }) {
                    val info = service.getBleDeviceInfoMap()[mac]!!
                    BleManager.getInstance().write(info.bleDevice, info.serviceUUID.toString(), info.writeCharacteristicUUID.toString(),
                        Heartbeat1().build(), false, object : BleWriteCallback() {
                            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) = Unit
                            override fun onWriteFailure(exception: BleException) = Unit
                        })
                }
            }
        }
        holding.await()
        idle()
        heartbeat.join()
        idle()
        assertEquals(listOf(0x32, 0x11, 0x33), device.received.map { it[3].toInt() })
        assertEquals(2, vm.liveDataBtNeckChangeTemperature.value!!.all)
    }

    private fun hex(b: ByteArray) = b.joinToString("") { "%02X".format(it) }

    companion object {
        private var macSeq = 0
    }
}
