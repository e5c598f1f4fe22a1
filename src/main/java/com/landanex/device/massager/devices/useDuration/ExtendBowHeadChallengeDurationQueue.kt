/*
 * Keeps the list of bow-head challenge success records as one JSON string in CacheUtil. Each
 * operation reads and parses the whole list, changes it in memory and, where needed, writes the
 * whole list back. Callers therefore get a freshly parsed list on every read, not a shared
 * in-memory copy.
 */
package com.landanex.device.massager.devices.useDuration

import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.massager.bean.BowHeadChallengeSuccessInfo

import java.util.ArrayList

/**
 *
 * 低头
 */
object ExtendBowHeadChallengeDurationQueue {


    /**
     * An empty cached string yields an empty list instead of being parsed.
     */
    private fun getReportsData() : ArrayList<BowHeadChallengeSuccessInfo> {
        val archOfAchievementsData = CacheUtil.userBowHeadChallengeSuccessInfoData
        if (StringUtils.isNotEmpty(archOfAchievementsData)) {
            return GsonUtils.fromJson(
                archOfAchievementsData,
                GsonUtils.getListType(
                    BowHeadChallengeSuccessInfo::class.java
                )
            )
        }
        return ArrayList()
    }


    /**
     * 获取低头挑战成功记录
     */
    fun getBowHeadChallengeSuccessInfo() : ArrayList<BowHeadChallengeSuccessInfo> = getReportsData()


    /**
     * 存储
     */
    fun putReportsData(reports: BowHeadChallengeSuccessInfo) {
        val reportsData = getReportsData()
        // A record already present, as judged by the record's equals, is skipped and nothing is
        // written.
        if (!reportsData.contains(reports)) {
            reportsData.add(reports)
            CacheUtil.userBowHeadChallengeSuccessInfoData = GsonUtils.toJson(reportsData)
        }
    }


    /**
     * 从缓存中删除 对应的 实体类
     */
    fun removeBowHeadChallengeSuccessInfoFromCache(reports: BowHeadChallengeSuccessInfo) {
        val reportsData = getReportsData()
        // The cache is rewritten even when the record was not in the list.
        reportsData.remove(reports)
        CacheUtil.userBowHeadChallengeSuccessInfoData = GsonUtils.toJson(reportsData)
    }



}
