/*
 * Holds three read-only strings for a device in one data class.
 */
package com.landanex.service.bean

data class NoBindDevice(
    val pic: String,
    val summary: String,
    val title: String
)
