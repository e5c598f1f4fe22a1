// Stand-in for the unserved AgentWeb library (com.just.agentweb): a WebView host built on android.webkit.
package com.just.agentweb;

/** The chrome client the app subclasses; the host forwards progress and titles to it. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
