package com.landanex.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's toasts (utilcode ToastUtils) carry their text in a custom view, or sit on the activity's window. */
object ToastCheck {
    private fun texts(v: View?, out: MutableList<String>) {
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    fun shown(activity: Activity?, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        if (ShadowToast.getTextOfLatestToast() == text) return true
        val out = mutableListOf<String>()
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).shownToasts.forEach { t -> texts(t.view, out) }
        activity?.let { texts(it.window.decorView, out) }
        return text in out
    }
}
