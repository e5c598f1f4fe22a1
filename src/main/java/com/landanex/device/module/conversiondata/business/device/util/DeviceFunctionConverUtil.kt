/*
 * Finds the first DeviceFunctionBean whose type equals the given string, and returns null for an
 * empty list or when nothing matches.
 */
package com.landanex.device.module.conversiondata.business.device.util

import com.landanex.common.utils.CollectionUtils
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean

/**
 *
 * @description 设备功能转换类
 *
 */
object DeviceFunctionConverUtil {


    /**
     * 获取设备功能的档位
     */
    fun getFunctionGear(type: String, functionList: List<DeviceFunctionBean>): DeviceFunctionBean? {
        if (CollectionUtils.isNotEmpty(functionList)){
            functionList.forEach {
                // The match is exact and case-sensitive, and later duplicates are never reached.
                if (it.type == type){
                    return it
                }
            }
        }
        return null
    }
}
