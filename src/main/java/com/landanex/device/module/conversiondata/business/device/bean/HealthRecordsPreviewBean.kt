package com.landanex.device.module.conversiondata.business.device.bean

/**
 * Only type is required; changing any var field also changes equals and hashCode.
 */
data class HealthRecordsPreviewBean(

    val type:Int,

    var date:String = "", //日期

    var selected:Boolean = false, //是否选中

    var status:String = "", //状态


    var statusColor:String = "", //状态颜色

    var statusBgColor:String = "", //状态背景颜色

    val tag:String = "",  //标签

    val title:String = "", //标题

    val unit:String = "", //单位

    val url:String = "", //url

    var value:String = "", //数值
)
