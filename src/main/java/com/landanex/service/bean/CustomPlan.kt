/*
 * Carries a custom plan's latest picture links, total, url and description.
 */
package com.landanex.service.bean

data class CustomPlan(
    val latestPics: List<String>,
    val total: String,
    val url: String,
    val desc: String
)
