package com.landanex.common.bean

import java.io.Serializable

/**
 * 成长值弹窗内容：完成任务后的提示语与任务类型
 */
data class ContentEntity(
    var courseSelected_tips: String? = null,
    var courseSelected_type: Int = 0
) : Serializable
