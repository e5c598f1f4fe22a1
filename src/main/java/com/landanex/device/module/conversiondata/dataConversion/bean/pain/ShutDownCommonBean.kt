/*
 * Carries one power status type code on top of BaseCommonParamBean.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class ShutDownCommonBean(
    var powerStatusType: Int
): BaseCommonParamBean()
