/*
 * Shows the signed-in user's confirmed friends and pending friend requests, and lets them share a
 * personal QR code. initView sets up the two RecyclerViews and calls refreshData, which asks
 * FriendsViewModel for the list. The getMyFriendsResult observer splits the response into pending
 * and confirmed lists, caches a filtered subset and shows or hides the views that depend on list
 * size. Rejecting a request reloads the list once it succeeds; agreeing opens
 * SelectFriendTagActivity, and onRestart reloads when the user comes back. The toolbar's right
 * icon requests QR data, and its observer shows that data in a dialog that can save or share the
 * rendered image.
 */
package com.landanex.user.activity.friends

import android.graphics.Bitmap
import com.landanex.common.widget.NoDoubleClickListener
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.Gson
import com.landanex.business.view.decoration.PaddingItemDecoration
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.MyFriends
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.BaseCustomDialogUtils
import com.landanex.common.utils.CacheUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.utils.wechat.WechatBaseUtils
import com.landanex.common.widget.dialog.viewhoder.ShareMyFriendQrCodeViewHolder
import com.landanex.user.R
import com.landanex.user.adapter.FriendToBeConfirmedAdapter
import com.landanex.user.adapter.MyFriendsAdapter
import com.landanex.user.bean.friend.AgreeAdd
import com.landanex.user.bean.friend.CreateQrCodeBean
import com.landanex.user.bean.friend.RejectAdd
import com.landanex.user.databinding.ActivityMyFriendsHomeBinding
import com.landanex.user.getDp
import com.landanex.user.viewmodel.request.FriendsViewModel

import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/user/MyFriend")
class MyFriendsHomeActivity: TopBarBaseActivity<FriendsViewModel, ActivityMyFriendsHomeBinding>() {

    /**
     * Holds confirmed entries, meaning every item whose bindStatus is not -1; tapping a row opens
     * FriendConfigActivity with that item.
     */
    private val mAdapter by lazy { MyFriendsAdapter() }
    /**
     * Holds pending requests (bindStatus == -1) and exposes agree and reject buttons on each row.
     */
    private val mToBeConfirmedAdapter by lazy { FriendToBeConfirmedAdapter() }

    override fun createObserver() {
        //监听好友列表
        mViewModel.getMyFriendsResult.observe(this) { resultState ->
            parseState(resultState, { data ->
                data?.let {
                    // Only entries with bindStatus 1 and logout 0 are cached, so the cache can
                    // differ from what is displayed: an item with bindStatus 0, or with logout 1,
                    // still appears in mine but is not cached.
                    val friends = mutableListOf<MyFriends>()
                    it.forEach { item ->
                        if (item.bindStatus == 1 && item.logout == 0)
                            friends.add(item)
                    }

                    //保存至本地
                    CacheUtils.setMyFriends(friends)

                    val toBeConfirmed = mutableListOf<MyFriends>()
                    val mine = mutableListOf<MyFriends>()

                    // The split checks bindStatus alone: -1 goes to pending, and any other value
                    // goes to mine, including logged-out entries.
                    it.forEach { item ->
                        if (item.bindStatus == -1)
                            toBeConfirmed.add(item)
                        else mine.add(item)
                    }

                    // The agree limit counts this result's friends; mAdapter is refilled only
                    // further down.
                    mToBeConfirmedAdapter.friendSize = mine.size
                    // Clearing before addData replaces the rows on each refresh instead of
                    // appending a second copy of the same items.
                    mToBeConfirmedAdapter.data.clear()
                    mToBeConfirmedAdapter.addData(toBeConfirmed)
                    findViewById<RecyclerView>(R.id.rvToBeConfirmed).visibility = if (toBeConfirmed.isEmpty()) View.GONE else View.VISIBLE

                    mAdapter.data.clear()
                    mAdapter.addData(mine)
                    // These two checks are exact opposites, so exactly one of the two views shows.
                    // For example, 9 friends shows the invite button, while 10 or more shows the
                    // max-number tip and hides the button.
                    findViewById<LinearLayout>(R.id.llMaxNumberTip).visibility = if (mAdapter.data.size < 10) View.GONE else View.VISIBLE
                    findViewById<LinearLayout>(R.id.btnInviteNewMembers).visibility = if (mAdapter.data.size >= 10) View.GONE else View.VISIBLE

                    // This uses the same emptiness test as rvToBeConfirmed above, so the pending
                    // header and its list appear and disappear together.
                    findViewById<TextView>(R.id.tvToBeConfirmed).visibility = if (mToBeConfirmedAdapter.data.size > 0) View.VISIBLE else View.GONE
                }
            },{
                showToast(it.errorMsg)
            })
        }

        //监听拒绝请求
        mViewModel.rejectAddResult.observe(this) { resultState ->
            parseState(resultState, { data ->
               refreshData()
            },{
                showToast(it.errorMsg)
            })
        }

        //监听获取二维码
        mViewModel.getRQcodeResult.observe(this) { resultState ->
            parseState(resultState, { data ->
               data?.let {
                   // The payload string is parsed only to read deadLine, which Date treats as
                   // epoch milliseconds; the unparsed string is what the dialog receives as QR
                   // data.
                   val qrCodeBean = Gson().fromJson(it, CreateQrCodeBean::class.java)
                   val date = Date(qrCodeBean.deadLine)

                   // The expiry text is formatted with the device's default locale and time zone.
                   showQrCode(
                       it, "60分钟内（${SimpleDateFormat("yyyy年MM月dd日 HH:mm前").format(date)}）有效"
                   )
               }
            },{
                showToast(it.errorMsg)
            })
        }

        //监听添加请求
        mViewModel.addFriendResult.observe(this) { resultState ->
            parseState(resultState, { data ->
            },{
            })
        }
    }

    /**
     * Runs when the screen returns from the stopped state, for example after
     * SelectFriendTagActivity or FriendConfigActivity, so changes made there show up; the first
     * load comes from initView instead.
     */
    override fun onRestart() {
        super.onRestart()
        refreshData()
    }

    /**
     * The result arrives asynchronously through getMyFriendsResult. This is called from initView,
     * from onRestart and after a successful reject.
     */
    fun refreshData(){
        mViewModel.getMyFriends()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.m_friends_1),
                rightResource = R.drawable.icon_qr_code_gray1_40,
                rightClick = object : NoDoubleClickListener() {
                // NoDoubleClickListener filters out repeated taps, so a quick double tap does not
                // send two QR requests.
                override fun onNoDoubleClick(v: View?) {
                    mViewModel.getRQcode()
                }
            }
            )
        )

        findViewById<RecyclerView>(R.id.rvToBeConfirmed).adapter = mToBeConfirmedAdapter
        findViewById<RecyclerView>(R.id.rvToBeConfirmed).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvToBeConfirmed).addItemDecoration(PaddingItemDecoration(top = getDp(12)))

        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(PaddingItemDecoration(bottom = getDp(12)))

        refreshData()
    }

    override fun initListener() {

        // Only the invite button is registered here, so the when below has a single branch.
        setOnclickNoRepeat(
            findViewById<LinearLayout>(R.id.btnInviteNewMembers)
        ){
            when(it.id){
                R.id.btnInviteNewMembers -> {
                    startActivity(
                        this@MyFriendsHomeActivity,
                        AddFriendsConfirmActivity::class.java
                    )
                }
            }
        }

        //我的好友下方的列表点击事件
        mAdapter.setOnItemClickListener { adapter, _, position ->
            startActivity(
                this@MyFriendsHomeActivity,
                FriendConfigActivity::class,
                "entity" to adapter.data[position] as MyFriends
            )
        }

        //待确认的好友点击事件
        mToBeConfirmedAdapter.addChildClickViewIds(R.id.btnAgree,R.id.btnReject)
        mToBeConfirmedAdapter.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.data[position] as MyFriends
            when(view.id){
                R.id.btnAgree -> {
                    // Agreeing sends no request from this screen; it packs both user ids into
                    // AgreeAdd and passes it to SelectFriendTagActivity. A null nickName becomes
                    // an empty string. rfUserId and the current user id must be non-null and
                    // convertible with toInt, otherwise this throws.
                    val data = AgreeAdd(entity.nickName ?: "", "", entity.rfUserId!!.toInt(), UserInfoUtils.get().getUserId()!!.toInt(),entity.avatarUrl)
                    startActivity(
                        this@MyFriendsHomeActivity,
                        SelectFriendTagActivity::class,
                        "entity" to data
                    )
                }
                R.id.btnReject -> {
                    // Rejecting goes straight to the view model, and the list reloads only when
                    // rejectAddResult reports success.
                    val rejectAdd = RejectAdd(entity.rfUserId!!.toInt(), UserInfoUtils.get().getUserId()!!.toInt())
                    mViewModel.rejectAdd(rejectAdd)
                }
            }
        }
    }

    override fun layoutId() = R.layout.activity_my_friends_home

    private fun showQrCode(qrCodedata: String, tip: String){
        BaseCustomDialogUtils.get().showMyFriendQrCodeDialogView(
            this@MyFriendsHomeActivity,
            qrCodedata, tip, false,
            object : ShareMyFriendQrCodeViewHolder.IDialogOnShareListener {
                override fun onShare(type: Int, imgPath: Bitmap?) {
                    // Type 2 saves the image with ImageUtils.save2Album. A non-null result shows m_friends_33, and
                    // null shows m_friends_34.
                    if (type == 2) {
                        ImageUtils.save2Album(imgPath, Bitmap.CompressFormat.PNG)?.let { e ->
                            showToast(getString(R.string.m_friends_33))
                        } ?: showToast(getString(R.string.m_friends_34))
                    } else {
                        // Any type other than 2 shares through WeChat. If WeChat is not installed,
                        // a c_operating_28 toast shows, and a null bitmap is skipped without any
                        // message.
                        if (WechatBaseUtils.getInstance(this@MyFriendsHomeActivity)
                                .isInstallWeChat()) {
                            imgPath?.let {
                                WechatBaseUtils.getInstance(this@MyFriendsHomeActivity)
                                    .shareImage(it)
                            }
                        } else {
                            showToast(getString(R.string.c_operating_28))
                        }
                    }
                }
            })

    }
}
