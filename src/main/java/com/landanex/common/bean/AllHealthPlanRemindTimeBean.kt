package com.landanex.common.bean

//全部
data class AllHealthPlanRemindTimeBean(
    val id:String,
    val userId:String,
    val remindType:Int,//提醒类型	Int
    val remindDateList:List<String>,//提醒日期（周几）	List<String>
    val remindTime:String,//提醒时间（时分秒）	String
)
