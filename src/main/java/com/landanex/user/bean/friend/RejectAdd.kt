/*
 * Two read-only Int user ids; unlike AddFriend and AgreeAdd, it is not Serializable.
 */
package com.landanex.user.bean.friend

data class RejectAdd(
    val rfUserId: Int, //	绑定方用户ID
    val userId: Int //	被绑定方用户ID
)
