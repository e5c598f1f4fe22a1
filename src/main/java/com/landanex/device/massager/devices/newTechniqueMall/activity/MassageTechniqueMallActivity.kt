/*
 * Lists massage technique categories for the connected device as a horizontal tab strip above a
 * ViewPager2 that holds one TrickMallChildFragment per category. initView wires a LoadSir wrapper
 * whose retry reruns initData. initData asks TechniqueManager for the categories and, after a 300
 * ms delay, shows success, empty or error. A non-empty result fills the tab adapter first, and the
 * pages are then built from that adapter's data, so tab and page indexes line up; a tab click
 * selects its page and a swipe selects its tab. The activity also passes on a close request from
 * the screen it opens and, for some device types, replaces the Bluetooth disconnect dialog.
 */
package com.landanex.device.massager.devices.newTechniqueMall.activity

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
import com.landanex.device.massager.devices.activity.BaseControllerActivity
import com.landanex.device.massager.devices.newTechniqueMall.adapter.MassageTechniqueMallTabAdapter
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueCategoryBean
import com.landanex.device.massager.devices.newTechniqueMall.fragment.TrickMallChildFragment
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueCategoryListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.viewmodel.MassageTechniqueMallViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

/**
 * 说明：技法商城
 */
class MassageTechniqueMallActivity : BaseControllerActivity<MassageTechniqueMallViewModel, ActivityTrickMallBinding>(){
    /**
     * Created in initView, and stays null until then; its retry callback shows loading and calls
     * initData again.
     */
    private var loadsir: LoadService<Any>? = null

    /**
     * 技法category adapter
     */
    private val mTabAdapter: MassageTechniqueMallTabAdapter by lazy {
        MassageTechniqueMallTabAdapter(arrayListOf())
    }

    /**
     * viewpager adapter
     */
    private var fragmentAdapter: BaseFragmentStateAdapter? = null
    /**
     * Filled only by setViewPagerAdapter, one fragment per tab, in tab order.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    private val techniqueManager by lazy {
        TechniqueManager.getInstance()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 判断是否需要关闭界面
        if (requestCode == ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code && data != null
            && data.getBooleanExtra("key_is_close_window", false)) {
            // When the child screen returns key_is_close_window true, this screen passes the same
            // flag to its own caller and finishes, so the whole chain closes.
            setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
            finish()
        }
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun layoutId(): Int {
        return R.layout.activity_trick_mall
    }

    override fun initView(savedInstanceState: Bundle?) {
        val llTechnique = findViewById<StickyLinearLayout>(R.id.llTechnique)
        loadsir = loadServiceInit(llTechnique){
            loadsir?.showLoading()
            initData()
        }
        setTitle()
        //初始化tab
        findViewById<RecyclerView>(R.id.rvTab).init(LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false),
            mTabAdapter)
        initData()
    }

    /**
     * 获取技法category事例分类信息
     */
    private fun initData() {
        // Without a device bean no request is made and the LoadSir state is left as it is.
        val userDeviceBean = mViewModel.userDeviceBean
        if (userDeviceBean!=null){
            techniqueManager.init(this@MassageTechniqueMallActivity)
            // deviceModel is text and must hold digits, since toInt throws otherwise; the same
            // unconverted string is later handed to each child fragment.
            techniqueManager.getControlCategoryList(userDeviceBean.deviceModel.toInt(),object :TechniqueCategoryListCallBack{
                override fun onFailed(code: Int, msg: String?) {
                    // Both callbacks post their work 300 ms later on the tab RecyclerView, so the
                    // view state changes only after that pause.
                    findViewById<RecyclerView>(R.id.rvTab).postDelayed({
                        loadsir?.showError(msg.toString())
                    },300L)
                }

                override fun onSuccess(code: Int, categoryList: List<TechniqueCategoryBean>?) {
                    // A null or empty list shows the empty view; only a non-empty list reaches
                    // initTab, which is why the !! below holds.
                    findViewById<RecyclerView>(R.id.rvTab).postDelayed({
                        //初始化tab
                        if(CollectionUtils.isNotEmpty(categoryList)){
                            loadsir?.showSuccess()
                            initTab(categoryList!!)
                        }else{
                            loadsir?.showEmpty()
                        }
                    },300L)
                }
            })
        }
    }

    /**
     * 技法分类rv
     */
   private fun initTab(categoryList: List<TechniqueCategoryBean>) {
        // The tabs must be filled before setViewPagerAdapter runs, because it builds one page per
        // item of mTabAdapter.data.
        mTabAdapter.setList(categoryList)
       val userDeviceBean = mViewModel.userDeviceBean
       if (userDeviceBean!=null){
           setViewPagerAdapter(userDeviceBean.deviceModel)
       }
   }

    /**
     * 设置标题
     */
    private fun setTitle(title:String="") {
        // Called with no argument to clear the title and with d_tm_1 from the scroll listener;
        // each call rebuilds the toolbar from the shared customToolBarBean.
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleResource = title
        customToolBarBean.isNeedLine = false
        setToolbar(customToolBarBean)
    }

    override fun initListener() {
        setOnclick(
            findViewById<CardView>(R.id.myMassageTechnique),
        ) {
            when (it.id) {
                R.id.myMassageTechnique -> {
                    skipToMyMassageTechnique()
                }

                else -> {}
            }
        }

        // Tapping tab N highlights it, scrolls the strip to it and jumps the pager to page N
        // without animation; the page callback may then select the same tab again.
        mTabAdapter.setOnItemClickListener { adapter, view, position ->
            mTabAdapter.selectItem(position)
            findViewById<RecyclerView>(R.id.rvTab).smoothScrollToPosition(position)
            findViewById<ViewPager2>(R.id.vpMethod).setCurrentItem(position, false)
        }
        findViewById<HeaderScrollView>(R.id.svHead).setScrollViewListener(object:HeaderScrollView.OnMyScrollListener{
            override fun onScrollChanged(
                scrollView: HeaderScrollView?,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int,
                height: Int,
            ) {
                // The title is shown when the vertical offset did not increase, and cleared
                // otherwise.
                if (oldy >= y){
                    setTitle(getString(R.string.d_tm_1))
                }else{
                    setTitle()
                }
            }
        })
    }
    /**
     * 设置viewpager2
     */
    private fun setViewPagerAdapter(deviceModel:String) {
        // Example: three categories give pages 0 to 2, matching tab positions 0 to 2, each built
        // with the device model and bleMac.
        mTabAdapter.data.forEach {
            fragmentList.add(
                TrickMallChildFragment.getInstance(it,deviceModel,bleMac)
            )
        }
        fragmentAdapter = BaseFragmentStateAdapter(this@MassageTechniqueMallActivity, fragmentList)
        findViewById<ViewPager2>(R.id.vpMethod).adapter = fragmentAdapter
        // With as many offscreen pages as categories, every page stays alive once created instead
        // of being recycled by ViewPager2.
        findViewById<ViewPager2>(R.id.vpMethod).offscreenPageLimit = fragmentList.size
        findViewById<ViewPager2>(R.id.vpMethod).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mTabAdapter.selectItem(position)
                findViewById<RecyclerView>(R.id.rvTab).smoothScrollToPosition(position)
                super.onPageSelected(position)
            }
        })
    }
    /**
     * 跳转到我的按摩技法
     */
    private fun skipToMyMassageTechnique(){
        // Started for a result so that onActivityResult can react to the close flag the screen may
        // return.
        startActivityForResult(Intent(this, MyMassageTechniqueActivity::class.java).apply {
            putExtra("key_bluetooth_mac", bleMac)
        },ActivityRequestCode.OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE.code)
    }

    override fun showBleDisconnectDialogTip() {
        if (isNeedSignalWeakRetryConnDevices()){
            // With no device bean the method returns without showing any dialog, not even the
            // default one.
            val deviceBean = mViewModel.userDeviceBean?:return
            if (!isShowShutdownDialogTip
                &&!isShowUpgradeSuccessDialogTip) {
                // A null or empty name becomes an empty string, so the tip then reads only the
                // d_controller_33 text.
                var deviceName: String? = deviceBean.deviceName
                if (deviceName.isNullOrEmpty()) {
                    deviceName = ""
                }
                val tipStr = "${deviceName}${getString(R.string.d_controller_33)}"
                val mIntent = Intent()
                // The close flag is fixed here, when the dialog opens, not when it is tapped:
                // Bluetooth on gives false and off gives true, so the caller is asked to close
                // only when Bluetooth was off.
                if (mViewModel.isBlueEnable()) {
                    mIntent.putExtra("key_is_close_window",false)
                }else{
                    mIntent.putExtra("key_is_close_window",true)
                }
                DialogUtils.showDialogTip(this, content = tipStr, isCancelable = false, rightListener = object :
                    DefaultDialogTipViewHoder.IDialogClickListener {
                    // The dialog cannot be cancelled, so this button is the only way out; it
                    // returns RESULT_OK with the prepared intent and finishes.
                    override fun onClick(content: String, dialog: IDialog) {
                        setResult(RESULT_OK, mIntent)
                        finish()
                    }
                })
            }
        }else{
            super.showBleDisconnectDialogTip()
        }
    }

    override fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return if(mViewModel.userDeviceBean==null){
            false
        }else{
            WearConstants.SKG_DEVICE_TYPE_NEED_SIGNAL_WEAK_RETRY_CONN_DEVICES.contains(mViewModel.userDeviceBean!!.deviceType)
        }
    }
}
