/*
 * Holds a function code and data string, with isSuccess defaulting to true.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean

data class CommonDataParse(
    //功能码
    var functionCode: String,
    //数据
    var data: String,
    //是否解析成功
    var isSuccess: Boolean = true,
)
