/*
 * Feeds raw ECG samples one at a time through a Filtering instance, then packs the filtered series
 * and the heart rate that instance reports into an EcgAfterBean. The six-lead variant uses a
 * Filtering supplied by the caller, so filter state can carry over between calls. The single-lead
 * variant creates and inits a fresh one on each call.
 */
package com.king.bluetooth.r6.utils

import com.king.bluetooth.r6.bean.EcgAfterBean
import com.melsavia.blemidautumn.bluetooth.Filtering

import java.util.ArrayList

object EcgUtil {

    private val TAG = EcgUtil::class.java.simpleName

    /**
     * 滤波 过滤后ECG及心率
     * @param ecgList   ECG原始数据
     */
    fun ecgEcg6LeadFilteringAlgorithm(
        ecgList: ArrayList<Int>,
        filtering: Filtering
    ): EcgAfterBean {
        val originalList: MutableList<Int> = ArrayList()
        val filterList: ArrayList<Int> = ArrayList()
        for (i in 0 until ecgList.size) {
            originalList.add(ecgList[i])
            // No init call is made here, unlike the single-lead variant, so the caller must
            // prepare the Filtering.
            filterList.add(filtering.filteringMain(ecgList[i], true))
        }
        return EcgAfterBean(filterList, filtering.EcgGetHR())
    }

    /**
     * 滤波 过滤后ECG及心率
     * @param ecgList 原始数据
     */
    fun ecgSingleLeadFilteringAlgorithm(ecgList: ArrayList<Int>): EcgAfterBean {
        val originalList: MutableList<Int> = ArrayList()
        val filterList: ArrayList<Int> = ArrayList()
        val filtering = Filtering()
        filtering.init()
        for (i in ecgList.indices) {
            if (ecgList[i] == null) {
                continue
            }
            originalList.add(ecgList[i])
            filterList.add(filtering.filteringMain(ecgList[i], true))
        }
        // EcgGetHR is read after the loop, once every sample has gone through filteringMain; an
        // empty list yields an empty filtered series.
        return EcgAfterBean(filterList, filtering.EcgGetHR())
    }

}
