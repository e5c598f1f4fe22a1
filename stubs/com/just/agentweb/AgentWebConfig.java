// Stand-in for the unserved AgentWeb library (com.just.agentweb): a WebView host built on android.webkit.
package com.just.agentweb;

import android.webkit.CookieManager;
import android.webkit.WebView;

public final class AgentWebConfig {
    static boolean DEBUG = false;

    private AgentWebConfig() {
    }

    public static void debug() {
        DEBUG = true;
        WebView.setWebContentsDebuggingEnabled(true);
    }

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }
}
