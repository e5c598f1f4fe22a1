/*
 * Serializable acceptance record; only nickName and rfConfig are reassignable, avatarUrl is
 * nullable.
 */
package com.landanex.user.bean.friend

import java.io.Serializable

data class AgreeAdd(
    var nickName: String,
    var rfConfig: String,
    val rfUserId: Int,
    val userId: Int,
    val avatarUrl: String?
) : Serializable
