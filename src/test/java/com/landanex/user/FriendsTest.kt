package com.landanex.user

import com.landanex.common.base.BaseApplication
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.landanex.common.bean.MyFriends
import com.landanex.common.state.ResultState
import com.landanex.main.host.ShadowARouterClassUtils
import com.landanex.user.activity.friends.AddFriendsScanActivity
import com.landanex.user.activity.friends.LoveFriendActivity
import com.landanex.user.activity.friends.MyFriendsHomeActivity
import com.landanex.user.activity.friends.SelectFriendTagActivity
import com.landanex.user.activity.friends.SetFriendPermissionActivity
import com.landanex.user.adapter.FriendToBeConfirmedAdapter
import com.landanex.user.adapter.MyFriendsAdapter
import com.landanex.user.bean.friend.AgreeAdd
import com.landanex.user.bean.friend.CreateQrCodeBean
import com.landanex.user.viewmodel.request.FriendsViewModel
import com.landanex.user.viewmodel.request.MessageBoxMessageDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** FR1-FR6: QR invitation, the request and its acceptance, the friend list and a care message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [ShadowARouterClassUtils::class], qualifiers = "w411dp-h891dp")
class FriendsTest {

    @Before
    fun router() {
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    private fun myQrCode(): String {
        val vm = FriendsViewModel()
        vm.getRQcode()
        return UserTestSupport.await { (vm.getRQcodeResult.value as? ResultState.Success)?.data }!!
    }

    @Test
    fun addAFriendByQrCodeAcceptAndSendCare() {
        val owner = UserTestSupport.signIn("qr.owner@mail.example")
        val qr = myQrCode()
        val minutesLeft = (Gson().fromJson(qr, CreateQrCodeBean::class.java).deadLine - System.currentTimeMillis()) / 60_000
        assertTrue(minutesLeft in 58..60)

        val scanner = UserTestSupport.signIn("qr.scanner@mail.example")
        val scan = Robolectric.buildActivity(AddFriendsScanActivity::class.java).setup().get()
        scan.onScanResult(HmsScan(qr, HmsScanBase.QRCODE_SCAN_TYPE))
        val toTag = UserTestSupport.nextStarted(scan)!!
        assertEquals(SelectFriendTagActivity::class.java.name, toTag.component!!.className)

        val tag = Robolectric.buildActivity(SelectFriendTagActivity::class.java, toTag).setup().get()
        tag.findViewById<android.view.View>(R.id.btnNextStep).tap()
        assertEquals(tag.getString(R.string.m_friends_27), UserTestSupport.awaitToast(tag.getString(R.string.m_friends_27)))
        tag.findViewById<EditText>(R.id.etTag).setText("Neighbour")
        tag.findViewById<android.view.View>(R.id.btnNextStep).tap()
        val toPermissions = UserTestSupport.nextStarted(tag)!!

        val permissions = Robolectric.buildActivity(SetFriendPermissionActivity::class.java, toPermissions).setup().get()
        UserTestSupport.await { permissions.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount.takeIf { it > 1 } }
        permissions.findViewById<android.view.View>(R.id.btnConfirm).tap()
        UserTestSupport.await { com.landanex.main.host.AppStart.shownDialogs().lastOrNull() }

        UserTestSupport.signIn("qr.owner@mail.example")
        val home = Robolectric.buildActivity(MyFriendsHomeActivity::class.java).setup().get()
        val pending = UserTestSupport.await {
            (home.findViewById<RecyclerView>(R.id.rvToBeConfirmed).adapter as FriendToBeConfirmedAdapter).data.firstOrNull()
        }!!
        assertEquals(scanner.user.pkId, pending.rfUserId)

        val vm = FriendsViewModel()
        vm.agreeAdd(AgreeAdd("Scanner", "1,1,1", pending.rfUserId!!.toInt(), owner.user.pkId.toInt(), null))
        UserTestSupport.await { vm.agreeAddResult.value as? ResultState.Success }
        vm.getMyFriends()
        val friends: List<MyFriends> = UserTestSupport.await { (vm.getMyFriendsResult.value as? ResultState.Success)?.data }!!
        assertEquals(1, friends[0].bindStatus)

        val care = Intent(RuntimeEnvironment.getApplication(), LoveFriendActivity::class.java)
            .putExtra("id", scanner.user.pkId).putExtra("name", "Scanner").putExtra("type", "Owner")
        val love = Robolectric.buildActivity(LoveFriendActivity::class.java, care).setup().get()
        love.findViewById<EditText>(R.id.etContent).setText("Drink some water")
        love.findViewById<android.view.View>(R.id.btnSend).tap()
        UserTestSupport.await { UserTestSupport.toastText()?.takeIf { it == love.getString(R.string.m_friends_26) } }

        UserTestSupport.signIn("qr.scanner@mail.example")
        val inbox = MessageBoxMessageDetailViewModel()
        inbox.getMessageBoxMessageDetailList(7)
        val caring = UserTestSupport.await { (inbox.messageBoxMessageDetailListResult.value as? ResultState.Success)?.data?.firstOrNull() }!!
        assertEquals("Drink some water", caring.content)
        val list = Robolectric.buildActivity(MyFriendsHomeActivity::class.java).setup().get()
        UserTestSupport.await { (list.findViewById<RecyclerView>(R.id.recyclerView).adapter as MyFriendsAdapter).data.firstOrNull() }
    }

    @Test
    fun aFriendIsRemovedAfterConfirmation() {
        val owner = UserTestSupport.signIn("remover@mail.example")
        val qr = myQrCode()
        val other = UserTestSupport.signIn("removed@mail.example")
        val code = Gson().fromJson(qr, CreateQrCodeBean::class.java)
        val ask = FriendsViewModel()
        ask.addFriend(com.landanex.user.bean.friend.AddFriend(code.deadLine, "Remover", "1", code.rfUserId, other.user.pkId.toInt(), null))
        UserTestSupport.await { ask.addFriendResult.value as? ResultState.Success }
        UserTestSupport.signIn("remover@mail.example")
        val vm = FriendsViewModel()
        vm.agreeAdd(AgreeAdd("Removed", "1", other.user.pkId.toInt(), owner.user.pkId.toInt(), null))
        UserTestSupport.await { vm.agreeAddResult.value as? ResultState.Success }
        vm.getMyFriends()
        val friend = UserTestSupport.await { (vm.getMyFriendsResult.value as? ResultState.Success)?.data?.firstOrNull() }!!

        val intent = Intent(RuntimeEnvironment.getApplication(), com.landanex.user.activity.friends.FriendConfigActivity::class.java)
            .putExtra("entity", friend)
        val config = Robolectric.buildActivity(com.landanex.user.activity.friends.FriendConfigActivity::class.java, intent).setup().get()
        config.findViewById<android.view.View>(R.id.btnConfirm).tap()
        val dialog = UserTestSupport.await { com.landanex.main.host.AppStart.shownDialogs().lastOrNull() }!!
        val remove = generateSequence(listOf(dialog.window!!.decorView)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.takeIf { it.isNotEmpty() }
        }.flatten().first { it is android.widget.TextView && it.text.toString() == config.getString(R.string.m_friends_8) }
        remove.tap()
        UserTestSupport.await { config.isFinishing.takeIf { it } }
        assertTrue(config.isFinishing)
        val after = FriendsViewModel()
        after.getMyFriends()
        assertEquals(0, UserTestSupport.await { (after.getMyFriendsResult.value as? ResultState.Success)?.data }!!.size)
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
}
