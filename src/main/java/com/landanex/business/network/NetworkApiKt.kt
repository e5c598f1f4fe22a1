/*
 * Exposes one lazily built ApiService whose base URL is commonUrl as it reads on first access.
 */
package com.landanex.business.network

import com.landanex.common.utils.HttpRequestUrlUtils

val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, HttpRequestUrlUtils.get().commonUrl)
}
