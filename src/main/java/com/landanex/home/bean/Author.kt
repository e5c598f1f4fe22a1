/*
 * Immutable author record holding avatar, label, uid, name and an OfficialVerify value.
 */
package com.landanex.home.bean

data class Author(
    val avatar: String,
    val label: String,
    val officialVerify: OfficialVerify,
    val uid: String,
    val uname: String
)
