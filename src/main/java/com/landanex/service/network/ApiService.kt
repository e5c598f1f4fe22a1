package com.landanex.service.network

import com.landanex.business.bean.HealthCourseCompleteBean
import com.landanex.common.bean.HealthRecommendDeviceBean
import com.landanex.service.bean.BaseObjBean
import com.landanex.service.bean.HealthDeviceBean
import com.landanex.service.bean.HealthStatisticalBean
import com.landanex.service.bean.HealthTaskBean
import com.landanex.service.bean.TodayTaskBean
import com.landanex.service.network.request.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 健康服务接口 (paths relative to NetworkApiKt's base URL; shared with the home and device modules where they name one)
 */
interface ApiService {

    /** 获取今日任务 */
    @GET("service/health/plan/todayTask")
    suspend fun getHealthPlanTodayTask(): ApiResponse<TodayTaskBean>

    /** 获取健康设备（已绑定设备的使用情况） */
    @GET("service/health/device")
    suspend fun getHealthDevice(): ApiResponse<HealthDeviceBean>

    /** 获取推荐设备 */
    @GET("service/health/device/recommend")
    suspend fun getHealthRecommendDevice(): ApiResponse<HealthRecommendDeviceBean>

    /** 锻炼课程打点接口 */
    @POST("stat/health/course/selected")
    suspend fun getHealthCourseSelected(@Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<HealthCourseCompleteBean>

    /** 获取统计信息（颈肩改善状况） */
    @GET("service/health/statistical")
    suspend fun getHealthStatistical(): ApiResponse<HealthStatisticalBean>

    /** 获取健康任务 */
    @GET("service/health/task")
    suspend fun getHealthTask(): ApiResponse<HealthTaskBean>

    /** 事件打点 */
    @POST("stat/event")
    suspend fun statEvent(@Body body: Map<String, String>): ApiResponse<Any>

    /** 健康记录总览 */
    @GET("service/health/record/overview")
    suspend fun getHealthRecordOverview(@Query("isIndexPage") isIndexPage: Int): ApiResponse<BaseObjBean>

    /** 健康记录卡片排序 */
    @POST("service/health/record/sort")
    suspend fun healthRecordsSort(@Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>
}
