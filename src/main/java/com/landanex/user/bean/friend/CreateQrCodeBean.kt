/*
 * Serializable data for a QR code; all four fields are read-only and non-null.
 */
package com.landanex.user.bean.friend

import java.io.Serializable

data class CreateQrCodeBean(
    val avatarUrl: String, //头像uri
    val nickName: String,  //用户昵称
    val deadLine: Long, //过期时间
    val rfUserId: Int //用户id
) : Serializable
