package com.landanex.device.gather.network

import com.landanex.common.bean.DeviceGatherLoginBean
import com.landanex.device.gather.bean.AllDeviceClassifyAndTechnique
import com.landanex.device.gather.network.request.ApiResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ApiService is a Java interface whose methods take the coroutine Continuation last (Retrofit runs
 * them as suspend calls). Kotlin code calls them through these suspend forms.
 */

suspend fun ApiService.getBurialPointToken(headerMap: Map<String, String>, params: Map<String, String>): ApiResponse<DeviceGatherLoginBean> =
    suspendCoroutineUninterceptedOrReturn { getBurialPointToken(headerMap, params, it) }

suspend fun ApiService.uploadDeviceBurialPoint(body: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { uploadDeviceBurialPoint(body, it) }

suspend fun ApiService.getAllDeviceClassifyAndTechnique(modelId: String): ApiResponse<List<AllDeviceClassifyAndTechnique>?> =
    suspendCoroutineUninterceptedOrReturn { getAllDeviceClassifyAndTechnique(modelId, it) }

suspend fun ApiService.buriedErrorMsgReport(body: Any): ApiResponse<Any?> =
    suspendCoroutineUninterceptedOrReturn { buriedErrorMsgReport(body, it) }
