/*
 * Runs a massager control screen. It shows or hides each control section depending on which
 * function descriptors the view model holds. It turns taps, tab picks and slider releases into
 * calls such as changePulseGears and switchVoice, and it paints each heartbeat's reported state
 * back onto the views. initView attaches the content and shade views, sets the title, builds the
 * sections through setDeviceView and then asks the device for its stored techniques. The technique
 * replies form a chain: handleGetTechniqueInfo compares ids, handleDeleteTechniqueInfo continues
 * into installing, and a finished install re-queries the device, with syncCloudTechniqueList
 * carrying the pending work between them.
 */
package com.landanex.device.newStructure.activity.pain

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.business.enums.UpgradeStateType
import com.landanex.business.view.VolumeAdjustSupportSilentView
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DensityUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.landanex.common.widget.rangeSeekBar.RangeSeekBar
import com.landanex.device.R
import com.landanex.device.databinding.ActivityBasePainDeviceControlBinding
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.view.DeviceControlAnimationView
import com.landanex.device.massager.view.NeckModelGridView
import com.landanex.device.massager.viewHolder.MassageWorkingHoursViewHolder
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlModePicRelateBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.GetTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.DeleteTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.VoiceType
import com.landanex.device.newStructure.util.DevicePageLog

/**
 * 按摩仪控制页面 - 通用页面
 */
open class CommonPainDeviceControlActivity<T : IBasePainDeviceControl> :
    BasePainDeviceControlActivity<T, ActivityBasePainDeviceControlBinding>() {

    /**
     * Index of the chosen entry in the work-time list. It seeds the time dialog's preselection and
     * is overwritten with the user's pick, so the dialog reopens on the last choice.
     */
    private var timeIndex = 2//工作时间list索引
    /**
     * Control modes keyed by recipeId parsed as a hexadecimal string; for example, recipeId "1A"
     * becomes key 26. Filled in setDeviceView and looked up with each heartbeat's vibrateMode to
     * pick the SVG set to display.
     */
    private val modelMap: MutableMap<Int, DeviceControlMode> = mutableMapOf()
    /**
     * Total slots per technique grid. Each grid gets this minus the built-in technique count as
     * placeholders; for example, 3 built-in techniques leave 5 placeholder slots.
     */
    private val MAX_NUMBER = 8
    /**
     * Special techniques waiting to be installed on the device. handleGetTechniqueInfo rebuilds
     * it, and handleDeleteTechniqueInfo reads it again, so it must keep its content while a delete
     * command is outstanding.
     */
    private var syncCloudTechniqueList: MutableList<DeviceControlMode> =
        arrayListOf() //记录所有需要同步到设备的手法列表

    /**
     * 倒计时时长点击
     */
    private fun clickTimer() {
        // Without a time descriptor nothing happens; setDeviceView also hides the timer row in
        // that case.
        val mFunctionTime = mViewModel.mDeviceFunctionTimeBean
        mFunctionTime?.let { timeBean ->
            val gear = timeBean.gear
            // The descriptor's gear list supplies the choices, and timeIndex marks the preselected
            // entry.
            CustomDialogUtils.showMassageWorkingHoursDialogView(
                ResourceUtils.getString(R.string.d_controller_62),
                this,
                timeIndex,
                gear,
                null,
                object : MassageWorkingHoursViewHolder.IDialogClickListener {
                    // The chosen duration arrives as a string and is parsed with toInt, so every
                    // gear entry must be a plain integer; a non-numeric entry throws
                    // NumberFormatException here.
                    override fun onClick(index: Int, bean: String, bindDialog: IDialog) {
                        // Stored before the command is sent, so the next opening of the dialog
                        // starts on this entry.
                        timeIndex = index
                        setWorkTime(bean.toInt())
                    }
                })
        }
    }

    /**
     * 脉冲/均衡
     * @param decrease Boolean
     */
    private fun setPulseIntensity(decrease: Boolean) {
        // Remains 0 when there is no pulse descriptor, so changePulseGears is still called, with
        // index 0, in that case.
        var mCurIndex = 0
        val mPulseBean = mViewModel.mDeviceFunctionPulseBean
        if (mPulseBean != null) {
            val mCount = mPulseBean.gear.size
            var index = 0
            // Recovers the current level by matching each gear label against the level text on
            // screen. No match leaves index at 0, and with duplicate labels the last match wins.
            for (i in 0 until mPulseBean.gear.size) {
                if (mPulseBean.gear[i] == findViewById<TextView>(R.id.tvPowerLevel).text) {
                    index = i
                }
            }
            // One step down or up from the matched level; for example, gears "1" to "5" with "3"
            // shown give index 2, and increasing moves it to 3.
            if (decrease) {
                index -= 1
            } else {
                index += 1
            }
            // Clamps the stepped index. At or below 0, decrease is disabled and mCurIndex stays 0.
            // At or above the last index, increase is disabled and the level holds at mCount - 1;
            // for example, 5 gears with "4" shown reach index 4 and stop. In between, both buttons
            // are enabled.
            if (index <= 0) {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = false
            } else if (index >= mCount - 1) {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = true
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = false
                mCurIndex = mCount - 1
            } else {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = true
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = true
                mCurIndex = index
            }
        }
        // Sends the clamped index to the device. The level text is not changed here; in this class
        // it only changes in updateGearStyleView when a heartbeat reports the level.
        changePulseGears(mCurIndex)
    }

    /**
     * 静音设置弹框
     */
    private fun showSilentTipsDialog() {
        // The silent tap only shows tips when the view model holds a mute-tip descriptor;
        // otherwise it does nothing.
        val mMuteTipBean = mViewModel.mDeviceFunctionMuteTipBean
        if (mMuteTipBean != null)
            CustomDialogUtils.showSilentTipsDialogView(this, mMuteTipBean)
    }

    /**
     * 展示设备相关svg图
     * @param svgType String
     * @param deviceControlMode DeviceControlMode
     */
    private fun showSvg(svgType: String, deviceControlMode: DeviceControlMode) {
        // The background is replaced only when basePic is non-empty; an empty value keeps the
        // previously set background.
        if (StringUtils.isNotEmpty(deviceControlMode.basePic)) {
            //设置底图
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).setBackgroundPic(deviceControlMode.basePic)
        }

        //设置扫码图
        if (StringUtils.isNotEmpty(deviceControlMode.deviceScanPic) && deviceControlMode.deviceControlModePicRelateList.none { it.deviceFunctionType == "deviceScanPic" }) {
            // Inserts the scan picture as the first relate entry, tagged "deviceScanPic". The none
            // check above limits this to one insert per mode. That matters because the same mode
            // object is passed again on every heartbeat, and this call changes its list in place.
            deviceControlMode.deviceControlModePicRelateList.add(
                0,
                DeviceControlModePicRelateBean(
                    "",
                    deviceControlMode.deviceScanPic,
                    "",
                    "",
                    "deviceScanPic",
                    null,
                    ""
                )
            )
        }
        // An empty relate list clears the SVG layer, so images from the previous mode do not
        // linger.
        if (CollectionUtils.isNotEmpty(deviceControlMode.deviceControlModePicRelateList)) {
            //更新svg图片数据
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).setSvgData(
                deviceControlMode.deviceControlModePicRelateList!!,
                svgType
            )
        } else {
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).cleanSvgData()
        }
    }

    /**
     * 根据脉冲档位更新UI
     * @param index Int
     */
    private fun updateGearStyleView(index: Int) {
        val mPulseBean = mViewModel.mDeviceFunctionPulseBean
        // Only indexes inside the gear list are applied. An out-of-range level from the device is
        // ignored, and the previous label and button states stay.
        if (mPulseBean != null && index >= 0 && index <= mPulseBean.gear.size - 1) {
            findViewById<TextView>(R.id.tvPowerLevel).text = mPulseBean.gear[index]
            // Index 0 disables decrease and enables increase. The last index enables decrease and
            // disables increase, and anything between enables both. For example, with 5 gears,
            // index 4 leaves only decrease active.
            if (index > 0) {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = true
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = index != mPulseBean.gear.size - 1
            } else {
                findViewById<ImageButton>(R.id.ivDecrease).isEnabled = false
                findViewById<ImageButton>(R.id.ivIncrease).isEnabled = true
            }
        }
    }

    /**
     * Hook for subclasses to supply the main content. Returning null skips the swap, so
     * flContainer keeps whatever children it already has.
     */
    open fun addContent(): View? {
        return setDefaultContentView()
    }

    /**
     * Hook for the overlay shown over the controls. Returning null leaves llShade untouched.
     */
    open fun addShadeContainer(): View? {
        return setDefaultShadeView()
    }

    override fun layoutId(): Int {
        return R.layout.activity_base_pain_device_control
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Scroll distance in pixels over which the toolbar fades in: 85 dp minus the status bar
        // height. For example, at density 3 with a 72 px status bar, this gives 255 - 72 = 183 px.
        toolGradualHeight = DensityUtils.dip2px(this, 85f) - BarUtils.getStatusBarHeight()
        //显示子view
        addContent()?.apply {
            // The content is attached before setDeviceView runs below, so any views it contains
            // can already be found by findViewById there.
            this@CommonPainDeviceControlActivity.findViewById<FrameLayout>(R.id.flContainer).removeAllViews()
            this@CommonPainDeviceControlActivity.findViewById<FrameLayout>(R.id.flContainer).addView(this)
        }
        //显示遮罩层
        addShadeContainer()?.apply {
            this@CommonPainDeviceControlActivity.findViewById<LinearLayout>(R.id.llShade).removeAllViews()
            this@CommonPainDeviceControlActivity.findViewById<LinearLayout>(R.id.llShade).addView(this)
        }
        val mDeviceBean = mViewModel.userDeviceBean
        if (mDeviceBean != null) {
            // Title choice: a non-empty brandCategoryName wins. Otherwise bluetoothName is used
            // when deviceName is empty, and deviceName when it is not.
            customToolBarBean.titleResource = when {
                StringUtils.isNotEmpty(mDeviceBean.brandCategoryName) -> {
                    mDeviceBean.brandCategoryName
                }
                StringUtils.isEmpty(mDeviceBean.deviceName) -> {
                    mDeviceBean.bluetoothName
                }
                else -> {
                    mDeviceBean.deviceName
                }
            }
            customToolBarBean.titleBackgroundColor = R.color.transparent
            setToolbar(customToolBarBean)
            // Without a userDeviceBean, the toolbar and sections stay as inflated, but the
            // technique query that follows still runs.
            setDeviceView(mDeviceBean)
        }
        //获取设备手法信息
        getDeviceTechniqueInfo()
    }

    private fun setDefaultContentView(): View {
        // Inflated with a null root, which drops the XML root's layout params; full-size params
        // are therefore set by hand.
        val view = LayoutInflater.from(this).inflate(R.layout.activity_common_pain_device_control, null)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = params
        return view
    }

    private fun setDefaultShadeView(): View {
        // The disconnection overlay is sized the same way, so it covers all of llShade.
        val view =
            LayoutInflater.from(this).inflate(R.layout.activity_controller_disconnection_shade, null)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = params
        return view
    }

    override fun initListener() {
        // The toolbar background follows the scroll position: fully transparent at the top, then
        // alpha rising linearly over toolGradualHeight pixels, then opaque white. This depends on
        // toolGradualHeight having been set in initView.
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY <= 0) {
                // 顶部
                findViewById<View>(R.id.toolbar).setBackgroundColor(Color.argb(0, 255, 255, 255))
                // While the toolbar is transparent or fading, the status bar is kept transparent
                // so the content shows through it.
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .fitsSystemWindows(false)
                    .init()
            } else if (scrollY in 1..toolGradualHeight) {
                // 渐变
                val scale = scrollY / toolGradualHeight.toFloat()
                // For example, toolGradualHeight 200 and scrollY 50 give scale 0.25 and alpha 63.
                // If toolGradualHeight is 0 or less, the 1..toolGradualHeight range is empty and
                // any positive scroll jumps straight to opaque.
                val alpha = (255 * scale).toInt()
                findViewById<View>(R.id.toolbar).setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .fitsSystemWindows(false)
                    .init()
            } else {
                // 滑动到底部
                findViewById<View>(R.id.toolbar).setBackgroundColor(Color.argb(255, 255, 255, 255))
                // Past the fade distance the status bar turns white with dark icons, so the icons
                // stay visible against it.
                ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init()
            }
        }
        // The timer row opens the duration dialog, and both "more" links open the technique mall;
        // these go through the no-repeat click helper.
        setOnclickNoRepeat(
            findViewById<RelativeLayout>(R.id.rl_timer),
            findViewById<TextView>(R.id.tvVibrationModelMore),
            findViewById<TextView>(R.id.tvPulseModelMore)
        ) {
            when (it.id) {
                R.id.rl_timer -> clickTimer()
                R.id.tvVibrationModelMore, R.id.tvPulseModelMore -> skipToTrickMallActivity()
            }
        }
        setOnclick(
            findViewById<ImageButton>(R.id.ivIncrease),
            findViewById<ImageButton>(R.id.ivDecrease)
        ) {
            when (it.id) {
                // Decrease passes true and increase passes false; the stepping and clamping happen
                // in setPulseIntensity.
                R.id.ivDecrease -> setPulseIntensity(true)
                R.id.ivIncrease -> setPulseIntensity(false)
            }
        }
        findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The selected heat tab position is sent as the gear, with the fixed first
                // argument "1". onTabReselect is empty, so tapping the current tab sends nothing.
                changeHotCompressGears("1", position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        findViewById<SegmentTabLayout>(R.id.tabVibrationMassage).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The tab position is used directly as the vibration gear index. Reselecting the
                // same tab sends nothing.
                changeVibrationGears(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).setGearChangeListener(
            object : VolumeAdjustSupportSilentView.VolumeAdjustChangeListener {
                override fun onProgressChanged(seekBar: RangeSeekBar?, isThumb: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: RangeSeekBar?) {
                }

                // Volume is sent only when the drag ends, not on every progress change.
                override fun onStopTrackingTouch(seekBar: RangeSeekBar?) {
                    mViewModel.mDeviceFunctionVolumeControlBean?.let {
                        // The left thumb's progress becomes an index into the volume gear list,
                        // and that gear string is parsed into the value passed to switchVoice. For
                        // example, gears ["1","2","3"] at progress 2.0 send 3. Without a volume
                        // descriptor nothing is sent.
                        switchVoice(it.gear[seekBar!!.leftSeekBar.getProgress().toInt()].toInt())
                    }
                }

                // The silent icon opens the tips dialog rather than changing the voice mode
                // directly.
                override fun onSilentClick() {
                    showSilentTipsDialog()
                }

            })
    }

    /**
     * 设备相关数据
     * @param mDeviceBean UserPolymorphicDeviceBean
     */
    private fun setDeviceView(mDeviceBean: UserPolymorphicDeviceBean) {
        findViewById<TextView>(R.id.tvProductName).text = mDeviceBean.productGeneraVersionName
        // The product generation line is hidden when its name is empty, so it takes no space.
        findViewById<TextView>(R.id.tvProductName).visibility =
            if (StringUtils.isNotEmpty(mDeviceBean.productGeneraVersionName)) View.VISIBLE else View.GONE
        // device_img is shown until mainPic loads, or in its place if mainPic does not load.
        ImageLoadUtils.loadImage(
            this,
            findViewById<ImageView>(R.id.ivDevice),
            mDeviceBean.mainPic,
            R.drawable.device_img
        )
        for (controlModel in mDeviceBean.controlModeList) {
            // Keys are recipeIds read as hex, matching the ids reported by heartbeats and
            // technique queries. A duplicate id keeps the last mode, and a non-hex recipeId throws
            // NumberFormatException.
            modelMap[controlModel.recipeId.toString().toInt(16)] = controlModel
        }
        val mTimeBean = mViewModel.mDeviceFunctionTimeBean
        // Each descriptor block from here on hides its section when the view model lacks that
        // descriptor; otherwise it shows the section titled with the descriptor's name.
        if (mTimeBean == null) {
            findViewById<RelativeLayout>(R.id.rl_timer).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_timer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTimerTitle).text = mTimeBean.name
        }
        val mVibrateModelBean = mViewModel.mDeviceFunctionVibrateModelBean
        if (mVibrateModelBean == null) {
            findViewById<RelativeLayout>(R.id.rlVibrationModel).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlVibrationModel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvVibrationModel).text = mVibrateModelBean.name
            // The "more" link to the mall is offered only when the device supports adding modes.
            findViewById<TextView>(R.id.tvVibrationModelMore).visibility =
                if (mDeviceBean.supportAddMode) View.VISIBLE else View.GONE
            // The grid receives the full controlModeList plus the computed placeholder count.
            findViewById<NeckModelGridView>(R.id.gvVibrationModel)
                .setNeckPlaceholderSize(MAX_NUMBER - getBuiltInTechniqueCount(mDeviceBean))
                .setData(
                    mDeviceBean.jumpPage,
                    mDeviceBean.controlModeList, mDeviceBean.supportAddMode
                ) {
                    // Tap handling: an installed technique is activated through clickItemMode. A
                    // named but missing technique prompts for an upgrade, and an unnamed empty
                    // slot opens the mall.
                    if (it.isExist) {
                        clickItemMode(it, findViewById<NeckModelGridView>(R.id.gvVibrationModel))
                    } else {
                        if (StringUtils.isNotEmpty(it.name)) {
                            showRecipeModeNeedUpgradeDialog()
                        } else {
                            skipToTrickMallActivity()
                        }
                    }
                }
        }
        val mPulseModelBean = mViewModel.mDeviceFunctionPulseModelBean
        if (mPulseModelBean == null) {
            findViewById<RelativeLayout>(R.id.rlPulseModel).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlPulseModel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvPulseModel).text = mPulseModelBean.name
            findViewById<TextView>(R.id.tvPulseModelMore).visibility =
                if (mDeviceBean.supportAddMode) View.VISIBLE else View.GONE
            // The pulse grid is fed the same list and placeholder count and handles taps the same
            // way as the vibration grid.
            findViewById<NeckModelGridView>(R.id.gvPulseModel)
                .setNeckPlaceholderSize(MAX_NUMBER - getBuiltInTechniqueCount(mDeviceBean))
                .setData(
                    mDeviceBean.jumpPage,
                    mDeviceBean.controlModeList, mDeviceBean.supportAddMode
                ) {
                    if (it.isExist) {
                        clickItemMode(it, findViewById<NeckModelGridView>(R.id.gvPulseModel))
                    } else {
                        if (StringUtils.isNotEmpty(it.name)) {
                            showRecipeModeNeedUpgradeDialog()
                        } else {
                            skipToTrickMallActivity()
                        }
                    }
                }
        }
        val mPulseBean = mViewModel.mDeviceFunctionPulseBean
        if (mPulseBean == null) {
            findViewById<LinearLayout>(R.id.llPulseGears).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llPulseGears).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvFunctionPulse).text = mPulseBean.name
            // The title is formatted with the last gear entry. This reads gear[size - 1]
            // unguarded, so the gear list must be non-empty here.
            findViewById<TextView>(R.id.tvPowerTitle).text =
                getString(
                    R.string.d_controller_157,
                    mPulseBean.gear[mPulseBean.gear.size - 1]
                )
        }

        val mVibrateBean = mViewModel.mDeviceFunctionVibrateBean
        if (mVibrateBean == null) {
            findViewById<LinearLayout>(R.id.llVibrationMassageGears).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llVibrationMassageGears).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvVibrationMassageDesc).text = mVibrateBean.name
            // Tabs are set only for a non-empty gear list; otherwise the tab layout keeps the data
            // it already had.
            if (CollectionUtils.isNotEmpty(mVibrateBean.gear)) {
                findViewById<SegmentTabLayout>(R.id.tabVibrationMassage).setTabData(
                    mVibrateBean.gear.toTypedArray()
                )
            }
        }
        // The heat descriptor takes precedence over hot-compress-1. Both fill the same row and tab
        // layout, so only one source is shown.
        if (ObjectUtils.isNotEmpty(mViewModel.mDeviceFunctionHotBean)) {
            findViewById<LinearLayout>(R.id.llHot).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvFunctionHot).text = mViewModel.mDeviceFunctionHotBean!!.name
            if (CollectionUtils.isNotEmpty(mViewModel.mDeviceFunctionHotBean!!.gear)) {
                findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).setTabData(
                    mViewModel.mDeviceFunctionHotBean!!.gear.toTypedArray()
                )
            }
        } else if (ObjectUtils.isNotEmpty(mViewModel.mDeviceFunctionHotCompress1Bean)) {
            findViewById<LinearLayout>(R.id.llHot).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvFunctionHot).text =
                mViewModel.mDeviceFunctionHotCompress1Bean!!.name
            if (CollectionUtils.isNotEmpty(mViewModel.mDeviceFunctionHotCompress1Bean!!.gear)) {
                findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).setTabData(
                    mViewModel.mDeviceFunctionHotCompress1Bean!!.gear.toTypedArray()
                )
            }
        } else {
            findViewById<LinearLayout>(R.id.llHot).visibility = View.GONE
        }
        //多级音量调节
        val mVolume = mViewModel.mDeviceFunctionVolumeControlBean
        if (mVolume != null) {
            findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).visibility = View.VISIBLE
            // The volume view receives the gear list, and the slider release handler in
            // initListener indexes into that same list.
            findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).setGearData(mVolume.gear)
        } else {
            findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).visibility = View.GONE
        }
    }

    override fun handleHeartBeatLiveData(parse: CommBusinessDataParse<BaseBusinessHeartBeat>?) {
        // Base handling runs first. This class's updates then need a userDeviceBean, and parse is
        // asserted non-null.
        super.handleHeartBeatLiveData(parse)
        mViewModel.userDeviceBean?.let {
            parse!!.data.apply {
                // The battery icon is chosen from the reported electricity using the device's
                // batteryConfigList.
                updateElectricity(
                    parse.data.electricity,
                    findViewById<ImageView>(R.id.ivElectricity),
                    it.batteryConfigList
                )
                //根据模式切换svg
                if (modelMap.containsKey(vibrateMode)) {
                    // SVGs switch only when vibrateMode matches a recipe key in modelMap. An
                    // unknown or null mode keeps the current images.
                    showSvg(it.deviceClass, modelMap[vibrateMode]!!)
                }
                //剩余可使用时间
                if (!isDownCount()) {
                    // Runs when isDownCount() is false. The remaining seconds are
                    // countdownWorkTimeMin * 60 - runTimeSecond; for example, 15 minutes with 300
                    // s run gives 600 s. In the other case tvTimer is left to
                    // handleCountDownSecondForView.
                    val mDownCountTime = countdownWorkTimeMin * 60 - runTimeSecond
                    findViewById<TextView>(R.id.tvTimer).text =
                        DateUtils.formatTime(mDownCountTime)
                }
                //更新脉冲档位数
                updateGearStyleView(pulseLevel ?: 0)
                //振动按摩
                findViewById<SegmentTabLayout>(R.id.tabVibrationMassage).currentTab = vibrateLevel ?: 0
                // Only the first entry of hotCompressLevels is used. Its level selects the heat
                // tab, and any level above 0 turns on the heat effect. If both heat descriptors
                // exist, both effect keys are toggled.
                if (CollectionUtils.isNotEmpty(hotCompressLevels)) {
                    if (mViewModel.mDeviceFunctionHotBean != null) {
                        //全身热压
                        findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).setCurrentTab(
                            hotCompressLevels[0].level
                        )
                        findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).showFunctionEffect(
                            FunctionType.FUNCTION_TYPE_HOTCOMPRESS.key,
                            hotCompressLevels[0].level > 0
                        )
                    }
                    if (mViewModel.mDeviceFunctionHotCompress1Bean != null) {
                        //全身热压1
                        findViewById<SegmentTabLayout>(R.id.tabAllHotCompress).setCurrentTab(
                            hotCompressLevels[0].level
                        )
                        findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).showFunctionEffect(
                            FunctionType.FUNCTION_TYPE_HOT_COMPRESS_1.key,
                            hotCompressLevels[0].level > 0
                        )
                    }
                }
                //振动模式
                if (mViewModel.mDeviceFunctionVibrateModelBean != null) {
                    // A null vibrate mode falls back to 1. The grid is told this is a
                    // device-driven change, not a user tap.
                    updateVibrateMode(
                        findViewById<NeckModelGridView>(R.id.gvVibrationModel),
                        vibrateMode ?: 1,
                        isChange = true,
                        isClickEvery = false
                    )
                }
                //脉冲模式
                if (mViewModel.mDeviceFunctionPulseModelBean != null) {
                    // The pulse mode is mirrored the same way, with a null mode treated as 1.
                    updatePulseMode(
                        findViewById<NeckModelGridView>(R.id.gvPulseModel),
                        pulseMode ?: 1,
                        isChange = true,
                        isClickEvery = false
                    )
                }
            }
            // The vibration and pulse effects are shown whenever their reported level is above 0;
            // a null level counts as 0.
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).showFunctionEffect(
                FunctionType.FUNCTION_TYPE_VIBRATION.key,
                (parse.data.vibrateLevel ?: 0) > 0
            )
            findViewById<DeviceControlAnimationView>(R.id.dcaPhoto).showFunctionEffect(
                FunctionType.FUNCTION_TYPE_PULSE.key,
                (parse.data.pulseLevel ?: 0) > 0
            )
            //根据功能智能获取静音和音量
            if (mViewModel.mDeviceFunctionVolumeControlBean != null) {
                // For jump pages 32 and 33, setEnabledView receives the silent flag and the gear
                // is volumeLevel - 1; for example, a reported level 3 selects gear 2. Other pages
                // get setSilent and the reported level unchanged.
                mViewModel.userDeviceBean?.let { userDeviceBean ->
                    if (userDeviceBean.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_32.key || userDeviceBean.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_33.key) {
                        findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).setEnabledView(
                            parse.data.voiceMode == VoiceType.SILENT_MODE.code.toInt()
                        )
                        findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).setGear(
                            parse.data.volumeLevel - 1
                        )
                    } else {
                        findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).setSilent(
                            parse.data.voiceMode == VoiceType.SILENT_MODE.code.toInt()
                        )
                        findViewById<VolumeAdjustSupportSilentView>(R.id.ivMultiLevelVoice).setGear(
                            parse.data.volumeLevel
                        )
                    }
                }
            }
        }
    }

    /**
     * Defaults to true; subclasses override it to return false.
     */
    open fun isNeedSignalWeakRetryConnDevices(): Boolean {
        return true
    }

    override fun handleGetTechniqueInfo(event: CommonDataEvent<TechniqueIdListBean>?) {
        mViewModel.userDeviceBean?.let {
            // Runs only when a userDeviceBean exists; a failed query ends the handler without any
            // message.
            if (!event!!.isSuccess) {
                return
            }
            // recipeModeList holds the device's technique ids. mDeviceModeList holds the user's
            // control modes flagged as special.
            val data = event.data!!
            //设备端数据
            val recipeModeList = data.data.modeList
            //用户管理的数据
            val mDeviceModeList =
                it.controlModeList.filter { deviceControlMode ->
                    deviceControlMode.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
                } as MutableList<DeviceControlMode>
            DevicePageLog.d("特供手法==>${GsonUtils.toJson(mDeviceModeList)}")
            DevicePageLog.d("设备手法===>${GsonUtils.toJson(recipeModeList)}")
            //需要删除的手法：app端没有，但是设备端有,则需要从设备端移除
            syncCloudTechniqueList.clear()
            // syncCloudTechniqueList was emptied just above. When the device reports technique
            // ids, they are reconciled against the user's special techniques, deleting first and
            // installing second.
            if (CollectionUtils.isNotEmpty(recipeModeList)) {
                //用户无云端手法,清空所有设备手法
                if (CollectionUtils.isEmpty(mDeviceModeList)) {
                    // With no special techniques on the user side, every device technique is
                    // deleted. The handler returns with the pending list empty, so the later
                    // delete callback installs nothing.
                    DevicePageLog.d("用户无特供手法,清空设备内手法")
                    deleteDeviceTechnique(event.data!!.data)
                    return
                }
                //存在设备手法
                //删除与云端不一致的设备手法
                val deleteList = arrayListOf<Int>()
                // Special techniques whose hex id is absent from the device list are queued for
                // installation.
                mDeviceModeList.forEach { deviceControlMode ->
                    if (!recipeModeList.contains(deviceControlMode.recipeId.toString().toInt(16))) {
                        syncCloudTechniqueList.add(deviceControlMode)
                    }
                }
                val specialModeMap = getSpecialModeMap(mDeviceModeList)
                // Device ids with no matching special technique are collected for deletion.
                recipeModeList.forEach { recipeId ->
                    if (!specialModeMap.containsKey(recipeId)) {
                        deleteList.add(recipeId)
                    }
                }
                //需要删除设备手法
                if (CollectionUtils.isNotEmpty(deleteList)) {
                    DevicePageLog.d("删除与云端不一致的设备手法===>${GsonUtils.toJson(deleteList)}")
                    // Deletion happens first, and installation waits for a successful delete in
                    // handleDeleteTechniqueInfo. For example, device ids [1,2,3] and special ids
                    // "2","4" queue mode 4 and delete [1,3]; once the delete succeeds, mode 4 is
                    // installed.
                    deleteDeviceTechnique(TechniqueIdListBean(deleteList))
                    return
                }
                //开始同步云端手法到设备
                if (CollectionUtils.isNotEmpty(syncCloudTechniqueList)) {
                    DevicePageLog.d("开始云端手法同步===>${GsonUtils.toJson(syncCloudTechniqueList)}")
                    // Nothing needs deleting, so the queued techniques are installed right away.
                    syncCloudTechniqueToDevice(syncCloudTechniqueList)
                } else {
                    DevicePageLog.d("不需要同步云端手法")
                }
            } else {
                //设备无手法,直接同步云端手法进去
                mDeviceModeList.forEach { deviceControlMode ->
                    if (!recipeModeList.contains(deviceControlMode.recipeId.toString().toInt(16))) {
                        // When the device reports no techniques, the special techniques are queued
                        // and installed directly, with no delete step.
                        syncCloudTechniqueList.add(deviceControlMode)
                    }
                }
                //开始同步云端手法到设备
                if (CollectionUtils.isNotEmpty(syncCloudTechniqueList)) {
                    DevicePageLog.d("开始云端手法同步===>${GsonUtils.toJson(syncCloudTechniqueList)}")
                    syncCloudTechniqueToDevice(syncCloudTechniqueList)
                }
            }
        }
    }

    override fun handleInstallTechnique(parse: CommBusinessDataParse<UpgradeTechniqueInfoBean>?) {
        val data = parse!!.data
        val progress = data.progress
        val result = data.result
        // On success the dialog closes and the full technique list is requested again. The reply
        // re-enters handleGetTechniqueInfo, which compares against the updated device list.
        if (result.stateCode == UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code) {
            dismissSyncTechniqueDialog()
            //安装完成，重新获取设备手法
            mViewModel.mDeviceControl?.let {
                //发送该指令获取最新的手法
                val sendCmdString = GsonUtils.toJson(GetTechniqueInfoBean(TechniqueType.ALL_TYPE.code.toInt()))
                it.getTechniqueInfo(sendCmdString)
            }
        } else if (result.stateCode == UpgradeStateType.STATE_TYPE_UPGRADING.code) {
            // Progress as a whole percent; for example, 30 of 120 gives 25. Float division means a
            // total of 0 does not throw.
            val percentage =
                (progress.current.toFloat() / progress.total.toFloat() * 100).toInt()
            upgradeTips?.text = "$percentage%"
            upgradeProgressBar?.progress = percentage
        } else {
            // Any other state closes the dialog and shows the state's name followed by the device
            // message.
            dismissSyncTechniqueDialog()
            showToast(
                "${UpgradeStateType.getValue(result.stateCode)}：${result.stateMsg}"
            )
        }
    }

    override fun handleDeleteTechniqueInfo(parse: CommBusinessDataParse<DeleteTechniqueBean>?) {
        mViewModel.userDeviceBean?.apply {
            // A successful delete installs the list queued by handleGetTechniqueInfo; after a
            // delete-all that list is empty, so nothing follows.
            if (parse!!.data.state == DeleteTechniqueResultType.SUCCESS_TYPE.type.toInt()) {
                //删除成功，向设备同步云端手法
                if (CollectionUtils.isNotEmpty(syncCloudTechniqueList)) {
                    syncCloudTechniqueToDevice(syncCloudTechniqueList)
                }
            } else {
                // A failed delete is mapped by its state byte to the result type, and that type's
                // description is shown.
                val resultType =
                    DeleteTechniqueResultType.getEnum(parse.data.state.toByte())
                showToast(resultType.des)
            }
        }
    }

    /**
     * 获取特供手法Map
     * @param specialModeList MutableList<DeviceControlMode>
     * @return MutableMap<Int, DeviceControlMode>
     */
    protected fun getSpecialModeMap(specialModeList: MutableList<DeviceControlMode>): MutableMap<Int, DeviceControlMode> {
        // Keys are recipeIds read as hex, the same form the device reports. Duplicate ids keep the
        // last mode.
        val map: MutableMap<Int, DeviceControlMode> = mutableMapOf()
        specialModeList.forEach { localModeData ->
            map[localModeData.recipeId.toString().toInt(16)] = localModeData
        }
        DevicePageLog.d("获取特供手法Map==>${GsonUtils.toJson(map)}")
        return map
    }

    override fun handleCountDownSecondForView(second: Int) {
        // Writes the timer countdown as formatted time. The heartbeat also writes tvTimer, but
        // only when isDownCount() is false.
        findViewById<TextView>(R.id.tvTimer).text = DateUtils.formatTime(second)
    }

    override fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.myActivityResult(requestCode, resultCode, data)
        mViewModel.userDeviceBean?.let {
            // Returning from the technique mall reloads both grids from controlModeList, whatever
            // that list holds at this point. resultCode is not checked, so a cancelled visit also
            // refreshes them.
            if (requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code) {
                //振动模式
                if (mViewModel.mDeviceFunctionVibrateModelBean != null) {
                    findViewById<NeckModelGridView>(R.id.gvVibrationModel).updateData(it.controlModeList)
                }
                //脉冲模式
                if (mViewModel.mDeviceFunctionPulseModelBean != null) {
                    findViewById<NeckModelGridView>(R.id.gvPulseModel).updateData(it.controlModeList)
                }
            }
        }
    }

}
