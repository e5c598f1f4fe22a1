package com.landanex.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.landanex.common.utils.AuthInfoUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.main.host.AppStart
import com.landanex.user.network.request.LoginRequest
import com.landanex.user.viewmodel.request.RequestLoginRegisterViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.io.OutputStream
import java.io.PrintStream

/** The backend stand-in, the codes it "mails" (read from its log) and a signed-in account for the user tests. */
object UserTestSupport {
    private val log = StringBuffer()
    private var teeInstalled = false

    fun backend(): StandInServer {
        synchronized(this) {
            if (!teeInstalled) {
                val out = System.out
                System.setOut(PrintStream(object : OutputStream() {
                    override fun write(b: Int) {
                        out.write(b)
                        log.append(b.toChar())
                    }
                }, true))
                teeInstalled = true
            }
        }
        return StandInServer.start()
    }

    /** The last code the stand-in sent to this email address or phone number. */
    fun codeFor(address: String): String? =
        Regex("sign-in code by (?:email|SMS) to ${Regex.escape(address)}: (\\d{6})").findAll(log).lastOrNull()?.groupValues?.get(1)

    fun <T> await(timeoutMs: Long = 20_000, value: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = value()
            if (v != null || System.currentTimeMillis() > end) return v
            Thread.sleep(50)
        }
    }

    private fun codesFor(address: String): List<String> =
        Regex("sign-in code by (?:email|SMS) to ${Regex.escape(address)}: (\\d{6})").findAll(log).map { it.groupValues[1] }.toList()

    /** Signs in by email code through the app's own view model and keeps the account the way VerifyCodeActivity does. */
    fun signIn(email: String): LoginRequest {
        backend()
        val vm = RequestLoginRegisterViewModel()
        val sent = codesFor(email).size
        vm.getEmailVerificationCode(email)
        val code = await { codesFor(email).getOrNull(sent) } ?: error("no code was sent to $email")
        vm.emailLoginOrRegister(email, code)
        val login = await { (vm.loginEmailResult.value as? com.landanex.common.state.ResultState.Success)?.data }
            ?: error("sign-in failed: ${vm.loginEmailResult.value}")
        AuthInfoUtils.get().setAuthInfo(login.auth)
        UserInfoUtils.get().setUserInfo(login.user)
        return login
    }

    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * The tests of a class share one JVM, and the app's account caches (auth, user info, profile) outlive a test's
     * Application there: clear them as a new install starts, so that a start begins with nobody signed in.
     */
    private fun freshInstall() {
        AuthInfoUtils.get().clear()
        UserInfoUtils.get().clear()
        UserInfoUtils.get().profile = com.landanex.common.bean.UserProfileBean()
        // FileProvider keeps each authority's roots, which lie in the last test's own directories.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Starts the app from the manifest's launcher, consent given and [email] signed in: the splash routes to /main/Main. */
    fun startSignedIn(email: String): ActivityController<Activity> {
        freshInstall()
        signIn(email)
        CacheUtil.firstUsersOperateState = true
        AppStart.launch()
        return startNext() ?: error("the splash opened nothing")
    }

    /** Starts the app from the manifest's launcher with consent given and nobody signed in: the splash routes to /user/Splash. */
    fun startSignedOut(): ActivityController<Activity> {
        backend()
        freshInstall()
        CacheUtil.firstUsersOperateState = true
        AppStart.launch()
        return startNext() ?: error("the splash opened nothing")
    }

    /** A signed-in start, then a tap on the Mine tab of the main screen. */
    fun mineTab(email: String): Activity {
        val main = startSignedIn(email).get()
        main.findViewById<ViewGroup>(com.landanex.main.R.id.llFootMenu).getChildAt(1).tap()
        return main
    }

    /** Taps view and opens the screen that the tap asks for. */
    fun open(view: View): Activity {
        view.tap()
        return (startNext() ?: error("the tap opened nothing")).get()
    }

    /** Fires a route the way the app's screens and pages do (RouteUtil, ARouter) and opens its screen. */
    fun route(fire: () -> Unit): Activity {
        fire()
        return (startNext() ?: error("the route opened nothing")).get()
    }

    /** The shown text view that reads text, under root (a screen's or a dialog's decor view). */
    fun find(root: View, text: String): TextView? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the shown text: its nearest view that reacts to taps (a row, a button). */
    fun tapText(root: View, text: String) {
        var v: View = await(5_000) { find(root, text) } ?: throw AssertionError("\"$text\" is not on screen")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.tap()
    }

    /** The latest dialog on screen that shows text. */
    fun dialogWith(text: String): android.app.Dialog? =
        await(5_000) { AppStart.shownDialogs().lastOrNull { find(it.window!!.decorView, text) != null } }

    /** Opens the activity the app last asked the system to start, with the app's intent. */
    @Suppress("UNCHECKED_CAST")
    fun startNext(): ActivityController<Activity>? {
        val intent = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity } ?: return null
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Text of the latest toast; the app's toasts (blankj ToastUtils) carry it in their own view. */
    fun toastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }?.let { return it }
        return toast.view?.let { texts(it, onlyShown = false).firstOrNull() }
    }

    /** Waits for the latest toast to read text. */
    fun awaitToast(text: String): String? = await(5_000) { toastText()?.takeIf { it == text } } ?: toastText()

    fun texts(root: View, onlyShown: Boolean = true): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && (v.isShown || !onlyShown) && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}

/** A tap as a user makes it: the app ignores a second tap on a view within 500 ms (AntiShakeUtils), so taps are spaced. */
fun View.tap() {
    Thread.sleep(550)
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
