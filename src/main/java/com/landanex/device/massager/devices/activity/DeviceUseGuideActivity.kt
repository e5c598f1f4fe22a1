/*
 * Shows the DeviceBean list passed in the "series_data_extra" intent extra, under a toolbar with
 * back and close buttons. initIntentData stores the list in mList, and initView hands it to the
 * adapter, so the list is shown only if the extra was read before initView runs. The close button
 * returns RESULT_OK with "key_is_close_window". DeviceTypeListActivity, which opens this screen,
 * then passes that flag on and finishes itself.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.init
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.device.R
import com.landanex.device.databinding.ActivityDeviceUseGuideBinding
import com.landanex.device.massager.adapter.DeviceUseGuideAdapter
import com.landanex.device.massager.bean.DeviceBean

class DeviceUseGuideActivity :
    TopBarBaseActivity<BaseViewModel, ActivityDeviceUseGuideBinding>() {
    private val mAdapter: DeviceUseGuideAdapter by lazy {
        DeviceUseGuideAdapter(arrayListOf())
    }

    /**
     * Null when the intent carries no list under that key.
     */
    private var mList: List<DeviceBean>? = null
    override fun layoutId(): Int = R.layout.activity_device_use_guide

    override fun initIntentData() {
        super.initIntentData()
        mList =
            intent.getParcelableArrayListExtra("series_data_extra")
    }

    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleResource = getString(R.string.d_bind_4)
        customToolBarBean.rightResource = R.drawable.nav_close_1
        customToolBarBean.isNeedLine = true
        customToolBarBean.rightClick = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                doRight()
            }
        }
        setToolbar(customToolBarBean)
        findViewById<RecyclerView>(R.id.swipe_target).init(
            LinearLayoutManager(this),
            mAdapter
        )
        // A null or empty list leaves the adapter with the empty list it was created with.
        if (CollectionUtils.isNotEmpty(mList)) {
            mAdapter.setList(mList)
        }
    }

    override fun initListener() {

    }

    override fun createObserver() {

    }

    /**
     * Only this path returns RESULT_OK; leaving with back gives the caller no close flag.
     */
    private fun doRight() {
        //设置数据
        val intent = Intent()
        intent.putExtra("key_is_close_window", true)
        setResult(RESULT_OK, intent)
        finish()
    }

}
