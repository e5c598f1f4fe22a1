/*
 * Holds a new question under a category, with optional attached resources.
 */
package com.landanex.teaching.bean

data class AddQuestionBean(
    val categoryId: Int,
    val question: String,
    val resList: List<NetResources>?
)
