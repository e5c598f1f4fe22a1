/*
 * Shows the device list fragment in fl_container under a titled toolbar, and opens a web page for
 * a device the user taps. initListener sets the fragment's click listener, and initView adds the
 * fragment only when it is not already added, so a restored fragment is not added twice. A tapped
 * device opens WebActivity with the feedback home URL plus a modelId query. createObserver
 * registers no observers.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import com.landanex.business.activity.WebActivity
import com.landanex.business.bean.DeviceChildBean
import com.landanex.business.fragment.AllDeviceListFragment
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.device.R
import com.landanex.device.databinding.ActivityMoreDeviceBinding

/**
 * @description 更多设备
 *
 */
class MoreDeviceActivity : TopBarBaseActivity<BaseViewModel, ActivityMoreDeviceBinding>() {


    /**这个是有缓存的*/
    private val mAllDeviceListFragment: AllDeviceListFragment by lazy {
        // Resolved once per activity instance (the restored one is reused after recreation); the
        // listener set in initListener and the fragment added in initView are the same object.
        supportFragmentManager.findFragmentById(R.id.fl_container) as? AllDeviceListFragment
            ?: AllDeviceListFragment.newInstance()
    }

    override fun initListener() {
        mAllDeviceListFragment.setItemClickListener(object : AllDeviceListFragment.ItemClickListener{
            override fun itemClick(deviceBean: DeviceChildBean?) {
                // A null device is ignored.
                deviceBean?.apply {
                    startActivity(
                        Intent(this@MoreDeviceActivity, WebActivity::class.java).putExtras(
                            "h5Url" to ParamsUtils.get().appFeedbackHomeUrl+"?modelId=$modelId",
                            "title" to ResourceUtils.getString(R.string.c_r6_6)))
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(CustomToolBarBean(isNeedBackImg = true, titleResource = getString(R.string.d_search_23)))
        val transaction = supportFragmentManager.beginTransaction()
        if (!mAllDeviceListFragment.isAdded) transaction.add(R.id.fl_container,mAllDeviceListFragment)
        // commitAllowingStateLoss lets the add go through even after the state has been saved,
        // though the add may then be lost when state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.activity_more_device

}
