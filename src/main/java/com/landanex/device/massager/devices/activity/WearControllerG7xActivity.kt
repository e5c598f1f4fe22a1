/*
 * Drives the control screen for one wearable massager, built from the view model's UserDeviceBean.
 * initView lays out a two-page background pager, the mode list and a function-gear panel, then
 * asks for the user's intimacy data, which comes back through liveDataUserDataNet. After that, the
 * base-class update callbacks copy device state from the bean into the gear panel and the control
 * button, and slider moves on the panel go back out through the base-class change methods. Two
 * mode lists are kept: the device's own modes and renamed copies of them, and the pager page picks
 * which one the mode adapter shows. Much of the behaviour forks on jumpPage: type 5 uses isRunning
 * and the power gear, and type 6 uses the pause state, the shade and the voice icon.
 */
package com.landanex.device.massager.devices.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.FullScreenVideoView
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearControllerG7xBinding
import com.landanex.device.massager.adapter.EquipmentBgAdapter
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.NetUserDataBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.viewmodel.WearControllerG7ViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.TimeUtils
import com.landanex.device.massager.view.FunctionGearG7AndG7ProView
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlin.math.ceil

class WearControllerG7xActivity : BaseControllerActivity<WearControllerG7ViewModel, ActivityWearControllerG7xBinding>() {

    /**
     * Page keys for the background adapter. Index 0 is the normal page, paired with comModelList.
     * Index 1 is the page that holds the intimacy video and pairs with starModelList;
     * clickIntimacy reads its video view by that index.
     */
    private val bgViewList: ArrayList<String> = arrayListOf("normal_mode", "WangYiBo")

    private val vpAdapter: EquipmentBgAdapter by lazy { EquipmentBgAdapter(bgViewList) }

    /**
     * Set only in clickIntimacy, so it stays null until the user first toggles the intimacy panel,
     * and onPause does nothing before then.
     */
    private var mVideoView: FullScreenVideoView? = null

    /**
     * Renamed copies of comModelList's entries, rebuilt by setStarModelList each time the source
     * list changes.
     */
    private var starModelList = arrayListOf<DeviceControlMode>()
    /**
     * The device's control modes as received, shown while pager page 0 is selected.
     */
    private var comModelList = arrayListOf<DeviceControlMode>()

    private fun updateUI(starMode: Int) {
    }

    private fun clickActivity() {
        // The map is sent to the web page even when the bean is null; in that case it is simply
        // empty.
        val param = HashMap<String, Any?>()
        mViewModel.getUserDeviceBean()?.run {
            param["deviceModel"] = this.deviceModel
        }
        // Nothing opens if the bean has no activity, so the banner click is a no-op then.
        mViewModel.getUserDeviceBean()?.activity?.run {
            startActivity(
                Intent(this@WearControllerG7xActivity, DeviceWebActivity::class.java)
                    .putExtras("h5Url" to this.url, "param" to param)
            )
        }
    }


    private fun clickIntimacy() {
        val data = mViewModel.getUserDeviceBean() ?: return
        // Looked up on every toggle so the reference points at page 1's current view.
        mVideoView = vpAdapter.getViewByPosition(1, R.id.fv_animation) as FullScreenVideoView
        // Toggles between the collapsed intimacy button and the expanded accompany panel.
        // Expanding hides the birthday banner and plays the video. Collapsing shows the banner
        // again, but only if the activity exists, pic is set and the cached flag is still on, and
        // it pauses the video.
        if (mDatabind.llIntimacy.visibility == View.VISIBLE) {
            mDatabind.llIntimacy.visibility = View.GONE
            mDatabind.llAccompanyInfo.visibility = View.VISIBLE
            if (ObjectUtils.isNotEmpty(data.activity) && StringUtils.isNotEmpty(data.pic) && CacheUtil.g7DeviceActivity) {
                mDatabind.flBirthdayActivity.visibility = View.GONE
            }
            mVideoView?.start()
        } else {
            mDatabind.llIntimacy.visibility = View.VISIBLE
            mDatabind.llAccompanyInfo.visibility = View.GONE
            if (ObjectUtils.isNotEmpty(data.activity) && StringUtils.isNotEmpty(data.pic) && CacheUtil.g7DeviceActivity) {
                mDatabind.flBirthdayActivity.visibility = View.VISIBLE
            }
            mVideoView?.pause()
        }
    }

    private fun setActivityHide() {
        mDatabind.flBirthdayActivity.visibility = View.GONE
        // The flag is persisted through CacheUtil, so after a close setBirthdayActivity and
        // clickIntimacy keep the banner hidden.
        CacheUtil.g7DeviceActivity = false
    }

    private fun setBgViewPager() {
        // Swiping is disabled, so the page changes only when code sets it.
        mDatabind.viewPager.isUserInputEnabled = false
        mDatabind.viewPager.adapter = vpAdapter
        // Keeps every background page built, so the page-1 view that clickIntimacy looks up stays
        // available even while page 0 is shown.
        mDatabind.viewPager.offscreenPageLimit = bgViewList.size
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 shows the device's own names and hides the intimacy entry. Any other page
                // shows the renamed list and the intimacy entry.
                if (position == 0) {
                    setModeList(comModelList)
                    mDatabind.flIntimacy.visibility = View.GONE
                } else {
                    setModeList(starModelList)
                    mDatabind.flIntimacy.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setBirthdayActivity(bean: UserDeviceBean) {
        // When the bean has no activity, the banner's visibility is left as the layout defines it.
        bean.activity?.run {
            if (StringUtils.isNotEmpty(this.pic)) {
                // An image is loaded even when the cached flag keeps the banner hidden, so it is
                // ready if the banner is shown later.
                mDatabind.flBirthdayActivity.visibility =
                    if (CacheUtil.g7DeviceActivity) View.VISIBLE else View.GONE
                ImageLoadUtils.loadImage(this@WearControllerG7xActivity, mDatabind.ivActivityPic, this.pic)
            } else {
                mDatabind.flBirthdayActivity.visibility = View.GONE
            }
        }
    }


    private fun setDeviceView(bean: UserDeviceBean) {
        // The pager and the mode RecyclerView must be set up before the mode lists are pushed into
        // the adapter.
        setBgViewPager()
        initModeRecyclerView(mDatabind.rv)
        setBirthdayActivity(bean)
        ImageLoadUtils.loadImage(this, mDatabind.ivDevice, bean.mainPic, R.drawable.device_img)
        bean.controlModeList?.let {
            // This must run before setModeList. setModeList appends the add entry to this same
            // list, and running first keeps comModelList free of that entry.
            setStarModelList(it)
            setModeList(it)
        }
        bean.functionList?.let {
            setFunctionView(it)
        }
        // Its result arrives through liveDataUserDataNet, observed in createObserver, and ends in
        // updateIntimacyInfo.
        mViewModel.getUserData()
    }

    private fun setStarModelList(list: List<DeviceControlMode>) {
        starModelList.clear()
        comModelList.clear()
        // comModelList holds the same element objects as the source list, not copies.
        comModelList.addAll(list)
        // Each entry is copied field by field, so renaming the copies leaves comModelList's
        // entries untouched. The first four copies get fixed names by position, whatever those
        // entries are, and any later copy keeps its source name. Example: with six modes, copies 0
        // to 3 are renamed and copies 4 and 5 keep their names.
        comModelList.forEachIndexed { index, deviceControlMode ->
            val mode = DeviceControlMode()
            mode.cmdIndex = deviceControlMode.cmdIndex
            mode.specialFlag = deviceControlMode.specialFlag
            mode.modelId = deviceControlMode.modelId
            mode.pkId = deviceControlMode.pkId
            mode.normalPic = deviceControlMode.normalPic
            mode.startPic = deviceControlMode.startPic
            mode.recipeId = deviceControlMode.recipeId
            mode.isSelected = deviceControlMode.isSelected
            when (index) {
                0 -> {
                    mode.name = getString(R.string.d_controller_44)
                }
                1 -> {
                    mode.name = getString(R.string.d_controller_45)
                }
                2 -> {
                    mode.name = getString(R.string.d_controller_46)
                }
                3 -> {
                    mode.name = getString(R.string.d_controller_47)
                }
                else -> {
                    mode.name = deviceControlMode.name
                }
            }
            starModelList.add(mode)
        }
    }


    /**
     * The passed list itself is modified: the add entry is appended at most once, only when
     * supportAddMode is set, to an empty list too. The list is then mirrored into the bean's
     * controlModeList.
     */
    private fun setModeList(list: MutableList<DeviceControlMode>?) {
        if (list == null) return
        if (list.isEmpty() || list[list.size - 1].name != getString(R.string.d_upgrade_24)) {
            mViewModel.getUserDeviceBean()?.run {
                if (this.supportAddMode) {
                    list.add(DeviceControlMode().apply {
                        name = getString(R.string.d_upgrade_24)
                        normalPic = R.drawable.icon_add_pattern_normal.toString()
                        startPic = R.drawable.icon_add_pattern_selected.toString()
                    })
                }
            }
        }
        mModeAdapter.setList(list)
        mViewModel.getUserDeviceBean()?.run {
            // Identity check: when the list already is the bean's own list, clearing it first
            // would empty both before the copy, leaving the bean with no modes.
            if (this.controlModeList !== list) {
                this.controlModeList.clear()
                this.controlModeList.addAll(list)
            }
        }
    }

    private fun setFunctionView(mList: MutableList<DeviceFunctionBean>) {
        mDatabind.fgFunction.setData(mList)
        mDatabind.fgFunction.setOnChangeListener(object : FunctionGearG7AndG7ProView.OnChangeListener {
            override fun functionGearClickListener(index: Int) {
                // The mode list is shown only while the last function tab is selected. Example:
                // with 4 functions, only index 3 shows it.
                mDatabind.rv.visibility = if (index != mList.size - 1) View.GONE else View.VISIBLE
            }

            override fun seekBarChangeListener(type: String, gear: Int) {
                // Maps a slider type to a device command. A pulse slider sends pulse gears only
                // when jumpPage is type 6, and otherwise sends vibration gears. A type with no
                // branch here is ignored.
                when {
                    type == FunctionType.FUNCTION_TYPE_VIBRATION.key -> {
                        changeVibrationGears(gear)
                    }
                    type == FunctionType.FUNCTION_TYPE_POWER.key -> {
                        changePulseGears(gear)
                    }
                    type == FunctionType.FUNCTION_TYPE_PULSE.key -> {
                        if (mViewModel.getUserDeviceBean()?.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key) {
                            changePulseGears(gear)
                        } else {
                            changeVibrationGears(gear)
                        }
                    }
                    type == FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key -> {
                        changeTemperatureGears(gear)
                    }
                    type == FunctionType.FUNCTION_TYPE_REDRAY.key -> {
                        changeInfrared(gear)
                    }
                    type == FunctionType.FUNCTION_TYPE_WORKHOURS.key -> {
                        // The panel's work-hour gear starts at 0 while the device value starts at
                        // 1, so gear 0 sends 1. updateWorkTimeForView reverses this with workTime
                        // - 1.
                        setWorkTime(gear + 1)
                    }
                }
            }
        })
    }

    private fun clickSuspend() {
        mViewModel.getUserDeviceBean()?.let {
            // While charging, only the tip dialog is shown and no command is sent.
            if (it.isCharging)
                showChargingDialogTip()
            else {
                // Type 5 devices have no pause: a running device is stopped by resetting
                // parameters, and an idle one only gets a toast. Every other type toggles the
                // bean's pause state.
                if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key) {
                    if (it.isRunning) {
                        resetParameters()
                    } else {
                        showToast(R.string.d_controller_20)
                    }
                } else {
                    setPause(!it.isPause)
                }
            }
        }
    }

    private fun setTime(duration: Int, progress: Int) {
        // Turns the remaining run time into a zero-based work-hour gear, counting any started
        // minute as a full minute. Example: duration 30 and progress 125 gives 1800 - 125 = 1675,
        // then 1675 / 60 = 27.92, rounded up to 28, which gives gear 27. When progress equals the
        // full duration, the gear is -1.
        val multiplier = 60F
        val totalCount = duration * multiplier
        val differenceValue = totalCount - progress
        val floor = ceil((differenceValue / multiplier).toDouble())
        val gear = floor.toFloat().toInt() - 1
        mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, gear)
    }

    private fun updateControllerSwitch(enable: Boolean) {
        // The button text shows the current state. For type 6 the shade covers the controls while
        // they are disabled, and tapping it shows a toast (see initListener).
        mDatabind.btnControl.setText(getString(if (enable) R.string.d_controller_30 else R.string.d_controller_31))
        mViewModel.getUserDeviceBean()?.let {
            if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key) {
                mDatabind.flShade.visibility = if (enable) View.GONE else View.VISIBLE
            }
        }
        // Enabling always restores the transparent toolbar and hides the navigation bar. Disabling
        // changes the toolbar only for type 6, where it turns dark, so other types keep their
        // current toolbar.
        if (enable) {
            customToolBarBean.titleBackgroundColor = R.color.transparent
            setToolbar(customToolBarBean)
            ImmersionBar.with(this).statusBarColor(R.color.transparent).titleBar(R.id.toolbar)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(false, 0.2f).init()
        } else {
            mViewModel.getUserDeviceBean()?.let {
                if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key) {
                    customToolBarBean.titleBackgroundColor = R.color.color_black_85
                    setToolbar(customToolBarBean)
                }
            }
        }
    }

    /**
     * 更新亲密值
     * */
    private fun updateIntimacyInfo(bean: NetUserDataBean) {
        mDatabind.apply {
            // useTimeTotal is cut to an int and then divided into hours. Example: 5400 gives 1.5,
            // formatted with the one-decimal pattern.
            tvAccompanyTime.text = TimeUtils.format(
                bean.useTimeTotal.toInt() / 3600f,
                "#.#"
            )
            tvAccompanyFrequency.text = bean.useCountTotal.toString()
            tvAccompanyRank.text = bean.lastWeekRankStr.toString()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Everything that depends on the device runs only when the bean exists. Without it the
        // screen gets just the toolbar styling below.
        mViewModel.getUserDeviceBean()?.let {
            // Falls back to the Bluetooth name when the device name is empty.
            customToolBarBean.titleResource =
                if (StringUtils.isEmpty(it.deviceName)) it.bluetoothName else it.deviceName
            setDeviceView(it)
            if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key) {
                // The voice button exists only for type 6 devices.
                mDatabind.ivVoice.visibility = View.VISIBLE
            } else {
                mDatabind.ivVoice.visibility = View.GONE
            }
        }


        // These fields are set after setDeviceView and applied together by the single setToolbar
        // call below.
        customToolBarBean.apply {
            textColor = R.color.white
            titleBackgroundColor = R.color.transparent
            leftResource = R.drawable.btn_back_white
            rightResource = R.drawable.btn_more_white
        }
        setToolbar(customToolBarBean)
    }

    override fun updateHeartBeatForView(rspInfo: RspHeartBeatInfo) {
        super.updateHeartBeatForView(rspInfo)
        mViewModel.getUserDeviceBean()?.run {
            // The low-battery check runs only while the flag is false, and the flag is set after
            // the first check whether or not a toast was shown. So at most one toast appears while
            // the flag stays set, and none while charging.
            if (!isCheckLowBatteryToast) {
                if (this.isBatteryLow && !this.isCharging) {
                    showToast(getString(R.string.d_controller_96))
                }
                isCheckLowBatteryToast = true
            }
            updateElectricity(rspInfo.electricity, mDatabind.ivElectricity, this.batteryConfigList)
            updateVolumeForView(rspInfo.voiceVibrateInfo)
            mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_REDRAY.key, this.infraredGear)
            mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, this.temperature)
            // The work-hour gear is recomputed on every heartbeat and also on each countdown tick
            // (updateCountDownSecondForView).
            setTime(this.workTime, this.runSecond)
            // Type 5 shows its gear on the power slider and drives the control button from
            // isRunning. Every other type shows the same pulseGears value on the pulse slider.
            if (this.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key) {
                mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_POWER.key, this.pulseGears)
                mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, this.modeName)
                updatePulseMode(this.pulseMode, true)
                updateControllerSwitch(this.isRunning)
            } else {
                mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, this.pulseGears)
            }
        }
    }

    override fun updateVibrationGearForView(gear: Int) {
        super.updateVibrationGearForView(gear)
        mViewModel.getUserDeviceBean()?.let {
            // Shows the bean's vibrationGear, not the gear argument, so the panel follows whatever
            // the bean holds after the base update.
            mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_VIBRATION.key, it.vibrationGear)
        }
    }

    override fun updateTemperatureForView(temperatureResultBean: TemperatureResultBean) {
        super.updateTemperatureForView(temperatureResultBean)
        mViewModel.getUserDeviceBean()?.let {
            mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key, it.temperature)
            // For type 5 a temperature change can start or stop the device, so the control button
            // is refreshed from isRunning.
            if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key)
                updateControllerSwitch(it.isRunning)
        }
    }

    override fun updateInfraredForView(gear: Int) {
        super.updateInfraredForView(gear)
        mViewModel.getUserDeviceBean()?.let {
            mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_REDRAY.key, it.infraredGear)
            if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key)
                updateControllerSwitch(it.isRunning)
        }
    }


    override fun updateWorkTimeForView(workTime: Int) {
        super.updateWorkTimeForView(workTime)
        // Converts the device's one-based work time to the panel's zero-based gear; see the
        // seekBar WORKHOURS branch.
        mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.key, workTime - 1)
    }

    override fun updateVolumeForView(deviceVolumeInfoBean: DeviceVolumeInfoBean) {
        super.updateVolumeForView(deviceVolumeInfoBean)
        // A multi-gear device gets one icon per voice model, and an unknown model leaves the
        // current icon. A single-gear device always shows the disabled icon.
        if (deviceVolumeInfoBean.isVoiceMultiGear) {
            when (deviceVolumeInfoBean.voiceModel) {
                WearConstants.VoiceModel.VOICE_MODEL_CLOSE -> {
                    mDatabind.ivVoice?.setImageResource(R.drawable.operation_btn_volume0_sellected)
                }
                WearConstants.VoiceModel.VOICE_MODEL_OPEN -> {
                    mDatabind.ivVoice?.setImageResource(R.drawable.operation_btn_volume1_sellected)
                }
                WearConstants.VoiceModel.VOICE_MODEL_MIDDLE -> {
                    mDatabind.ivVoice?.setImageResource(R.drawable.operation_btn_volume2_sellected)
                }
                WearConstants.VoiceModel.VOICE_MODEL_HIGH -> {
                    mDatabind.ivVoice?.setImageResource(R.drawable.operation_btn_volume3_sellected)
                }
                else -> {
                }
            }
        } else {
            mDatabind.ivVoice?.setImageResource(R.drawable.operation_btn_volume0_dis)
        }
    }

    override fun updateStarModeForView(starMode: Int) {
        super.updateStarModeForView(starMode)
        updateUI(starMode)
    }

    override fun clickItemAddModes() {
        val intent = Intent(this, ModeLibraryListActivity::class.java)
        // The mode library is opened for a result with this device's MAC, the special recipe type
        // and the dark theme, all passed as enum ordinals.
        intent.putExtra("key_bluetooth_mac", bleMac)
        intent.putExtra(
            "key_recipe_mode_type",
            WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
        )
        intent.putExtra(
            "key_mode_library_theme_type",
            WearConstants.ModeLibraryThemeType.MODE_LIBRARY_THEME_TYPE_DARK.ordinal
        )
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code
        )
    }

    override fun clickRight() {
        // Device info opens for a result with the general theme and this device's MAC.
        val intent = Intent(this, DeviceInfoActivity::class.java)
        intent.putExtra(
            "key_device_info_theme",
            WearConstants.DeviceInfoThemeType.DEVICE_INFO_THEME_TYPE_GENERAL.ordinal
        )
        intent.putExtra("key_bluetooth_mac", bleMac)
        startActivityForResult(
            intent,
            ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code
        )
    }


    override fun initListener() {
        super.initListener()
        setOnclick(
            mDatabind.flBirthdayActivity,
            mDatabind.ivActivityClose,
            mDatabind.btnControl,
            mDatabind.flShade,
            mDatabind.ivVoice,
            mDatabind.llIntimacy,
            mDatabind.llAccompanyInfo,
        ) {
            // Clicks are dispatched by view id, and both intimacy views share one toggle.
            when (it.id) {
                R.id.flBirthdayActivity -> {
                    clickActivity()
                }
                R.id.ivActivityClose -> {
                    setActivityHide()
                }
                R.id.btnControl -> {
                    clickSuspend()
                }
                R.id.ivVoice -> {
                    clickVoice()
                }
                R.id.fl_shade -> {
                    showToast(getString(R.string.d_controller_32))
                }
                R.id.llIntimacy, R.id.llAccompanyInfo -> {
                    clickIntimacy()
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Only the success branch is handled; other states get no handler here.
        mViewModel.liveDataUserDataNet.observe(this) { resultState ->
            parseState(resultState, {
                it?.let { bean -> // 您的亲密值信息
                    updateIntimacyInfo(bean)
                }
            })
        }
    }

    override fun updateLocalRecipeInfoForData(isChanged: Boolean) {
        super.updateLocalRecipeInfoForData(isChanged)
        // Refreshes the command indexes of the control mode list after the local recipe info is
        // updated.
        setControlModelListCmdIndex()
    }

    override fun handleModeLibrary(bundle: Intent?) {
        super.handleModeLibrary(bundle)
        // Works directly on the adapter's backing list. The add entry is appended if the last item
        // is not already it and the device supports adding, and then both mode lists and the bean
        // are rebuilt from this list.
        val list = mModeAdapter.data
        if (list[list.size - 1].name != getString(R.string.d_upgrade_24)) {
            mViewModel.getUserDeviceBean()?.run {
                if (this.supportAddMode) {
                    list.add(DeviceControlMode().apply {
                        name = getString(R.string.d_upgrade_24)
                        normalPic = R.drawable.icon_add_pattern_normal.toString()
                        startPic = R.drawable.icon_add_pattern_selected.toString()
                    })
                }
            }
        }
        // The list handed over may already end with the add entry, and then setStarModelList
        // copies that entry into both mode lists.
        setStarModelList(list)
        setModeList(list)
        mModeAdapter.setList(list)
    }

    override fun layoutId(): Int = R.layout.activity_wear_controller_g7x


    override fun updatePauseForView(isPause: Boolean) {
        super.updatePauseForView(isPause)
        mViewModel.getUserDeviceBean()?.let {
            // Only type 6 ties the control button to the pause state; a running device is one that
            // is not paused.
            if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key)
                updateControllerSwitch(!it.isPause)
        }
    }

    override fun updateHeartBeat2ForView(rspInfo: RspHeartBeatInfo2) {
        super.updateHeartBeat2ForView(rspInfo)
        mViewModel.getUserDeviceBean()?.run {
            // The second heartbeat format always drives the button from isPause and the mode
            // slider from vibrationModeName, whatever the jumpPage.
            mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_VIBRATION.key, this.vibrationGear)
            updateUI(rspInfo.uiMode)
            updateControllerSwitch(!this.isPause)
            mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, this.vibrationModeName)
            updateVibrationMode(this.vibrationMode, true)
        }
    }

    override fun updateVibrationModeForView(vibrationMode: Int) {
        super.updateVibrationModeForView(vibrationMode)
        mViewModel.getUserDeviceBean()?.let {
            mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, it.vibrationModeName)
            updateVibrationMode(it.vibrationMode, true)
        }
    }

    override fun updatePulseGearForView(pulseGear: Int) {
        super.updatePulseGearForView(pulseGear)
        mViewModel.getUserDeviceBean()?.let {
            // Uses the received pulseGear, not the bean value. Type 5 shows it on the power slider
            // and refreshes the button, and other types show it on the pulse slider.
            if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_5.key) {
                mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_POWER.key, pulseGear)
                updateControllerSwitch(it.isRunning)
            } else {
                mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.key, pulseGear)
            }
        }
    }


    override fun updatePulseModeForView(pulseMode: Int) {
        super.updatePulseModeForView(pulseMode)
        mViewModel.getUserDeviceBean()?.let {
            // The mode slider shows modeName, the same field the type-5 heartbeat uses.
            mDatabind.fgFunction.setFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.key, it.modeName)
            updatePulseMode(it.pulseMode, true)
        }
    }

    override fun updateResetParamsForData() {
        super.updateResetParamsForData()
        // Restarts the heartbeat after a reset so that updates start coming in again.
        mViewModel.heartBeatStart()
    }

    override fun updateResetParamsForView() {
        super.updateResetParamsForView()
        mViewModel.getUserDeviceBean()?.let {
            // After a reset the button follows isRunning, which is the state that matters for type
            // 5.
            updateControllerSwitch(it.isRunning)
        }
    }

    override fun updateCountDownSecondForView(secondTime: Int) {
        super.updateCountDownSecondForView(secondTime)
        mViewModel.getUserDeviceBean()?.run {
            setTime(this.workTime, this.runSecond)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the intimacy video while the screen is not in the foreground; clickIntimacy
        // restarts it when the panel is opened again.
        mVideoView?.pause()
    }
}
