/*
 * Carries one level on top of BaseCommonParamBean; the generated equals compares only that level.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class SetLevelCommonBean(
    var level: Int
): BaseCommonParamBean()
