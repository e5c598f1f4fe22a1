package com.landanex.business.bean

/**
 * @des h5页面跳转厂商协议的bean
 */
data class H5FactoryProtocolBean(
    var id: String = "",
    var protocolVersion: String = "",
    var protocolType: String = "",
    var factoryName: String = "",
    )
