// Stand-in for the unserved AgentWeb library (com.just.agentweb): a WebView host built on android.webkit.
package com.just.agentweb;

public class DefaultWebClient {
    /** How links to other apps are handled. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
