package com.landanex.common.callback.livedata.event;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

/**
 * 表示一个数据的改变，但是只会通知一次，通常用于单次事件通知使用
 *
 * 需要使用第三方 UnPeekLiveData event 扩展
 */
public final class EventLiveData<T> extends UnPeekLiveData<T> {

}
