package com.landanex.user.bean.friend

/**
 *Describe: 签名选项相关实体类
 *
 */

data class CommonConfig (
    val itemDesc  :String,
    val itemDtl   :String?,
    val itemId    :Int,
    var isSelected:Boolean
)
