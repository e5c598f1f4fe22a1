package com.landanex.exdevice.network

import com.landanex.business.network.request.ApiResponse
import com.landanex.exdevice.bean.BloodPressureBean
import com.landanex.exdevice.bean.BloodSugarBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 外部计量设备 (血压计、血糖仪) 的接口
 */
interface ApiService {

    //保存血压数据
    @POST("service/bloodPressure/save")
    suspend fun saveBloodPressure(@Body bean: BloodPressureBean): ApiResponse<Any>

    //保存血糖数据
    @POST("service/bloodSugar/saveBloodSugar")
    suspend fun saveBloodSugar(@Body bean: BloodSugarBean): ApiResponse<Any>

    //解绑设备
    @PUT("center/user/device/unbind/{pkId}")
    suspend fun unbindDevice(@Path("pkId") pkId: Long): ApiResponse<Any>
}
