package com.landanex.home.bean

/***
 * @Description:   官方认证
 */
data class OfficialVerify(
    val desc: String,
    val pic: String,
    val type: Int
)
