/*
 * Shows the message-box categories as a list and sends a tap on a category to the screen for that
 * type. The list is requested from the view model in every onStart, and the results reach the
 * adapter through the observers set up in createObserver. The toolbar's right icon opens a
 * two-item dialog. Its first item marks all messages read, and a success then reloads the list.
 * Its second item opens the settings screen. A banner asks the user to turn on notifications, and
 * its visibility is checked again on every resume.
 */
package com.landanex.user.activity

import android.content.Intent
import com.landanex.common.widget.NoDoubleClickListener
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.ext.init
import com.landanex.common.utils.CollectionUtils
import com.landanex.business.utils.NotificationUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.viewhoder.ListDialogViewHolder
import com.landanex.user.R
import com.landanex.user.adapter.MessageBoxTypeListAdapter
import com.landanex.user.bean.MessageBoxType
import com.landanex.user.databinding.ActivityMessageBoxTypeBinding
import com.landanex.user.enums.MessageBoxTypeEnum
import com.landanex.user.util.CustomDialogUtils
import com.landanex.user.viewmodel.request.MessageBoxTypeViewModel

@Route(path = "/user/messageBox")
class MessageBoxTypeActivity :
    TopBarBaseActivity<MessageBoxTypeViewModel, ActivityMessageBoxTypeBinding>() {

    /**
     * The adapter starts with an empty list, and this one instance is shared by the list setup in
     * initView, the tap handler and the list observer.
     */
    private val mAdapter: MessageBoxTypeListAdapter by lazy { MessageBoxTypeListAdapter(arrayListOf()) }
    override fun layoutId(): Int {
        return R.layout.activity_message_box_type
    }


    override fun initView(savedInstanceState: Bundle?) {

        //设置标题栏
        setToolbar(
            mCustomToolBarBean = CustomToolBarBean(
                isNeedBackImg = true,
                titleResource = getString(R.string.m_message_box_1),
                rightResource = R.drawable.icon_settings_gray1_40,
                rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) { clickRight() }
            }
            )
        )

        //基础列表配置
        findViewById<RecyclerView>(R.id.recyclerView).init(LinearLayoutManager(this), mAdapter)

    }

    /**
     * This runs from onResume, so returning from system settings updates the banner at once. The
     * banner is visible only while notifications are disabled.
     */
    private fun checkNotificationPermission() {
        val canNotify = NotificationUtils.isNotificationEnabled(this)
        findViewById<ConstraintLayout>(R.id.clNotification).visibility =
            if (canNotify) View.GONE else View.VISIBLE
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initListener() {
        setOnclickNoRepeat(findViewById<Button>(R.id.btnOpenNotification)) {
            when (it.id) {
                R.id.btnOpenNotification -> {
                    NotificationUtils.openSystemNotification(this)
                }
            }
        }

        // 为 RecyclerView 的每个 item 设置点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val messageBoxType = adapter.data[position] as MessageBoxType
            // A health gold coin entry opens the web page only when its url is non-empty.
            // TextUtils.isEmpty treats null as empty, so a tap on such an entry without a url does
            // nothing.
            if (messageBoxType.type == MessageBoxTypeEnum.TYPE_HEALTH_GOLD_COIN.type ) {
                if (!TextUtils.isEmpty(messageBoxType.url)) {
                    //健康金币
                    startActivity(
                        Intent(this, HealthGoldCoinActivity::class.java).putExtras(
                            "h5Url" to messageBoxType.url
                        )
                    )
                }
            } else {
                // Every other type opens the detail screen, which receives the category's type and
                // title under the keys "type" and "title".
                startActivity(
                    Intent(this, MessageBoxMessageDetailActivity::class.java).putExtras(
                        "type" to messageBoxType.type,
                        "title" to messageBoxType.title
                    )
                )
            }
        }

    }

    //监听点击
    private fun clickRight() {
        val str1 = getString(R.string.m_message_box_5)
        val str2 = getString(R.string.m_message_box_9)
        val list = arrayListOf<String>()
        list.add(str1)
        list.add(str2)
        // The dialog positions follow the list order: position 0 is the string m_message_box_5
        // (mark all read), and position 1 is m_message_box_9 (open settings).
        CustomDialogUtils.showListDialogView(this, list, true,
            object : ListDialogViewHolder.IDialogItemClickListener {
                override fun onItemClick(pos: Int) {
                    when (pos) {
                        0 -> {
                            //读取全部
                            mViewModel.messageBoxSetupAllRead()
                        }
                        1 -> {
                            //去设置
                            showActivity(MessageBoxSettingActivity::class.java)
                        }
                    }
                }
            })

    }

    override fun createObserver() {
        mViewModel.messageBoxListResult.observe(this) { resultState ->
            parseState(resultState, {
                // When the result is empty, the adapter is cleared with setList(null), so the list
                // is emptied rather than left showing old entries.
                if (CollectionUtils.isNotEmpty(it)) {
                    mAdapter.setList(it)
                } else {
                    mAdapter.setList(null)
                    mAdapter.notifyDataSetChanged()
                }
            }, {
                // On failure the list keeps whatever it showed before, and only the error message
                // is toasted.
                showToast(it.errorMsg)
            })
        }
        //观察全部消息一键已读
        mViewModel.readAllMessageResult.observe(this) { resultState ->
            parseState(resultState, {
                // After mark-all-read succeeds, the list is requested again so that unread states
                // refresh. The new data arrives through the messageBoxListResult observer above.
                mViewModel.getMessageBoxList()
            }, {
                showToast(it.errorMsg)
            })
        }

    }

    /**
     * Loading the list in onStart reloads it every time the user comes back from a detail or
     * settings screen, so counts and read states stay current.
     */
    override fun onStart() {
        super.onStart()
        mViewModel.getMessageBoxList()
    }

    override fun onResume() {
        super.onResume()
        checkNotificationPermission()
    }
}
