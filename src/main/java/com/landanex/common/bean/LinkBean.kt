/*
 * Pairs a name with a url; both are non-null and read-only.
 */
package com.landanex.common.bean

data class LinkBean(
    val name: String,
    val url: String,
)
