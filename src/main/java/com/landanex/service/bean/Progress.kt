/*
 * Immutable value pairing an integer index with a tips string; equality compares both fields.
 */
package com.landanex.service.bean

data class Progress(
    val index:Int,
    val tips:String
)
