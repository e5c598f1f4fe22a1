/*
 * Codes for reminder alarm operations: 0 deletes, 1 adds and 2 updates.
 */
package com.landanex.common.enums

enum class HealthPlanRemindTimeType(var key: Int, var des: String) {
    TYPE_DELETE(0, "删除闹钟"),
    TYPE_SAVE(1, "新增闹钟"),
    TYPE_UPDATE(2, "更新闹钟");
}
