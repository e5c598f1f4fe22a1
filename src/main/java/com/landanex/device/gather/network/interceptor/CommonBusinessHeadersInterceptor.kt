/*
 * Builds outgoing requests so that calls under the device gather base URL carry a bearer
 * authorization header taken from the stored access token. Every other URL falls back to the
 * parent interceptor's builder.
 */
package com.landanex.device.gather.network.interceptor

import com.landanex.common.network.interceptor.HeadersInterceptor
import com.landanex.common.utils.DeviceGatherAuthInfoUtils
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.common.utils.StringUtils
import okhttp3.Request

class CommonBusinessHeadersInterceptor : HeadersInterceptor()  {
    override fun getRequestBuilder(original: Request): Request.Builder {
        return original.let {
            if (it.url.toString()
                    .startsWith(HttpRequestUrlUtils.get().deviceBuriedGatherUrl)
            ) {
                var requestBuilder = original.newBuilder()
                // The token request itself is sent without an authorization header
                if (original.url.toString().indexOf("oauth/token") == -1) {
                    // When the stored token is empty, the request goes out with no authorization
                    // header at all rather than an empty bearer value.
                    if (StringUtils.isNotEmpty(DeviceGatherAuthInfoUtils.get().accessToken)) {
                        requestBuilder.addHeader(
                            "authorization",
                            "bearer " + DeviceGatherAuthInfoUtils.get().accessToken
                        )
                    }
                }
                // This branch never calls super.getRequestBuilder, so none of the parent's headers
                // are added to these requests.
                requestBuilder
            } else {
                super.getRequestBuilder(original)
            }
        }
    }
}
