// Stand-in for the unserved AgentWeb library (com.just.agentweb): a WebView host built on android.webkit.
package com.just.agentweb;

/** Asked before the page gets a permission (camera, location ...); true refuses it. */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
