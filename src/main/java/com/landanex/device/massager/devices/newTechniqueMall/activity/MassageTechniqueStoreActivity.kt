/*
 * Loads the current device's massage technique categories and shows them as a horizontal tab strip
 * tied to a ViewPager2 with one child page per category. initView sets up the load-state wrapper,
 * toolbar and tab list, then calls initData, whose callback either fills the tabs and builds the
 * pages or shows the empty or error state. Tab clicks and page swipes keep each other's selection
 * in step, and header scrolling switches the toolbar title. A "close window" flag returned from
 * the personal technique screen is passed on to this screen's caller before it finishes.
 */
package com.landanex.device.massager.devices.newTechniqueMall.activity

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
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.showEmpty
import com.landanex.common.ext.showError
import com.landanex.common.ext.showLoading
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.widget.stickyLayout.HeaderScrollView
import com.landanex.common.widget.stickyLayout.StickyLinearLayout
import com.landanex.device.massager.devices.newTechniqueMall.adapter.MassageTechniqueMallTabAdapter
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueCategoryBean
import com.landanex.device.massager.devices.newTechniqueMall.fragment.MassageTechniqueChildFragment
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueCategoryListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.newStructure.activity.pain.BasePainDeviceControlActivity
import com.landanex.device.databinding.ActivityTrickMallBinding
import com.landanex.device.R

class MassageTechniqueStoreActivity :
    BasePainDeviceControlActivity<IBasePainDeviceControl, ActivityTrickMallBinding>() {

    /**
     * Wraps llTechnique; its retry callback shows the loading state and calls initData again.
     */
    private var loadsir: LoadService<Any>? = null
    private var fragmentAdapter: BaseFragmentStateAdapter? = null

    //tab栏Adapter
    private val mTabAdapter: MassageTechniqueMallTabAdapter by lazy {
        // Starts empty and is filled by initTab; the order of its data sets the page order.
        MassageTechniqueMallTabAdapter(mutableListOf())
    }

    //fragment容器
    private var fragmentList: MutableList<Fragment> = mutableListOf()


    /**
     * Shared manager, initialised with this activity in initData before every category request.
     */
    private val techniqueManager: TechniqueManager by lazy { TechniqueManager.getInstance() }


    override fun initView(savedInstanceState: Bundle?) {
        // The retry lambda reads loadsir, which has been assigned by the time any retry can run.
        loadsir = loadServiceInit(findViewById<StickyLinearLayout>(R.id.llTechnique)) {
            loadsir?.showLoading()
            initData()
        }
        setTitle()
        findViewById<RecyclerView>(R.id.rvTab).init(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false),mTabAdapter)
        // First load; later loads come only from the retry callback.
        initData()
    }

    private fun initData(){
        // With no userDeviceBean no request is made and the load state is left unchanged.
        mViewModel.userDeviceBean?.run {
            techniqueManager.init(this@MassageTechniqueStoreActivity)
            // deviceModel must be a decimal integer string; parseInt throws NumberFormatException
            // for a value such as "A1".
            techniqueManager.getControlCategoryList(Integer.parseInt(this.deviceModel),object :TechniqueCategoryListCallBack{
                override fun onSuccess(code: Int, categoryList: MutableList<TechniqueCategoryBean>?) {
                    // Results are applied 300 ms later, posted on the tab RecyclerView, so the
                    // state change and initTab run on the UI thread.
                    findViewById<RecyclerView>(R.id.rvTab).postDelayed({
                        // A null list and an empty list both lead to the empty state, so the
                        // non-null assertion below only runs on a non-empty list.
                        if (CollectionUtils.isNotEmpty(categoryList)){
                            loadsir?.showSuccess()
                            initTab(categoryList!!)
                        }else{
                            loadsir?.showEmpty()
                        }
                    },300)

                }

                override fun onFailed(code: Int, msg: String?) {
                    findViewById<RecyclerView>(R.id.rvTab).postDelayed({
                        // A null message is shown as the text "null" because of toString.
                        loadsir?.showError(msg.toString())
                    },300)
                }
            })
        }

    }

    private fun initTab(categoryList:MutableList<TechniqueCategoryBean>){
        mTabAdapter.setList(categoryList)
        mViewModel.userDeviceBean?.run {
            // The ViewPager is built only after setList, because setViewPagerAdapter reads the tab
            // adapter's data.
            setViewPagerAdapter(this.deviceModel)
        }
    }

    /**
     * Calling with the default empty string clears the visible title.
     */
    private fun setTitle(defTitle:String = "") {
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleResource = defTitle
        customToolBarBean.isNeedLine = false
        setToolbar(customToolBarBean)
    }

    /**
     * 设置ViewPager适配器
     */
    private fun setViewPagerAdapter(deviceModel:String) {
        mTabAdapter.data.forEach {
            // One page per category, in tab order, so page i always matches tab i. This throws if
            // deviceId is null or protocolList is not an ArrayList.
            fragmentList.add(MassageTechniqueChildFragment.getInstance(it,deviceModel,deviceId!!,protocolList as ArrayList<FactoryProtocolBean>))
        }
        fragmentAdapter = BaseFragmentStateAdapter(this, fragmentList)
        val vpFaq = findViewById<ViewPager2>(R.id.vpMethod)
        vpFaq.adapter = fragmentAdapter
        // The limit equals the number of pages, so every category page is kept alive. initTab only
        // runs with a non-empty list, so this is at least 1, which ViewPager2 requires.
        vpFaq.offscreenPageLimit = fragmentList.size
        vpFaq.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swiping to a page highlights the matching tab and scrolls the strip so that the tab
            // is in view.
            override fun onPageSelected(position: Int) {
                mTabAdapter.selectItem(position)
                findViewById<RecyclerView>(R.id.rvTab).smoothScrollToPosition(position)
                super.onPageSelected(position)
            }
        })
    }


    override fun layoutId(): Int {
        return  R.layout.activity_trick_mall
    }

    override fun initListener() {
        setOnclick(findViewById<CardView>(R.id.myMassageTechnique)){
            when(it.id){
                //我的按摩手法
                R.id.myMassageTechnique ->{
                    skipToMyMassageTechnique()
                }
            }
        }
        mTabAdapter.setOnItemClickListener { adapter, view, position ->
            mTabAdapter.selectItem(position)
            findViewById<RecyclerView>(R.id.rvTab).smoothScrollToPosition(position)
            findViewById<ViewPager2>(R.id.vpMethod).setCurrentItem(position,false)
        }
        findViewById<HeaderScrollView>(R.id.svHead).setScrollViewListener(object : HeaderScrollView.OnMyScrollListener {
                override fun onScrollChanged(scrollView: HeaderScrollView?, x: Int, y: Int, oldX: Int, oldY: Int, distance: Int) {
                    // The title shows when y did not grow and clears otherwise; the toolbar is
                    // rebuilt on every scroll event.
                    if (oldY >= y){
                        // 如果是向下滑动
                        setTitle(getString(R.string.d_tm_1))
                    }else{
                        // 如果是向上滑动
                        setTitle()
                    }
                }
            })
    }

    /**
     * 跳转我的按摩手法
     */
    private fun skipToMyMassageTechnique(){
        mViewModel.userDeviceBean?.run {
            // The list is cast to ArrayList so it can go in the intent; any other list type throws
            // ClassCastException. The result comes back through onActivityResult with this request
            // code.
            startActivityForResult(Intent(this@MassageTechniqueStoreActivity, PersonalMassageTechniqueActivity::class.java)
                    .putExtra("protocolList", factoryProtocolManagerList as ArrayList<FactoryProtocolBean>)
                    .putExtra("deviceId", deviceId)
                , ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code)
        }
    }


    // 重写 Init 方法
    override fun initImmersionBar() {
        val statusBar = ImmersionBar.with(this).apply {
            // Pads the toolbar so it sits below the status bar; dark status bar text suits the
            // white navigation bar colour.
            titleBar(R.id.toolbar)
        }.statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
        statusBar.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; only the request code and the returned flag decide what
        // happens.
        when (requestCode) {
            ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code -> {
                data?.run {
                    // When the personal screen asks to close, this screen returns RESULT_OK with
                    // the same flag and finishes, so each screen that handles the flag the same
                    // way also closes in turn.
                    if (getBooleanExtra("key_is_close_window",false)) {
                        setResult(
                            Activity.RESULT_OK, Intent().putExtra(
                                "key_is_close_window",
                                true
                            )
                        )
                        finish()
                    }
                }
            }
        }
    }


}
