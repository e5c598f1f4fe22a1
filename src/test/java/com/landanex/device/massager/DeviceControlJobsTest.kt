package com.landanex.device.massager

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.protocol.neck.NeckMassagerHost
import com.landanex.device.massager.base.BaseBluetoothViewModel
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import device.neck.NeckMassager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A bound massager is connected and controlled through the app's view model base, under the
 * manifest's App, with the device events travelling DeviceOperateStateMonitor -> DeviceEventUtil -> LiveEventBus.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceControlJobsTest {
    private val mac = "C0:11:22:33:44:%02X".format(++macSeq) // one the BLE layer has not met in this JVM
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
        device = NeckMassager(mac)
        NeckMassagerHost.install(device)
        owner = TestOwner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        vm = BaseBluetoothViewModel()
        vm.onObserve(owner)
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

    /** The connected massager is reported, registered, and among the app's connected devices. */
    @Test
    fun connectingABoundDeviceReportsItConnectedAndRegistersIt() {
        connect()
        assertEquals(mac, vm.liveDataBleConnectSuccess.value?.mac)
        val connected = DeviceHelper.getConnectDevice(mac)
        assertNotNull(connected)
        assertEquals(WearConstants.ConnectState.CONNECTED, connected!!.connectState)
        assertEquals(listOf(mac), vm.connectedBleDeviceList.map { it.address })
    }

    /** One-key start runs the massager; stop ends it and its gear goes back to 0, on the device and in the app. */
    @Test
    fun oneKeyStartRunsTheMassagerAndStopEndsIt() {
        connect()
        vm.startUse(20, 2, 5, 1, DeviceVolumeInfoBean())
        idle()
        assertEquals(true, vm.liveDataStartUse.value)
        assertTrue(device.running)
        assertEquals(listOf(20, 2, 5), listOf(device.workMinute, device.mode, device.pulseGear))

        vm.resetParameters()
        idle()
        assertEquals(true, vm.liveDataResetStatus.value)
        assertFalse(device.running)
        assertEquals(0, device.pulseGear)
        assertEquals(0, DeviceHelper.getConnectDevice(mac)!!.deviceRunParamsInDTO!!.pulseGear)
    }

    companion object {
        private var macSeq = 0x60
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
