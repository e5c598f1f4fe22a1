/*
 * Sends posture and bow-head challenge data to the server and passes the results to observers.
 * Each method builds a parameter map, hands an API call to request or requestNoCheck, and reacts
 * in the success or failure callbacks. Score results go out through LiveData. Extended-challenge
 * outcomes go through an event bus, toasts and ExtendBowHeadChallengeDurationQueue, which holds
 * records for later reporting.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.BowHeadChallengeSuccessInfo
import com.landanex.device.massager.bean.StatDetectionScoreResult
import com.landanex.device.massager.devices.useDuration.ExtendBowHeadChallengeDurationQueue
import com.landanex.device.network.apiService
import com.landanex.device.network.calcHabitsScore
import com.landanex.device.network.getPostureScoreInfo
import com.landanex.device.network.reportBowHeadChallengeStatue
import com.landanex.device.network.reportBowHeadExtendChallengeDuration

class WearControllerK5SmartViewModel : BaseControllerViewModel() {

    val liveDataDetectionScoreInfo: MutableLiveData<StatDetectionScoreResult> by lazy { MutableLiveData() }

    val calcHabitsDetectionScoreResult: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    fun requestPostureScoreInfo() {
        request({
            apiService.getPostureScoreInfo()
        }, {
            // A null score leaves the LiveData untouched, so observers receive nothing in that
            // case.
            it?.let { score ->
                liveDataDetectionScoreInfo.value = StatDetectionScoreResult(true, score)
            }
        }, {
            // Failure is posted as a result with a false flag, so observers can tell it apart from
            // a missing value.
            liveDataDetectionScoreInfo.value = StatDetectionScoreResult(false)
        })
    }


    fun calcHabitsDetectionScore(dataList: ArrayList<AngleValue>) {
        val map = hashMapOf<String, Any>()
        map["angles"] = dataList
        requestNoCheck({
            apiService.calcHabitsScore(map)
        }, {
           // Only code 0 counts as success; any other code, like the failure callback, posts
           // false.
           if (it.code == 0){
               calcHabitsDetectionScoreResult.value = true
           }else{
               calcHabitsDetectionScoreResult.value = false
           }

        }, {
            calcHabitsDetectionScoreResult.value = false
        })


    }

    fun reportExtendChallengeDuration(useTime: Int, createTime: Long, phoneNumber: String) {
        val map = hashMapOf<String, Any>()
        map["workedTime"] = useTime
        map["createTime"] = createTime
        // The signature input joins the values with no separators. For example, useTime 30,
        // createTime 1700 and phone p give the string "301700p", which is then MD5-hashed to
        // lowercase hex. The server must rebuild the string in this same order for the check to
        // match.
        val encryptString = "$useTime$createTime$phoneNumber"
        val signature = EncryptUtils.encryptMD5ToString(encryptString).lowercase()
        map["signature"] = signature
        requestNoCheck({
            apiService.reportBowHeadExtendChallengeDuration(map)

        }, {
            if (it.code == 0) {
                LiveEventBus.get("report_extend_bow_head_challenge_duration", Boolean::class.java)
                    .post(true)
                // After a confirmed report, listeners are notified and the matching record is
                // dropped from the retry cache.
                ExtendBowHeadChallengeDurationQueue.removeBowHeadChallengeSuccessInfoFromCache(
                    BowHeadChallengeSuccessInfo(useTime, createTime, phoneNumber)
                )

            } else {
                // A rejected report is queued for a later attempt, and the server's description is
                // shown to the user.
                ExtendBowHeadChallengeDurationQueue.putReportsData(
                    BowHeadChallengeSuccessInfo(useTime, createTime, phoneNumber)
                )
                ToastUtils.showLong(it.desc)
            }
        }, {
            // keep the record so it can be reported again later
            ExtendBowHeadChallengeDurationQueue.putReportsData(
                BowHeadChallengeSuccessInfo(useTime, createTime, phoneNumber)
            )
        })
    }


    fun reportUserBowHeadChallengeStatus(challengeSuccess: Boolean) {

        val map = hashMapOf<String, Any>()
        map["challengeSuccess"] = challengeSuccess
        requestNoCheck({
            apiService.reportBowHeadChallengeStatue(map)
        }, {
            // No failure callback is passed here, so only a non-zero response code is surfaced, as
            // a toast; success is silent.
            if (it.code != 0) {
                ToastUtils.showLong(it.desc)
            }
        })

    }

}
