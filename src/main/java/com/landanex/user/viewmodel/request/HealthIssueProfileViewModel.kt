/*
 * Wraps three network calls: loading health questions, saving the picked question ids, and loading
 * a plan list. Each call hands its own LiveData of ResultState to request, so every result is
 * observed on its own. The calls share no other state and need no set order.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.bean.HealthResult
import com.landanex.user.bean.PlanListResult
import com.landanex.user.network.apiService
import com.landanex.user.network.getHealthQuestionList
import com.landanex.user.network.getQuestionPlanList
import com.landanex.user.network.saveHealthQuestion

class HealthIssueProfileViewModel: BaseViewModel()  {
    var getHealthQuestionListResult = MutableLiveData<ResultState<HealthResult>>()
    /**
     * toGuide defaults to true and is passed unchanged to getHealthQuestionList.
     */
    fun getHealthQuestionList( toGuide: Boolean = true){
        request({ apiService.getHealthQuestionList(toGuide) },getHealthQuestionListResult)
    }

    var saveHealthQuestionsResult = MutableLiveData<ResultState<Any>>()
    fun saveHealthQuestions(questionList: List<Int>) {
        val map = HashMap<String,Any>()
        // All picked ids go as one list under the single key "ids"; no check is made here for an
        // empty list.
        map["ids"] = questionList
        request({apiService.saveHealthQuestion(map)},saveHealthQuestionsResult)
    }

    var getQuestionPlanListResult = MutableLiveData<ResultState<PlanListResult>>()
    /**
     * Results go to getQuestionPlanListResult, whose name does not match this method's name.
     */
    fun getPreparePlanList(){
        request({ apiService.getQuestionPlanList() },getQuestionPlanListResult)
    }
}
