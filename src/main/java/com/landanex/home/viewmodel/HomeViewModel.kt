/*
 * Loads data for the home screen and sends likes for health articles. Each public method starts
 * one API call through request and passes it the MutableLiveData of ResultState that matches that
 * call, so observers of that field get its outcome. The class keeps no state apart from these
 * fields, and its methods do not depend on one another, so they can be called in any order.
 */
package com.landanex.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.business.bean.HealthCourseCompleteBean
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.device.massager.devices.viewmodel.CommDeviceControllerViewModel
import com.landanex.home.bean.FriendsHealthBean
import com.landanex.home.bean.HealthAssessmentBean
import com.landanex.home.bean.HealthPlanBean
import com.landanex.home.bean.HealthRecommendBean
import com.landanex.home.bean.HealthRecordBean
import com.landanex.home.bean.InformationStats
import com.landanex.home.bean.MessageBoxHomePageBean
import com.landanex.home.network.*

class HomeViewModel : CommDeviceControllerViewModel() {

    val liveDateMessageBoxHomePageResult = MutableLiveData<ResultState<MessageBoxHomePageBean>>()
    val healthArticleFabulousResult = MutableLiveData<ResultState<InformationStats>>()
    // These results are declared var, so assigning a new MutableLiveData replaces the object;
    // observers still attached to the old instance would not see later results.
    var healthCourseSelectedResult = MutableLiveData<ResultState<HealthCourseCompleteBean>>()
    var healthPlanListResult = MutableLiveData<ResultState<HealthPlanBean>>()
    var healthAssessmentListResult = MutableLiveData<ResultState<HealthAssessmentBean>>()
    var healthRecommendListResult = MutableLiveData<ResultState<HealthRecommendBean>>()
    var healthRecordsListResult = MutableLiveData<ResultState<HealthRecordBean>>()
    var friendsHealthListResult = MutableLiveData<ResultState<FriendsHealthBean>>()

    fun getMessageBoxHomePage() {
        request({ apiService.getMessageBoxHomePage() }, liveDateMessageBoxHomePageResult)
    }

    fun healthArticleFabulous(pkId: Int, isFabulous : Boolean) {
        val map = hashMapOf<String, Any>().apply {
            put("pkId", pkId)
            // pkId stays an Int in the map while action is sent as a string, for example
            // healthArticleFabulous(42, false) sends pkId=42 and action="0".
            put("action", if(isFabulous) "1" else "0")
        }
        request({ apiService.getHealthArticleFabulous(map) }, healthArticleFabulousResult)
    }

    fun getHealthPlanList() {
        request({ apiService.getHealthPlanList() }, healthPlanListResult)
    }

    fun getHealthAssessmentList() {
        request({ apiService.getHealthAssessmentList() }, healthAssessmentListResult)
    }

    fun getHealthCourseSelected(courseId: String) {
        // courseId is the only entry in the map.
        val map = hashMapOf<String, Any>().apply {
            put("courseId", courseId)
        }
        request({ apiService.getHealthCourseSelected(map) }, healthCourseSelectedResult)
    }

    fun getHealthRecommendList() {
        request({ apiService.getHealthRecommendList() }, healthRecommendListResult)
    }

    fun getHealthRecordsList() {
        // The three arguments are fixed, so every call sends "1" and two empty strings.
        request({ apiService.getHealthRecordsList("1","","") }, healthRecordsListResult)
    }

    fun getFriendsHealthList() {
        // Same fixed arguments as getHealthRecordsList.
        request({ apiService.getFriendsHealthList("1","","") }, friendsHealthListResult)
    }
}
