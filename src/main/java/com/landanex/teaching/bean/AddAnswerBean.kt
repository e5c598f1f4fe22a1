/*
 * Holds an answer to a question, with optional attached resources.
 */
package com.landanex.teaching.bean

data class AddAnswerBean(
    val answer: String,
    val questionId: Int,
    val resList: List<NetResources>?
)
