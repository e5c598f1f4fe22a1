/*
 * Drives a health service screen that shows statistics, daily tasks, courses, a device card with a
 * usage progress bar and a device status badge. requestData asks the view model for statistics and
 * device data, and the observers in createObserver push each result into ServiceListViewHolder or
 * into the device card. A statistics success with non-empty statInfo then requests the task list,
 * so tasks always load after statistics. Item clicks come back from the view holder as callbacks;
 * each handler logs an event and opens a web page or the player. Device state lives in
 * mUserDeviceBean: BLE connect and disconnect events set or clear it, refreshDeviceState repaints
 * the badge from it, and tapping the badge picks device search, a recommendation dialog or a
 * controller activity.
 */
package com.landanex.service.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.utils.BusinessCustomDialogUtils
import com.landanex.common.aroute.RouteUtil
import com.landanex.business.activity.WebActivity
import com.landanex.common.base.fragment.BaseRefreshFragment
import com.landanex.common.bean.ContentEntity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.HealthRecommendDeviceBean
import com.landanex.common.bean.enums.WebBackOperationType
import com.landanex.common.constants.Constants
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.ext.showError
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.BaseCustomDialogUtils
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.putExtras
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
import com.landanex.service.bean.Assessment
import com.landanex.service.bean.CustomPlan
import com.landanex.service.bean.HealthDeviceBean
import com.landanex.service.bean.Option
import com.landanex.service.bean.PainFeel
import com.landanex.service.bean.Progress
import com.landanex.service.bean.StatInfo
import com.landanex.service.bean.TaskToday
import com.landanex.service.enum_.CourseType
import com.landanex.service.viewHolder.ServiceListViewHolder
import com.landanex.service.viewmodel.ServiceListViewModel

/**
 * 健康服务
 */
class ServiceFragment : BaseRefreshFragment<ServiceListViewModel>() {

    /**
     * Created in addContent and null before that, which is why every use goes through ?.; it owns
     * the list UI and calls back into this fragment's click handlers.
     */
    internal var mServiceListViewHolder: ServiceListViewHolder? = null
    /**
     * Currently connected device, set from the BLE connect observer and cleared on disconnect,
     * with the same value mirrored into mViewModel.userDeviceBean. Null here means no connected
     * device, even when bound devices exist.
     */
    var mUserDeviceBean: UserDeviceBean? = null
    /**
     * pkId of the last clicked course as a string; it stays empty until a course is clicked and is
     * reported again when a PLAYER_COMPLETE event arrives.
     */
    private var curCourseId: String = ""

    /**
     * Inflates the layout with no parent and hands each view-holder callback to the private
     * handler of the same role; later requireView() lookups search this returned view.
     */
    override fun addContent(): View? {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.fragment_service, null)
        // The lambdas forward the clicked item unchanged, so each handler receives the bean for
        // the row that was tapped.
        mServiceListViewHolder = ServiceListViewHolder(
            context,
            rootView,
            mViewModel,
            clickItemHealthPlan = {
                clickItemHealthPlan(it)
            },
            clickItemPainFeels = {
                clickItemPainFeels(it)
            },
            clickItemHealthOperation = {
                clickItemHealthOperation(it)
            },
            clickItemHealthCourse = {
                clickItemHealthCourse(it)
            },
            clickItemHealthEncouragement = {
                clickItemHealthEncouragement(it)
            },
            checkPmprovements = {
                checkPmprovements(it)
            }
        )
        return rootView
    }

    companion object {
        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun newInstance(): ServiceFragment {
            return ServiceFragment()
        }
    }

    /**
     * Logs the click, then opens info.url in WebActivity with the TYPE_DEFAULT_FINISH
     * back-operation extra; nothing opens when the fragment has no activity.
     */
    private fun checkPmprovements(info: StatInfo) {
        DataAcquisitionUtil.getInstance()
            .clickHealthTaskEvent("我的肩颈状态")
        activity?.let {
            it.startActivity(
                Intent(it, WebActivity::class.java).putExtras(
                    "h5Url" to info.url,
                    "key_back_operation_type" to WebBackOperationType.TYPE_DEFAULT_FINISH.type
                )
            )
        }
    }

    /**
     * Sets the toolbar title, then prefetches the recommended-device list so showRecommendDialog
     * can read it from the cache later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolbar(
            CustomToolBarBean(
                titleResource = getString(R.string.h_service_1)
            )
        )

        mViewModel.getHealthRecommendDevice()
    }

    override fun initListener() {
        // The three status views (dot, text and icon) all lead to the same handler, so a tap
        // anywhere on the badge behaves the same.
        setOnclickNoRepeat(*arrayOf(
            requireView().findViewById<LCardView>(R.id.tvStatusPoint),
            requireView().findViewById<TextView>(R.id.tvStatus),
            requireView().findViewById<ImageView>(R.id.ivStatus)
        )) {
            when(it.id) {
                R.id.tvStatusPoint, R.id.tvStatus, R.id.ivStatus -> clickDeviceStatus()
            }
        }
    }


    /**
     * 点击设备状态文本或者图标
     */
    private fun clickDeviceStatus() {
        // Decision table: with no bound devices the search dialog opens. With bound devices but
        // none connected, any bound name lacking "SKG_W" leads to device search, otherwise the
        // search dialog opens. With a connected "SKG_W" device, dialog type 2 opens; with any
        // other connected device, the control page opens directly. Example: bound {"SKG_W3", "K5"}
        // and nothing connected gives device search, because "K5" lacks "SKG_W".
        val connectDevices: ArrayMap<String, UserDeviceBean> = DeviceHelper.getBoundDevices()
        if (connectDevices.size > 0) {
            if(mUserDeviceBean == null) {
                // 存在非SKG_W设备时跳到设备搜索页面
                var goToDeviceSearch = false
                // Stops at the first bound device whose bluetoothName lacks "SKG_W"; one such
                // device is enough to choose search.
                for (entry in connectDevices) {
                    if(!entry.value.bluetoothName.contains("SKG_W")) {
                        goToDeviceSearch = true
                        break
                    }
                }
                if(goToDeviceSearch) {
                    RouteUtil.toDeviceSearchPlus()
                } else {
                    showRecommendDialog()
                }
            } else {
                // mUserDeviceBean is non-null on this branch, because the check just above
                // excluded null.
                if(mUserDeviceBean!!.bluetoothName.contains("SKG_W")) {
                    showRecommendDialog(2)
                } else {
                    enterDeviceControlPage()
                }
            }

        } else {
           //点击未连接设备，弹出推荐设备弹窗引导用户去"搜索"
           showRecommendDialog()
        }
    }

    /**
     * 推荐设备弹窗
     */
    var healthRecommendDeviceBean: HealthRecommendDeviceBean? = null
    /**
     * type 1 labels the button h_service_47 and sends it to device search; any other value labels
     * it h_service_48 and sends it to the control page. With no cached list or no context, it only
     * refetches, and the user must tap again once the healthRecommendDeviceResult observer has
     * filled the cache.
     */
    private fun showRecommendDialog(type :Int = 1) {
        // Copied to a local so the mutable property can be smart-cast after the null check.
        var bean: HealthRecommendDeviceBean? = healthRecommendDeviceBean
        if (bean != null && context != null) {
            BaseCustomDialogUtils.get().showRecommendDeviceListDialogView(
                requireContext(),
                bean.list.toMutableList(),
                bean.title,
                getString(if(type == 1) R.string.h_service_47 else R.string.h_service_48),
                object : DeviceListDialogViewHolder.OnBottomBtnClickListener {
                    override fun onClick() {
                        if(type == 1) {
                            RouteUtil.toDeviceSearchPlus()
                        } else {
                            enterDeviceControlPage()
                        }
                    }
                },
                object : DeviceListDialogViewHolder.IDialogItemClickListener {
                    override fun onItemClick(index:Int ) {
                    }
                }
            )
        } else {
            mViewModel.getHealthRecommendDevice()
        }
    }
    
    /**
     * Proceeds only when AntiShakeUtils.isFastClick() returns true, so a false return drops the
     * tap. A fake device gets a toast, a missing device gets a toast plus a badge repaint, and
     * otherwise the MAC is passed to skipControllerActivity.
     */
    internal fun enterDeviceControlPage() {//进固件控制页面
        if (AntiShakeUtils.isFastClick()) {
            val userDeviceBean: UserDeviceBean? = mUserDeviceBean
            if (userDeviceBean != null) {
                if (userDeviceBean.isFake) {
                    showToast(getString(R.string.d_anti_fake_3))
                } else {
                    skipControllerActivity(userDeviceBean.deviceMac)
                }
            } else {
                showToast(getString(R.string.d_bind_5))
                refreshDeviceState()
            }
        }
    }

    /**
     * Registers all observers; most use the fragment as lifecycle owner, and only the BLE connect
     * observer uses viewLifecycleOwner.
     */
    override fun createObserver() {

        // Any charge event only repaints the badge; the payload is ignored, so the state is read
        // again from mUserDeviceBean.
        mViewModel.liveDataCharge.observe(this){
            refreshDeviceState()
        }
        // Both copies of the device are cleared before the repaint, so refreshDeviceState sees
        // null and shows the grey "not connected" or unbound state.
        mViewModel.liveDataBleDisconnectSuccess.observe(this) {
            mUserDeviceBean = null
            mViewModel.userDeviceBean = null
            refreshDeviceState()
        }
        // Looks up the full bean for the connected MAC through DeviceHelper and stores it in both
        // places, so the charging flag and jumpPage come from that bean.
        mViewModel.liveDataBleConnectSuccess.observe(viewLifecycleOwner) {
            mUserDeviceBean = DeviceHelper.getConnectDevice(it.mac)
            mViewModel.userDeviceBean = mUserDeviceBean
            refreshDeviceState()
        }
        // Fills the device card on success; failures are ignored and leave the previous card
        // content in place.
        mViewModel.healthDeviceResult.observe(this) { resultState ->
            parseState(resultState, {
                //数据
                it?.apply {
                    showHealthDevice(this)
                }
            }, {

            })
        }
        // Only caches the recommendation list for showRecommendDialog; nothing is shown when it
        // arrives.
        mViewModel.healthRecommendDeviceResult.observe(this) { resultState ->
            parseState(resultState, {
                //数据
                it?.apply {
                    healthRecommendDeviceBean = it //缓存用
                }
            }, {

            })
        }

        // Ends the pull-to-refresh whatever the outcome. On success it shows content, hides
        // titleBar when statInfo is empty, and only when statInfo is present requests the task
        // list. On error the load page shows errorMsg.
        mViewModel.healthStatisticalResult.observe(this) { resultState ->
            smartRefreshLayout.finishRefresh()
            parseState(resultState, {
                //数据
                it?.apply {
                    loadsir?.showSuccess()
                    val notEmpty = ObjectUtils.isNotEmpty(this.statInfo)
                    titleBar.visibility = if (notEmpty) View.VISIBLE else View.GONE
                    if (notEmpty) {
                        mViewModel.getHealthTask()
                    }
                    mServiceListViewHolder?.setStatisticalView(it)
                }
            }, {
                loadsir?.showError(it.errorMsg)
            })
        }
        // Task results go straight to the view holder; errors are ignored.
        mViewModel.healthTaskResult.observe(this) {
            parseState(it, {
                //数据
                it?.apply {
                    mServiceListViewHolder?.setHealthData(it)
                }
            }, {

            })
        }
        // After a course selection has been reported, the whole page reloads through requestData,
        // and a growth dialog built from tips and type is shown when the response is non-null.
        mViewModel.healthCourseSelectedResult.observe(this) {
            parseState(it, {
                requestData()

                it?.apply {
                    showHealthyGrowthDialog(
                        ContentEntity(
                            this.tips,
                            this.type
                        )
                    )
                }

            }, {

            })
        }

        // Player completion reports the last clicked course again; the Boolean payload is not
        // read, and nothing is sent while curCourseId is empty.
        LiveEventBus.get(Constants.PLAYER_COMPLETE, Boolean::class.java).observe(this) { isComplete ->
            if (StringUtils.isNotEmpty(curCourseId)) {
                mViewModel.getHealthCourseSelected(curCourseId)
            }
        }

        // The payload is a JSON ContentEntity; the page reloads first, and the dialog is shown
        // only when parsing yields a non-null entity.
        LiveEventBus.get(Constants.COMPLETE_HEALTHY_TASK, String::class.java).observe(this) { value ->
            requestData()

            GsonUtils.fromJson<ContentEntity>(value, ContentEntity::class.java)?.apply {
                showHealthyGrowthDialog(this)
            }
        }
    }

    /**
     * The event label is name and pkId joined, for example "Neck" with 12 giving "Neck12".
     * curCourseId is stored before the branch so a later PLAYER_COMPLETE can use it.
     */
    private fun clickItemHealthCourse(option: Option) {
        DataAcquisitionUtil.getInstance()
            .clickHealthTaskEvent(option.name + option.pkId)

        curCourseId = option.pkId.toString()
        when (option.type) {
            // For videos the selection is not reported here; it is sent when the PLAYER_COMPLETE
            // event arrives.
            CourseType.VIDEO.type -> {
                RouteUtil.toTeachingPlayer(option.url, option.name)
            }
            // Image-text courses count as done on open, so the selection is reported at once and
            // the page opens with the course name as its title.
            CourseType.TITLE_IMAGE_TEXT.type -> {
                mViewModel.getHealthCourseSelected(curCourseId)

                activity?.let {
                    it.startActivity(
                        Intent(it, WebActivity::class.java).putExtras(
                            "h5Url" to option.url,
                            "title" to option.name,
                            "key_back_operation_type" to WebBackOperationType.TYPE_DEFAULT_FINISH.type
                        )
                    )
                }
            }
            else -> {
                // Other course types open only the URL, with no title and no back-operation extra.
                activity?.let {
                    it.startActivity(
                        Intent(it, WebActivity::class.java).putExtras("h5Url" to option.url)
                    )
                }
            }
        }
    }


    /**
     * Logs the "今日任务" event and opens the task URL with the finishing back behaviour.
     */
    private fun clickItemHealthEncouragement(item: TaskToday) {
        DataAcquisitionUtil.getInstance()
            .clickHealthTaskEvent("今日任务")
        activity?.let {
            it.startActivity(
                Intent(it, WebActivity::class.java).putExtras(
                    "h5Url" to item.url,
                    "key_back_operation_type" to WebBackOperationType.TYPE_DEFAULT_FINISH.type
                )
            )
        }
    }

    /**
     * Always uploads a stat event with the title. When develop is non-empty, its text is shown as
     * a toast and there is no click log and no navigation; otherwise the click is logged and the
     * assessment URL opens.
     */
    private fun clickItemHealthOperation(assessment: Assessment) {
        assessment?.apply {
            mViewModel.uploadStatEvent(this.title)
        }
        if (StringUtils.isNotEmpty(assessment.develop)) {
            showToast(assessment.develop)
        } else {
            DataAcquisitionUtil.getInstance()
                .clickHealthTaskEvent(assessment.title)
            activity?.let {
                it.startActivity(
                    Intent(it, WebActivity::class.java).putExtras("h5Url" to assessment.url)
                )
            }
        }
    }

    /**
     * Logs the plan event and opens customPlan.url with the TYPE_DEFAULT_FINISH back extra.
     */
    private fun clickItemHealthPlan(customPlan: CustomPlan) {
        DataAcquisitionUtil.getInstance()
            .clickHealthTaskEvent("去定制我的肩颈改善计划")
        activity?.let {
            it.startActivity(
                Intent(it, WebActivity::class.java).putExtras(
                    "h5Url" to customPlan.url,
                    "key_back_operation_type" to WebBackOperationType.TYPE_DEFAULT_FINISH.type
                )
            )
        }
    }

    /**
     * Logs the pain-record event and opens painFeel.url with the TYPE_DEFAULT_FINISH back extra.
     */
    private fun clickItemPainFeels(painFeel: PainFeel) {
        DataAcquisitionUtil.getInstance()
            .clickHealthTaskEvent("今日疼痛情况")
        activity?.let {
            it.startActivity(
                Intent(it, WebActivity::class.java).putExtras(
                    "h5Url" to painFeel.url,
                    "key_back_operation_type" to WebBackOperationType.TYPE_DEFAULT_FINISH.type
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Page data reloads only when isFragmentVisible() returns false, but the badge is always
        // repainted because the connection may have changed while the fragment was paused.
        if (!isFragmentVisible()) {
            requestData()
        }
        refreshDeviceState()
    }

    /**
     * Four outcomes: connected and charging gives a yellow h_service_49 badge; connected and not
     * charging gives green h_service_37; bound but not connected gives grey h_service_38; no bound
     * and no connected device shows the unbound layout with the grey badge. requireView() throws
     * when no view exists, so this needs the view to be created.
     */
    private fun refreshDeviceState() {
        val cbs: ArrayMap<String, UserDeviceBean> = DeviceHelper.getBoundDevices()
        // A held connected device counts even if the bound map is empty, so the bound layout still
        // shows.
        if (cbs.size > 0 || mUserDeviceBean != null) {
            requireView().findViewById<ConstraintLayout>(R.id.clBoundDevice).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clUnboundDevice).visibility = View.GONE
            if(mUserDeviceBean != null) {
                if (mUserDeviceBean!!.isCharging) {
                    requireView().findViewById<LCardView>(R.id.tvStatusPoint).setCardBackgroundColor(resources.getColor(R.color.yellow_FFC34D))
                    requireView().findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.yellow_FFC34D))
                    requireView().findViewById<TextView>(R.id.tvStatus).text = getString(R.string.h_service_49)
                } else {
                    requireView().findViewById<LCardView>(R.id.tvStatusPoint).setCardBackgroundColor(resources.getColor(R.color.green_42D7C8))
                    requireView().findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.green_42D7C8))
                    requireView().findViewById<TextView>(R.id.tvStatus).text = getString(R.string.h_service_37)
                }
            } else {// 有已绑定设备但当前没有连接的设备
                requireView().findViewById<LCardView>(R.id.tvStatusPoint).setCardBackgroundColor(resources.getColor(R.color.gray_D2D5D9))
                requireView().findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.gray_B6BABF))
                requireView().findViewById<TextView>(R.id.tvStatus).text = getString(R.string.h_service_38)

            }

        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clBoundDevice).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clUnboundDevice).visibility = View.VISIBLE
            requireView().findViewById<LCardView>(R.id.tvStatusPoint).setCardBackgroundColor(resources.getColor(R.color.gray_D2D5D9))
            requireView().findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.gray_B6BABF))
            requireView().findViewById<TextView>(R.id.tvStatus).text = getString(R.string.h_service_38)
        }
    }

    /**
     * Shows only a toast with d_bind_10; no dialog is opened.
     */
    private fun showChargingDialog() {
        showToast(getString(R.string.d_bind_10))
    }

    /**
     * Does nothing when the MAC has no connected device, or when its run state is neither running,
     * idle, charging nor charge-complete. Running or idle devices open a controller chosen by
     * jumpPage; charging states only show the toast.
     */
    private fun skipControllerActivity(bluetoothMac: String?) {
        val connectDevice: UserDeviceBean? = DeviceHelper.getConnectDevice(bluetoothMac)
        if (connectDevice != null) {
            when (connectDevice.runState) {
                  WearConstants.RunState.RUNNING_RUN_STATUS, WearConstants.RunState.IDLE_RUN_STATUS -> {
                    val bundle: Bundle = Bundle()
                    bundle.putString("key_bluetooth_mac", bluetoothMac)
                    // jumpPage mapping: 5 and 6 go to G7x; 3 to W5; 4 and 7 to T5; 0, 1 and 2 to
                    // WearController; 8 and 13 to K5Smart; 9 to W7; 10 to X7Pro; 11 to ZP13; 12 to
                    // P7; 15 to NewNormal. Each passes the MAC under "key_bluetooth_mac".
                    if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key || connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerG7xActivity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_3.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerW5Activity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_4.key || connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_7.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerT5Activity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_0.key || connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_1.key || connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_2.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerActivity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_8.key || connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_13.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerK5SmartActivity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_9.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerW7Activity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_10.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerX7ProActivity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_11.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerZP13Activity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_12.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerP7Activity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else if (connectDevice.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_15.key) {
                        activity?.let {
                            it.startActivity(
                                Intent(it,
                                    WearControllerNewNormalActivity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    } else {
                        // An unmatched jumpPage shows the d_bind_19 toast and still opens the
                        // default WearControllerActivity.
                        showToast(getString(com.landanex.device.R.string.d_bind_19))
                        activity?.let {
                            it.startActivity(
                                Intent(it, WearControllerActivity::class.java).putExtras("key_bluetooth_mac" to bluetoothMac)
                            )
                        }
                    }
                }
                 WearConstants.RunState.CHARGING_RUN_STATUS, WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS -> {
                    showChargingDialog()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The image loads only while a context exists; title, device text, today's total minutes and
     * tips are written directly, and the device fields may be null when noBindDevice is null.
     */
    internal fun showHealthDevice(healthDeviceBean: HealthDeviceBean) {
        context?.let {
            Glide.with(it).load(healthDeviceBean.noBindDevice?.pic)
                .into(requireView().findViewById<ImageView>(R.id.ivDevice))
        }

        requireView().findViewById<TextView>(R.id.tvTextLine1).text = healthDeviceBean.title
        requireView().findViewById<TextView>(R.id.tvDeviceTitle).text =
            healthDeviceBean.noBindDevice?.title
        requireView().findViewById<TextView>(R.id.tvDeviceContent).text =
            healthDeviceBean.noBindDevice?.summary

        requireView().findViewById<TextView>(R.id.tvTotalUsedMinutes).text = "" + healthDeviceBean.todayTotalUse
        requireView().findViewById<TextView>(R.id.tvTextLine3Tips).text = healthDeviceBean.tips

        val list = healthDeviceBean.progressList
        //設定指示器
        if (list != null && list.size > 1) {
            requireView().findViewById<IndicatorStayLayout>(R.id.indicatorStayLayout).removeAllViews()

            // The range runs from the first to the last index, so the list must be sorted by
            // ascending index. Example: indices [0,15,30] with onceUse 20 gives progress 15. The
            // bar is display-only because userSeekable is false.
            val indicatorSeekBar = IndicatorSeekBar.with(requireContext())
                .tickTextsArray(getTickTextArray(list))
                .tickCount(list.size)
                .min(list[0].index)
                .max(list[list.size-1].index)
                .progress(getIndicatorProgress(healthDeviceBean.onceUse, list))
                .indicatorColor(resources.getColor(R.color.green_42D7C8))
                .indicatorTextArray(getIndicatorTextAttrs(list))
                .indicatorTextSize(12)
                .showIndicatorType(2)
                .showThumbText(true)
                .thumbSize(10)
                .showTickMarksType(1)
                .showTickTexts(true)
                .tickTextBothEndsOffset(3)
                .tickTextsTypeFace(Typeface.DEFAULT_BOLD)
                .thumbColor(resources.getColor(R.color.green_42D7C8))
                .tickMarksColor(resources.getColorStateList(R.color.selector_tick_marks_color))
                .tickTextsColor(resources.getColor(R.color.gray_8A9199))
                .trackBackgroundColor(resources.getColor(R.color.gray_E8EBED))
                .trackBackgroundSize(4)
                .trackProgressColor(resources.getColor(R.color.green_42D7C8))
                .trackProgressSize(4)
                .trackRoundedCorners(true)
                .userSeekable(false)
                .build()

            requireView().findViewById<IndicatorStayLayout>(R.id.indicatorStayLayout).attachTo(indicatorSeekBar)

        }
    }

    /**
     * One tick label per entry, in list order: indices [0,15,30] give ["0","15","30"].
     */
    private fun getTickTextArray(prList: List<Progress>) : Array<String> {
        val textList = Array(prList.size){ "" }
        var index = 0
        for (li in prList) {
            textList[index++] = "" + li.index
        }
        return textList
    }

    /**
     * Indicator texts are the tips of each entry, in the same order as the tick labels so each tip
     * sits over its tick.
     */
    private fun getIndicatorTextAttrs(prList: List<Progress>) : Array<CharSequence> {
        val textList = Array<CharSequence>(prList.size){ "" }
        var index = 0
        for (li in prList) {
            textList[index++] = "" + li.tips
        }
        return textList
    }

    /**
     * Scans from the last entry backwards and returns the first index not above current, which
     * snaps down to a tick when the list is ascending. Example with [0,15,30]: 20 gives 15, 45
     * gives 30, and -1 gives the 0f fallback.
     */
    private fun getIndicatorProgress(current : Int, prList: List<Progress>) : Float {
        for (li in prList.asReversed()) {
            if (current >= li.index) {
                return li.index.toFloat()
            }
        }
        return 0f
    }

    /**
     * An empty entity is dropped. Otherwise the dialog is posted 800 ms later on the calling
     * thread's looper, and the activity is checked only when it runs, so no dialog appears if the
     * fragment has detached by then.
     */
    internal fun showHealthyGrowthDialog(entity: ContentEntity) {
        if(ObjectUtils.isEmpty(entity)) {
            return
        }
        Handler()?.postDelayed({
                activity?.let {
                    BusinessCustomDialogUtils.showHealthyGrowthDialog(
                        it,
                        entity
                    )
                }
            }, 800
        )
    }

    /**
     * Reloads statistics and the device card; the task list follows from the statistics observer.
     * onResume, course selection and task completion call this too.
     */
    override fun requestData() {
        mViewModel.getHealthStatistical()
        mViewModel.getHealthDevice()
    }

}
