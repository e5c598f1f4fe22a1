/*
 * Shows a daily health-plan screen with prepared plans, today's tasks, recommended plans, a
 * device-usage panel with a tick-marked progress bar, and a connection badge for a wearable
 * device. Data arrives through the view model's observable results, and createObserver routes it
 * into three RecyclerView adapters and the device views; onResume asks for tasks and device usage
 * again each time the screen returns. Taps on list items open a web page, a video player or a
 * course player, and curCourseId records which course was opened so a later completion can be
 * reported and the list refreshed. The current device is held in mUserDeviceBean, kept in step
 * with the view model by the BLE connect and disconnect observers; it sets the badge colours and
 * decides which controller screen a badge tap opens.
 */
package com.landanex.service.activity

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.utils.BuriedPointUtils
import com.landanex.business.utils.BusinessCustomDialogUtils
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.business.activity.WebActivity
import com.landanex.common.bean.ContentEntity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.HealthRecommendDeviceBean
import com.landanex.common.bean.JkyyVideoPlayParamBean
import com.landanex.common.bean.enums.WebBackOperationType
import com.landanex.common.constants.Constants
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.BaseCustomDialogUtils
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.circleProgress.CircleProgress
import com.landanex.common.widget.dialog.viewhoder.DeviceListDialogViewHolder
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar
import com.landanex.common.widget.indicatorSeekBar.IndicatorStayLayout
import com.landanex.common.widget.lcardview.LCardView
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.massager.devices.DeviceHelper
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
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.service.R
import com.landanex.service.adapter.PreparePlanListAdapter
import com.landanex.service.adapter.RecommendPlanListAdapter
import com.landanex.service.adapter.TaskListAdapter
import com.landanex.service.bean.ExtBean
import com.landanex.service.bean.HealthDeviceBean
import com.landanex.service.bean.Progress
import com.landanex.service.bean.Task
import com.landanex.service.bean.TaskTodayBean
import com.landanex.service.databinding.ActivityHealthToadyTaskBinding
import com.landanex.service.enum_.CourseType
import com.landanex.service.viewmodel.HealthTodayTaskViewModel

import kotlin.text.contains

/**
 * Registered under an ARouter path so other modules can open it by route; an optional "title"
 * extra replaces the default toolbar title.
 */
@Route(path = "/service/HealthTodayTask")
class HealthTodayTaskActivity : TopBarBaseActivity<HealthTodayTaskViewModel, ActivityHealthToadyTaskBinding>() {

    /**
     * Holds the "title" intent extra read in initView; when it is null the toolbar falls back to a
     * string resource.
     */
    var title: String? = null

    //推荐设备数据
    var healthRecommendDeviceBean: HealthRecommendDeviceBean? = null

    //当前设备数据
    var mUserDeviceBean: UserDeviceBean? = null

    //健康计划列表
    val preparePlanListAdapter by lazy { PreparePlanListAdapter(arrayListOf()) }

    //健康计划任务列表
    val taskListAdapter by lazy { TaskListAdapter(arrayListOf()) }

    //推荐方案
    val recommendPlanListAdapter by lazy { RecommendPlanListAdapter(arrayListOf()) }

    //添加计划URL
    var addPlanUrl: String? = null

    //当前套课程Id
    private var curCourseId = ""


    override fun layoutId(): Int = R.layout.activity_health_toady_task

    /**
     * Binds each of the three lists to its adapter with a vertical linear layout and the shared
     * spacing decoration, tints both progress rings, then requests recommended devices once, since
     * only showRecommendDialog needs them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("title")

        setToolbar(
            CustomToolBarBean(
                titleResource = title ?: getString(R.string.h_service_16),
                isNeedBackImg = true,
            )
        )

        // Each list gets its own MyItemDecoration, added once per creation; adding another
        // decoration to the same RecyclerView would stack the offsets.
        findViewById<RecyclerView>(R.id.rvPreparePlanList).adapter = preparePlanListAdapter
        findViewById<RecyclerView>(R.id.rvPreparePlanList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvPreparePlanList).addItemDecoration(MyItemDecoration())
        findViewById<RecyclerView>(R.id.rvTaskList).adapter = taskListAdapter
        findViewById<RecyclerView>(R.id.rvTaskList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvTaskList).addItemDecoration(MyItemDecoration())
        findViewById<RecyclerView>(R.id.rvRecommendPlanList).adapter = recommendPlanListAdapter
        findViewById<RecyclerView>(R.id.rvRecommendPlanList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvRecommendPlanList).addItemDecoration(MyItemDecoration())

        //渐变色调整
        setProgressGradualChange(findViewById<CircleProgress>(R.id.cp_task_progress))
        setProgressGradualChange(findViewById<CircleProgress>(R.id.cp_healthy_task_progress))

        // Fetched here, and fetched again by showRecommendDialog if the result is still null when
        // the dialog is needed.
        mViewModel.getHealthRecommendDevice()
    }

    /**
     * Runs on every return so that tasks completed and minutes used elsewhere show up; the device
     * lookup only fills an empty mUserDeviceBean and keeps an existing one.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getHealthPlanTodayTask()
        mViewModel.getHealthDevice()
        //没有当前设备时，取第一个已连接的设备
        if (mUserDeviceBean == null) {
            val connectDevices = DeviceHelper.getConnectDevices()
            // Takes the entry at position 0 of the connected-device collection, so with several
            // devices the pick follows that collection's order; with none the badge stays
            // disconnected.
            mUserDeviceBean = if (!connectDevices.isEmpty()) connectDevices.valueAt(0) else null
        }
        // Called after the device lookup so the badge reflects the device just chosen.
        refreshDeviceState()
    }

    /**
     * Replaces the ring's flat colour with a diagonal gradient from its configured ring colour to
     * the green resource; a null view is ignored.
     */
    private fun setProgressGradualChange(circleProgress: CircleProgress?) {
        if (circleProgress != null) {
            // Posted so it runs after layout, because before layout width and height are 0 and the
            // gradient would collapse to a point.
            circleProgress.post {
                // Spans from the top-left to the bottom-right corner; MIRROR reflects the colours
                // back if drawing reaches past those bounds.
                val mShader = LinearGradient(
                    0f,
                    0f,
                    circleProgress.width.toFloat(),
                    circleProgress.height.toFloat(),
                    circleProgress.ringProgressColor,
                    ResourceUtils.getColor(R.color.green_42D7C8),
                    Shader.TileMode.MIRROR
                )
                circleProgress.progressShader = mShader
            }
        }
    }

    /**
     * Wires every result stream; each parseState call ignores errors, so a failed request leaves
     * the data already shown in place.
     */
    override fun createObserver() {
        //健康方案/健康任务
        mViewModel.getHealthPlanTodayTaskResult.observe(this) {
            // A null success payload changes nothing; otherwise each list is replaced wholesale
            // and its RecyclerView hidden when empty, so stale items never remain after a refresh.
            parseState(
                resultState = it,
                onSuccess = {
                    if (it != null) {
                        //准备计划
                        preparePlanListAdapter.setList(it.preparePlanList)
                        findViewById<RecyclerView>(R.id.rvPreparePlanList).visibility =
                            if (it.preparePlanList.isNotEmpty()) View.VISIBLE
                            else View.GONE
                        //任务计划
                        taskListAdapter.setList(it.taskList)
                        findViewById<RecyclerView>(R.id.rvTaskList).visibility =
                            if (it.taskList.isNotEmpty()) View.VISIBLE
                            else View.GONE

                        //添加计划
                        findViewById<LinearLayout>(R.id.btnAddPlan).visibility =
                            if (it.hasAddPlanBtn) View.VISIBLE
                            else View.GONE

                        // Stored even when null, and the add-plan click handler then does nothing.
                        addPlanUrl = it.addPlanBtnUrl

                        //推荐计划
                        recommendPlanListAdapter.setList(it.recommendPlanList)
                        findViewById<RecyclerView>(R.id.rvRecommendPlanList).visibility =
                            if (it.recommendPlanList.isNotEmpty()) View.VISIBLE
                            else View.GONE

                        // Uses the same emptiness test as the list so the heading never shows
                        // above an empty recommended section.
                        findViewById<TextView>(R.id.tvRecommendPlanTitle).visibility =
                            if (it.recommendPlanList.isEmpty()) View.GONE
                            else
                                View.VISIBLE
                    }
                },
                onError = {}
            )
        }

        //点击课程完成后，刷新接口
        mViewModel.healthCourseSelectedResult.observe(this) {
            // Reporting a course as selected fetches today's tasks again so progress updates, then
            // shows the growth dialog built from the returned tips and type.
            parseState(
                resultState = it,
                onSuccess = {
                    mViewModel.getHealthPlanTodayTask()

                    //弹出弹窗
                    it?.let { it1 ->
                        showHealthyGrowthDialog(
                            ContentEntity(
                                it1.tips,
                                it1.type
                            )
                        )
                    }
                },
                onError = {}
            )
        }
        // A charging-state change only repaints the badge from the stored mUserDeviceBean.
        mViewModel.liveDataCharge.observe(this) {
            refreshDeviceState()
        }
        // Clears both copies of the current device so the badge and later taps agree that nothing
        // is connected.
        mViewModel.liveDataBleDisconnectSuccess.observe(this) {
            mUserDeviceBean = null
            mViewModel.userDeviceBean = null
            refreshDeviceState()
        }
        mViewModel.liveDataBleConnectSuccess.observe(this) {
            // getConnectDevice is looked up by the event's MAC; a null result leaves the screen in
            // its disconnected state.
            mUserDeviceBean = DeviceHelper.getConnectDevice(it.mac)
            mViewModel.userDeviceBean = mUserDeviceBean
            refreshDeviceState()
        }
        //设备状态
        mViewModel.healthDeviceResult.observe(this) {
            parseState(
                resultState = it,
                onSuccess = {
                    it?.let { model ->
                        showHealthDevice(model)
                    }
                },
                onError = {}
            )
        }
        //设备推荐列表
        mViewModel.healthRecommendDeviceResult.observe(this) {
            // Only a non-null result is stored, so an empty success never clears a list already
            // held.
            parseState(
                resultState = it,
                onSuccess = {
                    it?.let { it ->
                        healthRecommendDeviceBean = it
                    }
                },
                onError = {}
            )
        }

        // Fires when a player finishes; an empty curCourseId means no course has been opened from
        // this screen yet, so nothing is reported.
        LiveEventBus.get(Constants.PLAYER_COMPLETE, Boolean::class.java).observe(this) {
            if (StringUtils.isNotEmpty(curCourseId))
                mViewModel?.getHealthCourseSelected(curCourseId)
        }
        //健康计划 - 观看进度上报并弹框的通知
        LiveEventBus.get(Constants.COMPLETE_HEALTHY_TASK, String::class.java).observe(this) {
            // The event carries a JSON string, and a parse that yields null is skipped.
            val contentEntity = GsonUtils.fromJson(it, ContentEntity::class.java)
            if (contentEntity != null)
                showHealthyGrowthDialog(contentEntity)
        }
    }

    override fun initListener() {
        // Both web-list handlers open WebActivity with the item's url under the "h5Url" key and
        // show a toast instead when url is null.
        preparePlanListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = preparePlanListAdapter.data[position]
            if (item.url != null) {
                startActivity(
                    Intent(this, WebActivity::class.java).putExtras(
                        "h5Url" to item.url
                    )
                )
            } else {
                showToast("网址链接有误，请刷新重试")
                return@setOnItemClickListener
            }

        }

        recommendPlanListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = recommendPlanListAdapter.data[position]
            if (item.url != null) {
                startActivity(
                    Intent(this, WebActivity::class.java).putExtras(
                        "h5Url" to item.url
                    )
                )
            } else {
                showToast("网址链接有误，请刷新重试")
                return@setOnItemClickListener
            }

        }
        // One listener serves the badge dot, badge text and badge icon, which all lead to
        // clickDeviceStatus, plus the add-plan button; setOnclickNoRepeat guards against repeated
        // taps.
        setOnclickNoRepeat(
            findViewById<LCardView>(R.id.tvStatusPoint),
            findViewById<TextView>(R.id.tvStatus),
            findViewById<ImageView>(R.id.ivStatus),
            findViewById<LinearLayout>(R.id.btnAddPlan)
        ) {
            when (it.id) {
                R.id.tvStatusPoint, R.id.tvStatus, R.id.ivStatus -> {
                    clickDeviceStatus()
                }
                R.id.btnAddPlan -> {
                    // addPlanUrl comes from the latest task result, so before that result arrives,
                    // or when it has no URL, the tap does nothing.
                    if (addPlanUrl != null) {
                        startActivity(
                            Intent(this, WebActivity::class.java).putExtras(
                                "h5Url" to addPlanUrl
                            )
                        )
                    }
                }
            }
        }

        // Child clicks are delivered only for the view ids registered here, so any new clickable
        // view in the task row must be added to this list.
        taskListAdapter.addChildClickViewIds(
            R.id.llTitle,
            R.id.ll_encouragement,
            R.id.bt_task_confirm,
            R.id.llCompleteTitle
        )
        taskListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                //基础任务部分
                R.id.llTitle, R.id.ll_encouragement, R.id.llCompleteTitle -> {
                    // The title, encouragement and completed-title areas all open the same task
                    // url, and the analytics call runs even when url is null.
                    val url = taskListAdapter.data[position].url
                    if (url != null)
                        clickItemHealthEncouragementAndTitle(url)
                    uploadBuriedPoint(taskListAdapter.data[position].type)
                }
                //健康任务
                R.id.bt_task_confirm -> {
                    // The confirm button opens a separate resetBtnUrl and is silently ignored when
                    // that is null.
                    val resetBtnUrl = taskListAdapter.data[position].resetBtnUrl
                    if (resetBtnUrl != null) {
                        startActivity(
                            Intent(this, WebActivity::class.java).putExtras(
                                "h5Url" to resetBtnUrl
                            )
                        )
                    }

                }
            }
        }

        // Sub-task taps branch on the parent Task's type, not on the sub-task's. Type 2 opens the
        // video player from the sub-task's ext data; any other type goes through
        // clickItemHealthSubTask. Both paths leave curCourseId set to the sub-task id.
        taskListAdapter.subTaskListListener = (object : TaskListAdapter.SubTaskListListener {
            //子任务列表
            override fun onItemClick(item: Task, taskTodayBean: TaskTodayBean) {
                uploadBuriedPoint(item.type)
                if (item.type == 2) {
                    curCourseId = "${taskTodayBean.id}"
                    gotoJkyyVideoPlayPage(taskTodayBean.ext)
                } else {
                    clickItemHealthSubTask(taskTodayBean)
                }
            }
        })

    }

    //根据练不同的设备类型跳转不同的练功页面
    private fun enterDeviceControlPage() {
        // The body runs only when AntiShakeUtils.isFastClick() returns true; otherwise the tap is
        // dropped.
        if (AntiShakeUtils.isFastClick()) {
            val userDeviceBean = mUserDeviceBean
            if (userDeviceBean == null) {
                // With no current device it shows a toast and repaints the badge from the current
                // state.
                showToast(getString(R.string.d_bind_5))

                // 判断当前蓝牙列表设备连接状态
                refreshDeviceState()
            } else {
                // A device flagged isFake never reaches a controller screen.
                if (userDeviceBean.isFake) {
                    showToast(getString(R.string.d_anti_fake_3))
                    return
                } else {
                    skipControllerActivity(userDeviceBean.deviceMac)
                }
            }
        }
    }

    /**
     * Checks run in order. No bound devices opens the recommended-device dialog. Bound devices
     * with no current one opens device search. A current device whose Bluetooth name matches
     * isNotSkgOriginDevice also opens search. Only the remaining case opens a controller page.
     */
    private fun clickDeviceStatus() {
        if (DeviceHelper.getBoundDevices().size > 0) {
            if (mUserDeviceBean == null) {
                //没有当前连接的设备 跳转到搜索设备页面
                RouteUtil.toDeviceSearchPlus()
            } else {
                if (isNotSkgOriginDevice(mUserDeviceBean!!.bluetoothName)) {
                    //非原生设备 跳转到搜索设备页面
                    RouteUtil.toDeviceSearchPlus()
                } else {
                    enterDeviceControlPage()
                }
            }
        } else {
            showRecommendDialog()
        }
    }

    /**
     * Matches two exact Bluetooth names, plus any name that contains the third literal, so that
     * literal followed by any suffix also matches; all checks are case-sensitive.
     */
    fun isNotSkgOriginDevice(bleName: String): Boolean {
        return (bleName == "SKG_BK3805" ||
                bleName == "SKG_AOJ-30B" || bleName.contains(
            "SKG-R6"
        ))
    }

    //点击子任务列表item
    private fun clickItemHealthSubTask(bean: TaskTodayBean) {

        // The analytics label is the title and id joined with no separator, so title "Stretch"
        // with id 12 gives "Stretch12".
        DataAcquisitionUtil.getInstance().clickHealthTaskEvent("${bean.title}${bean.id}")

        // Stored before navigating so the PLAYER_COMPLETE observer can report this course when
        // playback ends.
        curCourseId = "${bean.id}"
        when (bean.type) {
            //视频 (点播类视屏)
            CourseType.VIDEO.type -> {
                // Video courses open the course player with url and title and report nothing now;
                // reporting waits for the player-complete event.
                RouteUtil.toTeachingPlayer(
                    bean.url, bean.title
                )
            }
            //图文H5
            CourseType.TITLE_IMAGE_TEXT.type -> {
                // Picture-text courses are reported as selected as soon as they open, which
                // triggers the task refresh and the growth dialog through
                // healthCourseSelectedResult.
                mViewModel?.getHealthCourseSelected(curCourseId)

                // Passes the title and TYPE_DEFAULT_FINISH as the back-operation type; the
                // fallback branch below passes neither.
                startActivity(
                    Intent(this, WebActivity::class.java).putExtras(
                        "h5Url" to bean.url,
                        "title" to bean.title,
                        "key_back_operation_type" to WebBackOperationType.TYPE_DEFAULT_FINISH.type
                    )
                )
            }
            else -> {
                // Any other course type just opens its url with no course report.
                startActivity(
                    Intent(this, WebActivity::class.java).putExtras(
                        "h5Url" to bean.url
                    )
                )
            }
        }

    }

    /**
     * Every title and encouragement tap shares one fixed analytics label instead of a per-task
     * one.
     */
    private fun clickItemHealthEncouragementAndTitle(h5Url: String) {
        DataAcquisitionUtil.getInstance().clickHealthTaskEvent("今日任务")
        startActivity(
            Intent(this, WebActivity::class.java).putExtras(
                "h5Url" to h5Url,
                "key_back_operation_type" to WebBackOperationType.TYPE_DEFAULT_FINISH.type
            )
        )
    }

    //跳转Jkyy视频播放页面
    private fun gotoJkyyVideoPlayPage(bean: ExtBean) {
        // Arguments follow the JkyyVideoPlayParamBean constructor order: the current user id, then
        // the ext fields course id, sequence, module id, module type and kind.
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
     * 刷新设备状态
     * */
    private fun refreshDeviceState() {
        // The badge has four states. No bound devices and no current device shows the unbound
        // panel. Bound devices with no current one shows gray. A current charging device shows
        // yellow, and a current non-charging device shows green. A current device with nothing
        // bound still shows the bound panel.
        if (DeviceHelper.getBoundDevices().size <= 0 && mUserDeviceBean == null) {
            findViewById<ConstraintLayout>(R.id.clBoundDevice).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.clUnboundDevice).visibility = View.VISIBLE
            findViewById<LCardView>(R.id.tvStatusPoint).setCardBackgroundColor(
                resources.getColor(
                    R.color.gray_D2D5D9
                )
            )
            findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.gray_B6BABF))
            findViewById<TextView>(R.id.tvStatus).setText(getString(R.string.h_service_38))
        } else {
            findViewById<ConstraintLayout>(R.id.clBoundDevice).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clUnboundDevice).visibility = View.GONE
            if (mUserDeviceBean == null) {
                findViewById<LCardView>(R.id.tvStatusPoint).setCardBackgroundColor(
                    resources.getColor(
                        R.color.gray_D2D5D9
                    )
                )
                findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.gray_B6BABF))
                findViewById<TextView>(R.id.tvStatus).text = getString(R.string.h_service_38)
            } else {
                // Charging takes priority, so a charging current device is always yellow, never
                // green.
                if (mUserDeviceBean!!.isCharging) {
                    findViewById<LCardView>(R.id.tvStatusPoint).setCardBackgroundColor(
                        resources.getColor(
                            R.color.yellow_FFC34D
                        )
                    )
                    findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.yellow_FFC34D))
                    findViewById<TextView>(R.id.tvStatus).text = getString(R.string.h_service_49)
                } else {
                    findViewById<LCardView>(R.id.tvStatusPoint).setCardBackgroundColor(
                        resources.getColor(
                            R.color.green_42D7C8
                        )
                    )
                    findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.green_42D7C8))
                    findViewById<TextView>(R.id.tvStatus).text = getString(R.string.h_service_37)
                }
            }
        }
    }

    /**
     * 取不大于progress的最大刻度值，作为指示器的进度
     *
     * @param progress
     * @param progresses
     * @return
     */
    private fun getIndicatorProgress(
        progress: Int,
        progresses: List<Progress>
    ): Float {
        // Walks the ticks from the last one backward and stops at the first whose first component
        // is at most progress, which gives the largest tick not above it. For example, ticks 0,
        // 15, 30, 60 with progress 40 check 60, then 30, and return 30.0; progress 60 returns
        // 60.0.
        var pre = 0
        for (tick in progresses.asReversed()) {
            val (first, _) = tick
            if (progress >= first) {
                pre = first
                break
            }
        }
        // When progress is below every tick, pre stays 0, so ticks 10 and 20 with progress 5 give
        // 0 rather than 10.
        return pre.toFloat()
    }

    /**
     * 获取主刻度文本的数组
     *
     * @param progresses
     * @return
     */
    private fun getTickTextArray(progresses: List<Progress>): Array<String?> {
        // Builds one label per tick, in list order, from each entry's first component; the second
        // component is ignored.
        val text: Array<String?> = arrayOfNulls(progresses.size)
        var i = 0
        for ((mIndex, mScale) in progresses) {
            text[i++] = "$mIndex"
        }
        return text
    }

    private fun getIndicatorTextAttrs(indicators: List<Progress>): Array<CharSequence?> {
        // Takes the labels shown above each tick from tips; a null tips becomes the text "null"
        // through the string template.
        val texts: Array<CharSequence?> = arrayOfNulls(indicators.size)
        for ((index, indicator) in indicators.withIndex()) {
            texts[index] = "${indicator.tips}"
        }
        return texts
    }

    //显示设备使用信息
    private fun showHealthDevice(bean: HealthDeviceBean) {
        // Image, device title and summary all come from noBindDevice, so when it is null Glide
        // gets a null model and both texts are set to null.
        Glide.with(this).load(bean!!.noBindDevice?.pic).into(findViewById<ImageView>(R.id.ivDevice));
        findViewById<TextView>(R.id.tvTextLine1).text = bean!!.title
        findViewById<TextView>(R.id.tvDeviceTitle).text = bean!!.noBindDevice?.title
        findViewById<TextView>(R.id.tvDeviceContent).text = bean!!.noBindDevice?.summary
        // Shows the total minutes as the raw number, with no unit or formatting.
        findViewById<TextView>(R.id.tvTotalUsedMinutes).text = "${bean!!.todayTotalUse}"
        findViewById<TextView>(R.id.tvTextLine3Tips).text = bean!!.tips

        /** 指示器指示的位置，需要和刻度值对应起来 */
        val progressList = bean.progressList
        // The bar needs at least two ticks; with fewer nothing is rebuilt and any bar attached
        // earlier stays.
        if (progressList != null && progressList.size > 1) {
            // Removes the previous bar before building a new one so repeated device results don't
            // stack bars.
            findViewById<IndicatorStayLayout>(R.id.indicatorStayLayout).removeAllViews();
            // min and max are the first and last tick values, so the list must be in ascending
            // order, and tickCount puts one tick per entry. The thumb sits on the tick chosen by
            // getIndicatorProgress, so onceUse 40 with ticks 0, 15, 30, 60 places it on 30.
            // userSeekable(false) keeps the user from moving it.
            val indicatorSeekBar = IndicatorSeekBar.with(this)
                .max(progressList[progressList.size - 1].index)
                .min(progressList[0].index)
                .tickCount(progressList.size)
                .showTickMarksType(1)
                .tickTextsArray(getTickTextArray(progressList))
                .showIndicatorType(2)
                .indicatorTextArray(getIndicatorTextAttrs(progressList))
                .progress(getIndicatorProgress(bean.onceUse, progressList))
                .trackProgressSize(4)
                .trackBackgroundSize(4)
                //滑块圆圈直径
                .thumbSize(10)
                .showThumbText(true)
                .indicatorTextSize(12)
                .showTickTexts(true)
//设置颜色
                .tickTextsTypeFace(Typeface.DEFAULT_BOLD)
                .trackBackgroundColor(resources.getColor(R.color.gray_E8EBED))
                .trackProgressColor(resources.getColor(R.color.green_42D7C8))
                .thumbColor(resources.getColor(R.color.green_42D7C8))
                .tickMarksColor(resources.getColorStateList(R.color.selector_tick_marks_color))
                .tickTextsColor(resources.getColor(R.color.gray_8A9199))
                .indicatorColor(resources.getColor(R.color.green_42D7C8))
                .tickTextBothEndsOffset(3)
                .trackRoundedCorners(true)
                .userSeekable(false) // 不可拖动
                .build();
            findViewById<IndicatorStayLayout>(R.id.indicatorStayLayout).attachTo(indicatorSeekBar)
        }
    }

    /**
     * 延迟弹出健康成长弹窗
     */
    private fun showHealthyGrowthDialog(contentEntity: ContentEntity) {
        // Empty entities are dropped before any delay is scheduled.
        if (ObjectUtils.isEmpty(contentEntity)) {
            return
        }

        // The dialog opens 800 ms later through a Handler on the calling thread's looper, and the
        // posted lambda holds this activity until it runs.
        Handler().postDelayed(
            {
                BusinessCustomDialogUtils.showHealthyGrowthDialog(
                    this,
                    contentEntity
                )
            }, 800
        )
    }

    /**
     * 计划方案列表，没有绑定设备，单独弹窗处理
     * type 1 绑定设备 2 开启训练
     */
    private fun showRecommendDialog(type: Int = 1) {
        // If recommendations have not arrived yet, the tap only requests them again and shows
        // nothing; a later tap shows the dialog once the result is stored.
        if (healthRecommendDeviceBean == null) {
            //刷新设备推荐接口
            mViewModel.getHealthRecommendDevice()
            return
        }
        // Read once into a local after the null check, and a mutable copy of its list goes to the
        // dialog; type 1 gets one button label and any other value gets the other.
        val recommendDeviceBean = healthRecommendDeviceBean!!
        //显示推荐设备列表
        BaseCustomDialogUtils.get().showRecommendDeviceListDialogView(
            this,
            recommendDeviceBean.list.toMutableList(),
            recommendDeviceBean.title,
            if (type == 1) {
                getString(R.string.h_service_47)
            } else getString(R.string.h_service_48),
            object : DeviceListDialogViewHolder.OnBottomBtnClickListener {
                override fun onClick() {
                    // The bottom button splits the same way: type 1 opens device search, and any
                    // other value tries the controller page.
                    if (type == 1) {
                        RouteUtil.toDeviceSearchPlus()
                    } else enterDeviceControlPage()
                }
            },
            object : DeviceListDialogViewHolder.IDialogItemClickListener {
                // Tapping a device in the list does nothing.
                override fun onItemClick(position: Int) {
                }
            }
        )
    }

    /**
     * Looks up the connected device by MAC; a MAC with no connected device, or a run state other
     * than the four listed, does nothing.
     */
    private fun skipControllerActivity(mac: String) {
        val device = DeviceHelper.getConnectDevice(mac)

        if (null != device) {
            when (device.runState) {
                // Idle and running devices go to a controller screen chosen by jumpPage, and each
                // screen gets the MAC under "key_bluetooth_mac"; several jumpPage values share one
                // screen.
                WearConstants.RunState.IDLE_RUN_STATUS, WearConstants.RunState.RUNNING_RUN_STATUS -> {
                    val bundle = Bundle()

                    bundle.putString("key_bluetooth_mac", mac)
                    if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key || device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key) {
                        startActivity(Intent(this, WearControllerG7xActivity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_3.key) {
                        startActivity(Intent(this, WearControllerW5Activity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_4.key || device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_7.key) {
                        startActivity(Intent(this, WearControllerT5Activity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else if ((device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_0.key) ||
                        (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_1.key) ||
                        (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_2.key)
                    ) {
                        startActivity(Intent(this, WearControllerActivity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_8.key || device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_13.key) {
                        startActivity(Intent(this, WearControllerK5SmartActivity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_9.key) {
                        startActivity(Intent(this, WearControllerW7Activity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_10.key) {
                        startActivity(Intent(this, WearControllerX7ProActivity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_11.key) {
                        startActivity(Intent(this, WearControllerZP13Activity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_12.key) {
                        startActivity(Intent(this, WearControllerP7Activity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_15.key) {
                        startActivity(Intent(this, WearControllerNewNormalActivity::class.java).putExtras("key_bluetooth_mac" to mac))
                    } else {
                        // An unrecognised jumpPage shows a toast and still opens the generic
                        // WearControllerActivity.
                        showToast(getString(com.landanex.device.R.string.d_bind_19))
                        startActivity(Intent(this, WearControllerActivity::class.java).putExtras("key_bluetooth_mac" to mac))
                    }
                }
                // Both charging states only show a toast and open no controller.
                WearConstants.RunState.CHARGING_RUN_STATUS, WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS -> {
                    showChargingDialog()
                }
                else -> {}
            }
        }
    }

    private fun showChargingDialog() {
        showToast(getString(R.string.d_bind_10))
    }

    /**
     * 上报埋点
     * @param type 任务类型
     */
    fun uploadBuriedPoint(type: Int) {
        // Only task types 1 and 2 report an event; any other type is ignored.
        when (type) {
            //点击肩颈任务卡片
            1 -> {
                BuriedPointUtils.uploadHealthPlanShoulderNeck()
            }
            //点击局部劳损任务卡片
            2 -> {
                BuriedPointUtils.uploadHealthPlanStrain()
            }
        }
    }

    /**
     * Adds 12 dp below every item except the last, so rows are spaced apart but nothing follows
     * the final one. With 3 items, positions 0 and 1 get 12 dp and position 2 gets 0. The dp value
     * is converted through DensityUtils so the gap scales with screen density.
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            // Without an adapter the count is 0 and the last index becomes -1, so no position
            // matches it and every position would get the gap.
            val itemCount = parent.adapter?.itemCount ?: 0
            if (itemPosition == itemCount - 1) {
                outRect.set(0, 0, 0, 0)
            } else {
                outRect.set(0, 0, 0, DensityUtils.dp2px(parent.context, 12f))
            }
        }
    }

}
