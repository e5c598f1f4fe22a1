/*
 * Result of a remote recipe query; every field has a default, and the mode list starts empty but
 * may be set to null.
 */
package com.landanex.device.massager.bean

data class RemoteRecipeInfoResultBean(
    var result: Boolean=false,
    var deviceControlModeV2List:List<DeviceControlModeV2>? = arrayListOf(),
    var message:String?=null
)
