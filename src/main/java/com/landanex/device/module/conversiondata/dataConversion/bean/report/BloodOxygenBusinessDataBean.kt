/*
 * Holds one device's blood-oxygen readings for a statDate; deviceType alone has a default, so
 * callers may omit it.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

class BloodOxygenBusinessDataBean(
    var bloodOxygenList: List<BloodOxygenListBean>?,
    var deviceMac: String?,
    var deviceName: String?,
    var deviceSn: String?,
    var deviceType: String = "",
    var statDate: String?
)
