/*
 * Fetches the device classification list through the view model and shows it in one of two modes.
 * With exactly one classification, that classification's entries appear directly under a header.
 * Otherwise the classifications themselves are listed, and tapping one opens
 * DeviceUseGuideActivity with its entries. The observer sets isDeviceUseGuide first, and
 * setAdapter and setTitle then read it. The close button, or a RESULT_OK from the guide screen,
 * hands "key_is_close_window" back to the caller.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landanex.common.base.activity.BaseRefreshActivity
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.ext.showEmpty
import com.landanex.common.ext.showError
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.device.R
import com.landanex.device.massager.adapter.DeviceTypeListAdapter
import com.landanex.device.massager.adapter.DeviceUseGuideAdapter
import com.landanex.device.massager.bean.DeviceClassificationBean
import com.landanex.device.massager.devices.viewmodel.DeviceTypeListViewModel

class DeviceTypeListActivity : BaseRefreshActivity<DeviceTypeListViewModel>() {
    private lateinit var mRecyclerView: RecyclerView

    private val mAdapterType: DeviceTypeListAdapter by lazy {
        DeviceTypeListAdapter(arrayListOf())
    }

    private val mAdapterDevice: DeviceUseGuideAdapter by lazy {
        DeviceUseGuideAdapter(arrayListOf())
    }

    /**
     * Stays false until a successful load, so an error on the first load sets the toolbar up in
     * classification mode.
     */
    private var isDeviceUseGuide = false

    /**
     * Request code for the guide screen; onActivityResult reacts only to results carrying it.
     */
    val OPEN_DEVICE_TYPE_LIST_CODE = 1024


    override fun addContent(): View? {
        val contentView: View =
            LayoutInflater.from(this).inflate(R.layout.layout_no_refresh_list, null)
        // Must be assigned here, before any observer callback reaches setAdapter, since the field
        // is lateinit.
        mRecyclerView = contentView.findViewById(R.id.swipe_target)
        return contentView
    }

    override fun createObserver() {
        mViewModel.deviceClassificationListResult.observe(this) {
            // Runs for success and failure alike, so the pull-to-refresh indicator always stops.
            getSmartRefreshLayout().finishRefresh()
            parseState(it, {
                if (it != null && CollectionUtils.isNotEmpty(it.deviceBootPicList)) {
                    // For example, a result with one classification gives true, and a result with
                    // three gives false.
                    isDeviceUseGuide = it.deviceBootPicList.size == 1
                    // Runs before setList so that the matching adapter is attached, and in guide
                    // mode its header is present, before data arrives.
                    setAdapter()
                    if (isDeviceUseGuide) {
                        // Only the first element's own list is shown.
                        mAdapterDevice.setList(it.deviceBootPicList[0].list)
                    } else {
                        mAdapterType.setList(it.deviceBootPicList)
                    }
                    loadsir.showSuccess()
                } else {
                    loadsir.showEmpty(getString(R.string.d_useguide_4))
                }
                setTitle()
            }, {
                // The mode keeps whatever the last successful load chose.
                setTitle()
                loadsir.showError(it.errorMsg)
            })
        }
    }

    override fun initListener() {
        // Only the classification adapter gets a click action; entries shown in guide mode do
        // nothing when tapped.
        mAdapterType.setOnItemClickListener { _, _, position ->
            clickItem(mAdapterType.getItem(position))
        }
    }

    private fun clickItem(classificationBean: DeviceClassificationBean) {
        // A classification with an empty list opens nothing.
        if (CollectionUtils.isNotEmpty(classificationBean.list)) {
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                "series_data_extra",
                classificationBean.list
            )
            intent.setClass(this, DeviceUseGuideActivity::class.java)
            startActivityForResult(
                intent,
                OPEN_DEVICE_TYPE_LIST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result from the guide screen closes this one too. If the guide returns RESULT_OK
        // (its close button), the flag is passed up. If the user backs out (RESULT_CANCELED), this
        // screen finishes without setting a result.
        if (requestCode == OPEN_DEVICE_TYPE_LIST_CODE) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
            }
            finish()
        }
    }

    override fun requestData() {
        mViewModel.getDeviceClassificationList()
    }

    /**
     * Tells the caller to close its window as well, then closes this screen.
     */
    private fun rightBtnOnClick() {
        //设置数据
        val intent = Intent()
        intent.putExtra("key_is_close_window", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun isTileBarEnabled(): Boolean {
        return true
    }

    /*设置适配*/
    private fun setAdapter() {
        if (isDeviceUseGuide) {
            // The adapter is attached only when the mode changes, so later loads keep it and just replace its data.
            if (mRecyclerView.adapter !== mAdapterDevice) {
                mRecyclerView.init(LinearLayoutManager(this), mAdapterDevice)
            }
            setHeadView()
        } else {
            if (mRecyclerView.adapter !== mAdapterType) {
                mRecyclerView.init(LinearLayoutManager(this), mAdapterType)
            }
        }
    }

    /*顶部提示文字*/
    private fun setHeadView() {
        // The header count check stops repeated loads in guide mode from stacking duplicate
        // headers.
        if (mAdapterDevice.headerLayoutCount == 0) {
            val view: View = LayoutInflater.from(this)
                .inflate(R.layout.item_device_use_guide_head_view, null)
            mAdapterDevice.setHeaderView(view)
        }
    }

    private fun setTitle() {
        // Both branches set the same title, icon, line and close action. Only the classification
        // branch also sets isNeedBackImg to true, so guide mode keeps whatever the bean already
        // held.
        if (isDeviceUseGuide) {
            customToolBarBean.titleResource = getString(R.string.d_bind_4)
            customToolBarBean.rightResource = R.drawable.nav_close_1
            customToolBarBean.isNeedLine = true
            customToolBarBean.rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    rightBtnOnClick()
                }
            }
        } else {
            customToolBarBean.isNeedBackImg = true
            customToolBarBean.titleResource = getString(R.string.d_bind_4)
            customToolBarBean.rightResource = R.drawable.nav_close_1
            customToolBarBean.isNeedLine = true
            customToolBarBean.rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    rightBtnOnClick()
                }
            }
        }
        setToolbar(customToolBarBean)
    }
}
