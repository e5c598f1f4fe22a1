package com.landanex.teaching.bean

import java.io.Serializable

/**
 * Pairs an answer with a question; both must stay Serializable.
 */
data class MyQaBean(
    val answer: CommunityAnswerBean,
    val question: CommunityQuestionBean,
    val isQuestion: Boolean
) : Serializable
