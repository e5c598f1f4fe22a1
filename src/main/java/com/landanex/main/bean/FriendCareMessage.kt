package com.landanex.main.bean

/**
 * Description : 好友关怀消息
 */
data class FriendCareMessage(
    val addTime: Int,
    val addTimeStr: String,
    val articleType: Int,
    val content: String,
    val messageId: Int,
    val pic: String,
    val read: Boolean,
    val title: String,
    val url: String,
    val urlType: Int
)
