/*
 * Shows the avatar and name of the person being added as a friend, lets the user type or pick a
 * tag for them, then forwards it to SetFriendPermissionActivity. The person arrives either as an
 * AgreeAdd under "entity" or as an AddFriend under "entity1", and the AgreeAdd wins both on screen
 * and when forwarding. initView asks FriendsViewModel for suggested tags, createObserver fills the
 * grid with them, and tapping a suggestion copies its text into the input.
 */
package com.landanex.user.activity.friends

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.landanex.business.getDp
import com.landanex.business.view.decoration.PaddingItemDecoration
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.user.R
import com.landanex.user.adapter.FriendTagAdapter
import com.landanex.user.bean.friend.AddFriend
import com.landanex.user.bean.friend.AgreeAdd
import com.landanex.user.bean.friend.CommonConfig
import com.landanex.user.databinding.ActivitySelectFriendTagBinding
import com.landanex.user.viewmodel.request.FriendsViewModel

class SelectFriendTagActivity: TopBarBaseActivity<FriendsViewModel,ActivitySelectFriendTagBinding>() {

    /**
     * Whichever of these two is non-null decides which key is used when forwarding in
     * initListener.
     */
    private var agreeAddBean: AgreeAdd? by extraAct("entity")
    private var addFriendBean: AddFriend? by extraAct("entity1")

    private val mAdapter by lazy { FriendTagAdapter() }

    override fun layoutId(): Int = R.layout.activity_select_friend_tag

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(CustomToolBarBean(isNeedBackImg = true, titleResource = ""))
        // The let block ends in an assignment, so it yields Unit, not null; the addFriendBean
        // branch therefore runs only when agreeAddBean itself is null.
        agreeAddBean?.let {
            it.avatarUrl?.apply {
                Glide.with(this@SelectFriendTagActivity).load(this).into(findViewById<RoundedImageView>(R.id.rivAvatar))
            }
            findViewById<TextView>(R.id.tvName).text = it.nickName
        }?:addFriendBean?.let {
            it.avatarUrl?.apply {
                Glide.with(this@SelectFriendTagActivity).load(this).into(findViewById<RoundedImageView>(R.id.rivAvatar))
            }
            findViewById<TextView>(R.id.tvName).text = it.nickName
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = mAdapter
            // Suggestions are shown four to a row, each with 12dp below it, converted to pixels.
            layoutManager = GridLayoutManager(this@SelectFriendTagActivity, 4)
            addItemDecoration(PaddingItemDecoration(bottom = 12.getDp().toInt()))
        }

        //获取配置
        mViewModel.getFriendNickNameList()
    }

    override fun createObserver() {
        mViewModel.getFriendNickNameListResult.observe(this){it->
            parseState(it, {
                it?.let {
                    // Clearing first makes a repeated result replace the items instead of adding
                    // to them; a null result leaves the current items as they are.
                    mAdapter.data.clear()
                    mAdapter.addData(it)
                }
            },{
                //获取配置失败
                showToast(it.errorMsg)
            })
        }
    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<Button>(R.id.btnNextStep)) {
            when(it.id){
                R.id.btnNextStep->{
                    //下一步
                    val etTag = findViewById<EditText>(R.id.etTag).text.toString().trim()
                    // The text is trimmed, so input made only of spaces counts as empty and shows
                    // the prompt toast.
                    if(etTag.isNotEmpty()){
                        // The bean is changed in place so that its nickName holds the tag, then
                        // sent on under the key it arrived with; if neither bean is set, nothing
                        // happens.
                        agreeAddBean?.apply {
                            nickName = etTag
                            startActivity<SetFriendPermissionActivity>("entity" to this)
                        }?:addFriendBean?.apply {
                            nickName = etTag
                            startActivity<SetFriendPermissionActivity>("entity1" to this)
                        }
                    }else{
                        showToast(getString(R.string.m_friends_27))
                    }
                }
            }

        }
        // Every adapter item is cast to CommonConfig; the cursor is moved to the end of the copied
        // text.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as CommonConfig).apply {
                findViewById<EditText>(R.id.etTag).apply {
                    setText(itemDesc)
                    setSelection(itemDesc.length)
                }
            }
        }
    }
}
