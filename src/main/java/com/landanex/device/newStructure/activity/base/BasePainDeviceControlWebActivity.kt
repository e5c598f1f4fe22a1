/*
 * Connects a device control web page (the page's H5 code) to the device control object held by the
 * view model, in both directions. Commands and queries from the page arrive in
 * handleH5ToAppControl and handleAppToH5Control. They are forwarded to mViewModel.mDeviceControl
 * or answered from userDeviceBean. Device replies come back as view model LiveData observed in
 * createObserver, and each handler serializes a CommBusinessDataParse with GsonUtils and passes it
 * to the page's appToH5 function. Mode and technique ids go to the page as 8-digit hex text and
 * are parsed back from base 16 on the way in. Technique installs run download first, then install,
 * and report progress through the same channel.
 */
package com.landanex.device.newStructure.activity.base

import android.content.Intent

import com.landanex.business.enums.UpgradeStateType
import com.landanex.common.bean.ComWebViewBean
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.device.massager.devices.newTechniqueMall.activity.MassageTechniqueStoreActivity
import com.landanex.device.massager.enum_.ActivityRequestCode
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.enums.H5ConnectionStatus
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.util.PainDeviceTechniqueUtil
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.ConnectionStatusBean
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.InstallTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.RunStatusType
import com.landanex.device.newStructure.util.DevicePageLog
import com.landanex.device.newStructure.viewmodel.pain.BasePainDeviceControlViewModel
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceId
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 *@ Describe : Pain 类设备 H5 控制页面
 */
open class BasePainDeviceControlWebActivity<T : IBasePainDeviceControl, VM : BasePainDeviceControlViewModel<T>>
    : BaseDeviceNativeControlWebActivity<T, VM>() {
    /**
     * super runs first so the base class's observers exist, then one observer is attached per view
     * model LiveData with this activity as lifecycle owner. Most handlers receive it.data, but the
     * technique list and version info handlers receive the whole event because they read nested
     * fields themselves.
     */
    override fun createObserver() {
        super.createObserver()

        mViewModel.heartBeatLiveData.observe(this, {
            // Only the charging run status sends an extra OperationCode_ChargingState message with
            // state 1. Other statuses send no charging message, so the page is never told here
            // that charging ended.
            if (it.data!!.data.deviceRunStatus == RunStatusType.RUN_STATUS_CHARGING.type.toInt()) {
                val mapOf: Map<String, Int> = hashMapOf("state" to 1)
                browser.jsAccessEntrace.quickCallJs(
                    "appToH5",
                    GsonUtils.toJson(CommBusinessDataParse("OperationCode_ChargingState", mapOf))
                )
            }
            // 更新设备运行参数
            setDeviceRunParams(it.data!!.data)
            // Runs after setDeviceRunParams, so the run parameters keep the device's raw mode
            // numbers while the page gets converted ones.
            handleHeartBeatLiveData(it.data)
        })
        mViewModel.setVoiceStateLiveData.observe(this, {
            handleVoiceStateLiveData(it.data)
        })
        mViewModel.setChiropracticTimeLiveData.observe(this, {
            handleChiropracticTimeLevelLiveData(it.data)
        })
        mViewModel.setPulseModeLiveData.observe(this, {
            handlePulseModeLiveData(it.data)
        })
        mViewModel.setPulseLevelLiveData.observe(this, {
            handlePulseLevelLiveData(it.data)
        })
        mViewModel.setVibrateModeLiveData.observe(this, {
            handleVibrationModelLiveData(it.data)
        })
        mViewModel.setVibrateLevelLiveData.observe(this, {
            handleVibrationLevelLiveData(it.data)
        })
        mViewModel.setHotCompressLevelsLiveData.observe(this, {
            handleHotCompressLevelLiveData(it.data)
        })
        // 氛围灯回调
        mViewModel.setAmbientLightLevelLiveData.observe(this, {
            handleAmbientLightLiveData(it.data)
        })
        mViewModel.setShutdownVoiceModeLiveData.observe(this, {
            handleShutDownVoiceLiveData(it.data)
        })
        mViewModel.massageTimeOutReminderLiveData.observe(this, {
            handleMassageTimeOutReminderLiveData(it.data)
        })
        mViewModel.getTechniqueInfoLiveData.observe(this, {
            handleGetTechniqueInfoLiveData(it)
        })
        mViewModel.deleteTechniqueInfoLiveData.observe(this, {
            handleDeleteTechniqueInfoLiveData(it.data)
        })
        mViewModel.installTechniqueLiveData.observe(this, {
            handleInstallTechniqueProgressLiveData(it.data)
        })
        mViewModel.deviceVersionInfoLiveData.observe(this, {
            handleVersionInfoLiveData(it)
        })
    }

    /**
     * 查询手法列表的回调
     * @param event CommonDataEvent<TechniqueIdListBean>?
     */
    open fun handleGetTechniqueInfoLiveData(
        event: CommonDataEvent<TechniqueIdListBean>?
    ) {
        // Below RESUMED the event is dropped and nothing is sent to the page; the handler does not
        // queue or retry it.
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            // modeList is rewritten in place inside the event's own data object, so anyone else
            // holding that event sees the converted ids afterward.
            val modeList = event!!.data!!.data.modeList
            // 将手法 id 转为 8 位十六进制表示后再交给 H5
            modeList.forEachIndexed { index, it ->
                modeList[index] =
                    String.format("%08x", it).toInt()

            }
            // Worked example of the conversion above: id 16 formats to "00000010", which toInt
            // reads as decimal 10, and 10 is what the page receives.
            browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(event.data))
        }

    }


    /**
     * 删除手法的回调
     * @param parse CommBusinessDataParse<DeleteTechniqueBean>
     */
    open fun handleDeleteTechniqueInfoLiveData(parse: CommBusinessDataParse<DeleteTechniqueBean>?) {
        // Reply to OperationCode_DeleteTechniques; the device's result is forwarded unchanged.
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))

    }

    /**
     * 下载手法，安装包的回调
     * @param parse CommBusinessDataParse<UpgradeTechniqueInfoBean>
     */
    open fun handleInstallTechniqueProgressLiveData(parse: CommBusinessDataParse<UpgradeTechniqueInfoBean>?) {
        // Install progress arrives here after handleTechniqueFileDownload has called
        // installTechnique on the device control. The earlier download and failure states are sent
        // by that method directly.
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))

    }

    /**
     * 版本信息回调
     *
     * @param event CommonDataEvent<VersionInfoBean>?
     */
    open fun handleVersionInfoLiveData(event: CommonDataEvent<VersionInfoBean>?) {
        // Both values pass through string templates, so a null version is sent as the text "null"
        // rather than a JSON null.
        var parameters: MutableMap<String, Any?> = hashMapOf(
            "fw" to "${event!!.data!!.data.firmwareVersionInfo}",
            "hw" to "${event.data!!.data.hardVersion}",
        )
        // Reuses the event's functionCode so the page can match this reply to its
        // OperationCode_GetVersionInfo request.
        browser.jsAccessEntrace.quickCallJs(
            "appToH5",
            GsonUtils.toJson(
                CommBusinessDataParse(
                    functionCode = event.functionCode,
                    data = parameters
                )
            )
        )

    }

    override fun initIntentData() {
        super.initIntentData()
        // Called after super.initIntentData, so the view model's device function setup can rely on
        // whatever the base class read from the intent. The mode handlers below test
        // mDeviceFunctionPulseModelBean and mDeviceFunctionVibrateModelBean, which they treat as
        // absent when null.
        mViewModel.initDeviceFunction()

    }

    override fun jsImp(content: Any) {
        super.jsImp(content)
        // The base class handles the message first. Here only a ComWebViewBean of type
        // gotoTechniqueMall is acted on, and all other contents are ignored.
        when (content) {
            is ComWebViewBean -> when (content.type) {
                "gotoTechniqueMall" -> gotoTechniqueMall(content)
            }
        }
    }

    /**
     * 打开手法商城
     * @param mComWebViewBean ComWebViewBean
     */
    fun gotoTechniqueMall(mComWebViewBean: ComWebViewBean) {
        // Nothing opens when the view model has no userDeviceBean.
        mViewModel.userDeviceBean?.apply {
            val intent = Intent(this@BasePainDeviceControlWebActivity, MassageTechniqueStoreActivity::class.java)
            // The cast requires factoryProtocolManagerList to be an ArrayList at runtime; any
            // other list type throws ClassCastException.
            intent.putExtra("protocolList", this.factoryProtocolManagerList as ArrayList)
            intent.putExtra("deviceId", this.deviceId)
            // The result comes back through onActivityResult under this request code, where a
            // close flag can finish this page too.
            startActivityForResult(intent, ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code)
        }
    }

    /**
     * 设置振动档位的回调
     */
    open fun handleVibrationLevelLiveData(parse: CommBusinessDataParse<SetLevelCommonBean>?) {
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }

    /**
     * 设置振动模式的回调
     */
    open fun handleVibrationModelLiveData(parse: CommBusinessDataParse<SetModeIdCommonBean>?) {
        // When the device has no vibrate-mode function, the page is told mode "0" whatever the
        // device reported.
        if (mViewModel.mDeviceFunctionVibrateModelBean == null) {
            parse!!.data!!.modeId = "0"


        } else {
            // modeId is read as a decimal string and re-emitted as 8-digit hex, e.g. "16" becomes
            // "00000010". A non-numeric modeId throws NumberFormatException.
            parse!!.data!!!!.modeId = String.format("%08x", parse.data!!.modeId.toInt())
        }
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }

    /**
     * 设置脉冲模式
     * @param parse CommBusinessDataParse<SetModeIdCommonBean>?
     */
    open fun handlePulseModeLiveData(parse: CommBusinessDataParse<SetModeIdCommonBean>?) {

        // Same rule as the vibrate handler: no pulse-mode function means the page sees mode "0".
        if (mViewModel.mDeviceFunctionPulseModelBean == null) {
            parse!!.data!!.modeId = "0"
        } else {
            // Example: a device modeId of "255" is sent as "000000ff".
            parse!!.data!!!!.modeId = String.format("%08x", parse.data!!.modeId.toInt())

        }
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }

    /**
     * 设置脉冲档位
     * @param parse CommBusinessDataParse<SetLevelCommonBean>?
     */
    open fun handlePulseLevelLiveData(parse: CommBusinessDataParse<SetLevelCommonBean>?) {
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }


    /**
     * 设置放松时间时长
     * @param parse CommBusinessDataParse<SetTimeCommonBean>?
     */
    open fun handleChiropracticTimeLevelLiveData(parse: CommBusinessDataParse<SetTimeCommonBean>?) {
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }

    /**
     * 设置静音状态
     * @param parse CommBusinessDataParse<SetStateCommonBean>?
     */
    open fun handleVoiceStateLiveData(parse: CommBusinessDataParse<SetStateCommonBean>?) {
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }

    /**
     * The mode conversion is applied to convertedParse, which is built from data.clone(). The object in
     * parse is left as received, and setDeviceRunParams has already recorded the raw mode ids.
     */
    open fun handleHeartBeatLiveData(parse: CommBusinessDataParse<BaseBusinessHeartBeat>?) {
        var convertedParse = CommBusinessDataParse(
            functionCode = parse!!.functionCode,
            parse!!.data!!.clone()
        )
        // Each mode is zeroed when the matching function bean is null, so the page never sees mode
        // numbers for a feature the device lacks.
        if (mViewModel.mDeviceFunctionPulseModelBean == null) {
            convertedParse!!.data!!.pulseMode = 0
        } else {
            // The Int mode is formatted as hex text and that text is read back as a decimal Int,
            // e.g. 18 -> "00000012" -> 12.
            convertedParse!!.data!!.pulseMode = String.format("%08x", convertedParse!!.data!!.pulseMode).toInt()

        }
        if (mViewModel.mDeviceFunctionVibrateModelBean == null) {
            convertedParse!!.data!!.vibrateMode = 0
        } else {
            convertedParse!!.data!!.vibrateMode =
                String.format("%08x", convertedParse!!.data!!.vibrateMode).toInt()

        }

        // Only the converted copy is serialized; the original heartbeat object is left untouched.
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(convertedParse))
    }

    /**
     * 热敷档位
     * @param parse CommBusinessDataParse<HotCompressLevelsBean>?
     */
    open fun handleHotCompressLevelLiveData(parse: CommBusinessDataParse<HotCompressLevelsBean>?) {
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }

    /**
     *  设置氛围灯
     *
     * @param parse CommBusinessDataParse<SetLevelCommonBean>?
     */
    open fun handleAmbientLightLiveData(parse: CommBusinessDataParse<SetLevelCommonBean>?) {
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }

    /**
     * 主动、被动关闭回调
     * @param parse CommBusinessDataParse<SetModeIdCommonBean>?
     */
    open fun handleShutDownVoiceLiveData(parse: CommBusinessDataParse<SetModeIdCommonBean>?) {
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }

    /**
     * 按摩超时提醒
     * @param parse CommBusinessDataParse<SetStateCommonBean>?
     */
    open fun handleMassageTimeOutReminderLiveData(parse: CommBusinessDataParse<SetStateCommonBean>?) {
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
    }

    /**
     * Handles requests in which the page asks the app for data. Each branch answers with the same
     * functionCode it received. Branches that return early send no reply at all.
     */
    override fun handleAppToH5Control(functionCode: String) {
        super.handleAppToH5Control(functionCode)
        // OperationCode_GetUserDeviceInfo returns the whole userDeviceBean, and
        // OperationCode_GetCloudTechniqueList returns only its controlModeList. Both are silent
        // when the bean is null.
        when (functionCode) {
            "OperationCode_GetUserDeviceInfo" -> {
                // 拿取最新的设备信息给到 H5
                val userDeviceBean = mViewModel.userDeviceBean ?: return
                browser.jsAccessEntrace.quickCallJs(
                    "appToH5",
                    GsonUtils.toJson(CommBusinessDataParse(functionCode, userDeviceBean))
                )
            }
            "OperationCode_GetConnectionStatus" -> {
                // A null control object gives a null status, which falls into the disconnected
                // branch below.
                val connectionStatus = mViewModel.mDeviceControl?.getConnectionStatus()
                var statusCode: Int
                var statusDesc: String
                // Only connected and connecting have their own page statuses; every other device
                // code, including null, is reported as disconnected.
                when (connectionStatus) {
                    DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key -> {
                        statusCode = H5ConnectionStatus.STATUS_CONNECTED.getKey()
                        statusDesc = H5ConnectionStatus.STATUS_CONNECTED.getValue()
                    }
                    DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key -> {
                        statusCode = H5ConnectionStatus.STATUS_CONNECTING.getKey()
                        statusDesc = H5ConnectionStatus.STATUS_CONNECTING.getValue()
                    }
                    else -> {
                        statusCode = H5ConnectionStatus.STATUS_DISCONNECT.getKey()
                        statusDesc = H5ConnectionStatus.STATUS_DISCONNECT.getValue()
                    }
                }

                // The device id comes from mDeviceControl through a non-null assertion, so this
                // branch needs a control object to exist.
                var connectionStatusBean = ConnectionStatusBean(
                    mViewModel.mDeviceControl!!.deviceId, "0",
                    statusCode,
                    0, statusDesc
                )
                var commBusinessDataParse =
                    CommBusinessDataParse(functionCode, connectionStatusBean)
                // The exact JSON sent to the page is logged so connection replies can be traced.
                DevicePageLog.d("handleAppToH5Control-->${GsonUtils.toJson(commBusinessDataParse)}")
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(commBusinessDataParse))
            }
            "OperationCode_GetCloudTechniqueList" -> {
                val userDeviceBean = mViewModel.userDeviceBean ?: return
                // The list is sent as the data field as it is, with no id conversion, unlike the
                // technique ids read from the device.
                val controlModeList = userDeviceBean.controlModeList
                browser.jsAccessEntrace.quickCallJs(
                    "appToH5",
                    GsonUtils.toJson(CommBusinessDataParse(functionCode, controlModeList))
                )
            }
            "OperationCode_GetDeviceType" -> {
                // deviceType is sent as text through a string template, whereas deviceId in the
                // next branch keeps its own type.
                val baseDevicePolymorphicBean =
                    mViewModel.mDeviceControl?.deviceInfo ?: return
                var parameters: MutableMap<String, Any?> = hashMapOf(
                    "deviceType" to "${baseDevicePolymorphicBean.deviceType}",
                )
                browser.jsAccessEntrace.quickCallJs(
                    "appToH5",
                    GsonUtils.toJson(CommBusinessDataParse(functionCode, parameters))
                )
            }
            "OperationCode_GetDeviceId" -> {
                val baseDevicePolymorphicBean =
                    mViewModel.mDeviceControl?.deviceInfo ?: return
                var parameters: MutableMap<String, Any?> = hashMapOf(
                    "deviceId" to baseDevicePolymorphicBean.deviceId,
                )
                browser.jsAccessEntrace.quickCallJs(
                    "appToH5",
                    GsonUtils.toJson(CommBusinessDataParse(functionCode, parameters))
                )
            }
        }
    }

    /**
     * Handles commands in which the page tells the app to act. Most branches pass dataJson to the
     * control object unchanged. The mode and delete-technique branches first convert hex ids from
     * the page into decimal. Every branch does nothing when mDeviceControl is null.
     */
    override fun handleH5ToAppControl(functionCode: String, dataJson: String) {
        super.handleH5ToAppControl(functionCode, dataJson)
        // Unknown function codes are ignored here after the base class has seen them.
        when (functionCode) {
            "OperationCode_SendSingleHeartBeat" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.sendSingleHeartBeat()
            }
            "OperationCode_SetShutdownVoiceMode" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.setShutdownVoiceMode(dataJson)
            }
            "OperationCode_SetVibrateLevel" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.setVibrateLevel(dataJson)
            }
            "OperationCode_StopLoopHeartBeat" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.stopLoopHeartBeat()
            }

            "OperationCode_SetHotCompressLevels" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.setHotCompressLevels(dataJson)
            }


            "OperationCode_StartLoopHeartBeat" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.startLoopHeartBeat(dataJson)
            }

            "OperationCode_SetVoiceState" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.setVoiceState(dataJson)
            }

            "OperationCode_SetChiropracticTime" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.setChiropracticTime(dataJson)
            }

            "OperationCode_SetVibrateMode" -> {
                // The JSON is parsed before the control object is checked, so bad JSON or a
                // non-hex modeId throws even when no device is attached.
                val dataBean: CommBusinessDataParse<SetModeIdCommonBean> = CommBusinessDataParse(
                    functionCode,
                    GsonUtils
                        .fromJson(
                            dataJson,
                            SetModeIdCommonBean::class.java
                        )
                );

                // H5 传入十六进制的模式 id，转为十进制后下发
                dataBean.data.modeId = dataBean.data.modeId.toInt(16).toString()


                // Only the converted SetModeIdCommonBean is sent, not the wrapper, matching what
                // the other branches pass as dataJson.
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.setVibrateMode(GsonUtils.toJson(dataBean.data))
            }

            "OperationCode_SetPulseMode" -> {
                val dataBean: CommBusinessDataParse<SetModeIdCommonBean> = CommBusinessDataParse(
                    functionCode,
                    GsonUtils
                        .fromJson(
                            dataJson,
                            SetModeIdCommonBean::class.java
                        )
                );
                // Example: page modeId "000000ff" becomes "255" before it is sent to the device.
                // This is the inverse of the outgoing hex formatting.
                dataBean.data.modeId = dataBean.data.modeId.toInt(16).toString()

                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.setPulseMode(GsonUtils.toJson(dataBean.data))
            }

            "OperationCode_SetPulseLevel" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.setPulseLevel(dataJson)
            }

            "OperationCode_SetLampLevel" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.setLampLevel(dataJson)
            }
            "OperationCode_GetVersionInfo" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.getVersionInfo()
            }

            "OperationCode_getTechniqueInfo" -> {
                val mDeviceControl = mViewModel.mDeviceControl ?: return

                mDeviceControl.getTechniqueInfo(dataJson)
            }

            "OperationCode_DeleteTechniques" ->{
                // modeList entries are Ints whose decimal digits are reinterpreted as hex, e.g. 10
                // -> "10" -> 16. This reverses the conversion used when listing techniques.
                var dataBean = GsonUtils.fromJson(dataJson, TechniqueIdListBean::class.java)

                // Conversion happens in place before the null check on the control object.
                dataBean.modeList.forEachIndexed { index, it ->


                    dataBean.modeList[index] = it.toString().toInt(16)

                }
                val mDeviceControl = mViewModel.mDeviceControl ?: return
                mDeviceControl.deleteTechnique(GsonUtils.toJson(dataBean))
            }

            "OperationCode_InstallTechnique" -> {
                // The page's install request is handed to the download-then-install flow instead
                // of going straight to the device.
                var dataBean = GsonUtils.fromJson(dataJson, InstallTechniqueBean::class.java)
                handleTechniqueFileDownload(functionCode, dataBean)
            }
        }
    }

    /**
     * Reports the download state to the page at once, then downloads the technique file. A
     * non-empty result list triggers installTechnique with the original bean, and its progress
     * comes back through installTechniqueLiveData. An empty result reports failure using the same
     * upgradeInfoBean, now mutated.
     */
    open fun handleTechniqueFileDownload(functionCode: String, bean: InstallTechniqueBean) {
        var upgradeInfoBean = UpgradeTechniqueInfoBean()
        upgradeInfoBean.result.stateCode = UpgradeStateType.STATE_TYPE_DOWNLOAD.code
        upgradeInfoBean.result.stateMsg = UpgradeStateType.STATE_TYPE_DOWNLOAD.desc
        var parse = CommBusinessDataParse<UpgradeTechniqueInfoBean>(
            functionCode,
            upgradeInfoBean
        )
        // Sent before the download starts, so the page shows the downloading state immediately.
        browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))

        // The callback's errorMsg is not used; success is decided only by whether nowDataList is
        // non-empty.
        PainDeviceTechniqueUtil.downloadTechniqueFile(bean) { nowDataList, errorMsg ->
            if (CollectionUtils.isNotEmpty(nowDataList)) {
                // 下载成功，安装手法
                var mDeviceControl = mViewModel.mDeviceControl ?: return@downloadTechniqueFile
                // If the control object is gone by the time the download finishes, the lambda
                // returns and the page gets no further state.
                mDeviceControl.installTechnique(GsonUtils.toJson(bean))
            } else {
                // Overwrites the download state on the shared bean and reuses the caller's
                // functionCode so the page links the failure to its install request.
                upgradeInfoBean.result.stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code
                upgradeInfoBean.result.stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.desc
                var parse = CommBusinessDataParse<UpgradeTechniqueInfoBean>(
                    functionCode,
                    upgradeInfoBean
                )
                browser.jsAccessEntrace.quickCallJs("appToH5", GsonUtils.toJson(parse))
            }
        }

    }


    /**
     * Copies device identity from userDeviceBean and live values from the heartbeat into its
     * deviceRunParams. Nothing is stored when userDeviceBean is null. Values are the raw heartbeat
     * numbers, before any hex conversion.
     */
    protected fun setDeviceRunParams(mHeartBeat: BaseBusinessHeartBeat) {
        mViewModel.userDeviceBean?.apply {
            // 将设备信息和心跳数据设置给 deviceRunParams
            deviceRunParams.deviceType = this.deviceType
            deviceRunParams.deviceId = this.deviceId
            deviceRunParams.deviceModel = this.deviceModel
            deviceRunParams.deviceMac = this.deviceMac
            deviceRunParams.deviceSn = this.deviceSn
            deviceRunParams.electricity = mHeartBeat.electricity
            deviceRunParams.pulseMode = mHeartBeat.pulseMode
            // Heartbeat names differ from run parameter names here: pulseLevel maps to pulseGear,
            // vibrateLevel to vibrationGear, lampLevel to ambientLightGear and airbagLevel to
            // airbagGear.
            deviceRunParams.pulseGear = mHeartBeat.pulseLevel
            deviceRunParams.vibrationMode = mHeartBeat.vibrateMode
            deviceRunParams.vibrationGear = mHeartBeat.vibrateLevel
            deviceRunParams.voiceMode = mHeartBeat.voiceMode
            deviceRunParams.volumeLevel = mHeartBeat.volumeLevel
            deviceRunParams.wearState = mHeartBeat.wearState
            deviceRunParams.hotCompressLevels = mHeartBeat.hotCompressLevels
            deviceRunParams.coldCompressLevels = mHeartBeat.coldCompressLevels
            deviceRunParams.ambientLightGear = mHeartBeat.lampLevel
            deviceRunParams.runTimeSecond = mHeartBeat.runTimeSecond
            deviceRunParams.countdownWorkTimeMin = mHeartBeat.countdownWorkTimeMin
            deviceRunParams.uiMode = mHeartBeat.uiMode
            deviceRunParams.airbagMode = mHeartBeat.airbagMode
            deviceRunParams.airbagGear = mHeartBeat.airbagLevel
            deviceRunParams.deviceRunStatus = mHeartBeat.deviceRunStatus
        }
    }

    /**
     * Both request codes react only to a key_is_close_window extra set to true; a missing intent
     * or a false flag leaves this page open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequestCode.OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE.code) {
            if (data != null) {
                if (data.getBooleanExtra("key_is_close_window", false)) {
                    // When the technique mall asks to close, the close request is passed on to
                    // this page's own caller as RESULT_OK with the same flag, so the whole chain
                    // closes.
                    setResult(RESULT_OK, Intent().putExtra("key_is_close_window", true));
                    finish();
                }
            }
        } else if (requestCode == ActivityRequestCode.OPEN_DEVICE_INFO_REQUEST_CODE.code) {
            if (data != null) {
                if (data.getBooleanExtra("key_is_close_window", false)) {
                    // From the device info page, only this page finishes; no result or flag is
                    // passed further back.
                    finish();
                }
            }
        }
    }
}
