/*
 * Lets the user pick or type a new nickname for a friend and hands it back to the calling screen.
 * The friend's avatar and name come from an intent extra, and suggested nicknames are requested in
 * initView and arrive through the observer set in createObserver. Tapping a suggestion copies it
 * into the text field. The next-step button returns the trimmed text as the "nickName" result
 * extra with RESULT_OK and closes the screen.
 */
package com.landanex.user.activity.friends

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.landanex.business.dp
import com.landanex.business.view.decoration.PaddingItemDecoration
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.MyFriends
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.user.R
import com.landanex.user.adapter.FriendTagAdapter
import com.landanex.user.bean.friend.CommonConfig
import com.landanex.user.databinding.ActivitySelectFriendTagBinding
import com.landanex.user.viewmodel.request.FriendsViewModel
import kotlinx.android.synthetic.main.activity_select_friend_tag.*

class ModifyFriendTagActivity : TopBarBaseActivity<FriendsViewModel, ActivitySelectFriendTagBinding>() {
    // May be null when the "entity" extra is absent, in which case the avatar is not loaded and
    // the name shows nothing.
    private var myFriend by extraAct<MyFriends>("entity")

    val mAdapter: FriendTagAdapter by lazy {
        FriendTagAdapter()
    }

    override fun createObserver() {
        mViewModel.getFriendNickNameListResult.observe(this) { resp->
            parseState(resp,{
                it?.let {
                    // Clearing first makes each response replace the grid rather than append to
                    // it.
                    mAdapter.data.clear()
                    mAdapter.addData(it)
                }
            },{
                // On failure only a toast appears, and the grid keeps its earlier items.
                showToast(it.errorMsg)
            })
        }
    }

    override fun initListener() {
        setOnclickNoRepeat(btnNextStep, onClick = {
            if (it.id == R.id.btnNextStep){
                // Trimming means input of only spaces counts as empty.
                val tag = etTag.text.toString().trim()
                if (tag.isEmpty()){
                    val msg = getString(R.string.m_friends_27)
                    showToast(msg)
                    // Leaves the click handler only, so the screen stays open for another try.
                    return@setOnclickNoRepeat
                }
                val intent = Intent()
                intent.putExtra("nickName",tag)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as CommonConfig
            etTag.setText(item.itemDesc)
            // Puts the cursor after the copied text so the user can keep editing it.
            etTag.setSelection(item.itemDesc.length)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(CustomToolBarBean(
            isNeedBackImg = true,
            titleResource = getString(R.string.m_friends_31)))
        btnNextStep.text = getString(R.string.m_friends_32)
        myFriend?.let {
            it.avatarUrl?.let {
                Glide.with(this).load(it).into(rivAvatar)
            }
        }
        tvName.text = myFriend?.nickName
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = GridLayoutManager(this,4)
        recyclerView.addItemDecoration(PaddingItemDecoration(bottom = 12.dp.toInt()))
        // Runs once per creation of the screen, and its result reaches the adapter only through
        // the observer.
        mViewModel.getFriendNickNameList()
    }

    override fun layoutId() = R.layout.activity_select_friend_tag

}
