/*
 * Mutable holder of five device strings, all empty by default, so an instance can be built first
 * and its fields assigned later.
 */
package com.landanex.device.gather.bean

data class GatherDeviceInfoBean(var mac: String = "",
                                var sn: String = "",
                                var hwv: String = "",
                                var fwv: String = "",
                                var protocolV: String = ""
)
