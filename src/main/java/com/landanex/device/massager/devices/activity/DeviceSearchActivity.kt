/*
 * Runs a Bluetooth device search screen. It starts a scan as soon as the view is built, refills a
 * list from DeviceHelper's scan results on each scanning or finish event, and lets the user pick a
 * device to bind and connect. Binding and connecting go through DeviceSearchViewModel, and
 * createObserver routes its LiveData outputs to loading dialogs, permission requests, settings
 * screens or the controller page. Devices whose protocol list passes NewArchitectureUtil connect
 * through DeviceBusinessManager with a callback instead of the view model's connect. Each activity
 * result either closes the screen, when it carries a close flag, or re-runs a chain of permission
 * and switch checks that picks one of six panels and scans again once all of them pass.
 */
package com.landanex.device.massager.devices.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.utils.BlePermissionUtils
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.bean.CustomToolBarBean
import com.landanex.common.ext.setOnclick
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.NoDoubleClickListener
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.common.widget.divider.DividerItemDecoration
import com.landanex.device.R
import com.landanex.device.databinding.ActivityWearLoadingDeviceBinding
import com.landanex.device.massager.adapter.SearchResultListAdapter
import com.landanex.device.massager.bean.AddSearchResult
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.util.DeviceEventUtil
import com.landanex.device.massager.devices.viewmodel.DeviceSearchViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.ext.dismissBleLoadingDialog
import com.landanex.device.massager.ext.showBleLoadingDialog
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.util.DeviceUtils
import com.landanex.device.massager.util.SnUtils
import com.landanex.device.massager.viewHolder.PrecautionsViewHoder
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.newStructure.activity.wear.watch.WatchConnectionPairingActivity

/**
 * Most of the screen's state lives elsewhere: in the view model's userDeviceBean, the device being
 * bound or connected, and in DeviceHelper's shared scan and connection lists. The activity itself
 * keeps only the adapter.
 */
class DeviceSearchActivity : TopBarBaseActivity<DeviceSearchViewModel,ActivityWearLoadingDeviceBinding>() {
    
    private val OPEN_BLUETOOTH_REQUEST_CODE: Int = 100
    /**
     * These request codes only need to differ from one another. onActivityResult never branches on
     * requestCode, so every returning screen leads to the same close-or-recheck step.
     */
    private val OPEN_LOCATION_REQUEST_CODE: Int = 101
    private val OPEN_LOCATION_PERMISSION_REQUEST_CODE: Int = 102
    private val OPEN_DEVICE_TYPE_LIST_REQUEST_CODE: Int = 7
    private val BLE_CONNECT_PERMISSION_REQUEST_CODE: Int = 1985
    private val BLE_SCAN_PERMISSION_REQUEST_CODE: Int = 1986
    
    /**
     * Each array is requested as one group through XXPermissions, so onGranted reports all as true
     * only when every entry is granted.
     */
    private val bleScanPermission = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
    )
    
    private val bleConnectPermission = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
    )
    
    /**
     * Lazy, so the adapter is built on first use in initView. It starts empty and is replaced
     * wholesale with setList rather than appended to.
     */
    val mBleSearchAdapter by lazy { SearchResultListAdapter(ArrayList<AddSearchResult>()) }
    
    
    override fun initView(savedInstanceState: Bundle?) {
        setToolbar(CustomToolBarBean(
            isNeedBackImg = false,
            titleResource = getString(R.string.d_bind_4),
            rightResource = R.drawable.nav_close_1,
            rightClick = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    doRight()
                }
            }
        ))
        
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv).adapter = mBleSearchAdapter
        
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            DividerItemDecoration(this, 1, R.drawable.line_space_divider_xh)
        )
        // The footer holds tv_no_equipment. initListener finds it through footerLayout, so that
        // lookup returns a view only if this line has already run.
        mBleSearchAdapter.addFooterView(View.inflate(this, R.layout.foot_search_device, null))
        
        
        // Scanning starts at once, without checking permissions or switches first. Any failure
        // code posted to liveDataBleScanFail is routed in createObserver.
        bleSearch()
    }
    
    private fun doRight() {
        // The back image is hidden, so the toolbar's right close icon is the screen's own way out
        // and behaves like back.
        onBackPressed()
    }
    
    override fun layoutId(): Int {
        return R.layout.activity_wear_loading_device
    }
    
    override fun createObserver() {
        // The dialog from SnUtils.showIsFake finishes the screen from its callback. A false or
        // null value does nothing.
        mViewModel.liveDataIsFakeDialog.observe(this) { aBoolean: Boolean? ->
            if (aBoolean == true) SnUtils.showIsFake(this) { finish() }
        }
        mViewModel.liveDataBleBind.observe(this) {
            // Only failed bind results surface, as a toast with their message.
            if (!it.result) {
                showToast(it.message)
            }
        }
        mViewModel.liveDataBleConnectSuccess.observe(this) {
            dismissBleLoadingDialog()
            // Success is forwarded by writing the stored userDeviceBean into
            // liveDataStartControlActivity, whose observer below does the navigation and
            // finishing.
            mViewModel.liveDataStartControlActivity.value = mViewModel.userDeviceBean
        }
        mViewModel.liveDataBleConnectFailException.observe(this) {
            dismissBleLoadingDialog()
            // Four specific exception codes map to a BLE permission request or to the Bluetooth or
            // location dialog. Any other code, including a null one, offers the retry dialog, but
            // only when the failed device's MAC equals the one being bound, so failures from other
            // devices are ignored.
            when (it.exception?.code) {
                112 -> {
                    setBleScanPermissions()
                }
                113 -> {
                    setBleConnectPermissions()
                }
                104 -> {
                    showOpenBleDialog()
                }
                103 -> {
                    showOpenLocationDialog()
                }
                else -> {
                    mViewModel.userDeviceBean?.let { bean ->
                        if (bean.deviceMac == it.bleDevice?.mac) {
                            deviceConnectionFailedDialog(bean)
                        }
                    }
                }
            }
            
            // This runs after the branch above whatever the code was. A device that was not bound
            // before this attempt (isRepeatBound false) is unbound again when its MAC matches, and
            // a null flag skips this. The unbind result then returns on
            // liveDataUnbindDeviceResult, which disconnects the device.
            if (mViewModel.userDeviceBean?.isRepeatBound == false) {
                mViewModel.userDeviceBean?.let { bean ->
                    if (bean.deviceMac == it.bleDevice?.mac) {
                        mViewModel.unBindDevice(bean, false)
                    }
                }
            }
            
        }
        mViewModel.liveDataBleConnect.observe(this) {
            showBleLoadingDialog()
            // Loading is shown before either path. New-architecture devices connect via
            // DeviceBusinessManager in newStructureConnectDevice, and all others through the view
            // model's connect.
            if (NewArchitectureUtil.isGoToNewArchitecture(it.factoryProtocolManagerList)) {
                newStructureConnectDevice(it)
            } else {
                mViewModel.connect(it)
            }
        }
        
        mViewModel.liveDataBleScanFail.observe(this) { failCode ->
            dismissBleLoadingDialog()
            // Each known failure code opens its matching remedy, such as the Bluetooth enable
            // request or the location permission request. An unlisted code only closes the loading
            // dialog.
            when (failCode) {
                CmdUtils.FailCode.FAIL_CODE_BLUE_TOOTH_NOT_ENABLE -> {
                    showOpenBleDialog()
                }
                CmdUtils.FailCode.FAIL_CODE_GPS_NOT_ENABLE -> {
                    showOpenLocationDialog()
                }
                CmdUtils.FailCode.FAIL_CODE_GPS_NOT_PERMISSION -> {
                    checkLocationPermission()
                }
                CmdUtils.FailCode.FAIL_CODE_BLE_SCAN_NOT_PERMISSION -> {
                    setBleScanPermissions()
                }
                CmdUtils.FailCode.FAIL_CODE_BLE_CONNECT_NOT_PERMISSION -> {
                    setBleConnectPermissions()
                }
                else -> {
                }
            }
        }
        LiveEventBus.get<Any>("live_data_ble_scanning").observe(this) {
            dismissBleLoadingDialog()
            // Every scanning event replaces the whole list with DeviceHelper's current results
            // rather than adding the newest one.
            mBleSearchAdapter.setList(DeviceHelper.getScanResultList())
        }
        LiveEventBus.get<Any>("live_data_ble_scan_finish").observe(this) {
            dismissBleLoadingDialog()
            mBleSearchAdapter.setList(DeviceHelper.getScanResultList())
            // When the finished scan found nothing, the user is sent straight to the device type
            // list, the same screen the footer's no-equipment link opens.
            if (DeviceHelper.getScanResultList().size == 0) {
                skipDeviceTypeListActivity()
            }
        }
        mViewModel.liveDataStartControlActivity.observe(this) {
            // An empty MAC does nothing. Otherwise the screen finishes even when
            // skipControllerActivity finds no connected device to open.
            if (StringUtils.isNotEmpty(it.deviceMac)) {
                skipControllerActivity(it.deviceMac)
                finish()
            }
        }
        mViewModel.liveDataUnbindDeviceResult.observe(this) { bean ->
            mViewModel.userDeviceBean?.let { userDeviceBean ->
                if (userDeviceBean.deviceMac == bean.deviceMac) {
                    // Only an unbind that matches the current device triggers a disconnect, which
                    // closes the chain started by the connect-failure observer.
                    mViewModel.disconnectDevice(userDeviceBean.deviceMac)
                }
            }
        }
    }
    
    
    override fun initListener() {
        // setOnclick receives four views and a single handler that branches on the clicked view's
        // id. The footer view comes through footerLayout with a null check.
        setOnclick(
            mBleSearchAdapter.footerLayout?.findViewById<TextView>(R.id.tv_no_equipment),
            findViewById<Button>(R.id.btnBluetooth),
            findViewById<Button>(R.id.btnLocation),
            findViewById<Button>(R.id.btnLocationService)
        ) {
            when (it.id) {
                R.id.tv_no_equipment -> {
                    skipDeviceTypeListActivity()
                }
                R.id.btnBluetooth -> {
                    showOpenBleDialog()
                }
                R.id.btnLocation -> {
                    checkLocationPermission()
                }
                R.id.btnLocationService -> {
                    val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(locationIntent, OPEN_LOCATION_REQUEST_CODE)
                }
            }
        }
        
        mBleSearchAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShakeUtils.isFastClick()) {
                if (mViewModel.isLocationEnable() && mViewModel.isBlueEnable()) {
                    showPrecautionsDialog(position)
                } else if (!mViewModel.isBlueEnable()) {
                    showOpenBleDialog()
                } else if (!mViewModel.isLocationEnable()) {
                    showOpenLocationDialog()
                }
            }
        }
        
    }
    
    
    /**
     * 显示注意点
     */
    private fun showPrecautionsDialog(position: Int) {
        val bean = mBleSearchAdapter.getItem(position)
        // When the item carries a tips URL, binding waits for confirmation in the precautions
        // dialog, and cancelling does nothing. Without a URL the item is bound at once.
        if (StringUtils.isNotEmpty(bean.tipsUrl)) {
            CustomDialogUtils.showPrecautionsDialogView(this,
                bean.tipsUrl, object : PrecautionsViewHoder.IDialogClickListener {
                    override fun onDefineClick() {
                        // The item is looked up by position again at confirm time, so it comes
                        // from the adapter's list as it is then, which scan events may have
                        // replaced since the tap.
                        clickItem(mBleSearchAdapter.getItem(position))
                    }
                    
                    override fun onCancelClick() {
                    }
                })
        } else {
            clickItem(mBleSearchAdapter.getItem(position))
        }
        
    }
    
    private fun clickItem(it: AddSearchResult) {
        val deviceMac = it.deviceMac
        val bleName = it.bleName
        // Items missing a MAC or a Bluetooth name are ignored without any message.
        if (deviceMac != null && bleName != null) {
            if (NewArchitectureUtil.isGoToNewArchitecture(it.factoryProtocolManagerList)) {
                // New-architecture items whose Bluetooth name contains a fixed watch model string
                // go to a pairing screen, with the whole item as the entity extra. Its result
                // returns through onActivityResult with request code 0. Every other item is bound
                // directly.
                if (bleName.indexOf("SKG WATCH S7") != -1) {
                    val intent: Intent = Intent(this, WatchConnectionPairingActivity::class.java)
                    intent.putExtra("entity", it)
                    startActivityForResult(intent, 0)
                } else {
                    bindDevice(deviceMac, bleName, it.deviceType)
                }
            } else {
                bindDevice(deviceMac, bleName, it.deviceType)
            }
        }
    }
    
    private fun bindDevice(deviceMac: String, bleName: String, deviceType: String) {
        // Binding happens only when both location and Bluetooth are on, otherwise Bluetooth is
        // prompted first. Bluetooth off with location on shows the Bluetooth prompt; Bluetooth on
        // with location off shows the location dialog.
        if (mViewModel.isLocationEnable() && mViewModel.isBlueEnable()) {
            mViewModel.bindDeviceV2(deviceMac, bleName, deviceType)
        } else if (!mViewModel.isBlueEnable()) {
            showOpenBleDialog()
        } else if (!mViewModel.isLocationEnable()) {
            showOpenLocationDialog()
        }
    }
    
    
    /**
     * 蓝牙链接设备连接失败重连弹窗
     */
    private fun deviceConnectionFailedDialog(bean: UserDeviceBean) {
        DialogUtils.showDialogTip(this,
            ResourceUtils.getString(R.string.d_bind_5),
            ResourceUtils.getString(R.string.d_bind_6),
            rightBtnStr = ResourceUtils.getString(R.string.d_search_1), rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // A retry needs MAC, Bluetooth name and device type all non-empty. Otherwise
                    // the dialog button does nothing.
                    if (StringUtils.isNotEmpty(bean.deviceMac) && StringUtils.isNotEmpty(bean.bluetoothName) && StringUtils.isNotEmpty(bean.deviceType)) {
                        // Loading is shown only when bindDevice will actually bind. Otherwise
                        // bindDevice opens a Bluetooth or location prompt, and a loading dialog
                        // would sit over it.
                        if (mViewModel.isLocationEnable() && mViewModel.isBlueEnable()) showBleLoadingDialog()
                        // The elvis fallback only satisfies the nullable type of deviceType, since
                        // the check above already required it to be non-empty.
                        bindDevice(bean.deviceMac, bean.bluetoothName, bean.deviceType ?: "")
                    }
                }
            })
    }
    
    private fun newStructureConnectDevice(bean: UserDeviceBean) {
        // Stored before connecting so the unbind-result observer can match this device by MAC.
        mViewModel.userDeviceBean = bean
        // The device is created and registered from the bean's id, protocol list, type and jump
        // page, then connected at once. The callback below drives the rest of this screen.
        DeviceBusinessManager.createAndAddDevice(InitProtocolMappingBean(bean.deviceId.toString(), bean.factoryProtocolManagerList,bean.deviceType,bean.jumpPage)).connDevice(object :
            IConnStateCallBack {
            override fun onStartConn(deviceId: String, moduleId: String) {
            }
            
            // Like the legacy path, this failure unbinds only a device that was not already bound,
            // then offers a retry.
            override fun onConnFail(errorCode: Int, status: Int, message: String?, deviceId: String, moduleId: String) {
                dismissBleLoadingDialog()
                if (bean.isRepeatBound == false) {
                    mViewModel.unBindDevice(bean, false)
                }
                deviceConnectionFailedDialog(bean)
            }
            
            override fun onConnSuccess(code: Int, deviceId: String, moduleId: String) {
                dismissBleLoadingDialog()
                // On success the shared DeviceHelper state is updated before navigation: the
                // current model; the bound device marked CONNECTED and added to the connected map
                // by MAC, which is skipped when it is absent from the bound list; the network
                // refresh flag; and the cached MAC.
                DeviceHelper.nowDeviceModel = bean.deviceModel
                val connectBindDevice = DeviceHelper.getBoundDevice(bean.deviceMac)
                connectBindDevice?.let{
                    it.connectState = WearConstants.ConnectState.CONNECTED
                    DeviceHelper.addConnectedDevice(it.deviceMac, it)
                }
                DeviceHelper.isRefToNet = true
                DeviceHelper.setCacheNewConnectedBluetoothMac(bean.deviceMac)
                DeviceEventUtil.handleMultipleConnect(bean.deviceMac)
                
                // The device's own post-connect hook runs before the controller page opens and
                // this screen finishes.
                DeviceBusinessManager.getDeviceById(deviceId)?.onAfterConnected()
                DeviceUtils.gotoWearControllerPage(this@DeviceSearchActivity, bean)
                finish()
            }
            
            override fun onDisConnected(deviceId: String, moduleId: String, isActive: Boolean) {
                dismissBleLoadingDialog()
                // A disconnect only clears loading and runs the device's hook. No dialog or
                // navigation happens here.
                DeviceBusinessManager.getDeviceById(deviceId)?.onAfterDisConnected()
            }
        })
    }
    
    /**
     * 跳转到控制页
     *
     * @param deviceMac 设备mac
     */
    private fun skipControllerActivity(deviceMac: String) {
        // No navigation happens when the MAC has no entry among connected devices.
        val bean = DeviceHelper.getConnectDevice(deviceMac)
        if (bean != null) {
            DeviceUtils.gotoWearControllerPage(this, bean)
        }
    }
    
    /**
     * 跳转到设备类型列表页
     */
    private fun skipDeviceTypeListActivity() {
        // Started for a result so that returning runs onActivityResult, which closes this screen
        // or re-checks and rescans.
        startActivityForResult(Intent(this, DeviceTypeListActivity::class.java), OPEN_DEVICE_TYPE_LIST_REQUEST_CODE)
    }
    
    /**
     * 更新搜索蓝牙布局
     */
    private fun updateSearchBluetoothUI() {
        // The checks run in a fixed order, and the first failing one decides the panel: scan
        // permission, connect permission, Bluetooth switch, then, only below API 31, location
        // service and location permission. On API 30 with Bluetooth on and location service off,
        // the location-service panel shows. On API 31 the same state goes straight to the result
        // list and a scan.
        if (!mViewModel.isBleScanPermission()) {
            showSearchBluetooth(WearConstants.SearchPageType.SEARCH_PAGE_TYPE_BLE_SCAN_NOT_PERMISSION)
        } else if (!mViewModel.isBleConnectPermission()) {
            showSearchBluetooth(WearConstants.SearchPageType.SEARCH_PAGE_TYPE_BLE_CONNECT_NOT_PERMISSION)
        } else if (!mViewModel.isBlueEnable()) {
            showSearchBluetooth(WearConstants.SearchPageType.SEARCH_PAGE_TYPE_BLE_NOT_ENABLE)
        } else if (Build.VERSION.SDK_INT < 31 && !mViewModel.isLocationEnable()) {
            showSearchBluetooth(WearConstants.SearchPageType.SEARCH_PAGE_TYPE_LOCATION_NOT_ENABLE)
        } else if (Build.VERSION.SDK_INT < 31 && !mViewModel.isLocationPermission()) {
            showSearchBluetooth(WearConstants.SearchPageType.SEARCH_PAGE_TYPE_LOCATION_NOT_PERMISSION)
        } else {
            showSearchBluetooth(WearConstants.SearchPageType.SEARCH_PAGE_TYPE_RESULT_LIST)
            // The list is cleared after the scan is started, and the next scanning event refills
            // it from DeviceHelper.
            bleSearch()
            mBleSearchAdapter.setList(ArrayList<AddSearchResult>())
        }
    }
    
    /**
     * 显示蓝牙搜索状态
     */
    private fun showSearchBluetooth(type: WearConstants.SearchPageType) {
        // Each of the six search page types used here turns on exactly one of these panels and
        // hides the other five.
        findViewById<LinearLayout>(R.id.llBluetoothSearch).visibility = if (type == WearConstants.SearchPageType.SEARCH_PAGE_TYPE_RESULT_LIST) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.llPermissionBluetooth).visibility = if (type == WearConstants.SearchPageType.SEARCH_PAGE_TYPE_BLE_NOT_ENABLE) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.llPermissionLocation).visibility = if (type == WearConstants.SearchPageType.SEARCH_PAGE_TYPE_LOCATION_NOT_PERMISSION) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.llPermissionLocationService).visibility = if (type == WearConstants.SearchPageType.SEARCH_PAGE_TYPE_LOCATION_NOT_ENABLE) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.llBleScanPermission).visibility = if (type == WearConstants.SearchPageType.SEARCH_PAGE_TYPE_BLE_SCAN_NOT_PERMISSION) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.llBleConnectPermission).visibility = if (type == WearConstants.SearchPageType.SEARCH_PAGE_TYPE_BLE_CONNECT_NOT_PERMISSION) View.VISIBLE else View.GONE
    }
    
    /**
     * 检查定位权限
     */
    private fun checkLocationPermission() {
        // Requests fine location alone. A permanent denial leads to the app-settings prompt, a
        // plain denial to the location permission panel, and a grant to a full re-check that may
        // start a new scan.
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        onBluetoothNeverAskAgain()
                    } else {
                        showSearchBluetooth(WearConstants.SearchPageType.SEARCH_PAGE_TYPE_LOCATION_NOT_PERMISSION)
                    }
                }
                
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    updateSearchBluetoothUI()
                }
            })
    }
    
    /**
     * 权限被永久拒绝，引导去设置页授权
     */
    fun onBluetoothNeverAskAgain() {
        val content = ResourceUtils.getString(R.string.c_permiss_2)
        DialogUtils.showDialogTip(
            this,
            content = content,
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.parse("package:" + AppUtils.getInstance(this@DeviceSearchActivity).packageName)
                    intent.data = uri
                    // Started for a result so that coming back from settings re-runs the checks in
                    // onActivityResult.
                    startActivityForResult(intent, OPEN_LOCATION_PERMISSION_REQUEST_CODE)
                }
                
            })
    }
    
    
    /**
     * 显示打开蓝牙弹窗
     */
    private fun showOpenBleDialog() {
        try {
            val openIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // From API 31 the enable request needs BLUETOOTH_CONNECT. Without it the permission
            // request runs instead and no enable prompt is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    setBleConnectPermissions()
                    return
                }
            }
            startActivityForResult(openIntent, ActivityRequestCode.OPEN_BLUETOOTH_REQUEST_CODE.code)
        } catch (e: Exception) {
            // If building or starting the enable request throws,
            // BlePermissionUtils.openBleByAdapter is called instead.
            BlePermissionUtils.openBleByAdapter(this)
        }
    }
    
    /**
     * 显示打开定位弹窗
     */
    private fun showOpenLocationDialog() {
        val content = getString(R.string.c_permiss_3)
        val tip = getString(R.string.c_dialog_21)
        val define = getString(R.string.c_dialog_22)
        // Confirming opens the location settings. Declining leaves the location-service panel
        // visible, so its button can open the same settings later.
        DialogUtils.showDialogTip(this, content = content, isBold = false, rightListener = object :
            DefaultDialogTipViewHoder.IDialogClickListener {
            override fun onClick(content: String, dialog: IDialog) {
                val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(locationIntent, OPEN_LOCATION_REQUEST_CODE)
            }
        }, tips = tip, leftListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
            override fun onClick(content: String, dialog: IDialog) {
                showSearchBluetooth(WearConstants.SearchPageType.SEARCH_PAGE_TYPE_LOCATION_NOT_ENABLE)
            }
        }, rightBtnStr = define)
    }
    
    /**
     * 显示权限弹窗
     */
    private fun showPermissionsDialog(content: String, requestCode: Int) {
        // Shown after BLE permission denials. It opens this app's details settings, and the
        // returned request code is handled like every other one in onActivityResult.
        DialogUtils.showDialogTip(this,
            content = content, rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = "package:${AppUtils.getInstance(this@DeviceSearchActivity).packageName}".toUri()
                    intent.data = uri
                    startActivityForResult(intent, requestCode)
                }
                
            })
    }
    
    private fun setBleScanPermissions() {
        XXPermissions.with(this)
            .permission(bleScanPermission)
            .request(object : OnPermissionCallback {
                // Any denial, permanent or not, shows the same c_permiss_15 settings prompt. A
                // partial grant shows c_permiss_14 instead, and only a full grant re-runs the
                // checks.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        showPermissionsDialog(getString(R.string.c_permiss_15), BLE_SCAN_PERMISSION_REQUEST_CODE)
                    } else {
                        showPermissionsDialog(getString(R.string.c_permiss_15), BLE_SCAN_PERMISSION_REQUEST_CODE)
                    }
                }
                
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        updateSearchBluetoothUI()
                    } else {
                        showPermissionsDialog(getString(R.string.c_permiss_14), BLE_SCAN_PERMISSION_REQUEST_CODE)
                    }
                }
                
            })
    }
    
    private fun setBleConnectPermissions() {
        XXPermissions.with(this)
            .permission(bleConnectPermission)
            .request(object : OnPermissionCallback {
                // Same handling as the scan group: c_permiss_15 on any denial, c_permiss_14 on a
                // partial grant, and re-check only on a full grant.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    if (never) {
                        showPermissionsDialog(getString(R.string.c_permiss_15), BLE_CONNECT_PERMISSION_REQUEST_CODE)
                    } else {
                        showPermissionsDialog(getString(R.string.c_permiss_15), BLE_CONNECT_PERMISSION_REQUEST_CODE)
                    }
                }
                
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        updateSearchBluetoothUI()
                    } else {
                        showPermissionsDialog(getString(R.string.c_permiss_14), BLE_CONNECT_PERMISSION_REQUEST_CODE)
                    }
                }
                
            })
    }
    
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A returning screen can set key_is_close_window to close this one as well. Any other
        // result, including a cancelled one with no data, re-runs the permission and switch
        // checks.
        if (data != null && data.getBooleanExtra("key_is_close_window", false)) {
            finish()
        } else {
            updateSearchBluetoothUI()
        }
    }
    
    /**
     * 蓝牙查找
     */
    private fun bleSearch() {
        // The loading dialog shown here is closed by the scanning, scan-finish or scan-failure
        // observers.
        showBleLoadingDialog()
        mViewModel.search()
    }
    
    override fun onDestroy() {
        // Stops any scan still running and detaches connection callbacks from all managed devices,
        // so a callback arriving later cannot dismiss dialogs or open pages from this destroyed
        // screen.
        mViewModel.bleNeckService?.cancelScan()
        DeviceBusinessManager.getDeviceList().forEach {
            it.setCurrentConnStateCallBack(null)
        }
        super.onDestroy()
    }
}
