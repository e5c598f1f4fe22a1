/*
 * Builds a health home screen: a header with the user's name and avatar, a toolbar that fades in
 * on scroll, and sections for the current health plan, assessment banners, recommended articles,
 * record previews with daily activity, and friends' health data. loadData sends one view-model
 * request per section. Each result observer stops the pull-to-refresh spinner and passes the
 * outcome to parseState with a handler, and the internal set* methods fill views and adapters.
 * Event-bus messages lead back into reloads or single-row updates. Clicks open web pages, native
 * routes, or a device controller chosen from the connected device's state and jump-page type.
 */
package com.landanex.home.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.event.ShortcutMenuEvent
import com.landanex.business.utils.BuriedPointUtils
import com.landanex.business.utils.BusinessCustomDialogUtils
import com.landanex.business.view.decoration.PaddingItemDecoration
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.appContext
import com.landanex.business.activity.WebActivity
import com.landanex.common.base.fragment.BaseRefreshFragment
import com.landanex.common.bean.ContentEntity
import com.landanex.common.bean.JkyyVideoPlayParamBean
import com.landanex.common.bean.OperationCommunityBean
import com.landanex.common.constants.Constants
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ProductAddType
import com.landanex.common.ext.init
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.CacheUtil
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.business.utils.NotificationUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.startActivity
import com.landanex.common.widget.divider.GridItemDecoration
import com.landanex.device.massager.getDp
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.activity.DeviceSearchPlusActivity
import com.landanex.device.massager.devices.activity.WearControllerActivity
import com.landanex.device.massager.devices.activity.WearControllerG7xActivity
import com.landanex.device.massager.devices.activity.WearControllerK5SmartActivity
import com.landanex.device.massager.devices.activity.WearControllerNewNormalActivity
import com.landanex.device.massager.devices.activity.WearControllerP7Activity
import com.landanex.device.massager.devices.activity.WearControllerT5Activity
import com.landanex.device.massager.devices.activity.WearControllerW5Activity
import com.landanex.device.massager.devices.activity.WearControllerW7Activity
import com.landanex.device.massager.devices.activity.WearControllerX7ProActivity
import com.landanex.device.massager.devices.activity.WearControllerZP13Activity
import com.landanex.device.massager.devices.useDuration.ExtendBowHeadChallengeDurationQueue
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.home.R
import com.landanex.home.adapter.DailyActiviAdapter
import com.landanex.home.adapter.FriendsHealthAdapter
import com.landanex.home.adapter.HealthPlanAdapter
import com.landanex.home.adapter.HealthRecommendAdapter
import com.landanex.home.adapter.HealthRecordsAdapter
import com.landanex.home.adapter.HealthyAssessmentBannerAdapter
import com.landanex.home.bean.AssessmentBanner
import com.landanex.home.bean.ExtBean
import com.landanex.home.bean.FriendsBean
import com.landanex.home.bean.FriendsHealthBean
import com.landanex.home.bean.HealthAssessmentBean
import com.landanex.home.bean.HealthPlanBean
import com.landanex.home.bean.HealthRecommendBean
import com.landanex.home.bean.HealthRecordBean
import com.landanex.home.bean.HealthRecordsPreviewBean
import com.landanex.home.bean.Information
import com.landanex.home.bean.InformationStats
import com.landanex.home.bean.PlanBean
import com.landanex.home.bean.TaskBean
import com.landanex.home.enum_.HealthInformationItemType
import com.landanex.home.enum_.HealthRecordsType
import com.landanex.home.viewmodel.HomeViewModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import kotlinx.android.synthetic.main.fragment_dervice_health_science.*

/**
 * @desc 健康科学
 */
class HomeFragment : BaseRefreshFragment<HomeViewModel>() {

    companion object {
        /**
         * Returns a new fragment on every call and takes no arguments, so each instance starts
         * with default field values.
         */
        fun getInstance() = HomeFragment()
    }

    // The article whose row is rewritten when a like answer or a community event arrives. It is
    // set both when a like is tapped and when an article is opened.
    private var curArticle: Information? = null
    private var healthAssessmentBean: HealthAssessmentBean? = null
    // Set when the message box opens and cleared in onStart, so the unread count is fetched once
    // after the user comes back.
    private var isBackFromMessageBoxPage = false
    internal var mFriendsBean: FriendsBean? = null//朋友圈健康数据
    private var mToolbar: Toolbar? = null
    // The connected device, kept in step with the view model's copy by the two Bluetooth
    // observers. It is null after a disconnect, which sends deviceClick to the search page.
    private var mUserDeviceBean: UserDeviceBean? = null
    // Pixels of scroll over which the toolbar fades in. It stays -1 until initView sets it, and
    // while it is -1 the range 1..-1 is empty, so any positive scroll gives full opacity.
    private var toolGradualHeight = -1
    private val healthPlanAdapter by lazy { HealthPlanAdapterFactory() }
    private val healthRecommendAdapter by lazy { HealthRecommendAdapterFactory() }
    private val dailyActiviAdapter by lazy { DailyActiviAdapterFactory() }
    // Daily-activity link from the last record preview. An empty value means the daily-activity
    // tap does nothing.
    private var jumpUrl: String = ""
    private val healthRecordAdapter by lazy { HealthRecordAdapterFactory() }
    private val friendsHealthAdapter by lazy { FriendsHealthAdapterFactory() }
    // Name of the plan or task shown in the plan section, sent with the shortcut-menu event. It
    // keeps its previous value when the section's list comes out empty.
    private var currentTaskTitle = ""
    // Gates the completed-task event. Opening a today-task route sets it to false, and onResume
    // sets it back to true.
    private var isShowHealthyGrowth = true //是否弹窗,针对在详情页已经点击了完成任务
    // Id of the last practice task opened. The player-complete event reports it only when it is
    // non-empty.
    private var curCourseId = ""


    // Turns off the base class title bar; this layout carries its own toolbar and sticky header.
    override fun isTileBarEnabled() = false

    override fun addContent(): View? {
        // Inflated without a parent and returned to the base class. The toolbar is kept so the
        // scroll listener can change its alpha.
        val root: View = LayoutInflater.from(context).inflate(R.layout.fragment_dervice_health_science, null)
        mToolbar = root.findViewById(R.id.toolbar)
        return root
    }

    override fun createObserver() {
        //蓝牙断开连接
        mViewModel.liveDataBleDisconnectSuccess.observe(this) {
            mUserDeviceBean = null
            mViewModel.userDeviceBean = mUserDeviceBean
        }
        //蓝牙连接成功
        mViewModel.liveDataBleConnectSuccess.observe(viewLifecycleOwner) {
            // Looks up the full device record by the MAC address from the event. It may be null if
            // DeviceHelper has no entry for it.
            mUserDeviceBean = DeviceHelper.getConnectDevice(it.mac)
            mViewModel.userDeviceBean = mUserDeviceBean
        }
        mViewModel.liveDateMessageBoxHomePageResult.observe(this) {
            // Result of the message box request, sent by onStart after returning from the message
            // box or by a refresh with isShowRefresh set.
            parseState(it, MessageBoxHomePageHandler(this))
        }

        //健康服务课程列表
        mViewModel.healthPlanListResult.observe(this) {
            // Finishing the refresh and showing success before parsing means the spinner and
            // loading state end whether the request worked or failed.
            smartRefreshLayout.finishRefresh()
            loadsir?.showSuccess()
            parseState(it, HealthPlanSuccessHandler(this), {
                // On failure the plan list is emptied first, so stale plan rows are not left on
                // screen, and then the error handler runs.
                healthPlanAdapter.setList(null)
                HealthPlanErrorHandler(this)(it)
            })

        }
        //健康评估列表
        mViewModel.healthAssessmentListResult.observe(this) {
            smartRefreshLayout.finishRefresh()
            loadsir?.showSuccess()
            parseState(it, HealthAssessmentSuccessHandler(this), HealthAssessmentErrorHandler(this))
        }
        //健康服务推荐列表
        mViewModel.healthRecommendListResult.observe(this) {
            smartRefreshLayout.finishRefresh()
            loadsir?.showSuccess()
            parseState(it, HealthRecommendSuccessHandler(this), HealthRecommendErrorHandler(this))
        }

        //好友的健康数据
        mViewModel.friendsHealthListResult.observe(this) {
            smartRefreshLayout.finishRefresh()
            loadsir?.showSuccess()
            parseState(it, FriendsHealthSuccessHandler(this), FriendsHealthErrorHandler(this))
        }
        //预览健康记录
        mViewModel.healthRecordsListResult.observe(this) {
            smartRefreshLayout.finishRefresh()
            loadsir?.showSuccess()
            parseState(it, HealthRecordSuccessHandler(this), HealthRecordErrorHandler(this))
        }

        mViewModel.healthArticleFabulousResult.observe(this) {
            // The server's counts replace the stored article's stats, and the adapter redraws only
            // the row at article.index.
            parseState(it, { stats ->
                curArticle?.let { article ->
                    article.stats = stats
                    healthRecommendAdapter.updateInformation(article.index, article)
                }
            })
        }
        mViewModel.healthCourseSelectedResult.observe(this) {
            // Sent by the player-complete event for curCourseId.
            parseState(it, HealthCourseCompleteSuccessHandler(this), HealthCourseCompleteErrorHandler)
        }
        LiveEventBus.get(Constants.REFRESH_COMMUNITY, String::class.java).observe(this) {
            // The payload is a JSON string. Reply count, like state and like count are copied into
            // the current article's row, and nothing happens if parsing gives null or no article
            // is set.
            GsonUtils.fromJson(it, OperationCommunityBean::class.java)?.let { temp ->
                curArticle?.let { article ->
                    article.stats = InformationStats(temp.reply, temp.isLike, temp.like)//评论次数
                    healthRecommendAdapter.updateInformation(article.index, article)
                }
            }
        }
        LiveEventBus.get(Constants.REFRESH_HOME, Boolean::class.java).observe(this) {
            // Reloads every section but not the message box count, since isShowRefresh defaults to
            // false.
            loadData()
        }

        LiveEventBus.get(Constants.PLAYER_COMPLETE, Boolean::class.java).observe(this) {
            if (StringUtils.isNotEmpty(curCourseId)) {
                mViewModel?.getHealthCourseSelected(curCourseId)
            }
        }

        LiveEventBus.get(Constants.COMPLETE_HEALTHY_TASK, String::class.java).observe(this) {
            // When the gate is off (a today-task page was opened from this screen), the whole
            // event is ignored: no reload and no dialog.
            if (isShowHealthyGrowth) {
                loadData()
                GsonUtils.fromJson(it, ContentEntity::class.java)?.let {
                    showHealthyGrowthDialog(it)
                }
            }
        }

    }


    override fun onNetworkStateChanged(isConnected: Boolean) {
        // Device usage time is reported on every network change. The queued challenge records are
        // sent only when the network comes back.
        mViewModel.deviceUseTimeReport()
        if (isConnected) {
            syncBowHeadChallengeSuccessInfoToNetwork()
        }
    }

    override fun initListener() {
        // Each header action has a normal and a sticky copy, and both copies share one branch.
        setOnclickNoRepeat(*arrayOf(
            ivAddDevice,
            ivAddDeviceSticky,
            llAssessment,
            llRecommend,
            ivNotice,
            ivNoticeSticky,
            ivPlusSign,
            llRecord,
            llFriends,
            llFriendsEmpty,
            llDailyActivity
        )) {
            when (it.id) {
                R.id.ivAddDevice,
                R.id.ivAddDeviceSticky -> {
                    DataAcquisitionUtil.getInstance().clickAddDeviceEvent(ProductAddType.PRODUCT_ADD_TYPE_HOME_PAGE)
                    // Auto-connect is stopped before the search page opens.
                    mViewModel.stopBleAutoConnect()
                    startActivityForResult(
                        Intent(context, DeviceSearchPlusActivity::class.java),
                        ActivityRequestCode.OPEN_DEVICE_SEARCH_REQUEST_CODE.code
                    )
                }
                R.id.llAssessment -> {
                    // Does nothing until the assessment list has loaded and stored its bean.
                    healthAssessmentBean?.let { goToMoreHealthAssessmentPage(it) }
                }
                R.id.llRecommend -> {
                    startActivity<WebActivity>("h5Url" to ParamsUtils.get().appCommunityModuleUrl)
                }
                R.id.ivNotice,
                R.id.ivNoticeSticky -> {
                    isBackFromMessageBoxPage = true
                    RouteUtil.toMessageBox()
                }
                R.id.ivPlusSign -> {
                    // Another screen listens for this key. The event carries the current plan or
                    // task title.
                    LiveEventBus
                        .get<ShortcutMenuEvent>(Constants.MAIN_EVENT_KEY_SHOW_PLUS_SIGN_DIALOG)
                        .post(ShortcutMenuEvent(currentTaskTitle))
                }
                R.id.llRecord -> {
                    goToHealthRecordsPage()
                }
                R.id.llFriends -> {
                    goToFriendsHealthDetailsPage()
                }
                R.id.llFriendsEmpty -> {
                    goToAddFriendsPage()
                }
                R.id.llDailyActivity -> {
                    // The URL comes from the last record preview, so the tap does nothing before
                    // one arrives or when the link was null.
                    if (jumpUrl.length > 0) {
                        startActivity<WebActivity>("h5Url" to jumpUrl)
                    }
                }
            }
        }

        nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            when {
                // Example: with toolGradualHeight 200, scrollY 50 gives alpha 0.25. The
                // end-of-header group is visible only at the top and hidden while fading; past 200
                // only alpha changes.
                scrollY <= 0 -> {
                    mToolbar?.alpha = 0f
                    clTopEnd.visibility = View.VISIBLE
                }
                scrollY in 1..toolGradualHeight -> {
                    clTopEnd.visibility = View.INVISIBLE
                    mToolbar?.alpha = scrollY.toFloat() / toolGradualHeight
                }
                else -> {
                    mToolbar?.alpha = 1f
                }
            }
        }

        // Tapping the plan card passes isReset true, so a finished plan goes straight to today's
        // task. The customize button uses the default false, which may open the reset page
        // instead.
        healthPlanAdapter.setOnItemChildClickListener { adapter, view, position ->
            var healthPlanBean = healthPlanAdapter.getItem(position)
            when (view.id) {
                R.id.llHealthPlan -> {
                    goToHealthPlanPage(healthPlanBean, true)
                }
                R.id.btCustomized -> {
                    goToHealthPlanPage(healthPlanBean)
                }
            }
        }

        healthPlanAdapter.setOnItemClickEvent(object : HealthPlanAdapter.OnItemHealthPlanClickEvent {
            /**
             * 点击了自定义按钮
             */
            override fun onHealthPlanCustomizedClick(entity: PlanBean, position: Int) {
                gotoCustomPlan(entity)
            }

            /**
             * 点击了练习任务
             */
            override fun onHealthTaskClick(entity: TaskBean, position: Int) {
                gotoHealthTaskPage(entity)
            }

            /**
             * 点击了健康任务空视图
             */
            override fun onHealthTaskEmptyClick(entity: HealthPlanBean) {
                goToHealthPlanPage(entity)
            }

            /**
             * 点击了更多
             */
            override fun onMoreHealthPlanClick(entity: HealthPlanBean) {
                goToHealthPlanPage(entity)
            }
        })

        // A plain row tap also records the article as current, so a later community event updates
        // this row.
        healthRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            goToHealthRecommendPage(healthRecommendAdapter.getItem(position))
        }
        // The like and comment counters of an article row: a like toggles it through the server
        // (the answer's counts replace the row's), comments open the article.
        healthRecommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            val article = healthRecommendAdapter.getItem(position)
            when (view.id) {
                R.id.ll_praise -> {
                    curArticle = article
                    mViewModel.healthArticleFabulous(article.pkId, !article.stats.isLike)
                }
                R.id.ll_comments -> goToHealthRecommendPage(article)
            }
        }
        // Preview rows are sent to goToHealthRecordsPage, which picks the page by type.
        healthRecordAdapter.setOnItemClickListener { adapter, view, position ->
            goToHealthRecordsPage(healthRecordAdapter.getItem(position))
        }
        // The device label is the only child view handled; it goes through deviceClick.
        healthRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvDeviceLabel -> {
                    deviceClick()
                }
            }

        }
        // Opens details for the tapped friend's id. The section header passes the default empty
        // id.
        friendsHealthAdapter.setOnItemClickListener { adapter, view, position ->
            goToFriendsHealthDetailsPage(friendsHealthAdapter.getItem(position).userId)
        }
    }

    private fun deviceClick() {
        // The controller page opens only for a connected device whose Bluetooth name contains one
        // of four fixed prefixes. Every other device, and no device, goes to the search page with
        // argument 1.
        if (mUserDeviceBean != null) {
            if (mUserDeviceBean!!.bluetoothName.contains("SKG_K") || mUserDeviceBean!!.bluetoothName.contains("SKG_G") || mUserDeviceBean!!.bluetoothName.contains(
                    "SKG_T"
                ) || mUserDeviceBean!!.bluetoothName.contains("SKG_P")
            ) {
                enterDeviceControlPage()
            } else {
                RouteUtil.toDeviceSearchPlus(1)
            }
        } else {
            RouteUtil.toDeviceSearchPlus(1)
        }
    }

    /**
     * 跳转设备控制页面
     */
    private fun enterDeviceControlPage() {
        (AntiShakeUtils.isFastClick()).let {
            if (it) {
                if (mUserDeviceBean == null) {
                    showToast(getString(R.string.d_bind_5))
                } else {
                    if (mUserDeviceBean!!.isFake) {
                        showToast(getString(R.string.d_anti_fake_3))
                    } else {
                        skipControllerActivity(mUserDeviceBean!!.deviceMac)
                    }
                }
            }
        }
    }

    private fun goToAddFriendsPage() {
        RouteUtil.toAddFriendConfirmPage()
    }

    // An empty userId means no particular friend was chosen; this is the default used by the
    // section header.
    private fun goToFriendsHealthDetailsPage(userId: String = "") {
        RouteUtil.toFamilyFriendsHealthDetailsPage(userId)
    }

    /**
     * 跳转健康评估详情
     *
     */
    private fun goToHealthAssessmentPage(curBean: AssessmentBanner) {
        // An analytics event is recorded before navigating. Type 1 opens the teaching player with
        // the banner's URL and title, and any other type opens the URL in the web page.
        DataAcquisitionUtil.getInstance().clickBannerEvent(curBean.pkId, curBean.title, "首页banner")
        //type = 1 视频  2网页
        if (curBean.type == 1) {
            RouteUtil.toTeachingPlayer(curBean.url, curBean.title)
        } else {
            RouteUtil.toHealthPlanWebPage(curBean.url)
        }
    }


    /**
     * 跳转健康预案详情
     * @param isReset 已完成预案时是否直接进入今日任务
     */
    private fun goToHealthPlanPage(bean: HealthPlanBean, isReset: Boolean = false) {
        //无健康预案
        if (null != bean.noPlan) {
            RouteUtil.toHealthPlanWebPage(bean.noPlan!!.url)
        } else {
            //准备中
            if (null != bean.preparePlan) {
                isShowHealthyGrowth = false
                RouteUtil.toHealthTodayTask(bean.preparePlan!!.name)
            }
            //进行中
            if (null != bean.taskPlan) {
                isShowHealthyGrowth = false
                RouteUtil.toHealthTodayTask(bean.taskPlan!!.name)
            }
            //已完成
            if (null != bean.finishedPlan) {
                // A finished plan opens its reset page only when isReset is false and resetBtnUrl
                // is non-empty; otherwise it goes to today's task.
                if (isReset) {
                    isShowHealthyGrowth = false
                    RouteUtil.toHealthTodayTask(bean.finishedPlan!!.name)
                } else {
                    if (StringUtils.isNotEmpty(bean.finishedPlan!!.resetBtnUrl)) {
                        RouteUtil.toHealthPlanWebPage(bean.finishedPlan!!.resetBtnUrl)
                    } else {
                        isShowHealthyGrowth = false
                        RouteUtil.toHealthTodayTask(bean.finishedPlan!!.name)
                    }
                }
            }
        }
    }

    /**
     * 跳转文章详情页
     */
    private fun goToHealthRecommendPage(bean: Information) {
        // Stored so that a like or comment change reported after returning updates this article's
        // row.
        curArticle = bean
        BuriedPointUtils.uploadArticleClick(bean.pkId)
        startActivity<WebActivity>("h5Url" to bean.url)
    }

    /**
     * 跳转健康记录
     *
     */
    private fun goToHealthRecordsPage(curBean: HealthRecordsPreviewBean? = null) {
        if (null != curBean) {
            // Type -1 is the placeholder added by setHealthRecord to fill an odd list. It opens
            // the general records page, as a tap on the section header does. Other types open
            // their URL only when it is non-empty.
            if (curBean.type == HealthRecordsType.HEALTH_RECORDS_TYPE_7.key) {//心电图
                RouteUtil.toR6EcgPage()
            } else if (curBean.type == -1) {
                RouteUtil.toHealthRecord()
            } else {
                if (StringUtils.isNotEmpty(curBean.url))
                    RouteUtil.toHealthPlanWebPage(curBean.url)
            }
        } else {
            //跳转健康记录
            RouteUtil.toHealthRecord()
        }
    }

    /**
     * 跳转健康评估h5
     */
    private fun goToMoreHealthAssessmentPage(bean: HealthAssessmentBean) {
        RouteUtil.toHealthPlanWebPage(bean.moreUrl)
    }

    /**
     * 自定义预案跳转
     */
    private fun gotoCustomPlan(bean: PlanBean) {
        RouteUtil.toHealthPlanWebPage(bean.url)
    }

    /**
     * 健康服务-练习页面
     */
    private fun gotoHealthTaskPage(bean: TaskBean) {
        // Stored before routing so the player-complete event can report this course. A planType of
        // 2 uses the ext data and a separate video page; other plans use type 1 for the player and
        // anything else for a web page.
        curCourseId = bean.id
        if (bean.planType == 2) {
            gotoJkyyVideoPlayPage(bean.ext)
        } else {
            //type = 1 视频  2网页
            if (bean.type == 1) {
                RouteUtil.toTeachingPlayer(bean.url, bean.title)
            } else {
                RouteUtil.toHealthPlanWebPage(bean.url)
            }
        }
    }

    private fun gotoJkyyVideoPlayPage(bean: ExtBean) {
        // The player parameters pair the current user id with the course, sequence, module and
        // kind values from the task's ext data.
        val param = JkyyVideoPlayParamBean(
            UserInfoUtils.get().getUserId(),
            bean.courseId,
            bean.courseSeq,
            bean.moduleId,
            bean.moduleType,
            bean.courseKind
        )
        RouteUtil.toJkyyVideoPlayPage(param)
    }

    /**
     * 将健康服务数据转换为健康服务列表逻辑
     */
    internal fun healthPlanConversion(bean: HealthPlanBean) {
        // Produces at most one row, holding only the plan variant that matches state. Example:
        // state equal to the task key with taskPlan set gives one row with only taskPlan filled.
        // If that variant is null the list is empty, the adapter is cleared and the title stays as
        // it was.
        var healthPlanList = ArrayList<HealthPlanBean>()
        if (bean.state == HealthInformationItemType.KEY_HEALTH_TASK.key) {
            //练习或课程
            bean.taskPlan?.let {
                currentTaskTitle = it.name//当前任务名称
                healthPlanList.add(HealthPlanBean(taskPlan = it))
            }
        } else if (bean.state == HealthInformationItemType.KEY_HEALTH_PLAN_FINISHED.key) {
            //已完成预案
            bean.finishedPlan?.let {
                currentTaskTitle = it.name//当前任务名称
                healthPlanList.add(HealthPlanBean(finishedPlan = it))
            }
        } else if (bean.state == HealthInformationItemType.KEY_HEALTH_PLAN_PREPARE.key) {
            //预案准备中
            bean.preparePlan?.let {
                currentTaskTitle = it.name//当前任务名称
                healthPlanList.add(HealthPlanBean(preparePlan = it))
            }
        } else {
            //无健康预案
            bean.noPlan?.let {
                currentTaskTitle = it.name//当前任务名称
                healthPlanList.add(HealthPlanBean(noPlan = it))
            }
        }
        // The list replaces the adapter's contents. goToHealthPlanPage later reads which variant
        // is non-null to choose a route.
        healthPlanAdapter.setList(healthPlanList)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The notification listener service is toggled only when notification listener access is
        // already enabled.
        if (NotificationUtils.isNotificationListenersEnabled(requireContext())) {
            NotificationUtils.toggleNotificationListenerService(requireContext())
        }
        // This is the scroll distance over which the toolbar fades in: 85dp converted to pixels,
        // minus the status bar height.
        toolGradualHeight = DensityUtils.dip2px(context, 85f) - BarUtils.getStatusBarHeight()
        rvHealthPlan.init(LinearLayoutManager(context), healthPlanAdapter)
        rvHealthRecommend.init(LinearLayoutManager(context), healthRecommendAdapter)
        rvDailyActivity.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = dailyActiviAdapter
            it.addItemDecoration(
                PaddingItemDecoration(
                    bottom = getDp(10)
                )
            )
        }
        // Record previews use a two-column grid with a 12dp divider, which is why setHealthRecord
        // pads odd lists to an even count.
        rvHealthRecord.addItemDecoration(GridItemDecoration.Builder(appContext, 1).setDividerWidthPx(DensityUtils.dp2px(context, 12f)).build())
        rvHealthRecord.init(GridLayoutManager(context, 2), healthRecordAdapter)
        rvFriendsHealth.init(LinearLayoutManager(context), friendsHealthAdapter)

        // Runs on every view creation but opens the guide only while the cached guide flag is
        // false.
        showHealthyTaskGuideDialog()
    }

    /**
     * 健康任务指南弹框
     */
    private fun showHealthyTaskGuideDialog() {
        // Needs an attached activity to route.
        if (null != activity && !CacheUtil.getIsHealthyUseGuide()) {
            RouteUtil.toHealthyTaskGuidePage()
        }
    }

    override fun lazyLoadData() {
        // The base class decides when this first load runs; here it also adds a device usage
        // report.
        super.lazyLoadData()
        mViewModel.deviceUseTimeReport()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen turns the completed-task dialog back on.
        isShowHealthyGrowth = true
        // Reloads only when isFragmentVisible() returns false.
        if (!isFragmentVisible()) {
            loadData()
        }
    }

    override fun onStart() {
        super.onStart()
        if (isBackFromMessageBoxPage) {
            isBackFromMessageBoxPage = false
            // The unread count is refreshed only on the first start after the message box was
            // opened from here.
            mViewModel.getMessageBoxHomePage()
        }
    }

    override fun requestData() {
        // The base refresh path passes isShowRefresh true, so a pull-to-refresh also fetches the
        // message box count.
        loadData(true, true)
    }

    /**
     *  刷新数据
     */
    internal fun loadData(isShowRefresh: Boolean = false, isShowDialog: Boolean = false) {
        // The header is filled right away from cached user info. The five section requests then
        // run independently, and each answer arrives through its own observer, in any order.
        setUserInfo()

        //健康服务课程列表
        mViewModel.getHealthPlanList()
        //健康评估列表
        mViewModel.getHealthAssessmentList()
        //健康服务推荐列表
        mViewModel.getHealthRecommendList()
        //预览健康记录
        mViewModel.getHealthRecordsList()
        //好友的健康数据
        mViewModel.getFriendsHealthList()
        //我的消息盒子 首页设置消息数量标识
        if (isShowRefresh) {
            mViewModel.getMessageBoxHomePage()
        }

    }

    /**
     *  设置用户昵称和头像
     */
    private fun setUserInfo() {
        // Returns early when the fragment is detached, because image loading needs the activity.
        val activity = activity ?: return
        var nickName = UserInfoUtils.get().getNickName()
        // Example: a 20-character nickname becomes its first 13 characters plus "...", 16
        // characters in all; names of 13 or fewer are unchanged.
        if (nickName.length > 13) {
            nickName = "${nickName.substring(0, 13)}..."
        }
        tvUserName.setText(nickName)
        tvUserNameSticky.setText(nickName)
        val avatarUrl = UserInfoUtils.get().getAvatarUrl()
        ImageLoadUtils.loadCircleImage(activity, ivUserPhotos, avatarUrl)
        ImageLoadUtils.loadCircleImage(activity, ivUserPhotosSticky, avatarUrl)
    }


    /**
     * 设置好友的健康数据
     */
    internal fun setFriendsHealth(bean: FriendsHealthBean) {
        // Section updates are skipped while the fragment is not attached to an activity, because
        // results can arrive after it leaves.
        if (null != activity) {
            tvFriendsName.setText(bean.name)
            tvFriendsMoreName.setText(bean.moreName)
            friendsHealthAdapter.setList(bean.list)
        }
    }

    /**
     * 设置健康服务推荐列表
     */
    internal fun setHealthRecommend(bean: HealthRecommendBean) {
        if (null != activity) {
            tvRecommendName.setText(bean.name)
            tvRecommendMoreName.setText(bean.moreName)
            healthRecommendAdapter.setList(bean.list)
        }
    }

    /**
     * 预览记录
     */
    internal fun setHealthRecord(bean: HealthRecordBean) {
        if (null != activity) {
            tvRecordName.setText(bean.name)
            tvRecordMoreName.setText(bean.moreName)
            val dailyActivities = bean.dailyActivities
            //每日活动
            if (dailyActivities.selected) {
                llDailyActivity.visibility = View.VISIBLE
                tvDailyTime.text = dailyActivities.updateTime
                jumpUrl = dailyActivities.url ?: ""
                dailyActiviAdapter.setList(bean.dailyActivities.dailyList)
            } else {
                llDailyActivity.visibility = View.GONE
            }
            //数量为奇数时补一个空项，保持两列对齐
            if (bean.list.size % 2 != 0) {
                var healthRecordsPreviewBean = HealthRecordsPreviewBean(
                    type = -1,
                    url = ""
                )
                bean.list.add(healthRecordsPreviewBean)
            }
            healthRecordAdapter.setList(bean.list)
        }

    }

    /**
     * 设置健康评估列表
     */
    internal fun setHealthyAssessment(bean: HealthAssessmentBean) {
        // Stored before the attachment check, so the assessment header tap works even when the
        // view update is skipped.
        healthAssessmentBean = bean
        activity?.let {
            tvAssessmentName.setText(bean.name)
            tvAssessmentMoreName.setText(bean.moreName)
            (assessmentBanner as Banner<AssessmentBanner, HealthyAssessmentBannerAdapter<AssessmentBanner>>).apply {
                setIndicator(CircleIndicator(it))
                setAdapter(HealthyAssessmentBannerAdapter(bean.list))
                setOnBannerListener { data, position ->
                    goToHealthAssessmentPage(data as AssessmentBanner)
                }
            }
        }
    }

    /**
     * @param num 消息数量
     */
    internal fun setMsgRedDot(view: TextView, num: Int = 0, isStyle: Boolean = true) {
        // Zero or a negative count hides the badge but keeps its space (INVISIBLE). Above 99 it
        // shows three dots, exactly 1 uses wider padding, and 2 to 99 use medium padding. Each
        // case sets its own top and right margins.
        if (num <= 0) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
            if (isStyle) {
                when {
                    num > 99 -> {
                        view.setPadding(getDp(4), getDp(0), getDp(4), getDp(2))
                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.setMargins(getDp(0), getDp(4), getDp(0), getDp(0))
                        layoutParams.gravity = Gravity.RIGHT
                        view.layoutParams = layoutParams
                        view.text = "· · ·"
                    }
                    num == 1 -> {
                        view.setPadding(getDp(6), getDp(2), getDp(6), getDp(2))
                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.setMargins(getDp(0), getDp(6), getDp(3), getDp(0))
                        layoutParams.gravity = Gravity.RIGHT
                        view.layoutParams = layoutParams
                        view.text = "$num"
                    }
                    else -> {
                        view.setPadding(getDp(4), getDp(1), getDp(4), getDp(1))
                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.setMargins(getDp(0), getDp(5), getDp(2), getDp(0))
                        layoutParams.gravity = Gravity.RIGHT
                        view.layoutParams = layoutParams
                        view.text = "$num"
                    }
                }
            } else {
                // Without isStyle the badge becomes a plain 6dp dot on the right; its text is not
                // changed here.
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.width = getDp(6)
                layoutParams.height = getDp(6)
                layoutParams.gravity = Gravity.RIGHT
                layoutParams.setMargins(getDp(0), getDp(4), getDp(6), getDp(0))
                view.layoutParams = layoutParams
            }
        }
    }

    // Despite the dialog name, this shows a toast.
    private fun showChargingDialog() {
        showToast(getString(R.string.d_bind_10))
    }

    internal fun showHealthyGrowthDialog(entity: ContentEntity) {
        // The dialog appears after 800 ms. The activity is checked when the delayed task runs, so
        // nothing is shown if the fragment has been detached by then.
        Handler().postDelayed({
            activity?.let {
                BusinessCustomDialogUtils.showHealthyGrowthDialog(it, entity)
            }
        }, 800)
    }

    private fun skipControllerActivity(mac: String) {
        // Nothing happens if DeviceHelper has no connected device for this MAC.
        val device = DeviceHelper.getConnectDevice(mac)
        // UserDeviceBean has an `activity` field that would hide the fragment's activity inside run.
        val activity = this.activity
        device?.run {
            // Charging or fully charged devices only show a toast. Idle or running devices open a
            // controller. Any other run state does nothing.
            when (runState) {
                WearConstants.RunState.CHARGING_RUN_STATUS,
                WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS -> showChargingDialog()
                WearConstants.RunState.IDLE_RUN_STATUS,
                WearConstants.RunState.RUNNING_RUN_STATUS -> {
                    Bundle().putString("key_bluetooth_mac", mac)
                    // Each jump-page value, or group of values, maps to one controller activity,
                    // and every activity gets the MAC under the same extra key.
                    if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key) {
                        activity?.startActivity<WearControllerG7xActivity>("key_bluetooth_mac" to mac)
                    } else if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_3.key) {
                        activity?.startActivity<WearControllerW5Activity>("key_bluetooth_mac" to mac)
                    } else if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_4.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_7.key) {
                        activity?.startActivity<WearControllerT5Activity>("key_bluetooth_mac" to mac)
                    } else if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_0.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_1.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_2.key) {
                        activity?.startActivity<WearControllerActivity>("key_bluetooth_mac" to mac)
                    } else if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_8.key || jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_13.key) {
                        activity?.startActivity<WearControllerK5SmartActivity>("key_bluetooth_mac" to mac)
                    } else if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_9.key) {
                        activity?.startActivity<WearControllerW7Activity>("key_bluetooth_mac" to mac)
                    } else if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_10.key) {
                        activity?.startActivity<WearControllerX7ProActivity>("key_bluetooth_mac" to mac)
                    } else if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_11.key) {//ZP13表头
                        activity?.startActivity<WearControllerZP13Activity>("key_bluetooth_mac" to mac)
                    } else if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_12.key) {//P7表头
                        activity?.startActivity<WearControllerP7Activity>("key_bluetooth_mac" to mac)
                    }else if (jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_15.key) {//普通表头
                        activity?.startActivity<WearControllerNewNormalActivity>("key_bluetooth_mac" to mac)
                    } else {
                        // An unrecognized jump-page type shows a toast and then opens the default
                        // controller anyway.
                        showToast(getString(com.landanex.device.R.string.d_bind_19))
                        activity?.startActivity<WearControllerActivity>("key_bluetooth_mac" to mac)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 同步可延续弓头挑战时长到网络
     */
    private fun syncBowHeadChallengeSuccessInfoToNetwork() {
        // Each queued record is reported in its own call, with its worked time, creation time and
        // phone number. Nothing in this method empties the queue.
        ExtendBowHeadChallengeDurationQueue.getBowHeadChallengeSuccessInfo().forEach {
            val workTime = it.workedTime
            val createTime = it.createTime
            val mobile = it.phoneNumber

            mViewModel.reportExtendChallengeDuration(workTime, createTime, mobile)
        }
    }
}
