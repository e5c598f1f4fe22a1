/*
 * Mutable period record whose defaults allow no-argument construction, with type -1.
 */
package com.landanex.home.bean

data class BloodSugarPeriodBean(
    var name: String = "",
    var type: Int = -1,
    var period:String = "",
    var startTimeFormat:Int = 0,
    var endTimeFormat:Int = 0
)
