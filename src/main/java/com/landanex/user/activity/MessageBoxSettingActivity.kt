/*
 * Lists the push-notification settings as switches and saves them back to the server. initView
 * sets the title and binds the list, then loads the settings, and the load observer puts the
 * result into the adapter. Each switch change writes the new value into the tapped item and sends
 * the adapter's whole list to be saved. If the save fails, the list is loaded again from the
 * server so the switches match the stored state, and the error is shown.
 */
package com.landanex.user.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.utils.CollectionUtils
import com.landanex.user.R
import com.landanex.user.adapter.MessageBoxPushSettingListAdapter
import com.landanex.user.databinding.ActivityMessageBoxSettingBinding
import com.landanex.user.viewmodel.request.MessageBoxSettingViewModel
import kotlinx.android.synthetic.main.activity_message_box_setting.*

class MessageBoxSettingActivity : TopBarBaseActivity<MessageBoxSettingViewModel, ActivityMessageBoxSettingBinding>() {
    private val mAdapter: MessageBoxPushSettingListAdapter by lazy {
        MessageBoxPushSettingListAdapter(ArrayList())
    }
    override fun createObserver() {
        // A null or empty result clears the adapter, so stale switches are not left on screen.
        mViewModel.getPushSettingListResult.observe(this, {
            parseState(it,{list->
                if(CollectionUtils.isNotEmpty(list)){
                    mAdapter.setList(list)
                }else{
                    mAdapter.setList(null)
                    mAdapter.notifyDataSetChanged()
                }
            },{
                showToast(it.errorMsg)
            })
        })
        mViewModel.setPushSettingListResult.observe(this, {
            // A successful save needs no action, because the adapter already holds the new value.
            parseState(it,{
            },{
                //保存失败时重新拉取设置列表
                mViewModel.getPushSettingList()
                showToast(it.errorMsg)
            })
        })
    }

    override fun initListener() {
        mAdapter.setOnCheckedChangeListener(object :MessageBoxPushSettingListAdapter.CheckedChangeListener{
            override fun onCheckedChangeListener(position: Int, isChecked: Boolean) {
                // The item is changed before saving, so the list sent next already carries the new
                // isOpen.
                mAdapter.getItem(position).isOpen=isChecked
                // The full list is sent on every change, not just the changed item.
                mViewModel.setPushSettingList(mAdapter.data)
            }
        })
    }
    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(CustomToolBarBean(isNeedBackImg = true, titleResource = getString(R.string.m_message_box_10)))
        recyclerView.init(
            layoutManger = LinearLayoutManager(this),
            bindAdapter = mAdapter
        )
        mViewModel.getPushSettingList()
    }
    override fun layoutId() = R.layout.activity_message_box_setting

}
