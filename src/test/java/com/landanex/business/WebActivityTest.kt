package com.landanex.business

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.landanex.business.activity.WebActivity
import com.landanex.common.utils.InJavaScript
import com.landanex.common.utils.UserInfoUtils
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.UserTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J-B1: an H5 page (Mine -> Contact us) opens in WebActivity and the page's bridge calls are answered. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class WebActivityTest {

    @After
    fun closeDialogs() = AppStart.closeDialogs()

    private fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun contactPage(email: String): WebView {
        val main = UserTestSupport.mineTab(email)
        val web = UserTestSupport.open(main.findViewById(com.landanex.user.R.id.rl_connect_us)) as WebActivity
        val view = find(web.getContainerLayout())!!
        assertEquals("https://service.example/appPage?type=contact", shadowOf(view).lastLoadedUrl)
        return view
    }

    @Test
    fun pageLoadsAndKeepAliveHandshakeIsAnswered() {
        val webView = contactPage("keepalive@mail.example")
        val bridge = shadowOf(webView).getJavascriptInterface("android") as InJavaScript

        bridge.keepAlive("""{"key":"SYN","data":{"interval":5,"timeout":3,"checkCount":2}}""")

        val answer = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(answer, answer.startsWith("javascript:keepAlive(") && answer.contains("SYN_ACK"))
    }

    @Test
    fun userBasicDataIsReturnedToThePage() {
        val webView = contactPage("basic.data@mail.example")
        val bridge = shadowOf(webView).getJavascriptInterface("android") as InJavaScript

        val json = bridge.getUserBasicData()

        assertTrue(json, UserInfoUtils.get().getUserId().isNotEmpty() && json!!.contains("\"pkId\":\"${UserInfoUtils.get().getUserId()}\""))
    }

    @Test
    fun tokenGoesOnlyToTheAppsOwnPages() {
        val webView = contactPage("own.pages@mail.example")
        val bridge = shadowOf(webView).getJavascriptInterface("android") as InJavaScript
        assertTrue(bridge.getUserInfo(), bridge.getUserInfo().contains("\"authorization\":\"bearer"))

        // the contact page opens a partner's page in a new web screen
        bridge.gotoWebview("https://partner.example/offer", "Offer")
        val partner = find((UserTestSupport.startNext()!!.get() as WebActivity).getContainerLayout())!!
        val partnerInfo = (shadowOf(partner).getJavascriptInterface("android") as InJavaScript).getUserInfo()
        assertFalse(partnerInfo, partnerInfo.contains("authorization"))

        // a link on the contact page leads to the partner's page in the same web view, and back
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://partner.example/offer", null)
        assertFalse(bridge.getUserInfo(), bridge.getUserInfo().contains("authorization"))
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://service.example/appPage?type=contact", null)
        assertTrue(bridge.getUserInfo(), bridge.getUserInfo().contains("\"authorization\":\"bearer"))
    }
}
