package com.landanex.device.module.conversiondata.business.device.network

import com.landanex.device.module.conversiondata.business.device.bean.HealthRecordBean
import com.landanex.device.module.conversiondata.business.device.network.request.ApiResponse
import com.landanex.device.module.conversiondata.dataConversion.bean.report.HeartRateBusinessDateBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * DeviceBusinessApiService is a Java interface whose methods take the coroutine Continuation last
 * (Retrofit runs them as suspend calls); Kotlin code calls them through these suspend forms.
 */
suspend fun DeviceBusinessApiService.savePressureRecord(requestBean: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { savePressureRecord(requestBean, it) }

suspend fun DeviceBusinessApiService.saveHeartRateRecord(requestBean: HeartRateBusinessDateBean): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveHeartRateRecord(requestBean, it) }

suspend fun DeviceBusinessApiService.saveBloodOxygenRecord(requestBean: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveBloodOxygenRecord(requestBean, it) }

suspend fun DeviceBusinessApiService.saveActionRecord(requestBean: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveActionRecord(requestBean, it) }

suspend fun DeviceBusinessApiService.saveSportsRecord(requestBean: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveSportsRecord(requestBean, it) }

suspend fun DeviceBusinessApiService.saveActionSummaryRecord(requestBean: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveActionSummaryRecord(requestBean, it) }

suspend fun DeviceBusinessApiService.saveWatchSleep(requestBean: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveWatchSleep(requestBean, it) }

suspend fun DeviceBusinessApiService.saveSleepPillowMovementRecord(requestBean: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveSleepPillowMovementRecord(requestBean, it) }

suspend fun DeviceBusinessApiService.getHealthRecordsList(
    isIndexPage: String, rfUserId: String, date: String
): ApiResponse<HealthRecordBean> =
    suspendCoroutineUninterceptedOrReturn { getHealthRecordsList(isIndexPage, rfUserId, date, it) }
