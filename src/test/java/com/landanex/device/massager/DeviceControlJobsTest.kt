package com.landanex.device.massager

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.scan.BleScanRuleConfig
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.NeckMassagerHost
import com.landanex.device.massager.base.BaseBluetoothViewModel
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.DeviceOperateStateMonitor
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.tencent.mmkv.MMKV
import device.neck.NeckMassager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Jobs 3 and 10: a bound massager is connected and controlled through the app's view model base,
 * with the device events travelling DeviceOperateStateMonitor -> DeviceEventUtil -> LiveEventBus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceControlJobsTest {
    private val mac = "C0:11:22:33:44:66"
    private lateinit var device: NeckMassager
    private lateinit var owner: TestOwner
    private lateinit var vm: BaseBluetoothViewModel

    class TestOwner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        device = NeckMassager(mac)
        NeckMassagerHost.install(device)
        // One BleNeckService for the whole run, as in the app: DeviceOperateStateMonitor keeps the first one.
        val service = BleNeckService.get()
        // as the app's start does
        service.bleManager.init(app)
        service.bleManager.setConnectOverTime(TimeUnit.SECONDS.toMillis(5)).setOperateTimeout(5000)
        service.bleManager.initScanRule(BleScanRuleConfig.Builder().setDeviceName(true, "SKG").setScanTimeOut(5000).build())
        DeviceOperateStateMonitor.init()
        owner = TestOwner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        vm = BaseBluetoothViewModel()
        vm.onObserve(owner)
    }

    @After
    fun tearDown() {
        DeviceHelper.getBoundDevices().clear()
        DeviceHelper.removeAllConnectedDevice()
        BleManager.getInstance().disconnectAllDevice()
        RxJavaPlugins.reset()
    }

    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun boundDevice() = UserDeviceBean().apply {
        deviceMac = mac
        bluetoothName = device.name
        deviceType = "K5"
        serviceFlag = device.serviceFlag
        jumpPage = 1
    }

    private fun connect(): UserDeviceBean {
        val bean = boundDevice()
        DeviceHelper.addBoundDevice(mac, bean)
        vm.connect(bean)
        repeat(40) { idle() }
        return bean
    }

    @Test
    fun connectingABoundDeviceReportsItConnectedAndRegistersIt() {
        connect()
        assertEquals(mac, vm.liveDataBleConnectSuccess.value?.mac)
        val connected = DeviceHelper.getConnectDevice(mac)
        assertNotNull(connected)
        assertEquals(WearConstants.ConnectState.CONNECTED, connected!!.connectState)
    }

    @Test
    fun aGearChangeReachesTheMassagerAndComesBackToTheScreen() {
        connect()
        vm.changePulseGears(6)
        repeat(20) { idle() }
        assertEquals(6, device.pulseGear)
        assertNotNull(vm.liveDataBtNeckChangePulseGare.value)
    }

    @Test
    fun commandsWithoutAConnectedDeviceAreNotSent() {
        val sent = device.received.size
        vm.changePulseGears(6)
        idle()
        assertNull(vm.liveDataBtNeckChangePulseGare.value)
        assertEquals(sent, device.received.size)
    }
}
