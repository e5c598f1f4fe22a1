/*
 * Holds one community question with its answer and browse counts, timestamps in several string
 * forms, and attached resources; serializing it also requires each NetResources to be
 * Serializable.
 */
package com.landanex.teaching.bean

import java.io.Serializable

data class CommunityQuestionBean(
    val addTime: String,
    val addTimeSecond: String,
    val addTimeStr: String,
    val answerTotal: Int,
    val browseTotal: Int,
    val categoryId: Int,
    val lastAnswerId: Int,
    val lastAnswerTime: String,
    val lastUpdateTime: String,
    val lastUpdateTimeStr: String,
    val pkId: Int,
    val question: String,
    val recommendState: Int,
    val resourcesList: List<NetResources>,
    val state: Int,
    val userId: Int
) : Serializable
