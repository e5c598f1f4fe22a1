/*
 * Immutable name and integer pkId pair with value-based equality and hashing.
 */
package com.landanex.home.bean

data class Category(
    val name: String,
    val pkId: Int
)
