/*
 * Lets the user set the permissions granted to a friend, either when accepting a friend request
 * (agreeAddBean) or when sending one (addFriendBean). Both beans come from intent extras, and when
 * agreeAddBean is present it takes precedence in both the header display and the confirm action.
 * initView shows the avatar and name, attaches the adapter and asks the view model for the
 * permission options, which arrive through getFriendConfigListResult. On confirm, the adapter's
 * current selection is written into the bean's rfConfig before the matching request is sent. Each
 * result LiveData either navigates onward or toasts the error message.
 */
package com.landanex.user.activity.friends

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.landanex.business.getDp
import com.landanex.business.view.decoration.DividerItemDecorationMy
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.user.R
import com.landanex.user.adapter.FriendPermissionAdapter
import com.landanex.user.bean.friend.AddFriend
import com.landanex.user.bean.friend.AgreeAdd
import com.landanex.user.bean.friend.CommonConfig
import com.landanex.user.databinding.ActivitySetFriendPermissionBinding
import com.landanex.user.viewmodel.request.FriendsViewModel

/**
 * 设置亲友权限
 */
class SetFriendPermissionActivity : TopBarBaseActivity<FriendsViewModel, ActivitySetFriendPermissionBinding>() {
    /**
     * Read from the "entity" extra; non-null means accept-request mode.
     */
    private var agreeAddBean: AgreeAdd? by extraAct("entity")

    /**
     * Read from the "entity1" extra; consulted only when agreeAddBean is null.
     */
    private var addFriendBean: AddFriend? by extraAct("entity1")

    /**
     * One instance fills the list and supplies the permission string on confirm, so confirm
     * reflects whatever the user toggled.
     */
    private val mAdapter by lazy { FriendPermissionAdapter() }

    override fun layoutId(): Int = R.layout.activity_set_friend_permission

    override fun createObserver() {
        mViewModel.agreeAddResult.observe(this) {
            parseState(it, {
                RouteUtil.toFamilyFriendsHealthDetailsPage()
            }, {
                showToast(it.errorMsg)
            })
        }

        mViewModel.addFriendResult.observe(this) {
            parseState(it, {
                // The dialog cannot be cancelled, so it only goes away through its own buttons;
                // its right button opens AddFriendsConfirmActivity.
                DialogUtils.showDialogTip(
                    this,
                    getString(R.string.m_friends_36),
                    isCancelable = false,
                    content = getString(R.string.m_friends_37),
                    rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                        override fun onClick(content: String, dialog: IDialog) {
                            showActivity(AddFriendsConfirmActivity::class.java)
                        }
                    })
            }, {
                showToast(it.errorMsg)
            })
        }

        mViewModel.getFriendConfigListResult.observe(this) {
            parseState(it, { data ->
                data?.let {
                    // Clearing first keeps a repeated load from appending duplicate rows.
                    mAdapter.data.clear()
                    // Every fetched option starts selected.
                    it.forEach { item -> item.isSelected = true }
                    // A header row built from the m_friends_22 label goes in before the options,
                    // so three fetched items give four rows with the header at position 0.
                    mAdapter.addData(CommonConfig(getString(R.string.m_friends_22), null, -1, true))
                    mAdapter.addData(it)
                }
            }, {
                showToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                titleBackgroundColor = R.color.color_F4F6F7,
                titleResource = ""
            )
        )
        // If the chosen bean has no avatarUrl, the image view keeps whatever the layout gives it.
        agreeAddBean?.let {
            it.avatarUrl?.let { url ->
                Glide.with(this).load(url).into(findViewById<RoundedImageView>(R.id.rivAvatar))
            }
            findViewById<TextView>(R.id.tvName).text = it.nickName
        } ?: run {
            addFriendBean?.let {
                it.avatarUrl?.let { url -> Glide.with(this).load(url).into(findViewById<RoundedImageView>(R.id.rivAvatar)) }
                findViewById<TextView>(R.id.tvName).text = it.nickName
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            DividerItemDecorationMy(
                this,
                R.color.gray_E8EBED, 0.5f.getDp().toInt(), 20.getDp().toInt()
            )
        )
        // The options are loaded once per view creation, and the observer above fills the adapter
        // when they arrive.
        mViewModel.getFriendConfigList()
    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<Button>(R.id.btnConfirm)) {
            when (it.id) {
                R.id.btnConfirm -> {
                    agreeAddBean?.let { bean ->
                        bean.rfConfig = mAdapter.getPermissionString()
                        mViewModel.agreeAdd(bean)
                    } ?: run {
                        addFriendBean?.let { bean ->
                            bean.rfConfig = mAdapter.getPermissionString()
                            // The avatar URL is cleared on the bean before it is sent, which does
                            // not affect the image already shown.
                            bean.avatarUrl = null
                            mViewModel.addFriend(bean)
                        }
                    }
                }
            }
        }
    }

}
