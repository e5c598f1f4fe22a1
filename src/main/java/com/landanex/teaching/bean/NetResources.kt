/*
 * Holds a resource url and integer type, serialized within resourcesList.
 */
package com.landanex.teaching.bean

import java.io.Serializable

data class NetResources(
    val type: Int,
    val url: String,
) : Serializable
