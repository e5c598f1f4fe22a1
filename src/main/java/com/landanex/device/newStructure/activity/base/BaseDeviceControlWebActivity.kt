/*
 * Hosts a device's H5 control page in a WebView and relays messages between that page and a device
 * control object held by the view model. initIntentData reads the device id and protocol list,
 * then initialises the view model with the class name of this activity's type argument T. getUrl
 * builds the page address from a form class, the Bluetooth name and the app version. jsImp routes
 * page calls by type: "h5ToApp" goes to handleH5ToAppControl, "triggerEventWithFunctionCode" goes
 * to handleAppToH5Control, and "downloadData" goes to getJsDataByUrl. Replies reach the page
 * through the JS function appToH5, either straight away or later when receiveEvent gets the
 * matching bus event. isOtaUpgrade and mLastOTAUpgradeProgress are shared by the OTA request,
 * receiveEvent, isDisableGoBack and onDestroy.
 */
package com.landanex.device.newStructure.activity.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.landanex.business.activity.WebCommonBusinessActivity
import com.landanex.business.constants.BusinessConstants
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.business.enums.TabMenuType
import com.landanex.business.enums.UpgradeStateType
import com.landanex.business.utils.HuaweiObsUtils
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.bean.BluetoothStatusBean
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.bean.H5DownloadBean
import com.landanex.common.bean.H5DownloadBeanCallback
import com.landanex.common.bean.MessageEvent
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.enums.MyBluetoothStatus
import com.landanex.common.utils.CommonLogUtil
import com.landanex.common.utils.DialogUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.widget.dialog.IDialog
import com.landanex.common.widget.dialog.viewhoder.DefaultDialogTipViewHoder
import com.landanex.device.R
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.PairStartBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.enums.H5ConnectionStatus
import com.landanex.device.module.conversiondata.business.device.event.ConnectionStatusDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDeviceStaticInfoDataEvent
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.util.DeviceOtaUtil
import com.landanex.device.module.conversiondata.dataConversion.bean.AboutDeviceInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BatteryInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.ConnectionStatusBean
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.newStructure.util.DevicePageLog
import com.landanex.device.newStructure.viewmodel.base.BaseDeviceControlViewModel
import com.landanex.device.newStructure.viewmodel.base.DeviceViewModelFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import com.landanex.device.module.conversiondata.business.device.business.inter.connectionStatus
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceId
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**设备h5基础类
 * 设备h5控制界面
 */
abstract class BaseDeviceControlWebActivity<T : IBaseDeviceControl> :
    WebCommonBusinessActivity<BaseDeviceControlViewModel<T>>() {

    /**
     * 设备id
     */
    protected var deviceId: String? = null
    /**
     * Filled in initIntentData from the stored device record and used as a path segment in getUrl;
     * when it is empty, the activity finishes.
     */
    private var bluetoothName: String? = null

    /**
     * 设备协议列表
     */
    private var protocolList: MutableList<FactoryProtocolBean>? = null

    /**
     * 当前是否正在ota升级
     */
    private var isOtaUpgrade = false

    /**
     * H5加载路径
     */
    private var h5Url: String = ""


    /**
     * 获取当前mViewModel.mDeviceControl对象的包名
     *
     * @return java.lang.String
     * @descripe 获取device定义的实体对象
     */

    open fun getControlClassName(): String {
        // This works only when the concrete subclass directly extends this class with a concrete
        // T. Otherwise genericSuperclass is not a ParameterizedType and the cast throws.
        val pt = this@BaseDeviceControlWebActivity.javaClass.genericSuperclass as ParameterizedType
        // 取出第一个泛型的类型
        val cls = pt.actualTypeArguments[0].toString()
        // For a Class, toString gives text like "class a.b.WatchControl", so splitting on the
        // space and taking index 1 gives "a.b.WatchControl". Any other text is returned whole.
        if (cls.startsWith("class")) {
            return cls.split(" ").toTypedArray()[1]
        }
        return cls
    }

    override fun getUrl(): String? {
        // Spaces become underscores, so "Watch X1" gives the segment "Watch_X1".
        val sbluName = bluetoothName?.replace(" ", "_")
        // The last version part is dropped and the remaining dots become underscores, e.g. "2.3.1"
        // gives "2.3" and then "2_3". A name with no dot is kept whole.
        val sverName = AppUtils.getAppVersionName().substringBeforeLast(".").replace(".", "_")
        // Stores the built address in h5Url, which replaces any value read from the intent in
        // initIntentData.
        h5Url = "https://h5.vendor.example/h5/${deviceFormClass()}/${sbluName}/${sverName}"
        return h5Url
    }

    /**
     * 设备对应h5的class分类
     */
    open fun deviceFormClass() : String{
        // This is the default first path segment of the page address; subclasses override it to
        // choose another form.
        return "wear"
    }

    override fun createViewModel(): BaseDeviceControlViewModel<T> {
        // The factory builds the instance. The cast to BaseDeviceControlViewModel<T> is unchecked
        // because T is erased at runtime.
        return ViewModelProvider(this, DeviceViewModelFactory<T>()).get(
            BaseDeviceControlViewModel::class.java) as BaseDeviceControlViewModel<T>
    }

    /**
     * app发出的事件
     */
    @SuppressLint("SwitchIntDef")
    open fun handleAppToH5Control(functionCode: String) {
        // Answers queries the page sends through "triggerEventWithFunctionCode". Every branch
        // returns without a reply when there is no control object.
        when (functionCode) {
            "OperationCode_GetConnectionStatus" -> {
                if (mViewModel.mDeviceControl == null) {
                    return
                }
                //连接状态
                val status: Int? = mViewModel.mDeviceControl?.connectionStatus
                CommonLogUtil.d("baseDeviceWebActivity  handleAppToH5Control -->EVENT_CODE_GET_CONNECT_STATUS-->$status")
                val message: String
                var statusCode: Int
                // A null status and any code other than connected or connecting are reported to
                // the page as disconnected.
                when {
                    status != null && status == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key -> {
                        statusCode = H5ConnectionStatus.STATUS_CONNECTED.key
                        message = H5ConnectionStatus.STATUS_CONNECTED.value
                    }

                    status != null && status == DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key -> {
                        statusCode = H5ConnectionStatus.STATUS_CONNECTING.key
                        message = H5ConnectionStatus.STATUS_CONNECTING.value
                    }

                    else -> {
                        statusCode = H5ConnectionStatus.STATUS_DISCONNECT.key
                        message = H5ConnectionStatus.STATUS_DISCONNECT.value
                    }
                }
                // The module id "0" and the fourth argument 0 are fixed here. The event path in
                // receiveEvent takes the module id from the event instead.
                val bean = ConnectionStatusBean(
                    mViewModel.mDeviceControl!!.deviceId,
                    "0",
                    statusCode,
                    0,
                    message
                )
                val parse = CommBusinessDataParse(functionCode, bean)
                // This reply is synchronous and wraps the bean with the same function code so the
                // page can match it to its query.
                browser.jsAccessEntrace.quickCallJs(
                    "appToH5",
                    GsonUtils.toJson(parse)
                )
            }

            "OperationCode_GetVersionInfo" -> {
                //版本信息
                if (mViewModel.mDeviceControl == null) {
                    return
                }
                // The value read here is neither used nor sent to the page.
                mViewModel.mDeviceControl!!.deviceInfo
            }

            "OperationCode_GetAboutWatch" -> {
                //获取固件版本
                if (mViewModel.mDeviceControl == null) {
                    return
                }
                // No reply is built here. receiveEvent forwards EVENT_CODE_GET_DEVICE_STATIC_INFO
                // payloads to the page.
                mViewModel.mDeviceControl!!.getDeviceStaticInfo()
            }

            "OperationCode_GetBatteryInfo" -> {
                //获取电量
                if (mViewModel.mDeviceControl == null) {
                    return
                }
                // No reply is built here. receiveEvent forwards EVENT_CODE_GET_BATTERY_INFO
                // payloads to the page.
                mViewModel.mDeviceControl!!.getBatteryInfo()
            }

            "OperationCode_GetPair" -> {
                //获取是否设定配对模式
                if (mViewModel.mDeviceControl == null) {
                    return
                }
                val deviceMac = mViewModel.mDeviceControl?.deviceInfo!!.deviceMac
                // The pairing answer is synchronous; true is sent as 1 and false as 0.
                val setPair = mViewModel.mDeviceControl!!.getPairStart(deviceMac)
                val bean = PairStartBean(if (setPair) 1 else 0)
                val parse = CommBusinessDataParse(functionCode, bean)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
            }
        }
    }

    /**
     * h5发出的事件
     */
    @SuppressLint("SwitchIntDef")
    open fun handleH5ToAppControl(functionCode: String, dataJson: String) {
        // Carries out commands from the page. dataJson is the "data" member that jsImp extracted
        // from the page's message.
        when (functionCode) {
            "OperationCode_SetPair" -> {
                //配对设备
                val pairStartBean = GsonUtils.fromJson(dataJson, PairStartBean::class.java)
                val deviceMac = mViewModel.mDeviceControl?.deviceInfo!!.deviceMac
                // Only 1 requests pairing; any other isPair value requests unpairing.
                if (pairStartBean.isPair == 1) {
                    mViewModel.mDeviceControl?.pair(deviceMac)
                } else {
                    mViewModel.mDeviceControl?.unpair(deviceMac)
                }
                val map = HashMap<String, Any>()
                // Code 0 is sent right after the request is made, not when pairing ends. Later
                // bond changes reach the page through EVENT_CODE_BLUETOOTH_STATUS as
                // OperationCode_GetPair.
                map["code"] = 0
                val parse = CommBusinessDataParse(functionCode, map)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
            }

            "OperationCode_Shutdown" -> {
                // Shutdown, connect, disconnect and reconnect send no reply from here. When there
                // is no control object, they do nothing.
                mViewModel.mDeviceControl?.shutdown()
            }

            "OperationCode_connDevice" -> {
                mViewModel.mDeviceControl?.connDevice(null)
            }

            "OperationCode_disConnDevice" -> {
                mViewModel.mDeviceControl?.disConnDevice(null)
            }

            "OperationCode_SetUnBind" -> {
                //设备解绑
                val deviceMac = mViewModel.mDeviceControl?.deviceInfo!!.deviceMac
                // The bound device is looked up by MAC. The view model's result arrives in
                // createObserver, which calls setUnBind, and the EVENT_CODE_SET_UNBIND event then
                // replies and closes the page.
                val device = DeviceHelper.getBoundDevice(deviceMac)
                mViewModel.unBindDevice(device!!, true)
            }

            "OperationCode_OTA" -> {
                //OTA升级
                val deviceInfo = mViewModel.mDeviceControl?.deviceInfo ?: return
                // When there is no device info, the line above returns before the page gets any
                // state message.
                val upgradeBean = GsonUtils.fromJson(dataJson, UpgradeProgressInfoBean::class.java)

                // Resetting to -1 makes sure the first progress event of this upgrade is
                // forwarded, whatever percent the last upgrade ended on.
                mLastOTAUpgradeProgress = -1
                // The page is told the download state first, before the firmware file is fetched.
                upgradeBean.result.stateCode = UpgradeStateType.STATE_TYPE_DOWNLOAD.code
                upgradeBean.result.stateMsg = UpgradeStateType.STATE_TYPE_DOWNLOAD.desc
                val commBusinessDataParse = CommBusinessDataParse(functionCode, upgradeBean)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(commBusinessDataParse))


                var s7OTA = false
                val filePath: String
                // Jump page type 29 uses one fixed cache path and sets the s7 flag. Other devices
                // use a folder per version with the spaces removed, e.g. "V 1.2" gives
                // PAIN_OTA_FILE_PATH + "V1.2/".
                if (deviceInfo.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_29.key) {
                    filePath = BusinessConstants.CachePathExtra.S7_WATCH_FILE_PATH
                    s7OTA = true
                } else {
                    val generalVersionName = deviceInfo.productGeneraVersionName.replace(" ", "")
                    filePath = BusinessConstants.CachePathExtra.PAIN_OTA_FILE_PATH + generalVersionName + "/"

                }
                val url = upgradeBean.url
                // The callback receives the local file path; a non-empty path means the download
                // worked.
                DeviceOtaUtil.downloadOtaFile(filePath, url, s7OTA) { s ->
                    if (StringUtils.isNotEmpty(s)) {
                        // While this flag is true, isDisableGoBack blocks going back. The screen
                        // stays on until receiveEvent sees a success or fail state.
                        isOtaUpgrade = true
                        window.addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        //开始更新数据
                        upgradeBean.result.stateCode = UpgradeStateType.STATE_TYPE_UPGRADING.code
                        upgradeBean.result.stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING.desc
                        val commBusinessDataParse = CommBusinessDataParse(functionCode, upgradeBean)
                        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(commBusinessDataParse))
                        upgradeBean.filePath = s
                        // The whole bean, now with the local file path, is passed to the control
                        // object as JSON.
                        mViewModel.mDeviceControl?.otaUpgrade(GsonUtils.toJson(upgradeBean))
                        //进这个else就说明文件失败了，告诉h5失败
                    } else {
                        // A failed download clears the flag and the screen-on flag, then reports
                        // the upgrade failure state to the page.
                        isOtaUpgrade = false
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        upgradeBean.result.stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code
                        upgradeBean.result.stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.desc
                        val commBusinessDataParse = CommBusinessDataParse(functionCode, upgradeBean)
                        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(commBusinessDataParse))
                    }
                }
            }

            "OperationCode_Reconnect"->{
                //重连
                mViewModel.mDeviceControl?.connDevice(null)
            }
        }
    }


    /**
     * Page messages that are not ComWebViewBean pass straight to the parent handler.
     */
    override fun jsImp(content: Any) {
        when (content) {
            is ComWebViewBean -> {
                when (content.type) {
                    "gotoDeviceList" -> {
                        //跳转到设备列表
                        RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DEVICE.key)
                        // Returning here keeps this message away from super.jsImp.
                        return
                    }

                    "h5ToApp" -> {
                        //h5发出的事件 content.data={"functionCode":"OperationCode_SetPair".,"data":{...}}
                        if (TextUtils.isEmpty(content.data)) {
                            // Empty data is dropped without any reply.
                            return
                        }
                        // functionCode is declared outside the try so the error reply can echo it.
                        // If parsing fails before it is assigned, the reply carries "".
                        var functionCode = ""
                        try {
                            val jsonObject = JSON.parseObject(content.data)
                            functionCode = jsonObject.getString("functionCode")
                            // fastjson's getString returns the nested "data" object as JSON text,
                            // which handleH5ToAppControl then parses into its own bean.
                            val dataJson = jsonObject.getString("data")
                            handleH5ToAppControl(functionCode, dataJson)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            val parse = CommBusinessDataParse(functionCode, HashMap<String, Any>().apply { put("code", -1) })
                            browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
                            return
                        }
                    }

                    "triggerEventWithFunctionCode" -> {
                        //h5 app发出的事件
                        handleAppToH5Control(content.data)
                    }

                    "downloadData" -> {
                        // The download runs in the background, and its result goes to
                        // downloadDataCallback instead of appToH5.
                        getJsDataByUrl(content.data)//h5通过js调用app，下载obs里面的文件
                        return
                    }

                    else -> {

                    }
                }
            }
        }
        // Reached for "h5ToApp" after a successful dispatch, for "triggerEventWithFunctionCode",
        // for unknown types and for other content. Branches that return above skip it.
        super.jsImp(content)
    }

    override fun initImmersionBar() {
        // Styles the status bar and navigation bar so they sit behind the toolbar with dark icons
        // on a white navigation bar.
        ImmersionBar.with(this).titleBar(R.id.toolbar).fitsSystemWindows(false)
            .navigationBarColor(R.color.white).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the last sent percent when the activity is destroyed, so the next upgrade starts
        // from -1.
        mLastOTAUpgradeProgress = -1
    }

    @SuppressLint("SwitchIntDef")
    override fun receiveEvent(event: MessageEvent) {
        when (event.code) {
            MessageEventCode.EVENT_CODE_GET_DEVICE_STATIC_INFO.code -> {
                val dataEvent = event.data as CommonDeviceStaticInfoDataEvent
                // The payload is sent as it is, with no function-code wrapper built here.
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataEvent.data))
                DevicePageLog.d("DEVICE_STATIC_INFO==>" + GsonUtils.toJson(dataEvent.data))

            }

            MessageEventCode.EVENT_CODE_GET_BATTERY_INFO.code -> {
                val dataEvent = event.data as CommonDataEvent<BatteryInfoBean>
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataEvent.data))
            }

            MessageEventCode.EVENT_CODE_OTA_UPGRADE.code -> {
                val dataEvent = event.data as CommonDataEvent<UpgradeProgressInfoBean>
                // An event without data is ignored and changes no state.
                dataEvent.data ?: return
                // Both success and failure end the upgrade. They clear keep-screen-on and
                // isOtaUpgrade, which allows going back again.
                if (dataEvent.data!!.data.result.stateCode == UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code) {
                    //升级成功
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    isOtaUpgrade = false
                } else if (dataEvent.data!!.data.result.stateCode == UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code) {
                    //升级失败
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    isOtaUpgrade = false
                }
                val downloadProgress = dataEvent.data!!.data.progress!!
                // Gives a percent, e.g. 512 of 2048 gives 25.0, and toLong truncates 25.7 to 25.
                // With total 0, 0/0 becomes NaN, which gives 0, and any other current gives
                // Infinity, which gives Long.MAX_VALUE.
                val p = downloadProgress.current * 1.0f / (downloadProgress.total * 1.0f) * 100
                //只有更新进度后才去刷新
                if (mLastOTAUpgradeProgress != p.toLong()) {
                    CommonLogUtil.d("EVENT_CODE_OTA_UPGRADE===>mLastOTAUpgradeProgress=" + mLastOTAUpgradeProgress)
                    mLastOTAUpgradeProgress = p.toLong()
                    browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataEvent.data))
                }

            }

            MessageEventCode.EVENT_CODE_SET_UNBIND.code -> {
                val dataEvent = event.data as CommonDataEvent<AboutDeviceInfoBean>
                val map = HashMap<String, Any>()
                // The page gets code 0 on success and -1 otherwise. The toast and finish below run
                // in both cases.
                map["code"] = if (dataEvent.isSuccess) 0 else -1
                val parse = CommBusinessDataParse("OperationCode_SetUnBind", map)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
                showToast(getString(R.string.exdevice_normal_1))
                finish()
            }

            MessageEventCode.EVENT_CODE_GET_CONNECT_STATUS.code -> {
                val dataEvent = event.data as ConnectionStatusDataEvent
                // An event without data is ignored.
                dataEvent.data ?: return
                var statusCode: Int
                var message: String
                val status = dataEvent.data!!.data.status
                // Uses the same status mapping as handleAppToH5Control, but the function code and
                // module id come from the event.
                if (status == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                    statusCode = H5ConnectionStatus.STATUS_CONNECTED.key
                    message = H5ConnectionStatus.STATUS_CONNECTED.value
                } else if (status == DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key) {
                    statusCode = H5ConnectionStatus.STATUS_CONNECTING.key
                    message = H5ConnectionStatus.STATUS_CONNECTING.value
                } else {
                    statusCode = H5ConnectionStatus.STATUS_DISCONNECT.key
                    message = H5ConnectionStatus.STATUS_DISCONNECT.value
                }
                CommonLogUtil.d("baseDeviceWebActivity-->EVENT_CODE_GET_CONNECT_STATUS-->$statusCode -->message=$message")
                val bean = ConnectionStatusBean(dataEvent.deviceId, dataEvent.moduleId, statusCode, 0, message)
                val parse = CommBusinessDataParse(dataEvent.data!!.functionCode, bean)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
            }

            MessageEventCode.EVENT_CODE_BLUETOOTH_STATUS.code -> {
                val dataEvent = event.data as BluetoothStatusBean
                // A bonded state is pushed to the page as pair value 1 and no bond as 0; other
                // Bluetooth states send nothing.
                when (dataEvent.bleStatus) {
                    MyBluetoothStatus.BOND_BONDED -> {
                        val typePairing = PairStartBean(1)
                        val parse = CommBusinessDataParse("OperationCode_GetPair", typePairing)
                        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
                    }

                    MyBluetoothStatus.BOND_NONE -> {
                        val typePairing = PairStartBean(0)
                        val parse = CommBusinessDataParse("OperationCode_GetPair", typePairing)
                        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
                    }

                    else -> {}
                }
            }

        }
    }

    override fun createObserver() {
        mViewModel.liveDataUnbindDeviceResult.observe(this) {
            // On success, setUnBind on the control object completes the unbind. On failure, only a
            // toast is shown and the page gets no reply from here.
            if (it.isSuccess) {
                mViewModel.mDeviceControl?.setUnBind()
            } else {
                showToast(getString(R.string.exdevice_normal_2))
            }
        }
    }


    override fun initIntentData() {
        // A missing "deviceId" extra makes the !! below throw.
        deviceId = intent.getStringExtra("deviceId")
        protocolList = intent.getParcelableArrayListExtra("protocolList")
        h5Url = (intent.getStringExtra("h5Url") as String?).toString()
        // The view model must be initialised here, with the protocol mapping and the control class
        // name, before any control call can reach mViewModel.mDeviceControl.
        mViewModel.init(InitProtocolMappingBean(deviceId!!, protocolList), getControlClassName())
        val deviceBean = DeviceBusinessManager.getDeviceById(deviceId!!)
        bluetoothName = deviceBean?.deviceInfo?.bluetoothName
        // If the device has no stored Bluetooth name, the activity closes, because getUrl needs
        // the name for the page address.
        if (StringUtils.isEmpty(bluetoothName)) {
            finish()
        }
    }

    fun isInvisibleUnEventBus(): Boolean {
        return false
    }

    /**
     * Registration is what lets receiveEvent get device results.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun isDisableGoBack(): Boolean {
        // Going back is blocked only while an OTA upgrade is running.
        return isOtaUpgrade
    }


    /**
     * 最新的ota升级进度
     */
    private var mLastOTAUpgradeProgress : Long= -1


    /**
     * 展示对话框提示,设备断连
     */
    fun showBleDisconnectDialogTip() {
        // With no device info, no dialog is shown.
        val deviceInfo = mViewModel.mDeviceControl?.deviceInfo ?: return
        //设备名
        val deviceName = if (deviceInfo.deviceName.isEmpty()) {
            null
        } else {
            deviceInfo.deviceName
        }
        // An empty name gives just the message text. The dialog cannot be cancelled, and its right
        // button returns RESULT_OK with key_is_close_window set to true, then finishes.
        DialogUtils.showDialogTip(this, content = (deviceName ?: "") + getString(R.string.d_controller_33), isCancelable = false, leftBtnStr = "",
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("key_is_close_window", true))
                    finish()
                }
            })

    }

    /**
     * 展示对话框提示,设备关机断连
     */
    fun showShutDownDialog() {
        // Unlike the disconnect dialog, this one returns RESULT_OK with no extra.
        DialogUtils.showDialogTip(this, content = getString(R.string.d_controller_17), isCancelable = false, leftBtnStr = "",
            rightListener = object : DefaultDialogTipViewHoder.IDialogClickListener {
                override fun onClick(content: String, dialog: IDialog) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })

    }

    /**
     * get json data by url
     * 通过url获取数据的json字符串
     */
    private fun getJsDataByUrl(data: String?) {
        // If the data does not parse into a bean, nothing runs and the page gets no callback.
        val downloadBean = GsonUtils.fromJson(data, H5DownloadBean::class.java)
        if (downloadBean != null) {
            val url = downloadBean.url
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
                @Throws(IOException::class)
                override fun doInBackground(): String? {
                    //去通过obs拉取数据后返回文本
                    return HuaweiObsUtils.downloadEcgFileString(url.let {
                        if (it.contains("ecg")) {
                            val index = it.indexOf("ecg")
                            it.substring(index).toString()
                        }else if (it.contains("sleep")) {
                            val index = it.indexOf("sleep")
                            it.substring(index).toString()
                        }  else {
                            it
                        }
                    })
                }

                override fun onSuccess(result: String?) {
                    // An empty or null download sends nothing, so the page gets no callback for
                    // that request.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    val callback = H5DownloadBeanCallback()
                    callback.errCode = 0
                    // Each callback echoes the original url so the page can match the answer to
                    // its request. Success uses errCode 0, failure -2 and cancel -1.
                    callback.url = url
                    callback.content = result
                    browser.jsAccessEntrace
                        .quickCallJs("downloadDataCallback", GsonUtils.toJson(callback))
                }

                override fun onFail(t: Throwable?) {
                    val callback = H5DownloadBeanCallback()
                    callback.errCode = -2
                    callback.url = url
                    callback.content = "down fail"
                    browser.jsAccessEntrace
                        .quickCallJs("downloadDataCallback", GsonUtils.toJson(callback))
                }

                override fun onCancel() {
                    val callback = H5DownloadBeanCallback()
                    callback.errCode = -1
                    callback.url = url
                    callback.content = ""
                    browser.jsAccessEntrace
                        .quickCallJs("downloadDataCallback", GsonUtils.toJson(callback))
                }
            })
        }

    }

}
