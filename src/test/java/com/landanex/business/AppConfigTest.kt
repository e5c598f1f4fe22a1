package com.landanex.business

import android.os.Looper
import com.landanex.business.utils.InitAppConfigUtils
import com.landanex.common.base.BaseApplication
import com.landanex.common.bean.BluetoothConfigManageBean
import com.landanex.common.bean.OperationConfig
import com.landanex.common.bean.ParamsBean
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.main.host.ShadowARouterClassUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

/** J-B5: at start the app loads its params and config from the backend and keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class])
class AppConfigTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            StandInServer.start()
        }
    }

    @Test
    fun paramsAndConfigAreLoadedAndKept() {
        HttpRequestUrlUtils.get().initHttpRequestConfig(true, 2, "onPrd", "https://service.example:9999/", "https://service.example/")
        var params: ParamsBean? = null
        var config: OperationConfig? = null
        val failures = mutableListOf<String>()
        InitAppConfigUtils.setListener(object : InitAppConfigUtils.InitAppConfigListener {
            override fun loadParamsSuccess(params0: ParamsBean) { params = params0 }
            override fun loadParamsFail(code: Int, message: String?) { failures.add("params $code $message") }
            override fun loadOperationConfigSuccess(config0: OperationConfig) { config = config0 }
            override fun loadOperationConfigFail(code: Int, message: String?) { failures.add("config $code $message") }
            override fun loadBluetoothConfigsListSuccess(config: BluetoothConfigManageBean) {}
            override fun loadBluetoothConfigsListFail(code: Int, message: String?) { failures.add("ble $code $message") }
        }).initAppConfig()

        val end = System.currentTimeMillis() + 20_000
        while ((params == null || config == null) && failures.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(listOf<String>(), failures)
        assertEquals("https://service.example/appPage?type=2", params!!.app_privacy_policy)
        assertEquals("support@support.example", config!!.email)
    }
}
