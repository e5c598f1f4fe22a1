package com.landanex.device.module.conversiondata.dataConversion.bean

// 运动目标实体类
data class  SportTargetBean(
    var step: Int,            //步数
    var calories: Int,        //卡路里
    var duration: Int,        //时长
    var standingTarget: Int   //站立目标
)
