/*
 * Wraps an optional DeviceGatherAuthInfoBean as auth, which defaults to null.
 */
package com.landanex.common.bean

data class DeviceGatherLoginBean(
    var auth: DeviceGatherAuthInfoBean? = null,
)
