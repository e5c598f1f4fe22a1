/*
 * Carries an event name together with an integer identifier.
 */
package com.landanex.teaching.bean

data class StatEventBean(
    val event: String,
    val identifier: Int
)
