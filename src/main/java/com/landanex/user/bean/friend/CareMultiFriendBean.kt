/*
 * Pairs one care value and a String userId with a list of Int friend ids.
 */
package com.landanex.user.bean.friend

data class CareMultiFriendBean(
    val care: String, //是否已关注
    val friendUserIdBatch: List<Int>, // 好友的userId
    val userId: String, //自己的id
)
