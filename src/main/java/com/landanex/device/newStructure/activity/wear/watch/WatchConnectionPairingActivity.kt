/*
 * Pairs a watch that was found by a scan or read from a QR code: it registers a temporary device,
 * connects over Bluetooth, then moves through a chain of event-bus replies and LiveData results
 * until the cloud bind is done. Control runs connDevice, then a connect-status event,
 * getBindRequest, a bind-request event, checkWatchBindState, the unique-bind lookup,
 * checkCloudBindState, sendBindRequest, a set-bind event, bindDeviceV2, liveDataDeviceBind and
 * finally gotoS7WatchControl. Each screen change goes through setStateView together with an update
 * of deviceBindState, and onNetworkStateChanged reads that field to decide whether to react. The
 * failure and "used" states cancel the bind on the watch and drop the connection. Sticky events
 * sent from other pages drive retry, exit, the cloud bind request and its timeout.
 */
package com.landanex.device.newStructure.activity.wear.watch

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.landanex.business.enums.EnterEditPersonalType
import com.landanex.business.enums.EnterWatchPairingType
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.bean.MessageEvent
import com.landanex.common.bean.QrCodeInfoBean
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.ext.parseState
import com.landanex.common.ext.setOnclickNoRepeat
import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.BluetoothConfigsInfoListUtil
import com.landanex.common.utils.CommonLogUtil
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.EventBusUtil
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.SystemUtil
import com.landanex.common.utils.UserInfoUtils
import com.landanex.common.utils.activitymessenger.putExtras
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.massager.bean.AddSearchResult
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.activity.DeviceWebActivity
import com.landanex.device.massager.util.DeviceUtils
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.enums.FootBtnOperateType
import com.landanex.device.module.conversiondata.business.device.event.ConnectionStatusDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.dataConversion.bean.AboutDeviceInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BindRequestParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceParamsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.RequestSetBindParamBean
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.databinding.ActivityWatchConnectionPairingBinding
import com.landanex.device.newStructure.activity.base.BaseDeviceControlActivity
import com.landanex.device.newStructure.bean.DeviceUniqueBindInfoBean
import com.landanex.device.newStructure.enums.ConnectionPairingStateType
import com.landanex.device.newStructure.enums.WatchPairingStateType
import com.landanex.device.newStructure.util.DevicePageLog
import com.landanex.device.newStructure.viewmodel.wear.watch.S7WatchViewModel
import kotlinx.android.synthetic.main.activity_watch_connection_pairing.*
import java.util.Locale
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 * S7 手表配对连接页
 */
@Route(path = "/wear/WatchConnectionPairing")
class WatchConnectionPairingActivity : BaseDeviceControlActivity<S7WatchViewModel, ActivityWatchConnectionPairingBinding>() {
    /**
     * 是否由用户触发，手表断开连接
     */
    private var isUserBindDisConnDevice = false

    /**
     *  扫描获取到的设备
     */
    private var mAddSearchResult: AddSearchResult? = null

    /**
     *  扫码手表时的 圆形手表的二维码获取到的信息
     */
    private var mQrCodeInfoBean: QrCodeInfoBean? = null

    /**
     * 页面进入类型；默认自动扫描进入
     */
    private var enterType = EnterWatchPairingType.ENTER_TYPE_AUTOMATIC_SEARCH.type

    /**
     * Created once by startDotAnimator and cancelled in onDestroy; it drives the dots shown beside
     * the pairing text.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * The animator value is taken modulo this array's size, so a value of 3 shows the single dot
     * again.
     */
    private val dotText = arrayOf(".", "..", "...")

    /**
     *  配对状态
     */
    var deviceBindState = ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING

    /**
     *  多态设备初始化基类
     */
    private val mUserPolymorphicDeviceBean by lazy { UserPolymorphicDeviceBean() }

    /**
     *  手表配对状态值
     */
    private var watchPairingState = WatchPairingStateType.WATCH_PAIRING_ALLOW.type

    override fun layoutId(): Int {
        return R.layout.activity_watch_connection_pairing
    }

    /**
     * Must run before connDevice, because mViewModel.init builds the device control that
     * connDevice later uses. Both entry types need a non-null "entity" extra; if it is missing,
     * the !! below throws.
     */
    override fun initIntentData() {
        super.initIntentData()
        // 设备关联通过带过来的 二维码信息
        // 图片识别进入的设备信息
        enterType = intent.getIntExtra("type", EnterWatchPairingType.ENTER_TYPE_AUTOMATIC_SEARCH.type)
        // A QR entry carries a QrCodeInfoBean, which is turned into an AddSearchResult here. Any
        // other type value, including the default, expects an AddSearchResult directly.
        if (enterType == EnterWatchPairingType.ENTER_TYPE_QR_CODE.type) {
            mQrCodeInfoBean = intent.getParcelableExtra("entity")
            mAddSearchResult = getAddSearchResult(mQrCodeInfoBean!!)
        } else {
            mAddSearchResult = intent.getParcelableExtra("entity")
        }
        // For example, deviceType "s7" and MAC "AA:BB" give "temp_s7_AA:BB". exitPairing uses this
        // same id to remove the device from DeviceBusinessManager.
        val temporaryDeviceId = "temp_${mAddSearchResult!!.deviceType}_${mAddSearchResult!!.deviceMac}"
        mViewModel.tempDeviceId = temporaryDeviceId

        // 初始化设备的各种控注册表
        mViewModel.init(InitProtocolMappingBean(temporaryDeviceId, mAddSearchResult!!.factoryProtocolManagerList), getControlClassName(S7WatchViewModel::class.java))
    }

    /**
     * Pairing starts straight away only when a network is present. Otherwise the network-error
     * view is shown, and onNetworkStateChanged or the settings return later calls connDevice.
     */
    override fun initView(savedInstanceState: Bundle?) {
        customToolBarBean.titleResource = ""
        customToolBarBean.isNeedBackImg = true
        customToolBarBean.leftResource = R.drawable.nav_close_1
        setToolbar(customToolBarBean)
        startDotAnimator()
        if (NetworkUtils.isConnected()) {
            connDevice()
        } else {
            setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_NETWORK_ERROR.also { deviceBindState = it })
        }
    }

    override fun initListener() {
        // The retry button does not call retry() itself; it opens a web page that explains the
        // failure. retry() is reached only through the sticky retry event.
        setOnclickNoRepeat(btnRetry, tvErrorRefer, tvNetworkSetting) {
            when (it.id) {
                R.id.btnRetry -> {
                    // The H5 path comes from getPairingFailed, and the footer button is tagged
                    // with the connection-pairing operate type.
                    val params = arrayOf(
                        "title" to "",
                        "h5Url" to getPairingFailed(),
                        "isShowTitle" to true,
                        "footBtnStr" to getString(R.string.d_cp_15),
                        "footBtnOperateType" to FootBtnOperateType.FOOT_OPERATE_CONNECTION_PAIRING.key
                    )
                    val intent = Intent(this, DeviceWebActivity::class.java).putExtras(*params)
                    startActivity(intent)
                }

                R.id.tvErrorRefer -> {
                }

                // The settings screen is opened for a result, so that onActivityResult can check
                // the network again when the user returns.
                R.id.tvNetworkSetting -> {
                    if (Build.VERSION.SDK_INT > 10) {
                        startActivityForResult(Intent(Settings.ACTION_SETTINGS), NETWORK_REQUEST_CODE)
                    } else {
                        startActivityForResult(Intent(Settings.ACTION_WIRELESS_SETTINGS), NETWORK_REQUEST_CODE)
                    }
                }
            }
        }
    }

    /**
     * Only tells the settings return apart in onActivityResult; any other request code is passed
     * to super and ignored here.
     */
    private val NETWORK_REQUEST_CODE = 10000

    /**
     * On return the network is checked again. If it is present, the flow goes back to the pairing
     * view and reconnects; if not, the error view stays and deviceBindState stays NETWORK_ERROR.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == NETWORK_REQUEST_CODE) {
            if (NetworkUtils.isConnected()) {
                setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING.also { deviceBindState = it })
                connDevice()
            } else {
                setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_NETWORK_ERROR.also { deviceBindState = it })
            }
        }
    }

    /**
     * 链接设备
     */
    private fun connDevice() {
        // Does nothing if no scan result was set. It copies the scan fields into the shared device
        // bean, which later events extend with ICCID, IMEI and SN. The reconnect count of 2 is set
        // back to 0 in onDestroy. The outcome arrives as EVENT_CODE_GET_CONNECT_STATUS in
        // receiveEvent.
        mAddSearchResult?.apply {
            mUserPolymorphicDeviceBean.factoryProtocolManagerList = this.factoryProtocolManagerList
            mUserPolymorphicDeviceBean.bluetoothName = this.bleName
            mUserPolymorphicDeviceBean.deviceType = this.deviceType
            mUserPolymorphicDeviceBean.deviceMac = this.deviceMac

            mViewModel.mDeviceControl?.setDeviceInfo(mUserPolymorphicDeviceBean)
            val sevenWearDeviceControl = mViewModel.mDeviceControl
            sevenWearDeviceControl?.setReConnectCount(2)
            sevenWearDeviceControl?.connDevice(null)
        }
    }

    override fun createObserver() {
        mViewModel.deviceUniqueBindInfoRelease.observe(this) {
            // A successful lookup goes on to checkCloudBindState, which may receive null. An error
            // shows the fail view, which also cancels the bind and disconnects, and then toasts
            // the server message if there is one.
            parseState(it, {
                checkCloudBindState(it)
            }, {
                setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_FAIL.also { deviceBindState = it })
                it.message?.let { message -> showToast(message) }
            })
        }

        // This is the last cloud step, started by bindDeviceV2 in the set-bind branch.
        mViewModel.liveDataDeviceBind.observe(this) {
            if (it.result) {
                setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_SUCCESS.also { deviceBindState = it })
                // The success view stays on screen for 500 ms before gotoS7WatchControl finishes
                // the page.
                Handler().postDelayed({
                    gotoS7WatchControl()
                }, 500)
            } else {
                // A failed bind only shows a toast; the view and deviceBindState are left
                // unchanged.
                showToast(it.message)
            }
        }
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        super.onNetworkStateChanged(isConnected)
        // Only the network error view and the waiting views react to network changes; result views stay.
        if (isConnected) {
            // Reconnects only from the network-error view. Coming back online while a fail, used
            // or success view is shown does nothing.
            if (deviceBindState == ConnectionPairingStateType.PAIRING_STATE_TYPE_NETWORK_ERROR) {
                setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING.also { deviceBindState = it })
                connDevice()
            }
        } else if (deviceBindState == ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING || deviceBindState == ConnectionPairingStateType.PAIRING_STATE_TYPE_NETWORK_CONNECTION || deviceBindState == ConnectionPairingStateType.PAIRING_STATE_TYPE_WAIT_CONFIRM) {
            setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_NETWORK_ERROR.also { deviceBindState = it })
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    /**
     * Replies from the device control arrive here as untyped payloads; each branch casts
     * event.data to the type expected for its code.
     */
    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)
        when (event.code) {
            MessageEventCode.EVENT_CODE_DEVICE_PARAMS_INFO.code -> {
                event.data.let {
                    // The unique-bind lookup below runs even when the params read fails. In that
                    // case it uses whatever ICCID and SN the bean already holds.
                    val data = it as CommonDataEvent<DeviceParamsBean>
                    if (data.isSuccess) {
                        mUserPolymorphicDeviceBean.ICCID = data.data!!.data.iccid
                        mUserPolymorphicDeviceBean.imei = data.data!!.data.imei
                        mUserPolymorphicDeviceBean.deviceSn = data.data!!.data.sn
                        mViewModel.mDeviceControl?.setDeviceInfo(mUserPolymorphicDeviceBean)
                    }
                    mViewModel.getDeviceUniqueBindInfo(mUserPolymorphicDeviceBean.bluetoothName, mUserPolymorphicDeviceBean.deviceType.toString(), mUserPolymorphicDeviceBean.ICCID, mUserPolymorphicDeviceBean.deviceMac, mUserPolymorphicDeviceBean.deviceSn)
                }
            }

            MessageEventCode.EVENT_CODE_PROTOCOL_MODULE_COMMON_ERROR.code -> {
                val data: CommonDataEvent<String> = event.data as CommonDataEvent<String>
                // Protocol module errors are only logged; they do not change the view.
                DevicePageLog.d(GsonUtils.toJson(data.data))
            }

            MessageEventCode.EVENT_CODE_GET_BIND_REQUEST.code -> {
                val data = event.data as CommonDataEvent<AboutDeviceInfoBean>
                if (data.isSuccess) {
                    // Stored first, because checkWatchBindState reads this value. Because of
                    // toString, a null ICCID, IMEI or SN is stored as the text "null".
                    watchPairingState = data.data!!.data.result
                    mUserPolymorphicDeviceBean.ICCID = data.data!!.data.ICCID.toString()
                    mUserPolymorphicDeviceBean.imei = data.data!!.data.imei.toString()
                    mUserPolymorphicDeviceBean.deviceSn = data.data!!.data.sn.toString()
                    mViewModel.mDeviceControl?.setDeviceInfo(mUserPolymorphicDeviceBean)
                    checkWatchBindState()
                } else {
                    setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_FAIL.also { deviceBindState = it })
                }
            }

            MessageEventCode.EVENT_CODE_GET_CONNECT_STATUS.code -> {
                val data = event.data as ConnectionStatusDataEvent
                // A status event without a payload is ignored.
                if (data.data == null) return
                //是否是由于用户触发的断开手表连接
                val cancelBind = data.data!!.data.status == DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key && data.data!!.data.failCode == 0
                if (data.data!!.data.status == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                    // Once connected, the first request asks the watch whether pairing is allowed.
                    getBindRequest()
                } else if (data.data!!.data.status == DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key) {//用户被手表断开连接
                    // The USED state sets isUserBindDisConnDevice and then disconnects on purpose.
                    // This check keeps that disconnect from replacing the "used" view with the
                    // Bluetooth-fail view.
                    if (!isUserBindDisConnDevice && !cancelBind) {
                        setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_BLE_CONN_FAIL.also { deviceBindState = it })
                    }
                } else if (data.data!!.data.status == DeviceConnectStateCode.DEVICE_CODE_CONNECT_STATE_ERROR.key) {  // 蓝牙连接失败
                    CommonLogUtil.e("蓝牙连接失败-->failCode：${data.data!!.data.failCode}---message：${data.data!!.data.msg}")
                    setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_BLE_CONN_FAIL.also { deviceBindState = it })
                }
            }

            // This is the watch's reply to setBind from sendBindRequest. Success starts the cloud
            // bind, whose result comes back through liveDataDeviceBind.
            MessageEventCode.EVENT_CODE_SET_BIND.code -> {
                if ((event.data as CommonDataEvent<AboutDeviceInfoBean>).isSuccess) {
                    mViewModel.bindDeviceV2(
                        mUserPolymorphicDeviceBean.deviceMac,
                        mUserPolymorphicDeviceBean.bluetoothName,
                        mUserPolymorphicDeviceBean.deviceType,
                        mUserPolymorphicDeviceBean.deviceSn,
                        mUserPolymorphicDeviceBean.ICCID
                    )
                } else {
                    setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_FAIL.also { deviceBindState = it })
                }
            }

            MessageEventCode.EVENT_CODE_SET_CANCEL_BIND.code -> {
                event.data as CommonDataEvent<AboutDeviceInfoBean>
            }
        }
    }

    /**
     * Sticky events come from other pages. Each one is removed after handling, whatever its code,
     * so it is not delivered again later.
     */
    override fun receiveStickyEvent(event: MessageEvent) {
        super.receiveStickyEvent(event)
        when (event.code) {
            MessageEventCode.EVENT_CODE_EXIT_PAIRING.code -> {
                exitPairing()
            }

            MessageEventCode.EVENT_CODE_SET_REQUEST_CLOUD_BIND.code -> {
                sendBindRequest()
            }

            // 重试
            MessageEventCode.EVENT_CODE_RETRY_CONNECTION_PAIRING.code -> {
                retry()
            }

            MessageEventCode.EVENT_CODE_SET_REQUEST_CLOUD_BIND_TIME_OUT.code -> {
                setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_FAIL.also { deviceBindState = it })
            }
        }
        EventBusUtil.removeStickyEvent(event)
    }

    /**
     *  发送云服务关联申请
     */
    private fun sendBindRequest() {
        // With an incomplete user profile, the page to complete it is opened and no bind is sent.
        // The flow goes on when EVENT_CODE_SET_REQUEST_CLOUD_BIND comes back.
        if (isEmptyUserInfo()) {
            RouteUtil.toCompletePersonalHealthInfoPage(EnterEditPersonalType.ENTER_TYPE_S7_WATCH.code)
        } else {
            val appDomainUrl = ParamsUtils.get().getAppDomainUrl()
            val appPort = ParamsUtils.get().getAppPort()
            val appBloodPressureApi = ParamsUtils.get().getAppBloodPressureApi()
            val appEcqApi = ParamsUtils.get().getAppEcqApi()
            // appWatchApi 参数可能为空
            val appWatchApi = ParamsUtils.get().getAppWatchApi()
            // The domain, port, blood pressure API and ECG API must all be non-empty, while the
            // watch API may be empty. The port must parse as an Int, or toInt throws
            // NumberFormatException.
            if (StringUtils.isNotEmpty(appDomainUrl) && StringUtils.isNotEmpty(appPort) && StringUtils.isNotEmpty(appBloodPressureApi) && StringUtils.isNotEmpty(appEcqApi)) {
                mViewModel.mDeviceControl
                    ?.setBind(GsonUtils.toJson(RequestSetBindParamBean(appDomainUrl, appPort.toInt(), appBloodPressureApi, appEcqApi, UserInfoUtils.get().getUserId(), appWatchApi)))
            } else {
                setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_FAIL.also { deviceBindState = it })
            }
        }
    }

    /**
     *  请求手表是否被使用或者占用接口
     */
    private fun getBindRequest() {
        mViewModel.mDeviceControl?.apply {
            // Sends the phone model. The watch's answer arrives as EVENT_CODE_GET_BIND_REQUEST.
            getBindRequest(GsonUtils.toJson(BindRequestParamBean(phoneInfo = SystemUtil.getSystemModel())))
        }
    }

    /**
     * Steps in order: cancel the bind on the watch, pause 300 ms, disconnect, then remove the
     * temporary device registered in initIntentData and close. The fail and used views keep the
     * same 300 ms gap between cancel and disconnect.
     */
    private fun exitPairing() {
        mViewModel.mDeviceControl?.setCancelBind()
        Thread.sleep(300)
        mViewModel.mDeviceControl?.disConnDevice(null)
        DeviceBusinessManager.removeDeviceById(mViewModel.tempDeviceId)
        finish()
    }

    /**
     * 具体配对失败的文案链接
     */
    private fun getPairingFailed(): String {
        // Spaces become underscores and the text from the last "-" on is dropped. Replacing spaces
        // keeps the length, so the index found in the original name still lines up. For example,
        // "Watch S7-1A2B" becomes "Watch_S7". The !! throws if the control has no deviceInfo; with
        // no control, the name becomes "".
        var bluetoothName = mViewModel.mDeviceControl?.let { mDeviceControl ->
            mDeviceControl.deviceInfo!!.bluetoothName.let {
                if (it.indexOf("-") != -1) {
                    it.replace(" ", "_").substring(0, it.lastIndexOf("-"))
                } else {
                    it.replace(" ", "_")
                }
            }
        }
        bluetoothName = bluetoothName ?: ""
        // The last version part is dropped and dots become underscores, so "3.2.1" becomes "3_2".
        val appVersion = AppUtils.getAppVersionName().substringBeforeLast(".").replace(".", "_")
        return String.format("%s/reconnectionReminder.html", "https://app.maker.example/h5/wear/$bluetoothName/$appVersion")
    }

    /**
     * Returns to the pairing view, which also clears isUserBindDisConnDevice, and starts the
     * connection again from the beginning.
     */
    private fun retry() {
        setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING.also { deviceBindState = it })
        connDevice()
    }

    /**
     * 检查手表是否允许配对
     */
    private fun checkWatchBindState() {
        // Only the "allow" value goes on to the cloud lookup. "Bound" and every other value show
        // the fail view.
        if (watchPairingState == WatchPairingStateType.WATCH_PAIRING_ALLOW.type) {
            mViewModel.getDeviceUniqueBindInfo(mUserPolymorphicDeviceBean.bluetoothName, mUserPolymorphicDeviceBean.deviceType.toString(), mUserPolymorphicDeviceBean.ICCID, mUserPolymorphicDeviceBean.deviceMac, mUserPolymorphicDeviceBean.deviceSn)
        } else if (watchPairingState == WatchPairingStateType.WATCH_PAIRING_BOUND.type) {
            setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_FAIL.also { deviceBindState = it })
        } else {
            setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_FAIL.also { deviceBindState = it })
        }
    }

    /**
     * 根据返回的云服务状态，来处理产品的下一步处理
     * <p>bean 为空则代表当前手表未关联； bean.userId 为空也代表未关联</p>
     * @param bean
     *
     */
    fun checkCloudBindState(bean: DeviceUniqueBindInfoBean?) {
        // A null bean sends the bind request. An empty userId, or one equal to the current user, sends
        // the bind request. Any other user shows the "used" view with that binding's phone number.
        if (bean == null) {  // 未绑定
            sendBindRequest()
        } else {
            if (StringUtils.isEmpty(bean.userId)) { //未绑定
                sendBindRequest()
            } else {
                if (StringUtils.isNotEmpty(bean.userId) && bean.userId == UserInfoUtils.get().getUserId()) { //本人以前绑定过
                    sendBindRequest()
                } else {  //已经绑定
                    setStateView(ConnectionPairingStateType.PAIRING_STATE_TYPE_USED.also { deviceBindState = it }, bean.phoneNumber)
                }
            }
        }
    }

    /**
     * 转跳控制页面
     *
     */
    private fun gotoS7WatchControl() {
        // If there is no control or no deviceInfo, nothing happens and the page stays open.
        mViewModel.mDeviceControl?.let {
            it.deviceInfo?.let {
                DeviceHelper.nowDeviceModel = it.deviceModel
                val bluetoothMac = it.deviceMac
                val deviceId = it.deviceId.toString()
                val modelName = it.deviceModel
                mViewModel.deviceUseTimeReport(bluetoothMac, deviceId, it.deviceType.toString(), it.bluetoothName, modelName)
                // 设置当前用户连接过手表的用户MAC
                DeviceHelper.setCacheNewConnectedBluetoothMac(it.deviceMac)
                // 判断设备是否已经连接过手机了
                val boundDevice = DeviceHelper.getBoundDevice(it.deviceMac)
                // The wear control page opens only when the MAC matches a device that was already
                // bound. In every case the page returns RESULT_OK with key_is_close_window set to
                // true and then finishes.
                if (boundDevice != null) {
                    DeviceUtils.gotoWearControllerPage(this, boundDevice)
                }
                setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                finish()
            }
        }
    }

    /**
     * 设置不同状态的页面展示
     *
     */
    private fun setStateView(type: ConnectionPairingStateType, phone: String? = "") {
        // Only an underline left by an earlier state is removed; the other paint flags are kept.
        tvErrorRefer.paint.flags = tvErrorRefer.paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
        tvErrorRefer.paint.isAntiAlias = true
        // Each branch sets visibility for the error card, the retry button, the animation view and
        // the dots. The three waiting states share one branch.
        when (type) {
            ConnectionPairingStateType.PAIRING_STATE_TYPE_NETWORK_ERROR -> {
                cvNetworkError.visibility = View.VISIBLE
                tvErrorMsg.text = getString(R.string.d_cp_10)
                tvErrorRefer.text = getString(R.string.d_cp_11)
                tvErrorRefer.visibility = View.VISIBLE
                btnRetry.visibility = View.INVISIBLE
                la_aw.visibility = View.INVISIBLE
                tvDot.visibility = View.GONE
            }

            ConnectionPairingStateType.PAIRING_STATE_TYPE_NETWORK_CONNECTION, ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING, ConnectionPairingStateType.PAIRING_STATE_TYPE_WAIT_CONFIRM -> {
                // Clearing this flag means an unexpected disconnect after a retry shows the
                // Bluetooth-fail view again.
                isUserBindDisConnDevice = false
                cvNetworkError.visibility = View.INVISIBLE
                btnRetry.visibility = View.INVISIBLE
                tvErrorMsg.text = getString(R.string.d_cp_5)
                tvErrorRefer.text = getString(R.string.d_cp_6)
                tvErrorRefer.visibility = View.VISIBLE
                la_aw.visibility = View.VISIBLE
                tvDot.visibility = View.VISIBLE
                ivCover.setImageDrawable(getDrawable(R.drawable.img_watch_pairing_450))
            }

            ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_BLE_CONN_FAIL -> {
                cvNetworkError.visibility = View.INVISIBLE
                tvErrorMsg.text = getString(R.string.d_cp_3)
                tvErrorRefer.text = getString(R.string.d_cp_4)
                tvErrorRefer.visibility = View.GONE
                btnRetry.visibility = View.VISIBLE
                la_aw.visibility = View.INVISIBLE
                tvDot.visibility = View.GONE
                ivCover.setImageDrawable(getDrawable(R.drawable.img_watch_pair_failed_450))
            }

            ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_FAIL -> {
                cvNetworkError.visibility = View.INVISIBLE
                tvErrorMsg.text = getString(R.string.d_cp_3)
                tvErrorRefer.text = getString(R.string.d_cp_4)
                tvErrorRefer.visibility = View.GONE
                btnRetry.visibility = View.VISIBLE
                la_aw.visibility = View.INVISIBLE
                tvDot.visibility = View.GONE
                ivCover.setImageDrawable(getDrawable(R.drawable.img_watch_pair_failed_450))
                // Showing the fail view also cancels the bind on the watch. The disconnect is
                // posted on btnRetry 300 ms later.
                mViewModel.mDeviceControl?.setCancelBind()
                this.let {
                    btnRetry?.postDelayed({
                        mViewModel.mDeviceControl?.disConnDevice(null)
                    }, 300)
                }
            }

            ConnectionPairingStateType.PAIRING_STATE_TYPE_USED -> {
                cvNetworkError.visibility = View.INVISIBLE
                tvErrorMsg.text = getString(R.string.d_cp_8)
                // The phone number of the other binding is formatted into the message; the default
                // is "".
                tvErrorRefer.text = String.format(getString(R.string.d_cp_9), phone)
                tvErrorRefer.visibility = View.VISIBLE
                btnRetry.visibility = View.INVISIBLE
                la_aw.visibility = View.INVISIBLE
                tvDot.visibility = View.GONE
                ivCover.setImageDrawable(getDrawable(R.drawable.img_watch_paired_450))
                // Set before the disconnect below, so the resulting disconnect event is ignored by
                // receiveEvent.
                isUserBindDisConnDevice = true

                mViewModel.mDeviceControl?.setCancelBind()
                this.let {
                    btnRetry?.postDelayed({
                        mViewModel.mDeviceControl?.disConnDevice(null)
                    }, 300)
                }
            }

            ConnectionPairingStateType.PAIRING_STATE_TYPE_PAIRING_SUCCESS -> {
                cvNetworkError.visibility = View.INVISIBLE
                tvErrorMsg.text = getString(R.string.d_cp_16)
                tvErrorRefer.visibility = View.INVISIBLE
                btnRetry.visibility = View.INVISIBLE
                la_aw.visibility = View.INVISIBLE
                tvDot.visibility = View.GONE
                ivCover.setImageDrawable(getDrawable(R.drawable.icon_success_red_160))
            }
            else -> {}
        }
    }

    /**
     * Setting the reconnect count to 0 stops the shared control from retrying the connection after
     * the page is gone.
     */
    override fun onDestroy() {
        stopDotAnimator()
        mViewModel.mDeviceControl?.setReConnectCount(0)
        super.onDestroy()
    }

    override fun onBackClick() {
        // The confirm dialog is shown only when AntiShakeUtils.isFastClick() returns true. The
        // listener of its first button does nothing, and the second button runs exitPairing.
        if (AntiShakeUtils.isFastClick()) {
            DialogUtils.showDialogTip(this, null, getString(R.string.d_cp_13), null, 0, false, false, 0, getString(R.string.c_dialog_3), object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                }
            }, getString(R.string.d_cp_14), R.color.text_red, 0, 0, object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    exitPairing()
                }

            })
        }
    }

    private fun startDotAnimator() {
        if (valueAnimator == null) {
            // Values run from 0 to 3 over 2000 ms and repeat without end. Index 0 shows ".", index
            // 2 shows "...", and index 3 wraps to ".".
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(2000)
            valueAnimator?.apply {
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val value = it.animatedValue
                    val index = value as Int

                    tvDot.text = dotText[index % dotText.size]

                }
            }
        }

        // start() runs on every call, but the animator and its listener are created only once.
        valueAnimator!!.start()
    }

    private fun stopDotAnimator() {
        valueAnimator?.cancel()
    }

    /**
     * 获取扫描结果，两个参数都是从二维码获取到
     */
    private fun getAddSearchResult(bean: QrCodeInfoBean): AddSearchResult {
        // The MAC and device type come from the QR code; the Bluetooth name is fixed. The protocol
        // list is looked up by that name and the upper-cased type. If no config is found, the list
        // stays as the constructor set it.
        val result = AddSearchResult("SKG WATCH S7", bean.deviceMac, 0, null)
        result.deviceType = bean.deviceType
        val bluetoothModule = BluetoothConfigsInfoListUtil.getBluetoothConfigsInfo(result.bleName, result.deviceType.uppercase(Locale.getDefault()))
        bluetoothModule?.let {
            result.factoryProtocolManagerList = it.factoryProtocolManagerList
        }
        return result
    }
}
