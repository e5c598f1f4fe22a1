/*
 * Carries a single integer code describing a telephone operation notification.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class TelephoneOperationNotificationBean(var type: Int)
