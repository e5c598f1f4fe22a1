/*
 * Keeps a cached set of app-use duration reports as a JSON map in CacheUtil.appEndUseReportData,
 * keyed by phone number plus "_" plus start time. No map is held in memory: each public method
 * decodes the cache through getReportsData, changes the fresh map and writes the whole map back.
 * putReportsData adds or replaces a record, or, when isShowExceptionDialog is set, raises the
 * stored record's retry count until MAX_REPORTS_COUNT and then deletes it. deleteReportsData
 * removes one record or prunes incomplete ones, and getReportsParame reads one record.
 */
package com.landanex.common.utils

import com.landanex.common.bean.AppUseParamBean

object AppUseDurationReportBasket {
    private val TAG = AppUseDurationReportBasket::class.java.simpleName

    /**
     * 上报失败的次数为3次
     */
    private const val MAX_REPORTS_COUNT = 3

    /**
     * Keeps values whose key starts with key followed by "_", so only that phone number's records
     * match; order follows HashMap iteration, which is unspecified.
     */
    private fun getLikeByMap(
        map: Map<String, Any>,
        key: String
    ): List<Any> {
        val list: MutableList<Any> = ArrayList()
        for ((key1, value) in map) {
            if (key1.startsWith(key + "_")) {
                list.add(value)
            }
        }
        return list
    }

    /**
     * Builds a new map from the cached JSON on every call, and an empty map when the cache string
     * is empty, so changes last only if the caller writes the map back.
     */
    private fun getReportsData(): HashMap<String, AppUseParamBean> {
        var reportsData: HashMap<String, AppUseParamBean>
        val json = CacheUtil.appEndUseReportData
        reportsData = if (StringUtils.isNotEmpty(json)) {
            GsonUtils.fromJson<HashMap<String, AppUseParamBean>>(
                json,
                GsonUtils.getHashMapType(String::class.java, AppUseParamBean::class.java)
            )
        } else {
            HashMap()
        }
        return reportsData
    }

    /**
     * Removes the entry whose key matches the given record. If there is no such key, it instead
     * removes every stored record that lacks a phone number, a start or end time format, or has
     * useMinutes of zero or less.
     */
    fun deleteReportsData(reports: AppUseParamBean) {
        val reportsData = getReportsData()
        val key = reports.phoneNumber + "_" + reports.startTime
        val endUseParam = reportsData[key]
        if (endUseParam != null) {
            reportsData.remove(key)
        } else {
            val iterator = reportsData.entries.iterator()
            while (iterator.hasNext()) {
                val mapValue = iterator.next().value
                if (StringUtils.isEmpty(mapValue.phoneNumber)
                    || StringUtils.isEmpty(mapValue.startTimeFormat)
                    || StringUtils.isEmpty(mapValue.endTimeFormat)
                    || mapValue.useMinutes <= 0
                ) {
                    iterator.remove()
                }
            }
        }
        CacheUtil.appEndUseReportData = GsonUtils.toJson(reportsData)
        // An emptied map is stored as an empty string instead of JSON, so the next getReportsData
        // takes its empty-cache branch.
        if (reportsData.size == 0) {
            CacheUtil.appEndUseReportData = ""
        }
    }


    /**
     * Returns an arbitrary record stored for the phone number, or any record if the number is
     * empty; null when nothing matches.
     */
    fun getReportsParame(phoneNumber: String): AppUseParamBean? {
        val reportsData = getReportsData()
        return if (StringUtils.isNotEmpty(phoneNumber)) {
            val reportsParamList = getLikeByMap(reportsData, phoneNumber)
            if (CollectionUtils.isNotEmpty(reportsParamList)) {
                reportsParamList[0] as AppUseParamBean
            } else {
                null
            }
        } else {
            val iterator = reportsData.entries.iterator()
            if (iterator.hasNext()) {
                val mapValue = iterator.next().value
                mapValue
            } else {
                null
            }
        }
    }

    fun putReportsData(reports: AppUseParamBean, isShowExceptionDialog: Boolean = false) {
        // Records with no minutes or no phone number are dropped here and never stored.
        if (reports.useMinutes <= 0 || StringUtils.isEmpty(reports.phoneNumber)) {
            return
        }
        val reportsData = getReportsData()
        val key = reports.phoneNumber + "_" + reports.startTime
        val mapValue = reportsData[key]
        // With the flag set, the stored record is kept and only its count changes; the fields of
        // the passed-in reports are ignored. Example: a stored count of "2" becomes "3", and the
        // next flagged call sees 3 >= 3 and deletes the record.
        if (mapValue != null) {
            if (isShowExceptionDialog) {
                // reportsCount is text, so any value that is not a number makes toInt throw
                // NumberFormatException.
                val count: Int = mapValue.reportsCount.toInt()
                if (count >= MAX_REPORTS_COUNT) {
                    deleteReportsData(mapValue)
                    return
                }
                var resultCount: Int = mapValue.reportsCount.toInt()
                resultCount++
                mapValue.reportsCount = resultCount.toString()
                // The bean inside reportsData was changed in place, so serializing the map saves
                // the new count.
                CacheUtil.appEndUseReportData = GsonUtils.toJson(reportsData)
                return
            } else {
                reportsData[key] = reports
                CacheUtil.appEndUseReportData = GsonUtils.toJson(reportsData)
                return
            }
        }
        // This is a new key, so the record is stored as given whatever the flag, and its count
        // starts at whatever reportsCount it already holds.
        reportsData[key] = reports
        CacheUtil.appEndUseReportData = GsonUtils.toJson(reportsData)
    }
}
