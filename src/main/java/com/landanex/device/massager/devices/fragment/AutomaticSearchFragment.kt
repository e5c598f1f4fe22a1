/*
 * Runs a Bluetooth device search screen. It starts a scan, lists what is found, and takes a tapped
 * result through binding and connecting to a controller page. Scan progress comes in as
 * LiveEventBus events that reload the list from DeviceHelper. Bind, connect, failure and unbind
 * results come back through the view model LiveData observers registered in createObserver.
 * Missing permissions or a disabled Bluetooth or location service become one visible panel through
 * showView. Any return from a settings or permission screen runs updateSearchBluetoothUI, which
 * checks everything again and searches again. mAddSearchResult carries the tapped item from the
 * list click to the confirm button of the notice dialog.
 */
package com.landanex.device.massager.devices.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.utils.BlePermissionUtils
import com.landanex.common.base.fragment.BaseFragment
import com.landanex.common.ext.init
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.constants.Constants
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.AppUtils
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder.IDialogClickListener
import com.landanex.device.R
import com.landanex.device.databinding.FragmentAutomaticSearchBinding
import com.landanex.device.exdevice.viewmodel.BaseExDeviceViewModel
import com.landanex.device.massager.adapter.AutomaticSearchAdapter
import com.landanex.device.massager.bean.AddSearchResult
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.activity.DeviceWebActivity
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
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.newStructure.activity.wear.watch.WatchConnectionPairingActivity
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 * 自动搜索
 */
class AutomaticSearchFragment : BaseFragment<DeviceSearchViewModel, FragmentAutomaticSearchBinding>() {

    /**
     * The result tapped most recently. showPrecautionsDialog sets it, and the notice dialog's
     * confirm button reads it again later.
     */
    private var mAddSearchResult: AddSearchResult? = null
    private var mBeforeUserDeviceBean: UserDeviceBean? = null
    private var mUserPolymorphicDeviceBean: UserPolymorphicDeviceBean? = null

    /**
     * Starts with an empty list. setList replaces its whole contents with DeviceHelper's scan
     * results. Its footer holds the link for devices that can't be found. initView must add that
     * footer before initListener reads footerLayout.
     */
    val mBleSearchAdapter: AutomaticSearchAdapter by lazy { AutomaticSearchAdapter(arrayListOf()) }

    /**
     * These request codes are passed to showPermissionsDialog for the app settings screen it
     * opens. The result comes back to onActivityResult, which does not look at the code.
     */
    private val BLE_CONNECT_PERMISSION_REQUEST_CODE = 1985
    private val BLE_SCAN_PERMISSION_REQUEST_CODE = 1986

    /**
     * Requested together by setBleScanPermissions.
     */
    private val bleScanPermission = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT
    )

    /**
     * Requested together by setBleConnectPermissions.
     */
    private val bleConnectPermission = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT
    )


    companion object {
        // Builds the fragment with no arguments, which matches the empty initIntent.
        fun newInstance(): AutomaticSearchFragment {
            return AutomaticSearchFragment()
        }
    }

    override fun initIntent(  ) {

    }


    override fun layoutId() = R.layout.fragment_automatic_search

    /**
     * Registers the screen's observers with this fragment as lifecycle owner. They stop delivering
     * once the fragment is destroyed.
     */
    override fun createObserver() {
        // Acts only on true. The dialog's callback finishes the host activity.
        mViewModel.liveDataIsFakeDialog.observe(this) {
            if (it) {
                activity?.let {
                    SnUtils.showIsFake(it) { _ ->
                        it.finish()
                    }
                }
            }
        }

        //绑定返回结果
        mViewModel.liveDataBleBind.observe(this) {
            // Handles only a failed bind: it closes the loading dialog and shows the message. A
            // successful bind continues through liveDataBleConnect instead.
            if (!it.result) {
                dismissBleLoadingDialog()
                showToast(it.message)
            }
        }
        //模型绑定成功
        mViewModel.liveDataBleConnect.observe(this) {
            // The loading dialog opens before the branch. Both no-connect branches close it at
            // once. On the connecting branch it stays open until a success, failure or disconnect
            // callback closes it.
            showBleLoadingDialog()
            // The path depends on the Bluetooth name. Two names open their own page without
            // connecting. One name reports use time and goes to the control page without
            // connecting. Every other name connects.
            when (it.bluetoothName) {
                "SKG_AOJ-30B", "SKG_BK3805" -> {
                    //不需要连接
                    dismissBleLoadingDialog()
                    // A new BaseExDeviceViewModel is used only to look up the page for this name.
                    // If it returns null, nothing starts and the activity stays open.
                    BaseExDeviceViewModel().getJumpIntent(requireContext(), it.bluetoothName)?.let { intent ->
                        startActivity(intent.putExtra("key_bluetooth_mac", it.deviceMac))
                        activity?.finish()
                    }
                }

                "SKG-R6" -> {   //SKG-R6不需要连接
                    // Records this model as the current one and reports use time. The bean then
                    // goes to liveDataStartControlActivity, whose observer opens the controller
                    // page and finishes the activity.
                    DeviceHelper.nowDeviceModel = it.deviceModel
                    mViewModel.deviceUseTimeReport(
                        it.deviceMac,
                        it.deviceId.toString(),
                        it.deviceType.toString(),
                        it.bluetoothName,
                        it.deviceModel,
                    )
                    dismissBleLoadingDialog()
                    // Marked as not repeat-bound before it is posted. The failure observer reads
                    // this flag to decide whether to unbind.
                    it.isRepeatBound = false
                    mViewModel.liveDataStartControlActivity.value = it
                }

                else -> {   //需要连接
                    // Devices whose protocol list NewArchitectureUtil accepts connect through
                    // DeviceBusinessManager with their own callback. All others connect through
                    // the view model, whose result arrives through liveDataBleConnectSuccess or
                    // liveDataBleConnectFailException.
                    if (NewArchitectureUtil.isGoToNewArchitecture(it.factoryProtocolManagerList)) {
                        newStructureConnectDevice(it)
                    } else {
                        mViewModel.connect(it)
                    }
                }
            }

        }

        //连接成功
        mViewModel.liveDataBleConnectSuccess.observe(this) {
            // Acts only while the fragment is visible. A success that arrives while it is hidden
            // leaves the loading dialog and navigation alone.
            if (isVisible) {
                dismissBleLoadingDialog()
                // Goes through the same navigation observer as the no-connect path, using the bean
                // the view model stored for this bind.
                mViewModel.liveDataStartControlActivity.value = mViewModel.userDeviceBean
            }

        }

        mViewModel.liveDataBleConnectFailException.observe(this) {
            dismissBleLoadingDialog()
            // Routes the error code: 112 asks for scan permission, 113 asks for connect
            // permission, 104 opens the Bluetooth prompt and 103 the location prompt. Any other
            // code shows the retry dialog, but only for the device being bound.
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

                else -> {   //连接失败
                    val userDeviceBean = mViewModel.userDeviceBean
                    // The MAC comparison stops a failure from some other device from raising the
                    // retry dialog for this one.
                    if (userDeviceBean != null && userDeviceBean.deviceMac == it.bleDevice?.mac) {
                        deviceConnectionFailedDialog(userDeviceBean)
                    }
                }
            }

            // Runs after every code, including the permission codes. A device bound during this
            // attempt (not repeat-bound) whose MAC matches is unbound. liveDataUnbindDeviceResult
            // then disconnects it.
            val userDeviceBean = mViewModel.userDeviceBean
            if (userDeviceBean != null && !userDeviceBean.isRepeatBound && userDeviceBean.deviceMac == it.bleDevice?.mac) {
                mViewModel.unBindDevice(userDeviceBean, false)
            }
        }

        // Maps each CmdUtils scan failure code to the matching permission request or prompt. A
        // missing GPS permission goes through checkLocationPermission. Unknown codes are ignored.
        mViewModel.liveDataBleScanFail.observe(this) {
            when (it) {
                CmdUtils.FailCode.FAIL_CODE_BLE_SCAN_NOT_PERMISSION -> {
                    setBleScanPermissions()
                }

                CmdUtils.FailCode.FAIL_CODE_BLE_CONNECT_NOT_PERMISSION -> {
                    setBleConnectPermissions()
                }

                CmdUtils.FailCode.FAIL_CODE_BLUE_TOOTH_NOT_ENABLE -> {
                    showOpenBleDialog()
                }

                CmdUtils.FailCode.FAIL_CODE_GPS_NOT_PERMISSION -> {
                    checkLocationPermission()
                }

                CmdUtils.FailCode.FAIL_CODE_GPS_NOT_ENABLE -> {
                    showOpenLocationDialog()
                }

                else -> {
                }
            }
        }

        // Each scanning event hides every status panel except llComplete. It then reloads the
        // whole list from DeviceHelper rather than appending.
        LiveEventBus.get<Any>("live_data_ble_scanning").observe(this) {
            showView()
            mBleSearchAdapter.setList(DeviceHelper.getScanResultList())
        }


        // Reloads once more when the scan ends. An empty result shows the error panel, and tapping
        // that panel starts a new search.
        LiveEventBus.get<Any>("live_data_ble_scan_finish").observe(this) {
            mBleSearchAdapter.setList(DeviceHelper.getScanResultList())
            if (DeviceHelper.getScanResultList().size == 0) {
                showView(error = true)
            }
        }

        mViewModel.liveDataStartControlActivity.observe(this) {
            // Needs visibility and a non-empty MAC. The activity finishes after
            // skipControllerActivity whether or not that call found a connected device to open.
            if (isVisible&&it != null && StringUtils.isNotEmpty(it.deviceMac)) {
                skipControllerActivity(it.deviceMac)
                activity?.finish()
            }
        }

        mViewModel.liveDataUnbindDeviceResult.observe(this) {
            val userDeviceBean = mViewModel.userDeviceBean

            // After an unbind result for the device being bound, its Bluetooth connection is also
            // dropped by MAC. Unbind results for other MACs are ignored.
            if (userDeviceBean != null && userDeviceBean.deviceMac == it.deviceMac) {
                mViewModel.disconnectDevice(userDeviceBean.deviceMac)
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
       // Sets up the list, its footer and the underlined error link, but only while attached to an
       // activity.
       activity?.let {
            requireView().findViewById<RecyclerView>(R.id.rvDevice).init(LinearLayoutManager(it), mBleSearchAdapter)
            // The footer is added here so initListener can reach tv_no_equipment through
            // footerLayout.
            addDeviceFooterView()
            requireView().findViewById<TextView>(R.id.tvErrorHint).paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            requireView().findViewById<TextView>(R.id.tvErrorHint).paint.isAntiAlias = true//抗锯齿
        }
    }


    /**
     * The search starts from the lazy load hook, not from initView.
     */
    override fun lazyLoadData() {
        bleSearch()
    }

    override fun initListener() {
        // One no-repeat click handler covers the footer link and every panel button, and
        // dispatches on the view id.
        setOnclickNoRepeat(
            mBleSearchAdapter.footerLayout?.findViewById<TextView>(R.id.tv_no_equipment),
            requireView().findViewById<Button>(R.id.btnBluetooth),
            requireView().findViewById<Button>(R.id.btnLocation),
            requireView().findViewById<Button>(R.id.btnLocationService),
            requireView().findViewById<LinearLayout>(R.id.llError),
            requireView().findViewById<TextView>(R.id.tvErrorHint),
            requireView().findViewById<Button>(R.id.btnScanPermission),
            requireView().findViewById<Button>(R.id.btnConnectPermission)
        ) {
            when (it.id) {
                // The footer link and the error hint both open the same help page.
                R.id.tv_no_equipment, R.id.tvErrorHint -> {
                    clickQuestion()
                }

                R.id.btnBluetooth -> {
                    showOpenBleDialog()
                }

                R.id.btnLocation -> {
                    checkLocationPermission()
                }

                R.id.btnLocationService -> {
                    // Opens the system location settings. On return, onActivityResult checks the
                    // state again.
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, ActivityRequestCode.OPEN_LOCATION_REQUEST_CODE.code)
                }

                // Tapping the error panel runs the search again.
                R.id.llError -> {
                    bleSearch()
                }

                R.id.btnScanPermission -> {
                    setBleScanPermissions()
                }

                R.id.btnConnectPermission -> {
                    setBleConnectPermissions()
                }
            }
        }


        // Continues only when AntiShakeUtils.isFastClick() returns true. If Bluetooth and location
        // are both enabled, the notice step follows. Otherwise the Bluetooth prompt takes
        // precedence over the location prompt, so each tap shows at most one prompt.
        mBleSearchAdapter.setOnItemClickListener { adapter, view, position ->
            if (AntiShakeUtils.isFastClick()) {
                if (mViewModel.isLocationEnable() && mViewModel.isBlueEnable()) {
                    showPrecautionsDialog(position)
                } else {
                    if (!mViewModel.isBlueEnable()) {
                        showOpenBleDialog()
                    } else {
                        if (!mViewModel.isLocationEnable()) {
                            showOpenLocationDialog()
                        }
                    }

                }
            }
        }
    }

    /**
     * 底部添加[搜索不到]
     */
    private fun addDeviceFooterView() {
        // Inflates the footer with no parent and adds it to the adapter. Nothing is added when
        // detached.
        activity?.let {
            val footerView =
                LayoutInflater.from(context).inflate(R.layout.foot_search_device, null)
            val tvNoEquipment: TextView = footerView.findViewById(R.id.tv_no_equipment)

            tvNoEquipment.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
            tvNoEquipment.paint.isAntiAlias = true//抗锯齿
            mBleSearchAdapter.addFooterView(footerView)
        }
    }


    /**
     * Acts only if the result has both a MAC and a Bluetooth name. On the new architecture, a name
     * containing the watch substring below opens the pairing activity, passing the whole result as
     * "entity" with request code 0. Every other case binds directly.
     */
    private fun clickItem(bean: AddSearchResult) {
        bean.deviceMac?.let { deviceMac ->
            bean.bleName?.let { bleName ->
                if (NewArchitectureUtil.isGoToNewArchitecture(bean.factoryProtocolManagerList)) {
                    // indexOf != -1 matches the substring anywhere in the name, not only at the
                    // start.
                    if (bleName.indexOf("SKG WATCH S7") != -1) {    //S7进入配对页连接
                        startActivityForResult(Intent(activity, WatchConnectionPairingActivity::class.java).apply {
                            putExtra("entity", bean)
                        },
                            0)
                    } else {
                        bindDevice(
                            deviceMac,
                            bleName,
                            bean.deviceType
                        )
                    }
                } else {
                    bindDevice(
                        deviceMac,
                        bleName,
                        bean.deviceType
                    )
                }
            }
        }
    }

    /**
     * Checks Bluetooth and location again right before calling bindDeviceV2, whose result comes
     * back through liveDataBleBind and liveDataBleConnect. If both are off, only the Bluetooth
     * prompt shows.
     */
    private fun bindDevice(deviceMac: String, bleName: String, deviceType: String?,) {
        if (mViewModel.isLocationEnable() && mViewModel.isBlueEnable()) {
            mViewModel.bindDeviceV2(deviceMac, bleName, deviceType )
        } else {
            if (!mViewModel.isBlueEnable()) {
                showOpenBleDialog()
            } else {
                if (!mViewModel.isLocationEnable()) {
                    showOpenLocationDialog()
                }
            }
        }
    }


    /**
     * Opens the help web page, passing the URL from ParamsUtils under the key "h5Url".
     */
    private fun clickQuestion() {
        activity?.let {
            it.startActivity(
                Intent(it, DeviceWebActivity::class.java).putExtras(
                    "h5Url" to ParamsUtils.get().getAppDeviceQuestionUrl()
                )
            )
        }
    }


    /**
     * Every result arrives here, whatever the request code. If the intent carries
     * "key_is_close_window" set to true, the activity closes. Anything else, including a null
     * intent, runs the full state check and searches again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //是否关闭搜索框
        if (data != null && data.getBooleanExtra("key_is_close_window", false)) {
            activity?.finish()
        } else {
            updateSearchBluetoothUI()
        }
    }


    /**
     * Requests fine and coarse location together.
     */
    private fun checkLocationPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(object : OnPermissionCallback {

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // A permanent denial leads to the app-settings dialog. An ordinary denial
                    // shows the location permission panel so the user can try again.
                    if (doNotAskAgain) {
                        onBluetoothNeverAskAgain()
                    } else {
                        showView(locationPermission = true)
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // Runs for any grant. updateSearchBluetoothUI then checks the location
                    // permission itself.
                    updateSearchBluetoothUI()
                }
            })
    }

    /**
     * 权限被永久拒绝，需要手动打开
     */
    private fun onBluetoothNeverAskAgain() {
        // The right button opens this app's details page in system settings. Returning from it
        // goes through onActivityResult.
        activity?.let {
            DialogUtils.showDialogTip(
                it,
                content = ResourceUtils.getString(R.string.c_permiss_2),
                rightListener = object : IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri: Uri =
                            Uri.parse("package:" + AppUtils.getInstance(it).packageName)
                        intent.data = uri
                        startActivityForResult(intent, ActivityRequestCode.OPEN_LOCATION_PERMISSION_REQUEST_CODE.code)
                    }
                }
            )
        }

    }

    /**
     * Shows the loading panel only when this platform's prerequisites hold. Below API 31 those are
     * Bluetooth, the location service and location permission. When SystemUtil.isHarmonyOs() is
     * true on API 31+, they are Bluetooth, location and both Bluetooth permissions. Otherwise they
     * are Bluetooth and both Bluetooth permissions.
     */
    private fun bleSearch() {
        when {
            //Android 12以下
            Build.VERSION.SDK_INT < 31 -> {
                if (mViewModel.isBlueEnable() && mViewModel.isLocationEnable() && mViewModel.isLocationPermission()) {
                    showView(true)
                }
            }
            //鸿蒙系统
            SystemUtil.isHarmonyOs() -> {
                if (mViewModel.isBlueEnable() && mViewModel.isLocationEnable() && mViewModel.isBleScanPermission() && mViewModel.isBleConnectPermission()) {
                    showView(true)
                }
            }
            else -> {   //Android 12及以上
                if (mViewModel.isBlueEnable() && mViewModel.isBleScanPermission() && mViewModel.isBleConnectPermission()) {
                    showView(true)
                }
            }
        }

        // Runs whether or not the prerequisites passed. A scan that cannot run reports through
        // liveDataBleScanFail, which leads to the matching prompt.
        mViewModel.search()

    }


    /**
     * 更新蓝牙状态
     */
    private fun updateSearchBluetoothUI() {
        // Checks in a fixed order, and the first missing item picks the panel: scan permission,
        // connect permission, Bluetooth, then, below API 31, the location service and then
        // location permission. For example, on API 30 with Bluetooth on and the location service
        // off, the location service panel shows and no search starts.
        if (!mViewModel.isBleScanPermission()) {
            showView(scanPermission = true)
        } else if (!mViewModel.isBleConnectPermission()) {
            showView(connectPermission = true)
        } else if (!mViewModel.isBlueEnable()) {
            showView(bluetoothPermission = true)
        } else {
            if (Build.VERSION.SDK_INT < 31) { //Android 12以下
                if (!mViewModel.isLocationEnable()) {
                    showView(locationService = true)
                } else if (!mViewModel.isLocationPermission()) {
                    showView(locationPermission = true)
                } else {
                    bleSearch()
                    // Old results are cleared right after the search starts. The next scanning
                    // event fills the list again.
                    mBleSearchAdapter.setList(arrayListOf())

                }
            } else {
                bleSearch()
                mBleSearchAdapter.setList(arrayListOf())
            }
        }
    }

    /**
     * Hides all eight panels, then shows the first flagged one in parameter order, or llComplete
     * if no flag is set. For example, showView(error = true, locationPermission = true) shows only
     * llError.
     */
    private fun showView(
        loading: Boolean = false,
        error: Boolean = false,
        bluetoothPermission: Boolean = false,
        locationPermission: Boolean = false,//定位权限
        locationService: Boolean = false,//定位服务
        scanPermission: Boolean = false,//扫描权限
        connectPermission: Boolean = false,//连接权限
    ) {
        requireView().findViewById<LinearLayout>(R.id.llLoad).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llError).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llPermissionBluetooth).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llPermissionLocation).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llPermissionLocationService).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.llBleScanPermission).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.llBleConnectPermission).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.llComplete).visibility = View.GONE



        if (loading) {
            // A panel with no children stays hidden even when it is chosen.
            if (requireView().findViewById<LinearLayout>(R.id.llLoad).childCount != 0) {
                requireView().findViewById<LinearLayout>(R.id.llLoad).visibility = View.VISIBLE
            }
        } else if (error) {
            if (requireView().findViewById<LinearLayout>(R.id.llError).childCount != 0) {
                requireView().findViewById<LinearLayout>(R.id.llError).visibility = View.VISIBLE
            }
        } else if (bluetoothPermission) {
            if (requireView().findViewById<LinearLayout>(R.id.llPermissionBluetooth).childCount != 0) {
                requireView().findViewById<LinearLayout>(R.id.llPermissionBluetooth).visibility =
                    View.VISIBLE
            }
        } else if (locationPermission) {
            if (requireView().findViewById<LinearLayout>(R.id.llPermissionLocation).childCount != 0) {
                requireView().findViewById<LinearLayout>(R.id.llPermissionLocation).visibility =
                    View.VISIBLE
            }
        } else if (locationService) {
            if (requireView().findViewById<LinearLayout>(R.id.llPermissionLocationService).childCount != 0) {
                requireView().findViewById<LinearLayout>(R.id.llPermissionLocationService).visibility =
                    View.VISIBLE
            }
        } else if (scanPermission) {
            if (requireView().findViewById<LinearLayout>(R.id.llBleScanPermission).childCount != 0) {
                requireView().findViewById<LinearLayout>(R.id.llBleScanPermission).visibility =
                    View.VISIBLE
            }
        } else if (connectPermission) {
            if (requireView().findViewById<LinearLayout>(R.id.llBleConnectPermission).childCount != 0) {
                requireView().findViewById<LinearLayout>(R.id.llBleConnectPermission).visibility =
                    View.VISIBLE
            }
        } else {
            if (requireView().findViewById<LinearLayout>(R.id.llComplete).childCount != 0) {
                requireView().findViewById<LinearLayout>(R.id.llComplete).visibility = View.VISIBLE
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops any running scan when the fragment is destroyed.
        mViewModel.bleNeckService?.cancelScan()
    }

    override fun onPause() {
        super.onPause()
        // Also stops the scan on pause. Nothing in this class restarts it on resume.
        mViewModel.bleNeckService?.cancelScan()
    }





    /**
     * 需要连接的设备的提示框
     */
    private fun showPrecautionsDialog(position: Int) {
        // The item is kept in mAddSearchResult, and the !! uses below rely on getItem returning a
        // value for this position. Confirming the notice uses the item kept here.
        mAddSearchResult = mBleSearchAdapter.getItem(position)
        // If tipsUrl is non-empty, the notice dialog comes first and only its confirm button
        // continues. Cancel drops the tap. With no tipsUrl, the tap goes straight to clickItem.
        activity?.let {
            if (StringUtils.isNotEmpty(mAddSearchResult!!.tipsUrl)) { //连接前有注意事项提示，需先弹出注意事项框
                CustomDialogUtils.showPrecautionsDialogView(
                    it,
                    mAddSearchResult!!.tipsUrl,
                    object : PrecautionsViewHoder.IDialogClickListener {
                        override fun onDefineClick() {
                            clickItem(mAddSearchResult!!)
                        }

                        override fun onCancelClick() {

                        }
                    })
            } else {
                clickItem(mAddSearchResult!!)
            }
        }


    }

    /**
     * Builds and registers a device from the bean's id, protocol list, type and page. It records
     * when the connection started, then connects with a callback. The loading dialog from
     * liveDataBleConnect stays open until that callback fires.
     */
    private fun newStructureConnectDevice(it: UserDeviceBean) {
        val device = DeviceBusinessManager.createAndAddDevice(
            InitProtocolMappingBean(
                deviceId = "${it.deviceId}",
                protocolList = it.factoryProtocolManagerList,
                deviceType = it.deviceType,
                jumpPage = it.jumpPage,
            )
        )
        // The start time, together with the end time set on success, brackets the connection on
        // the device's info object.
        device.deviceInfo?.apply { connectDeviceStartTime = System.currentTimeMillis() }
        device.connDevice(object : IConnStateCallBack {
            override fun onConnFail(
                errorCode1: Int,
                errorCode2: Int,
                errorMsg: String?,
                deviceId: String,
                protocolSource: String,
            ) {
                // A failed connection unbinds a device bound during this attempt straight away (one
                // that was already bound stays, as on the old path), and then offers a retry.
                dismissBleLoadingDialog()
                //连接失败后，直接解绑
                if (!it.isRepeatBound) {
                    mViewModel.unBindDevice(it, false)
                }
                deviceConnectionFailedDialog(it)
            }

            override fun onConnSuccess(
                errorCode: Int,
                deviceId: String,
                protocolSource: String,
            ) {
                // On success it records the end time, closes the dialog, reports use time and
                // updates DeviceHelper. It then notifies listeners, runs the device's
                // after-connect hook, and opens the controller page before finishing. If the
                // fragment is detached, only the time and dialog steps run.
                device.deviceInfo?.apply { connectDeviceEndTime = System.currentTimeMillis() }
                dismissBleLoadingDialog()
                activity?.let { act ->
                    mViewModel.deviceUseTimeReport(
                        it.deviceMac,
                        it.deviceId.toString(),
                        it.deviceType.toString(),
                        it.bluetoothName,
                        it.deviceModel
                    )
                    DeviceHelper.apply {
                        nowDeviceModel = it.deviceModel
                        // If DeviceHelper holds no bound device for this MAC, nothing is added to
                        // the connected set, but the remaining steps still run.
                        val boundDevice = getBoundDevice(it.deviceMac)

                        boundDevice?.apply {
                            connectState = WearConstants.ConnectState.CONNECTED
                            addConnectedDevice(deviceMac, this)
                        }

                        // 刷新小助手设备页
                        LiveEventBus.get<Any>(Constants.REFRESH_HELPFEEDBACK_PAGE).post(true)
                        //连接成功后将上传服务器标记置为true
                        isRefToNet = true
                        //连接成功后将蓝牙Mac存入缓存
                        setCacheNewConnectedBluetoothMac(it.deviceMac)
                        //处理连接设备后的回调
                        DeviceEventUtil.handleMultipleConnect(it.deviceMac)
                        // Looks the device up again by the id from the callback so its
                        // after-connect hook runs.
                        val controlRouter = DeviceBusinessManager.getDeviceById("$deviceId")
                        controlRouter?.onAfterConnected()
                    }
                    DeviceUtils.gotoWearControllerPage(
                        act,
                        it
                    )
                    act.finish()
                }
            }

            override fun onStartConn(deviceId: String, protocolSource: String) {
            }

            // A disconnect closes the loading dialog and runs the device's after-disconnect hook,
            // looked up by the reported id.
            override fun onDisConnected(deviceId: String, protocolSource: String, isActive: Boolean) {
                dismissBleLoadingDialog()
                val controlRouter = DeviceBusinessManager.getDeviceById(deviceId)
                controlRouter?.onAfterDisConnected()
            }
        })
    }

    /**
     * Asks the system to enable Bluetooth and expects the result in onActivityResult. If starting
     * that request throws, it falls back to BlePermissionUtils.openBleByAdapter.
     */
    private fun showOpenBleDialog() {
        // 提示用户打开蓝牙
        try {
            val requestEnable = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(requestEnable, ActivityRequestCode.OPEN_BLUETOOTH_REQUEST_CODE.code)
        } catch (e: Exception) {
            BlePermissionUtils.openBleByAdapter(activity)
        }

    }

    /**
     * A dialog that cannot be dismissed. The left button only shows the location service panel.
     * The right button opens the system location settings, whose return goes through
     * onActivityResult.
     */
    private fun showOpenLocationDialog() {
        activity?.let {
            val hint: String = getString(R.string.c_permiss_3)
            val sure = getString(R.string.c_dialog_21)
            val cancel = getString(R.string.c_dialog_22)

            DialogUtils.showDialogTip(
                context = it,
                content = hint,
                isCancelable = false,
                leftBtnStr = sure,
                rightBtnStr = cancel,
                leftListener = object : IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        showView(locationService = true)
                    }
                },
                rightListener = object : IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        val intent: Intent =
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivityForResult(intent, ActivityRequestCode.OPEN_LOCATION_REQUEST_CODE.code)
                    }
                }
            )
        }

    }

    // 蓝牙扫描认证
    private fun setBleScanPermissions() {
        // Both kinds of denial show the same settings dialog. A partial grant shows a different
        // message. A full grant checks the state again and searches.
        XXPermissions.with(this)
            .permission(bleScanPermission)
            .request(object : OnPermissionCallback {

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    if (doNotAskAgain) {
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

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // 申请成功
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


    // 蓝牙连接认证
    private fun setBleConnectPermissions() {
        // Same flow as the scan request, but uses the connect request code for the settings
        // screen.
        XXPermissions.with(this)
            .permission(bleConnectPermission)
            .request(object : OnPermissionCallback {

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    if (doNotAskAgain) {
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

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // 申请成功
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

    /**
     * The left button checks the state again without leaving the screen. The right button opens
     * this app's details settings using the given request code.
     */
    private fun showPermissionsDialog(tip: String, requestCode: Int) {
        activity?.let {
            DialogUtils.showDialogTip(
                context = it,
                content = tip,
                leftListener = object : IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        updateSearchBluetoothUI()
                    }
                },
                rightListener = object : IDialogClickListener {
                    override fun onClick(content: String, dialog: IDialog) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                        val uri: Uri = Uri.parse("package:" + AppUtils.getInstance(it).packageName);
                        intent.data = uri;
                        startActivityForResult(
                            intent,
                            requestCode
                        )
                    }
                }
            )
        }

    }

    /**
     * Opens the controller page only if DeviceHelper has a connected device for this MAC.
     */
    private fun skipControllerActivity(deviceMac: String) {
        val connectDevice = DeviceHelper.getConnectDevice(deviceMac)
        if (connectDevice != null) {
            activity?.let {
                DeviceUtils.gotoWearControllerPage(
                    it, connectDevice
                )
            }
        }
    }

    /**
     * 设备连接失败对话框
     */
    private fun deviceConnectionFailedDialog(it: UserDeviceBean) {
        // Offers a retry button that binds the same device again.
        activity?.let { it1 ->
            DialogUtils.showDialogTip(
                context = it1,
                title = ResourceUtils.getString(R.string.d_bind_5),
                content = ResourceUtils.getString(R.string.d_bind_6),
                rightBtnStr = ResourceUtils.getString(R.string.d_search_1),
                rightListener = object : IDialogClickListener {
                    // The retry shows the loading dialog when Bluetooth and location are enabled,
                    // and binds again with this device's MAC, name and type. bindDevice checks
                    // Bluetooth and location again before binding.
                    override fun onClick(content: String, dialog: IDialog) {
                        if (mViewModel.isLocationEnable() && mViewModel.isBlueEnable()) showBleLoadingDialog()
                        bindDevice(it.deviceMac, it.bluetoothName, it.deviceType)
                    }
                }
            )
        }

    }

}
