/*
 * Loads health-service data for a screen: each fetch method hands an apiService call and its own
 * ResultState LiveData to the shared request helper, so observers of that LiveData receive that
 * call's outcome. The fetches do not depend on each other and may run in any order, and
 * uploadStatEvent sends a page-click statistic the same way.
 */
package com.landanex.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.business.bean.HealthCourseCompleteBean
import com.landanex.common.bean.HealthRecommendDeviceBean
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.service.bean.HealthDeviceBean
import com.landanex.service.bean.HealthStatisticalBean
import com.landanex.service.bean.HealthTaskBean
import com.landanex.service.network.apiService
import java.util.HashMap

class ServiceListViewModel : BaseControllerViewModel() {

    var healthStatisticalResult = MutableLiveData<ResultState<HealthStatisticalBean>>()

    var healthTaskResult = MutableLiveData<ResultState<HealthTaskBean>>()

    var healthCourseSelectedResult = MutableLiveData<ResultState<HealthCourseCompleteBean>>()

    var healthDeviceResult = MutableLiveData<ResultState<HealthDeviceBean>>()

    var healthRecommendDeviceResult =
        MutableLiveData<ResultState<HealthRecommendDeviceBean>>()

    /**
     * Shares its name with the uploadStatEvent method; Kotlin keeps the property and the function
     * apart, so callers observe this field and call the method.
     */
    val uploadStatEvent = MutableLiveData<ResultState<Any>>()

    //获取精选课程
    fun getHealthCourseSelected(courseId: String) {
        // The course id is sent as the single "courseId" entry of the request parameters.
        val params = HashMap<String, Any>()
        params["courseId"] = courseId
        request(
            {
                apiService.getHealthCourseSelected(params)
            }, healthCourseSelectedResult
        )

    }

    //获取健康设备
    fun getHealthDevice() {
        request({
            apiService.getHealthDevice()
        }, healthDeviceResult)
    }

    /**
     * Fills healthRecommendDeviceResult, which is separate from healthDeviceResult, so the two
     * device lists can be observed independently.
     */
    fun getHealthRecommendDevice() {
        request({
            apiService.getHealthRecommendDevice()
        }, healthRecommendDeviceResult)
    }

    //获取统计信息
    fun getHealthStatistical() {
        request({
            apiService.getHealthStatistical()
        }, healthStatisticalResult)
    }

    //获取健康任务
    fun getHealthTask() {
        request({
            apiService.getHealthTask()
        }, healthTaskResult)
    }

    fun uploadStatEvent(event: String) {
        val params = HashMap<String, String>()
        // The event name is fixed for this page and the caller's string only fills "identifier",
        // so uploadStatEvent("banner") sends event=click_health_service_page and
        // identifier=banner.
        params["event"] = "click_health_service_page"
        params["identifier"] = event
        request({
            apiService.statEvent(params)
        }, uploadStatEvent)
    }
}
