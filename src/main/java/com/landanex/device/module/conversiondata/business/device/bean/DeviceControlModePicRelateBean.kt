/*
 * Ties a control mode and a function to their pictures; only defaultPic can be reassigned, and
 * functionPicList defaults to null.
 */
package com.landanex.device.module.conversiondata.business.device.bean

data class DeviceControlModePicRelateBean(
    val pkId: String = "",
    var defaultPic: String = "",
    val deviceControlModeId: String = "",
    val deviceFunctionId: String = "",
    val deviceFunctionType: String = "",
    val functionPicList: List<FunctionPicBean>?=null,
    val gifPic: String = "",

)
