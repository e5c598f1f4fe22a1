package com.landanex.user

import android.Manifest
import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.state.ResultState
import com.landanex.home.activity.FamilyFriendsHealthDetailsActivity
import com.landanex.main.host.AppStart
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.activity.friends.AddFriendsConfirmActivity
import com.landanex.user.activity.friends.AddFriendsScanActivity
import com.landanex.user.activity.friends.FriendConfigActivity
import com.landanex.user.activity.friends.SelectFriendTagActivity
import com.landanex.user.activity.friends.SetFriendPermissionActivity
import com.landanex.user.bean.friend.AgreeAdd
import com.landanex.user.bean.friend.CreateQrCodeBean
import com.landanex.user.viewmodel.request.FriendsViewModel
import com.landanex.user.viewmodel.request.MessageBoxMessageDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera

/** FR1-FR6: QR invitation, the request and its acceptance, the friend list, a care message, removal; from the app's start and routes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class FriendsTest {

    @After
    fun closeDialogs() = AppStart.closeDialogs()

    private fun friendsPage(): Activity = UserTestSupport.route { RouteUtil.toMyFriendPage() }

    private fun <T> rows(screen: Activity, list: Int): List<T> {
        @Suppress("UNCHECKED_CAST")
        val adapter = screen.findViewById<RecyclerView>(list).adapter as com.chad.library.adapter.base.BaseQuickAdapter<T, *>
        return UserTestSupport.await { adapter.data.takeIf { it.isNotEmpty() } } ?: emptyList()
    }

    /** The text of the QR code the friends page shows for its toolbar's QR button. */
    private fun shownQrCode(friends: Activity): String {
        friends.findViewById<View>(R.id.iv_right).tap()
        val image = UserTestSupport.await { AppStart.shownDialogs().lastOrNull()?.findViewById<ImageView>(R.id.ivQrCode)?.drawable as? BitmapDrawable }!!.bitmap
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        AppStart.closeDialogs()
        return text
    }

    /** Wholly on screen, with a size. */
    private fun shown(v: View) = Rect().let { v.getGlobalVisibleRect(it) && v.height > 0 && it.height() == v.height && it.width() == v.width }

    /** A camera preview frame (NV21, width x height) that shows the QR code of text on white. */
    private fun frame(text: String, width: Int, height: Int): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height, height)
        val nv21 = ByteArray(width * height * 3 / 2) { 128.toByte() }
        val left = (width - height) / 2
        for (y in 0 until height) for (x in 0 until width) {
            nv21[y * width + x] = (if (x - left in 0 until height && matrix[x - left, y]) 16 else 235).toByte()
        }
        return nv21
    }

    /** Signs [ownerMail] in, makes [friendMail] a confirmed friend with permission config "1" and opens that friend's page from the list. */
    private fun confirmedFriendPage(ownerMail: String, friendMail: String): Activity {
        val owner = UserTestSupport.signIn(ownerMail)
        val vm = FriendsViewModel()
        vm.getRQcode()
        val code = Gson().fromJson(UserTestSupport.await { (vm.getRQcodeResult.value as? ResultState.Success)?.data }!!, CreateQrCodeBean::class.java)
        val other = UserTestSupport.signIn(friendMail)
        val ask = FriendsViewModel()
        ask.addFriend(com.landanex.user.bean.friend.AddFriend(code.deadLine, "Owner", "1", code.rfUserId, other.user.pkId.toInt(), null))
        UserTestSupport.await { ask.addFriendResult.value as? ResultState.Success }

        UserTestSupport.startSignedIn(ownerMail)
        val agree = FriendsViewModel()
        agree.agreeAdd(AgreeAdd("Friend", "1", other.user.pkId.toInt(), owner.user.pkId.toInt(), null))
        UserTestSupport.await { agree.agreeAddResult.value as? ResultState.Success }
        val home = friendsPage()
        rows<com.landanex.common.bean.MyFriends>(home, R.id.recyclerView)
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return UserTestSupport.open(list.getChildAt(0))
    }

    /** Name and permissions for the friend, then confirm (both sides take these steps). */
    private fun nameAndConfirm(tag: Activity, name: String): Activity {
        assertEquals(SelectFriendTagActivity::class.java, tag.javaClass)
        tag.findViewById<EditText>(R.id.etTag).setText(name)
        val permissions = UserTestSupport.open(tag.findViewById(R.id.btnNextStep))
        assertEquals(SetFriendPermissionActivity::class.java, permissions.javaClass)
        UserTestSupport.await { permissions.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount.takeIf { it > 1 } }
        permissions.findViewById<View>(R.id.btnConfirm).tap()
        return permissions
    }

    @Test
    fun addAFriendByQrCodeAcceptAndSendCare() {
        UserTestSupport.startSignedIn("qr.owner@mail.example")
        val qr = shownQrCode(friendsPage())
        val code = Gson().fromJson(qr, CreateQrCodeBean::class.java)
        assertTrue((code.deadLine - System.currentTimeMillis()) / 60_000 in 58..60)

        // another phone: the scanner invites from its friends page and scans the code with the camera
        val scanner = UserTestSupport.signIn("qr.scanner@mail.example")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val confirm = UserTestSupport.open(friendsPage().findViewById(R.id.btnInviteNewMembers))
        assertEquals(AddFriendsConfirmActivity::class.java, confirm.javaClass)
        val scan = UserTestSupport.open(confirm.findViewById(R.id.btnScanAddFriends)) as AddFriendsScanActivity
        val camera = Camera.open()
        camera.parameters = camera.parameters.apply { setPreviewSize(320, 240) }
        scan.remoteView!!.onPreviewFrame(frame(qr, 320, 240), camera)
        val tag = (UserTestSupport.startNext() ?: error("the scan opened nothing")).get()
        assertEquals(SelectFriendTagActivity::class.java, tag.javaClass)
        tag.findViewById<View>(R.id.btnNextStep).tap()
        assertEquals(tag.getString(R.string.m_friends_27), UserTestSupport.awaitToast(tag.getString(R.string.m_friends_27)))
        nameAndConfirm(tag, "Neighbour")
        assertTrue(UserTestSupport.dialogWith(tag.getString(R.string.m_friends_36)) != null)
        AppStart.closeDialogs()

        // the owner agrees from the waiting list
        val owner = UserTestSupport.signIn("qr.owner@mail.example")
        val home = friendsPage()
        val pending = rows<com.landanex.common.bean.MyFriends>(home, R.id.rvToBeConfirmed)
        assertEquals(scanner.user.pkId, pending[0].rfUserId)
        val list = home.findViewById<RecyclerView>(R.id.rvToBeConfirmed)
        val width = home.resources.displayMetrics.widthPixels
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, width, list.measuredHeight)
        // the request's name has most of the row, not what the buttons leave
        assertTrue((list.getChildAt(0).findViewById<View>(R.id.tvName).parent as View).width * 2 > width)
        // the scanner's readings of today, the newer one stored first
        val today = java.time.LocalDate.now()
        UserTestSupport.backend().state.data<MutableMap<String, com.google.gson.JsonArray>>("newdevice/bloodPressure") { HashMap() }[scanner.user.pkId] =
            com.google.gson.JsonParser.parseString("""[{"measureTime":"$today 09:10:00","sbp":"131","dbp":"86"},
                {"measureTime":"$today 07:30:00","sbp":"142","dbp":"91"}]""").asJsonArray
        nameAndConfirm(UserTestSupport.open(list.getChildAt(0).findViewById(R.id.btnAgree)), "Scanner")
        val details = UserTestSupport.startNext()!!.get()
        assertEquals(FamilyFriendsHealthDetailsActivity::class.java, details.javaClass)
        // until the friends load, position 0 is the add-friend footer
        val friend = UserTestSupport.await { details.findViewById<RecyclerView>(R.id.rvFamilyFriends).findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<View>(R.id.tvName) != null } }!!
        assertEquals("Scanner", friend.findViewById<android.widget.TextView>(R.id.tvName).text.toString())
        // the friend's health row shows the newest reading
        val health = UserTestSupport.await { details.findViewById<RecyclerView>(R.id.rvFamilyFriendsHealthRecord).findViewHolderForAdapterPosition(0)?.itemView }!!
        assertEquals("Blood pressure 131/86", health.findViewById<android.widget.TextView>(R.id.tvRemark).text.toString())
        // the page reads: toolbar on top, the friend's avatar and today's date in its card drawn, the care icon
        // reached by scrolling, and the strip's add footer opens the add-friend page
        assertEquals(0, IntArray(2).also { details.findViewById<View>(R.id.toolbar).getLocationInWindow(it) }[1])
        val avatar = friend.findViewById<ImageView>(R.id.iv_photo)
        assertTrue(avatar.drawable != null && shown(avatar))
        val calendar = details.findViewById<RecyclerView>(R.id.rvCalendar)
        val todayCell = UserTestSupport.await { calendar.findViewHolderForAdapterPosition(calendar.adapter!!.itemCount - 1)?.itemView?.takeIf { shown(it) } }!!
        val card = todayCell.findViewById<CardView>(R.id.cvItem)
        val day = todayCell.findViewById<android.widget.TextView>(R.id.tvDay)
        assertTrue(generateSequence(day.parent) { it.parent }.contains(card) && shown(day) && day.currentTextColor != card.cardBackgroundColor.defaultColor)
        val careIcon = details.findViewById<ImageView>(R.id.ivCaring)
        careIcon.requestRectangleOnScreen(Rect(0, 0, careIcon.width, careIcon.height), true)
        assertTrue(careIcon.drawable != null && shown(careIcon))
        val adapter = details.findViewById<RecyclerView>(R.id.rvFamilyFriends).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        assertEquals(AddFriendsConfirmActivity::class.java, UserTestSupport.open(adapter.footerLayout!!.findViewById(R.id.llAddFriends)).javaClass)

        // a word of care to the new friend, as the friend's health page sends it
        val love = UserTestSupport.route { RouteUtil.toLoveFriendPage(scanner.user.pkId, "Scanner", "Owner") }
        love.findViewById<EditText>(R.id.etContent).setText("Drink some water")
        love.findViewById<View>(R.id.btnSend).tap()
        assertEquals(love.getString(R.string.m_friends_26), UserTestSupport.awaitToast(love.getString(R.string.m_friends_26)))

        UserTestSupport.signIn("qr.scanner@mail.example")
        val inbox = MessageBoxMessageDetailViewModel()
        inbox.getMessageBoxMessageDetailList(7)
        val caring = UserTestSupport.await { (inbox.messageBoxMessageDetailListResult.value as? ResultState.Success)?.data?.firstOrNull() }!!
        assertEquals("Drink some water", caring.content)
        val friends = rows<com.landanex.common.bean.MyFriends>(friendsPage(), R.id.recyclerView)
        assertEquals(listOf(owner.user.pkId), friends.map { it.rfUserId })
        assertEquals(1, friends[0].bindStatus)
    }

    @Test
    fun aFriendIsRemovedAfterConfirmation() {
        val config = confirmedFriendPage("remover@mail.example", "removed@mail.example")
        assertEquals(FriendConfigActivity::class.java, config.javaClass)
        config.findViewById<View>(R.id.btnConfirm).tap()
        val dialog = UserTestSupport.dialogWith(config.getString(R.string.m_friends_8))!!
        UserTestSupport.tapText(dialog.window!!.decorView, config.getString(R.string.m_friends_8))
        UserTestSupport.await { config.isFinishing.takeIf { it } }
        assertTrue(config.isFinishing)
        val after = FriendsViewModel()
        after.getMyFriends()
        assertEquals(0, UserTestSupport.await { (after.getMyFriendsResult.value as? ResultState.Success)?.data }!!.size)
    }

    /** A friend stored with fewer permission flags than the permission list: the friend's page lists every permission. */
    @Test
    fun friendPageListsEveryPermissionOfAShortStoredConfig() {
        val config = confirmedFriendPage("short.config@mail.example", "short.config.friend@mail.example")
        val permissions = rows<com.landanex.user.bean.friend.CommonConfig>(config, R.id.recyclerView)
        assertEquals(listOf(true, false, false), permissions.drop(1).map { it.isSelected })
    }

    @Test
    fun expiredQrCodeIsRejected() {
        UserTestSupport.signIn("late.scanner@mail.example")
        val scan = Robolectric.buildActivity(AddFriendsScanActivity::class.java).setup().get()
        val old = Gson().toJson(CreateQrCodeBean("", "Someone", System.currentTimeMillis() - 1000, 1))
        scan.onScanResult(HmsScan(old, HmsScanBase.QRCODE_SCAN_TYPE))
        assertEquals(scan.getString(R.string.m_friends_20), UserTestSupport.awaitToast(scan.getString(R.string.m_friends_20)))
        assertNull(UserTestSupport.nextStarted(scan))
    }

    /** The QR card shared to WeChat goes as a content URI that WeChat is allowed to read. */
    @Test
    fun theQrCardSharedToWechatIsReadableByWechat() {
        UserTestSupport.startSignedIn("qr.sharer@mail.example")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        friendsPage().findViewById<View>(R.id.iv_right).tap()
        UserTestSupport.await { AppStart.shownDialogs().lastOrNull()?.findViewById<View>(R.id.llShareWechat) }!!.tap()
        val sent = shadowOf(app).nextStartedActivity
        val image = sent.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        assertEquals("content", image.scheme)
        assertTrue(sent.flags and android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(app.contentResolver.query(image, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)) } > 0)
    }
}
