/*
 * Holds one community answer with its author, timestamps and like data. It is Serializable, and
 * only isLike and likeTotal can change after creation.
 */
package com.landanex.teaching.bean

import java.io.Serializable

data class CommunityAnswerBean(
    val addTime: String,
    val addTimeSecond: Int,
    val addTimeStr: String,
    val answer: String,
    val avatarUrl: String,
    var isLike: Boolean,
    val lastLikeTime: String,
    val lastUpdateTime: String,
    val lastUpdateTimeSecond: Int,
    var likeTotal: Int,
    val nickName: String,
    val pkId: Int,
    val questionId: Int,
    val recommendState: Int,
    val resources: String,
    val resourcesList: List<NetResources>,
    val state: Int,
    val userId: Int
) : Serializable
