/*
 * Caches pending device-use reports as a JSON map in CacheUtil, keyed by mac and start time joined
 * by an underscore. Each public method decodes the whole map, changes it and writes it back. With
 * isUpdate, putReportsData counts retries and hands the entry to deleteReportsData once the limit
 * is reached.
 */
package com.landanex.device.massager.devices.useDuration

import com.landanex.common.utils.CacheUtil
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils

/**
 * @des 使用时长相关设备上报数据缓存管理
 */
object UseDurationReportBasket {

    /**
     * Stored counts 0, 1 and 2 are bumped by an update, and a stored count of 3 deletes the entry.
     */
    private const val MAX_REPORTS_COUNT = 3

    private const val TAG = "UseDurationReportBasket"
    /**
     * 通过模糊key获取指定的数据
     */
    private fun getLikeByMap(map: Map<String, Any>, key: String): List<Any> {
        val arrayList = ArrayList<Any>()
        for ((key1, value) in map) {
            // This is a substring match, so mac "AB" also hits any key that merely contains AB.
            if (key1.indexOf(key) > -1) {
                arrayList.add(value)
            }
        }
        return arrayList
    }

    /**
     * 获取缓存的所有上报数据
     */
    private fun getReportsData(): HashMap<String,DeviceUseParamBean>{
        val devicEendUseReportData = CacheUtil.deviceEndUseReportData
        return if(StringUtils.isNotEmpty(devicEendUseReportData)){
            GsonUtils.fromJson<HashMap<String,DeviceUseParamBean>>(devicEendUseReportData,GsonUtils.getHashMapType(String::class.java,DeviceUseParamBean::class.java))
        }else{
            HashMap()
        }
    }

    /**
     * 删除指定的数据，找不到时清理残存的无效数据
     */
    fun deleteReportsData(reports: DeviceUseParamBean){
        val reportsDatas = getReportsData()
        val key = "${reports.mac}_${reports.startTime}"
        reportsDatas[key] ?.let {
            reportsDatas.remove(key)
        }?: run {
            //遍历删除残存的数据
            val iterator = reportsDatas.iterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                val value = next.value
                // This runs only when the exact key is absent. Entries with no deviceId, no mac or
                // no positive minutes are dropped.
                if(StringUtils.isEmpty(value.deviceId)
                    || StringUtils.isEmpty(value.mac)
                    || value.useMinutes <= 0){
                    iterator.remove()
                }
            }
        }
        CacheUtil.deviceEndUseReportData = GsonUtils.toJson(reportsDatas)
        // An emptied map is stored as an empty string, which getReportsData reads back as a fresh
        // map.
        if (reportsDatas.size == 0){
            CacheUtil.deviceEndUseReportData = ""
        }
    }

    /**
     * 获取指定的数据
     */
    fun getReportsParame(mac: String): DeviceUseParamBean?{
        val reportsDatas = getReportsData()
        if(StringUtils.isNotEmpty(mac)){
            // With several matches, the first in HashMap iteration order wins, and that order is
            // not insertion order.
            val finds = getLikeByMap(reportsDatas, mac)
            if(CollectionUtils.isNotEmpty(finds)){
                return finds[0] as DeviceUseParamBean
            }
        }else{
            reportsDatas.forEach {
                return it.value
            }
        }
        return null
    }

    /**
     * 将数据加入缓存，isUpdate 为 true 时累加已存在数据的上报次数，达到上限后删除该数据
     */
    fun putReportsData(reports: DeviceUseParamBean,isUpdate: Boolean = false){
        var openUpdate = isUpdate
        val reportsDatas = getReportsData()
        val key = "${reports.mac}_${reports.startTime}"
        reportsDatas[key] ?. apply {
            if(openUpdate){
                // reportsCount is kept as a string and must parse as an integer, or toInt throws.
                var reportsCount = reportsCount.toInt()
                if(reportsCount >= MAX_REPORTS_COUNT){
                    // deleteReportsData reloads the cache and removes this same key itself, so the
                    // local map is not written here.
                    deleteReportsData(this)
                }else{
                    reportsCount += 1
                    this.reportsCount = reportsCount.toString()
                    CacheUtil.deviceEndUseReportData = GsonUtils.toJson(reportsDatas)
                }
            }else{
                // Without isUpdate, an existing entry is replaced wholesale, which resets its
                // count.
                reportsDatas[key] = reports
                CacheUtil.deviceEndUseReportData = GsonUtils.toJson(reportsDatas)
            }
        }?: run {
            reportsDatas[key] = reports
            CacheUtil.deviceEndUseReportData = GsonUtils.toJson(reportsDatas)
        }
    }

}
