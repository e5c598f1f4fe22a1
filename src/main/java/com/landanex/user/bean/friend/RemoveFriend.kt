/*
 * Same two read-only Int ids as RejectAdd, with data-class equality over both.
 */
package com.landanex.user.bean.friend

data class RemoveFriend(
    val rfUserId: Int, //	绑定方用户ID
    val userId: Int //	被绑定方用户ID
)
