/*
 * A named value attached to an event; targetValue may be any type.
 */
package com.landanex.business.bean

data class Variable(
    val identifier: String,
    val targetValue: Any,
)
