/*
 * Holds one announcement's id and content, both as non-null strings.
 */
package com.landanex.main.bean

data class OPSAnnouncementBean(
    var pkId: String,
    var content: String
)
