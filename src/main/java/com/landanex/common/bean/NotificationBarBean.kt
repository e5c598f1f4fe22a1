/*
 * Holds one notification-bar entry, with call fields and app-notification fields side by side.
 * Every field has a default, so a bean can be built with no arguments and filled in piece by
 * piece.
 */
package com.landanex.common.bean

import com.landanex.common.enums.ApplicationNotificationType
import com.landanex.common.enums.CallType

class NotificationBarBean (
        var id: Int=0,
        var callType: CallType?=null,
        var messageType: ApplicationNotificationType= ApplicationNotificationType.UNKNOWN_TYPE,
        var type:Int=0,
        var title: String? = "",
        var content: String? = "",
        var packageName:String ="",
        var time:Long=0,
        var timeFormat:String="",
        var appName:String ="",
        var operator:String="",
        var phoneNumber:String="",
        var phoneName:String=""
){
        companion object{
                const val KEY_RECEIVED_NOTIFICATION_MSG = 0x1

                const val KEY_REMOVE_NOTIFICATION_MSG = 0x0
        }

        /**
         * Written by hand because this is not a data class. Non-null strings are printed in quotes
         * and nullable ones bare, so a null title shows as title=null.
         */
        override fun toString(): String {
                return "NotificationBarBean(id=$id, callType=$callType, messageType=$messageType, type=$type, title=$title, content=$content, packageName='$packageName', time=$time, timeFormat='$timeFormat', appName='$appName', operator='$operator', phoneNumber='$phoneNumber', phoneName='$phoneName')"
        }
}
