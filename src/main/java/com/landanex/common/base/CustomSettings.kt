/*
 * Keeps AgentWeb's default WebView settings from the superclass and changes only the cache mode
 * afterwards, so pages load from the network instead of the WebView cache.
 */
package com.landanex.common.base

import android.app.Activity
import android.webkit.WebSettings
import android.webkit.WebView
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings

/**
 * Desc 自定义webSettings
 *
 * */
class CustomSettings(private val mActivity: Activity) :
    AbsAgentWebSettings() {
    private var mAgentWeb: AgentWeb? = null

    override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
        mAgentWeb = agentWeb
    }

    /**
     * 在默认设置基础上关闭WebView缓存
     */
    override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
        // The superclass runs first so that LOAD_NO_CACHE overrides whatever cache mode the
        // defaults set; reversing the order would lose it.
        val iAgentWebSettings = super.toSetting(webView)
        iAgentWebSettings.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        return iAgentWebSettings
    }
}
