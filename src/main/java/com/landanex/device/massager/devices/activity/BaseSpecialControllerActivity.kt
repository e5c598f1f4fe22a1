/*
 * Base screen for special device controllers. It puts a subclass's content view and a
 * disconnection shade into a shared layout, fades the toolbar as the page scrolls, and runs a
 * weak-signal Bluetooth reconnection flow. Connect-failure and connect-success events from the
 * view model drive updateBleDisconnectForView and setBleWeakSignalShadeView. These two methods
 * share the reconnectionType field and the device's firstDisConnectTime to move between a
 * 10-second retry window, a 60-second retry window with a red shade, and a final red shade with a
 * reconnect button. Activity results close the screen when a child screen asks for it, or pass
 * mode-library data to handleModeLibrary.
 */
package com.landanex.device.massager.devices.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.gyf.immersionbar.ImmersionBar
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.ext.setOnclick
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.device.R
import com.landanex.device.databinding.ActivitySpecialControllerBinding
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.BleWeakSignalReconnectionStatus
import com.landanex.device.massager.enum_.BleWeakSignalReconnectionType
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.toolbar_layout.toolbar

abstract class BaseSpecialControllerActivity<VM : BaseControllerViewModel>
    : BaseControllerActivity<VM, ActivitySpecialControllerBinding>() {
    /**
     * Reconnection phase. TYPE_0 means no window is open, TYPE_1 is the 10-second window opened by
     * a first failure, and TYPE_2 is the 60-second window opened by the reconnect button or by
     * TYPE_1 running out. It decides which shade is shown and which time limit
     * updateBleDisconnectForView checks.
     */
    private var reconnectionType = BleWeakSignalReconnectionType.RECONNECTION_TYPE_0.type

    override fun layoutId(): Int {
        return R.layout.activity_special_controller
    }

    override fun initListener() {
        super.initListener()
        // The transparent shade shown during the 10-second window covers the controls, so a tap on
        // it only gives a toast and reaches nothing beneath it.
        setOnclick(findViewById<FrameLayout>(R.id.flShadeTrans)) {
            when (it.id) {
                R.id.flShadeTrans -> {
                    showTryAgainCloseToast()
                }
            }
        }
        // flShadeContent has no branch below, so a tap on it is taken here and does nothing.
        setOnclickNoRepeat(
            findViewById<FrameLayout>(R.id.flShadeContent),
            findViewById<ImageView>(R.id.ivQuestion),
            findViewById<ImageView>(R.id.ivReconnect)
        ) { it ->
            when (it.id) {
                R.id.ivQuestion -> {
                    // The analytics label is the toolbar title resource turned to text plus the
                    // product version name. It is skipped when there is no device bean.
                    mViewModel.userDeviceBean?.apply {
                        DataAcquisitionUtil.getInstance().clickHelp(customToolBarBean.titleResource.toString() + " " + productGeneraVersionName)
                    }
                    val intent = Intent(this, DeviceWebActivity::class.java).putExtras("h5Url" to ParamsUtils.get().appControllerRemindUrl)
                    startActivity(intent)
                }

                R.id.ivReconnect -> {
                    mViewModel.userDeviceBean?.apply {
                        DataAcquisitionUtil.getInstance().clickReconnect(customToolBarBean.titleResource.toString() + " " + productGeneraVersionName)
                    }
                    // 重新开启 60 秒，重连
                    set60SecondReconnection()
                }
            }
        }

        // Scroll position sets the toolbar alpha. At 0 or less the toolbar is fully transparent,
        // inside 1..toolGradualHeight the alpha grows in step with scrollY, and past that the
        // toolbar is opaque white with dark status-bar icons. For example, with toolGradualHeight
        // 200 and scrollY 50, scale is 0.25 and the alpha is 63, because 63.75 is truncated.
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY <= 0) {
                toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init()
            } else if (scrollY in 1..toolGradualHeight) {
                val scale = scrollY.toFloat() / toolGradualHeight
                val alpha = (255 * scale).toInt()
                toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).init()
            } else {
                toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255))
                ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .init()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each failed attempt goes back into updateBleDisconnectForView, which starts the next
        // attempt. The loop keeps going until a time window closes or a connection succeeds.
        mViewModel.liveDataBleConnectFailException.observe(this) {
            if (isNeedSignalWeakRetryConnDevices()) {
                //重连失败发起重连机制
                updateBleDisconnectForView()
            }
        }
        mViewModel.liveDataBleConnectSuccess.observe(this) {
            if (isNeedSignalWeakRetryConnDevices()) {
                //重连成功,获取最新状态存到userDeviceBean
                mViewModel.userDeviceBean = DeviceHelper.getConnectDevice(it.mac)
                setControlModelListCmdIndex()
                mViewModel.userDeviceBean?.run {
                    reconnectionType = BleWeakSignalReconnectionType.RECONNECTION_TYPE_0.type
                    // STATUS_1 matches neither branch of setBleWeakSignalShadeView, so every shade
                    // view stays hidden.
                    setBleWeakSignalShadeView(BleWeakSignalReconnectionStatus.RECONNECTION_STATUS_1.type)
                }
            }
        }
    }

    /**
     * 60 秒后重连按钮
     */
    private fun set60SecondReconnection() {
        // The window start is reset to now, so the 60 seconds count from this call. The following
        // updateBleDisconnectForView sees a nonzero start and TYPE_2, and so makes an attempt
        // through the 60-second branch. Nothing happens when there is no device bean.
        mViewModel.userDeviceBean?.also {
            it.firstDisConnectTime = System.currentTimeMillis()
            reconnectionType = BleWeakSignalReconnectionType.RECONNECTION_TYPE_2.type
            setBleWeakSignalShadeView(BleWeakSignalReconnectionStatus.RECONNECTION_STATUS_2.type)
            updateBleDisconnectForView()
        }
    }

    /**
     * 保活重连机制
     */
    override fun updateBleDisconnectForView() {
        // When weak-signal retry does not apply to this device, or Bluetooth is off, the plain
        // disconnect dialog is shown instead.
        if (isNeedSignalWeakRetryConnDevices() && mViewModel.isBlueEnable()) {
            mViewModel.userDeviceBean?.apply {
                if (isShutdown) {
                    // apply is inline, so this return leaves the whole method and no attempt is
                    // made for a device that is shut down.
                    return
                }
                val nowDisConnectTime = System.currentTimeMillis()
                // A firstDisConnectTime of 0 means no window has started yet. For example, a first
                // failure at t=0 sets TYPE_1, a failure at t=4s retries inside the 10-second
                // window, and a failure at t=11s falls to the last branch, which opens the
                // 60-second window.
                if (firstDisConnectTime == 0L) {
                    //第一次回调连接失败
                    reconnectionType = BleWeakSignalReconnectionType.RECONNECTION_TYPE_1.type
                    setBleWeakSignalShadeView(BleWeakSignalReconnectionStatus.RECONNECTION_STATUS_2.type)
                    firstDisConnectTime = nowDisConnectTime
                    // A delay of 0 ms asks for an immediate reconnect attempt.
                    mViewModel.autoConnectDevice(deviceMac, TimeUnit.SECONDS.toMillis(0))
                } else if ((nowDisConnectTime - firstDisConnectTime) < TimeUnit.SECONDS.toMillis(10) && reconnectionType == BleWeakSignalReconnectionType.RECONNECTION_TYPE_1.type) {
                    //10s 内连接
                    mViewModel.autoConnectDevice(deviceMac, TimeUnit.SECONDS.toMillis(0))
                } else if ((nowDisConnectTime - firstDisConnectTime) < TimeUnit.SECONDS.toMillis(60) && reconnectionType == BleWeakSignalReconnectionType.RECONNECTION_TYPE_2.type) {
                    //60s 内连接
                    mViewModel.autoConnectDevice(deviceMac, TimeUnit.SECONDS.toMillis(0))
                } else {
                    //没类型 or 失败逻辑处理
                    if (reconnectionType == BleWeakSignalReconnectionType.RECONNECTION_TYPE_2.type) {
                        //60 秒重连弹窗，不需要显示“重连按钮”
                        reconnectionType = BleWeakSignalReconnectionType.RECONNECTION_TYPE_0.type
                    } else if (reconnectionType == BleWeakSignalReconnectionType.RECONNECTION_TYPE_1.type) {
                        //10 秒重连弹窗，需要显示“重连按钮”
                        set60SecondReconnection()
                        // Returning here keeps the final red shade from replacing the 60-second
                        // shade that set60SecondReconnection has just shown. An expired TYPE_2
                        // window, or TYPE_0, goes on to the final shade.
                        return
                    }
                    // STATUS_0 shows the red shade with the reconnect button, which is the only
                    // way to start another window.
                    setBleWeakSignalShadeView(BleWeakSignalReconnectionStatus.RECONNECTION_STATUS_0.type)
                }
            }
        } else {
            // Dialog fallback for devices without weak-signal retry, or when Bluetooth is off.
            showBleDisconnectDialogTip()
        }
    }

    /**
     * 设备已断开且需要弱信号重连时弹出提示
     */
    private fun showTryAgainCloseToast() {
        mViewModel.userDeviceBean?.apply {
            // The toast appears only while the device reports DISCONNECT and weak-signal retry
            // applies to it.
            if (connectState == WearConstants.ConnectState.DISCONNECT && isNeedSignalWeakRetryConnDevices()) {
                showToast(R.string.d_controller_154)
            }
        }
    }

    /**
     * All four views are hidden first, so each call shows only the set for the given status. Any
     * other status leaves them all hidden. With STATUS_2 and TYPE_0 no shade is shown, but the
     * prompt text still changes.
     */
    private fun setBleWeakSignalShadeView(status: Int) {
        findViewById<FrameLayout>(R.id.flShadeTrans).visibility = View.GONE
        findViewById<FrameLayout>(R.id.flShadeRed).visibility = View.GONE
        findViewById<ImageView>(R.id.ivReconnect).visibility = View.GONE
        findViewById<ProgressBar>(R.id.pbReconnect).visibility = View.GONE
        if (status == BleWeakSignalReconnectionStatus.RECONNECTION_STATUS_2.type) {
            if (reconnectionType == BleWeakSignalReconnectionType.RECONNECTION_TYPE_1.type) {
                //10 秒重连蒙层
                findViewById<FrameLayout>(R.id.flShadeTrans).visibility = View.VISIBLE
            } else if (reconnectionType == BleWeakSignalReconnectionType.RECONNECTION_TYPE_2.type) {
                //60 秒红色蒙层
                findViewById<FrameLayout>(R.id.flShadeRed).visibility = View.VISIBLE
                // The progress bar appears only in the 60-second window, next to the red shade.
                findViewById<ProgressBar>(R.id.pbReconnect).visibility = View.VISIBLE
            }
            //正在重新连接设备
            findViewById<TextView>(R.id.tvDisconPrompt).text = getString(R.string.d_controller_155)
        } else if (status == BleWeakSignalReconnectionStatus.RECONNECTION_STATUS_0.type) {
            //展示红色蒙层
            findViewById<FrameLayout>(R.id.flShadeRed).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivReconnect).visibility = View.VISIBLE
            // The reconnect button and this prompt belong to the final state, after every window
            // has run out.
            findViewById<TextView>(R.id.tvDisconPrompt).text = getString(R.string.d_controller_156)
        }
    }

    /**
     *
     * @return 在根布局容器 添加内容布局
     */
    open fun addContent(): View? {
        // Returning null leaves flContainer with the children from its layout.
        return null
    }

    open fun addShadeContainer(): View? {
        // Subclasses may override this to supply their own shade, or return null to keep llShade's
        // children from the layout.
        return setDefaultShadeView()
    }

    /**
     * A mode's background of 0 becomes the default selected or unselected drawable, as the mode library's list does.
     */
    protected fun fillDefaultModeBackgrounds(modes: List<DeviceControlMode>) = modes.forEach {
        // Modes are changed in place. Only a value of 0 is replaced, and any other drawable id is
        // kept.
        if (it.normalBgPic == 0) it.normalBgPic = R.drawable.mode_unselect_bg
        if (it.startBgPic == 0) it.startBgPic = R.drawable.mode_select_bg
    }

    /**
     * 默认显示蒙层
     */
    private fun setDefaultShadeView(): View {
        // The view is inflated with no parent, so the root's layout params from the XML are not
        // applied. That is why params filling llShade are set here.
        return LayoutInflater.from(this).inflate(R.layout.activity_controller_disconnection_shade, null).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun clickRight() {
        // Under weak-signal retry, a connected device opens the detail page and TYPE_1 gives the
        // toast. Any other state ignores the tap.
        if (isNeedSignalWeakRetryConnDevices()) {
            mViewModel.userDeviceBean?.run {
                if (connectState == WearConstants.ConnectState.CONNECTED) {
                    //链接中点击打开设备详情页
                    skipDeviceInfoActivity()
                } else if (reconnectionType == BleWeakSignalReconnectionType.RECONNECTION_TYPE_1.type) {
                    //连接设备时点击toast提示'稍候重试'
                    showTryAgainCloseToast()
                }
            }
        } else {
            // Without weak-signal retry, the detail page opens whatever the connection state.
            skipDeviceInfoActivity()
        }
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        //添加子类布局
        addContent()?.let {
            val flContainer = findViewById<FrameLayout>(R.id.flContainer)
            // Existing children are removed first, so the container holds only the subclass view.
            flContainer.removeAllViews()
            flContainer.addView(it)
        }
        //添加蒙层布局
        addShadeContainer()?.let {
            val llShade = findViewById<LinearLayout>(R.id.llShade)
            // Existing children are removed first, so only one shade view is kept.
            llShade.removeAllViews()
            llShade.addView(it)
        }
    }

    override fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The wear-debug screen closes this one only when it returns RESULT_OK and the close
            // flag.
            ActivityRequestCode.OPEN_WEAR_DEBUG_REQUEST_CODE.code -> {
                if (resultCode == Activity.RESULT_OK && data?.getBooleanExtra("key_is_close_window", false) == true) {
                    //结束页面
                    finish()
                }
            }
            ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code -> {
                // The device-info screen closes this one on the close flag alone, whatever the
                // result code.
                if (data?.getBooleanExtra("key_is_close_window", false) == true) {
                    //结束页面
                    finish()
                }
            }
            ActivityRequestCode.OPEN_MODE_LIBRARY_REQUEST_CODE.code -> {
                // The close flag comes first. Otherwise, only a RESULT_OK result is passed on to
                // handleModeLibrary, and data may be null.
                if (data?.getBooleanExtra("key_is_close_window", false) == true) {
                    //结束页面
                    finish()
                } else if (resultCode == Activity.RESULT_OK) {
                    handleModeLibrary(data)
                }
            }
        }
    }


}
