// Stand-in for the unserved AgentWeb library (com.just.agentweb): a WebView host built on android.webkit.
package com.just.agentweb;

/** The page client the app subclasses; the host forwards page events to it. */
public class WebViewClient extends android.webkit.WebViewClient {
}
