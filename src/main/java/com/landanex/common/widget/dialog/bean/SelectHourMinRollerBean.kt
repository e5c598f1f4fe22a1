/*
 * Pairs an hour's display text with its numeric value.
 */
package com.landanex.common.widget.dialog.bean

class SelectHourMinRollerBean(
    var hourStr: String = "",
    var hour: Int = 0
)
