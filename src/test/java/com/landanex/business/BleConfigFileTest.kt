package com.landanex.business

import com.landanex.common.utils.BluetoothConfigsInfoListUtil
import com.landanex.common.utils.CacheUtil
import com.landanex.device.module.conversiondata.DeviceHost
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.UserTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J-B5: a signed-in start downloads the device catalogue's file that center/bluetooth/configs names, unpacks it and
 * keeps it for the device screens (search results, QR pairing). The only start of its JVM: the app loads its
 * configuration once a process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class BleConfigFileTest {

    @After
    fun closeDialogs() = AppStart.closeDialogs()

    @Test
    fun startKeepsTheCatalogueFromItsFile() {
        UserTestSupport.startSignedIn("catalogue@mail.example")
        // the download's callbacks come through the main looper with a delay: let the app's clock run
        val watch = DeviceHost.waitFor { BluetoothConfigsInfoListUtil.getBluetoothConfigsInfo("SKG WATCH S7", "") }!!
        assertEquals("F000000290", watch.deviceType)
        assertEquals("SKG_WATCH", watch.factoryProtocolManagerList[0].factoryName)
        assertEquals("bluetooth-configs-v1", CacheUtil.bluetoothConfigsVersionName)
    }
}
