package com.landanex.device.newStructure.activity.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.landanex.common.bean.MessageEvent
import com.landanex.common.utils.DialogUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.event.ConnectionStatusDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDeviceStaticInfoDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.DeviceHandleExceptionDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.newStructure.viewmodel.base.BaseDeviceControlViewModel
import com.landanex.device.newStructure.viewmodel.base.DeviceViewModelFactory

/**
 * @description  新架构版原生控制页面基类 (设备控制实例、设备事件分发、充电/低电量提示)
 */
abstract class BaseDeviceNativeControlActivity<T : IBaseDeviceControl, VM : BaseDeviceControlViewModel<T>, VDB : ViewDataBinding> :
    BaseDeviceControlActivity<VM, VDB>() {

    //是否提示过低电量
    var isCheckLowBatteryToast = false

    //是否展示充电弹窗提示
    private var showingChargingDialogTip = false

    //标题栏渐变高度
    var toolGradualHeight = -1

    fun isShowChargingDialogTip(): Boolean = showingChargingDialogTip

    override fun createViewModel(): VM {
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(this, DeviceViewModelFactory<T>()).get(
            BaseDeviceControlViewModel::class.java
        ) as VM
    }

    /**
     * 获取Intent传递数据 (deviceId,protocolList) 并生成当前设备的控制实例
     */
    override fun initIntentData() {
        super.initIntentData()
        mViewModel.init(
            InitProtocolMappingBean(
                deviceId!!, protocolList, intent.getStringExtra("deviceType"),
                intent.getIntExtra("jumpPage", 0)
            ), getControlClassName(javaClass)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun createObserver() {
        mViewModel.handleExceptionLiveData.observe(this) {
            handleExceptionLiveData(it)
        }
        //本地版本读取后检查网络上的最新固件
        mViewModel.deviceVersionInfoLiveData.observe(this) {
            mViewModel.getRemoteVersionInfo(it.data?.data)
        }
        mViewModel.liveDataNetFirmwareVersion.observe(this) {
            handleVersionNetLiveData()
        }
        mViewModel.otaUpgradeInfoLiveData.observe(this) {
            handleOtaUpgradeInfoLiveData(it)
        }
    }

    /**
     * 读取设备本地版本 (结果经 deviceVersionInfoLiveData 再查询网络版本)
     */
    fun fetchVersionInfo() {
        mViewModel.mDeviceControl?.getVersionInfo()
    }

    /**
     * 网络上最新固件信息已获取
     */
    open fun handleVersionNetLiveData() {
    }

    /**
     * 设备OTA升级进度
     */
    open fun handleOtaUpgradeInfoLiveData(upgradeProgressData: CommonDataEvent<UpgradeProgressInfoBean>?) {
    }

    /**
     * 处理数据异常事件
     */
    open fun handleExceptionLiveData(event: CommonDataEvent<String>?) {
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        val data = event.data ?: return
        mViewModel.mDeviceControl ?: return
        val currentEventDeviceId = when (data) {
            is CommonDataEvent<*> -> data.deviceId
            is ConnectionStatusDataEvent -> data.deviceId
            is BaseDeviceBusinessEvent -> data.deviceId
            is CommonDeviceStaticInfoDataEvent -> data.deviceId
            is DeviceHandleExceptionDataEvent -> ""
            else -> return
        }
        //判断是不是当前设备
        if (!TextUtils.isEmpty(currentEventDeviceId) && currentEventDeviceId == deviceId) {
            mViewModel.handleAndDispatchEvent(event)
        }
    }

    /**
     * 处理充电状态 (连接中的设备运行参数清零)
     */
    fun handleChargingStatus(mac: String?) {
        val connection = DeviceHelper.getConnectDevice(mac)
        connection?.let {
            it.deviceRunParamsInDTO?.pulseGear = 0
            it.deviceRunParamsInDTO?.vibrationGear = 0
            it.deviceRunParamsInDTO?.infraredGear = 0
            it.deviceRunParamsInDTO?.temperaturePattern = 0
            it.deviceRunParamsInDTO?.auxiliaryHeatingGear = 0
            it.runState = WearConstants.RunState.CHARGING_RUN_STATUS
        }
    }

    /**
     * 展示充电条件下的弹框 (确认后关闭控制页)
     */
    fun showChargingDialogTip() {
        if (!showingChargingDialogTip) {
            showingChargingDialogTip = true
            DialogUtils.showDialogTip(
                this,
                content = getString(R.string.d_bind_10),
                leftBtnStr = "",
                rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        showingChargingDialogTip = false
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("key_is_close_window", true)
                        )
                        finish()
                    }
                },
            )
        }
    }

    open fun myActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        myActivityResult(requestCode, resultCode, data)
    }
}
