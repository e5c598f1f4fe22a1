/*
 * Runs a three-page posture detection flow. A ViewPager2 holds a demonstration page, a
 * natural-wearing step and a standard-posture step. operationType comes from the page index and
 * from detection callbacks, and it decides the bottom button, the progress bar, the toolbar and
 * how back is handled. Step data from the view model supplies the fragments, the failure page URLs
 * and an optional stored standard angle, and the device's angle configuration is copied into
 * angleDetectionConfig before any measurement runs. After both measurements succeed, the self role
 * first has its two angles compared on the server, then the score request runs and a
 * DeviceWebActivity page shows the result, whose answer onActivityResult turns into closing,
 * restarting at page 0, returning the role or opening personal info editing.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.base.adapter.BaseFragmentStateAdapter
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.bean.enums.WebBackOperationType
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.NetworkUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.databinding.ActivityStartMeasureBinding
import com.landanex.device.massager.bean.AngleDetectionData
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.DetectionPostureStepBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.fragment.MeasuringDemonstrationFragment
import com.landanex.device.massager.devices.fragment.StepMeasuring1Fragment
import com.landanex.device.massager.devices.fragment.StepMeasuring2Fragment
import com.landanex.device.massager.devices.viewmodel.StartMeasureViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.DeviceCustomIntentPutCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.enum_.RoleType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import kotlinx.android.synthetic.main.activity_start_measure.*

class StartMeasureActivity : BaseControllerActivity<StartMeasureViewModel, ActivityStartMeasureBinding>() {

    // Delegated to extraAct under this key with ROLE_TYPE_SELF's ordinal as the default; it is
    // always compared against RoleType ordinals and is reset to self whenever the flow restarts
    // from the deviation dialog or a self result page.
    var role by extraAct("key_detection_role", RoleType.ROLE_TYPE_SELF.ordinal) //姿态检测角色

    // Sent unchanged with the score request in checkResult.
    var userProfile by extraAct("key_detection_personal_profile", UserProfileBean()) //个人信息

    var isDetectionFromDialog by extraAct("key_is_detection_from_dialog", false) //是否是从对话框跳转过来的

    // Decides the result code when backing out from page 0: true gives RESULT_CANCELED, false
    // gives RESULT_OK. It is set to true when a self result page sends the user back to restart.
    var isSkipPersonalProfile by extraAct("key_is_skip_personal_profile", false) //是否是跳过了个人信息

    // Read by setBtnState, changeTitleBarStyle and onBackClick. The page callback sets it from the
    // index, and the measuring and result paths move it through TYPE_START, TYPE_COMPLETE and
    // TYPE_CHECK_RESULTS.
    private var operationType = TYPE_NORMAL //对应操作模式

    // Kept equal to the selected page by the page callback; nextStep and previousStep change it
    // first and then move the pager to it.
    private var currentIndex = 0 //当前Fragment下标
    private var adapter: BaseFragmentStateAdapter? = null
    // Order is fixed: index 0 is the demonstration, 1 the natural step and 2 the standard step.
    // setBtnState casts entries 1 and 2 by position, so the list must be filled before its normal,
    // complete or result branches run.
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    // Set only by a successful natural detection, and sent as the natural angle in both the angle
    // comparison and the score request.
    private var natureAngleValue: AngleValue? = null
    private var mDeviceFunctionAngleConfigBean: DeviceFunctionBean? = null //设备功能列表-角度配置

    // Both failure URLs come from the step response and are opened as h5Url when the matching
    // detection fails.
    var standardDetectionFailUrl: String? = null
    var natureDetectionFailUrl: String? = null
    // Seeded from the step response's benchmarkAngle and replaced by a successful standard
    // detection; while non-null, the self role is offered the skip action on the standard page.
    internal var standardAngleValue: AngleValue? = null
    // Guards the natural-failure path so repeated failure callbacks open the failure page once;
    // onStart clears it when the activity starts again.
    var isAlreadyIn = false

    companion object {
        //正常及引导操作（没有真实操作）
        const val TYPE_NORMAL = 0
        //自然佩戴引导
        const val TYPE_NATURAL_PREPARE = 1
        //标准姿态引导
        const val TYPE_BENCHMARK_PREPARE = 2
        //开始监测
        const val TYPE_START = 3
        //完成姿态检测（显示完成按钮）
        const val TYPE_COMPLETE = 4
        //查看结果 （显示查看结果按钮）
        const val TYPE_CHECK_RESULTS = 5
    }

    //标准角度是否跳过
    private var isSkipStandardDetection: Boolean = false

    /**
     * 初始化Fragment
     * @param bean 请求数据
     */
    internal fun initFragment(bean: DetectionPostureStepBean) {
        // Each fragment gets the same step bean; these positions are the indexes that
        // onPageSelected, clickComplete and setBtnState rely on.
        fragmentList.add(MeasuringDemonstrationFragment.newInstance(bean))
        fragmentList.add(StepMeasuring1Fragment.newInstance(bean))
        fragmentList.add(StepMeasuring2Fragment.newInstance(bean))
        adapter = BaseFragmentStateAdapter(this, fragmentList)
        //viewpager2使用
        mViewPager.adapter = adapter
        // With the limit equal to the page count, all three pages are kept next to the current one
        // instead of being dropped as the pager moves.
        mViewPager.offscreenPageLimit = fragmentList.size
        //禁止用户滑动
        mViewPager.isUserInputEnabled = false

        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                // Maps page to mode: 1 gives TYPE_NATURAL_PREPARE, 2 gives TYPE_BENCHMARK_PREPARE,
                // anything else TYPE_NORMAL. A measurement state from the previous page is
                // dropped, e.g. leaving page 1 in TYPE_COMPLETE for page 2 gives
                // TYPE_BENCHMARK_PREPARE.
                operationType = when (currentIndex) {
                    1 -> {
                        TYPE_NATURAL_PREPARE
                    }

                    2 -> {
                        TYPE_BENCHMARK_PREPARE
                    }

                    else -> {
                        TYPE_NORMAL
                    }
                }
                // Title first, then buttons; setBtnState ends by refreshing the title again for
                // the same mode.
                changeTitleBarStyle()
                setBtnState()
            }
        })
    }

    /**
     * 更新标准姿态检测
     * @param isSuccess 是否成功
     * @param standardAngleValue 标准角度
     */
    override fun updateStandardAngleDetectionForView(isSuccess: Boolean, standardAngleValue: AngleValue?) {
        // The angle is stored only when one is given, so a success with null keeps the earlier
        // value, such as the one taken from the step response.
        super.updateStandardAngleDetectionForView(isSuccess, standardAngleValue)
        if (isSuccess) {
            if (standardAngleValue != null) this.standardAngleValue = standardAngleValue
            // TYPE_CHECK_RESULTS puts the result text on the button and marks the standard
            // fragment complete; the next click goes through nextStep to the comparison or the
            // score request.
            operationType = TYPE_CHECK_RESULTS
            setBtnState()
        } else {
            // Detection is stopped before the failure page opens. Its answer returns in
            // onActivityResult under the fail request code, which either closes this screen or
            // restarts from page 0.
            mViewModel.stopAngleDetectionWitchFailure()
            //跳转到失败页面
            val intent = Intent(this, DeviceWebActivity::class.java)
            intent.putExtra("h5Url", standardDetectionFailUrl)
            intent.putExtra("key_back_operation_type", WebBackOperationType.TYPE_SCORING_RESULTS.type)
            startActivityForResult(intent, ActivityRequestCode.OPEN_CALC_DETECTION_SCORE_FAIL_REQUEST_CODE.code)
            //姿态检测数据采集7 设备姿态检测失败
            DataAcquisitionUtil.getInstance()
                .closeDetectionActionEvent("7")
        }
    }

    /**
     * 更新自然佩戴检测数据
     * @param isSuccess 是否成功
     * @param natureAngleValue 自然佩戴角度
     */
    override fun updateNatureAngleDetectionForView(isSuccess: Boolean, natureAngleValue: AngleValue?) {
        super.updateNatureAngleDetectionForView(isSuccess, natureAngleValue)
        if (isSuccess) {
            if (natureAngleValue != null) this.natureAngleValue = natureAngleValue
            // TYPE_COMPLETE marks the natural fragment complete. Because the button no longer
            // shows d_measure_1, the next click in clickComplete calls nextStep and moves to page
            // 2.
            operationType = TYPE_COMPLETE
            setBtnState()
        } else {
            //判断是否已经在这里了，避免重复进入
            if (isAlreadyIn) return else isAlreadyIn = true
            //停止监测
            mViewModel.stopAngleDetectionWitchFailure()
            //跳转到失败页面
            val intent = Intent(this, DeviceWebActivity::class.java)
            intent.putExtra("h5Url", natureDetectionFailUrl)
            intent.putExtra("key_back_operation_type", WebBackOperationType.TYPE_SCORING_RESULTS.type)
            startActivityForResult(intent, ActivityRequestCode.OPEN_CALC_DETECTION_SCORE_FAIL_REQUEST_CODE.code)
            //姿态检测数据采集4 设备姿态检测失败
            DataAcquisitionUtil.getInstance()
                .closeDetectionActionEvent("4")
        }
    }

    /**
     * 自然检测
     */
    private fun naturalMeasure() {
        // TYPE_START hides the confirm button and shows only the progress bar, so a second start
        // can't be tapped while measuring, and onBackClick ignores back.
        operationType = TYPE_START
        setBtnState()
        // The inherited timer is armed with DETECTION_DELAY_MILLIS and the inherited timeout
        // handler before the view model starts collecting at the configured frequency.
        super.startDetectionTimer(
            DETECTION_DELAY_MILLIS,
            super.detectionTimeOutHandler
        )
        mViewModel.natureAngleDetection(angleDetectionConfig.angleCollectFrequency)
    }

    /**
     * 标准检测
     */
    private fun benchmarkMeasure() {
        // Same sequence as naturalMeasure, but the view model measures the standard angle and its
        // result arrives in updateStandardAngleDetectionForView.
        operationType = TYPE_START
        setBtnState()
        super.startDetectionTimer(
            DETECTION_DELAY_MILLIS,
            super.detectionTimeOutHandler
        )
        mViewModel.standardAngleDetection(angleDetectionConfig.angleCollectFrequency)
    }

    /**
     * 点击底部完成按钮
     */
    private fun clickComplete() {
        // The button text tells the states of pages 1 and 2 apart. setBtnState puts d_measure_1 on
        // the button only in the two prepare modes, so a click there starts measuring and
        // otherwise advances; page 0 always advances.
        when (currentIndex) {
            1 -> {
                val drawLineButton: ButtonView = findViewById(R.id.btConfirm)
                if (drawLineButton.text.toString() == getString(R.string.d_measure_1))
                //开始自然检测逻辑
                    naturalMeasure()
                else nextStep()
            }

            2 -> {
                val btConfirm: ButtonView = findViewById(R.id.btConfirm)
                if (btConfirm.text.toString() == getString(R.string.d_measure_1))
                //开始标准检测逻辑
                    benchmarkMeasure()
                else nextStep()
            }

            else -> {
                nextStep()
            }
        }
    }

    /**
     * 更换标题栏样式
     */
    private fun changeTitleBarStyle() {
        showMsg(0, false)
        // Every branch uses title d_measure_7; the modes differ only in the back image, the left
        // close icon and whether a right action is added.
        when (operationType) {
            TYPE_NORMAL,
            TYPE_NATURAL_PREPARE -> {
                customToolBarBean.isNeedBackImg = true
                customToolBarBean.leftResource = 0
                customToolBarBean.titleResource = getString(R.string.d_measure_7)
                customToolBarBean.rightResource = ""
            }

            TYPE_BENCHMARK_PREPARE -> {
                customToolBarBean.isNeedBackImg = true
                customToolBarBean.leftResource = R.drawable.nav_close_1
                customToolBarBean.titleResource = getString(R.string.d_measure_7)
                // The skip action is added only for the self role when a standard angle is already
                // known, e.g. one taken from the step response.
                if (role == RoleType.ROLE_TYPE_SELF.ordinal && standardAngleValue != null) {
                    customToolBarBean.rightResource = getString(com.landanex.device.R.string.d_measure_40)
                    customToolBarBean.rightTextColor = R.color.gray_B6BABF
                    customToolBarBean.rightTextSize = 14 // 设置字体大小
                    customToolBarBean.rightClick = object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // Skipping keeps the standard angle out of the score request and jumps
                            // straight to TYPE_CHECK_RESULTS, so the self comparison uses the
                            // stored standardAngleValue.
                            isSkipStandardDetection = true
                            operationType = TYPE_CHECK_RESULTS
                            setBtnState()
                        }
                    }
                }
            }

            TYPE_START -> {
                // While measuring, the back image is hidden, matching onBackClick, which does
                // nothing in TYPE_START.
                customToolBarBean.isNeedBackImg = false
                customToolBarBean.leftResource = R.drawable.nav_close_1
                customToolBarBean.titleResource = getString(R.string.d_measure_7)
                customToolBarBean.rightResource = ""
                customToolBarBean.rightResource = ""
            }

            TYPE_CHECK_RESULTS -> {
                customToolBarBean.isNeedBackImg = true
                customToolBarBean.leftResource = R.drawable.nav_close_1
                customToolBarBean.titleResource = getString(R.string.d_measure_7)
                customToolBarBean.rightResource = ""
                customToolBarBean.rightResource = ""
            }

            else -> {
                customToolBarBean.isNeedBackImg = true
                customToolBarBean.leftResource = R.drawable.nav_close_1
                customToolBarBean.titleResource = getString(R.string.d_measure_7)
                customToolBarBean.rightResource = ""
                customToolBarBean.rightResource = ""
            }
        }
        setToolbar(customToolBarBean)
    }

    /**
     * 下一步按钮
     */
    private fun nextStep() {
        //如果是检测模式 下一步就是查看结果
        if (operationType == TYPE_CHECK_RESULTS) {
            // The self role has natural and standard angles compared on the server first and
            // reaches checkResult only through that result; other roles go straight to scoring.
            if (role == RoleType.ROLE_TYPE_SELF.ordinal) {
                checkAngleDiff()
            } else {
                //直接获取姿态分数
                checkResult()
            }
        } else {
            // The index stops at the last page; with three pages it never passes 2.
            if (currentIndex < fragmentList.size - 1) {
                currentIndex++
            }
            mViewPager.setCurrentItem(currentIndex, false)
        }
    }

    /**
     * 校验
     */
    private fun checkAngleDiff() {
        // Without a connection only a toast is shown and nothing is sent. With one, the progress
        // dialog stays up until the diff observer dismisses it.
        if (NetworkUtils.isConnected(this)) {
            showUploadDialog()
            mViewModel.checkAngleDiffToNet(natureAngleValue, standardAngleValue)
        } else {
            showToast(getString(R.string.c_network_1))
        }
    }

    /**
     * 上一步按钮
     */
    private fun previousStep() {
        // Stops at page 0; the page callback then sets the mode for the page shown.
        if (currentIndex > 0) currentIndex--
        mViewPager.setCurrentItem(currentIndex, false)
    }

    /**
     * 校验 计算一个人的姿态分
     */
    private fun checkResult() {
        if (NetworkUtils.isConnected(this)) {
            // The natural angle is always sent. The standard angle is attached for the other role,
            // and for the self role unless the skip action was used; for example, self with skip
            // sends only the natural angle.
            val angleDetectionData = AngleDetectionData(natureAngleValue)
            if ((role == RoleType.ROLE_TYPE_SELF.ordinal && !isSkipStandardDetection) || role == RoleType.ROLE_TYPE_OTHER.ordinal) angleDetectionData.benchmarkAngle =
                standardAngleValue
            // The answer arrives through calcPostureDetectionScoreResult, observed in
            // createObserver.
            mViewModel.sendPostureDetectionToNet(role, userProfile, angleDetectionData)
        } else {
            showToast(getString(R.string.c_network_1))
        }
    }

    /**
     * 显示上传dialog
     */
    private fun showUploadDialog() {
        // Any earlier dialog is dismissed first so only one is held; the new one is stored in
        // upgradeDialog so the observers can dismiss it when results arrive.
        upgradeDialog?.dismiss()
        CustomDialogUtils.showDeviceUpgradeDialogView(
            this,
            "\n" + getString(R.string.d_measure_16) + "\n",
            "",
            "",
            true,
            0
        ) { dialog, _, _, progressBar ->
            progressBar.progress = (79)
            upgradeDialog = dialog
        }
    }

    /**
     * 设置底部按钮状态
     */
    private fun setBtnState() {
        // Both controls are hidden first and each mode turns on only what it needs; TYPE_START
        // shows just the progress bar.
        btConfirm.visibility = View.GONE
        pbLoadData.visibility = View.GONE

        when (operationType) {
            // TYPE_NORMAL clears completion on both step fragments, which is how a restart at page
            // 0 resets them.
            TYPE_NORMAL -> {
                btConfirm.visibility = View.VISIBLE
                btConfirm.text = getString(R.string.c_dialog_24)
                (fragmentList[1] as StepMeasuring1Fragment).completeMeasurement(false)
                (fragmentList[2] as StepMeasuring2Fragment).completeMeasurement(false)
            }

            TYPE_NATURAL_PREPARE,
            TYPE_BENCHMARK_PREPARE -> {
                btConfirm.visibility = View.VISIBLE
                btConfirm.text = getString(R.string.d_measure_1)
            }

            TYPE_START -> {
                pbLoadData.visibility = View.VISIBLE
            }

            // Only the natural fragment is marked complete here, and only the standard one in
            // TYPE_CHECK_RESULTS.
            TYPE_COMPLETE -> {
                btConfirm.visibility = View.VISIBLE
                btConfirm.text = getString(R.string.c_dialog_24)
                (fragmentList[1] as StepMeasuring1Fragment).completeMeasurement(true)
            }

            TYPE_CHECK_RESULTS -> {
                btConfirm.visibility = View.VISIBLE
                btConfirm.text = getString(R.string.d_measure_13)
                (fragmentList[2] as StepMeasuring2Fragment).completeMeasurement(true)
            }
        }
        // The toolbar is rebuilt after every button change so both reflect the same mode.
        changeTitleBarStyle()
    }

    /**
     * 显示检测失败提示
     */
    internal fun showCalcPostureDetectionScoreFailDialog() {
        val title: String = getString(R.string.d_measure_19)
        val okContent = getString(R.string.d_measure_20)
        val cancelContent = getString(R.string.d_measure_21)
        // The right button closes this screen with key_is_close_window set, so the caller can
        // close as well; the left button retries the score request with the angles already held.
        DialogUtils.showDialogTip(
            this,
            title,
            null,
            null,
            0,
            false,
            rightBtnStr = okContent,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
                    finish()
                }
            },
            leftBtnStr = cancelContent,
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    checkResult()
                }
            }
        )
        //姿态检测数据采集8
        DataAcquisitionUtil.getInstance().closeDetectionActionEvent("8")
    }

    /**
     * 显示角度对比失败提示
     */
    private fun showCalcPostureDiffFailDialog() {
        val title: String = getString(R.string.d_measure_19)
        val okContent = getString(R.string.d_measure_20)
        val cancelContent = getString(R.string.d_measure_21)
        // Same choices as the score failure dialog, but the retry repeats the angle comparison,
        // which shows the progress dialog again.
        DialogUtils.showDialogTip(
            this,
            title,
            null,
            null,
            0,
            false,
            rightBtnStr = okContent,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
                    finish()
                }
            },
            leftBtnStr = cancelContent,
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    checkAngleDiff()
                }
            }
        )
    }

    /**
     * 显示角度偏差过大提示
     */
    private fun showDeviationDialog(title: String?, message: String?) {
        //角度差值过大时，选择
        //是继续检测得到姿态分
        val okContent: String = getString(R.string.d_measure_13)
        //还是回到步骤1重新进行自然佩戴角度的检测
        val cancelContent = getString(R.string.d_measure_26)
        // Right continues to scoring with the current angles; left restarts from page 0 as the
        // self role so the natural angle is measured again.
        DialogUtils.showDialogTip(
            this,
            title,
            message,
            rightBtnStr = okContent,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    checkResult()
                }
            },
            leftBtnStr = cancelContent,
            leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    role = RoleType.ROLE_TYPE_SELF.ordinal
                    // The mode is set directly instead of being left to the page callback, so the
                    // following setBtnState clears completion on both step fragments.
                    operationType = TYPE_NORMAL
                    mViewPager.setCurrentItem(0, false)
                    setBtnState()
                }
            }
        )


    }

    /**
     * 显示第一次进入提示
     */
    private fun showFirstDetectionTip() {
        // The flag is cleared right after the tip is shown, so onStart shows it only while
        // CacheUtil.firstDetectionTipFlag is still true.
        val content = getString(R.string.d_measure_22)
        val dialogTip = getString(R.string.d_measure_23)
        DialogUtils.showDialogTip(this, content, dialogTip)
        //存储第一次进入标识
        CacheUtil.firstDetectionTipFlag = false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar is set before step data arrives. Fragments are built later in the
        // detectionPostureStepResult observer, so setBtnState must not run before then.
        changeTitleBarStyle()
        mViewModel.getDetectionPostureStep()
        // 获取当前设备信息
        val userDeviceBean = mViewModel.getUserDeviceBean()
        // 获取设备功能列表
        if (userDeviceBean != null) {
            // With no device bean nothing is read and angleDetectionConfig keeps its existing
            // values.
            val functionList = userDeviceBean.functionList
            //获取角度配置相关档位
            mDeviceFunctionAngleConfigBean =
                DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ANGLE_CONFIG.key, functionList)
            mDeviceFunctionAngleConfigBean?.let {
                //自然佩戴偏移数值 标准佩戴偏移数值 自然佩戴角度采集最大值 自然佩戴角度采集最小值
                //标准佩戴角度采集最大值 标准佩戴角度采集最小值 数据采样频率
                val key = it.gearWithDescs
                // Each entry is matched by its desc. Unmatched descs are ignored and a later
                // duplicate overwrites an earlier one. Values go through Integer.parseInt, so one
                // that isn't a decimal integer throws NumberFormatException out of initView.
                key?.forEach { item ->
                    val itemDesc = item.desc
                    when (itemDesc) {
                        FunctionType.FUNCTION_ANGLE_CONFIG_WITH_STANDARD_ANGLE_OFFSET.key -> angleDetectionConfig.standardAngleOffset =
                            Integer.parseInt(item.value)

                        FunctionType.FUNCTION_ANGLE_CONFIG_WITH_NATURE_ANGLE_OFFSET.key -> angleDetectionConfig.natureAngleOffset =
                            Integer.parseInt(item.value)

                        FunctionType.FUNCTION_ANGLE_CONFIG_WITH_NATURE_ANGLE_COLLECT_MAX.key -> angleDetectionConfig.natureAngleCollectMax =
                            Integer.parseInt(item.value)

                        FunctionType.FUNCTION_ANGLE_CONFIG_WITH_NATURE_ANGLE_COLLECT_MIN.key -> angleDetectionConfig.natureAngleCollectMin =
                            Integer.parseInt(item.value)

                        FunctionType.FUNCTION_ANGLE_CONFIG_WITH_STANDARD_ANGLE_COLLECT_MAX.key -> angleDetectionConfig.standardAngleCollectMax =
                            Integer.parseInt(item.value)

                        FunctionType.FUNCTION_ANGLE_CONFIG_WITH_STANDARD_ANGLE_COLLECT_MIN.key -> angleDetectionConfig.standardAngleCollectMin =
                            Integer.parseInt(item.value)

                        // The frequency set here is what naturalMeasure and benchmarkMeasure pass
                        // to the view model.
                        FunctionType.FUNCTION_ANGLE_CONFIG_WITH_ANGLE_COLLECT_FREQUENCY.key -> angleDetectionConfig.angleCollectFrequency =
                            Integer.parseInt(item.value)
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        /**
         * 获取设备姿态引导方式数据
         */
        mViewModel.detectionPostureStepResult.observe(this) { resultState ->
            parseState(resultState, {
                it?.let {
                    // A missing natural or benchmark section leaves its failure URL null.
                    natureDetectionFailUrl = it.natural?.failUrl
                    standardDetectionFailUrl = it.benchmark?.failUrl
                    val standardAngle = it.benchmarkAngle
                    // A stored benchmark angle is copied into a new AngleValue so the standard
                    // page can offer skipping before any standard measurement runs.
                    standardAngle?.let {
                        standardAngleValue = AngleValue(
                            standardAngle.x,
                            standardAngle.y,
                            standardAngle.z
                        )
                    }
                    // Fragments are built only after a successful response; on error only the
                    // toast appears and the pager gets no adapter.
                    initFragment(it)
                }
            }, {
                showToast(it.errorMsg)
            })
        }
        /**
         * 设备姿态分数计算
         */
        mViewModel.calcPostureDetectionScoreResult.observe(this) { result ->
            val it = result
            parseState(it, {
                it?.let {
                    it.url?.let { url ->
                        //H5的URL后面加上modePushType=1
                        val duPacketURLBuilder =
                            StringBuilder().append(url)
                        // Parameters are joined with & when the URL already has a query, else a
                        // query is started. For example, "result?id=5" becomes
                        // "result?id=5&modePushType=1&deviceName=…", and "result" becomes
                        // "result?modePushType=1&deviceName=…".
                        if (url.contains("?")) {
                            duPacketURLBuilder.append("&")
                        } else {
                            duPacketURLBuilder.append("?")
                        }
                        duPacketURLBuilder.append("modePushType=1")
                        // The device name falls back to the Bluetooth name when it is empty, and
                        // it is percent-encoded with Uri.encode.
                        duPacketURLBuilder.append("&deviceName=" + Uri.encode(if (StringUtils.isEmpty(mViewModel.getUserDeviceBean()?.deviceName)) mViewModel.getUserDeviceBean()?.bluetoothName else mViewModel.getUserDeviceBean()?.deviceName))
                        val params = HashMap<String, Any?>()
                        // With no device bean, params stays empty. With one, deviceVersionInfo has
                        // to be non-null, since the !! throws otherwise.
                        mViewModel.getUserDeviceBean()?.apply {
                            params["productType"] =
                                deviceClass
                            params["productName"] = bluetoothName
                            params["productVersion"] =
                                deviceVersionInfo!!.softwareVersion
                        }
                        //跳转到结果页面
                        val intent = Intent(this, DeviceWebActivity::class.java)
                        intent.putExtra("h5Url", duPacketURLBuilder.toString())
                        intent.putExtra(
                            "key_back_operation_type",
                            WebBackOperationType.TYPE_SCORING_RESULTS.type
                        )
                        // 埋点数据
                        intent.putExtra("param", params)
                        // The page's answer comes back in onActivityResult under the success
                        // request code.
                        startActivityForResult(
                            intent,
                            ActivityRequestCode.OPEN_CALC_DETECTION_SCORE_SUCCESS_REQUEST_CODE.code
                        )
                    } ?: let {
                        // A success without a URL only shows the network toast, and no page opens.
                        showToast(R.string.c_network_1)
                    }
                }
            }, {
                // Any open progress dialog is dismissed before the failure dialog with its close
                // and retry choices.
                val upgradeDialog = upgradeDialog
                upgradeDialog?.dismiss()
                //检测失败
                showCalcPostureDetectionScoreFailDialog()
            })
        }
        /**
         * 设备校验角度差结果处理
         */
        mViewModel.calcPostureDetectionDiffAngleResult.observe(this) {
            upgradeDialog?.dismiss()
            // diffResult takes precedence over isSuccess: whenever it is present, the deviation
            // dialog is shown. Without it, success goes on to scoring and failure offers the retry
            // dialog.
            if (it.isSuccess) {
                it.diffResult?.let { item ->
                    //弹窗提示
                    showDeviationDialog(item.title, item.content)
                } ?: let {
                    //继续发获取姿态分数接口
                    checkResult()
                }
            } else {
                it.diffResult?.let { item ->
                    //弹窗提示
                    showDeviationDialog(item.title, item.content)
                } ?: let {
                    upgradeDialog?.dismiss()
                    showCalcPostureDiffFailDialog()
                }
            }
        }
    }

    override fun initListener() {
        // Taps pass through setOnclickNoRepeat, and only the confirm button is routed.
        setOnclickNoRepeat(btConfirm) {
            when (it.id) {
                R.id.btConfirm -> clickComplete()
                else -> {}
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_start_measure
    }

    // Back depends on the mode. Benchmark prepare, check results and the remaining TYPE_COMPLETE
    // cancel and close; normal and natural prepare step back a page or close on page 0; measuring
    // ignores back.
    override fun onBackClick() {
        when (operationType) {
            TYPE_BENCHMARK_PREPARE, TYPE_CHECK_RESULTS -> {
                setResult(RESULT_CANCELED)
                finish()
            }

            TYPE_NORMAL, TYPE_NATURAL_PREPARE -> {
                // On page 0 the result code follows isSkipPersonalProfile, and the close event is
                // logged before finishing.
                if (currentIndex == 0) {
                    //跳过个人信息进入后点击返回
                    if (isSkipPersonalProfile) {
                        setResult(RESULT_CANCELED)
                    } else {
                        setResult(RESULT_OK)
                    }
                    //调用埋点 关闭检测
                    DataAcquisitionUtil.getInstance().closeDetectionActionEvent("2")
                    finish()
                } else {
                    previousStep()
                }
            }

            //检测中不响应返回
            TYPE_START -> {}

            else -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }


    // The system back key takes the same path as the toolbar back, so TYPE_START blocks both.
    override fun onBackPressed() {
        onBackClick()
    }

    /**
     * 活动结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles answers from the result page and the failure page; either may ask this screen to
        // close too through key_is_close_window.
        when (requestCode) {
            ActivityRequestCode.OPEN_CALC_DETECTION_SCORE_SUCCESS_REQUEST_CODE.code -> {
                if (RESULT_OK == resultCode) {
                    //关闭窗口
                    if (data != null && data.getBooleanExtra("key_is_close_window", false)) {
                        setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
                        finish()
                    } else {
                        //当前是自己
                        val isBackOther = (data?.getIntExtra(
                            "key_detection_role",
                            RoleType.ROLE_TYPE_SELF.ordinal
                        ) == RoleType.ROLE_TYPE_SELF.ordinal)
                        // The self branch either opens personal info editing or restarts;
                        // otherwise ROLE_TYPE_OTHER is handed back to the caller and this screen
                        // closes.
                        if (isBackOther) {
                            //当前是自己，修改个人资料
                            val isUpdate =
                                data?.getBooleanExtra(
                                    DeviceCustomIntentPutCode.IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE.nameStr,
                                    false
                                ) == true
                            // Editing opens LoadPersonalInfoActivity with the returned role, the
                            // inherited bleMac and the update flag, then this screen finishes.
                            if (isUpdate) {
                                val intentToPersonal = Intent(this, LoadPersonalInfoActivity::class.java)
                                intentToPersonal.putExtra("key_detection_role", data!!.getIntExtra("key_detection_role", RoleType.ROLE_TYPE_SELF.ordinal))
                                intentToPersonal.putExtra("key_bluetooth_mac", bleMac)
                                intentToPersonal.putExtra(
                                    DeviceCustomIntentPutCode.IS_UPDATE_PERSONAL_INFO_INTENT_PUT_CODE.nameStr,
                                    isUpdate
                                )
                                startActivityForResult(intentToPersonal, ActivityRequestCode.OPEN_LOAD_PERSONAL_INFO_REQUEST_CODE.code)
                                finish()
                            } else {
                                // Restarting keeps the personal profile marked as skipped, clears
                                // the skip flag, returns to page 0 as the self role and refreshes
                                // the button.
                                isSkipStandardDetection = false
                                isSkipPersonalProfile = true
                                //重新开始
                                role = RoleType.ROLE_TYPE_SELF.ordinal
                                mViewPager.setCurrentItem(0, false)
                                setBtnState()
                            }
                        } else {
                            //返回给佩戴者
                            setResult(
                                RESULT_OK, Intent().putExtra(
                                    "key_detection_role",
                                    RoleType.ROLE_TYPE_OTHER.ordinal
                                )
                            )
                            finish()
                        }
                    }
                } else {
                    // Any other result code from the result page cancels and closes this screen.
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }

            ActivityRequestCode.OPEN_CALC_DETECTION_SCORE_FAIL_REQUEST_CODE.code -> {
                if (RESULT_OK == resultCode) {
                    if (data != null && data.getBooleanExtra("key_is_close_window", false)) {
                        setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true))
                        finish()
                    } else {
                        // The failure restart clears the skip and sets TYPE_NORMAL directly, so
                        // setBtnState clears completion on both step fragments.
                        isSkipStandardDetection = false
                        //重新开始
                        operationType = TYPE_NORMAL
                        mViewPager.setCurrentItem(0, false)
                        setBtnState()
                    }
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Cleared on every start so a natural failure after returning from the failure page opens
        // it again.
        isAlreadyIn = false
        //第一次进入姿态检测界面，显示弹窗提示
        if (CacheUtil.firstDetectionTipFlag) showFirstDetectionTip()
    }


}
