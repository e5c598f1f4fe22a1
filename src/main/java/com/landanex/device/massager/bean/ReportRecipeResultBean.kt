/*
 * Outcome of reporting recipes with their DeviceControlMode list; only msg must be supplied, and
 * modelList may be null.
 */
package com.landanex.device.massager.bean

import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode

data class ReportRecipeResultBean(
    var modelList: List<DeviceControlMode>? = arrayListOf(),
    var result:Boolean=false,
    var msgTime:Long=0,
    var msg:String
)
