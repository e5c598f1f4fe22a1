/*
 * Mutable message-box state; every parameter has a default, so a no-argument instance can be
 * built.
 */
package com.landanex.home.bean

data class MessageBoxHomePageBean(
    var isOpen: Boolean = false,
    var isShowNum: Boolean = true,
    var totalNum: Int = 0,
    var unreadNum: Int = 0,
    var userId: Int = 0
)
