package com.landanex.business

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.landanex.business.activity.WebActivity
import com.landanex.common.base.BaseApplication
import com.landanex.common.utils.InJavaScript
import com.landanex.common.utils.UserInfoUtils
import com.landanex.main.host.ShadowARouterClassUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J-B1: an H5 page opens in WebActivity and the page's bridge calls are answered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class])
class WebActivityTest {

    private val url = "https://service.example/appPage?type=2"

    private fun open(): WebActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WebActivity::class.java).putExtra("h5Url", url).putExtra("title", "Privacy")
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    private fun webViewOf(activity: WebActivity): WebView {
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.getContainerLayout())!!
    }

    @Test
    fun pageLoadsAndKeepAliveHandshakeIsAnswered() {
        val webView = webViewOf(open())
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("android") as InJavaScript

        bridge.keepAlive("""{"key":"SYN","data":{"interval":5,"timeout":3,"checkCount":2}}""")

        val answer = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(answer, answer.startsWith("javascript:keepAlive(") && answer.contains("SYN_ACK"))
    }

    @Test
    fun userBasicDataIsReturnedToThePage() {
        UserInfoUtils.get().setUserId("4242")
        val webView = webViewOf(open())
        val bridge = shadowOf(webView).getJavascriptInterface("android") as InJavaScript

        val json = bridge.getUserBasicData()

        assertTrue(json, json!!.contains("4242"))
    }
}
