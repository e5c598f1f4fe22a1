/*
 * Holds one task entry; selected is the only mutable field, defaulting to false.
 */
package com.landanex.home.bean

data class TaskBean (
    val id:String,
    val pic:String,
    var selected:Boolean = false,
    val subtitle:String,
    val title:String,
    val type:Int,
    val planType:Int,
    val url:String,
    val ext: ExtBean
)
