/*
 * Pairs a title with a drawable resource id, which lint checks.
 */
package com.landanex.teaching.bean

import androidx.annotation.DrawableRes

data class CommunityTopBean(
    val title: String, @DrawableRes
    val src: Int
)
