/*
 * Counts down from time to 0 on the activity's lifecycle scope, one value per second, calling
 * start first, next for each value and end when the flow finishes or is cancelled; errors are
 * logged rather than thrown.
 */
package com.landanex.common.ext

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 自定义定时器
 * @param time  倒计时起始秒数
 * @param start 开始发送
 * @param end   发送结束
 * @param next  下一个发送请求
 */
@ExperimentalCoroutinesApi
fun FragmentActivity.countDown(
    time: Int = 5,
    start: CoroutineScope.() -> Unit,
    end: () -> Unit,
    next: (Int) -> Unit,
) {
    // The countdown is cancelled when the activity is destroyed.
    lifecycleScope.launch {
        flow {
            // With time 5 this yields 6 values over about 6 seconds; a negative time yields none.
            for (i in time downTo 0) {
                // 延迟1s执行
                delay(1000)
                emit(i)
            }
        }
            .onStart { start() }
            .onCompletion { end() }
            .catch { e -> Logger.t("MyCountDownTimer").e(e.message.toString()) }
            .collect { next(it) }
    }
}
