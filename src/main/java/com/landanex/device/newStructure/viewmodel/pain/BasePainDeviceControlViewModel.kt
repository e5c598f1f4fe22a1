package com.landanex.device.newStructure.viewmodel.pain

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.landanex.business.constants.BusinessConstants
import com.landanex.common.bean.MessageEvent
import com.landanex.common.constants.Constants
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.state.ListDataUiState
import com.landanex.common.state.ResultState
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.DownloadManager
import com.landanex.common.utils.DownloadStatus
import com.landanex.common.utils.OnAllDownloadListener
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.massager.bean.RecipeFileDownLoadBean
import com.landanex.device.massager.bean.ReportRecipeResultBean
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean
import com.landanex.device.massager.bean.TechniqueInfoBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.useDuration.DeviceUseParamBean
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.newStructure.viewmodel.base.BaseDeviceControlViewModel

/**
 * Pain-device view model built on BaseDeviceControlViewModel. It turns device push events into
 * typed LiveData and resolves the user's device functions into fields. It also runs a recipe
 * chain: primitiveRecipeDownload feeds recipeTackle, then downloadRecipeFile, then
 * startTechniqueUpgrade, and every failure on that path ends in liveDataRecipeFileDownLoadResult.
 */
open class BasePainDeviceControlViewModel<T : IBaseDeviceControl> : BaseDeviceControlViewModel<T>() {
    /**
     *----------------------------------设备开关机和查询推送功能设备功能集合-----------------------------------------
     */

    var mDeviceFunctionPulseModesBean: DeviceFunctionBean? = null // 获取多种脉冲按摩模式和按摩时间
    var mDeviceFunctionVibrateModesBean: DeviceFunctionBean? = null // 获取推拿按摩模式和其他信息

    /**
     * Null until initDeviceFunction assigns it; it then holds whatever
     * DeviceHelper.getFunctionGear returns for the countdown key, so readers must null-check.
     */
    var mDeviceFunctionCountDownControlBean: DeviceFunctionBean? = null // 获取倒计时控制(查询)

    var mDeviceFunctionTimeBean: DeviceFunctionBean? = null //获取工作时长(查询)

    /**
     *----------------------------------设备开关机事件集合(应对一些特殊设备开关机需求)------------------------------------
     */
    var mDeviceFunctionVibrateModelBean: DeviceFunctionBean? = null
    /**
     * Filled by the same FUNCTION_TYPE_ADDMODE lookup as mDeviceFunctionPulseModesBean, so both
     * fields hold the same result. mDeviceFunctionVibrateModelBean likewise repeats the
     * FUNCTION_TYPE_VIBRATE_MODES lookup of mDeviceFunctionVibrateModesBean.
     */
    var mDeviceFunctionPulseModelBean: DeviceFunctionBean? = null
    var mDeviceFunctionPulseBean: DeviceFunctionBean? = null
    var mDeviceFunctionVibrateBean: DeviceFunctionBean? = null
    var mDeviceFunctionHotBean: DeviceFunctionBean? = null
    var mDeviceFunctionHotCompress1Bean: DeviceFunctionBean? = null
    var mDeviceFunctionAmbientLightBean: DeviceFunctionBean? = null
    var mDeviceFunctionShutDownVoiceBean: DeviceFunctionBean? = null
    var mDeviceFunctionVolumeControlBean: DeviceFunctionBean? = null
    var mDeviceFunctionMuteTipBean: DeviceFunctionBean? = null


    /**
     * Like the other LiveData fields here, it is created on first access through lazy.
     * handleAndDispatchEvent fills it for EVENT_CODE_HEART_BEAT.
     */
    val heartBeatLiveData by lazy {
        MutableLiveData<CommonDataEvent<BaseBusinessHeartBeat>>()
    } //读取设备心跳包

    /**
     * Receives EVENT_CODE_SET_PULSE_LEVEL payloads from handleAndDispatchEvent; observers get the
     * CommonDataEvent wrapper, not the bare bean.
     */
    val setPulseLevelLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetLevelCommonBean>>()
    }

    /**
     * 设备推送------脉冲按摩模式修改
     */
    val setPulseModeLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>()
    }

    /**
     * 设备推送------温热档位修改和返回
     */
    val setHotCompressLevelsLiveData by lazy {
        MutableLiveData<CommonDataEvent<HotCompressLevelsBean>>()
    }

    /**
     * 设备推送------语音开启和关闭
     */
    val setVoiceStateLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetStateCommonBean>>()
    }

    /**
     * 设备推送------震动开启和关闭
     */
    val setVibrateStateLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetStateCommonBean>>()
    }


    /**
     * 设备推送------震动模式修改
     */
    val setVibrateModeLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>()
    }

    /**
     * 设备推送------震动档位修改和返回
     */
    val setVibrateLevelLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetLevelCommonBean>>()
    }

    /**
     * 设备推送------推拿时间修改和返回
     */
    val setChiropracticTimeLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetTimeCommonBean>>()
    }

    /**
     * 设备推送------灯光档位修改和返回
     */
    val setAmbientLightLevelLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetLevelCommonBean>>()
    }

    /**
     * 设备推送-----震动开启和关闭
     */
    val setVibrateRunStateLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetStateCommonBean>>()
    }

    /**
     * 设备推送-----关机语音开启和关闭
     */
    val setShutdownVoiceModeLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>()
    }


    /**
     * 设备推送-----设置ui主题
     */
    val setUIStyleModeLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>()
    }
    /**
     * 设备推送-----设置冷敷档位
     */
    val setColdCompressLevelLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>()
    }

    /**
     * 设备推送-----设置功能模式启动时间
     */
    val setFunctionTimeLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetTimeCommonBean>>()
    }

    /**
     * 设置气囊模式
     */

    val setAirbagModeLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>()
    }

    /**
     * 设置气囊档位
     */
    val setAirbagLevelLiveData by lazy {
        MutableLiveData<CommonDataEvent<SetModeIdCommonBean>>()
    }




    /**
     * Set from EVENT_CODE_GET_TECHNIQUE_INFO with a TechniqueIdListBean wrapped in
     * CommonDataEvent.
     */
    val getTechniqueInfoLiveData by lazy {
            MutableLiveData<CommonDataEvent<TechniqueIdListBean>>()
        }

    /**
     * Set from EVENT_CODE_DELETE_TECHNIQUE with a DeleteTechniqueBean wrapped in CommonDataEvent.
     */
    val deleteTechniqueInfoLiveData by lazy {
        MutableLiveData<CommonDataEvent<DeleteTechniqueBean>>()
    }

  /**
   * Page cursor for getTechniqueList. It is reset to Constants.PAGEFIRSTINDEX when isRefresh is
   * true and incremented after each non-null successful response; a failed request leaves it
   * unchanged.
   */
  internal var  pageNo = 1 //第一页

    /**
     * Default for getTechniqueList's pageSize parameter; a caller can pass another size for one
     * call without changing this value.
     */
    private var listPageSize: Int = 12 //技法列表分页查询默认条数

    /**
     *请求技法类型列表数据
     */
    val liveDataTechniqueCategoryInfo by lazy { MutableLiveData<ResultState<MutableList<TechniqueCategoryInfoBean>>>() }

    /**
     *请求技法列表数据
     */
    val liveDataTechniqueInfo by lazy { MutableLiveData<ListDataUiState<TechniqueInfoBean>>() }


    /**
     * 请求原始配方下载结果
     */
    val liveDataRecipeFileDownLoadResult by lazy { MutableLiveData<RecipeFileDownLoadBean>() }


    /**
     * Set from EVENT_CODE_INSTALL_TECHNIQUE with the UpgradeTechniqueInfoBean that the event
     * carries.
     */
    val installTechniqueLiveData by lazy {
        MutableLiveData<CommonDataEvent<UpgradeTechniqueInfoBean>>()
    }

    /**
     * 维护需要安装技法的数据
     */
    val  startInstallTechniqueLiveData by lazy {
        // Receives the TechniqueBean list that startTechniqueUpgrade builds after a download batch
        // reports success.
        MutableLiveData<ArrayList<TechniqueBean>>()
    }


    /**
     * 上报业务模式拉取配方的结果
     */
    val liveDataReportRecipeResult by lazy { MutableLiveData<ReportRecipeResultBean>() }


    /**
     * 设备推送----使用时间管理
     */
    val massageTimeOutReminderLiveData by lazy {
        // Set from EVENT_CODE_MASSAGE_TIMEOUT_REMINDER with a SetStateCommonBean wrapped in
        // CommonDataEvent.
        MutableLiveData<CommonDataEvent<SetStateCommonBean>>()
    }


    /**
     * Builds three index-aligned lists (remote path, local path, and the recipe itself as tag) and
     * hands them to one batch download. The listener reports a single aggregate result for the
     * whole batch.
     */
    private fun downloadRecipeFile(deviceRecipeList: List<DeviceRecipeFileInfo>) {
        var successFileCount = 0
        val sourceFiles = mutableListOf<String>()
        val destFiles = mutableListOf<String>()
        val tags = mutableListOf<Any>()
        deviceRecipeList.forEach {
            //这个MD5字符串可能有一样的
            val uuid = EncryptUtils.encryptMD5ToString(it.rawFilePath)
            // The extension runs from the last dot to the end, so "/r/a.bin" gives ".bin". A path
            // with no dot makes lastIndexOf return -1, and substring then throws.
            val fileNameEx = it.rawFilePath.substring(it.rawFilePath.lastIndexOf("."))
            // The local name is the MD5 of the remote path plus its extension, placed under the
            // recipe cache directory, so one remote path always maps to the same local file.
            val filePath = (BusinessConstants.CachePathExtra.RECIPE_CACHE_PATH + uuid + fileNameEx)
            // localPath is written onto the caller's DeviceRecipeFileInfo objects before
            // downloading. startTechniqueUpgrade later reads it from those same objects.
            it.localPath =filePath
            sourceFiles.add(it.rawFilePath)
            destFiles.add(filePath)
            tags.add(it)
        }

        // Entry i in sourceFiles, destFiles and tags all describe the same recipe, so the three
        // lists must keep the same order and length.
        DownloadManager.get().moreDownload(sourceFiles,
                destFiles,
                tags, object : OnAllDownloadListener {
            override fun onResult(result: Boolean, files: MutableList<out Any?>) {
                // successFileCount is set to files.size; only the two failure branches below
                // report it.
                successFileCount = files.size
                when {
                    result -> {
                        //下载完成后开始安装技法
                        startTechniqueUpgrade(deviceRecipeList)
                    }
                    // When the batch fails, a single-recipe request shows R.string.d_comm_1, and
                    // two or more recipes show R.string.c_data_3, the same text recipeTackle uses
                    // for an empty list.
                    deviceRecipeList.size == 1 -> {
                        liveDataRecipeFileDownLoadResult.value =
                                RecipeFileDownLoadBean(false, successFileCount.toLong(), ResourceUtils.getString(R.string.d_comm_1))
                    }
                    else -> {
                        liveDataRecipeFileDownLoadResult.value =
                            RecipeFileDownLoadBean(false, successFileCount.toLong(), ResourceUtils.getString(R.string.c_data_3))
                    }
                }
            }

            // Per-file status and progress are ignored; only the aggregate onResult moves the flow
            // on.
            override fun onDownloadStatus(status: DownloadStatus, tag: Any?) {

            }

            override fun onProgress(progress: Long, total: Long, tag: Any?) {

            }

        })
    }

    /**
     * A non-empty list goes to downloadRecipeFile. A null or empty list posts a failure with count
     * 0, so observers still get an answer. The !! depends on isNotEmpty having rejected null.
     */
    private fun recipeTackle(list: List<DeviceRecipeFileInfo>?) {
        if (CollectionUtils.isNotEmpty(list)) {
            downloadRecipeFile(list!!)
        } else {
            liveDataRecipeFileDownLoadResult.value =
                RecipeFileDownLoadBean(false, 0L, ResourceUtils.getString(R.string.c_data_3))
        }
    }

    /**
     * 请求原始配方并下载
     */
    fun primitiveRecipeDownload(deviceModel:String?,list:ArrayList<DeviceRecipeBean>) {
        // The request body has two keys, model and recipeVersionInfoList; model may be null, as
        // the parameter type allows.
        val paramBean:HashMap<String,Any?> = HashMap()
        paramBean["model"]  = deviceModel
        paramBean["recipeVersionInfoList"]  = list
        // On success the returned recipe list goes to recipeTackle; on error a failure bean with
        // count 0 carries the error message.
        request({ requestPrimitiveRecipeDownload(paramBean) }, { recipeTackle(it) }, {
            liveDataRecipeFileDownLoadResult.value =
                RecipeFileDownLoadBean(false, 0L, it.errorMsg)
        })
    }



    /**
     * 上报业务模式拉取配方
     */
    fun reportSpecialModeToNet(modeIds: List<Int>) {
        // Without a userDeviceBean nothing is sent, and liveDataReportRecipeResult is left as it
        // was.
        userDeviceBean?.let {
            val paramBean: HashMap<String, Any> = HashMap()
            paramBean["pkId"] = it.pkId
            paramBean["modeId"] = modeIds
            paramBean["deviceModelId"] = it.deviceModel
            // requestNoCheck passes the whole response to the success lambda, so its code is
            // checked here. Inside that lambda, it means the response and shadows the device bean.
            requestNoCheck({ reportSpecialModeRequest(paramBean) }, {
                when (it.code) {
                    // Only code 0 gives success=true and passes the response data. Codes 21002 and
                    // 21042 map to fixed string resources, and any other code shows the server's
                    // desc.
                    0 -> {
                        liveDataReportRecipeResult.value =
                                ReportRecipeResultBean(it.data, true, 0L, ResourceUtils.getString(R.string.c_operating_8))
                    }
                    21002 -> {
                        liveDataReportRecipeResult.value =
                                ReportRecipeResultBean(null, false, 0L, ResourceUtils.getString(R.string.d_details_37))
                    }
                    21042 -> {
                        liveDataReportRecipeResult.value =
                                ReportRecipeResultBean(null, false, 0L, ResourceUtils.getString(R.string.d_controller_41))
                    }
                    else -> {
                        liveDataReportRecipeResult.value =
                                ReportRecipeResultBean(null, false, 0L, it.desc)
                    }
                }
            }, {
                // A transport or parsing error also gives success=false, with the error's message
                // and no data.
                liveDataReportRecipeResult.value =
                        ReportRecipeResultBean(null, false, 0L, it.errorMsg)
            })
        }


    }

    /**
     * 开始升级安装
     */
    internal fun startTechniqueUpgrade(deviceRecipeList: List<DeviceRecipeFileInfo>) {
        // Converts each downloaded recipe into a TechniqueBean that holds its id, its remote path
        // and the localPath set by downloadRecipeFile.
        val localTechniqueList = arrayListOf<TechniqueBean>()
        deviceRecipeList.forEach {
            // recipeId is parsed as hexadecimal and stored as a decimal string: "1A" becomes "26"
            // and "ff" becomes "255". A non-hex id throws NumberFormatException.
            localTechniqueList.add(TechniqueBean(Integer.parseInt(it.recipeId, 16).toString(), it.rawFilePath, it.localPath))
        }
        // One bean is added per recipe, so the list is empty only if deviceRecipeList was empty.
        // In that case a count-0 failure is posted instead of an empty install list.
        if (CollectionUtils.isNotEmpty(localTechniqueList)) {
            startInstallTechniqueLiveData.value = localTechniqueList
        } else {
            liveDataRecipeFileDownLoadResult.value =
                RecipeFileDownLoadBean(false, 0L, ResourceUtils.getString(R.string.c_data_3))
        }
    }


    /**
     * 设备使用时长上报
     */
    fun deviceUseTimeReport(mac: String = "", deviceId: String = "", deviceType: String = "", bluetoothName: String = "", deviceModel: String = "") {
        // startTime is the current time passed through DateUtils.getSecondTimestampTwo, then
        // turned into a string; it is used both in the bean and in the signature.
        val startTime = DateUtils.getSecondTimestampTwo(System.currentTimeMillis()).toString()
        // The reported duration is always 0, and the signature below hashes the literal "0" to
        // match it.
        val duration = 0

        // The key is the lowercase hex MD5 of startTime, the literal "0", the
        // deviceId and the phone number, joined with no separators. For example, seconds 100 and
        // deviceId "ab" hash "1000ab" followed by the phone number.
        val key = EncryptUtils.encryptMD5ToString("${startTime}${"0"}${deviceId}${UserInfoUtils.get().getPhonenNmber()}").lowercase()
        // Every parameter defaults to an empty string, and deviceId goes into both the bean and
        // the signature.
        val paramBean = DeviceUseParamBean(mac, startTime, duration, deviceId, deviceType, signature = key, bluetoothName = bluetoothName, deviceModel = deviceModel)
        // The success lambda is empty and no error lambda is given, so the outcome of this report
        // reaches no LiveData.
        request({ requestDeviceUseTimeReport(paramBean) }, {})
    }

    /**
     * Fetches one page of techniques for a type and model and posts a ListDataUiState. isRefresh
     * resets the page cursor first and is echoed in the state, so the UI can tell a reload from a
     * next-page load.
     */
    fun getTechniqueList(type: Int, modelId: String, isNeedCache: Boolean = false, pageSize: Int = listPageSize, isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = Constants.PAGEFIRSTINDEX
        }
        request({ requestTechniqueList(type,modelId,isNeedCache, pageSize) }, {
            if (it != null) {
                // isFirstEmpty is true only for an empty refresh, while an empty later page sets
                // isEmpty alone. listData copies the response list, or uses a new empty ArrayList
                // when that list is null or empty.
                val listData = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        hasMore = it.hasMore(),
                        listData = if (CollectionUtils.isNotEmpty(it.list)) ArrayList(it.list) else
                            arrayListOf()
                )
                // The cursor advances only here, after a non-null response. A null response posts
                // nothing and leaves pageNo as it was.
                pageNo++
                liveDataTechniqueInfo.value = listData
            } }, {
            // Failures keep isRefresh and send an empty list, so the UI can tell a failed reload
            // from a failed load-more.
            liveDataTechniqueInfo.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
            )
        })
    }


    /**
     * The base class handles each event first, then every code listed here has its payload cast
     * and posted; other codes are ignored. Because of erasure, each cast only checks that data is
     * a CommonDataEvent, so a wrong inner type fails later at the observer. Null data throws right
     * here. LiveData.value must be set on the main thread.
     */
    override fun handleAndDispatchEvent(event: MessageEvent) {
        super.handleAndDispatchEvent(event)
        when (event.code) {
            MessageEventCode.EVENT_CODE_SET_PULSE_LEVEL.code -> {
                setPulseLevelLiveData.value = event.data as CommonDataEvent<SetLevelCommonBean>
            }
            MessageEventCode.EVENT_CODE_SET_PULSE_MODE.code -> {
                setPulseModeLiveData.value = event.data as CommonDataEvent<SetModeIdCommonBean>
            }
            MessageEventCode.EVENT_CODE_SET_VIBRATE_MODE.code -> {
                setVibrateModeLiveData.value = event.data as CommonDataEvent<SetModeIdCommonBean>
            }
            MessageEventCode.EVENT_CODE_SET_VIBRATE_LEVEL.code -> {
                setVibrateLevelLiveData.value = event.data as CommonDataEvent<SetLevelCommonBean>
            }
            MessageEventCode.EVENT_CODE_SET_HOT_COMPRESS_LEVELS.code -> {
                setHotCompressLevelsLiveData.value = event.data as CommonDataEvent<HotCompressLevelsBean>
            }
            MessageEventCode.EVENT_CODE_SET_CHIROPRACTIC_TIME.code -> {
                setChiropracticTimeLiveData.value = event.data as CommonDataEvent<SetTimeCommonBean>
            }
            MessageEventCode.EVENT_CODE_HEART_BEAT.code -> {
               heartBeatLiveData.value = event.data as CommonDataEvent<BaseBusinessHeartBeat>
            }
            MessageEventCode.EVENT_CODE_SET_LAMP_LEVEL.code -> {
                setAmbientLightLevelLiveData.value = event.data as CommonDataEvent<SetLevelCommonBean>
            }
            MessageEventCode.EVENT_CODE_SET_SHUTDOWN_VOICE_MODE.code-> {
                setShutdownVoiceModeLiveData.value = event.data as CommonDataEvent<SetModeIdCommonBean>
            }
            MessageEventCode.EVENT_CODE_SET_VOICE_STATE.code-> {
                setVoiceStateLiveData.value = event.data as CommonDataEvent<SetStateCommonBean>
            }
            MessageEventCode.EVENT_CODE_GET_TECHNIQUE_INFO.code-> {
                getTechniqueInfoLiveData.value = event.data as CommonDataEvent<TechniqueIdListBean>
            }
            MessageEventCode.EVENT_CODE_DELETE_TECHNIQUE.code-> {
                deleteTechniqueInfoLiveData.value = event.data as CommonDataEvent<DeleteTechniqueBean>
            }
            MessageEventCode.EVENT_CODE_INSTALL_TECHNIQUE.code-> {
                installTechniqueLiveData.value = event.data as CommonDataEvent<UpgradeTechniqueInfoBean>
            }
            MessageEventCode.EVENT_CODE_MASSAGE_TIMEOUT_REMINDER.code-> {
                massageTimeOutReminderLiveData.value = event.data as CommonDataEvent<SetStateCommonBean>
            }
        }
    }


    /**
     * 分解用户的设备功能
     */
    fun initDeviceFunction() {
        // Without a userDeviceBean every function field keeps its previous value. Otherwise each
        // field is overwritten with the getFunctionGear lookup for its FunctionType key in the
        // user's functionList, so calling this again after the device changes refreshes all of
        // them.
        userDeviceBean?.let {
            val functionList = it.functionList
            mDeviceFunctionPulseModesBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.getKey(), functionList)
            mDeviceFunctionVibrateModesBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_VIBRATE_MODES.getKey(), functionList)

            mDeviceFunctionCountDownControlBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_COUNTDOWN_CONTROL.getKey(), functionList)
            mDeviceFunctionTimeBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_WORKHOURS.getKey(), functionList)

            mDeviceFunctionVibrateModelBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_VIBRATE_MODES.getKey(), functionList)
            mDeviceFunctionPulseModelBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_ADDMODE.getKey(), functionList)

            mDeviceFunctionPulseBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_PULSE.getKey(), functionList)
            mDeviceFunctionVibrateBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_VIBRATION.getKey(), functionList)
            mDeviceFunctionHotBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOTCOMPRESS.getKey(), functionList)
            mDeviceFunctionHotCompress1Bean =   DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_HOT_COMPRESS_1.getKey(), functionList)
            mDeviceFunctionAmbientLightBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_AMBIENT_LIGHT_SWITCH.getKey(), functionList)
            mDeviceFunctionShutDownVoiceBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_SHUT_DOWN_VOICE.getKey(), functionList)
            mDeviceFunctionVolumeControlBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_VOICE_CONTROL.getKey(), functionList)
            mDeviceFunctionMuteTipBean = DeviceHelper.getFunctionGear(FunctionType.FUNCTION_TYPE_MUTE_TIP.getKey(), functionList)
        }
    }


    /**获取技法类型数据
     */
    fun requestTechniqueCategoryListInfo(modelId: String) {
        // The fully qualified name calls the package-level function of the same name. An
        // unqualified call would resolve to this member and recurse. The second argument posts the
        // ResultState to liveDataTechniqueCategoryInfo.
        request(
                {com.landanex.device.newStructure.viewmodel.pain.requestTechniqueCategoryListInfo(modelId)},
                liveDataTechniqueCategoryInfo
        )
    }



}
