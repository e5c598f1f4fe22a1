/*
 * Holds one device record as immutable values: text identifiers and image fields, a deletion flag,
 * a list of protocol entries and four integer code values.
 */
package com.landanex.user.bean

/**
 * As a data class, equality, hashCode, copy and toString cover all eighteen constructor
 * properties, and every property is declared non-nullable.
 */
data class UserLastUseDeviceBean(
    val addTime: String,
    val bluetoothName: String,
    val builtinDeviceModel: String,
    val deleteState: Boolean,
    val deviceScanPic: String,
    val factoryProtocolIds: String,
    val factoryProtocolManagerList: List<FactoryProtocolManager>,
    val generCodeVal: Int,
    val iotProductId: String,
    val name: String,
    val pic: String,
    val pkId: String,
    val productModel: String,
    val remark: String,
    val seriesCodeVal: Int,
    val serviceFlag: String,
    val styleCodeVal: Int,
    val typeCodeVal: Int
)
