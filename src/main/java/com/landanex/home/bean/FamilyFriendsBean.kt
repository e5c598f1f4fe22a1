/*
 * Immutable record of a user's names, avatar, phone and ids, with bind status, logout flag and
 * times kept as strings.
 */
package com.landanex.home.bean

/**
 * No field has a default, so every value must be supplied when constructing it.
 */
data class FamilyFriendsBean(
    val addTime: String,
    val avatarUrl: String,
    val bindStatus: Int,
    val logout: Int,
    val bindTime: String,
    val deadLine: String,
    val nickName: String,
    val phoneNumber: String,
    val pkId: Int,
    val rfConfig: String,
    val rfUserId: String,
    val unbindTime: String,
    val userId: String
)
