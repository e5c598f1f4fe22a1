/*
 * Pairs a list of AssessmentBanner items with a section name and a more link.
 */
package com.landanex.home.bean

data class HealthAssessmentBean(
    val list: MutableList<AssessmentBanner>,
    val moreName: String = "",
    val moreUrl: String = "",
    val name: String = "",
)
