package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * 进度信息
 */
data class ProgressInfo(var total: Long = 0L,var current:Long = 0L){
    // percentage of current over total
    fun getProgressInt(): Int {
        // Truncates, e.g. 1 of 3 gives 33; zero total divides by zero.
        return ((current * 1f / (total * 1f))*100).toInt()
    }
}
