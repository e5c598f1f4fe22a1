/*
 * Immutable value record of three non-null strings: pic, title and subtitle.
 */
package com.landanex.service.bean

data class Detail(
    val pic: String,
    val subtitle: String,
    val title: String
)
