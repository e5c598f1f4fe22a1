package com.landanex.main.bean

/**
 * Description : 健康币签到bean
 */
data class HealthCoinSignInBean(
    val buttonTitle: String,
    val coin: String,
    val taskUrl: String,
    val timestamp: Long,
    val tips: String,
    val tipsBy: String
)
