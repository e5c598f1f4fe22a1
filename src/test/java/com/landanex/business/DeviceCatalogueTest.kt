package com.landanex.business

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.business.bean.DeviceClassifyBean
import com.landanex.device.massager.devices.activity.MoreDeviceActivity
import com.landanex.main.host.ShadowARouterClassUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer
import server.business.BusinessEndpoints

/** J-B3: the device catalogue from the backend is listed by category, its series on the right, in its host screen (which nothing in this build opens, so it is started directly). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class DeviceCatalogueTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            val catalogue = StandInServer.start().state.data(BusinessEndpoints.CATALOGUE) { JsonArray() }
            if (catalogue.size() == 0) {
                catalogue.add(JsonParser.parseString(
                    """{"key":"neck","name":"Neck","useLever":"1","childList":[{"key":"k5","name":"K5 series","useLever":"1",
                    "childList":[{"name":"K5 Pro","modelId":"501","modelName":"K5-3","bluetoothName":"SKG_K5"}]}]}"""
                ))
            }
        }
    }

    @Test
    fun catalogueIsListedByCategory() {
        val activity = Robolectric.buildActivity(MoreDeviceActivity::class.java).setup().get()
        val left = activity.findViewById<RecyclerView>(R.id.rvDeviceClass)
        val right = activity.findViewById<RecyclerView>(R.id.rvDevice)

        val end = System.currentTimeMillis() + 20_000
        while ((left.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val categories = (left.adapter as com.landanex.business.adapter.LeftDeviceClassifyAdapter).data
        assertEquals(listOf("Neck"), categories.map(AllDeviceInfoBean::name))
        val series = (right.adapter as com.landanex.business.adapter.RightDeviceClassifyAdapter).data
        assertEquals(listOf("K5 series"), series.map(DeviceClassifyBean::name))
        assertEquals("K5 Pro", series[0].childList[0].name)
    }
}
