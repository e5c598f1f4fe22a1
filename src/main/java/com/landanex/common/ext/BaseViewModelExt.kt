package com.landanex.common.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.landanex.common.base.activity.BaseVmActivity
import com.landanex.common.base.fragment.BaseVmFragment
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.network.AppException
import com.landanex.common.network.BaseResponse
import com.landanex.common.network.ExceptionHandle
import com.landanex.common.state.ResultState
import com.landanex.common.state.paresException
import com.landanex.common.state.paresResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val DEFAULT_LOADING_MESSAGE = "请求网络中..."

/**
 * 显示页面状态：加载中显示加载框，成功或失败时关闭加载框再回调
 */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * 显示页面状态（Fragment）
 */
fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * 网络请求，结果（成功码的数据或 AppException）放入 resultState
 * @param request 请求体
 * @param showDialog 是否先放入加载中状态（页面据此显示加载框）
 */
fun <T> BaseViewModel.request(
    request: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    showDialog: Boolean = false,
    loadMessage: String = DEFAULT_LOADING_MESSAGE
): Job {
    return viewModelScope.launch {
        runCatching {
            if (showDialog) resultState.value = ResultState.onAppLoading(loadMessage)
            request()
        }.onSuccess {
            resultState.paresResult(it)
        }.onFailure {
            resultState.paresException(it)
        }
    }
}

/**
 * 网络请求，不校验返回码，整个返回值放入 resultState
 */
fun <T> BaseViewModel.requestNoCheck(
    request: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    showDialog: Boolean = false,
    loadMessage: String = DEFAULT_LOADING_MESSAGE
): Job {
    return viewModelScope.launch {
        runCatching {
            if (showDialog) resultState.value = ResultState.onAppLoading(loadMessage)
            request()
        }.onSuccess {
            resultState.paresResult(it)
        }.onFailure {
            resultState.paresException(it)
        }
    }
}

/**
 * 网络请求，成功码回调 success（数据），其他码与异常回调 error
 * @param showDialog 是否显示加载框（通过 loadingChange）
 */
fun <T> BaseViewModel.request(
    request: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showDialog: Boolean = false,
    loadMessage: String = DEFAULT_LOADING_MESSAGE
): Job {
    if (showDialog) loadingChange.showDialog.postValue(loadMessage)
    return viewModelScope.launch {
        runCatching {
            request()
        }.onSuccess {
            loadingChange.dismissDialog.postValue(false)
            runCatching {
                executeResponse(it) { t -> success(t) }
            }.onFailure { e ->
                error(ExceptionHandle.handleException(e))
            }
        }.onFailure {
            loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(it))
        }
    }
}

/**
 * 网络请求，不校验返回码，整个返回值回调 success，异常回调 error
 */
fun <T> BaseViewModel.requestNoCheck(
    request: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showDialog: Boolean = false,
    loadMessage: String = DEFAULT_LOADING_MESSAGE
): Job {
    if (showDialog) loadingChange.showDialog.postValue(loadMessage)
    return viewModelScope.launch {
        runCatching {
            request()
        }.onSuccess {
            loadingChange.dismissDialog.postValue(false)
            success(it)
        }.onFailure {
            loadingChange.dismissDialog.postValue(false)
            error(ExceptionHandle.handleException(it))
        }
    }
}

/**
 * 在 ViewModel 之外发请求（工具类、后台任务），结果交给 resultCallBack
 */
fun <T> requestAnywhere(
    requestCall: suspend () -> BaseResponse<T>,
    resultCallBack: NetWorkCallBack<T>
): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        runCatching {
            withContext(Dispatchers.IO) { requestCall() }
        }.onSuccess {
            if (it.isSucces()) {
                resultCallBack.onSuccess(it.getResponseData())
            } else {
                resultCallBack.onFailure(it.getResponseCode(), it.getResponseMsg(), null)
            }
        }.onFailure {
            val e = ExceptionHandle.handleException(it)
            resultCallBack.onFailure(e.errCode, e.errorMsg, it)
        }
    }
}

/**
 * 请求结果过滤：成功码交给 success，其他码抛出 AppException
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> executeResponse(
    response: BaseResponse<T>,
    success: suspend CoroutineScope.(T) -> Unit
) {
    coroutineScope {
        if (response.isSucces()) {
            success(response.getResponseData() as T)
        } else {
            throw AppException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg())
        }
    }
}

/**
 * 在 IO 线程执行 block，主线程回调结果
 */
fun <T> BaseViewModel.launch(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
) {
    viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            success(it)
        }.onFailure {
            error(it)
        }
    }
}
