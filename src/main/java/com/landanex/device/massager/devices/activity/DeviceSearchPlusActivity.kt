/*
 * Hosts two search pages, automatic and manual, in a ViewPager2 linked to a SlidingTabLayout whose
 * titles come from search_tab_array. The starting tab comes from the "position" extra, which
 * defaults to 0, and later LiveEventBus events on SELECT_DEVICE_SEARCH_TAB_MENU switch the tab.
 * The top-right button opens DeviceScanQrCodeActivity for a result, and any result carrying
 * key_is_close_window true closes this screen. On destroy, every device returned by
 * DeviceBusinessManager has its connection-state callback cleared.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.constants.Constants
import com.landanex.common.ext.init
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.flyco.tablayout.SlidingTabLayout
import com.landanex.device.R
import com.landanex.device.databinding.ActivityDeviceSearchPlusBinding
import com.landanex.device.massager.devices.fragment.AutomaticSearchFragment
import com.landanex.device.massager.devices.fragment.ManualSearchFragment
import com.landanex.common.ext.setViewPager
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.newStructure.activity.DeviceScanQrCodeActivity

/**
 * Description : 设备列表主要界面
 */
@Route(path = "/wear/DeviceSearchPlus")
class DeviceSearchPlusActivity : BaseActivity<BaseViewModel, ActivityDeviceSearchPlusBinding>() {

    //页卡标题
    private val mTitles by lazy {
        ResourceUtils.getStringArray(R.array.search_tab_array)
    }

    /**
     * Backed by the "position" intent extra through the extraAct delegate, with 0 as the default;
     * assignments also go through that delegate.
     */
    private var tabIndex : Int by extraAct("position",0)

    /**
     * List order sets the page index: 0 is the automatic search page and 1 is the manual page,
     * matching the tab positions that tabIndex selects.
     */
    private var fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()

    override fun createObserver() {
        // Each event carries a tab index, which is stored and then applied to the tab layout, so a
        // value of 1 selects the manual page.
        LiveEventBus.get(Constants.SELECT_DEVICE_SEARCH_TAB_MENU, Int::class.java).observe(this) {
            tabIndex = it
            findViewById<SlidingTabLayout>(R.id.stl_product).currentTab = tabIndex
        }
    }

    override fun initListener() {
        setOnclickNoRepeat(findViewById<ImageView>(R.id.iv_left), findViewById<ImageView>(R.id.ivRightMore)) {
            when (it.id) {
                R.id.iv_left -> {
                     finish()
                }
                R.id.ivRightMore -> {
                    val intent = Intent(this, DeviceScanQrCodeActivity::class.java)
                    startActivityForResult(intent, 0)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initFragment()
    }

    override fun layoutId(): Int = R.layout.activity_device_search_plus


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data Intent or a missing or false flag keeps this screen open.
        if (data?.getBooleanExtra("key_is_close_window", false) == true) {
            finish()
        }
    }


    override fun onDestroy() {
        // Every device in the list has its connection-state callback set to null before
        // super.onDestroy runs, whichever screen set that callback.
        DeviceBusinessManager.getDeviceList().forEach {
            it.setCurrentConnStateCallBack(null) // 将回调置为空
        }
        super.onDestroy()
    }

    /**
     * 初始化Fragment相关
     */
    private fun initFragment() {
        val mViewPager = findViewById<ViewPager2>(R.id.mViewPager)
        mViewPager?.apply {
            fragmentList?.apply {
                add(AutomaticSearchFragment.newInstance())
                add(ManualSearchFragment.newInstance())
            }
            // Setting offscreenPageLimit to the page count (2) keeps both pages retained as
            // neighbours, so they are not recreated when the user switches tabs.
            offscreenPageLimit = fragmentList.size
            init(
                this@DeviceSearchPlusActivity,
                fragmentList,
                false
            )
            this@DeviceSearchPlusActivity.findViewById<SlidingTabLayout>(R.id.stl_product)?.apply {
                // The tabs are bound after init so the pager already has its pages when the titles
                // are attached; currentTab then applies the index from the extra.
                setViewPager(mViewPager, mTitles,)
                currentTab = tabIndex//初始定位
            }
        }
    }
}
