/*
 * Describes one friend entry with profile texts, a user id, an integer status and a list of item
 * strings; every field has a default, so an instance can be built with no arguments.
 */
package com.landanex.home.bean

data class FriendsBean(
    var avatarUrl: String = "",
    var content: String = "",
    var nickName: String = "",
    var title: String = "",
    var userId: String = "",
    var status: Int = 1,
    val items: MutableList<String> = mutableListOf()
)
