/*
 * Holds an ordered list of strings for the watch dial order.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import java.util.ArrayList

data class WatchDialOrderBean(var dataList: ArrayList<String>)
