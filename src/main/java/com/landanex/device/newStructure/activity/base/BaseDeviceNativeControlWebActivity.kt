/*
 * Hosts a web (H5) device-control page and links it to a Bluetooth device controller that the view
 * model holds. initIntentData reads the device id, type, Bluetooth name and protocol list from the
 * intent. It passes them to the view model together with the controller class name, which it takes
 * from the subclass's first generic argument. The observers set up in createObserver turn
 * view-model LiveData into JSON and push it into the page through "appToH5". Page requests come in
 * through jsImp and go either to handleAppToH5Control (queries answered back) or to
 * handleH5ToAppControl (commands). EventBus messages reach the view model only when their device
 * id matches this page's deviceId. While an OTA upgrade runs, the screen stays on and
 * isDisableGoBack reports true until a success or failure state arrives.
 */
package com.landanex.device.newStructure.activity.base

import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.landanex.business.activity.WebCommonBusinessActivity
import com.landanex.business.bean.H5FactoryProtocolBean
import com.landanex.business.enums.DeviceBurialPointActionId
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.business.enums.TabMenuType
import com.landanex.business.enums.UpgradeStateType
import com.landanex.common.aroute.RouteUtil
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.bean.MessageEvent
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.gather.enums.BleDisconnectDeviceReasonType
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueListCallBack
import com.landanex.device.massager.devices.newTechniqueMall.manager.TechniqueManager
import com.landanex.device.massager.devices.newTechniqueMall.manager.UserTechniqueArrayCallBack
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.PairStartBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.enums.H5ConnectionStatus
import com.landanex.device.module.conversiondata.business.device.event.ConnectionStatusDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDeviceStaticInfoDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.DeviceHandleExceptionDataEvent
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.util.DeviceOtaUtil
import com.landanex.device.module.conversiondata.dataConversion.bean.AboutDeviceInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.ConnectionStatusBean
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.ShutDownCommonBean
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.newStructure.util.DevicePageLog
import com.landanex.device.newStructure.viewmodel.base.BaseDeviceControlViewModel
import com.landanex.device.newStructure.viewmodel.base.DeviceViewModelFactory
import java.lang.reflect.ParameterizedType
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceBurialPointCollectManage
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceId
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo
import com.landanex.device.module.conversiondata.business.device.business.inter.moduleIds

/**
 * T is the controller type and VM is the view model built for it. getControlClassName reads T from
 * the runtime class's direct generic superclass, so a concrete subclass must extend this class
 * directly with concrete type arguments.
 */
abstract class BaseDeviceNativeControlWebActivity<T : IBaseDeviceControl, VM : BaseDeviceControlViewModel<T>> :
    WebCommonBusinessActivity<VM>() {
    //记录上一次的进度  避免重复发送
    private var mLastOTAUpgradeProgress = 0

    //从外部传递过来的
    protected var deviceId: String? = null
    /**
     * Passed unchanged into InitProtocolMappingBean.
     */
    protected var deviceType: String? = null
    /**
     * Defaults to 0 when the extra is absent and goes into the view model's init bean.
     */
    protected var jumpPage: Int = 0
    /**
     * Only used to build the URL path. Spaces become underscores, and a null name becomes the text
     * "null" through the string template.
     */
    private var bluetoothName: String? = null
    /**
     * Parcelable list from the intent, handed to the view model's protocol mapping and possibly
     * null.
     */
    private var protocolList: MutableList<FactoryProtocolBean>? = null

    /**
     * Set from the "h5Url" extra in initIntentData, where a missing extra gives the text "null".
     * Each getUrl call overwrites it with the built address.
     */
    private var h5Url = ""

    /**
     * True from a successful OTA file download until the progress handler sees a success or
     * failure state. isDisableGoBack returns it.
     */
    private var isOtaUpgrade: Boolean = false

    /**
     * Every observer uses the activity as lifecycle owner, so callbacks arrive only while the
     * activity is active and stop once it is destroyed.
     */
    override fun createObserver() {
        mViewModel.connStateLiveData.observe(this) {
            // Unknown-type and disconnected statuses share the disconnected handler. Any status
            // not listed here is ignored.
            when (it.data.status) {
                DeviceConnectStateCode.DEVICE_CODE_UNKNOWN_TYPE.key,
                DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED.key -> handleConnStateDisConnedLiveData(it)

                DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key -> handleConnStateConningLiveData(it)
                DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key -> handleConnStateConnedLiveData(it)
            }
        }
        mViewModel.deviceShutDownLiveData.observe(this) {
            handleShutDownLiveData(it)
        }
        mViewModel.deviceChargingStateLiveData.observe(this) {
            handleChargingStateLiveData(it)
        }
        mViewModel.liveDataUnbindDeviceResult.observe(this) {
            if (it.isSuccess) {
                // With jump page type 29, the controller's setUnBind is the only action and the
                // page stays open. Every other type disconnects, tells the page, shows a toast and
                // closes.
                if (it.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_29.key) {
                    mViewModel.mDeviceControl?.setUnBind()
                } else {
                    mViewModel.mDeviceControl?.apply {
                        // Only pain-type controllers log a Bluetooth-off burial point, with the
                        // user-unbind reason, and they do it before the disconnect so the reason
                        // is recorded first.
                        if (this is IBasePainDeviceControl) {
                            //上报用户解绑导致的蓝牙断开
                            val map = HashMap<String, Any>()
                            map["actionId"] = DeviceBurialPointActionId.ACTION_BLUETOOTH_OFF.key
                            map["changeType"] = "app"
                            map["reason"] = BleDisconnectDeviceReasonType.USER_UNBIND_DEVICE.key
                            deviceBurialPointCollectManage?.updateRightNow(map)
                        }
                        disConnDevice(null)
                    }
                    // The cached MAC of the newest connected device is cleared only when it
                    // belongs to the unbound device, so a cache entry for a different device is
                    // kept.
                    if (DeviceHelper.getCacheNewConnectedBluetoothMac() == it.deviceMac) {
                        DeviceHelper.setCacheNewConnectedBluetoothMac("")
                    }
                    // Tells the page the unbind succeeded (code 0) before the toast and finish,
                    // while the web view still exists.
                    val dataParse =
                        CommBusinessDataParse("OperationCode_SetUnBind", HashMap<String, Any>().apply {
                            put("code", 0)
                        })
                    browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataParse))
                    showToast(getString(R.string.exdevice_normal_1))
                    finish()
                }
            } else {
                // On failure only a toast appears. The page gets no "OperationCode_SetUnBind"
                // reply on this path.
                showToast(getString(R.string.exdevice_normal_2))
            }
        }
        mViewModel.otaUpgradeInfoLiveData.observe(this) {
            handleOtaUpgradeProgressLiveData(it)
        }
        mViewModel.deviceUnbindLiveData.observe(this) {
            handleUnbindLiveData(it)
        }
        mViewModel.handleExceptionLiveData.observe(this) {
            handleExceptionLiveData(it)
        }
    }

    // 处理设备连接状态
    open fun handleConnStateConningLiveData(it: CommBusinessDataParse<ConnectionStatusBean>?) {//设备连接状态
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(it))
    }

    open fun handleConnStateDisConnedLiveData(it: CommBusinessDataParse<ConnectionStatusBean>?) {//设备连接状态
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(it))
    }

    open fun handleConnStateConnedLiveData(it: CommBusinessDataParse<ConnectionStatusBean>?) {//设备连接状态
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(it))
    }


    /**
     * 取子类声明的第一个泛型参数（控制类）的类名
     */
    open fun getControlClassName(): String {
        // The cast throws ClassCastException if the direct superclass of the runtime class has no
        // type arguments.
        val type = javaClass.genericSuperclass as ParameterizedType
        // For a class type, toString gives "class " plus the full name. For example, "class
        // com.a.FooControl" becomes "com.a.FooControl".
        val str = type.actualTypeArguments[0].toString()
        //形如 "class xxx" 时只取类名部分
        if (str.startsWith("class")) {
            return str.split(" ")[1]
        }
        return str
    }

    override fun getUrl(): String? {
        //蓝牙名称中的空格替换为下划线
        val arialName = bluetoothName?.replace(" ", "_")
        // Example: Bluetooth name "Pad X1" and version "4.4.4" give "4.4", then "4_4", so the path
        // is base/h5/pain/Pad_X1/4_4/index.html#/index?deviceIdFromService=id. A version with no
        // dot is used whole.
        val appVersion = AppUtils.getAppVersionName()
        //去掉小版本号 例如原版本号是  4.4.4 （取前面部分）
        val versionWithoutPatch = appVersion.substringBeforeLast(".")
        val subVersion = versionWithoutPatch.replace(".", "_")

        h5Url =
            "${ParamsUtils.get().controlPageH5BaseUrl}/h5/${deviceFormClass()}/${arialName}/${subVersion}/index.html#/index?deviceIdFromService=$deviceId"
        return h5Url
    }

    /**
     * Created on first use from the shared TechniqueManager instance.
     */
    protected val techniqueManager by lazy {
        TechniqueManager.getInstance()
    }

    /**
     * builtInModeList holds techniques flagged internal, and specialModeList holds those flagged
     * special. userSpecialModeList holds the specials the user chose. userModeList is the
     * built-ins followed by those chosen specials.
     */
    private var builtInModeList = mutableListOf<TechniqueBean>()//内建
    private var specialModeList = mutableListOf<TechniqueBean>()
    private var userSpecialModeList = mutableListOf<TechniqueBean>()
    private var userModeList = mutableListOf<TechniqueBean>()//控制模式列表（合集）

    /**
     * 智能配方初始数据
     */
    private fun initTechniqueResources() {
        val userDeviceBean = mViewModel.userDeviceBean
        if (null != userDeviceBean) {
            techniqueManager.init(this)
            techniqueManager.getControlList(userDeviceBean.deviceModel.toInt(),
                -1,
                object : TechniqueListCallBack {
                    override fun onSuccess(
                        code: Int,
                        subCode: Int,
                        techniqueList: MutableList<TechniqueBean>?,
                    ) {

                        // Only a non-empty result replaces the lists. A null or empty result, or
                        // onFailed, leaves the earlier lists as they were.
                        if (CollectionUtils.isNotEmpty(techniqueList)) {
                            builtInModeList =
                                techniqueList!!.filter {
                                    it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal
                                }.toMutableList()

                            specialModeList =
                                techniqueList.filter { it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal }
                                    .toMutableList()

                            // userModeList is reset to the built-ins here, and the user callback
                            // below appends the chosen specials after them.
                            userModeList.clear()
                            userModeList.addAll(builtInModeList)
                        }
                    }

                    override fun onFailed(code: Int, subCode: Int, errorMsg: String?) {

                    }
                })

            techniqueManager.getUserControlModelList(userDeviceBean.deviceModel.toInt(),
                userDeviceBean.deviceId.toString(),
                object : UserTechniqueArrayCallBack {
                    override fun onSuccess(
                        code: String?,
                        subCode: Int,
                        errorMsg: String?,
                        arrayStr: Array<out String>,
                    ) {
                        // Each id the user callback returns is matched against specialModeList as
                        // it stands when the callback runs. The first technique whose recipeId
                        // string equals the id is added, ids with no match are skipped, and
                        // repeated ids add the technique again.
                        userSpecialModeList.clear()
                        for (specialModeId in arrayStr) {
                            for (specialMode in specialModeList) {
                                if (specialMode.recipeId.toString() == specialModeId) {
                                    userSpecialModeList.add(specialMode)
                                    userModeList.add(specialMode)
                                    break
                                }
                            }
                        }
                    }
                })

            // The list goes through a JSON round trip, so controlModeList gets new
            // DeviceControlMode objects whose fields are filled by matching JSON names. They hold
            // whatever userModeList contains at this moment.
            val deepCopy = GsonUtils.toJson(
                userModeList,
            )

            val deepCopyMutableList =
                GsonUtils.fromJson<MutableList<DeviceControlMode>>(
                    deepCopy,
                    GsonUtils.getListType(DeviceControlMode::class.java)
                ) as MutableList<DeviceControlMode>
            userDeviceBean.controlModeList = deepCopyMutableList

            // Sends the whole bean, including the controlModeList just set, to the page.
            browser.jsAccessEntrace.quickCallJs(
                "getUserDeviceInfoCallback", GsonUtils.toJson(
                    userDeviceBean
                )
            )
        }
    }

    // create viewModel
    override fun createViewModel(): VM {
        // The view model is looked up by the BaseDeviceControlViewModel class and cast to VM
        // without a check. The factory is typed with T.
        return ViewModelProvider(this, DeviceViewModelFactory<T>()).get(
            BaseDeviceControlViewModel::class.java
        ) as VM
    }

    override fun initImmersionBar() {
        // Uses the toolbar as the title bar without fitting system windows, with a white
        // navigation bar, dark navigation icons and dark status-bar text.
        ImmersionBar.with(this).titleBar(R.id.toolbar).fitsSystemWindows(false)
            .navigationBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(true).init()
    }

    override fun initIntentData() {
        // The fields must be filled before mViewModel.init below, because init is built from them.
        deviceId = intent.getStringExtra("deviceId")
        jumpPage = intent.getIntExtra("jumpPage", 0)
        deviceType = intent.getStringExtra("deviceType")
        bluetoothName = intent.getStringExtra("bluetoothName")
        protocolList = intent.getParcelableArrayListExtra("protocolList")

        // A missing extra becomes the text "null", not a Kotlin null.
        h5Url = (intent.getStringExtra("h5Url") as String?).toString()

        mViewModel.init(
            InitProtocolMappingBean(
                deviceId!!, protocolList, deviceType, jumpPage
            ), getControlClassName()
        )

        // Null when DeviceBusinessManager has no device for this id. The technique and module-ID
        // requests then do nothing.
        mViewModel.userDeviceBean =
            DeviceBusinessManager.getDeviceById(deviceId!!)?.deviceInfo
    }

    override fun isDisableGoBack(): Boolean {
        return isOtaUpgrade
    }

    /**
     * Handles ComWebViewBean requests from the page by type. "gotoDeviceList" returns at once and
     * skips super.jsImp, while the other handled types still fall through to it.
     */
    override fun jsImp(content: Any) {
        if (content is ComWebViewBean) {
            when (content.type) {
                "gotoDeviceList" -> {
                    //设备tab
                    RouteUtil.toMain(TabMenuType.TAB_MENU_TYPE_DEVICE.key)
                    return
                }

                "getDeviceModuleIDs" -> {
                    //内部码
                    mViewModel.mDeviceControl?.apply {
                        val userDeviceBean = mViewModel.userDeviceBean
                        userDeviceBean ?: return@apply
                        // This bare return leaves jsImp itself, so super.jsImp is skipped when
                        // moduleIds is empty. A null bean only leaves the apply block.
                        if (CollectionUtils.isEmpty(moduleIds)) return
                        val list = mutableListOf<H5FactoryProtocolBean>()
                        // Each protocol is paired by position with moduleIds[index], so moduleIds
                        // needs at least as many entries as factoryProtocolManagerList.
                        userDeviceBean.factoryProtocolManagerList.forEachIndexed { index, bean ->
                            val str = moduleIds[index]
                            list.add(
                                H5FactoryProtocolBean(
                                    str,
                                    bean.protocolVersion,
                                    bean.protocolType,
                                    bean.factoryName
                                )
                            )
                        }
                        val map = HashMap<String, Any>()
                        map["IDs"] = list

                        browser.jsAccessEntrace.quickCallJs(
                            "getDeviceModuleIDsCallback", GsonUtils.toJson(
                                map
                            )
                        )
                    }
                }

                "getUserDeviceInfo" -> {
                    // Technique loading and the reply to the page happen only when a user device
                    // bean exists.
                    val userDeviceBean = mViewModel.userDeviceBean
                    userDeviceBean?.apply {
                        initTechniqueResources()
                    }
                }

                "triggerEventWithFunctionCode" -> {
                    //监听H5页面触发原生端执行的事件(直接调用函数)
                    handleAppToH5Control(content.data)
                }

                "h5ToApp" -> {
                    //监听H5页面触发原生端执行的事件(通过回调函数)
                    if (StringUtils.isEmpty(content.data)) {
                        // An empty payload is ignored, and super.jsImp is skipped as well.
                        return
                    }
                    // Stays "" if parsing fails before functionCode is read, so the error reply
                    // then carries an empty function code.
                    var functionCode = ""
                    try {
                        // The payload is expected to be a JSON object with "functionCode" and
                        // "data" strings.
                        val jsonObject = JSON.parseObject(content.data)
                        functionCode = jsonObject.getString("functionCode")
                        val jsonData = jsonObject.getString("data")
                        handleH5ToAppControl(functionCode, jsonData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val dataParse =
                            CommBusinessDataParse(functionCode, mutableMapOf<String, Any>().apply {
                                put("code", -1)
                            })
                        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataParse))
                    }
                }
            }
        }
        super.jsImp(content)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the progress marker to a value that no reported progress compares equal to after
        // the page closes.
        mLastOTAUpgradeProgress = -1
    }

    //pain page 功能event取值在这个方法里面去
    override fun receiveEvent(event: MessageEvent) {
        if (event.data != null && (event.data is CommonDataEvent<*> || event.data is CommonDeviceStaticInfoDataEvent ||
                    event.data is BaseDeviceBusinessEvent || event.data is DeviceHandleExceptionDataEvent
                        || event.data is ConnectionStatusDataEvent)
        ) {
            //如果当前页面生成的是某种蓝牙设备实例
            mViewModel.mDeviceControl?.apply {
                val dataDeviceId = when (event.data) {
                    is CommonDataEvent<*> -> (event.data as CommonDataEvent<*>).deviceId
                    is ConnectionStatusDataEvent -> (event.data as ConnectionStatusDataEvent).deviceId
                    is BaseDeviceBusinessEvent -> (event.data as BaseDeviceBusinessEvent).deviceId
                    is CommonDeviceStaticInfoDataEvent -> (event.data as CommonDeviceStaticInfoDataEvent).deviceId
                    else -> ""
                }
                if (!StringUtils.isEmpty(dataDeviceId) && dataDeviceId == deviceId) {//如果是本机的消息，才进行处理
                    mViewModel.handleAndDispatchEvent(event)
                }
            }
        }
    }

    /**
     * 处理OTA升级进度
     */
    open fun handleOtaUpgradeProgressLiveData(it: CommonDataEvent<UpgradeProgressInfoBean>?) {
        // A null event throws on the !!, and an event without data is ignored.
        if (it!!.data == null) return

        // Success and failure both end the upgrade. They let the screen turn off and clear
        // isOtaUpgrade, so going back is allowed again.
        when (it.data!!.data.result.stateCode) {
            UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                isOtaUpgrade = false
            }

            UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                isOtaUpgrade = false
            }

            else -> {}
        }

        //进度未变化且升级未结束时不重复发送
        if (mLastOTAUpgradeProgress == it.data!!.data.progress.getProgressInt()
            && it.data!!.data.result.stateCode != UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code
            && it.data!!.data.result.stateCode != UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code
        ) return

        DevicePageLog.d("EVENT_CODE_OTA_UPGRADE===>mLastOTAUpgradeProgress=${mLastOTAUpgradeProgress}")

        // Records the progress and sends only the inner data, not the event wrapper, to the page.
        mLastOTAUpgradeProgress = it.data!!.data.progress.getProgressInt()

        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(it.data))
    }

    //处理OTA 升级文件下载
    open fun handleOtaUpgradeFileDownload(
        functionCode: String,
        bean: UpgradeProgressInfoBean,
    ) {
        //下载路径
        mViewModel.mDeviceControl?.apply {
            deviceInfo?.apply {
                //透传数据 模型参考UpgradeProgressInfoBean 页面告知下载url
                var isChargeFile = false
                val path: String
                // Resets the marker so the first progress event of this upgrade is never treated
                // as a repeat.
                mLastOTAUpgradeProgress = 0

                bean.result.stateCode = UpgradeStateType.STATE_TYPE_DOWNLOAD.code
                bean.result.stateMsg = UpgradeStateType.STATE_TYPE_DOWNLOAD.desc
                val dataDownload = CommBusinessDataParse(functionCode, bean)
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataDownload))

                // this refers to deviceInfo here, so jumpPage and productGeneraVersionName are
                // read from the device info, not from the activity. Type 29 uses the fixed watch
                // cache path and marks the file as a charge file.
                if (this.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_29.key) {
                    path = DeviceOtaUtil.s7WatchCacheOtaPath
                    isChargeFile = true
                } else {
                    //版本号去空格
                    path = String.format(
                        DeviceOtaUtil.painCacheOtaPath,
                        this.productGeneraVersionName.replace(" ", "")
                    )
                }
                // A non-empty path means success. The screen is kept on and going back is blocked
                // until a success or fail progress state arrives. An empty path reports an upgrade
                // failure to the page straight away.
                DeviceOtaUtil.downloadOtaFile(path, bean.url, isChargeFile) { filePath ->
                    if (StringUtils.isNotEmpty(filePath)) {
                        //记录下载好的文件路径
                        isOtaUpgrade = true
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        bean.filePath = filePath
                        var data = GsonUtils.toJson(bean)
                        mViewModel.mDeviceControl?.otaUpgrade(data)
                    } else {
                        isOtaUpgrade = false
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        bean.result.stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code
                        bean.result.stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.desc
                        val data = CommBusinessDataParse(functionCode, bean)
                        browser.jsAccessEntrace.quickCallJs(
                            "appToH5", GsonUtils.toJson(
                                data
                            )
                        )
                    }
                }
            }
        }
    }

    // 发送给h5的数据
    open fun handleShutDownLiveData(it: CommonDataEvent<ShutDownCommonBean>?) {//关机
        // Sends only the event's data to the page. A null event throws on the !!.
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(it!!.data))
    }

    open fun handleChargingStateLiveData(it: CommonDataEvent<SetStateCommonBean>?) {//充电状态
        // Same forwarding as shutdown: the event data goes straight to the page.
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(it!!.data))
    }

    /**
     * Hook for subclasses. By default exception events are dropped.
     */
    open fun handleExceptionLiveData(it: CommonDataEvent<String>?) {
    }

    /**
     * Replies code 0 or -1 to the page first. Only on success does it disconnect and close the
     * page.
     */
    open fun handleUnbindLiveData(it: CommonDataEvent<AboutDeviceInfoBean>?) {//解绑设备结果
        val dataParse =
            CommBusinessDataParse("OperationCode_SetUnBind", mutableMapOf<String, Any>().apply {
                put("code", if (it!!.isSuccess) 0 else -1)
            })
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataParse))
        if (it!!.isSuccess) {
            showToast(getString(R.string.exdevice_normal_1))
            mViewModel.mDeviceControl?.disConnDevice(null)
            finish()
        } else {
            showToast(getString(R.string.exdevice_normal_2))
        }
    }

    // h5 to app (pain页面点击控制发送的指令)
    open fun handleH5ToAppControl(functionCode: String, dataJson: String) {
        if (functionCode == "OperationCode_Shutdown") {// 关机
            mViewModel.mDeviceControl?.shutdown()
            return
        }
        if (functionCode == "OperationCode_SetUnBind") {// 解绑
            // The bound device is looked up by the controller's MAC. A missing controller,
            // deviceInfo or bound device throws on the !!, and jsImp's catch then replies -1.
            val boundDevice =
                DeviceHelper.getBoundDevice(mViewModel.mDeviceControl?.deviceInfo!!.deviceMac)
            mViewModel.unBindDevice(boundDevice!!, true)
            return
        }
        if (functionCode == "OperationCode_connDevice") {// 连接
            mViewModel.mDeviceControl?.connDevice(null)
            return
        }
        if (functionCode == "OperationCode_disConnDevice") {// 断开连接
            mViewModel.mDeviceControl?.disConnDevice(null)
            return
        }
        if (functionCode == "OperationCode_Reconnect") {// 重连
            mViewModel.mDeviceControl?.connDevice(null)
            return
        }
        if (functionCode == "OperationCode_OTA") {//升级
            //从h5 传递过来的预留信息
            val otaBean = GsonUtils.fromJson(dataJson, UpgradeProgressInfoBean::class.java)
            handleOtaUpgradeFileDownload(functionCode, otaBean)
            return
        }

        if (functionCode == "OperationCode_SetPair") {// 配对
            val pairBean = GsonUtils.fromJson(dataJson, PairStartBean::class.java)
            val deviceMac = mViewModel.mDeviceControl?.deviceInfo!!.deviceMac
            // isPair equal to 1 starts pairing, and any other value unpairs. Code 0 is sent right
            // after the call, whatever the pairing outcome.
            if (pairBean.isPair == 1) {
                mViewModel.mDeviceControl?.pair(deviceMac);
            } else {
                mViewModel.mDeviceControl?.unpair(deviceMac);
            }
            val dataParse =
                CommBusinessDataParse(functionCode, mutableMapOf<String, Any>().apply {
                    put("code", 0)
                })
            browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(dataParse))
        }
    }

    //拼接给H5的数据
    open fun handleAppToH5Control(functionCode: String) {
        // Connected and connecting map to their page statuses. Every other value, including null
        // when there is no controller, is reported as disconnect. moduleId is "0" and failCode is
        // 0.
        if (functionCode == "OperationCode_GetConnectionStatus") {
            var connStatus =
                mViewModel.mDeviceControl?.getConnectionStatus()
            var statusValue: Int
            var stringValue: String
            if (connStatus == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                statusValue = H5ConnectionStatus.STATUS_CONNECTED.key
                stringValue = H5ConnectionStatus.STATUS_CONNECTED.value
            } else if (connStatus == DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key) {
                statusValue = H5ConnectionStatus.STATUS_CONNECTING.key
                stringValue = H5ConnectionStatus.STATUS_CONNECTING.value
            } else {
                statusValue = H5ConnectionStatus.STATUS_DISCONNECT.key
                stringValue = H5ConnectionStatus.STATUS_DISCONNECT.value
            }

            val data = CommBusinessDataParse(
                functionCode, ConnectionStatusBean(
                    deviceId = mViewModel.mDeviceControl!!.deviceId,
                    moduleId = "0",
                    status = statusValue,
                    failCode = 0,
                    msg = stringValue
                )
            )
            DevicePageLog.d("handleAppToH5Control-->${GsonUtils.toJson(data)}")
            browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(data))
            return
        }
        if (functionCode == "OperationCode_GetPair") {
            //查询配对
            if (mViewModel.mDeviceControl == null) return
            var deviceMac = mViewModel.mDeviceControl?.deviceInfo!!.deviceMac
            var isRunning = mViewModel.mDeviceControl!!.getPairStart(deviceMac)
            var pairStartBean = PairStartBean(isPair = if (isRunning) 1 else 0)
            val data = CommBusinessDataParse(functionCode, pairStartBean)
            browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(data))
        }
    }

    /**
     * For the cached connected device with this MAC, it zeroes every gear, marks it shut down and
     * disconnected. isRefToNet is set even when no device is found.
     */
    protected fun handleShutDownStatus(deviceMac: String?) {
        val device = DeviceHelper.getConnectDevice(deviceMac)
        if (null != device) {
            device.deviceRunParamsInDTO?.pulseGear = 0
            device.deviceRunParamsInDTO?.vibrationGear = 0
            device.deviceRunParamsInDTO?.infraredGear = 0
            device.deviceRunParamsInDTO?.temperaturePattern = 0
            device.deviceRunParamsInDTO?.auxiliaryHeatingGear = 0//辅助加热档
            device.runState = WearConstants.RunState.SHUTDOWN_RUN_STATUS
            device.connectState = WearConstants.ConnectState.DISCONNECT
        }
        DeviceHelper.isRefToNet = true
    }

    /**
     * Needed so receiveEvent gets EventBus messages for this page.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Always returns false.
     */
    fun isInvisibleUnEventBus(): Boolean {
        return false
    }

    /**
     * Path segment that getUrl puts after "/h5/". Subclasses override it to load their own page
     * family.
     */
    open fun deviceFormClass(): String {
        return "pain"
    }
}
