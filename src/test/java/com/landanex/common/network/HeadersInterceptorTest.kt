package com.landanex.common.network

import com.landanex.common.network.interceptor.HeadersInterceptor
import com.landanex.common.utils.CacheUtil
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadersInterceptorTest {

    private fun headers() = HeadersInterceptor()
        .getRequestBuilder(Request.Builder().url("https://app.example:9999/app/user/profile").build())
        .build()

    @Test
    fun deviceHeadersOnlyAfterConsent() {
        CacheUtil.firstUsersOperateState = false
        val before = headers()
        assertEquals("0", before.header("client-type"))
        assertNull(before.header("clientUuid"))
        assertNull(before.header("osVersion"))

        CacheUtil.firstUsersOperateState = true
        val after = headers()
        assertNotNull(after.header("clientUuid"))
        assertNotNull(after.header("clientModel"))
        assertNotNull(after.header("osVersion"))
    }
}
