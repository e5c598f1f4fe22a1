/*
 * Immutable record of HealthRecordEvaluation items plus two name/url pairs: name with url,
 * moreName with moreUrl.
 */
package com.landanex.service.bean

data class HealthRecordBean(
    val list: List<HealthRecordEvaluation>,
    val moreName: String,
    val moreUrl: String,
    val name: String,
    val url: String
)
