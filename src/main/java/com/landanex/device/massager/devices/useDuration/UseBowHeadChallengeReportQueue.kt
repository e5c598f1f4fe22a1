/*
 * Keeps one low-head challenge record per phone number in a JSON map stored through CacheUtil.
 * Every call decodes the whole map afresh, and putReportsData writes the whole map back, so a put
 * is visible to the next read as soon as it returns. An empty cached string reads as an empty map.
 */
package com.landanex.device.massager.devices.useDuration

import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.massager.bean.BowHeadChallengeInfo

/**
 * 低头挑战数据缓存管理
 */
object UseBowHeadChallengeReportQueue {

    /**
     * 通过模糊key获取指定的数据
     */
    private fun getLikeByMap(map: Map<String, Any>, key: String): List<Any> {
        // Since map keys are unique, this list holds zero or one value.
        val arrayList = ArrayList<Any>()
        for ((key1, value) in map) {
            // Keys are whole phone numbers, so only that number's entry matches.
            if (key1 == key) {
                arrayList.add(value)
            }
        }
        return arrayList
    }

    /**
     * 获取缓存的所有挑战数据
     */
    private fun getReportsData(): HashMap<String,BowHeadChallengeInfo>{
        val reportsData = CacheUtil.userBowHeadReportData
        return if(StringUtils.isNotEmpty(reportsData)){
            GsonUtils.fromJson<HashMap<String,BowHeadChallengeInfo>>(reportsData,GsonUtils.getHashMapType(String::class.java,BowHeadChallengeInfo::class.java))
        }else{
            HashMap()
        }
    }

    /**
     * 获取指定的数据
     */
    fun getBowHeadChallengeInfo(userPhone: String): BowHeadChallengeInfo? {
        val reportsDatas = getReportsData()
        // An empty phone returns null without searching.
        if(StringUtils.isNotEmpty(userPhone)){
            val finds = getLikeByMap(reportsDatas, userPhone)
            if(CollectionUtils.isNotEmpty(finds)){
                return finds[0] as BowHeadChallengeInfo
            }
        }
        return null
    }

    /**
     * 将挑战数据加入缓存，已存在时更新挑战时间和结果
     */
    fun putReportsData(reports: BowHeadChallengeInfo){
        val reportsDatas = getReportsData()
        val userPhone = reports.userPhone
        // An existing record keeps its other stored fields and only these three change. The time
        // is set to now rather than taken from reports.
        reportsDatas[userPhone] ?. apply {
            challengeTime = System.currentTimeMillis()
            isChallengeSuccess = reports.isChallengeSuccess
            isShowAlert = reports.isShowAlert
        } ?: run {
            // A new phone stores the passed object unchanged, including its own challengeTime.
            reportsDatas[userPhone] = reports
        }
        CacheUtil.userBowHeadReportData = GsonUtils.toJson(reportsDatas)
    }


}
