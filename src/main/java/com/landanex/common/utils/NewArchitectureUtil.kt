/*
 * Decides whether any product in a list is one of the names registered in init, which is done
 * under the object's lock, and checks for temporary device ids.
 */
package com.landanex.common.utils

import com.landanex.common.bean.FactoryProtocolBean

object NewArchitectureUtil {
    private val newArchitectureList = ArrayList<String>()

    fun isGoToNewArchitecture(productList: List<FactoryProtocolBean>?): Boolean {
        synchronized(this) {
            return if (CollectionUtils.isEmpty(productList)) {
                false
            } else {
                var isGo = false
                productList?.forEach {
                    // For example, protocolType "BLE", factoryName "SKG_PAIN" and protocolVersion
                    // "2.0.0" build "BLE_SKG_PAIN_2.0.0", which is in the list.
                    val productName = "${it.protocolType}_${it.factoryName}_${it.protocolVersion}"
                    if (newArchitectureList.contains(productName)) {
                        isGo = true
                        // Only skips to the next element, so the loop still runs to the end, but
                        // isGo stays true once it is set.
                        return@forEach
                    }
                }
                isGo
            }
        }
    }

    fun isTempDevice(deviceId: String) = deviceId.startsWith("temp_")


    init {
        newArchitectureList.add("BLE_SKG_WATCH_1.0.0")
        newArchitectureList.add("BLE_SKG_PAIN_2.0.0")
        newArchitectureList.add("SPP_SKG_PAIN_2.0.0")
        newArchitectureList.add("BLE_SKG_SLEEP_1.0.0")
    }
}
