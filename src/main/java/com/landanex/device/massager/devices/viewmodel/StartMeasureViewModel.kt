/*
 * Sends posture-measurement requests to the network service and publishes each outcome in its own
 * LiveData for observers. getDetectionPostureStep fetches step data, checkAngleDiffToNet submits
 * two angle readings and sendPostureDetectionToNet submits angle data for scoring. Each call
 * builds a fresh parameter map, so calls are independent and can run in any order.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.state.ResultState
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.AngleDetectionData
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.CalcPostureDetectionDiffResult
import com.landanex.device.massager.bean.CalcPostureDetectionResultBean
import com.landanex.device.massager.bean.DetectionPostureStepBean
import com.landanex.device.massager.enum_.RoleType
import com.landanex.device.network.apiService
import com.landanex.device.network.calcPostureScore
import com.landanex.device.network.checkDiffAngle
import com.landanex.device.network.getDetectionPostureStep

class StartMeasureViewModel : BaseControllerViewModel() {

    /**
     * Created lazily on first access; the public getter below returns this same mutable instance.
     */
    private val detectionPostureStepResultDelegate by lazy { MutableLiveData<ResultState<DetectionPostureStepBean>>() }
    val detectionPostureStepResult get() = detectionPostureStepResultDelegate

    private val calcPostureDetectionScoreResultDelegate by lazy { MutableLiveData<ResultState<CalcPostureDetectionResultBean>>() }
    val calcPostureDetectionScoreResult get() = calcPostureDetectionScoreResultDelegate


    private val calcPostureDetectionDiffAngleResultDelegate by lazy { MutableLiveData<CalcPostureDetectionDiffResult>() }
    val calcPostureDetectionDiffAngleResult get() = calcPostureDetectionDiffAngleResultDelegate


    /**
     * Either angle may be null; both are wrapped together under the "detectionData" key.
     */
    fun checkAngleDiffToNet(topAngleBean: AngleValue?, curveAngleBean: AngleValue?) {
        val params: HashMap<String, Any> = HashMap()
        params["detectionData"] = AngleDetectionData(topAngleBean, curveAngleBean)
        requestNoCheck(
            { apiService.checkDiffAngle(params) },
            {
                // A code of 0 yields a success flag of true; any other code yields false but still
                // passes the server's data along.
                if (it.code == 0) {
                    calcPostureDetectionDiffAngleResult.value =
                        CalcPostureDetectionDiffResult(true, it.data)
                } else {
                    calcPostureDetectionDiffAngleResult.value =
                        CalcPostureDetectionDiffResult(
                            false,
                            it.data
                        )
                }
            },
            {
                // A failed request publishes false with no data, so observers can tell it apart
                // from a non-zero server code only by the missing data.
                calcPostureDetectionDiffAngleResult.value = CalcPostureDetectionDiffResult(false)
            }
        )
    }


    fun getDetectionPostureStep() {
        // The result is delivered to detectionPostureStepResult.
        request(
            { apiService.getDetectionPostureStep() },
            detectionPostureStepResult,
            false
        )
    }


    fun sendPostureDetectionToNet(
        detectionMode: Int,
        userProfile: UserProfileBean,
        angleDetectionData: AngleDetectionData
    ) {
        val params: HashMap<String, Any> = HashMap()
        //如果是其他模式
        if (detectionMode == RoleType.ROLE_TYPE_OTHER.ordinal) {
            // The profile is added only when detectionMode equals the enum ordinal, so reordering
            // RoleType constants changes which mode sends it.
            params["userProfile"] = userProfile
        }
        // Angle data is sent in every mode.
        params["angleData"] = angleDetectionData
        request(
            { apiService.calcPostureScore(params) },
            calcPostureDetectionScoreResult
        )
    }


}
