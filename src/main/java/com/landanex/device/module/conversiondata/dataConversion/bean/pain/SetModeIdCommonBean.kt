/*
 * Carries one mode identifier string on top of BaseCommonParamBean.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class SetModeIdCommonBean(
    var modeId: String
) : BaseCommonParamBean()
