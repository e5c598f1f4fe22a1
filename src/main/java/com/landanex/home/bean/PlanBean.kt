/*
 * Six non-null strings with no defaults; as a data class, equality and hashing use all of them.
 */
package com.landanex.home.bean

data class PlanBean(
    val btnName: String,
    val name: String,
    val pic: String,
    val subtitle: String,
    val title: String,
    val url: String
)
