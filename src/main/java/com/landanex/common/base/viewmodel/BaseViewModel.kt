/*
 * A base ViewModel that reacts to lifecycle events handed to it: onAny forwards ON_CREATE to
 * onObserve with the same owner, and the other callbacks are empty hooks. loadingChange lazily
 * holds the events that ask the UI to show or dismiss a loading dialog.
 */
package com.landanex.common.base.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.landanex.common.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel(), IViewModel {

    /**
     * 加载框状态
     * 内部存放了EventLiveData
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange()}

    override fun onCreate() {
    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event?) {
        // Every other event is ignored, so subclasses put their observer setup in onObserve.
        if (event == Lifecycle.Event.ON_CREATE) onObserve(owner)
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    open fun onObserve(owner: LifecycleOwner) {

    }

    /**
     * 此处定义EventLiveData
     */
    inner class UiLoadingChange {
        /**显示加载框*/
        val showDialog by lazy { EventLiveData<String>() }

        /**隐藏加载框*/
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
