/*
 * Holds one message box entry; all its fields are mutable, and urlParam carries key-value strings
 * alongside url.
 */
package com.landanex.user.bean

data class MessageBoxMessageDetail(
    var addTime: Long,
    var content: String,
    var messageId: Int,
    var pic: String,
    var read: Boolean,
    var title: String,
    var urlType: Int,
    var url: String,
    var urlParam: HashMap<String, String>,
    var addTimeStr: String
)
