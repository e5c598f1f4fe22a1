/*
 * Hosts the main screen: a bottom menu bar whose pages are fragments supplied by two
 * route-injected providers, plus tab selection requested by injected extras, event-bus messages
 * and new intents. initView injects the fields first and then builds the menu; once the menu
 * reports its tabs loaded, the tab named by tabPressStr is selected after a delay. Profile results
 * from the view model are copied into the shared UserInfoUtils object, and a profile-update event
 * starts a new fetch. Two Back presses within one second leave the app, and both that path and
 * onDestroy clear the static BaseActivity.shareListener.
 */
package com.landanex.main.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.constants.BusinessConstants
import com.landanex.business.enums.TabMenuType
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.aroute.provider.IDevicesProvide
import com.landanex.common.aroute.provider.IPersonalProvider
import com.landanex.common.base.activity.BaseActivity
import com.landanex.common.constants.Constants
import com.landanex.common.enums.LaunchSourceType
import com.landanex.common.ext.parseState
import com.landanex.common.utils.ActivityUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.main.R
import com.landanex.main.databinding.ActivityMainProgramBinding
import com.landanex.main.viewmodel.request.MainProgramViewModel
import com.landanex.main.widget.BottomMenuView

@Route(path = "/main/Main")
class MainProgramActivity : BaseActivity<MainProgramViewModel, ActivityMainProgramBinding>() {
    private val TAG = MainProgramActivity::class.java.simpleName

    /**
     * Tab key to select once the menu has loaded; injection replaces the device-tab default with
     * the "tabPressStr" intent extra when one is present.
     */
    @Autowired
    @JvmField
    var tabPressStr: String = TabMenuType.TAB_MENU_TYPE_DEVICE.key

    /**
     * Index 0 is the unselected text colour and index 1 the selected one, as read in initMainView.
     */
    private val mTextRes by lazy {
        intArrayOf(
            R.color.text_tab_normal, R.color.text_tab_press
        )
    }

    private var normalIcon: IntArray = intArrayOf()

    private var selectIcon: IntArray = intArrayOf()

    private var mTitles = arrayOf<String>()

    private val fragmentList: ArrayList<Fragment> = ArrayList()

    @JvmField
    @Autowired(name = "/wear/Main")
    var mDevicesProvide: IDevicesProvide? = null

    @JvmField
    @Autowired(name = "/personal/Main")
    var mPersonalProvider: IPersonalProvider? = null

    override fun layoutId(): Int {
        return R.layout.activity_main_program
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before initMainView, which reads both providers and later the injected
        // tabPressStr.
        ARouter.getInstance().inject(this)
        initMainView()
    }

    override fun createObserver() {
        mViewModel.userProfileResult.observe(this) {
            // A profile's fields are copied one by one into UserInfoUtils; a missing user info or
            // profile resets them to defaults (age 0, sex -1, weight and height 0) so no values
            // from an earlier profile remain.
            parseState(it, { userInfo ->
                userInfo?.profile?.apply {
                    // Age and birthday are only updated for a non-empty birth, so an empty one
                    // keeps the previous values.
                    if (StringUtils.isNotEmpty(birth)) {
                        UserInfoUtils.get().age = DateUtils.getAge(birth)
                        UserInfoUtils.get().setBirthday(birth)
                    }
                    UserInfoUtils.get().sex = sex
                    UserInfoUtils.get().weight = weight
                    UserInfoUtils.get().height = height
                    UserInfoUtils.get().setJob(job)
                    UserInfoUtils.get().profile = this
                } ?: kotlin.run {
                    UserInfoUtils.get().age = 0
                    UserInfoUtils.get().setBirthday("")
                    UserInfoUtils.get().sex = -1
                    UserInfoUtils.get().weight = 0F
                    UserInfoUtils.get().height = 0F
                    UserInfoUtils.get().setJob("")
                    UserInfoUtils.get().profile = null
                }
            })
        }
        LiveEventBus.get(Constants.SELECT_TAB_MENU, String::class.java).observe(this) {
            findViewById<BottomMenuView>(R.id.navigationBar).selectTab(TabMenuType.getPosition(it))
        }
        // The payload is ignored; the refetched profile comes back through the userProfileResult
        // observer above.
        LiveEventBus.get(Constants.UPDATE_USER_PROFILE, Boolean::class.java).observe(this) {
            mViewModel.getUserProfile()
        }
    }


    private fun initMainView() {
        initTabDate()
        // The device fragment is added before the personal one; a null provider or fragment adds
        // nothing.
        mDevicesProvide?.overseasDevicesListFragment?.apply {
            fragmentList.add(this)
        }
        mPersonalProvider?.personalFragment?.apply {
            fragmentList.add(this)
        }
        findViewById<BottomMenuView>(R.id.navigationBar).setTitleItems(mTitles)
            .normalIconItems(normalIcon).selectIconItems(selectIcon)
            .normalTextColor(ResourceUtils.getColor(mTextRes[0]))
            .selectTextColor(ResourceUtils.getColor(mTextRes[1]))
            .setMenuBackground(ResourceUtils.getColor(R.color.white))
            .setMenuHeight(DensityUtils.dp2px(this, 49F))
            .setLineBackground(ResourceUtils.getColor(R.color.color_E8EBED))
            .setLineHeight(DensityUtils.dp2px(this, 0.5F)).setMenuMode(0).setCenterAddPosition(2)
            .setViewPagerChangeListener(object : BottomMenuView.OnViewPagerChangeListener {
                // Re-applies the status bar settings on every page change.
                override fun onPageSelected(position: Int) {
                    ImmersionBar.with(this@MainProgramActivity).fitsSystemWindows(true)
                        .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
                }

            }).setOnTabItemSelectListener(object : BottomMenuView.OnTabClickListener {
                override fun onTabSelectEvent(index: Int) {
                }

                override fun onTabReSelectEvent(index: Int) {
                }

            }).setOnCenterTabClickListener(object : BottomMenuView.OnCenterTabSelectListener {
                override fun onCenterTabSelectEvent(view: View?) {
                }

            }).setOnTabLoadListener(object : BottomMenuView.OnTabLoadListener {
                override fun onTabLoadCompleteEvent() {
                    // Runs 500 ms after loading completes, reading tabPressStr at that moment.
                    findViewById<BottomMenuView>(R.id.navigationBar).postDelayed({
                        findViewById<BottomMenuView>(R.id.navigationBar).selectTab(
                            TabMenuType.getPosition(
                                this@MainProgramActivity.tabPressStr
                            )
                        )
                    }, 500L)

                }

            }).isSelectTextBold(true).fragmentActivity(this)
            .setFragmentList(fragmentList).build()
    }

    private fun initTabDate() {
        normalIcon = intArrayOf(
            R.drawable.ic_home_normal, R.drawable.ic_mine_normal
        )
        selectIcon = intArrayOf(
            R.drawable.ic_home_press,
            R.drawable.ic_mine_press
        )
        mTitles = ResourceUtils.getStringArray(R.array.en_main_bottom_title)

    }

    /**
     * Called from onDestroy and also before the Back-press exit.
     */
    private fun myOnDestroy() {
        BaseActivity.shareListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        myOnDestroy()
    }

    /**
     * Time of the last Back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private var lastTime: Long = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK
            && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0
        ) {
            // Example: a press at 5000 ms shows the toast and stores 5000; a press at 5600 (600 ms
            // later) exits, while one at 6200 (1200 ms later) only shows the toast again.
            if (System.currentTimeMillis() - lastTime > 1000) {
                showToast(getString(R.string.t_main_1))
                lastTime = System.currentTimeMillis()
            } else {
                myOnDestroy()
                ActivityUtils.getInstance().appExit(this, false)
            }
            // Consumes the event, so Back never finishes the activity through the default
            // handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            // This local shadows the field, so the field set by injection stays unchanged.
            val tabPressStr = getStringExtra("tabPressStr")
            if (StringUtils.isNotEmpty(tabPressStr)) {
                //数据采集
                DataAcquisitionUtil.instance
                    .setLaunchOptions(LaunchSourceType.LAUNCH_SOURCE_TYPE_1.type)
                val h5Url = getStringExtra("h5Url")
                // The system-browser key opens h5Url outside the app when it is non-empty; any
                // other key selects the matching tab.
                if (tabPressStr == TabMenuType.TAB_MENU_TYPE_SYSTEM_BROWSER.key) {
                    if (StringUtils.isNotEmpty(h5Url)) {
                        gotoSystemBrowser(h5Url!!)
                    }
                } else {
                    findViewById<BottomMenuView>(R.id.navigationBar).selectTab(TabMenuType.getPosition(tabPressStr!!))
                }
            }
            // Stored on every new intent, including as null when the extra is absent.
            BusinessConstants.bosomMessageId = getStringExtra("messageId")
        }
    }

    /**
     * 调用系统浏览器打开指定网页
     */
    private fun gotoSystemBrowser(urlStr: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val url = Uri.parse(urlStr)
        intent.data = url
        startActivity(Intent.createChooser(intent, "请选择一款浏览器"))
    }

}
