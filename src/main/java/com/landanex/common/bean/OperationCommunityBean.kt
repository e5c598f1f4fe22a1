/*
 * Holds a community post's id, whether it is liked, its like count and its reply count.
 */
package com.landanex.common.bean

data class OperationCommunityBean(
    val isLike: Boolean,
    val like: Int,
    val pkId: Int,
    val reply: Int,
)
