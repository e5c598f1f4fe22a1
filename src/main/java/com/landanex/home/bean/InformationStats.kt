/*
 * Reply count, like state and like count; Information's stats field is var, so it can be replaced.
 */
package com.landanex.home.bean

data class InformationStats(val reply : Int , val isLike : Boolean, val like : Int)
