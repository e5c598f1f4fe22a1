package com.landanex.device.module.conversiondata.business.device.bean

/**对应的按钮档位显示图片*/
data class FunctionPicBean(
    val gear: String,
    val pic: String,
)
