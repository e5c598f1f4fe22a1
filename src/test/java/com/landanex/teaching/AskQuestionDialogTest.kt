package com.landanex.teaching

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.service.SvcTestSupport
import com.landanex.teaching.bean.AddAnswerBean
import com.landanex.teaching.bean.AddQuestionBean
import com.landanex.teaching.utils.PictureSelectorDialogUtils
import com.landanex.teaching.utils.viewholder.CommunityDialogViewHolder
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.content.ContentEndpoints

/** The community hub's ask-a-question sheet (T6/T7): its checks on the text and on the attached media, and the question it sends. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class])
class AskQuestionDialogTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = SvcTestSupport.startBackend()
    }

    private lateinit var hub: View

    @Before
    fun hub() {
        SvcTestSupport.start()
        hub = SvcTestSupport.community()
    }

    private fun sheet(): Dialog {
        SvcTestSupport.tap(hub.findViewById(R.id.ivQuestion))
        return SvcTestSupport.await { SvcTestSupport.dialogs().lastOrNull { it.findViewById<View>(R.id.etContent) != null } }!!
    }

    private fun questions(): JsonArray = SvcTestSupport.server.state.data(ContentEndpoints.QUESTIONS) { JsonArray() }

    @Test
    fun blankTextIsRefusedWithATip() {
        val dialog = sheet()
        val commit = dialog.findViewById<Button>(R.id.btnCommit)
        assertFalse("submit stays off while nothing is typed", commit.isEnabled)
        dialog.findViewById<EditText>(R.id.etContent).setText("   ")
        assertTrue(commit.isEnabled)
        SvcTestSupport.tap(commit)
        assertTrue(com.landanex.home.ToastCheck.shown(null, hub.context.getString(R.string.c_title_33)))
        assertEquals(0, questions().size())
    }

    @Test
    fun textWithoutMediaIsSentAsAQuestionOfTheChosenCategory() {
        val dialog = sheet()
        SvcTestSupport.tap(dialog.findViewById(R.id.tvProduct))
        dialog.findViewById<EditText>(R.id.etContent).setText("How long should one session last?")
        SvcTestSupport.tap(dialog.findViewById(R.id.btnCommit))
        val sent = SvcTestSupport.await { questions().firstOrNull { it.asJsonObject.get("question").asString == "How long should one session last?" } }
        assertNotNull(sent)
        assertEquals(2, sent!!.asJsonObject.get("categoryId").asInt)
    }

    @Test
    fun mediaGridOffersAnAddTileOnlyBelowNineItems() {
        // the hub hands the sheet the pictures picked for it
        val none = object : CommunityDialogViewHolder.IDialogListener {
            override fun onCommit(questionBean: AddQuestionBean?, answerBean: AddAnswerBean?) {}
            override fun onLoading(s: String) {}
            override fun onFail(code: Int) {}
            override fun onRequestPermission(): Boolean = false
        }
        fun media(n: Int) = MutableList(n) { LocalMedia().apply { path = "/sdcard/p$it.jpg"; realPath = path; mimeType = "image/jpeg" } }
        PictureSelectorDialogUtils.showQuestionDialogView(hub.context, media(8), none)
        assertEquals("8 pictures and the add tile", 9, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        PictureSelectorDialogUtils.showQuestionDialogView(hub.context, media(9), none)
        assertEquals("the limit of 9 is reached: no add tile", 9, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }
}
