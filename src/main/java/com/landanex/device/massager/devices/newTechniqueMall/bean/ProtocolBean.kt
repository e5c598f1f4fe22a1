/*
 * Holds a model id, which can be reassigned, with a fixed protocol string.
 */
package com.landanex.device.massager.devices.newTechniqueMall.bean

data class ProtocolBean(
    var modelId: Int = 0,
    val protocol: String = "",
)
