/*
 * Adds to the Bluetooth view model the server calls and device callbacks a massager controller
 * needs, and publishes each outcome through its own LiveData. Recipe upgrades go from
 * recipeDownloadVersionV2 into recipeTackle. That either starts the upgrade from inline sha256 and
 * base64 data, or saves a JSON file in the recipe cache and reads it back through getRecipeConfig
 * before calling startRecipeUpgrade. Upgrade start, progress, failure and finish callbacks go out
 * only when their mac matches the current user device. Reconnection runs through a Handler on a
 * private HandlerThread that onCreate creates and onCleared shuts down, so autoConnectDevice does
 * nothing before onCreate.
 */
package com.landanex.device.massager.base

import com.landanex.device.network.getApiService
import com.landanex.device.network.getDeviceTypeList
import com.landanex.device.network.recipeDownloadVersionV2
import com.landanex.device.network.setDeviceModeLibrary
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.landanex.business.constants.BusinessConstants
import com.landanex.common.callback.livedata.event.SingleLiveEvent
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.state.ResultState
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DownloadManager
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.ActiveCheckResultNet
import com.landanex.device.massager.bean.ActiveResult
import com.landanex.device.massager.bean.DeivceTypeBean
import com.landanex.device.massager.bean.DeviceModeFavorites
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.device.massager.bean.FakeConfig
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import com.landanex.device.massager.bean.RecipeUpgradeProgressBean
import com.landanex.device.massager.bean.RecipeUpgradeStateBean
import com.landanex.device.massager.bean.ReportRecipeResultBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.useDuration.DeviceUseParamBean
import com.landanex.device.massager.util.WearAntiFakeUtil
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean

open class BaseControllerViewModel : BaseBluetoothViewModel(){

    /**
     * 处方文件下载结果
     */
    val liveDataRecipeFileDownLoadResult by lazy { MutableLiveData<RecipeFileDownLoadBean>() }

    /**
     * 处方文件升级开始
     */
    val liveDataRecipeUpgradeStarted by lazy { MutableLiveData<RecipeUpgradeStateBean>() }

    /**
     * 处方文件升级失败
     */
    val liveDataRecipeUpgradeFailed by lazy { MutableLiveData<RecipeUpgradeStateBean>() }

    /**
     * 处方文件升级进度
     */
    val liveDataRecipeUpgradeProgress by lazy { MutableLiveData<RecipeUpgradeProgressBean>() }

    /**
     * 处方文件升级结束
     */
    val liveDataRecipeUpgradeFinished by lazy { MutableLiveData<RecipeUpgradeStateBean>() }

    /**
     * 特殊模式上报网络结果
     */
    val liveDataReportRecipeResult by lazy { SingleLiveEvent<ReportRecipeResultBean>() }

    /**
     * 修改设备名称结果
     */
    val liveDataNetChangeDeviceName by lazy { MutableLiveData<Boolean>() }

    /**
     * 返回设备类型的结果
     */
    val deviceTypeListResult = MutableLiveData<ResultState<DeivceTypeBean>>()

    /**
     * 彩蛋绑定校验结果
     */
    val liveDataDeviceActiveCheck by lazy { MutableLiveData<ActiveCheckResultNet>() }

    /**
     * 获取彩蛋是否开启结果
     */
    val liveDataDeviceFakeConfig by lazy { MutableLiveData<FakeConfig?>() }

    /**
     * 彩蛋校验结果
     */
    val deviceActiveResult by lazy { MutableLiveData<ActiveResult?>() }

    /**
     * Created in onCreate and quit in onCleared. mHandler is bound to this thread's looper, so the
     * auto-connect check in handleMessage runs off the main thread.
     */
    var mThread: HandlerThread? = null
    var mHandler: Handler? = null

    /**
     * The message what code that the handler built in onCreate acts on; messages with any other
     * code are ignored.
     */
    val MSG_BLE_AUTO_CONNECT = 1025


    /**
     * 处方升级针对按摩仪配置下载
     */
    private fun downloadRecipeConfig(url:String){
        // The cache name is the MD5 of the whole url plus the url's tail from its last dot, so one
        // url always maps to one cached file. The url must contain a dot, because with none
        // lastIndexOf returns -1 and substring(-1) throws.
        val downLoadFileName =
            EncryptUtils.encryptMD5ToString(url) + url.substring(url.lastIndexOf("."))
        val downLoadFileUrl =
            BusinessConstants.CachePathExtra.RECIPE_CACHE_PATH + downLoadFileName
        // A file already cached under this name is read directly, and no download starts.
        if (FileUtils.isFileExists(downLoadFileUrl)){
            getRecipeConfig(downLoadFileUrl)
        }else{
            DownloadManager.get().singleDownload(url, downLoadFileUrl, url, object : DownloadManager.FileDownLoaderCallBack{
                override fun downLoadCompleted(task: BaseDownloadTask?) {
                    // Parses the file and starts the upgrade once the downloader has written it to
                    // downLoadFileUrl.
                    getRecipeConfig(downLoadFileUrl)
                }
                override fun downLoadError(task: BaseDownloadTask?, e: Throwable?) {
                    // On a download error the same cache path is rebuilt and read again in
                    // obsDownloadRecipeConfig. The posted result is therefore a failure unless a
                    // file exists at that path.
                    obsDownloadRecipeConfig(url)
                }
                override fun downLoadProgress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }
            })
        }
    }

    /**
     * Posts exactly one RecipeFileDownLoadBean per call. Success comes only after
     * startRecipeUpgrade has received the file's sha256 and fileBase64. Otherwise it posts "数据为空"
     * for an empty parsed bean, or "未获取到处方文件" for a missing file. It assigns value, so it must run
     * on the main thread.
     */
    private fun getRecipeConfig(downLoadFileUrl:String){
        if (FileUtils.isFileExists(downLoadFileUrl)){
            val bean = GsonUtils.fromJson(FileIOUtils.readFile2String(downLoadFileUrl), DeviceRecipeFileInfo::class.java)
            if (ObjectUtils.isNotEmpty(bean)){
                val sha256 = bean.sha256
                val fileBase64 = bean.fileBase64
                startRecipeUpgrade(sha256,fileBase64)
                liveDataRecipeFileDownLoadResult.value = RecipeFileDownLoadBean(true, getUpdateRegisterTime(),"")
            }else{
                liveDataRecipeFileDownLoadResult.value = RecipeFileDownLoadBean(false, getUpdateRegisterTime(),"数据为空")
            }
        }else{
            liveDataRecipeFileDownLoadResult.value = RecipeFileDownLoadBean(false, getUpdateRegisterTime(),"未获取到处方文件")
        }
    }

    /**
     * 处方升级针对按摩仪配置下载
     */
    private fun obsDownloadRecipeConfig(url:String) {
        // 在后台线程定位缓存的处方配置文件后再读取
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            // Rebuilds the cache path with the same MD5-plus-extension rule as
            // downloadRecipeConfig. ThreadUtils delivers onSuccess on the main thread, where
            // getRecipeConfig can assign LiveData values.
            override fun doInBackground(): String {
                return BusinessConstants.CachePathExtra.RECIPE_CACHE_PATH +
                        EncryptUtils.encryptMD5ToString(url) + url.substring(url.lastIndexOf("."))
            }

            override fun onSuccess(result: String) {
                getRecipeConfig(result)
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        // start() must come before looper is read on the next line: an unstarted HandlerThread
        // returns a null looper, and the Handler constructor would then fail.
        mThread = HandlerThread("bleAutoConnectThread")
        mThread?.start()
        mHandler = object : Handler(mThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Runs on the background thread. It reconnects the current user device, looked up
                // by that device's own mac rather than by the address given to autoConnectDevice.
                // It does so only when that device is bound and Bluetooth is on.
                if (msg.what == MSG_BLE_AUTO_CONNECT) {
                    getUserDeviceBean()?.let {
                        val device = DeviceHelper.getBoundDevice(it.deviceMac)
                        if (device != null && isBlueEnable()) {
                            connect(device)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pending auto-connect messages are removed before the thread quits, so no reconnect runs
        // after the view model is cleared.
        mHandler?.removeCallbacksAndMessages(null)
        mThread?.quitSafely()
    }


    /**
     * @param btAddress 已绑定设备的蓝牙地址
     * @param delayTime 延迟重连时间
     */
    fun autoConnectDevice(btAddress: String?,delayTime:Long) {
        // Null or blank addresses return at once, and nothing is scheduled.
        if (btAddress == null || btAddress.isBlank()) {
            return
        }
        val devices = DeviceHelper.getBoundDevices()
        // A reconnect is scheduled only for an address that is bound but has no current
        // connection. Calling again before delayTime passes queues another message, and each
        // message runs the connect check on its own.
        if (devices.containsKey(btAddress)) {
            val connDevice = DeviceHelper.getConnectDevice(btAddress)
            if (connDevice == null) {
                mHandler?.sendEmptyMessageDelayed(MSG_BLE_AUTO_CONNECT, delayTime)
            }
        }
    }

    /**
     * 修改设备名称
     * @param pkId
     * @param deviceName
     */
    fun changeDeviceName(pkId: Long, deviceName: String) {
        val map = hashMapOf<String,Any>()
        map["pkId"] = pkId
        map["deviceName"] = deviceName
        // Code 0 posts true and writes the new name into DeviceHelper.userDevice, so readers of
        // that shared object see it without reloading. Any other code posts false and toasts desc.
        // A request failure posts false and toasts errorMsg.
        requestNoCheck({ changeDeviceNameRequest(map) }, {
            if (it.code==0){
                liveDataNetChangeDeviceName.value = true
                DeviceHelper.userDevice?.deviceName=deviceName
            }else{
                liveDataNetChangeDeviceName.value = false
                ToastUtils.showShort(it.desc)
            }
        }, {
            liveDataNetChangeDeviceName.value = false
            ToastUtils.showShort(it.errorMsg)
        }, true, ResourceUtils.getString(R.string.d_bind_14))
    }


    /**
     * 处方升级完成，清楚当前升级记录
     */
    fun clearUpgradeInfo(){
        // Resets the shared DeviceHelper.curRecipeId, the only state this touches.
        DeviceHelper.curRecipeId = null
    }

    /**
     * 上报设备使用时长
     *
     * @param mac     设备唯一标识
     * @param deviceId
     * @param deviceType
     */
    fun deviceUseTimeReport(
        mac:String="",
        deviceId: String = "",
        deviceType: String="",
        bluetoothName:String="",
        deviceModel:String=""){
        // startTime is the text of the DateUtils.getSecondTimestampTwo value for now. The
        // signature is the lowercase MD5 of startTime, a literal "0", deviceId and
        // getPhonenNmber() joined with no separators. For example, "12345" + "0" + "7" + "555"
        // gives "1234507555".
        val netSt: String = DateUtils.getSecondTimestampTwo(System.currentTimeMillis()).toString()
        val phone = UserInfoUtils.get().getPhonenNmber()
        val sign: String = netSt+"0"+deviceId+phone

         val reportSign = EncryptUtils.encryptMD5ToString(sign).lowercase()
        val map = DeviceUseParamBean(
            mac = mac,
            startTime = netSt,
            deviceId = deviceId,
            deviceType = deviceType,
            signature = reportSign,
            bluetoothName=bluetoothName,
            deviceModel=deviceModel
        )

        // The success callback is empty, so the report's outcome is not posted to any LiveData.
        request({ deviceUseTimeReportRequest(map) }, {
        })
    }

    /**
     * 设备防伪激活校验
     * @param mac
     * @param sn
     * @param bluetoothName
     * @param deviceType
     * @param isDeviceActive
     */
    fun deviceActiveCheck(
        mac:String?,
        sn:String?,
        bluetoothName:String?,
        deviceType: String?,
        isDeviceActive:Int
    ){
        // Null arguments are sent as empty strings; isDeviceActive is sent as given.
        val map = hashMapOf<String,Any>()
        map["mac"] = mac?:""
        map["sn"] = sn?:""
        map["bluetoothName"] = bluetoothName?:""
        map["deviceType"] = deviceType?:""
        map["isDeviceActive"] = isDeviceActive
        "deviceActiveCheck--->请求参数：${GsonUtils.toJson(map)}"
        // Only a successful response with non-null data updates liveDataDeviceActiveCheck. A
        // failed code, missing data or a network error leaves it unchanged, so observers get no
        // signal in those cases.
        requestNoCheck({deviceActiveCheckRequest(map)}, {
            "deviceActiveCheck--->请求结果：${it.code} --- ${it.desc}"
            if (it.isSucces){
                it.data?.let { data ->
                    "deviceActiveCheck--->防伪校验结果 0 未激活 1 已激活 2 伪品 --- ${data.status}"
                    liveDataDeviceActiveCheck.value = it.data
                }
            }
        }, {

        })
    }

    /**
     * 获取是否开启彩蛋
     * @param mac
     * @param sn
     * @param bluetoothName
     * @param deviceType
     * @param isDeviceActive
     */
    fun getDeviceFakeConfig(
        mac:String?,
        sn:String?,
        bluetoothName:String?,
        deviceType: String?,
        isDeviceActive:Int
    ){
        val map = hashMapOf<String,Any>()
        map["mac"] = mac?:""
        map["deviceType"] = deviceType?:""
        map["bluetoothName"] = bluetoothName?:""
        map["sn"] = sn?:""
        map["isDeviceActive"] = isDeviceActive
        "getDeviceFakeConfig--->请求参数：${GsonUtils.toJson(map)}"

        // The JSON of the same request body is first passed to
        // WearAntiFakeUtil.initAntiFakeSecret. If getIsCheckAntiFake then returns true, no request
        // is made, and the user device's deviceStatus is set to 2 instead.
        WearAntiFakeUtil.initAntiFakeSecret(GsonUtils.toJson(map).toString())
        "getDeviceFakeConfig--->设备是否正品：${WearAntiFakeUtil.getIsCheckAntiFake()}"
        if (!WearAntiFakeUtil.getIsCheckAntiFake()){
            requestNoCheck({ getDeviceFakeConfigRequest(map) }, {
                "getDeviceFakeConfig--->请求结果：${it.code} --- ${it.desc}"
                if (it.isSucces){
                    it.data?.let { data ->
                        "getDeviceFakeConfig--->是否开启防伪 1-开启 --- isActiveValid = ${data.isActiveValid}"
                        // Posted only for a successful response carrying data; a failed code or a
                        // network error posts nothing.
                        liveDataDeviceFakeConfig.value = data
                    }
                }
            }, {

            })
        }else{
            getUserDeviceBean()?.deviceStatus = 2
        }
    }

    /**
     * 绑定彩蛋校验
     * @param deviceId
     * @param bluetoothName
     * @param deviceType
     */
    fun deviceActive(
        deviceId:Long?,
        bluetoothName:String?,
        deviceType: String?
    ){
        val map = hashMapOf<String,Any>()
        // A null deviceId is sent as an empty string rather than a number. The result reaches
        // deviceActiveResult only on a success that carries data.
        map["deviceId"] = deviceId?:""
        map["bluetoothName"] = bluetoothName?:""
        map["deviceType"] = deviceType?:""
        "deviceActiveCheck--->请求参数：${GsonUtils.toJson(map)}"
        requestNoCheck({ deviceActiveRequest(map) }, {
            "deviceActive--->请求结果：${it.code} --- ${it.desc}"
            if (it.isSucces){
                it.data?.let { data ->
                    "deviceActive: 平台激活结果 0、激活失败 1、激活成功 --${data.status}--"
                    deviceActiveResult.value = it.data
                }
            }
        }, {

        })
    }


    /**
     * 设备心跳上报
     */
    fun deviceHeartbeatToNet(dto: DeviceRunParamsInDTO?) {

    }

    /**
     * 处方升级时兼容处理
     */
    private fun recipeTackle(bean: DeviceRecipeFileInfo?){
        // A null response posts a failure at once. A non-empty url takes the download-and-cache
        // path, whose result getRecipeConfig posts later. Otherwise the inline sha256 and
        // fileBase64 start the upgrade right away, and success is posted immediately after.
        if (null == bean){
            liveDataRecipeFileDownLoadResult.value = RecipeFileDownLoadBean(false, getUpdateRegisterTime(),"数据为空")
        }else{
            if (StringUtils.isNotEmpty(bean.url)){
                downloadRecipeConfig(bean.url)
            }else{
                val sha256 = bean.sha256
                val fileBase64 = bean.fileBase64
                startRecipeUpgrade(sha256,fileBase64)
                liveDataRecipeFileDownLoadResult.value = RecipeFileDownLoadBean(true, getUpdateRegisterTime(),"")
            }
        }
    }

    /**
     * 获取处方升级版本接口
     */
    fun recipeDownloadVersionV2(model:String?,list: MutableList<DeviceRecipeBean>){
        // The request body holds the device model and the recipe version list. A network error
        // posts a failure with errorMsg and also shows it as a toast.
        val deviceRecipeBean = hashMapOf<String,Any?>()
        deviceRecipeBean["model"] = model
        deviceRecipeBean["recipeVersionInfoList"] = list
        request({ getApiService().recipeDownloadVersionV2(deviceRecipeBean) }, {
            recipeTackle(it)
        }, {
            liveDataRecipeFileDownLoadResult.value = RecipeFileDownLoadBean(false, getUpdateRegisterTime(),it.errorMsg)
            ToastUtils.showShort(it.errorMsg)
        })
    }

    /**
     * 上报特殊模式
     */
    fun reportSpecialModeToNet(modeIds: List<Int>) {
        // Nothing is sent when there is no current user device.
        getUserDeviceBean()?.let { device ->
            val map = hashMapOf<String, Any?>()
            map["pkId"] = device.pkId
            map["modeId"] = modeIds
            map["deviceModelId"] = device.deviceModel
            requestNoCheck({ getApiService().setDeviceModeLibrary(map) }, {
                // Only codes 0, 500, 21002 and 21042 post a result. Any other code posts nothing,
                // so observers of liveDataReportRecipeResult get no event for it.
                when (it.code) {
                    0 -> liveDataReportRecipeResult.value =
                        ReportRecipeResultBean(it.data, true, getUpdateRegisterTime(), "success")
                    500 -> liveDataReportRecipeResult.value =
                        ReportRecipeResultBean(null, false, getUpdateRegisterTime(), it.desc)
                    21002 -> liveDataReportRecipeResult.value =
                        ReportRecipeResultBean(null, false, getUpdateRegisterTime(), "当前设备已解绑，请退出登录并重试")
                    21042 -> liveDataReportRecipeResult.value =
                        ReportRecipeResultBean(null, false, getUpdateRegisterTime(), ResourceUtils.getString(R.string.d_controller_41))
                }
            }, {
                liveDataReportRecipeResult.value = ReportRecipeResultBean(null, false, getUpdateRegisterTime(), it.errorMsg)
            })
        }
    }

    // 取出各模式的处方版本副本并排序
    private fun unionUpgradeDeviceRecipeVersion(list: List<DeviceControlMode>): ArrayList<DeviceRecipeBean> {
        val dList=ArrayList<DeviceRecipeBean>()
        for (item in list) {
            // Each mode's version object is cloned, so the returned list holds the clones rather
            // than the modes' own DeviceRecipeBean objects. sortBy is stable and ascending, so
            // equal recipeVersion values keep their input order.
            val deviceRecipeBean = item.deviceRecipeVersion.clone()
            dList.add(deviceRecipeBean)
        }
        dList.sortBy { it.recipeVersion }
        return dList
    }

    /**
     * 收藏按摩模式
     */
    fun addDeviceModeCollectToNet(data:DeviceModeFavorites){
        // Success and failure callbacks are both empty, so the outcome is not posted anywhere.
        requestNoCheck({ addDeviceModeCollectRequest(data) }, { }, { }, true)
    }

    override fun onReadVersionSuccess(
        protocolVer: String,
        deviceModel: String,
        hardWareVer: String,
        softWareVer: String,
        mac: String
    ) {
        super.onReadVersionSuccess(protocolVer, deviceModel, hardWareVer, softWareVer, mac)
        // Version reads from other devices are ignored. Only a match with the current user
        // device's mac sets liveDataLocalFirmwareVersion to true, and it is never set to false
        // here.
        val device = getUserDeviceBean()
        if (device != null && (device.deviceMac == mac)) {
            liveDataLocalFirmwareVersion.value = true
        }
    }

    override fun onRecipeUpgradeFail(failCode: CmdUtils.FailCode?, message: String, mac: String) {
        super.onRecipeUpgradeFail(failCode, message, mac)
        // The upgrade callbacks here all follow one pattern: the base class handles the event
        // first, and it is published only when its mac equals the current user device's mac.
        // Events from other devices, or with no user device, are dropped.
        val device = getUserDeviceBean()
        if (device != null && (device.deviceMac == mac)) {
            liveDataRecipeUpgradeFailed.value = RecipeUpgradeStateBean(false, message, getUpdateRegisterTime(), mac)
        }
    }

    override fun onRecipeUpgradeFinish(mac: String) {
        super.onRecipeUpgradeFinish(mac)
        val device = getUserDeviceBean()
        if (device != null && (device.deviceMac == mac)) {
            liveDataRecipeUpgradeFinished.value = RecipeUpgradeStateBean(true, "", getUpdateRegisterTime(), mac)
        }
    }

    override fun onRecipeUpgradeStated(isOK: Boolean, mac: String) {
        super.onRecipeUpgradeStated(isOK, mac)
        val device = getUserDeviceBean()
        if (device != null && (device.deviceMac == mac)) {
            liveDataRecipeUpgradeStarted.value = RecipeUpgradeStateBean(isOK, "", getUpdateRegisterTime(), mac)
        }
    }

    override fun onRecipeUpgrading(current: Int, sum: Int, mac: String) {
        super.onRecipeUpgrading(current, sum, mac)
        val device = getUserDeviceBean()
        if (device != null && (device.deviceMac == mac)) {
            // Progress is a truncated percentage; for example, current 3 of sum 8 gives 37.5, and
            // 37 is posted.
            liveDataRecipeUpgradeProgress.value =
                RecipeUpgradeProgressBean((current * 100.0 /sum).toInt(), getUpdateRegisterTime(), mac)
        }
    }

    override fun onResume() {
        super.onResume()
        val connDevice = getUserDeviceBean()
        if (connDevice != null) {
            // The heartbeat starts on every resume while a user device exists.
            heartBeatStart()
        }
    }

    /**
     * 设备支持处方升级时读取设备处方信息
     */
    override fun onStart() {
        super.onStart()
        val connDevice = getUserDeviceBean()
        // Recipe info is read over Bluetooth only for a current device that supports recipe
        // upgrades.
        if (connDevice != null && connDevice.isSupportRecipeUpgrade) {
            readRecipeInfoToBt()
        }
    }

    fun getDeviceTypeList(){
        // The shared request helper posts the result state straight into deviceTypeListResult.
        request( {getApiService().getDeviceTypeList() }, deviceTypeListResult)
    }
}
