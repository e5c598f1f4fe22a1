/*
 * Loads four sets of health-plan data: today's task, the user's health devices, recommended
 * devices and a selected course. Each method passes its `apiService` call and its own
 * `MutableLiveData` to the shared `request` helper, and the UI observes that `ResultState`. The
 * calls share no state and can run in any order.
 */
package com.landanex.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.business.bean.HealthCourseCompleteBean
import com.landanex.common.bean.HealthRecommendDeviceBean
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.service.bean.HealthDeviceBean
import com.landanex.service.bean.TodayTaskBean
import com.landanex.service.network.apiService

class HealthTodayTaskViewModel : BaseControllerViewModel() {

    /**
     * These holders are `var`, so assigning a new instance would leave observers attached to the
     * old one, and they would see no later results.
     */
    var getHealthPlanTodayTaskResult = MutableLiveData<ResultState<TodayTaskBean>>()

    var healthDeviceResult = MutableLiveData<ResultState<HealthDeviceBean>>()

    var healthRecommendDeviceResult = MutableLiveData<ResultState<HealthRecommendDeviceBean>>()

    var healthCourseSelectedResult = MutableLiveData<ResultState<HealthCourseCompleteBean>>()

    /**
     * 获取今日任务
     */
    fun getHealthPlanTodayTask() {
        request({ apiService.getHealthPlanTodayTask() }, getHealthPlanTodayTaskResult)
    }

    /**
     * 获取健康设备
     */
    fun getHealthDevice() {
        request({ apiService.getHealthDevice() }, healthDeviceResult)
    }

    /**
     * 获取推荐设备
     */
    fun getHealthRecommendDevice() {
        request({ apiService.getHealthRecommendDevice() }, healthRecommendDeviceResult)
    }

    /**
     * 获取已选课程
     */
    fun getHealthCourseSelected(courseId : String) {
        // The course id goes in a map as the only entry, under the key "courseId".
        val params: HashMap<String, Any> = hashMapOf()
        params["courseId"] = courseId
        request({ apiService.getHealthCourseSelected(params) }, healthCourseSelectedResult)
    }
}
