/*
 * Immutable name and URL pair; the data class compares instances by both values.
 */
package com.landanex.device.massager.bean

data class LinkData(val name: String, val url: String)
