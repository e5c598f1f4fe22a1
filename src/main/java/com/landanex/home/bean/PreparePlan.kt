/*
 * Groups a named list of PlanBean items with a "more" label and URL.
 */
package com.landanex.home.bean

data class PreparePlan(
    val list: List<PlanBean>,
    val moreName: String,
    val moreUrl: String,
    val name: String
)
