package com.landanex.user.bean

/**
 * 消息列表
 */
data class MessageBoxType(
    var addTime: Long,
    var content: String,
    var isShowNum: Boolean,
    var pic: String,
    var title: String,
    var totalNum: Int, //总数量
    var type: Int, //消息类型
    var unReadNum: Int,  //未读数量
    var addTimeStr: String,
    var url: String?
)
