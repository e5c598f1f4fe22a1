/*
 * List row for a multi-type adapter: itemType picks the layout, while preheatings and teachs carry
 * the row data.
 */
package com.landanex.teaching.network.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class TeachingListBean(
    var preheatings: List<PreheatingBean>,
    var teachs: List<TeachingBean>,
    override val itemType: Int
) : MultiItemEntity {
    companion object {
        const val TYPE_BANNER_0 = 0
        const val TYPE_COURSE_1 = 1
    }

}
