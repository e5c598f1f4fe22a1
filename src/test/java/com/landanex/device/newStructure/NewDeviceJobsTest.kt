package com.landanex.device.newStructure

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.king.bluetooth.fastble.BleManager
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.DeviceHost
import com.landanex.device.module.conversiondata.DeviceTestApp
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.newStructure.activity.pain.CommonPainNeckDeviceControlWebActivity
import com.landanex.device.newStructure.activity.pain.G5OneGeneraNeckPainDeviceControlActivity
import com.landanex.device.newStructure.activity.sleep.W5EyesSleepDeviceControlActivity
import device.pain.SkgV2Device
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Jobs 22, 24, 26 and 30: the new-architecture control screens, opened the way
 * DeviceUtils.gotoWearControllerPage opens them (deviceId, protocolList, jumpPage), driving the
 * stand-in device over GATT.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceTestApp::class)
class NewDeviceJobsTest {

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        BleManager.getInstance().init(RuntimeEnvironment.getApplication())
        HttpRequestUrlUtils.get().initHttpRequestConfig(true, HttpRequestUrlUtils.FOREIGN, "onPrd", "", "")
    }

    @After
    fun tearDown() {
        DeviceBusinessManager.destroy()
        BleManager.getInstance().destroy()
        RxJavaPlugins.reset()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** What the device list does before it opens a new-architecture panel: the control is made and connected. */
    private fun connected(device: SkgV2Device, id: String, jumpPage: Int, protocol: FactoryProtocolBean, className: String): IBaseDeviceControl {
        DeviceHost.install(device.mac, device.name, device::onWrite) { device.send = it }
        val control = DeviceBusinessManager.createAndAddDevice(InitProtocolMappingBean(id, mutableListOf(protocol), null, jumpPage), className)
        control.setDeviceInfo(UserPolymorphicDeviceBean().apply {
            deviceId = id; deviceMac = device.mac; bluetoothName = device.name; deviceName = device.name; deviceModel = "1$id"; this.jumpPage = jumpPage
        })
        var ok = false
        control.connDevice(object : IConnStateCallBack {
            override fun onStartConn(deviceId: String, moduleId: String) {}
            override fun onConnSuccess(serviceStatus: Int, deviceId: String, moduleBeanId: String) { ok = true }
            override fun onConnFail(errorCode: Int, serviceStatus: Int, errorMsg: String?, deviceId: String, moduleBeanId: String) {}
            override fun onDisConnected(deviceId: String, moduleBeanId: String, isActive: Boolean) {}
        })
        idle(1500)
        assertTrue("not connected", ok)
        return control
    }

    private fun panelIntent(cls: Class<*>, id: String, jumpPage: Int, protocol: FactoryProtocolBean) =
        Intent(RuntimeEnvironment.getApplication(), cls)
            .putExtra("deviceId", id)
            .putExtra("jumpPage", jumpPage)
            .putExtra("bluetoothName", "SKG")
            .putParcelableArrayListExtra("protocolList", arrayListOf(protocol))

    @Test
    fun nativePainPanelSetsLevelsAndShowsTheDeviceState() {
        val device = SkgV2Device("C0:11:22:33:44:66", "SKG G5")
        val protocol = FactoryProtocolBean("1", "2.0.0", "BLE", "SKG_PAIN")
        val control = connected(device, "101", 32, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.pain.neck.G5OneGeneraNeckPainDeviceControl")
        val activity = Robolectric.buildActivity(
            G5OneGeneraNeckPainDeviceControlActivity::class.java,
            panelIntent(G5OneGeneraNeckPainDeviceControlActivity::class.java, "101", 32, protocol)
        ).setup().get()
        idle()
        // the panel works on the control the device list connected
        assertSame(control, activity.mViewModel.mDeviceControl)

        activity.changePulseGears(7)
        idle()
        assertEquals(7, device.settings[0x05]!![0].toInt())
        // the device's answer comes back to this panel's view model through the event bus
        assertEquals(7, activity.mViewModel.setPulseLevelLiveData.value!!.data!!.data.level)

        device.battery = 42
        activity.sendSingleHeartBeat()
        idle()
        assertEquals(42, activity.mViewModel.heartBeatLiveData.value!!.data!!.data.electricity)
    }

    @Test
    fun painSettingsChangeTheShutdownVoice() {
        val device = SkgV2Device("C0:11:22:33:44:67", "SKG G5")
        val protocol = FactoryProtocolBean("1", "2.0.0", "BLE", "SKG_PAIN")
        connected(device, "102", 32, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.pain.neck.G5OneGeneraNeckPainDeviceControl")
        val activity = Robolectric.buildActivity(
            G5OneGeneraNeckPainDeviceControlActivity::class.java,
            panelIntent(G5OneGeneraNeckPainDeviceControlActivity::class.java, "102", 32, protocol)
        ).setup().get()
        idle()
        activity.changeShutDownVoice(2)
        idle()
        // function 0x24: shutdown voice, 2 = silent
        assertEquals(2, device.settings[0x24]!![0].toInt())
    }

    @Test
    fun webPanelPassesPageCommandsToTheDevice() {
        val device = SkgV2Device("C0:11:22:33:44:77", "SKG K5-3")
        val protocol = FactoryProtocolBean("1", "2.0.0", "BLE", "SKG_PAIN")
        connected(device, "201", 33, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.pain.neck.CommonPainNeckDeviceControl")
        val activity = Robolectric.buildActivity(
            CommonPainNeckDeviceControlWebActivity::class.java,
            panelIntent(CommonPainNeckDeviceControlWebActivity::class.java, "201", 33, protocol)
        ).setup().get()
        idle()
        // what the page's h5ToApp bridge hands the app
        activity.jsImp(ComWebViewBean(type = "h5ToApp", data = "{\"functionCode\":\"OperationCode_SetPulseLevel\",\"data\":{\"level\":5}}"))
        idle()
        assertEquals(5, device.settings[0x05]!![0].toInt())
        // malformed page data is ignored
        activity.jsImp(ComWebViewBean(type = "h5ToApp", data = "{not json"))
        idle()
        assertEquals(5, device.settings[0x05]!![0].toInt())
    }

    @Test
    fun sleepMaskScreenStartsTheHeartbeatLoop() {
        val mask = SkgV2Device("C0:11:22:33:44:88", "SKG W5")
        val protocol = FactoryProtocolBean("3", "1.0.0", "BLE", "SKG_SLEEP")
        connected(mask, "301", 34, protocol,
            "com.landanex.device.module.conversiondata.business.device.business.sleep.eye.W5EyeSleepDeviceControl")
        val activity = Robolectric.buildActivity(
            W5EyesSleepDeviceControlActivity::class.java,
            panelIntent(W5EyesSleepDeviceControlActivity::class.java, "301", 34, protocol)
        ).setup().get()
        idle()
        assertNotNull(activity.mViewModel.mDeviceControl)
        val before = mask.requests.size
        activity.findViewById<TextView>(R.id.tvStartHeartLoop).performClick()
        idle(12000)
        assertTrue("no heartbeat reached the mask", mask.requests.size > before)
    }
}
