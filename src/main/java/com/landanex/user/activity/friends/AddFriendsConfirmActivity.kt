/*
 * A routed screen that sets its top bar to a title string with a back image and opens
 * AddFriendsScanActivity when the scan button is tapped. It uses no ViewModel state of its own.
 */
package com.landanex.user.activity.friends

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.alibaba.android.arouter.facade.annotation.Route
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.user.R
import com.landanex.user.databinding.ActivityAddFriendsConfirmBinding

@Route(path = "/user/AddFriendConfirm")
class AddFriendsConfirmActivity :
    TopBarBaseActivity<BaseViewModel, ActivityAddFriendsConfirmBinding>() {
    override fun layoutId(): Int = R.layout.activity_add_friends_confirm

    override fun initListener() {
        // Only the scan button is registered here, and the when dispatches on the clicked view's
        // id, so any other button added to this call needs its own branch.
        setOnclickNoRepeat(findViewById<Button>(R.id.btnScanAddFriends)) { it: View ->
            when (it.id) {
                R.id.btnScanAddFriends -> {
                    startActivity(Intent(this, AddFriendsScanActivity::class.java))
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(
            CustomToolBarBean(
                titleResource = getString(R.string.m_friends_19),
                isNeedBackImg = true)
        )
    }

    /**
     * Left empty because the screen reads nothing from its ViewModel.
     */
    override fun createObserver() {
    }
}
