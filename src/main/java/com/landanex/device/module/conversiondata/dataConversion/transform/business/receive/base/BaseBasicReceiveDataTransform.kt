/*
 * Turns received JSON into a CommBusinessDataParse that pairs the given function code with the
 * object decoded by GsonUtils.fromJson, either a single instance of the given class or a list of
 * it.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base

import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.inter.IBaseBasicReceiveDataTransform

/**
 * 基础转换service
 */
open class BaseBasicReceiveDataTransform :  IBaseBasicReceiveDataTransform{
    /**
     * 解析单个数据
     */
    override fun <T> transformCommonReceiveData( functionCode: String, json: String, clazz: Class<T>): CommBusinessDataParse<T> {
        return CommBusinessDataParse(functionCode,GsonUtils.fromJson(json, clazz))
    }

    /**
     * 解析列表数据
     */
    override fun <T> transformCommonReceiveList(

        functionCode: String, json: String, clazz: Class<T>
    ): CommBusinessDataParse<T>? {
        // The type from GsonUtils.getListType(clazz) makes the decoder read a JSON array whose
        // elements are clazz instances.
        return CommBusinessDataParse(functionCode,GsonUtils.fromJson(json, GsonUtils.getListType(clazz)))
    }
}
