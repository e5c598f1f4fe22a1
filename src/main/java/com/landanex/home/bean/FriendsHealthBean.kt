/*
 * Wraps a list of FriendsBean entries with a section name, a more link and health tip texts.
 */
package com.landanex.home.bean

/**
 * Not a data class, so two instances with equal fields still compare unequal.
 */
class FriendsHealthBean(
    val list: MutableList<FriendsBean>,
    val moreName: String = "",
    val moreUrl: String = "",
    val name: String = "",
    val healthTip: String = "",
    val tipTitle: String = "",
    val healthRemind:String = "",
)
