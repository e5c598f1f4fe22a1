package com.landanex.user.bean.friend

/**
 * All ids are Strings here, unlike the Int ids in other friend beans.
 */
data class CareFriendBean(
    val care: String, //是否已关注
    val friendUserId: String, // 好友的userId
    val nickNameForFriend: String, //给好友设置的昵称
    val nickNameFroMe: String, //好友给自己设置的昵称
    val userId: String, //自己的id
)
