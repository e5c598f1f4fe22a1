package com.landanex.user.bean

/**
 * One of my feedback entries with the latest reply, as returned by center/feedback/reply/list.
 */
data class FeedbackOutDTO(
    val categoryName: String? = null,
    val addTime: String? = null,
    val content: String? = null,
    val pic1: String? = null,
    val replyContent: String? = null,
    val lastReplyTime: String? = null
)
