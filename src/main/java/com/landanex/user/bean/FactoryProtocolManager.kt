/*
 * Holds one factory protocol record, with its type, version and deletion flag.
 */
package com.landanex.user.bean

data class FactoryProtocolManager(
    val deleteState: Boolean,
    val factoryName: String,
    val pkId: Int,
    val protocolType: String,
    val protocolVersion: String
)
