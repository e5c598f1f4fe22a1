/*
 * Sets the paging request to page 1 with a limit of 999 by default.
 */
package com.landanex.device.massager.bean

data class PageInfo (
        val page: Int = 1,
        val limit:Int = 999,
)
