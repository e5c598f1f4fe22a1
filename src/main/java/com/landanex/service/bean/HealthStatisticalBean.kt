/*
 * Pairs a CustomPlan with a StatInfo; both fields are read-only.
 */
package com.landanex.service.bean

data class HealthStatisticalBean(
    val customPlan: CustomPlan,
    val statInfo: StatInfo
)
