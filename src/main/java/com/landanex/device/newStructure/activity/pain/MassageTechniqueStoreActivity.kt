/*
 * Shows a store of massage techniques as a horizontal tab list above a ViewPager2, with one child
 * fragment per category. initView prepares the load-state view and the tab list, then requests the
 * categories for the device model. The observer in createObserver receives them, prepends a
 * recommended tab and builds the pages. Tab clicks and page swipes keep the selected tab and the
 * current page in step. A card opens the personal technique screen for a result, and a close
 * request coming back from it is passed on to this activity's own caller.
 */
package com.landanex.device.newStructure.activity.pain

import android.app.Activity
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
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.ext.init
import com.landanex.common.ext.loadServiceInit
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.ext.showEmpty
import com.landanex.common.ext.showError
import com.landanex.common.ext.showLoading
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.widget.stickyLayout.HeaderScrollView
import com.landanex.common.widget.stickyLayout.StickyLinearLayout
import com.landanex.device.R
import com.landanex.device.databinding.ActivityTrickMallBinding
import com.landanex.device.massager.adapter.MassageTechniqueMallTabAdapter
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.newStructure.fragment.pain.MassageTechniqueChildFragment

class MassageTechniqueStoreActivity :
    BasePainDeviceControlActivity<IBasePainDeviceControl, ActivityTrickMallBinding>() {

    /**
     * Starts empty. initTab replaces its data once categories arrive, and that data then drives
     * the fragment list.
     */
    private val mTabAdapter by lazy { MassageTechniqueMallTabAdapter(arrayListOf()) }
    private var fragmentAdapter: BaseFragmentStateAdapter? = null
    /**
     * Holds one fragment per tab in tab order, so a page index always matches a tab index.
     */
    private var fragmentList: MutableList<Fragment> = arrayListOf()

    private fun initData() {
        val userDeviceBean = mViewModel.userDeviceBean
        // Without a user device, no category request is made.
        if (userDeviceBean != null) {
            mViewModel.requestTechniqueCategoryListInfo(userDeviceBean.deviceModel)
        }

    }

    private fun initTab(list: MutableList<TechniqueCategoryInfoBean>) {
        mTabAdapter.setList(list)
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean != null) {
            setViewPagerAdapter(userDeviceBean.deviceModel)
        }
    }

    /**
     * Called with no argument to clear the title. Each call rewrites the shared customToolBarBean
     * and applies it again.
     */
    private fun setTitle(title: String = "") {
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleResource = title
        customToolBarBean.isNeedLine = false
        setToolbar(customToolBarBean)
    }

    /**
     * Requires deviceId to be set and protocolList to be an ArrayList, since deviceId is
     * force-unwrapped and protocolList is cast here.
     */
    private fun setViewPagerAdapter(deviceModel: String) {
        mTabAdapter.data.forEach {
            fragmentList.add(
                MassageTechniqueChildFragment.getInstance(
                    it,
                    deviceModel,
                    deviceId!!,
                    protocolList as ArrayList<FactoryProtocolBean>
                )
            )
        }
        fragmentAdapter = BaseFragmentStateAdapter(this, fragmentList)
        findViewById<ViewPager2>(R.id.vpMethod).adapter = fragmentAdapter
        // With the limit equal to the page count, every page stays alive once created, so
        // switching tabs does not rebuild fragments.
        findViewById<ViewPager2>(R.id.vpMethod).offscreenPageLimit = fragmentList.size
        findViewById<ViewPager2>(R.id.vpMethod).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // A swipe selects the matching tab and scrolls the tab strip to it, the reverse of the
            // tab click listener in initListener.
            override fun onPageSelected(position: Int) {
                //联动更新TAB状态
                mTabAdapter.selectItem(position)
                findViewById<RecyclerView>(R.id.rvTab).smoothScrollToPosition(position)
                super.onPageSelected(position)
            }
        })
    }

    /**
     * 跳转个人自定义手法页面
     */
    private fun skipToMyMassageTechnique() {
        // The extras come from the user device bean, and the screen is not opened when that bean
        // is null.
        mViewModel.userDeviceBean?.let {
            val intent = Intent(this, PersonalMassageTechniqueActivity::class.java)
            intent.putExtra("protocolList", it.factoryProtocolManagerList as ArrayList<*>)
            intent.putExtra("deviceId", it.deviceId)
            startActivityForResult(intent, ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.apply {
            liveDataTechniqueCategoryInfo.observe(this@MassageTechniqueStoreActivity) {
                parseState(it, { list ->
                    if (CollectionUtils.isNotEmpty(list)) {
                        // A tab built from "推荐", -1 and true is inserted at index 0. For example,
                        // three returned categories give four tabs and four pages.
                        list?.add(
                            0,
                            TechniqueCategoryInfoBean("推荐", -1, true)
                        )
                        initTab(list!!)
                        loadsir?.showSuccess()
                    } else {
                        // An empty or null list shows the empty state and builds no tabs.
                        loadsir?.showEmpty()
                    }
                }, { err ->
                    loadsir?.showError(err.errorMsg)
                })
            }
        }
    }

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

    override fun initListener() {
        setOnclickNoRepeat(findViewById<CardView>(R.id.myMassageTechnique)) {
            // The when checks the clicked view's id, and its only case opens the personal
            // technique screen.
            when(it.id) {
                R.id.myMassageTechnique -> {
                    skipToMyMassageTechnique()
                }
            }
        }
        mTabAdapter.setOnItemClickListener { _, _, position ->
            mTabAdapter.selectItem(position)
            findViewById<RecyclerView>(R.id.rvTab).smoothScrollToPosition(position)
            // Passing false jumps straight to the page without animation. onPageSelected then
            // selects the same tab again.
            findViewById<ViewPager2>(R.id.vpMethod).setCurrentItem(position, false)
        }

        findViewById<HeaderScrollView>(R.id.svHead).setScrollViewListener(object :
            HeaderScrollView.OnMyScrollListener {
            override fun onScrollChanged(
                scrollView: HeaderScrollView?,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int,
                dir: Int
            ) {
                // The title is shown when y did not grow, including no vertical change, and
                // cleared when y grew.
                if (oldy >= y) {
                    setTitle(getString(R.string.d_tm_1))
                } else {
                    setTitle()
                }
            }
        })
    }

    /**
     * Created in initView. The observer uses it to switch between the success, empty and error
     * states.
     */
    internal var loadsir: LoadService<Any>? = null
    override fun initView(savedInstanceState: Bundle?) {
        // The lambda shows loading and requests the categories again. initData is also called
        // directly at the end of initView for the first load.
        loadsir = loadServiceInit(findViewById<StickyLinearLayout>(R.id.llTechnique)) {
            loadsir?.showLoading()
            //请求动作分类
            initData()
        }
        setTitle()
        findViewById<RecyclerView>(R.id.rvTab).init(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            ),
            mTabAdapter
        )
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the personal technique request code with a true key_is_close_window extra is acted
        // on. Other results are ignored.
        if (requestCode == ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code
            && data != null
            && data.getBooleanExtra("key_is_close_window", false)
        ) {
            //手法列表需要关闭窗口
            val intent = Intent()
            // The flag is copied into this activity's own result, so it reaches this activity's
            // caller as well.
            intent.putExtra("key_is_close_window", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
