/*
 * Groups a plan's TaskBean entries with its name, totals and more-link text.
 */
package com.landanex.home.bean

data class TaskPlan (
    val keepDay:String,
    val list:List<TaskBean>,
    val moreName:String,
    val moreUrl:String,
    val name:String,
    val totalPlan:String,
)
