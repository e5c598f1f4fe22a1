/*
 * Lists the cached friends so the user can open one friend or pick several and pass them together
 * to LoveFriendActivity. A three-mode switch drives the screen: in start mode the rows have no
 * check boxes and the toolbar offers "多选". Tapping "多选" enters unselected mode, which shows the
 * boxes and a gray "完成". Each check change reported by the adapter rescans the rows and switches
 * between unselected and selecting mode, and only the selecting toolbar wires "完成" to submit. "取消"
 * in either later mode returns to start mode and hides the boxes.
 */
package com.landanex.user.activity.friends

import android.content.Intent
import android.view.View
import com.landanex.common.widget.NoDoubleClickListener
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.landanex.business.view.decoration.PaddingItemDecoration
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.MyFriends
import com.landanex.common.utils.CacheUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.user.R
import com.landanex.user.adapter.SelectLoveFriendsAdapter
import com.landanex.user.databinding.ActivityAddFriendsConfirmBinding
import com.landanex.user.getDp

@Route(path = "/user/selectLoveFriend")
class SelectLoveFriendsActivity : TopBarBaseActivity<BaseViewModel, ActivityAddFriendsConfirmBinding>() {

    /**
     * These mode ids are compared only inside setMode and setTitleMode, so they only need to
     * differ from one another.
     */
    private val MODE_START_SELECT = 1 //未开始选择
    private val MODE_UNSELECTED = 2//未选中

    private val MODE_SELECTING = 3 //选择中

    private val mAdapter by lazy { SelectLoveFriendsAdapter() }

    override fun layoutId(): Int = R.layout.activity_select_love_friends

    override fun createObserver() {}

    override fun initListener() {
        // A plain row tap wraps the single friend in a list, so this path and submit both send a
        // list under "entity".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val list = arrayListOf<MyFriends>()
            list.add(mAdapter.data[position])
            startActivity(Intent(this, LoveFriendActivity::class.java).putExtras("entity" to list))
        }
        mAdapter.listener = (object : SelectLoveFriendsAdapter.onCheckChangedListener {
            // The state argument is ignored and the whole list is rescanned, so unchecking one of
            // two checked rows stays in selecting mode, while unchecking the last one drops back
            // to unselected mode.
            override fun onChanged(state: Boolean) {
                val selected = mAdapter.data.filter { it.isSelected }
                if (selected.isNotEmpty()) {
                    setMode(MODE_SELECTING)
                } else {
                    setMode(MODE_UNSELECTED)
                }
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The screen always opens in start mode, with the check boxes closed.
        setMode(MODE_START_SELECT)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SelectLoveFriendsActivity)
            addItemDecoration(PaddingItemDecoration(bottom = 12.getDp()))
        }
        // Selection flags are cleared on the cached objects themselves, so checks from an earlier
        // visit do not reappear; a null cache skips this reset.
        val myFriends = CacheUtils.getMyFriends()
        myFriends?.forEach {
            it.isSelected = false
        }
        mAdapter.setList(myFriends)
    }

    /**
     * The start and unselected modes change both the toolbar and the check-box visibility, while
     * selecting mode only swaps the toolbar and leaves the boxes as they are.
     */
    fun setMode(mode: Int) {
        when (mode) {
            MODE_START_SELECT -> {
                setTitleMode(MODE_START_SELECT)
                mAdapter.closeCheck()
            }
            MODE_UNSELECTED -> {
                setTitleMode(MODE_UNSELECTED)
                mAdapter.showCheck()
            }
            MODE_SELECTING -> {
                setTitleMode(MODE_SELECTING)
            }
        }
    }

    /**
     * The whole toolbar is rebuilt for each mode; "完成" is green and calls submit only in selecting
     * mode, and it is gray in unselected mode.
     */
    fun setTitleMode(mode: Int) {
        when (mode) {
            MODE_START_SELECT -> {
                setToolbar(
                    CustomToolBarBean(
                        isNeedBackImg = true,
                        titleResource = getString(R.string.m_friends_1),
                        rightResource = "多选",
                        rightTextColor = R.color.green_42D7C8,
                        rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                            setMode(MODE_UNSELECTED)
                        }
            }
                    )
                )
            }
            MODE_UNSELECTED -> {
                setToolbar(
                    CustomToolBarBean(
                        isNeedBackImg = true,
                        titleResource = getString(R.string.m_friends_1),
                        leftResource = "取消",
                        leftTextColor = R.color.color_8A9199,
                        leftClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                            setMode(MODE_START_SELECT)
                        }
            },
                        rightResource = "完成",
                        rightTextColor = R.color.gray_D2D5D9,
                        rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {

                        }
            }
                    )
                )
            }
            MODE_SELECTING->{
                setToolbar(
                    CustomToolBarBean(
                        isNeedBackImg = true,
                        titleResource = getString(R.string.m_friends_1),
                        leftResource = "取消",
                        leftTextColor = R.color.color_8A9199,
                        leftClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                            setMode(MODE_START_SELECT)
                        }
            },
                        rightResource = "完成",
                        rightTextColor = R.color.green_42D7C8,
                        rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                                submit()
                        }
            }
                    )
                )
            }
        }
    }

    /**
     * Every checked friend is sent in one list, in adapter order; with none checked, no activity
     * is started.
     */
    fun submit() {
        val list = mAdapter.data.filter { it.isSelected }
        if (list.isNotEmpty()) {
            startActivity(Intent(this, LoveFriendActivity::class.java).putExtras("entity" to list))
        }
    }

}
