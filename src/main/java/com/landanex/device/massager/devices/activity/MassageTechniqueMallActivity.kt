/*
 * Shows a horizontal category tab row above a ViewPager2 of technique pages for the connected
 * device, with a loading, empty or error layer over the sticky layout. Startup builds that layer
 * and asks the view model for categories by device model. The observer puts an extra entry in
 * front, fills the tab adapter, and then builds one child fragment per tab entry in the same
 * order, so tab index and page index match. Tab clicks move the pager, and page changes move the
 * tab highlight. The screen closes itself with a "key_is_close_window" result from the disconnect
 * dialog, or when the child technique screen returns that flag as true.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.landanex.common.base.adapter.BaseFragmentStateAdapter
import com.landanex.common.ext.init
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.showEmpty
import com.landanex.common.ext.showError
import com.landanex.common.ext.showLoading
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.stickyLayout.HeaderScrollView
import com.landanex.common.widget.stickyLayout.StickyLinearLayout
import com.landanex.device.R
import com.landanex.device.databinding.ActivityTrickMallBinding
import com.landanex.device.massager.adapter.MassageTechniqueMallTabAdapter
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean
import com.landanex.device.massager.devices.fragment.TrickMallChildFragment
import com.landanex.device.massager.devices.viewmodel.MassageTechniqueMallViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

/**
 * @Desc 技法列表
 */
class MassageTechniqueMallActivity : BaseControllerActivity<MassageTechniqueMallViewModel, ActivityTrickMallBinding>() {

    /**
     * Starts empty; once filled, its data list is the source for both the tab labels and the pager
     * fragments.
     */
    private val mTabAdapter by lazy { MassageTechniqueMallTabAdapter(arrayListOf()) }
    /**
     * Holds the pages in tab order, so the fragment at index i is the page for tab i.
     */
    private var fragmentList = mutableListOf<Fragment>()
    private var fragmentAdapter: BaseFragmentStateAdapter? = null

    /**
     * Switches the sticky layout between loading, success, empty and error views.
     */
    var loadsir: LoadService<Any>? = null

    override fun layoutId(): Int {
        return R.layout.activity_trick_mall
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * For device types in the retry list, this replaces the base disconnect prompt with a dialog
     * that names the device and cannot be cancelled; confirming it returns RESULT_OK and finishes.
     * Nothing is shown with no device bean, or while a shutdown or upgrade-success tip is up.
     */
    override fun showBleDisconnectDialogTip() {
        if (isNeedSignalWeakRetryConnDevices()) {
            mViewModel.getUserDeviceBean()?.let {
                if (!isShowShutdownDialogTip && !isShowUpgradeSuccessDialogTip) {
                    val deviceNameStr =
                        it.deviceName + getString(R.string.d_controller_33)
                    val mIntent = Intent()
                    // The flag is false when Bluetooth is on and true when it is off, so the
                    // caller can tell whether to close as well.
                    if (mViewModel.isBlueEnable()) {
                        mIntent.putExtra("key_is_close_window", false)
                    } else {
                        mIntent.putExtra("key_is_close_window", true)
                    }
                    DialogUtils.showDialogTip(
                        context = this,
                        content = deviceNameStr,
                        isCancelable = false,
                        rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                                override fun onClick(content: String, dialog: IDialog) {
                                    setResult(RESULT_OK, mIntent)
                                    finish()
                                }
                            })
                }
            }
        } else {
            super.showBleDisconnectDialogTip()
        }
    }

    /**
     * This is false with no device bean; otherwise it is whether the device type is in the
     * WearConstants retry list.
     */
    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return if (mViewModel.getUserDeviceBean() == null) {
            false
        } else {
            WearConstants.SKG_DEVICE_TYPE_NEED_SIGNAL_WEAK_RETRY_CONN_DEVICES.contains(mViewModel.getUserDeviceBean()!!.deviceType)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On retry, the callback shows loading again and repeats the category request.
        loadsir =
            loadServiceInit(findViewById<StickyLinearLayout>(R.id.llTechnique)) {
                loadsir?.showLoading()
                initData()
            }
        setTitle()
        val llManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvTab).init(llManager, mTabAdapter)
        // This is the first request; nothing is requested, and the loading state stays, when there
        // is no device bean.
        initData()
    }

    private fun initData() {
        mViewModel.getUserDeviceBean()?.apply {
            mViewModel.requestTechniqueCategoryListInfo(this.deviceModel)
        }
    }

    override fun initListener() {
        setOnclick(findViewById<CardView>(R.id.myMassageTechnique)) {
            if (it.id == R.id.myMassageTechnique) {
                skipToMyMassageTechnique()
            }
        }
        // Passing false to setCurrentItem switches the page without animation.
        mTabAdapter.setOnItemClickListener { adapter, view, position ->
            mTabAdapter.selectItem(position)
            findViewById<RecyclerView>(R.id.rvTab).smoothScrollToPosition(position)
            findViewById<ViewPager2>(R.id.vpMethod).setCurrentItem(position, false)
        }

        findViewById<HeaderScrollView>(R.id.svHead).setScrollViewListener(object : HeaderScrollView.OnMyScrollListener{
            override fun onScrollChanged(scrollView: HeaderScrollView?, x: Int, y: Int, oldx: Int, oldy: Int, scrollYMax: Int) {
                when {
                    // The title shows whenever y did not increase, including scrolls with no
                    // vertical change; otherwise it is cleared.
                    oldy >= y -> setTitle(getString(R.string.d_tm_1))
                    else -> setTitle()
                }
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.liveDataTechniqueCategoryInfo.observe(this, { resultState ->
            parseState(resultState, {
                // A null or empty list shows the empty state instead of tabs.
                if (CollectionUtils.isNotEmpty(it)) {
                    val list = it!!.toMutableList()
                    // The entry goes in at index 0 with id -1, so tab 0 and page 0 belong to it
                    // and the server categories start at index 1; for example, 3 categories from
                    // the server give 4 tabs and 4 pages.
                    list.add(0, TechniqueCategoryInfoBean("推荐", -1, true))
                    initTab(list)
                    loadsir?.showSuccess()
                } else{
                    loadsir?.showEmpty()
                }
            }, {
                loadsir?.showError(it.errorMsg)
            })
        })
    }

    /**
     * The tab data is set first because setViewPagerAdapter reads mTabAdapter.data to build the
     * pages; the pager is built only when a device bean exists.
     */
    fun initTab(list: MutableList<TechniqueCategoryInfoBean>) {
        mTabAdapter.setList(list)
        mViewModel.getUserDeviceBean()?.apply {
            this@MassageTechniqueMallActivity.setViewPagerAdapter(this.deviceModel)
        }
    }

    /**
     * This reuses the shared customToolBarBean, so each call overwrites the previous title, and
     * the default empty string clears it.
     */
    private fun setTitle(title: String = "") {
        customToolBarBean.apply {
            isNeedBackImg = true
            titleResource = title
            isNeedLine = false
        }
        setToolbar(customToolBarBean)
    }

    private fun setViewPagerAdapter(deviceModel: String) {
        // One fragment is created per tab entry, and each gets the same device model and bleMac.
        mTabAdapter.data.forEach {
            fragmentList.add(
                TrickMallChildFragment.getInstance(
                    it,
                    deviceModel,
                    bleMac
                )
            )
        }
        fragmentAdapter = BaseFragmentStateAdapter(this, fragmentList)
        findViewById<ViewPager2>(R.id.vpMethod).adapter = fragmentAdapter
        // The offscreen limit equals the page count, so every page stays created instead of only
        // its neighbours.
        findViewById<ViewPager2>(R.id.vpMethod).offscreenPageLimit = fragmentList.size
        findViewById<ViewPager2>(R.id.vpMethod).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page is marked not visible first, then the selected one is marked visible,
                // so after each selection only one page reports itself visible; the casts hold
                // because only TrickMallChildFragment pages are added.
                fragmentList.forEach { (it as TrickMallChildFragment).setVisibleChanged(false) }
                (fragmentList[position] as TrickMallChildFragment).setVisibleChanged(true)
                mTabAdapter.selectItem(position)
                findViewById<RecyclerView>(R.id.rvTab).smoothScrollToPosition(position)
                super.onPageSelected(position)
            }
        })
    }

    /**
     * The MAC is passed on, and the request code lets onActivityResult recognise the reply.
     */
    private fun skipToMyMassageTechnique() {
        val intent = Intent(this, MyMassageTechniqueActivity::class.java)
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a true "key_is_close_window" is passed up and closes this screen; null data or any
        // other result leaves it open.
        if (requestCode == ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code) {
            data?.let {
                if (it.getBooleanExtra("key_is_close_window", false)) {
                    val result = Intent()
                    result.putExtra("key_is_close_window", true)
                    setResult(RESULT_OK, result)
                    finish()
                    return
                }
            }
        }
    }
}
