package com.landanex.business.bean

/**
 * 用户实体
 */
data class UserIdBean(
val userId:String
)
