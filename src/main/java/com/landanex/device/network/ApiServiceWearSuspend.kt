package com.landanex.device.network

import com.king.bluetooth.protocol.neck.message.bean.BtEncryptionDTO
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.common.bean.ApiPagerResponse
import com.landanex.common.bean.UserInfoBean
import com.landanex.common.bean.UserProfileBean
import com.landanex.device.massager.bean.ActiveCheckResultNet
import com.landanex.device.massager.bean.ActiveResult
import com.landanex.device.massager.bean.CalcPostureDetectionDiffAngle
import com.landanex.device.massager.bean.CalcPostureDetectionResultBean
import com.landanex.device.massager.bean.DeivceTypeBean
import com.landanex.device.massager.bean.DerviceListBannerBean
import com.landanex.device.massager.bean.DetectionPostureStepBean
import com.landanex.device.massager.bean.DeviceControlModeV2
import com.landanex.device.massager.bean.DeviceFirmwareVersion
import com.landanex.device.massager.bean.DeviceManualSearchBean
import com.landanex.device.massager.bean.DeviceModelOutDTO
import com.landanex.device.massager.bean.DeviceRecipeFileInfo
import com.landanex.device.massager.bean.DeviceUseTimeBean
import com.landanex.device.massager.bean.FakeConfig
import com.landanex.device.massager.bean.ModeCmdBean
import com.landanex.device.massager.bean.NetUserDataBean
import com.landanex.device.massager.bean.StatDetectionScore
import com.landanex.device.massager.bean.StatEventBean
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean
import com.landanex.device.massager.bean.TechniqueInfoBean
import com.landanex.device.massager.bean.UserDevice
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.bean.UserWarningPopUpBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean
import com.landanex.device.network.request.ApiResponse
import com.landanex.device.network.request.DeviceClassificationRequest
import com.landanex.device.newStructure.bean.DeviceUniqueBindInfoBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ApiServiceWear is a Java interface whose methods take the coroutine Continuation last (Retrofit
 * runs them as suspend calls). Kotlin code calls them through these suspend forms.
 */

suspend fun ApiServiceWear.getUserData(): ApiResponse<NetUserDataBean> =
    suspendCoroutineUninterceptedOrReturn { getUserData(it) }

suspend fun ApiServiceWear.getUserProfile(): ApiResponse<UserInfoBean> =
    suspendCoroutineUninterceptedOrReturn { getUserProfile(it) }

suspend fun ApiServiceWear.deviceActive(body: Any): ApiResponse<ActiveResult> =
    suspendCoroutineUninterceptedOrReturn { deviceActive(body, it) }

suspend fun ApiServiceWear.getDeviceModel(bluetoothName: String): ApiResponse<DeviceModelOutDTO> =
    suspendCoroutineUninterceptedOrReturn { getDeviceModel(bluetoothName, it) }

suspend fun ApiServiceWear.getDeviceList(): ApiResponse<List<UserDeviceBean>> =
    suspendCoroutineUninterceptedOrReturn { getDeviceList(it) }

suspend fun ApiServiceWear.getDeviceList(pageNum: Int, pageSize: Int): ApiResponse<ApiPagerResponse<UserDeviceBean>> =
    suspendCoroutineUninterceptedOrReturn { getDeviceList(pageNum, pageSize, it) }

suspend fun ApiServiceWear.getDeviceBeforeBind(body: Any): ApiResponse<DeviceUniqueBindInfoBean> =
    suspendCoroutineUninterceptedOrReturn { getDeviceBeforeBind(body, it) }

suspend fun ApiServiceWear.saveUserProfile(body: Any): ApiResponse<UserProfileBean> =
    suspendCoroutineUninterceptedOrReturn { saveUserProfile(body, it) }

suspend fun ApiServiceWear.unbindDevice(pkId: Long): ApiResponse<Boolean> =
    suspendCoroutineUninterceptedOrReturn { unbindDevice(pkId, it) }

suspend fun ApiServiceWear.bindDevice(body: Any): ApiResponse<UserDevice> =
    suspendCoroutineUninterceptedOrReturn { bindDevice(body, it) }

suspend fun ApiServiceWear.changeDeviceName(body: Any): ApiResponse<Boolean> =
    suspendCoroutineUninterceptedOrReturn { changeDeviceName(body, it) }

suspend fun ApiServiceWear.getTechniqueCategoryList(modelId: String): ApiResponse<List<TechniqueCategoryInfoBean>> =
    suspendCoroutineUninterceptedOrReturn { getTechniqueCategoryList(modelId, it) }

suspend fun ApiServiceWear.firmwareSearchNewVersion(body: Any): ApiResponse<DeviceFirmwareVersion> =
    suspendCoroutineUninterceptedOrReturn { firmwareSearchNewVersion(body, it) }

suspend fun ApiServiceWear.recipeSearchNewVersion(body: Any): ApiResponse<List<DeviceRecipeBean>> =
    suspendCoroutineUninterceptedOrReturn { recipeSearchNewVersion(body, it) }

suspend fun ApiServiceWear.getDeviceModeCollectList(body: Any): ApiResponse<ModeCmdBean> =
    suspendCoroutineUninterceptedOrReturn { getDeviceModeCollectList(body, it) }

suspend fun ApiServiceWear.addDeviceModeCollect(body: Any): ApiResponse<Int> =
    suspendCoroutineUninterceptedOrReturn { addDeviceModeCollect(body, it) }

suspend fun ApiServiceWear.changeDeviceModeCollect(body: Any): ApiResponse<Int> =
    suspendCoroutineUninterceptedOrReturn { changeDeviceModeCollect(body, it) }

suspend fun ApiServiceWear.deleteDeviceModeCollect(pkId: Long): ApiResponse<Int> =
    suspendCoroutineUninterceptedOrReturn { deleteDeviceModeCollect(pkId, it) }

suspend fun ApiServiceWear.setDeviceModeLibrary(body: Any): ApiResponse<List<DeviceControlMode>> =
    suspendCoroutineUninterceptedOrReturn { setDeviceModeLibrary(body, it) }

suspend fun ApiServiceWear.getTechniqueList(category: Int, modelId: String, isRecommend: Boolean, pageSize: Int, pageNo: Int): ApiResponse<ApiPagerResponse<TechniqueInfoBean>> =
    suspendCoroutineUninterceptedOrReturn { getTechniqueList(category, modelId, isRecommend, pageSize, pageNo, it) }

suspend fun ApiServiceWear.getDeviceModeLibrary(modelId: String, userDeviceId: Long): ApiResponse<List<DeviceControlMode>> =
    suspendCoroutineUninterceptedOrReturn { getDeviceModeLibrary(modelId, userDeviceId, it) }

suspend fun ApiServiceWear.getDeviceModeLibrary1(modelId: String, userDeviceId: Long, specialFlag: Int): ApiResponse<List<DeviceControlMode>> =
    suspendCoroutineUninterceptedOrReturn { getDeviceModeLibrary1(modelId, userDeviceId, specialFlag, it) }

suspend fun ApiServiceWear.getDeviceModeLibraryV2(body: Any): ApiResponse<List<DeviceControlModeV2>> =
    suspendCoroutineUninterceptedOrReturn { getDeviceModeLibraryV2(body, it) }

suspend fun ApiServiceWear.recipeDownloadVersionV2(body: Any): ApiResponse<DeviceRecipeFileInfo> =
    suspendCoroutineUninterceptedOrReturn { recipeDownloadVersionV2(body, it) }

suspend fun ApiServiceWear.recipeDownloadVersion(body: Any): ApiResponse<DeviceRecipeFileInfo> =
    suspendCoroutineUninterceptedOrReturn { recipeDownloadVersion(body, it) }

suspend fun ApiServiceWear.getPrimitiveRecipeFile(body: Any): ApiResponse<List<com.landanex.device.massager.bean.DeviceRecipeFileInfo>> =
    suspendCoroutineUninterceptedOrReturn { getPrimitiveRecipeFile(body, it) }

suspend fun ApiServiceWear.getDeviceUseTime(deviceModel: String): ApiResponse<DeviceUseTimeBean> =
    suspendCoroutineUninterceptedOrReturn { getDeviceUseTime(deviceModel, it) }

suspend fun ApiServiceWear.deviceHeartbeat(body: Any): ApiResponse<Boolean> =
    suspendCoroutineUninterceptedOrReturn { deviceHeartbeat(body, it) }

suspend fun ApiServiceWear.deviceHeartbeat2(body: Any): ApiResponse<Boolean> =
    suspendCoroutineUninterceptedOrReturn { deviceHeartbeat2(body, it) }

suspend fun ApiServiceWear.deviceStart(body: Any): ApiResponse<Boolean> =
    suspendCoroutineUninterceptedOrReturn { deviceStart(body, it) }

suspend fun ApiServiceWear.deviceStop(body: Any): ApiResponse<Boolean> =
    suspendCoroutineUninterceptedOrReturn { deviceStop(body, it) }

suspend fun ApiServiceWear.saveBloodPressureRecord(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveBloodPressureRecord(params, it) }

suspend fun ApiServiceWear.saveReartEcgRecord(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveReartEcgRecord(params, it) }

suspend fun ApiServiceWear.saveReartHeartRateRecord(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveReartHeartRateRecord(params, it) }

suspend fun ApiServiceWear.saveBloodOxygenRecord(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveBloodOxygenRecord(params, it) }

suspend fun ApiServiceWear.saveSportsRecord(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveSportsRecord(params, it) }

suspend fun ApiServiceWear.saveSleepRecord(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveSleepRecord(params, it) }

suspend fun ApiServiceWear.deviceUseConnectReport(params: Any): ApiResponse<DeviceUseTimeBean> =
    suspendCoroutineUninterceptedOrReturn { deviceUseConnectReport(params, it) }

suspend fun ApiServiceWear.deviceUseTimeReport(params: Any): ApiResponse<DeviceUseTimeBean> =
    suspendCoroutineUninterceptedOrReturn { deviceUseTimeReport(params, it) }

suspend fun ApiServiceWear.statevent(params: Any): ApiResponse<StatEventBean> =
    suspendCoroutineUninterceptedOrReturn { statevent(params, it) }

suspend fun ApiServiceWear.calcPostureScore(params: Any): ApiResponse<CalcPostureDetectionResultBean> =
    suspendCoroutineUninterceptedOrReturn { calcPostureScore(params, it) }

suspend fun ApiServiceWear.getPostureScoreInfo(): ApiResponse<StatDetectionScore> =
    suspendCoroutineUninterceptedOrReturn { getPostureScoreInfo(it) }

suspend fun ApiServiceWear.calcHabitsScore(params: Any): ApiResponse<Int> =
    suspendCoroutineUninterceptedOrReturn { calcHabitsScore(params, it) }

suspend fun ApiServiceWear.getDetectionPostureStep(): ApiResponse<DetectionPostureStepBean> =
    suspendCoroutineUninterceptedOrReturn { getDetectionPostureStep(it) }

suspend fun ApiServiceWear.getFakeConfig(params: Map<String, Any>): ApiResponse<FakeConfig> =
    suspendCoroutineUninterceptedOrReturn { getFakeConfig(params, it) }

suspend fun ApiServiceWear.getAllDeviceList(name: String): ApiResponse<List<AllDeviceInfoBean>> =
    suspendCoroutineUninterceptedOrReturn { getAllDeviceList(name, it) }

suspend fun ApiServiceWear.getConditionDeviceList(name: String): ApiResponse<List<DeviceManualSearchBean>> =
    suspendCoroutineUninterceptedOrReturn { getConditionDeviceList(name, it) }

suspend fun ApiServiceWear.checkDiffAngle(params: Any): ApiResponse<CalcPostureDetectionDiffAngle> =
    suspendCoroutineUninterceptedOrReturn { checkDiffAngle(params, it) }

suspend fun ApiServiceWear.reportBowHeadChallengeStatue(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { reportBowHeadChallengeStatue(params, it) }

suspend fun ApiServiceWear.getDeviceUniqueBindInfo(params: Any): ApiResponse<DeviceUniqueBindInfoBean> =
    suspendCoroutineUninterceptedOrReturn { getDeviceUniqueBindInfo(params, it) }

suspend fun ApiServiceWear.bindDeviceV2(params: Any): ApiResponse<UserDeviceBean> =
    suspendCoroutineUninterceptedOrReturn { bindDeviceV2(params, it) }

suspend fun ApiServiceWear.getBanners(): ApiResponse<List<DerviceListBannerBean>> =
    suspendCoroutineUninterceptedOrReturn { getBanners(it) }

suspend fun ApiServiceWear.reportBowHeadExtendChallengeDuration(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { reportBowHeadExtendChallengeDuration(params, it) }

suspend fun ApiServiceWear.deviceActiveCheck(params: Map<String, Any>): ApiResponse<ActiveCheckResultNet> =
    suspendCoroutineUninterceptedOrReturn { deviceActiveCheck(params, it) }

suspend fun ApiServiceWear.getDeviceClassificationList(): ApiResponse<DeviceClassificationRequest> =
    suspendCoroutineUninterceptedOrReturn { getDeviceClassificationList(it) }

suspend fun ApiServiceWear.getUserWarningStatus(bluetoothName: String, deviceType: String, modelId: String): ApiResponse<UserWarningPopUpBean> =
    suspendCoroutineUninterceptedOrReturn { getUserWarningStatus(bluetoothName, deviceType, modelId, it) }

suspend fun ApiServiceWear.setUserWarningStatus(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { setUserWarningStatus(params, it) }

suspend fun ApiServiceWear.getDeviceTypeList(): ApiResponse<DeivceTypeBean> =
    suspendCoroutineUninterceptedOrReturn { getDeviceTypeList(it) }

suspend fun ApiServiceWear.btEncrypt(params: Any): ApiResponse<BtEncryptionDTO> =
    suspendCoroutineUninterceptedOrReturn { btEncrypt(params, it) }

suspend fun ApiServiceWear.btDecrypt(params: Any): ApiResponse<BtEncryptionDTO> =
    suspendCoroutineUninterceptedOrReturn { btDecrypt(params, it) }

suspend fun ApiServiceWear.firmwareSearchNewVersionNewArchitecture(body: Any): ApiResponse<com.landanex.device.module.conversiondata.dataConversion.bean.DeviceFirmwareVersion> =
    suspendCoroutineUninterceptedOrReturn { firmwareSearchNewVersionNewArchitecture(body, it) }
