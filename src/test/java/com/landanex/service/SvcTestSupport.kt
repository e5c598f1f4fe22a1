package com.landanex.service

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.kingja.loadsir.core.LoadSir
import com.landanex.common.bean.AuthInfoBean
import com.landanex.common.widget.loadCallBack.EmptyCallback
import com.landanex.common.widget.loadCallBack.ErrorCallback
import com.landanex.common.widget.loadCallBack.LoadingCallback
import com.landanex.common.utils.AuthInfoUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import server.hst.HstEndpoints
import java.time.Duration

/**
 * Shared setup of the service and teaching job tests: the backend stand-in with a signed-in user, the
 * app's routes, a host activity for the fragments that a tab would hold, and looking at what opened.
 */
object SvcTestSupport {
    val server: StandInServer by lazy { StandInServer.start() }

    /** Before anything in the JVM resolves a host name (the server maps the app's hosts to itself). */
    fun startBackend() {
        server
    }

    /** The app's routes and utilities for this test's Application (ARouter keeps the context of its first init). */
    fun routes() {
        val app = RuntimeEnvironment.getApplication()
        com.blankj.utilcode.util.Utils.init(app)
        // as the app's start-up (ViseConfig) sets up the page states
        LoadSir.beginBuilder().addCallback(LoadingCallback()).addCallback(EmptyCallback())
            .addCallback(ErrorCallback()).setDefaultCallback(LoadingCallback::class.java).commit()
        ARouter.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    fun signIn(): String {
        val account = server.state.addAccount(JsonObject().apply { addProperty("email", "svc${System.nanoTime()}@example.org") })
        val userId = account.get("pkId").asString
        AuthInfoUtils.get().setAuthInfo(AuthInfoBean(access_token = server.state.issueToken(userId), token_type = "bearer"))
        return userId
    }

    /** Replaces what the stand-in holds under key (an object or an array) with json. */
    fun put(key: String, json: String) {
        when (val v = JsonParser.parseString(json)) {
            is JsonArray -> server.state.data(key) { JsonArray() }.apply { while (size() > 0) remove(0); addAll(v) }
            else -> server.state.data(key) { JsonObject() }.apply {
                keySet().toList().forEach { remove(it) }
                v.asJsonObject.entrySet().forEach { (k, e) -> add(k, e) }
            }
        }
    }

    /** Reports the server received (stat/event, finished courses, course/selected bodies). */
    fun events(): List<JsonElement> = server.state.data(HstEndpoints.EVENTS) { JsonArray() }.toList()

    fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (the backend answers on other threads) until value gives non-null. */
    fun <T> await(ms: Long = 15_000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun awaitText(root: View, text: String): TextView? = await { find(root, text) }

    /** A user's tap: spaced as a user's are (the app's tap guards use the wall clock). */
    fun tap(view: View) {
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        idle()
    }

    /** Taps the shown text: its nearest view that reacts to taps (a list row, a button). */
    fun tap(root: View, text: String) {
        var v: View = awaitText(root, text) ?: throw AssertionError("\"$text\" is not on screen")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        tap(v)
    }

    /** Scrolls the list that shows text (e.g. a horizontal row of courses) to its item at position. */
    fun scrollListOf(root: View, text: String, position: Int) {
        var v: View = awaitText(root, text) ?: throw AssertionError("\"$text\" is not on screen")
        while (v.parent !is RecyclerView) v = v.parent as View
        (v.parent as RecyclerView).scrollToPosition(position)
        idle()
    }

    fun nextScreen(): Intent? = await(5_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    fun dialogWith(text: String): Dialog? = await { dialogs().lastOrNull { d -> d.window?.decorView?.let { find(it, text) } != null } }
}
