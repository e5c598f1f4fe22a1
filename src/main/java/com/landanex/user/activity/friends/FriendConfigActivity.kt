/*
 * Shows one friend, passed in through the "entity" extra, and lets the user remove the friend,
 * change the friend's display name on ModifyFriendTagActivity, and toggle per-friend permissions.
 * initView fills the header and requests the permission list, and createObserver then builds the
 * adapter rows from that list and the friend's rfConfig string. Removal, permission toggles and
 * name changes each go through FriendsViewModel, and their result LiveData show toasts, close the
 * screen or roll back the shown name. A friend whose logout is 1 is shown dimmed, taps on the name
 * do nothing, and the adapter is disabled.
 */
package com.landanex.user.activity.friends

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.landanex.business.dp
import com.landanex.business.view.decoration.DividerItemDecorationMy
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.MyFriends
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.user.R
import com.landanex.user.adapter.FriendPermissionAdapter
import com.landanex.user.bean.friend.CommonConfig
import com.landanex.user.bean.friend.RemoveFriend
import com.landanex.user.bean.friend.UpdateNickName
import com.landanex.user.bean.friend.UpdateRfConfig
import com.landanex.user.databinding.ActivityFriendConfigBinding
import com.landanex.user.viewmodel.request.FriendsViewModel
import kotlinx.android.synthetic.main.activity_friend_config.*

/**
 * 好友详情及权限配置
 * */
class FriendConfigActivity : TopBarBaseActivity<FriendsViewModel,ActivityFriendConfigBinding>() {

    // Nullable, but the remove, permission and nickname paths use it with !!, so they expect the
    // extra and its ids to be present.
    private var myFriend :MyFriends? by extraAct("entity")
    private val mAdapter: FriendPermissionAdapter by lazy {
        FriendPermissionAdapter()
    }

    // Request code that onActivityResult matches to recognise the result of the name-editing
    // screen.
    private val CODE_MODIFY_FRIEND_TAG = 1

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .navigationBarColor(R.color.color_F4F6F7)
            .statusBarColor(R.color.color_F4F6F7)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun layoutId(): Int  = R.layout.activity_friend_config

    override fun initListener() {
        setOnclickNoRepeat(btnConfirm, tvName) {
            when (it.id) {
                R.id.btnConfirm -> {
                    //移除好友
                    DialogUtils.showDialogTip(
                        this, getString(R.string.m_friends_7),
                        rightBtnStr = getString(R.string.m_friends_8),
                        rightBtnColor = R.color.red_FF4D4D,
                        rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                            override fun onClick(content: String, dialog: IDialog) {
                                // Sends the friend's rfUserId and the current user's id, both
                                // converted with toInt; removeFriendResult closes the screen on
                                // success.
                                mViewModel.removeFriend(RemoveFriend(
                                    myFriend!!.rfUserId!!.toInt(),
                                    UserInfoUtils.get().getUserId().toInt()
                                ))
                            }
                        })
                }
                R.id.tvName -> {
                    // Taps on a friend whose logout is 1 are ignored, so their name cannot be
                    // edited.
                    if (myFriend?.logout != 1){
                        //修改好友标签
                        val intent = Intent(this,ModifyFriendTagActivity::class.java)
                        intent.putExtra("entity",myFriend)
                        // The edited name comes back through onActivityResult under
                        // CODE_MODIFY_FRIEND_TAG.
                        startActivityForResult(intent,CODE_MODIFY_FRIEND_TAG)
                    }
                }
            }
        }

        mAdapter.onCheckedChangedListener =
            object : FriendPermissionAdapter.OnCheckedChangedListener {
                override fun onCheckedChanged(permissionStr: String) {
                    // Each toggle sends the whole permission string the adapter builds, keyed by
                    // the friend's pkId; updateRfConfigResult only reacts to errors.
                    mViewModel.updateRfConfig(UpdateRfConfig(myFriend!!.pkId!!.toInt(), permissionStr))
                }

            }
    }

    override fun initView(savedInstanceState: Bundle?) {

        setToolbar(
            CustomToolBarBean(
                titleBackgroundColor = R.color.color_F4F6F7,
                titleResource = "")
        )
        myFriend?.let {
            if (it.avatarUrl != null){
                Glide.with(this).load(it.avatarUrl).into(rivAvatar)
            }
        }
        tvName.text = myFriend?.nickName
        tvPhone.text = myFriend?.phoneNumber
        if (myFriend?.logout == 1){
            rivAvatar.alpha = 0.4f
            tvUserIsLogout.isVisible = true
            // Clears the name's compound drawables, matching the ignored name tap in initListener.
            tvName.setCompoundDrawables(null,null,null,null)
            mAdapter.setDisabled()
        }else{
            rivAvatar.alpha = 1.0f
            tvUserIsLogout.isVisible = false
        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(
            DividerItemDecorationMy(
                this, R.color.gray_E8EBED,
                0.5f.dp.toInt(), 20.dp.toInt()
            )
        )
        // The list arrives in getFriendConfigListResult, where the rows are built.
        mViewModel.getFriendConfigList()
    }

    override fun createObserver() {
        mViewModel.apply {
            getFriendConfigListResult.observe(this@FriendConfigActivity){
                parseState(it, { list->
                    if (list != null) {
                        // Clearing first keeps a repeated delivery from adding the rows twice.
                        mAdapter.data.clear()
                        // Example: rfConfig "101" selects rows 0 and 2. Rows past the end of the
                        // string, or all rows when the config is null, stay unselected.
                        val config = myFriend?.rfConfig
                        //按好友配置串中对应位置是否为"1"设置选中
                        list.forEachIndexed {i,item->
                            item.isSelected = "1" == config?.getOrNull(i)?.toString()
                        }

                        //首项为总开关：配置中有"0"时不选中
                        if (config != null && config.contains("0")){
                            // The master row (id -1) is unchecked when any "0" appears, as in
                            // "101". A null config, or one made only of "1"s such as "1", gives a
                            // checked master row even when that string is shorter than the list.
                            mAdapter.addData(CommonConfig(getString(R.string.m_friends_22),null,-1,false))
                        }else{
                            mAdapter.addData(CommonConfig(getString(R.string.m_friends_22),null,-1,true))
                        }
                        // Because the master row comes first, each list index sits one position
                        // lower in the adapter.
                        mAdapter.addData(list)
                    }
                },{ showToast(it.errorMsg) })
            }
            // On a successful removal, shows a toast and closes the screen.
            removeFriendResult.observe(this@FriendConfigActivity){ parseState (it, {
                showToast(getString(R.string.m_friends_23))
                finish()
            },{ showToast(it.errorMsg) })}

            updateRfConfigResult.observe(this@FriendConfigActivity){ parseState (it, {

            },{ showToast(it.errorMsg) })}

            // tvName already shows the new name (set in onActivityResult). Success copies it into
            // myFriend, and failure resets tvName to the stored nickName.
            updateNickNameResult.observe(this@FriendConfigActivity){ parseState (it, {
                myFriend?.nickName = tvName.text.toString()
                showToast(getString(R.string.m_friends_24))
            },{ tvName.text = myFriend?.nickName ;showToast(it.errorMsg) })}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CODE_MODIFY_FRIEND_TAG && resultCode == Activity.RESULT_OK && data!= null){
            data.getStringExtra("nickName")?.let {
                tvName.text = it
                // The name is shown before the server confirms it, and updateNickNameResult then
                // commits it or reverts it.
                mViewModel.updateNickName(UpdateNickName(it,myFriend!!.pkId!!.toInt()))
            }
        }
        // super is called for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
