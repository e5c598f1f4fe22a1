/*
 * Immutable plan entry carrying a title, subtitle, picture, button label, type and link.
 */
package com.landanex.user.bean

data class Plan(val btnName: String,
                val pic: String,
                val subtitle: String,
                val title: String,
                val type: Int,
                val url: String)
