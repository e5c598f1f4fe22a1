/*
 * Carries a work state and a level together on top of BaseCommonParamBean.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class SetStateCommonBean(
    var state: Int,  //状态 0为开始工作，1为暂停
    var level: Int  //档位从1开始
) : BaseCommonParamBean()
