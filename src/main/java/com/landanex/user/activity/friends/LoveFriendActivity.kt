/*
 * Screen for writing a care message to either a single friend or a group of friends, with its
 * inputs read from the launching intent's extras. A non-empty friend list switches the title, the
 * send request and the prefill to group mode; otherwise the single friend's id and nicknames are
 * used. Sending goes through the view model, and createObserver reacts to the two result streams:
 * a single send closes the screen, a group send routes to the main device tab. The toolbar's right
 * button and the hardware back key both go through backClick, which asks for confirmation when
 * text has been typed.
 */
package com.landanex.user.activity.friends

import android.os.Bundle
import com.landanex.business.enums.TabMenuType
import com.landanex.common.widget.NoDoubleClickListener
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.landanex.common.aroute.RouteUtil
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
import com.landanex.user.bean.friend.CareFriendBean
import com.landanex.user.bean.friend.CareMultiFriendBean
import com.landanex.user.databinding.ActivityLoveFriendBinding
import com.landanex.user.viewmodel.request.FriendsViewModel
import kotlinx.android.synthetic.main.activity_love_friend.*

@Route(path = "/user/LoveFriend")
class LoveFriendActivity : TopBarBaseActivity<FriendsViewModel,ActivityLoveFriendBinding>() {

    private var friendUserId by extraAct("id","")

    // A non-empty list here selects group mode in the title, the send click and the prefill check.
    private var friendUserIdList by extraAct("entity", ArrayList<MyFriends>())

    private var nickNameForFriend by extraAct("name","")

    private var nickNameFroMe by extraAct("type","")

    // Prefill text, applied only in single-friend mode.
    private var healthRemind by extraAct("param","")
    override fun layoutId(): Int = R.layout.activity_love_friend

    override fun initView(savedInstanceState: Bundle?) {
        //初始化 title
        setToolbar(
            CustomToolBarBean(
                titleResource = getString(R.string.m_friends_25),
                rightClick = object : NoDoubleClickListener() {
                // The toolbar's right-hand click is wired to the same leave-confirmation as the
                // hardware back key.
                override fun onNoDoubleClick(v: View?) {
                    backClick()
                }
            }
            )
        )
        if (friendUserIdList.isNotEmpty()) {
            val nickName = StringBuilder()
            friendUserIdList.forEach {
                nickName.append(it.nickName).append("、")
            }
            // Drops the trailing separator. Example: friends A and B build "A、B、", which becomes
            // "A、B". The list is non-empty here, so there is always at least one separator to
            // drop.
            val names = nickName.substring(0, nickName.length - 1)
            tvTitle.text = getString(R.string.m_friends_40, names)
        } else {
            tvTitle.text = getString(R.string.m_friends_40, nickNameForFriend)
        }
    }

    override fun initListener() {
        setOnclickNoRepeat(btnSend) {
            if (it.id != R.id.btnSend) {
                return@setOnclickNoRepeat
            }
            val text = etContent.text.toString().trim()
            // The text is trimmed first, so whitespace-only input is rejected with a toast. The
            // watcher below enables the button on untrimmed length.
            if (TextUtils.isEmpty(text)) {
                showToast(getString(R.string.m_friends_27))
                return@setOnclickNoRepeat
            }
            if (friendUserIdList.isNotEmpty()) {
                // This local list shadows the property, which is why the loop reads
                // this.friendUserIdList. A null rfUserId throws at !!, and a non-numeric one
                // throws in toInt().
                val friendUserIdList: MutableList<Int> = ArrayList(friendUserIdList.size)
                for (friendBean in this.friendUserIdList) {
                    friendUserIdList.add(friendBean.rfUserId!!.toInt())
                }
                mViewModel.sendMultiCareFriendMessage(
                    CareMultiFriendBean(
                        text,
                        friendUserIdList,
                        UserInfoUtils.get().getUserId()
                    )
                )
            } else {
                // Single-friend path, sending the id and both nicknames along with the current
                // user's id.
                mViewModel.sendCareFriendMessage(
                    CareFriendBean(
                        text,
                        friendUserId,
                        nickNameForFriend,
                        nickNameFroMe,
                        UserInfoUtils.get().getUserId()
                    )
                )
            }
        }
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Counter text is the raw length over 500. Example: 12 characters show "12/500".
                btnSend.isEnabled = s.isNotEmpty()
                val textSize = s.length.toString() + "/" + 500
                tvTextSize.text = textSize
            }
        })
        // This runs after the watcher is registered, so setText fires afterTextChanged, which
        // enables the button and fills in the counter for the prefilled text.
        if (friendUserIdList.isEmpty() && healthRemind.isNotEmpty()) {
            etContent.setText(healthRemind)
        }
    }

    override fun createObserver() {
        //发送关怀消息的结果
        mViewModel.sendCareFriendMessageResult.observe(this) {
            // On success, shows a toast and closes the screen. On failure, shows the error message
            // and stays open.
            parseState(it, {
                showToast(getString(R.string.m_friends_26))
                finish()
            }, { errorMsg ->
                showToast(errorMsg.errorMsg)
            })
        }
        //发送批量关怀消息的结果
        mViewModel.sendMultiCareFriendMessageResult.observe(this) {
            parseState(it, {
                showToast(getString(R.string.m_friends_26))
                // On group success, routes to the main screen on the device tab. This activity
                // does not call finish itself here.
                RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DEVICE.key)
            }, { errorMsg ->
                showToast(errorMsg.errorMsg)
            })
        }
    }

    /**
     * 返回按钮事件
     */
    private fun backClick() {
        // Asks for confirmation only when the box holds text. Only the left button has a listener,
        // and it finishes the screen and then dismisses the dialog.
        if (etContent.text.isNotEmpty()) {
            DialogUtils.showDialogTip(
                this, getString(R.string.m_friends_28, nickNameForFriend),
                leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(button: String, dialog: IDialog) {
                        finish()
                        dialog.dismiss()
                    }
                }, leftBtnStr = getString(R.string.m_friends_29), rightBtnStr = getString(R.string.m_friends_30),
                rightBtnColor = R.color.green_42D7C8
            )
        } else {
            finish()
        }
    }

    /**
     * 物理返回按键
     *
     * @param keyCode 键值
     * @param event   事件
     * @return 返回按键处理结果
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first down event of the back key is handled. Returning true consumes it so the
        // default back handling does not also run. Repeats and other keys go to super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            backClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
