/*
 * Binds a health-service screen's views to two kinds of server data. One is a task bundle holding
 * today's courses, plan progress, pain-frequency and assessment lists and a custom plan; the other
 * is a statistical bundle holding NDI and VAS scores. The secondary constructor looks up the
 * views, attaches the three list adapters, then wires clicks to caller-supplied lambdas.
 * setHealthData and setStatisticalView keep the latest beans in fields that the shared click
 * handler reads later, so a click forwards whatever the most recent call stored. Both methods also
 * pass displayed figures to DataAcquisitionUtil and switch which containers are visible.
 */
package com.landanex.service.viewHolder

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landanex.common.ext.init
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CollectionUtils
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.circleProgress.CircleProgress
import com.landanex.common.widget.divider.GridItemDecoration
import com.landanex.service.R
import com.landanex.service.adapter.HealthOperationAdapter
import com.landanex.service.adapter.HealthPlanAdapter
import com.landanex.service.adapter.PainFeelsAdapter
import com.landanex.service.bean.Assessment
import com.landanex.service.bean.CustomPlan
import com.landanex.service.bean.HealthStatisticalBean
import com.landanex.service.bean.HealthTaskBean
import com.landanex.service.bean.Option
import com.landanex.service.bean.PainFeel
import com.landanex.service.bean.StatInfo
import com.landanex.service.bean.TaskToday
import com.landanex.service.viewmodel.ServiceListViewModel
import kotlin.math.roundToInt

/**
 * Views are looked up once by id and kept in nullable fields. Most updates go through ?. so a view
 * absent from the inflated layout is simply skipped.
 */
class ServiceListViewHolder() {

    /**
     * Shown instead of llServicePlan when the statistical bean has an empty statInfo.
     */
    private var llServicePlanEmpty: LinearLayout? = null
    private var flUseAvatar: FrameLayout? = null               //底部使用人群
    private var tvTips: TextView? = null            //底部提示
    private var tvPainScore: TextView? = null
    private var tvPainScoreDesc: TextView? = null
    private var llDisorders: LinearLayout? = null              //评估数据主容器
    private var llPainScore: LinearLayout? = null              //评估数据主容器
    private var tvEncouragement: TextView? = null               //激励量表
    /**
     * Clicking it forwards the stored statInfo to the improvements callback.
     */
    private var flHighFrequencyHint: FrameLayout? = null      //重点关注提示
    private var btConfirm: ButtonView? = null            //重点关注确认
    private var cvPainFeels: CardView? = null              //疼痛频次

    private var tvTaskDay: TextView? = null              //任务总天数
    private var tvTaskNum: TextView? = null              //任务总次数
    private var tvConductDay: TextView? = null              //执行天数
    private var tvConductNum: TextView? = null              //执行次数
    private var rvHealthPlan: RecyclerView? = null                 //健康处方列表
    private var llServicePlan: LinearLayout? = null               //服务界面内容(通过调查表)
    private var tvObstaclesRatio: TextView? = null              //障碍比
    private var tvObstaclesDesc: TextView? = null              //障碍描述
    private var llTaskOngoing: LinearLayout? = null        //任务进行中内容
    private var llTaskComplete: LinearLayout? = null        //任务完成内容
    private var btTaskConfirm: ButtonView? = null           //任务完成确认
    /**
     * Both rings receive the same progressTask value, but only cpHealthyTaskProgress's callback
     * writes the number into tvTaskProgress.
     */
    private var cpHealthyTaskProgress: CircleProgress? = null             //进程环
    private var cpTaskProgress: CircleProgress? = null             //进程环
    private var flTaskParticipateUser: FrameLayout? = null               //底部使用人群
    private var tvParticipateTips: TextView? = null              //底部提示
    private var llEncouragement: LinearLayout? = null       //激励量表
    private var tvTaskProgress: TextView? = null             //任务进度

    /**
     * These four fields are the state the click handler reads. customPlan can be written by either
     * setHealthData or setStatisticalView, and the last call wins.
     */
    private var mHealthStatisticalBean: HealthStatisticalBean? = null
    private var mTaskToday: TaskToday? = null
    /**
     * Rewritten for each avatar in setFootUserTips, so it only holds the offset of the last avatar
     * placed.
     */
    private var useAvatarMargin: Int = 0
    private var customPlan: CustomPlan? = null
    private var tvProgressDesc: TextView? = null                    //健康处方天数描述
    private var tvTipsState: TextView? = null
    private var rvPainFeels: RecyclerView? = null                 //疼痛频次
    private var rvAssessments: RecyclerView? = null               //健康档案

    /**
     * Each adapter starts with an empty list and is created on first use in setAdapter or
     * initListener. Later data replaces its contents through setList.
     */
    private val healthPlanAdapter: HealthPlanAdapter by lazy {
        HealthPlanAdapter(arrayListOf())
    }
    private val painFeelsAdapter: PainFeelsAdapter by lazy {
        PainFeelsAdapter(arrayListOf())
    }
    private val healthOperationAdapter: HealthOperationAdapter by lazy {
        HealthOperationAdapter(arrayListOf())
    }

    private var mContext: Context? = null
    private var viewModel: ServiceListViewModel? = null

    /**
     * The order matters. Views must exist before setAdapter and initListener touch them, and
     * mContext must be set before setAdapter, which uses mContext!! for the grid dividers.
     */
    constructor(
        mContext: Context?,
        view: View,
        viewModel: ServiceListViewModel,
        clickItemHealthPlan: (CustomPlan) -> Unit,
        clickItemPainFeels: (PainFeel) -> Unit,//疼痛频次
        clickItemHealthOperation: (Assessment) -> Unit,//健康档案
        clickItemHealthCourse: (Option) -> Unit,//健康方案
        clickItemHealthEncouragement: (TaskToday) -> Unit,//点击健身激励
        checkPmprovements: (StatInfo) -> Unit//查看改善项
    ) : this() {
        this.mContext = mContext
        this.viewModel = viewModel
        initView(view = view)
        setAdapter()
        initListener(
            clickItemHealthPlan = clickItemHealthPlan,
            clickItemPainFeels = clickItemPainFeels,
            clickItemHealthOperation = clickItemHealthOperation,
            clickItemHealthCourse = clickItemHealthCourse,
            clickItemHealthEncouragement = clickItemHealthEncouragement,
            checkPmprovements = checkPmprovements
        )
    }

    /**
     * 初始化监听器
     */
    private fun initListener(
        clickItemHealthPlan: (CustomPlan) -> Unit,
        clickItemPainFeels: (PainFeel) -> Unit,//疼痛频次
        clickItemHealthOperation: (Assessment) -> Unit,//健康档案
        clickItemHealthCourse: (Option) -> Unit,//健康方案
        clickItemHealthEncouragement: (TaskToday) -> Unit,//点击健身激励
        checkPmprovements: (StatInfo) -> Unit//查看改善项
    ) {

        // One handler serves four views and dispatches on the clicked view's id, so each id below
        // must match the layout ids used in initView.
        setOnclickNoRepeat(
            btConfirm,
            btTaskConfirm,
            flHighFrequencyHint,
            llEncouragement
        ) {
            when (it.id) {
                // Does nothing until setStatisticalView has stored a bean whose statInfo is
                // non-empty.
                R.id.fl_high_frequency_hint -> {
                    mHealthStatisticalBean?.let { bean ->
                        if (ObjectUtils.isNotEmpty(bean.statInfo)) {
                            checkPmprovements(bean.statInfo)
                        }
                    }
                }
                // Does nothing until setHealthData has received a non-empty taskToday.
                R.id.ll_encouragement -> {
                    mTaskToday?.let { entity ->
                        clickItemHealthEncouragement(entity)
                    }
                }
                // Both confirm buttons open the same stored plan, whichever screen section they
                // sit in.
                R.id.bt_confirm,
                R.id.bt_task_confirm,
                -> {
                    customPlan?.let { plan ->
                        clickItemHealthPlan(plan)
                    }
                }
            }

        }

        //健康处方-点击事件
        healthPlanAdapter.setOnItemClickEvent(object : HealthPlanAdapter.OnItemClickEvent {
            // Only the Option is forwarded; the position is dropped.
            override fun onCourseClick(entity: Option, position: Int) {
                clickItemHealthCourse(entity)
            }
        })

        //疼痛频次-点击事件
        painFeelsAdapter.setOnItemClickListener { _, _, position ->
            clickItemPainFeels(painFeelsAdapter.getItem(position))
        }

        //健康档案-点击事件
        healthOperationAdapter.setOnItemClickListener { _, _, position ->
            clickItemHealthOperation(healthOperationAdapter.getItem(position))
        }

        // curr is rounded to the nearest whole number before display, for example 66.6 becomes
        // "67".
        cpHealthyTaskProgress?.setOnCircleProgressInter(object :
            CircleProgress.OnCircleProgressInter {
            override fun progress(progress: Float, curr: Float, max: Float) {
                tvTaskProgress?.let {
                    it.text = curr.roundToInt().toString()
                }
            }

        })
    }

    /**
     * The ids mix camelCase and snake_case, and each must match the layout exactly or the field
     * stays null.
     */
    private fun initView(view: View) {
        llServicePlanEmpty = view.findViewById(R.id.llServicePlanEmpty)
        // This footer pair belongs to the statistical section, while flTaskParticipateUser and
        // tvParticipateTips further down serve the task-complete section.
        flUseAvatar = view.findViewById(R.id.fl_participate_user)
        tvTips = view.findViewById(R.id.tv_participate_tips)
        btConfirm = view.findViewById(R.id.bt_confirm)


        llServicePlan = view.findViewById(R.id.llServicePlan)
        flHighFrequencyHint = view.findViewById(R.id.fl_high_frequency_hint)
        tvTipsState = view.findViewById(R.id.tv_tips_state)
        tvObstaclesRatio = view.findViewById(R.id.tvObstaclesRatio)
        tvObstaclesDesc = view.findViewById(R.id.tvObstaclesDesc)
        tvEncouragement = view.findViewById(R.id.tv_encouragement)
        tvProgressDesc = view.findViewById(R.id.tv_progress_desc)
        tvPainScore = view.findViewById(R.id.tvPainScore)
        tvPainScoreDesc = view.findViewById(R.id.tvPainScoreDesc)
        rvHealthPlan = view.findViewById(R.id.rv_health_plan)
        llDisorders = view.findViewById(R.id.llDisorders)
        llPainScore = view.findViewById(R.id.llPainScore)
        rvPainFeels = view.findViewById(R.id.rv_pain_feels)
        rvAssessments = view.findViewById(R.id.rv_assessments)

        llTaskOngoing = view.findViewById(R.id.ll_task_ongoing)
        llTaskComplete = view.findViewById(R.id.ll_task_complete)
        tvConductNum = view.findViewById(R.id.tv_conduct_num)
        tvTaskNum = view.findViewById(R.id.tv_task_num)
        tvConductDay = view.findViewById(R.id.tv_conduct_day)
        tvTaskDay = view.findViewById(R.id.tv_task_day)
        btTaskConfirm = view.findViewById(R.id.bt_task_confirm)
        flTaskParticipateUser = view.findViewById(R.id.fl_task_participate_user)
        tvParticipateTips = view.findViewById(R.id.tv_task_participate_tips)
        llEncouragement = view.findViewById(R.id.ll_encouragement)
        tvTaskProgress = view.findViewById(R.id.tv_task_progress)
        cpTaskProgress = view.findViewById(R.id.cp_task_progress)
        cpHealthyTaskProgress = view.findViewById(R.id.cp_healthy_task_progress)
        cvPainFeels = view.findViewById(R.id.cv_pain_feels)

        // Runs last so that both rings are already assigned when the gradient is scheduled.
        setProgressGradualChange(cpTaskProgress)
        setProgressGradualChange(cpHealthyTaskProgress)
    }

    /**
     * 配置适配器
     */
    private fun setAdapter() {
        // Health plan courses are shown as a vertical list.
        rvHealthPlan?.let {
            it.init(layoutManger = LinearLayoutManager(mContext), bindAdapter = healthPlanAdapter)
        }
        // Pain frequencies are shown in a two-column grid with 12dp dividers.
        rvPainFeels?.let {
            it.addItemDecoration(
                GridItemDecoration.Builder(mContext!!, 1)
                    .setDividerWidthPx(DensityUtils.dp2px(mContext, 12f))
                    .build()
            )
            it.init(layoutManger = GridLayoutManager(mContext, 2), bindAdapter = painFeelsAdapter)
        }

        // Assessments use the same two-column, 12dp-divider grid as the pain list.
        rvAssessments?.let {
            it.addItemDecoration(
                GridItemDecoration.Builder(mContext!!, 1)
                    .setDividerWidthPx(DensityUtils.dp2px(mContext, 12f))
                    .build()
            )
            it.init(layoutManger = GridLayoutManager(mContext, 2), bindAdapter = healthOperationAdapter)
        }
    }

    /**
     * 为进程环设置渐变色
     */
    private fun setProgressGradualChange(progress: CircleProgress?) {
        // post defers reading width and height to a later pass on the UI thread, after layout.
        // Read directly inside initView, both would still be 0. The gradient runs diagonally from
        // the ring's own progress colour at the top-left to green at the bottom-right, mirrored
        // beyond those bounds.
        progress?.let {
            progress.post {
                progress.progressShader =
                    LinearGradient(
                        0f, 0f, progress.width.toFloat(), progress.height.toFloat(),
                        progress.ringProgressColor, ResourceUtils.getColor(R.color.green_42D7C8),
                        Shader.TileMode.MIRROR
                    )
            }
        }
    }

    /**
     * 设置底部使用人群
     */
    private fun setFootUserTips(
        plan: CustomPlan?,
        tipsView: TextView,
        useAvatarView: FrameLayout
    ) {
        // A null plan leaves the footer untouched.
        plan?.let {
            // The plan's total participant count is formatted into the tip string.
            tipsView.text = ResourceUtils.getString(R.string.h_service_9, plan.total)
            val latestPics = plan.latestPics
            // With an empty avatar list, the previously added avatars stay on screen, because
            // clearing only happens inside this branch.
            if (CollectionUtils.isNotEmpty(latestPics)) {
                // Clearing first stops avatars from piling up when this is called again with new
                // data.
                useAvatarView.removeAllViews()
                for ((index, avatar) in latestPics.withIndex()) {
                    // Inflated without a parent, so the first avatar receives default layout
                    // params from addView and sits at the left edge.
                    val headView: View =
                        LayoutInflater.from(mContext)
                            .inflate(R.layout.include_user_plan_head_portrait, null)
                    val ivHead = headView.findViewById<ImageView>(R.id.iv_head)
                    // The image loads only when a context is present; otherwise the head view is
                    // added blank.
                    mContext?.let {
                        ImageLoadUtils.loadImage(it, ivHead, avatar)
                    }
                    if (index > 0) {
                        //设置头像的间距
                        // Each avatar's offset is 12dp times its index, computed afresh on every
                        // call.
                        useAvatarMargin = DensityUtils.dp2px(mContext, 12f) * index
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // In the FrameLayout the avatars overlap, so the left margin is each one's
                        // offset from the left edge. The offsets are 0, 12, 24
                        // and 36 dp for indices 0 to 3.
                        layoutParams.setMargins(useAvatarMargin, 0, 0, 0)
                        headView.layoutParams = layoutParams
                    }
                    useAvatarView.addView(headView)
                }
            }
        }
    }

    /**
     * 设置健康任务数据
     */
    fun setHealthData(data: HealthTaskBean) {
        // If taskToday is empty, mTaskToday and the course list keep their previous values.
        if (ObjectUtils.isNotEmpty(data.taskToday)) {
            mTaskToday = data.taskToday
            tvEncouragement?.text = data.taskToday.encouragement
            healthPlanAdapter.setList(data.taskToday.courseList)
        }

        if (ObjectUtils.isNotEmpty(data.planProgress)) {
            // For example, performDay 3 and totalDay 21 display as "3/21".
            tvProgressDesc?.text = "${data.planProgress.performDay}/${data.planProgress.totalDay}"
            tvConductNum?.text = data.planProgress.performTask.toString()
            tvTaskNum?.text = data.planProgress.totalTask.toString()
            tvConductDay?.text = data.planProgress.performDay.toString()
            tvTaskDay?.text = data.planProgress.totalDay.toString()
            cpTaskProgress?.setProgress(data.planProgress.progressTask)
            cpHealthyTaskProgress?.setProgress(data.planProgress.progressTask)

            // The figures are passed as strings. Arguments not named here are left to their
            // defaults in setHealthTaskClickData.
            DataAcquisitionUtil.instance.setHealthTaskClickData(
                currentDay = data.planProgress.performDay.toString(),
                progress = data.planProgress.progressTask.toString(),
                completedDays = data.planProgress.performTask.toString(),
                totalDays = data.planProgress.totalTask.toString()
            )

        }

        // When a custom plan exists, the task-complete section replaces the ongoing one, the pain
        // card is hidden, and the footer is built from that plan.
        if (ObjectUtils.isNotEmpty(data.customPlan)) {
            DataAcquisitionUtil.instance.setHealthTaskState(true)
            customPlan = data.customPlan
            llTaskOngoing?.visibility = View.GONE
            llTaskComplete?.visibility = View.VISIBLE
            cvPainFeels?.visibility = View.GONE
            setFootUserTips(
                customPlan!!,
                tvParticipateTips!!,
                flTaskParticipateUser!!
            )
        } else {
            // Without a plan, the ongoing section and pain card are shown. The pain-list check
            // below runs afterwards and can still hide the card.
            DataAcquisitionUtil.instance.setHealthTaskState(false)
            llTaskOngoing?.visibility = View.VISIBLE
            cvPainFeels?.visibility = View.VISIBLE
            llTaskComplete?.visibility = View.GONE
        }

        // This check must stay after the plan branch so that an empty pain list overrides the
        // VISIBLE set there. An empty list hides the card but leaves the adapter's old items in
        // place.
        if (CollectionUtils.isNotEmpty(data.painFeels)) {
            painFeelsAdapter.setList(data.painFeels)
        } else {
            cvPainFeels?.visibility = View.GONE
        }

        // An empty assessment list leaves the previous items showing.
        if (CollectionUtils.isNotEmpty(data.assessments)) {
            healthOperationAdapter.setList(data.assessments)
        }


    }

    /**
     * 适配健康统计界面
     */
    fun setStatisticalView(bean: HealthStatisticalBean) {
        useAvatarMargin = DensityUtils.dp2px(mContext, 12f)
        // Stored before any branch, so the high-frequency hint click uses this bean from now on.
        mHealthStatisticalBean = bean
        if (ObjectUtils.isNotEmpty(bean.statInfo)) {
            llServicePlan?.visibility = View.VISIBLE
            llServicePlanEmpty?.visibility = View.GONE

            // Any negative score hides the block, while 0 is still shown. For example, ndiScore 32
            // displays as "32%" with its description in full-width parentheses.
            if (bean.statInfo.ndiScore >= 0) {
                llDisorders?.visibility = View.VISIBLE
                tvObstaclesRatio?.text = "${bean.statInfo.ndiScore}%"
                tvObstaclesDesc?.text = "（${bean.statInfo.ndiDesc}）"
                // The value passed is the text just set on the view, so it includes the percent
                // sign.
                DataAcquisitionUtil.instance.setHealthTaskClickData(
                    ndi = tvObstaclesRatio?.text.toString()
                )
            } else {
                llDisorders?.visibility = View.GONE
            }

            // The same rule applies here: a negative VAS score hides the block, and 0 or above
            // shows the bare number.
            if (bean.statInfo.vasScore >= 0) {
                llPainScore?.visibility = View.VISIBLE
                tvPainScore?.text = bean.statInfo.vasScore.toString()
                tvPainScoreDesc?.text = "（${bean.statInfo.vasDesc}）"
                DataAcquisitionUtil.instance.setHealthTaskClickData(painDegreeScale = tvPainScore?.text.toString())
            } else {
                llPainScore?.visibility = View.GONE
            }
        } else {
            // With no statInfo, the empty state is shown, and its footer is built from the bean's
            // customPlan, which is also stored for the confirm button.
            customPlan = bean.customPlan
            llServicePlan?.visibility = View.GONE
            llServicePlanEmpty?.visibility = View.VISIBLE
            setFootUserTips(customPlan!!, tvTips!!, flUseAvatar!!)
        }

    }


}
