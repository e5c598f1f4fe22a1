package com.landanex.business.network

import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.business.bean.AppScheduleRemindBean
import com.landanex.business.bean.BuriedPointBean
import com.landanex.business.bean.PageTime
import com.landanex.business.bean.RemindEvent
import com.landanex.business.network.request.ApiResponse
import com.landanex.common.bean.BluetoothConfigManageBean
import com.landanex.common.bean.OperationConfig
import com.landanex.common.bean.ParamsBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ApiService is a Java interface whose methods take the coroutine Continuation as their last
 * parameter (Retrofit runs them as suspend calls). Kotlin code calls them through these suspend
 * forms, e.g. `apiService.getParams()`.
 */
suspend fun ApiService.buriedPointReport(body: BuriedPointBean): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { buriedPointReport(body, it) }

suspend fun ApiService.uploadPageTime(pageTimeList: List<PageTime>): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { uploadPageTime(pageTimeList, it) }

suspend fun ApiService.closeDeviceUseRemind(map: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { closeDeviceUseRemind(map, it) }

suspend fun ApiService.getAllDeviceList(name: String): ApiResponse<MutableList<AllDeviceInfoBean>> =
    suspendCoroutineUninterceptedOrReturn { getAllDeviceList(name, it) }

suspend fun ApiService.getAllRemindEvent(): ApiResponse<AppScheduleRemindBean> =
    suspendCoroutineUninterceptedOrReturn { getAllRemindEvent(it) }

suspend fun ApiService.getBluetoothConfigsList(body: Any): ApiResponse<BluetoothConfigManageBean> =
    suspendCoroutineUninterceptedOrReturn { getBluetoothConfigsList(body, it) }

suspend fun ApiService.getOperationConfig(): ApiResponse<OperationConfig> =
    suspendCoroutineUninterceptedOrReturn { getOperationConfig(it) }

suspend fun ApiService.getParams(): ApiResponse<ParamsBean> =
    suspendCoroutineUninterceptedOrReturn { getParams(it) }

suspend fun ApiService.getUserAndAllDeviceList(): ApiResponse<MutableList<AllDeviceInfoBean>> =
    suspendCoroutineUninterceptedOrReturn { getUserAndAllDeviceList(it) }

suspend fun ApiService.setDeviceUseReminder(map: Any): ApiResponse<RemindEvent> =
    suspendCoroutineUninterceptedOrReturn { setDeviceUseReminder(map, it) }

