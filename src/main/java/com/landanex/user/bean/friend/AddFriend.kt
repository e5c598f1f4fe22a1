/*
 * Serializable friend-request record whose nickName, rfConfig and nullable avatarUrl can be
 * reassigned.
 */
package com.landanex.user.bean.friend

import java.io.Serializable

data class AddFriend(
    val deadLine: Long,
    var nickName: String,
    var rfConfig: String,
    val rfUserId: Int,
    val userId: Int,
    var avatarUrl:String?
) : Serializable
