package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * @ClassName:BindRequestParamBean <br>
 * @Description:绑定请求参数实体<br>
 */
data class BindRequestParamBean(
        var phoneType: Int = 0,//手机类型
        var phoneInfo: String//手机信息
)
