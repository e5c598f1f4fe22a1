/*
 * Shows the user's bound devices under a promotional banner, connects them over Bluetooth and
 * keeps each list row's connection and run state current. Loading is chained: requestData fetches
 * the banner, and the banner result then fetches the device list. The list result merges server
 * beans with the live beans in DeviceHelper's connected map, rebuilds the bound map, sorts the
 * list and starts auto-connect. A tap runs clickItem and then bleConnectForUser, which tries a
 * meter page, the new-architecture path, permission checks, a Bluetooth check and finally a legacy
 * connect; permission and settings results retry with mViewModel.userDeviceBean. Legacy results
 * arrive through ViewModel LiveData and new-architecture results through receiveEvent, while
 * bleMacForUser and isNeedGotoControllerPage mark which connection the user started.
 */
package com.landanex.device.massager.devices.fragment

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.common.base.fragment.BaseRefreshFragment
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.bean.MessageEvent
import com.landanex.common.constants.Constants
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.ext.init
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.ext.showEmpty
import com.landanex.common.ext.showError
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.CommonLogUtil
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.common.utils.ProductAddType
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.button.ButtonView
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.exdevice.viewmodel.ExDeviceViewModel
import com.landanex.device.massager.adapter.BindDeviceListAdapter
import com.landanex.device.massager.adapter.DerviceBannerAdapter
import com.landanex.device.massager.bean.DerviceListBannerBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.activity.DeviceSearchActivity
import com.landanex.device.massager.devices.activity.DeviceWebActivity
import com.landanex.device.massager.devices.cooperation.util.DeviceEventUtil
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.useDuration.BowHeadChallengeAccumulateSecond
import com.landanex.device.massager.devices.viewmodel.BindDeviceListViewModel
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.device.massager.ext.dismissBleLoadingDialog
import com.landanex.device.massager.ext.showBleLoadingDialog
import com.landanex.device.massager.util.DeviceUtils
import com.landanex.device.massager.util.SnUtils
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseWearDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.wear.watch.S7WearDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.event.ConnectionStatusDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.ShutDownCommonBean
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.RunStatusType
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import java.util.Collections
import java.util.concurrent.TimeUnit
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceId

/**
 * The device-list observer drives the base class's smartRefreshLayout and loadsir: every list
 * result finishes the refresh, and loadsir switches between the success, empty and error pages.
 */
class BindDeviceListFragment : BaseRefreshFragment<BindDeviceListViewModel>() {

    /**
     * Set only by devicePolymorphicConnect just before connDevice. A CONNECTED event consumes it
     * by opening the controller page, a CONNECT_STATE_ERROR event consumes it by showing the
     * failure dialog, and a DISCONNECTED event clears it.
     */
    private var isNeedGotoControllerPage = false
    /**
     * MAC of the device the user tapped on the legacy or new-architecture path. Connect results
     * for any other MAC, such as auto-connect results, open no page and show no dialog. It is
     * cleared once a matching result arrives, on a disconnect or error event, or when an activity
     * result is not RESULT_OK.
     */
    private var bleMacForUser: String? = null
    /**
     * Written by the banner observer before it requests the device list. The list observer reads
     * it to choose between an empty or error page and keeping the banner visible.
     */
    var isBannerEmpty = false
    private val mBannerAdapter by lazy { DerviceBannerAdapter(mutableListOf()) }
    /**
     * Adapter position of the last item-child click. The unbind observer treats the result as
     * failed when this position is no longer below itemCount.
     */
    private var curPosition = 0

    //连接适配器
    private val mBleBindAdapter: BindDeviceListAdapter by lazy { BindDeviceListAdapter(mutableListOf()) }

    //外接设备 (血压计、血糖仪): 自动连接已绑定的设备并处理测量数据
    private val mExDeviceViewModel by viewModels<ExDeviceViewModel>()

    override fun isTileBarEnabled(): Boolean {
        return true
    }

    /**
     * Only the Bluetooth and location codes have branches in onActivityResult. The two permission
     * codes are passed to the app-details settings page, so a RESULT_OK for them does nothing and
     * any other result clears the pending device.
     */
    private val OPEN_BLUETOOTH_REQUEST_CODE = 100
    private val OPEN_LOCATION_REQUEST_CODE = 101
    private val BLE_CONNECT_PERMISSION_REQUEST_CODE = 1985
    private val BLE_SCAN_PERMISSION_REQUEST_CODE = 1986
    /**
     * Holds the same two permissions as bleConnectPermission, so both requests ask for the same
     * grant and differ only in the request code their settings dialog uses.
     */
    private val bleScanPermission = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
    )
    private val bleConnectPermission = arrayOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
    )

    /**
     * Inflates the page body, binds the banner adapter with a circle indicator and attaches the
     * device RecyclerView to mBleBindAdapter. The banner's lifecycle observer is bound to the host
     * activity, not to this fragment.
     */
    override fun addContent(): View? {
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.fragment_bind_device_list, null)
        //根据Content的渲染去 创建实体层
        val bannerView: Banner<DerviceListBannerBean, DerviceBannerAdapter> = rootView.findViewById(R.id.banner)
        bannerView.setIndicator(CircleIndicator(bannerView.context))
        bannerView.setAdapter(mBannerAdapter)
        bannerView.setOnBannerListener(OnBannerListener<DerviceListBannerBean> { data, _ ->
            if (data.type != 999) {
                clickBanner(data)
            }
        })
        bannerView.addBannerLifecycleObserver(activity)
        val mRecyclerView: RecyclerView = rootView.findViewById(R.id.swipe_target)
        mRecyclerView.init(LinearLayoutManager(mRecyclerView.context), mBleBindAdapter)
        return rootView
    }

    /**
     * Records a banner-click analytics event with pkId and title, then opens DeviceWebActivity
     * with the url and title extras. Nothing is opened while the fragment has no activity.
     */
    private fun clickBanner(data: DerviceListBannerBean) {
        DataAcquisitionUtil.getInstance().clickBannerEvent(data.pkId.toString(), data.title, "设备列表页banner")
        activity?.let {
            it.startActivity(Intent(it, DeviceWebActivity::class.java).putExtras("h5Url" to data.url, "title" to data.title))
        }
    }


    /**
     * The footer holds the add-device button. Its click listener is found later through the
     * fragment's root view in initListener, so the footer must end up inside that view.
     */
    override fun addFootContainer(): View? {
        //根据Content的渲染去 创建实体层
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.foot_add_device, null)
        val bindCommandButton = rootView.findViewById<ButtonView>(R.id.rbAddDevice)
        bindCommandButton.setTextColor(ResourceUtils.getColor(R.color.white))
        bindCommandButton.setSolidColor(ResourceUtils.getColor(R.color.text_theme))
        bindCommandButton.setStrokeColorAndWidth(0, ResourceUtils.getColor(R.color.trans))
        return rootView
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setToolbar(CustomToolBarBean(centerViewRes = R.drawable.sign_logo))
    }

    /**
     * Only the banner is requested here. The banner observer requests the device list afterwards,
     * so isBannerEmpty is already set when the list arrives.
     */
    override fun requestData() {
        mViewModel.getBanner()
    }

    override fun createObserver() {
        // Registering the external-device ViewModel as a lifecycle observer lets it follow this
        // fragment's lifecycle while it auto-connects bound meters.
        lifecycle.addObserver(mExDeviceViewModel)
        // A successful meter connection only redraws the rows. A failed connection, or a
        // disconnect, schedules another auto-connect 6 s (6000 ms) later, so meters keep retrying
        // while the fragment is alive.
        mExDeviceViewModel.connectResultSuccess.observe(this) { mBleBindAdapter.notifyDataSetChanged() }
        mExDeviceViewModel.connectResultFail.observe(this) { mExDeviceViewModel.autoConnectDevice(TimeUnit.SECONDS.toMillis(6L)) }
        mExDeviceViewModel.disconnectResult.observe(this) {
            mBleBindAdapter.notifyDataSetChanged()
            mExDeviceViewModel.autoConnectDevice(TimeUnit.SECONDS.toMillis(6L))
        }
        //蓝牙充电
        mViewModel.liveDataCharge.observe(this) {
            // A charging update changes fields on the shared beans, so redrawing the rows is
            // enough to show it.
            mBleBindAdapter.notifyDataSetChanged()
        }
        //蓝牙断开回调
        mViewModel.liveDataBleDisconnectSuccess.observe(this) {
            // The legacy path retries the connection 6000 ms after a disconnect, whatever the
            // cause.
            mBleBindAdapter.notifyDataSetChanged()
            //断开连接后开启重连任务
            mViewModel.autoConnectDevice(TimeUnit.SECONDS.toMillis(6L))
        }
        //蓝牙连接成功回调
        mViewModel.liveDataBleConnectSuccess.observe(this) {
            // Opens the controller page only when the connected MAC equals bleMacForUser, and
            // clears bleMacForUser so a later reconnect does not open it again. The list is then
            // re-sorted, and the connected bean becomes mViewModel.userDeviceBean.
            dismissBleLoadingDialog()
            if (null != bleMacForUser && bleMacForUser == it.mac) {
                skipControllerActivity(it.mac)
                bleMacForUser = null
            }
            resetDeviceList(mBleBindAdapter.data)
            mBleBindAdapter.notifyDataSetChanged()
            mViewModel.userDeviceBean = DeviceHelper.getConnectDevice(it.mac)
            // For jump-page types 8 and 13, the bean's bow-head challenge timer gets the callback
            // that reports accumulated duration, and its model becomes the current model.
            mViewModel.userDeviceBean?.let { data ->
                if (data.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_8.key || data.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_13.key) {
                    //注册回调
                    if (null != data.bowHeadChallengeAccumulateSecond) {
                        data.bowHeadChallengeAccumulateSecond?.bowHeadChallengeCallBack = bowHeadChallengeCallBack
                    }
                }
                DeviceHelper.nowDeviceModel = data.deviceModel
            }
        }
        //蓝牙连接失败回调
        mViewModel.liveDataBleConnectFailException.observe(this) {
            // The dialog is shown only for the connection the user started. Codes map to handlers:
            // 112 asks for scan permissions, 113 for connect permissions, 104 shows the Bluetooth
            // dialog, 103 the location dialog, and any other code the generic failure dialog. An
            // auto-connect is scheduled 6000 ms later in every case.
            dismissBleLoadingDialog()
            if (null != bleMacForUser && bleMacForUser == it.bleDevice?.mac) {
                when (it.exception?.code) {
                    112 -> {
                        setBleScanPermissions()
                    }

                    113 -> {
                        setBleConnectPermissions()
                    }

                    104 -> {
                        showBluetoothDialog()
                    }

                    103 -> {
                        showLocationDialog()
                    }

                    else -> {
                        deviceConnectionFailedDialog()
                    }
                }
                bleMacForUser = null

            }
            mViewModel.autoConnectDevice(TimeUnit.SECONDS.toMillis(6L))
        }
        //轮播图
        mViewModel.liveDataBannerListResult.observe(this) { resultState ->
            parseState(resultState, { data ->
                if (CollectionUtils.isNotEmpty(data)) {
                    // A non-empty banner list replaces the banner data. An empty list or a failed
                    // request marks the banner as empty instead. Either way the device list is
                    // requested next.
                    mBannerAdapter.setDatas(data)
                    mBannerAdapter.notifyDataSetChanged()
                    isBannerEmpty = false
                } else {
                    isBannerEmpty = true
                }
                mViewModel.getDeviceList()
            }, {
                isBannerEmpty = true
                mViewModel.getDeviceList()
            })
        }

        //设备列表
        mViewModel.liveDataNetUserDeviceList.observe(this) { resultState ->
            smartRefreshLayout.finishRefresh()
            // The server list becomes the adapter data, and the bound map is cleared so devices
            // removed on the server drop out of DeviceHelper before the map is rebuilt.
            parseState(resultState, { data ->
                mBleBindAdapter.setList(data)
                DeviceHelper.getBoundDevices().clear()
                if (CollectionUtils.isNotEmpty(data)) {
                    loadsir?.showSuccess()
                    //根据服务端返回的设备 更新服务端设备
                    mBleBindAdapter.data.forEachIndexed { index, mDevice ->
                        mDevice.deviceMac = mDevice.deviceMac.trim()
                        // A MAC already in the connected map keeps its live bean, which carries
                        // the connection state. The server's deviceStatus is copied onto that
                        // bean, the bean is registered as bound and it replaces the server bean at
                        // the same index.
                        if (DeviceHelper.getConnectDevices().keys.contains(mDevice.deviceMac)) {
                            DeviceHelper.getConnectDevice(mDevice.deviceMac)?.let { connectDevice ->
                                connectDevice.deviceStatus = mDevice.deviceStatus
                                DeviceHelper.addBoundDevice(mDevice.deviceMac, connectDevice)
                                //禅悦的控制模式会变化，如果变化 那么预设，需要重新查询
                                if (!CollectionUtils.isEqualCollection(connectDevice.controlModeList, mDevice.controlModeList)) {
                                    connectDevice.controlModeList = mDevice.controlModeList
                                    connectDevice.isReadLocalRecipe = false
                                }
                                mBleBindAdapter.data[index] = connectDevice
                            }
                            //只做时间排序
                            mDevice.connectTime = System.currentTimeMillis()
                            DeviceHelper.nowDeviceModel = mDevice.deviceModel
                            //刷新帮助与反馈页面
                            LiveEventBus.get<Any>(Constants.REFRESH_HELPFEEDBACK_PAGE).post(true)
                        } else {
                            //使用蓝牙Mac地址做关联 取出蓝牙方式连接的设备
                            DeviceHelper.addBoundDevice(mDevice.deviceMac, mDevice)
                        }
                    }
                    // A non-empty list starts auto-connect at once (delay 0) on both the legacy
                    // and external-device paths.
                    if (mBleBindAdapter.data.size > 0) {
                        mViewModel.autoConnectDevice(0)
                        mExDeviceViewModel.autoConnectDevice(0)
                    }
                } else {
                    //设备为空的状态页
                    if (isBannerEmpty) {
                        loadsir?.showEmpty(getString(R.string.c_data_4))
                    } else {
                        loadsir?.showSuccess()
                    }
                }
                // Connected devices are sorted first. isRefToNet is then cleared, so onStart does
                // not refetch until a CONNECTED event sets it again.
                resetDeviceList(mBleBindAdapter.data)
                mBleBindAdapter.notifyDataSetChanged()
                //只有冷启的时候 才去进行同步动作
                DeviceHelper.isRefToNet = false
                mBleBindAdapter.notifyDataSetChanged()
            }, {
                //设备为空轮播图不为空的状态页
                if (isBannerEmpty) {
                    // With no banner, a failure shows the error page. With a banner, the error
                    // appears as a toast and the page stays on success.
                    loadsir?.showError(it.errorMsg)
                } else {
                    showToast(it.errorMsg)
                    loadsir?.showSuccess()
                }
            })
        }

        //解绑设备数据监听
        mViewModel.liveDataUnbindDeviceResult.observe(this) { deviceUnbindBean ->
            if (curPosition < mBleBindAdapter.itemCount) {
                // A success result disconnects the device if it is connected, telling
                // new-architecture wear controls to unbind first. S7 controls keep their map
                // entries; every other device is removed from the connected and bound maps.
                if (deviceUnbindBean.isSuccess) {
                    DeviceHelper.getConnectDevice(deviceUnbindBean.deviceMac)?.let { connectDevice ->
                        val deviceControl = DeviceBusinessManager.getDeviceById(connectDevice.deviceId.toString())
                        if (NewArchitectureUtil.isGoToNewArchitecture(connectDevice.factoryProtocolManagerList) && deviceControl is IBaseWearDeviceControl) {
                            deviceControl.setUnBind()
                        }
                        mViewModel.disconnectDevice(connectDevice.deviceMac)
                    }
                    //如果不是S7删除
                    if (DeviceBusinessManager.getDeviceById(deviceUnbindBean.deviceID.toString()) !is S7WearDeviceControl) {
                        DeviceHelper.removeConnectedDevice(deviceUnbindBean.deviceMac.toString())
                        DeviceHelper.removeBoundDevice(deviceUnbindBean.deviceMac)
                    }
                    // forEachIndexed overwrites listIndex on every match, so when a MAC appears
                    // twice the last row is removed, and -1 means the row is already gone.
                    var listIndex = -1
                    mBleBindAdapter.data.forEachIndexed { index, mData ->
                        if (mData.deviceMac == deviceUnbindBean.deviceMac) {
                            listIndex = index
                        }
                    }
                    if (listIndex >= 0) {
                        mBleBindAdapter.data.removeAt(listIndex)
                        if (CollectionUtils.isNotEmpty(mBleBindAdapter.data)) {
                            mBleBindAdapter.notifyDataSetChanged()
                        } else {
                            // Once the last row is removed, the emptied list goes back through
                            // setList instead of notifyDataSetChanged.
                            mBleBindAdapter.setList(mBleBindAdapter.data)
                        }
                    }
                    if (CollectionUtils.isNotEmpty(mBleBindAdapter.data)) {
                        // The first remaining row's model becomes the current model, and the help
                        // and feedback page is told to refresh.
                        DeviceHelper.nowDeviceModel = mBleBindAdapter.data[0].deviceModel
                        //刷新帮助与反馈页面
                        LiveEventBus.get<Any>(Constants.REFRESH_HELPFEEDBACK_PAGE).post(true)
                    }
                    showToast(R.string.d_bind_8)
                    // Returning here skips the failure toast that follows for results that are not
                    // successful.
                    return@observe
                }
                showToast(R.string.d_bind_9)
            } else {
                showToast(R.string.d_bind_9)
            }
        }

        //断开连接逻辑回调
        LiveEventBus.get("disconnect_device", Int::class.java).observe(this) {
            // A global disconnect event tears everything down in order: the ViewModel disconnects
            // all devices, the connected map is emptied, the business manager's devices are
            // destroyed and TechniqueManager is uninitialised.
            mViewModel.disconnectAllDevice()
            DeviceHelper.removeAllConnectedDevice()
            DeviceBusinessManager.destroy()
            TechniqueManager.getInstance().unInit()
        }

    }

    override fun initListener() {
        // view!! requires the fragment view to exist already. Auto-connect is stopped before the
        // search page opens.
        setOnclickNoRepeat(view!!.findViewById<ButtonView>(R.id.rbAddDevice)) {
            if (it.id == R.id.rbAddDevice) {
                //产品添加埋点
                DataAcquisitionUtil.getInstance().clickAddDeviceEvent(ProductAddType.PRODUCT_ADD_TYPE_DEVICE_AREA)
                mViewModel.stopBleAutoConnect()
                startActivity(Intent(context, DeviceSearchActivity::class.java))
            }
        }
        // Every child click records curPosition before it is dispatched. The row body connects the
        // device and the delete view asks to unbind it.
        mBleBindAdapter.setOnItemChildClickListener { _, view, position ->
            curPosition = position
            when (view.id) {
                R.id.rlContent -> clickItem(mBleBindAdapter.getItem(position))
                R.id.tvDelete -> deleteDeviceDialog(mBleBindAdapter.getItem(position))
            }
        }
    }

    override fun isInvisibleUnEventBus(): Boolean {
        return false
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * 进入设备详情页
     */
    private fun clickItem(bean: UserDeviceBean) {
        // The body runs only when AntiShakeUtils.isFastClick() returns true. Fake devices get the
        // anti-fake notice and are never connected.
        if (AntiShakeUtils.isFastClick()) {
            if (bean.isFake) {
                activity?.let {
                    SnUtils.showIsFake(it) {}
                }
            } else {
                bean.isCheckAntiFake = false
                // The tapped device is the pending one that permission and settings results retry.
                mViewModel.userDeviceBean = bean
                bleConnectForUser(bean)
            }
        }
    }

    /**
     * 蓝牙连接
     */
    private fun bleConnectForUser(bean: UserDeviceBean) {
        // Checks run in a fixed order, and the first one that fails decides the outcome. A meter
        // page opens with the MAC extra. New-architecture devices take their own path. Missing
        // scan or connect permissions start a request, and Bluetooth being off shows the enable
        // dialog. Only when all checks pass does the legacy connect run.
        activity?.let { activity ->
            val meterIntent = mExDeviceViewModel.getJumpIntent(activity, bean.bluetoothName)
            if (meterIntent != null) {
                startActivity(meterIntent.putExtra("key_bluetooth_mac", bean.deviceMac))
            } else if (NewArchitectureUtil.isGoToNewArchitecture(bean.factoryProtocolManagerList)) {
                deviceConnectForUserByNewArch(bean)
            } else if (!XXPermissions.isGranted(activity, bleScanPermission)) {
                setBleScanPermissions()
            } else if (!XXPermissions.isGranted(activity, bleConnectPermission)) {
                setBleConnectPermissions()
            } else if (!mViewModel.isBlueEnable()) {
                showBluetoothDialog()
            } else {
                // Before the connect, the bean is marked isRepeatBound, the loading dialog is
                // shown and bleMacForUser is set, so the LiveData results can tell this connection
                // from auto-connect attempts.
                bean.isRepeatBound = true
                showBleLoadingDialog()
                bleMacForUser = bean.deviceMac
                mViewModel.connect(bean)
            }
        }
    }

    /**
     * 蓝牙连接
     */
    private fun deviceConnectForUserByNewArch(bean: UserDeviceBean) {
        // createAndAddDevice runs before the permission and Bluetooth checks, so each retry
        // through bleConnectForUser calls it again for the same device.
        activity?.let { activity ->
            val musicDeviceControl = DeviceBusinessManager.createAndAddDevice(InitProtocolMappingBean(bean.deviceId.toString(), bean.factoryProtocolManagerList, bean.deviceType, bean.jumpPage))
            if (!XXPermissions.isGranted(activity, bleScanPermission)) {
                setBleScanPermissions()
            } else if (!XXPermissions.isGranted(activity, bleConnectPermission)) {
                setBleConnectPermissions()
            } else if (!mViewModel.isBlueEnable()) {
                showBluetoothDialog()
            } else {
                bleMacForUser = bean.deviceMac
                devicePolymorphicConnect(musicDeviceControl, bean)
            }
        }
    }

    /**
     * The list is refetched on start only while isRefToNet is set; a CONNECTED event sets it and
     * each list result clears it.
     */
    override fun onStart() {
        super.onStart()
        //获取网络设备
        if (DeviceHelper.isRefToNet) {
            mViewModel.getDeviceList()
        }
    }

    /**
     * Dispatches MessageEvent codes. A heartbeat reporting charging, or a successful
     * charging-state event, marks the device as charging. A shutdown event resets the device's
     * state. A successful unbind event tears down the device control. Connection-status events
     * drive the new-architecture connect flow.
     */
    override fun receiveEvent(event: MessageEvent) {
        if (event.code == MessageEventCode.EVENT_CODE_HEART_BEAT.code) {
            // The data is cast without a check, so each code must always carry the matching
            // payload type or the cast throws.
            val heartBeatData = event.data as CommonDataEvent<BaseBusinessHeartBeat>
            if (heartBeatData.isSuccess && null != heartBeatData.data) {
                val heartBeat = heartBeatData.data!!.data
                if (heartBeat.deviceRunStatus == RunStatusType.RUN_STATUS_CHARGING.type.toInt()) {
                    // The MAC comes from the business manager's device info. An unknown deviceId
                    // gives a null MAC, and handleChargingStatus then only redraws the list.
                    handleChargingStatus(DeviceBusinessManager.getDeviceById(heartBeatData.deviceId)?.getDeviceInfo()?.deviceMac)
                }
            }
        } else if (event.code == MessageEventCode.EVENT_CODE_SHUT_DOWN.code) {
            val data = event.data as CommonDataEvent<ShutDownCommonBean>
            handleShutDownStatus(DeviceBusinessManager.getDeviceById(data.deviceId)?.getDeviceInfo()?.deviceMac)
        } else if (event.code == MessageEventCode.EVENT_CODE_CHARGING_STATE.code) {
            val data = event.data as CommonDataEvent<SetStateCommonBean>
            if (data.isSuccess) {
                handleChargingStatus(DeviceBusinessManager.getDeviceById(data.deviceId)?.getDeviceInfo()?.deviceMac)
            }
        } else if (event.code == MessageEventCode.EVENT_CODE_SET_UNBIND.code) {
            val data = event.data as CommonDataEvent<*>
            // Ignores events that are not successful, and returns when no control or device info
            // exists. Otherwise it disconnects and unpairs the device, clears the cached
            // last-connected MAC if it matches, and removes the device from the connected map and
            // the manager.
            data.takeIf {
                it.isSuccess
            }?.let {
                val macCache = DeviceHelper.getCacheNewConnectedBluetoothMac()
                val musicDeviceControl = DeviceBusinessManager.getDeviceById(it.deviceId)?:return
                val deviceInfo = musicDeviceControl.getDeviceInfo()?:return
                musicDeviceControl.disConnDevice(null)
                musicDeviceControl.unpair(deviceInfo.deviceMac)
                if (!TextUtils.isEmpty(macCache) && deviceInfo.deviceMac == macCache) {
                    DeviceHelper.setCacheNewConnectedBluetoothMac("")
                }
                if (!TextUtils.isEmpty(deviceInfo.deviceMac)) {
                    DeviceHelper.removeConnectedDevice(deviceInfo.deviceMac)
                }
                DeviceBusinessManager.removeDeviceById(musicDeviceControl.deviceId)
            }
        } else if (event.code == MessageEventCode.EVENT_CODE_GET_CONNECT_STATUS.code) {
            val eventStatus = event.data as ConnectionStatusDataEvent
            // Events without data are dropped before status is read, which makes the !! calls
            // below safe to evaluate.
            if (eventStatus.data == null) {
                return
            }
            CommonLogUtil.d("EVENT_CONNECT_STATUS-->deviceId:=${eventStatus.deviceId} status=${eventStatus.data!!.data.status} instance=$this")
            val status = eventStatus.data!!.data.status
            if (status == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                // Only MACs in the bound map are handled. On CONNECTED, the MAC is cached as the
                // last connected device, isRefToNet is set so the next onStart refetches, and the
                // bean is marked connected and added to the connected map.
                val deviceBean = DeviceHelper.getBoundDevice(eventStatus.mac) ?: return
                DeviceHelper.setCacheNewConnectedBluetoothMac(deviceBean.deviceMac)
                //设备连接成功
                dismissBleLoadingDialog()
                DeviceEventUtil.handleMultipleConnect(eventStatus.mac)
                val deviceControl = DeviceBusinessManager.getDeviceById(deviceBean.deviceId.toString())
                DeviceHelper.isRefToNet = true
                DeviceHelper.nowDeviceModel = deviceBean.deviceModel
                deviceBean.connectState = WearConstants.ConnectState.CONNECTED
                DeviceHelper.addConnectedDevice(deviceBean.deviceMac, deviceBean)
                mBleBindAdapter.notifyDataSetChanged()
                // onAfterConnected is skipped only for a control that is S7 and whose device is
                // temporary. For example, an S7 that is not temporary still gets the call.
                if (deviceControl !is S7WearDeviceControl || !NewArchitectureUtil.isTempDevice(eventStatus.deviceId)) {
                    val musicDeviceControl = DeviceBusinessManager.getDeviceById(eventStatus.deviceId)
                    musicDeviceControl?.onAfterConnected()
                }
                // A pending user tap consumes isNeedGotoControllerPage here and opens the
                // controller page once.
                if (isNeedGotoControllerPage) {
                    DeviceUtils.gotoWearControllerPage(mActivity, deviceBean)
                    isNeedGotoControllerPage = false;
                }

            } else if (status == DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key) {
                // Clears the user-tap markers, returns the bean to idle with every gear at 0,
                // clears its version, recipe and reminder flags, and stops its RSSI loop. The bean
                // then leaves the connected map.
                bleMacForUser = null
                isNeedGotoControllerPage = false;
                val deviceBean = DeviceHelper.getBoundDevice(eventStatus.mac) ?: return
                deviceBean.connectState = WearConstants.ConnectState.DISCONNECT
                deviceBean.runState = WearConstants.RunState.IDLE_RUN_STATUS
                deviceBean.deviceRunParamsInDTO?.pulseGear = 0
                deviceBean.deviceRunParamsInDTO?.temperaturePattern = 0
                deviceBean.deviceRunParamsInDTO?.infraredGear = 0
                deviceBean.deviceRunParamsInDTO?.vibrationGear = 0
                deviceBean.deviceRunParamsInDTO?.auxiliaryHeatingGear = 0
                deviceBean.isCheckNetVersionInfo = false
                deviceBean.isReadLocalVersionInfo =false
                deviceBean.isCheckNetRecipe = false
                deviceBean.isReadLocalRecipe = false
                deviceBean.isReadBowHeadRemindInfo=false
                deviceBean.isUpgraded = false
                deviceBean.mGetBleDeviceRssiLoopTask?.stopTimer()
                mBleBindAdapter.notifyDataSetChanged()
                DeviceHelper.removeConnectedDevice(deviceBean.deviceMac)
                val musicDeviceControl = DeviceBusinessManager.getDeviceById(eventStatus.deviceId)
                musicDeviceControl?.onAfterDisConnected()
                // A reconnect is scheduled 6000 ms later only while the page is visible to the
                // user.
                if (isVisibleToUser) {
                    //断开连接后开启重连任务
                    mViewModel.autoConnectDevice(TimeUnit.SECONDS.toMillis(6L))
                }

            } else if (status == DeviceConnectStateCode.DEVICE_CODE_CONNECT_STATE_ERROR.key) {
                // On a connection error the bean is marked disconnected and removed from the
                // connected map, and a reconnect is scheduled only while the page is visible. The
                // failure dialog appears only if the user started this connection.
                dismissBleLoadingDialog()
                val deviceBean = DeviceHelper.getBoundDevice(eventStatus.mac) ?: return
                deviceBean.connectState = WearConstants.ConnectState.DISCONNECT
                mBleBindAdapter.notifyDataSetChanged()
                DeviceHelper.removeConnectedDevice(deviceBean.deviceMac)
                if (isVisibleToUser) {
                    //断开连接后开启重连任务
                    mViewModel.autoConnectDevice(TimeUnit.SECONDS.toMillis(6L))
                }
                CommonLogUtil.e("连接失败-->failCode：${eventStatus.data!!.data.failCode}---message：${eventStatus.data!!.data.msg}")
                val musicDeviceControl = DeviceBusinessManager.getDeviceById(eventStatus.deviceId)
                musicDeviceControl?.onAfterDisConnected()
                if (isNeedGotoControllerPage) {
                    deviceConnectionFailedDialog()
                    isNeedGotoControllerPage = false;
                }

                bleMacForUser = null


            } else if (status == DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key) {
                // While connecting, the row shows as disconnected and the device stays out of the
                // connected map until CONNECTED arrives.
                val deviceBean = DeviceHelper.getBoundDevice(eventStatus.mac) ?: return
                deviceBean.connectState = WearConstants.ConnectState.DISCONNECT
                mBleBindAdapter.notifyDataSetChanged()
                DeviceHelper.removeConnectedDevice(deviceBean.deviceMac)
            }
        }
    }

    /**
     * 处理充电状态
     */
    private fun handleChargingStatus(mac: String?) {
        // Only beans in the connected map change: every gear is set to 0 and the run state becomes
        // charging. The list is redrawn even when the MAC is null or unknown.
        val connection = DeviceHelper.getConnectDevice(mac)
        connection?.let {
            it.deviceRunParamsInDTO?.pulseGear = 0
            it.deviceRunParamsInDTO?.vibrationGear = 0
            it.deviceRunParamsInDTO?.infraredGear = 0
            it.deviceRunParamsInDTO?.temperaturePattern = 0
            it.deviceRunParamsInDTO?.auxiliaryHeatingGear = 0
            it.runState = WearConstants.RunState.CHARGING_RUN_STATUS
        }
        mBleBindAdapter.notifyDataSetChanged()
    }

    private fun handleShutDownStatus(mac: String?) {
        // Unlike a disconnect event, a shutdown marks the bean disconnected but leaves it in the
        // connected map.
        val connection = DeviceHelper.getConnectDevice(mac)
        connection?.let {
            it.deviceRunParamsInDTO?.pulseGear = 0
            it.deviceRunParamsInDTO?.vibrationGear = 0
            it.deviceRunParamsInDTO?.infraredGear = 0
            it.deviceRunParamsInDTO?.temperaturePattern = 0
            it.deviceRunParamsInDTO?.auxiliaryHeatingGear = 0
            it.runState = WearConstants.RunState.SHUTDOWN_RUN_STATUS
            it.connectState = WearConstants.ConnectState.DISCONNECT
        }
        mBleBindAdapter.notifyDataSetChanged()
    }

    /**
     * 跳转控制器的界面
     */
    private fun skipControllerActivity(mac: String?) {
        // Does nothing unless the MAC is in the connected map and the fragment has an activity.
        val deviceBean = DeviceHelper.getConnectDevice(mac) ?: return
        activity?.let {
            DeviceUtils.gotoWearControllerPage(it, deviceBean)
        }
    }

    /**
     * Passes the pattern and accumulated time from the challenge timer, with the user's phone
     * number, to the ViewModel report.
     */
    private val bowHeadChallengeCallBack = object : BowHeadChallengeAccumulateSecond.BowHeadChallengeCallBack {
        override fun onChallengeCallback(masterge_pattern: Int, accum_time: Long) {
            mViewModel.reportExtendChallengeDuration(masterge_pattern, accum_time, UserInfoUtils.get().getPhonenNmber())
        }

    }

    /**
     * A RESULT_OK from the Bluetooth or location screen retries the pending device, but only if
     * the service is now on. Any other result clears both the pending device and bleMacForUser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == OPEN_BLUETOOTH_REQUEST_CODE) {
                //蓝牙
                if (mViewModel.isBlueEnable()) {
                    mViewModel.userDeviceBean?.let {
                        bleConnectForUser(it)
                    }
                }
            } else if (requestCode == OPEN_LOCATION_REQUEST_CODE) {
                //定位
                if (mViewModel.isLocationEnable()) {
                    mViewModel.userDeviceBean?.let {
                        bleConnectForUser(it)
                    }
                }
            }
        } else {
            mViewModel.userDeviceBean = null
            bleMacForUser = null
        }
    }

    /**
     * All permissions granted retries the pending device. A partial grant shows the settings
     * dialog with one message, and a denial shows it with another; denials use the same message
     * whether or not they are permanent.
     */
    private fun setBleConnectPermissions() {
        XXPermissions.with(this).permission(bleConnectPermission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    mViewModel.userDeviceBean?.let {
                        bleConnectForUser(it)
                    }
                } else {
                    showPermissionsDialog(getString(R.string.c_permiss_14), BLE_CONNECT_PERMISSION_REQUEST_CODE)
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                if (never) {
                    showPermissionsDialog(getString(R.string.c_permiss_15), BLE_CONNECT_PERMISSION_REQUEST_CODE)
                } else {
                    showPermissionsDialog(getString(R.string.c_permiss_15), BLE_CONNECT_PERMISSION_REQUEST_CODE)
                }
            }
        })

    }

    /**
     * Works like setBleConnectPermissions, but for bleScanPermission with its own request code.
     */
    private fun setBleScanPermissions() {
        XXPermissions.with(this).permission(bleScanPermission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) {
                    mViewModel.userDeviceBean?.let {
                        bleConnectForUser(it)
                    }
                } else {
                    showPermissionsDialog(getString(R.string.c_permiss_14), BLE_SCAN_PERMISSION_REQUEST_CODE)
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                if (never) {
                    showPermissionsDialog(getString(R.string.c_permiss_15), BLE_SCAN_PERMISSION_REQUEST_CODE)
                } else {
                    showPermissionsDialog(getString(R.string.c_permiss_15), BLE_SCAN_PERMISSION_REQUEST_CODE)
                }
            }

        })
    }

    /**
     * 蓝牙打开提示弹窗
     */
    private fun showBluetoothDialog() {
        // The confirm button launches the system request to enable Bluetooth, and onActivityResult
        // handles the answer under OPEN_BLUETOOTH_REQUEST_CODE.
        context?.let {
            DialogUtils.showDialogTip(it, content = ResourceUtils.getString(R.string.c_permiss_5), rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(clickValue: String, dialog: IDialog) {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(intent, OPEN_BLUETOOTH_REQUEST_CODE)
                }
            })
        }
    }

    /**
     * 查看定位服务
     */
    private fun showLocationDialog() {
        // The confirm button opens the system location settings, and the result returns under
        // OPEN_LOCATION_REQUEST_CODE.
        context?.let {
            DialogUtils.showDialogTip(it, content = ResourceUtils.getString(R.string.c_permiss_3), rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(clickValue: String, dialog: IDialog) {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, OPEN_LOCATION_REQUEST_CODE)
                }
            })
        }
    }

    /**
     * 提示去打开蓝牙权限
     */
    private fun showPermissionsDialog(msg: String, request: Int) {
        // The confirm button opens this app's details settings page, identified by a package URI,
        // using the given request code.
        activity?.let {
            DialogUtils.showDialogTip(it, content = msg, rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(clickValue: String, dialog: IDialog) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.setData(Uri.parse("package:" + AppUtils.getInstance(it).getPackageName()))
                    startActivityForResult(intent, request)
                }
            })
        }
    }

    /**
     * 蓝牙连接失败限制 是否进行排查设备以及协议
     */
    private fun deviceConnectionFailedDialog() {
        // A dialog with a title and content and no listener, shown after a failed user connect.
        context?.let {
            val title: String = ResourceUtils.getString(R.string.d_bind_5)
            val content: String = ResourceUtils.getString(R.string.d_bind_6)
            DialogUtils.showDialogTip(it, title, content)
        }
    }

    /**
     * 删除设备弹窗
     */
    private fun deleteDeviceDialog(bean: UserDeviceBean) {
        // If the device is the cached last-connected MAC, auto-connect stops before the unbind
        // request so it does not reconnect that device. The result arrives in
        // liveDataUnbindDeviceResult.
        context?.let {
            val content: String = ResourceUtils.getString(R.string.d_details_6)
            DialogUtils.showDialogTip(it, content = content, rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(clickValue: String, dialog: IDialog) {
                    if (bean.deviceMac == DeviceHelper.getCacheNewConnectedBluetoothMac()) {
                        mViewModel.stopBleAutoConnect()
                    }
                    mViewModel.unBindDevice(bean)
                }
            })
        }
    }

    /**
     * 设置connected状态device 排序
     * @param musicList
     */
    fun resetDeviceList(musicList: MutableList<UserDeviceBean>) {
        // Sorts in place, newest connectTime first; for example 100, 300, 200 becomes 300, 200,
        // 100. Collections.sort is stable, so rows with equal times keep their order.
        musicList.let {
            Collections.sort(it) { o1, o2 ->
                if (o1.connectTime > o2.connectTime) {
                    -1
                } else if (o1.connectTime < o2.connectTime) {
                    1
                } else {
                    0
                }
            }
        }
    }

    /**
     * 设备多态连接
     */
    private fun devicePolymorphicConnect(deviceControl: IBaseDeviceControl, bean: UserDeviceBean) {
        // A non-S7 control that is already connected opens the controller page at once. Otherwise
        // auto-connect stops, the loading dialog shows, the flag is set and connDevice starts; its
        // result arrives through receiveEvent.
        if (deviceControl.getConnectionStatus() == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key && deviceControl !is S7WearDeviceControl) {
            DeviceUtils.gotoWearControllerPage(mActivity, bean)
        } else {
            mViewModel.stopBleAutoConnect()
            showBleLoadingDialog()
            isNeedGotoControllerPage = true
            deviceControl.connDevice(null)
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments; all state is loaded through requestData and the
         * observers.
         */
        fun newInstance(): BindDeviceListFragment {
            return BindDeviceListFragment()
        }
    }
}
