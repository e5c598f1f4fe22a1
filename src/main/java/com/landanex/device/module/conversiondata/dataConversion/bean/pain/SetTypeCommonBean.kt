/*
 * Carries one integer type code on top of BaseCommonParamBean.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class SetTypeCommonBean(
    var type: Int
): BaseCommonParamBean()
