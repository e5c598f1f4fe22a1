/*
 * Links a device id to its factory protocols (the list may be null); jumpPage defaults to 0.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import com.landanex.common.bean.FactoryProtocolBean

data class InitProtocolMappingBean(

    var deviceId:String,
    var protocolList:MutableList<FactoryProtocolBean>?,
    var deviceType: String? = null,
    var jumpPage:Int = 0
)
