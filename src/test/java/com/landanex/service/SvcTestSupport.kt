package com.landanex.service

import android.app.Activity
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
import com.landanex.common.aroute.provider.ICommunityProvide
import com.landanex.common.utils.UserInfoUtils
import com.landanex.user.UserTestSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import server.content.ContentEndpoints
import java.time.Duration

/**
 * Shared setup of the home, service and teaching job tests: the app started signed in with the backend
 * stand-in up, a host activity for the fragments that no tab holds here, and looking at what opened.
 */
object SvcTestSupport {
    val server: StandInServer by lazy { StandInServer.start() }

    /** Before anything in the JVM resolves a host name (the server maps the app's hosts to itself). */
    fun startBackend() {
        server
    }

    /**
     * The app started from its launcher with a new account signed in, as [UserTestSupport.startSignedIn]
     * does, and nothing left to open; returns the user's id. The home, service and teaching screens
     * are then reached by their routes, as web pages and screens fire them.
     */
    fun start(): String {
        server
        UserTestSupport.startSignedIn("svc${System.nanoTime()}@example.org")
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return UserInfoUtils.get().getUserId()
    }

    /** The screen the app last asked the system to start (a route fired, a tap), opened with the app's intent. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> openNext(): A = UserTestSupport.startNext()!!.get() as A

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
    fun events(): List<JsonElement> {
        val all = server.state.data(ContentEndpoints.EVENTS) { JsonArray() }
        return synchronized(server.state) { all.toList() } // the stand-in serves under the same lock
    }

    fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    /** The community hub as the teaching module's provider gives it (no tab holds it here), hosted. */
    fun community(): View {
        val provider = ARouter.getInstance().build("/teaching/Community").navigation() as ICommunityProvide
        return provider.communityFragment.also { host(it) }.requireView()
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
