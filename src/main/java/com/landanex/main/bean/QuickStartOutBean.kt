/*
 * Wraps the mutable list of QuickMenuBean entries offered as shortcuts.
 */
package com.landanex.main.bean

data class QuickStartOutBean(
    val list: MutableList<QuickMenuBean>
)
