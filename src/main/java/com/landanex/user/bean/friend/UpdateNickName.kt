/*
 * Read-only pair; equality and hashCode come from both nickName and pkId.
 */
package com.landanex.user.bean.friend

data class UpdateNickName(
    val nickName: String, //好友昵称（给被绑定方设置的昵称）
    val pkId: Int //好友主键ID
)
