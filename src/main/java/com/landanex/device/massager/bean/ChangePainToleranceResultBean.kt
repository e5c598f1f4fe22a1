package com.landanex.device.massager.bean

/**
 *@description: 修改痛感强度结果实体类
 */
data class ChangePainToleranceResultBean(
    var painToleranceControl: Int = 0,//痛感强度设置是否成功
    var painToleranceCurrValue: Int = 0,//当前痛感值
    var painToleranceMin: Int = 0,//痛感范围最小值
    var painToleranceMax: Int = 0, //痛感范围最大值
)
