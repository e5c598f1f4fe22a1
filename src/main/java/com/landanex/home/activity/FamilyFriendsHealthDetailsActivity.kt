/*
 * Shows a list of cared-for friends, a horizontal day calendar and three health panels
 * (monitoring, records, weekly reports) for the selected friend and date. initView wires the
 * adapters and adds the add-friend footer, then getData stores today's date and requests the
 * friend list. The friend-list observer selects the first friend and calls getHealthData, which
 * sends three view-model requests; each result observer fills its adapter and toggles that panel's
 * list or empty view. rfUserId, nowDataStr, mFriendsDetailsName and mSlightCriticality are shared
 * state that later taps read. Both the toolbar back arrow and the hardware back key route to the
 * main screen.
 */
package com.landanex.home.activity

import com.landanex.common.widget.NoDoubleClickListener
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.HorizontalRecyclerView
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.viewhoder.DateWheelViewHolder
import com.landanex.common.widget.divider.GridItemDecoration
import com.landanex.home.R
import com.landanex.home.adapter.CalendarAdapter
import com.landanex.home.adapter.FamilyFriendsAdapter
import com.landanex.home.adapter.FriendsHealthAdapter
import com.landanex.home.adapter.HealthRecordsAdapter
import com.landanex.home.adapter.HealthWeekReportAdapter
import com.landanex.home.bean.FriendsHealthBean
import com.landanex.home.bean.HealthRecordBean
import com.landanex.home.bean.HealthRecordsPreviewBean
import com.landanex.home.bean.HealthWeekReportBean
import com.landanex.home.bean.ReportBean
import com.landanex.home.databinding.ActivityFamilyFriendsHealthDetailsBinding
import com.landanex.home.util.CustomDialogUtils
import com.landanex.home.util.HealthyCalendarUtil
import com.landanex.home.viewmodel.FamilyFriendsHealthDetailsViewModel
import java.util.Date

@Route(path = "/home/FriendsHealthDetails")
class FamilyFriendsHealthDetailsActivity : TopBarBaseActivity<FamilyFriendsHealthDetailsViewModel, ActivityFamilyFriendsHealthDetailsBinding>() {

    /**
     * Filled by ARouter from the "id" extra when initView calls inject. It is then overwritten by
     * the first friend once the list loads, and again by each friend tap. It is the user id sent
     * with every health request.
     */
    @Autowired(name = "id")
    @JvmField
    var rfUserId: String = ""


    /**
     * Date in yyyy-MM-dd form that is sent with the monitoring and records requests. getData sets
     * it to today; the date dialog and calendar taps change it.
     */
    private var nowDataStr: String = ""

    /**
     * Overwritten together with rfUserId, and passed with it to the love-friend page when ivCaring
     * is tapped.
     */
    var mFriendsDetailsName: String = ""  //被关爱用户获取的nickname

    /**
     * Holds healthRemind from the latest monitoring result, or "" when that field is null. It is
     * sent as healthRemind to the love-friend page.
     */
    private var mSlightCriticality: String = ""

    /**
     * Lazy, so the first access (in initView) creates each adapter with an empty list. The list is
     * filled later by the friend-list observer.
     */
    private val mFamilyFriendsAdapter: FamilyFriendsAdapter by lazy {//关爱的朋友
        FamilyFriendsAdapter(arrayListOf())
    }
    private val friendsHealthAdapter: FriendsHealthAdapter by lazy {//朋友健康监测
        FriendsHealthAdapter(arrayListOf(), true)
    }
    private val mCalendarAdapter: CalendarAdapter by lazy {//日历
        CalendarAdapter(arrayListOf())
    }
    private val mHealthRecordsAdapter: HealthRecordsAdapter by lazy { //健康档案列表
        HealthRecordsAdapter(arrayListOf())
    }

    /**
     * Weekly report list; only its btViewNow child click is handled, in initListener.
     */
    private val mHealthWeekReportAdapter: HealthWeekReportAdapter by lazy {
        HealthWeekReportAdapter(arrayListOf())
    }

    /**
     * Inflated with no parent, so layout params are set by hand before the view becomes the footer
     * at index 0. initListener looks up llAddFriends through footerLayout, and the friend-list
     * observer removes the footer again once there are 10 or more friends.
     */
    private fun addFootView(){
        val view = LayoutInflater.from(this).inflate(R.layout.item_add_friends, null)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mFamilyFriendsAdapter.setFooterView(view, 0)
    }

    /**
     * Routes to the main screen instead of just finishing; the toolbar arrow and onKeyDown both
     * use it.
     */
    private fun backClick() {
        RouteUtil.toMain()
    }

    /**
     * Opens a wheel picker limited to the range from HealthyCalendarUtil.getPastDate(past = 2) up
     * to today. On confirm it updates the month header, rebuilds the calendar, and reloads health
     * data for the chosen day.
     */
    private fun clickHealthData() {
        CustomDialogUtils.showDateWheelDialogView(
            this,
            title = getString(R.string.r_qyjk_6),
            rightListener = object : DateWheelViewHolder.IDialogClickListener {
                override fun onClick(outDate: Date) {
                    findViewById<TextView>(R.id.tvRecordDate).text = DateUtils.formatDate(outDate, "yyyy年MM月")
                    // Picking today goes back to the current-month calendar, whose last entry is
                    // selected by getCalendarList.
                    if (DateUtils.getDateNow("yyyy-MM-dd") == DateUtils.formatDate(outDate, "yyyy-MM-dd")) {
                        nowDataStr = DateUtils.getDateNow("yyyy-MM-dd")
                        getCalendarList()
                    } else {
                        nowDataStr = DateUtils.formatDate(outDate, "yyyy-MM-dd")
                        // Year and month come from formatted strings parsed to Int, so a month of
                        // "03" becomes 3. That keeps both values non-zero, which selects the
                        // year/month branch of getCalendarList.
                        getCalendarList(
                            DateUtils.formatDate(outDate, "yyyy").toInt(),
                            DateUtils.formatDate(outDate, "MM").toInt()
                        )
                        // getCalendarList has already selected the last entry. This moves the
                        // selection to the entry whose day matches the pick; if no entry matches
                        // (index -1), the last-entry selection stays.
                        val position = mCalendarAdapter.data.indexOfFirst { it.day == DateUtils.getDay(outDate) }
                        if (position >= 0) {
                            mCalendarAdapter.setSelectPosition(position)
                            findViewById<HorizontalRecyclerView>(R.id.rvCalendar).smoothScrollToPosition(position)
                        }
                    }
                    getHealthData()
                }
            },
            startDateStr = HealthyCalendarUtil.getPastDate(past = 2),
            endDateStr = DateUtils.getDateNow("yyyy-MM-dd"),
            showMonth = true,
            showDay = true
        )
    }

    /**
     * Only year == 0 and month == 0 together mean the current month; any other pair builds that
     * month's list. The last entry is always selected and scrolled to, so a 15-entry list selects
     * index 14.
     */
    private fun getCalendarList(year: Int = 0, month: Int = 0) {//获取日历列表
        if (year == 0 && month == 0) {
            mCalendarAdapter.setList(HealthyCalendarUtil.getNowMonthCalendarList())
        } else {
            mCalendarAdapter.setList(HealthyCalendarUtil.getCalendarList(year, month))
        }
        mCalendarAdapter.setSelectPosition(mCalendarAdapter.data.size - 1)
        findViewById<HorizontalRecyclerView>(R.id.rvCalendar).smoothScrollToPosition(mCalendarAdapter.data.size - 1)
    }

    /**
     * Health data is not requested here: rfUserId may still be empty. The friend-list observer
     * requests it once a friend is known.
     */
    private fun getData() {
        nowDataStr = DateUtils.getDateNow("yyyy-MM-dd")
        findViewById<TextView>(R.id.tvRecordDate).text = DateUtils.getDateNow("yyyy年MM月")
        mViewModel.getFamilyFriendsList()
        getCalendarList()
    }

    /**
     * The weekly report depends only on rfUserId, yet it is refetched on every date change too,
     * because each path calls all three requests.
     */
    fun getHealthData() {
        mViewModel.getFriendsHealthList(nowDataStr, rfUserId) //朋友健康检测列表传日期
        mViewModel.getHealthRecordsList(nowDataStr, rfUserId) //获取健康档案
        mViewModel.getHealthWeekReportList(rfUserId) //健康周报
    }

    /**
     * A null bean or an empty url does nothing.
     */
    private fun goToHealthRecordsPage(bean: HealthRecordsPreviewBean? = null) {
        if (bean != null && StringUtils.isNotEmpty(bean.url)) {
            RouteUtil.toHealthPlanWebPage(bean.url)
        }
    }

    /**
     * Opens the report only when btnUrl is non-empty; otherwise the tap is ignored.
     */
    private fun goToHealthWeekReportPage(bean: ReportBean) {

        if(StringUtils.isNotEmpty(bean.btnUrl)){
            RouteUtil.toHealthPlanWebPage(bean.btnUrl)
        }
    }

    /**
     * Fills the monitoring header and list. The caller decides between list and empty view
     * afterwards, based on bean.list.
     */
    fun setFriendsHealth(bean: FriendsHealthBean) {
        findViewById<TextView>(R.id.tvFriendsName).text = bean.tipTitle
        findViewById<TextView>(R.id.tvDesc).text = bean.healthTip
        mSlightCriticality = bean.healthRemind ?: ""
        friendsHealthAdapter.setList(bean.list)
    }

    /**
     * Fills the records header, using updateTime as the secondary text. The observer toggles
     * visibility after this call.
     */
    fun setHealthRecord(bean: HealthRecordBean) {
        findViewById<TextView>(R.id.tvRecordName).text = bean.name

        findViewById<TextView>(R.id.tvRecordMoreName).text = bean.updateTime

        mHealthRecordsAdapter.setList(bean.list)
    }

    fun setHealthWeekReport(bean: HealthWeekReportBean) {
        findViewById<TextView>(R.id.tvHealthReportName).text = bean.name

        mHealthWeekReportAdapter.setList(bean.list)
    }

    /**
     * With the default true, the right icon opens the friend page. With false, the icon and its
     * click are cleared. Either way setToolbar is reapplied, so calling this again replaces the
     * previous bar.
     */
    fun setTitleBar(isSetRightIcon: Boolean = true) {
        customToolBarBean.titleResource = getString(R.string.r_qyjk_1)
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleBackgroundColor = R.color.trans
        customToolBarBean.leftClick = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                backClick()
            }
        }
        if (isSetRightIcon) {
            customToolBarBean.rightResource = R.drawable.icon_member_gray1_40
            customToolBarBean.rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    RouteUtil.toMyFriendPage()
                }
            }
        } else {
            customToolBarBean.rightResource = ""
            customToolBarBean.rightClick = null
        }
        setToolbar(customToolBarBean)
    }

    override fun createObserver() {
        // A null list changes nothing. An empty list switches to the empty-friends layout.
        mViewModel.fmilyFriendsListResult.observe(this) {
            parseState(it, { list ->
                if (list != null) {
                    if (CollectionUtils.isNotEmpty(list)) {
                        // The first friend becomes the active one. Its id is set before
                        // getHealthData, so the requests use it.
                        mFriendsDetailsName = list[0].nickName.orEmpty()
                        rfUserId = list[0].rfUserId.orEmpty()
                        // With 10 or more friends the add-friend footer is removed. For example,
                        // 10 entries remove it and 9 keep it; nothing shown here adds it back.
                        if(list.size>=10){
                            mFamilyFriendsAdapter.removeAllFooterView()
                        }
                        getHealthData()
                        findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivCaring).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llEmptyFriends).visibility = View.GONE
                        setTitleBar()
                        mFamilyFriendsAdapter.setList(list)
                    } else {
                        // With no friends the content and care icon are hidden, and the toolbar is
                        // rebuilt without its right icon.
                        findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivCaring).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llEmptyFriends).visibility = View.VISIBLE
                        setTitleBar(false)
                    }
                }
            })
        }

        // A null bean or a failed request shows the llHealthRecord placeholder. A non-null bean is
        // bound first, then the grid or the placeholder is shown depending on whether its list is
        // empty.
        mViewModel.healthRecordsListResult.observe(this) {
            parseState(it, { bean ->
                if (bean == null) {
                    findViewById<LinearLayout>(R.id.llHealthRecord).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvHealthRecord).visibility = View.GONE
                } else {
                    setHealthRecord(bean)
                    ///没有健康档案数据的时候也显示空的列表
                    if (CollectionUtils.isNotEmpty(bean.list)) {
                        findViewById<LinearLayout>(R.id.llHealthRecord).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rvHealthRecord).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.llHealthRecord).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rvHealthRecord).visibility = View.GONE
                    }
                }
            }, {
                findViewById<LinearLayout>(R.id.llHealthRecord).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rvHealthRecord).visibility = View.GONE
            })
        }

        // Same pattern as the records panel: null, error or an empty list shows
        // llEmptyFriendsHealthRecord. The header text is still updated whenever the bean is
        // non-null.
        mViewModel.friendsHealthListResult.observe(this) {
            parseState(it, { bean ->
                if (bean == null) {
                    findViewById<RecyclerView>(R.id.rvFamilyFriendsHealthRecord).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llEmptyFriendsHealthRecord).visibility = View.VISIBLE
                } else {
                    setFriendsHealth(bean)
                    ///没有健康监测数据的时候也显示空的列表
                    if (CollectionUtils.isNotEmpty(bean.list)) {
                        findViewById<RecyclerView>(R.id.rvFamilyFriendsHealthRecord).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llEmptyFriendsHealthRecord).visibility = View.GONE
                    } else {
                        findViewById<RecyclerView>(R.id.rvFamilyFriendsHealthRecord).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llEmptyFriendsHealthRecord).visibility = View.VISIBLE
                    }
                }
            }, {
                findViewById<RecyclerView>(R.id.rvFamilyFriendsHealthRecord).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llEmptyFriendsHealthRecord).visibility = View.VISIBLE
            })
        }

        // Unlike the other panels, the weekly report has no placeholder. The whole llHealthReport
        // section is hidden on null, error or an empty list.
        mViewModel.healthWeekReportListResult.observe(this) {
            parseState(it, { bean ->
                if (bean == null) {
                    findViewById<LinearLayout>(R.id.llHealthReport).visibility = View.GONE
                } else {
                    setHealthWeekReport(bean)
                    findViewById<LinearLayout>(R.id.llHealthReport).visibility = if (CollectionUtils.isNotEmpty(bean.list)) View.VISIBLE else View.GONE
                }
            }, {
                findViewById<LinearLayout>(R.id.llHealthReport).visibility = View.GONE
            })
        }
    }

    override fun initImmersionBar() {
        // Status bar is transparent and content draws beneath it (fitsSystemWindows false), with
        // dark status icons requested.
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarDarkFont(true, 0.2f)
        }.init()
    }

    override fun initListener() {
        // A single handler dispatches by view id. The footer's llAddFriends is reached through a
        // safe call, so it is passed as null if footerLayout does not exist yet.
        setOnclickNoRepeat(
            findViewById<TextView>(R.id.tvRecordDate),
            findViewById<ImageView>(R.id.ivCaring),
            findViewById<ButtonView>(R.id.btnAddFriends),
            mFamilyFriendsAdapter.footerLayout?.findViewById<LinearLayout>(R.id.llAddFriends)
        ) {
            if (it.id == R.id.tvRecordDate) {
                clickHealthData()
            } else if (it.id == R.id.btnAddFriends || it.id == R.id.llAddFriends) {
                RouteUtil.toAddFriendConfirmPage()
            } else if (it.id == R.id.ivCaring) {
                RouteUtil.toLoveFriendPage(rfUserId, mFriendsDetailsName, healthRemind = mSlightCriticality)
            }
        }

        // Tapping a friend updates the shared id and name. A logout value of 1 only adds a toast;
        // the health data is still reloaded for that friend.
        mFamilyFriendsAdapter.setOnItemClickListener { _, _, position ->
            mFamilyFriendsAdapter.setSelectPosition(position)
            val item = mFamilyFriendsAdapter.getItem(position)
            rfUserId = item.rfUserId.orEmpty()
            mFriendsDetailsName = item.nickName.orEmpty()
            if (item.logout == 1) {
                showToast(getString(R.string.r_qyjk_11))
            }
            //刷新健康监测和体检报告
            getHealthData()
        }

        mCalendarAdapter.setOnItemClickListener { _, _, position ->
            val item = mCalendarAdapter.getItem(position)
            mCalendarAdapter.setSelectPosition(position)
            // The calendar item's dataFormat becomes the request date, so it is expected in the
            // same yyyy-MM-dd form as nowDataStr.
            nowDataStr = item.dataFormat
            getHealthData()
        }

        mHealthRecordsAdapter.setOnItemClickListener { _, _, position ->
            goToHealthRecordsPage(
                mHealthRecordsAdapter.getItem(position)
            )
        }

        mHealthWeekReportAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = mHealthWeekReportAdapter.getItem(position)

            // Only btViewNow is acted on; any other child click is ignored.
            when (view.id) {
                R.id.btViewNow -> {
                    goToHealthWeekReportPage(bean)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must come first so rfUserId holds the route extra before anything reads it.
        ARouter.getInstance().inject(this)
        setTitleBar()
        findViewById<HorizontalRecyclerView>(R.id.rvFamilyFriends).init(
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false),
            mFamilyFriendsAdapter
        )
        findViewById<RecyclerView>(R.id.rvFamilyFriendsHealthRecord).init(
            LinearLayoutManager(this),
            friendsHealthAdapter
        )
        findViewById<HorizontalRecyclerView>(R.id.rvCalendar).init(
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false),
            mCalendarAdapter
        )

        // Adds a 12dp gap between the cells of the two-column records grid set up below.
        findViewById<RecyclerView>(R.id.rvHealthRecord).addItemDecoration(
            GridItemDecoration.Builder(this, RecyclerView.VERTICAL)
                .setDividerWidthPx(DensityUtils.dp2px(this, 12f))
                .build()
        )
        findViewById<RecyclerView>(R.id.rvHealthRecord).init(
            GridLayoutManager(this, 2),
            mHealthRecordsAdapter
        )

        findViewById<RecyclerView>(R.id.rvHealthWeekReport).init(
            LinearLayoutManager(this),
            mHealthWeekReportAdapter
        )
        // The footer is attached before getData, so the friend-list observer can remove it when
        // the list is long.
        addFootView()
        getData()

    }

    override fun layoutId(): Int = R.layout.activity_family_friends_health_details

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first down press of back (repeatCount 0) is consumed and routed to the main
        // screen. Repeats while held, and all other keys, go to the default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            backClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
