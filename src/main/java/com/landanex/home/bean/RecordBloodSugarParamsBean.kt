/*
 * Mutable bean for a manually entered blood sugar reading; every field has a default, so it can be
 * built empty and filled in later.
 */
package com.landanex.home.bean

/**
 * 手动录入血压，血糖数据
 */
data class RecordBloodSugarParamsBean(
    var measureInterval: Int = -1,
    var isAutomatic: Int = 1,
    var sugarMmol: String = "",
    var measureTime: String = "",
    var remark: String = "",
    var userId: String = "",
) {
    /**
     * Prints userId second rather than in declared order, then appends Any's class-name-and-hash
     * text.
     */
    override fun toString(): String {
        return "RecordBloodSugarParamsBean{" +
                "measureInterval=" + measureInterval +
                ", userId=" + userId +
                ", isAutomatic=" + isAutomatic +
                ", sugarMmol=" + sugarMmol +
                ", measureTime=" + measureTime +
                ", remark=" + remark +
                "} " + super.toString()
    }
}
