/*
 * Lazily creates the module's service once, from NetworkApi's singleton and the common base URL.
 */
package com.landanex.device.module.conversiondata.business.device.network

import com.landanex.common.utils.HttpRequestUrlUtils

val apiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(DeviceBusinessApiService::class.java, HttpRequestUrlUtils.get().commonUrl)
}
