/*
 * Holds a protocol's type, factory name and version; deviceType may be null.
 */
package com.landanex.device.module.conversiondata.business.device.bean

data class InitProtocolModuleBean(

    var protocolType:String,
    var factoryName:String,
    var protocolVersion:String,
    var deviceType: String? = null
)
