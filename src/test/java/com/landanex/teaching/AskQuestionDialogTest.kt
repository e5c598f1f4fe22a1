package com.landanex.teaching

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.base.BaseApplication
import com.landanex.teaching.bean.AddAnswerBean
import com.landanex.teaching.bean.AddQuestionBean
import com.landanex.teaching.utils.PictureSelectorDialogUtils
import com.landanex.teaching.utils.viewholder.CommunityDialogViewHolder
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The ask-a-question sheet (T6/T7): its checks on the text and on the attached media. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AskQuestionDialogTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val commits = mutableListOf<Any>()
    private val listener = object : CommunityDialogViewHolder.IDialogListener {
        override fun onCommit(questionBean: AddQuestionBean?, answerBean: AddAnswerBean?) {
            commits.add(questionBean ?: answerBean!!)
        }
        override fun onLoading(s: String) {}
        override fun onFail(code: Int) {}
        override fun onRequestPermission(): Boolean = false
    }

    private fun media(n: Int) = MutableList(n) { LocalMedia().apply { path = "/sdcard/p$it.jpg"; realPath = path; mimeType = "image/jpeg" } }

    @Test
    fun blankTextIsRefusedWithATip() {
        PictureSelectorDialogUtils.showQuestionDialogView(activity, null, listener)
        val dialog = ShadowDialog.getLatestDialog()
        val text = dialog.findViewById<EditText>(R.id.etContent)
        val commit = dialog.findViewById<Button>(R.id.btnCommit)
        assertFalse("submit stays off while nothing is typed", commit.isEnabled)
        text.setText("   ")
        assertTrue(commit.isEnabled)
        commit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(com.landanex.home.ToastCheck.shown(activity, activity.getString(R.string.c_title_33)))
        assertTrue(commits.isEmpty())
    }

    @Test
    fun textWithoutMediaIsCommittedAsAQuestionOfTheChosenCategory() {
        PictureSelectorDialogUtils.showQuestionDialogView(activity, null, listener)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.tvProduct).performClick()
        dialog.findViewById<EditText>(R.id.etContent).setText("How long should one session last?")
        dialog.findViewById<Button>(R.id.btnCommit).performClick()
        val end = System.currentTimeMillis() + 5000
        while (commits.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val q = commits.single() as AddQuestionBean
        assertEquals(2, q.categoryId)
        assertEquals("How long should one session last?", q.question)
        assertTrue(q.resList!!.isEmpty())
    }

    @Test
    fun mediaGridOffersAnAddTileOnlyBelowNineItems() {
        PictureSelectorDialogUtils.showQuestionDialogView(activity, media(8), listener)
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        assertEquals("8 pictures and the add tile", 9, grid.adapter!!.itemCount)
        PictureSelectorDialogUtils.showQuestionDialogView(activity, media(9), listener)
        val full = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        assertEquals("the limit of 9 is reached: no add tile", 9, full.adapter!!.itemCount)
    }
}
