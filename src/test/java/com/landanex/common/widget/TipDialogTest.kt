package com.landanex.common.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.landanex.common.R
import com.landanex.common.utils.BaseCustomDialogUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DateWheelViewHolder
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TipDialogTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun listener(calls: MutableList<String>, name: String) = object : DefaultDialogTipViewHoder.IDialogClickListener {
        override fun onClick(etContent: String, dialog: IDialog) {
            calls.add(name)
        }
    }

    @Test
    fun tipDialogButtonClosesTheDialogAndCallsItsListener() {
        val calls = mutableListOf<String>()
        DialogUtils.showDialogTip(
            activity, title = "Delete", content = "Delete this record?",
            leftListener = listener(calls, "left"), rightListener = listener(calls, "right")
        )
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Delete this record?", dialog.findViewById<TextView>(R.id.bodys).text.toString())
        dialog.findViewById<TextView>(R.id.rightbtn).performClick()
        assertEquals(listOf("right"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun orderlyTipsShowOneAfterAnother() {
        DialogUtils.showDialogOrderlyTip(activity, content = "first")
        DialogUtils.showDialogOrderlyTip(activity, content = "second")
        val first = ShadowDialog.getLatestDialog()
        assertEquals("first", first.findViewById<TextView>(R.id.bodys).text.toString())
        first.findViewById<TextView>(R.id.leftbtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second.isShowing)
        assertEquals("second", second.findViewById<TextView>(R.id.bodys).text.toString())
        second.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dateWheelConfirmCallsOnlyTheConfirmListener() {
        val calls = mutableListOf<String>()
        fun dateListener(name: String) = object : DateWheelViewHolder.IDialogClickListener {
            override fun onClick(date: Date) {
                calls.add(name)
            }
        }
        BaseCustomDialogUtils.get().showDateWheelDialogView(
            activity, leftListener = dateListener("cancel"), rightListener = dateListener("confirm"),
            showYear = true, showMonth = true, showDay = true
        )
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm"), calls)
    }
}
