package com.landanex.common.network

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.network.temp.DefaultResponseState
import com.landanex.common.network.temp.mode.ApiResult
import com.landanex.common.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class RequestResultStateTest {

    private fun <T> result(code: Int, desc: String, data: T?) = ApiResult<T>().apply {
        this.code = code
        this.desc = desc
        this.data = data
    }

    private fun <T> runRequest(block: suspend () -> BaseResponse<T>): ResultState<T>? {
        val state = MutableLiveData<ResultState<T>>()
        BaseViewModel().request(block, state)
        shadowOf(Looper.getMainLooper()).idle()
        return state.value
    }

    @Test
    fun successCodeGivesTheData() {
        val state = runRequest { result(0, "success", "profile") }
        assertEquals(ResultState.Success("profile"), state)
    }

    @Test
    fun expiredTokenCodeGivesAppExceptionWithThatCode() {
        val state = runRequest { result<String>(DefaultResponseState().accessTokenExpired(), "token expired", null) }
        assertTrue(state is ResultState.Error)
        val error = (state as ResultState.Error).error
        assertEquals(Error.TOKEN_EXPIRED_ERROR.code, error.errCode)
        assertEquals("token expired", error.errorMsg)
    }

    @Test
    fun thrownTimeoutBecomesTimeoutError() {
        val state = runRequest<String> { throw SocketTimeoutException("read timed out") }
        assertTrue(state is ResultState.Error)
        assertEquals(Error.TIMEOUT_ERROR.code, (state as ResultState.Error).error.errCode)
    }

    @Test
    fun callbackFormHandsBusinessErrorsToErrorCallback() {
        var success: String? = null
        var failure: AppException? = null
        BaseViewModel().request({ result<String>(21003, "device bound", null) }, { success = it }, { failure = it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, success)
        assertEquals(21003, failure?.errCode)
    }
}
