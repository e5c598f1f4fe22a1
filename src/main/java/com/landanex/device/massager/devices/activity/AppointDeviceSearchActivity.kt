/*
 * Runs a Bluetooth search for one requested device model, lets the user pick a result, binds and
 * connects it, then opens the wear controller page and closes. initView leads to initData and
 * bleSearch, LiveEventBus scan events refill the adapter from DeviceHelper, and a tap goes through
 * the precautions dialog and clickItem to bindDevice. The view model answers on LiveData: a
 * connect request uses either its own connect or newStructureConnectDevice, which drives
 * DeviceBusinessManager directly. Missing Bluetooth, location or permission states become prompts
 * or one panel chosen by showView, and returns from settings pages re-check that state in
 * onActivityResult.
 */
package com.landanex.device.massager.devices.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.protocol.neck.util.CmdUtils.FailCode
import com.king.bluetooth.utils.BlePermissionUtils
import com.landanex.business.bean.OpenDeviceBean
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.constants.Constants
import com.landanex.common.ext.init
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.ImageLoadUtils
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.activitymessenger.extraAct
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.databinding.ActivityAppointDeviceSearchBinding
import com.landanex.device.massager.adapter.AutomaticSearchAdapter
import com.landanex.device.massager.bean.AddSearchResult
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.util.DeviceEventUtil
import com.landanex.device.massager.devices.viewmodel.DeviceSearchViewModel
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.massager.enum_.DeviceCustomIntentPutCode
import com.landanex.device.massager.ext.dismissBleLoadingDialog
import com.landanex.device.massager.ext.showBleLoadingDialog
import com.landanex.device.massager.util.CustomDialogUtils
import com.landanex.device.massager.util.DeviceUtils
import com.landanex.device.massager.util.NewArchitectureDataUtil
import com.landanex.device.massager.viewHolder.PrecautionsViewHoder
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.newStructure.activity.wear.watch.WatchConnectionPairingActivity

/*
* 指定设备搜索页面
* */
class AppointDeviceSearchActivity : TopBarBaseActivity<DeviceSearchViewModel, ActivityAppointDeviceSearchBinding>() {
    /**
     * Read from the "name" launch extra; when null, bleSearch calls the view model's search with
     * no arguments, otherwise the name picks which names are searched.
     */
    private val deviceName by extraAct<String>("name")
    /**
     * initIntentData replaces this with the launch extra, which also defaults to true when absent;
     * bleSearch ignores it in two of its name branches, which pass true.
     */
    private var isVagueSearch = true     // true：走模糊搜索   false：精确搜索

    /**
     * The result the user last tapped, stored by showPrecautionsDialog before any precautions
     * dialog is shown.
     */
    private var mAddSearchResult: AddSearchResult? = null
    private var mBeforeUserDeviceBean: UserDeviceBean? = null

    /**
     * Request code for the app details settings page opened after a connect-permission refusal;
     * because it is not 110, the return goes to onActivityResult's second branch and re-checks the
     * panels.
     */
    private val BLE_CONNECT_PERMISSION_REQUEST_CODE = 1985
    /**
     * Same role as the connect code, used after a scan-permission refusal.
     */
    private val BLE_SCAN_PERMISSION_REQUEST_CODE = 1986
    /**
     * Architecture copy of the bean being connected, built in newStructureConnectDevice and handed
     * to the created device before connecting.
     */
    private var mUserPolymorphicDeviceBean: UserPolymorphicDeviceBean? = null
    /**
     * Both arrays hold the same two Android 12 permissions, so either request asks for scan and
     * connect together.
     */
    private val bleScanPermission = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT
    )
    private val bleConnectPermission = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT
    )
    /**
     * Parcelable "entity" extra; when present, its title, description and picture fill the page
     * header in initData.
     */
    private var deviceOpenInfo: OpenDeviceBean? = null

    /**
     * Starts empty; scan events replace its whole list, and its footer holds the link added by
     * addDeviceFooterView.
     */
    val mBleSearchAdapter by lazy { AutomaticSearchAdapter(ArrayList()) }

    override fun layoutId(): Int {
        return R.layout.activity_appoint_device_search
    }

    override fun initIntentData() {
        isVagueSearch = intent.getBooleanExtra(DeviceCustomIntentPutCode.IS_VAGUE_SEARCH_INTENT_PUT_CODE.nameStr, true)
        deviceOpenInfo = intent.getParcelableExtra("entity")
    }

    override fun initListener() {
        // All listed views share one no-repeat click handler that branches on the view id; the
        // footer link is reached through footerLayout with a safe call, so it gets no listener if
        // the adapter has no footer when this runs.
        setOnclickNoRepeat(
            mBleSearchAdapter.footerLayout?.findViewById<TextView>(R.id.tv_no_equipment),
            findViewById<Button>(R.id.btnBluetooth),
            findViewById<Button>(R.id.btnLocation),
            findViewById<Button>(R.id.btnLocationService),
            findViewById<LinearLayout>(R.id.llError),
            findViewById<TextView>(R.id.tvErrorHint),
            findViewById<Button>(R.id.btnScanPermission),
            findViewById<Button>(R.id.btnConnectPermission)
        ) {
            when (it.id) {
                R.id.btnBluetooth -> {//蓝牙未开启
                    showOpenBleDialog()
                }

                R.id.btnLocation -> {//定位权限未开启
                    checkLocationPermission()
                }

                R.id.btnLocationService -> {//定位服务未开启
                    // Opens the system location settings; the return lands in onActivityResult,
                    // which re-searches or re-checks the panels depending on the request code.
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, ActivityRequestCode.OPEN_LOCATION_REQUEST_CODE.code)
                }

                R.id.btnConnectPermission -> { //申请蓝牙连接权限
                    setBleConnectPermissions()
                }

                R.id.btnScanPermission -> { //申请蓝牙扫描权限
                    setBleScanPermissions()
                }

                // llError is shown only after a finished scan with no results, so tapping it
                // starts a fresh search.
                R.id.llError -> {               //请重新搜索
                    bleSearch()
                }

                R.id.tv_no_equipment, R.id.tvErrorHint -> {
                    //都是跳转到H5页面
                    clickQuestion()
                }
            }
        }
        // A tap proceeds only when Bluetooth and the location service are both on; otherwise
        // Bluetooth is prompted for first, and location only once Bluetooth is already on.
        mBleSearchAdapter.setOnItemClickListener { adapter, view, position ->
            if (!AntiShakeUtils.isFastClick()){
                return@setOnItemClickListener
            }
            if (mViewModel.isLocationEnable() && mViewModel.isBlueEnable()) {
                showPrecautionsDialog(position)
            } else if (!mViewModel.isBlueEnable()) {//开启蓝牙
                showOpenBleDialog()
            } else if (!mViewModel.isLocationEnable()) {//开启定位服务
                showOpenLocationDialog()
            }
        }
    }


    //绑定设备
    private fun bindDevice(deviceMac: String, bleName: String, deviceType: String?) {
        // Same ordered check as the item click: binding needs both Bluetooth and the location
        // service, and the Bluetooth prompt wins when both are off.
        if (mViewModel.isLocationEnable() && mViewModel.isBlueEnable()) { //根据蓝牙mac以及蓝牙名称绑定设备
            mViewModel.bindDeviceV2(deviceMac, bleName, deviceType)
        } else if (!mViewModel.isBlueEnable()) {
            //开启蓝牙
            showOpenBleDialog()
        } else if (!mViewModel.isLocationEnable()) {
            //开启定位服务
            showOpenLocationDialog()
        }
    }

    private fun initData() {
        // The header is filled only when an entity extra was passed; without one the layout's own
        // header content stays.
        deviceOpenInfo?.let {
            findViewById<TextView>(R.id.tvTitle).text = deviceOpenInfo?.title
            findViewById<TextView>(R.id.tvDesc).text = deviceOpenInfo?.desc

            ImageLoadUtils.loadImage(this, findViewById<ImageView>(R.id.ivDevicePic), it.pic)
        }


        findViewById<RecyclerView>(R.id.rvDevice).init(LinearLayoutManager(this), mBleSearchAdapter)
        addDeviceFooterView()

        findViewById<TextView>(R.id.tvErrorHint).let {
            // Assigning flags replaces the whole flag set, so anti-aliasing is switched back on
            // right after underlining; the footer link gets the same treatment.
            it.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            it.paint.isAntiAlias = true
        }
        bleSearch()
    }

    private fun addDeviceFooterView() {
        // Inflated with a null parent, so the footer root's layout attributes are not resolved
        // against any parent before the adapter adds it.
        val footerView = LayoutInflater
            .from(this)
            .inflate(
                R.layout.foot_search_device,
                null
            )
        val device_tv = footerView.findViewById<TextView>(R.id.tv_no_equipment)
        device_tv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        device_tv.paint.isAntiAlias = true
        mBleSearchAdapter.addFooterView(footerView)
    }

    private fun clickItem(result: AddSearchResult?) {
        if (result != null) {
            // Null results are skipped by the outer check, and results lacking a MAC or Bluetooth
            // name return silently without any prompt.
            if (result.deviceMac == null || result.bleName == null) {
                return
            }
            if (NewArchitectureUtil.isGoToNewArchitecture(result.factoryProtocolManagerList)) {
                // For new-architecture protocol lists, a Bluetooth name containing the watch model
                // string opens the pairing page with request code 0 instead of binding here; its
                // result comes back to onActivityResult, which finishes this page when the data
                // carries key_is_close_window.
                if (result.bleName.indexOf("SKG WATCH S7") != -1) {//跳转到这个页面绑定手表
                    val intent = Intent(this, WatchConnectionPairingActivity::class.java)
                    intent.putExtra("entity", result)
                    startActivityForResult(intent, 0)
                } else {
                    bindDevice(result.deviceMac, result.bleName, result.deviceType)
                }
            } else {
                bindDevice(result.deviceMac, result.bleName, result.deviceType)
            }
        }
    }


    //跳转到指定的controller页面
    private fun skipControllerActivity(deviceMac: String) {
        // The controller opens only for a device DeviceHelper reports as connected under this MAC;
        // otherwise nothing happens.
        val model = DeviceHelper.getConnectDevice(deviceMac)

        if (model != null) {
            DeviceUtils.gotoWearControllerPage(this, model)
        }
    }

    private fun clickQuestion() {
        // The help page URL comes from ParamsUtils and is passed to DeviceWebActivity under the
        // h5Url key.
        startActivity(
            Intent(
                this,
                DeviceWebActivity::class.java
            ).putExtras(
                "h5Url" to ParamsUtils.get().getAppDeviceQuestionUrl()
            )
        )
    }

    override fun createObserver() {
        mViewModel.liveDataIsFakeDialog.observe(this) {

        }
        // Only failures are acted on here: the loading dialog is closed and the message toasted; a
        // successful bind is not handled in this observer.
        mViewModel.liveDataBleBind.observe(this) { bindDeviceBean ->
            if (!bindDeviceBean.result) {    //绑定失败
                dismissBleLoadingDialog()
                showToast(bindDeviceBean.message)
            }
        }



        //指定设备--蓝牙连接
        mViewModel.liveDataBleConnect.observe(this) {
            val userDeviceBean = it
            // The loading dialog stays up until the chosen connect path reports success or failure
            // and dismisses it.
            showBleLoadingDialog()
            userDeviceBean.bluetoothName
            // The protocol manager list decides the path: new-architecture devices are connected
            // here through DeviceBusinessManager, all others through the view model's connect.
            if (NewArchitectureUtil.isGoToNewArchitecture(userDeviceBean.factoryProtocolManagerList)) {
                newStructureConnectDevice(userDeviceBean)
            } else {
                mViewModel.connect(userDeviceBean)
            }

        }

        //指定设备--蓝牙连接成功
        mViewModel.liveDataBleConnectSuccess.observe(this) {
            dismissBleLoadingDialog()
            // 连接成功后跳转到控制页面
            mViewModel.liveDataStartControlActivity.value = mViewModel.userDeviceBean
        }

        mViewModel.liveDataBleConnectFailException.observe(this, Observer {
            dismissBleLoadingDialog()
            // 104：蓝牙未开启  113：无蓝牙连接权限  103：定位服务未开启  112：无蓝牙扫描权限
            when (it.exception?.code) {
                104 -> showOpenBleDialog()
                113 -> {
                    setBleConnectPermissions()
                }

                103 -> {
                    showOpenLocationDialog()
                }

                112 -> {
                    setBleScanPermissions()
                }
                else -> {
                    // For any other code the failure dialog appears only when the failed device's
                    // MAC equals the bean being connected, so a failure reported for a different
                    // device shows nothing.
                    val userDeviceBean = mViewModel.userDeviceBean
                    if(userDeviceBean!=null&&userDeviceBean.deviceMac == it.bleDevice?.mac){
                        deviceConnectionFailedDialog(userDeviceBean)
                    }
                }
            }
            // Runs after every failure code, including the permission and switch ones, so a
            // freshly bound device is unbound whenever its connect fails.
            mViewModel.userDeviceBean?.let { userDeviceBean ->
                //不是重复绑定，失败了才调接口解绑设备
                if (!userDeviceBean.isRepeatBound) {
                    mViewModel.unBindDevice(userDeviceBean, false)
                }
            }
        })

        // Each known scan failure maps to its prompt or permission request; any other code is
        // ignored and the visible panel stays as it was.
        mViewModel.liveDataBleScanFail.observe(this) {
            when (it) {
                FailCode.FAIL_CODE_BLUE_TOOTH_NOT_ENABLE -> showOpenBleDialog()

                FailCode.FAIL_CODE_GPS_NOT_PERMISSION -> {
                    checkLocationPermission()//定位权限
                }

                FailCode.FAIL_CODE_GPS_NOT_ENABLE -> {
                    showOpenLocationDialog()
                }

                FailCode.FAIL_CODE_BLE_SCAN_NOT_PERMISSION -> {
                    setBleScanPermissions()
                }

                FailCode.FAIL_CODE_BLE_CONNECT_NOT_PERMISSION -> {
                    setBleConnectPermissions()
                }
                else -> {}
            }
        }

        //蓝牙搜索中（此处获取最新的搜索结果列表）
        LiveEventBus.get<Any>("live_data_ble_scanning")
            .observe(this) {
                // Each scanning event shows the complete panel and replaces the list with
                // DeviceHelper's current results, so the adapter mirrors that list instead of
                // appending to it.
                showView()
                mBleSearchAdapter.setList(DeviceHelper.getScanResultList())
            }
        //蓝牙搜索结束（此处获取最后的搜索结果列表）
        LiveEventBus.get<Any>("live_data_ble_scan_finish")
            .observe(this) {

                mBleSearchAdapter.setList(DeviceHelper.getScanResultList())

                // An empty final list switches to the error panel, whose tap starts a new search.
                if (DeviceHelper.getScanResultList().size == 0) {
                    showView(error = true)
                }
            }

        // Needs a bean with a non-empty MAC; the result intent carries key_is_close_window true,
        // so a caller that handles it the way this page's onActivityResult does closes as well.
        mViewModel.liveDataStartControlActivity.observe(this) { userDeviceBean ->
            if (userDeviceBean != null && StringUtils.isNotEmpty(userDeviceBean.deviceMac)) {
                skipControllerActivity(userDeviceBean.deviceMac)
                setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                finish()
            }
        }

    }


    /**
     * Stores the bean on the view model, creates and registers a device from its id, protocol
     * list, type and jump page, then connects with a callback that handles the outcome here rather
     * than through the view model's LiveData.
     */
    private fun newStructureConnectDevice(userDeviceBean: UserDeviceBean) {
        mViewModel.userDeviceBean = userDeviceBean
        val device = DeviceBusinessManager.createAndAddDevice(
            InitProtocolMappingBean(
                userDeviceBean.deviceId.toString(),
                userDeviceBean.factoryProtocolManagerList,
                userDeviceBean.deviceType,
                userDeviceBean.jumpPage
            )
        )

        mUserPolymorphicDeviceBean =
            NewArchitectureDataUtil.copyUserDeviceToArchitecture(userDeviceBean)
        device.setDeviceInfo(mUserPolymorphicDeviceBean!!)
        // Start and end times are both stored on the view model, so the two fields bracket the
        // connection attempt; the end time is set only on success.
        mViewModel.connectDeviceStartTime = System.currentTimeMillis()
        device.connDevice(object : IConnStateCallBack {
            override fun onStartConn(deviceId: String, moduleId: String) {
            }

            override fun onConnSuccess(code: Int, deviceId: String, moduleId: String) {
                mViewModel.connectDeviceEndTime = System.currentTimeMillis()
                dismissBleLoadingDialog()
                //连接成功上报设备使用时长
                mViewModel.deviceUseTimeReport(
                    userDeviceBean.deviceMac,
                    userDeviceBean.deviceId.toString(),
                    userDeviceBean.deviceType.toString(),
                    userDeviceBean.bluetoothName,
                    userDeviceBean.deviceModel
                )
                DeviceHelper.nowDeviceModel = userDeviceBean.deviceModel
                //已连接的设备保存一份
                val bindDevice = DeviceHelper
                    .getBoundDevice(userDeviceBean.deviceMac)
                // The bound record for this MAC is marked connected and stored in DeviceHelper's
                // connected set; a MAC without a bound record is skipped.
                if (bindDevice != null) {
                    bindDevice.connectState = WearConstants.ConnectState.CONNECTED
                    DeviceHelper
                        .addConnectedDevice(bindDevice.deviceMac, bindDevice)
                }
                LiveEventBus.get<Boolean>(Constants.REFRESH_HELPFEEDBACK_PAGE)
                    .post(true)
                DeviceHelper.isRefToNet = true
                DeviceHelper.setCacheNewConnectedBluetoothMac(
                    userDeviceBean.deviceMac)
                DeviceEventUtil.handleMultipleConnect(userDeviceBean.deviceMac)

                DeviceBusinessManager.getDeviceById(deviceId)?.onAfterConnected()

                DeviceUtils.gotoWearControllerPage(this@AppointDeviceSearchActivity, userDeviceBean)
                // This path finishes without calling setResult, unlike the
                // liveDataStartControlActivity path, so the caller receives no key_is_close_window
                // extra from here.
                finish()
            }

            override fun onConnFail(
                code: Int, subCode: Int, msg: String?,
                deviceId: String,
                moduleId: String
            ) {
                dismissBleLoadingDialog()
                // Like the old path, a device that was already bound before is not unbound.
                if (!userDeviceBean.isRepeatBound) {
                    mViewModel.unBindDevice(userDeviceBean, false)
                }
                // The dialog's retry button goes back through bindDevice, so a retry starts again
                // from binding.
                deviceConnectionFailedDialog(userDeviceBean)
            }

            // A disconnect only closes the loading dialog and runs the device's after-disconnect
            // hook; a device the manager no longer holds is skipped by the safe call.
            override fun onDisConnected(deviceId: String, moduleId: String, isActive: Boolean) {
                dismissBleLoadingDialog()
                val device: IBaseDeviceControl? = DeviceBusinessManager.getDeviceById(deviceId)
                device?.onAfterDisConnected()

            }
        })
    }


    //连接设备失败弹窗
    private fun deviceConnectionFailedDialog(userDeviceBean: UserDeviceBean) {
        DialogUtils.showDialogTip(this,
            ResourceUtils.getString(R.string.d_bind_5),
            ResourceUtils.getString(R.string.d_bind_6),
            rightBtnStr = ResourceUtils.getString(R.string.d_search_1),
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    // A retry needs a non-empty MAC, Bluetooth name and device type; if any is
                    // empty the button does nothing.
                    if (StringUtils.isNotEmpty(userDeviceBean.deviceMac) && StringUtils.isNotEmpty(userDeviceBean.bluetoothName) && StringUtils.isNotEmpty(
                            userDeviceBean.deviceType
                        )
                    ) {
                        //重连时显示LoadingDialog
                        if (mViewModel.isLocationEnable() && mViewModel.isBlueEnable()) showBleLoadingDialog()
                        // bindDevice re-checks Bluetooth and location, so loading is shown only
                        // when those checks will pass and no prompt will open in its place.
                        bindDevice(
                            userDeviceBean.deviceMac,
                            userDeviceBean.bluetoothName,
                            userDeviceBean.deviceType
                        )
                    }
                }
            })
    }
    //点击搜索到的设备，有注意事项时先弹出注意事项弹窗
    private fun showPrecautionsDialog(clickPosition: Int) {
        mAddSearchResult = mBleSearchAdapter.getItem(clickPosition)
        mAddSearchResult?.let {
            // With a tips URL the user must confirm the precautions page before binding; without
            // one clickItem runs at once.
            if (StringUtils.isNotEmpty(it.tipsUrl)) {
                CustomDialogUtils.showPrecautionsDialogView(
                    this, it.tipsUrl,
                    object : PrecautionsViewHoder.IDialogClickListener {
                        override fun onDefineClick() {
                            // The result saved when the item was tapped is bound, whatever the
                            // list holds at confirm time.
                            clickItem(it)
                        }

                        // Cancelling leaves the search page and its list as they are.
                        override fun onCancelClick() {

                        }
                    })
            } else {

                clickItem(it)

            }
        }

    }

    private fun bleSearch() {
        // Below Android 12 the loading panel needs Bluetooth, the location service and the
        // location permission; from Android 12 on it needs Bluetooth plus scan and connect
        // permissions. The search below starts either way, so when a check fails the current panel
        // simply stays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (mViewModel.isBlueEnable() && mViewModel.isLocationEnable() && mViewModel.isLocationPermission()) {
                //蓝牙，定位权限是否开启
                showView(loading = true)
            }
        } else {
            if (mViewModel.isBlueEnable() && mViewModel.isBleScanPermission() && mViewModel.isBleConnectPermission()) {
                showView(loading = true)
            }
        }

        deviceName?.let {
            // Either of the paired names searches for both with the current vague flag. The next
            // two branches use in, which matches when the name is a substring of the literal,
            // including the whole literal, and then search vaguely for that literal. Any other
            // name is searched as given.
            when (it) {
                "SKG_K5-3", "SKG_K5 Pro" -> {
                    mViewModel.search(isVagueSearch, "SKG_K5-3", "SKG_K5 Pro")
                }

                in "SKG-R6" -> {
                    mViewModel.search(true, "SKG-R6")
                }

                in "SKG WATCH S7" -> {
                    mViewModel.search(true, "SKG WATCH S7")
                }
                else -> {
                    mViewModel.search(isVagueSearch, it)
                }
            }
        } ?: kotlin.run {
            mViewModel.search()

        }
    }


    //请求开启蓝牙
    private fun showOpenBleDialog() {
        // On Android 12 and later ACTION_REQUEST_ENABLE needs BLUETOOTH_CONNECT, so without it the
        // connect permission is requested instead; the enable screen's result returns to
        // onActivityResult. Any exception falls back to BlePermissionUtils.openBleByAdapter.
        try {
            val intent1 = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    //安卓12获取蓝牙连接权限
                    setBleConnectPermissions()
                } else {
                    startActivityForResult(intent1, ActivityRequestCode.OPEN_BLUETOOTH_REQUEST_CODE.code)
                }
            } else {
                startActivityForResult(intent1, ActivityRequestCode.OPEN_BLUETOOTH_REQUEST_CODE.code)
            }

        } catch (e: Exception) {
            BlePermissionUtils.openBleByAdapter(this)
        }

    }

    private fun checkLocationPermission() {

        // A permanent denial leads to a dialog pointing at the app settings page, a plain denial
        // shows the location-permission panel, and any grant, full or partial, re-runs
        // updateSearchBluetoothUI.
        XXPermissions.with(this).permission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).request(object : OnPermissionCallback {
            //权限被拒绝时回调
            override fun onDenied(permissions: MutableList<String>, never: Boolean) { //如果是被永久拒绝就提示跳转到应用权限系统设置页面
                super.onDenied(permissions, never)
                if (never) {
                    onBluetoothNeverAskAgain()
                } else {
                    showView(locationPermission = true)
                }

            }
            //当用户同意该权限的时候进行回调
            override fun onGranted(
                permissions: MutableList<String>,
                allGranted: Boolean
            ) {
                updateSearchBluetoothUI()
            }
        })


    }

    //显示提示弹窗
    private fun showPermissionsDialog(message: String, requestCode: Int) {
        // The left button re-checks the panels; the right opens this app's details settings with
        // the caller's request code, so returning from there also re-checks them through
        // onActivityResult.
        DialogUtils.showDialogTip(this, content = message,
            leftListener = { _, _ ->
                updateSearchBluetoothUI()
            },
            rightListener = { _, _ ->
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.parse("package:" + AppUtils.getInstance(this).packageName)
                startActivityForResult(intent, requestCode)
            })
    }

    //提示开启定位服务
    private fun showOpenLocationDialog() {
        // Non-cancelable, so the user must pick a button: the left shows the location-service
        // panel instead of searching, the right opens the location settings.
        DialogUtils.showDialogTip(
            this,
            content = getString(R.string.c_permiss_3),
            isCancelable = false,
            leftBtnStr = getString(R.string.c_dialog_21),
            leftListener = { _, _ ->
                showView(locationServicePermission = true)
            },
            rightBtnStr = getString(R.string.c_dialog_22),
            rightListener = { _, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, ActivityRequestCode.OPEN_LOCATION_REQUEST_CODE.code)
            })
    }


    private fun onBluetoothNeverAskAgain() {
        // Shown after a permanent location denial; its action opens this app's details settings,
        // and the return is handled by onActivityResult like the other settings pages.
        DialogUtils.showDialogTip(this, content = ResourceUtils.getString(com.landanex.device.R.string.c_permiss_2),
            rightListener = { _, _ ->
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.parse("package:" + AppUtils.getInstance(this).packageName)
                startActivityForResult(intent, ActivityRequestCode.OPEN_LOCATION_PERMISSION_REQUEST_CODE.code)
            })
    }

    private fun updateSearchBluetoothUI() {
        // Checks run in a fixed order and the first failure picks the panel: scan permission,
        // connect permission, Bluetooth on, then, below Android 12 only, location service and
        // location permission. Example: Bluetooth off with both permissions granted shows the
        // Bluetooth panel even if location is also off.
        if (!mViewModel.isBleScanPermission()) {
            showView(bleScanPermissionError= true)
        } else if (!mViewModel.isBleConnectPermission()) {
            showView(bleConnectPermissionError = true)
        } else if (!mViewModel.isBlueEnable()) {
            //蓝牙是否开启
            showView(bluetoothPermission = true)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !mViewModel.isLocationEnable()) {
            //准备开启定位服务（提前开启）
            showView(locationServicePermission = true)
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !mViewModel.isLocationPermission()) {
            //准备开启定位权限
            showView(locationPermission = true)
        } else {
            // With everything in place the search restarts and the list is emptied; later scan
            // events refill it from DeviceHelper.
            bleSearch()
            mBleSearchAdapter.setList(arrayListOf())
        }
    }

    private fun setBleConnectPermissions() {
        // Both permissions are requested together. Any denial shows the c_permiss_15 dialog with
        // the connect request code, a partial grant shows c_permiss_14, and only a full grant
        // re-checks the panels.
        XXPermissions.with(this)
            .permission(bleConnectPermission)     //蓝牙连接权限
            .request(object : OnPermissionCallback {
                //权限被拒绝时回调
                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    super.onDenied(permissions, never)
                    if (never) {
                        showPermissionsDialog(
                            getString(R.string.c_permiss_15),
                            BLE_CONNECT_PERMISSION_REQUEST_CODE
                        )
                    } else {
                        showPermissionsDialog(
                            getString(R.string.c_permiss_15),
                            BLE_CONNECT_PERMISSION_REQUEST_CODE
                        )
                    }
                }
                //当用户同意该权限的时候进行回调
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        updateSearchBluetoothUI()
                    } else {
                        showPermissionsDialog(
                            getString(R.string.c_permiss_14),
                            BLE_CONNECT_PERMISSION_REQUEST_CODE
                        )
                    }
                }
            })
    }

    private fun setBleScanPermissions() {
        // Same flow as the connect request, but refusals carry the scan request code.
        XXPermissions.with(this)
            .permission(bleScanPermission)//蓝牙扫描权限
            .request(object : OnPermissionCallback {
                //权限被拒绝时回调
                override fun onDenied(
                    permissions: MutableList<String>,
                    never: Boolean
                ) {
                    super.onDenied(permissions, never)
                    if (never) {
                        showPermissionsDialog(
                            getString(R.string.c_permiss_15),
                            BLE_SCAN_PERMISSION_REQUEST_CODE
                        )
                    } else {
                        showPermissionsDialog(
                            getString(R.string.c_permiss_15),
                            BLE_SCAN_PERMISSION_REQUEST_CODE
                        )
                    }
                }
                //当用户同意该权限的时候进行回调
                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        updateSearchBluetoothUI()
                    } else {
                        showPermissionsDialog(
                            getString(R.string.c_permiss_14),
                            BLE_SCAN_PERMISSION_REQUEST_CODE
                        )
                    }
                }
            })
    }


    /**
     * Hides every panel, then shows the one picked by the first true flag in parameter order;
     * loading, error and the no-flag default also show llOpenGuide. A call with no arguments
     * therefore shows the complete panel, as each scanning event does.
     */
    private fun showView(
        loading: Boolean = false,
        error: Boolean = false,
        bluetoothPermission: Boolean = false,
        locationPermission: Boolean = false,
        locationServicePermission: Boolean = false,
        bleScanPermissionError: Boolean = false,
        bleConnectPermissionError: Boolean = false,
    ) {
        findViewById<RelativeLayout>(R.id.llLoad).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llError).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llPermissionBluetooth).visibility =
            View.GONE
        findViewById<LinearLayout>(R.id.llPermissionLocation).visibility =
            View.GONE
        findViewById<LinearLayout>(R.id.llPermissionLocationService).visibility =
            View.GONE
        findViewById<LinearLayout>(R.id.llComplete).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llOpenGuide).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llBleConnectPermission).visibility =
            View.GONE
        findViewById<LinearLayout>(R.id.llBleScanPermission).visibility =
            View.GONE

        if (loading) {
            findViewById<RelativeLayout>(R.id.llLoad).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llOpenGuide).visibility = View.VISIBLE
        } else if (error) {
            findViewById<LinearLayout>(R.id.llError).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llOpenGuide).visibility = View.VISIBLE
        } else if (bluetoothPermission) {
            findViewById<LinearLayout>(R.id.llPermissionBluetooth).visibility =
                View.VISIBLE
        } else if (locationPermission) {
            findViewById<LinearLayout>(R.id.llPermissionLocation).visibility =
                View.VISIBLE
        } else if (locationServicePermission) {
            findViewById<LinearLayout>(R.id.llPermissionLocationService).visibility =
                View.VISIBLE
        } else if (bleScanPermissionError) {
            findViewById<LinearLayout>(R.id.llBleScanPermission).visibility =
                View.VISIBLE
        } else if (bleConnectPermissionError) {
            findViewById<LinearLayout>(R.id.llBleConnectPermission).visibility =
                View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llComplete).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llOpenGuide).visibility = View.VISIBLE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Back button on and an empty title; initData then attaches the list and starts the first
        // search.
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.titleResource = ""
        setToolbar(customToolBarBean)
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 110 only a RESULT_OK return re-searches. Every other return, including
        // settings pages and the pairing page, finishes this page when the data carries
        // key_is_close_window true, and otherwise re-checks the panels, which restarts the search
        // when everything is ready.
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                //重新搜索
                bleSearch()
            }
        } else {
            if (data?.getBooleanExtra("key_is_close_window", false) == true) {
                finish()
            } else {
                updateSearchBluetoothUI()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the connection-state callback from every device the manager holds, then cancels
        // the view model's scan if its service exists.
        for (device in DeviceBusinessManager.getDeviceList()) {
            device.setCurrentConnStateCallBack(null)
        }
        mViewModel?.bleNeckService?.cancelScan()
    }


}
