/*
 * Immutable id and name pair, with equality comparing both fields.
 */
package com.landanex.user.bean

data class SimpleBean(val id: Int, val name: String)
