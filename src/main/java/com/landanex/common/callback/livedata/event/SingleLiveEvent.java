package com.landanex.common.callback.livedata.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.orhanobut.logger.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SingleLiveEvent is used for sending events to the view part of the UI.
 * <p>
 * Consider case with more than one observer. LiveData delivers updates to all currently active observers,
 * so all of them will receive this event even if it has been already handled. To avoid this case {@code mPending}
 * field has been introduced. It is used for letting know particular observer that livedata has been updated.
 * <p>
 * 表示一个数据的改变，但是只会通知一次，通常用于单次事件通知使用
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";

    /**
     * Raised by every setValue and cleared by the first wrapper that delivers, so each value
     * reaches at most one observer. A value set before anyone observes stays pending and is
     * delivered once later.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    public void call() {
        // Emits a null payload, so observers must accept null.
        setValue(null);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {

        // Extra observers still attach, but only the one dispatched to first receives each value.
        if (hasActiveObservers()) {
            Logger.t(TAG).w("注册了多个观察者，但只有一个会收到更改通知。");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // The atomic swap lets exactly one wrapper pass per setValue, even when several
                // observers are active.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // Raise the flag before super.setValue, because dispatch to active observers happens
        // inside that call.
        mPending.set(true);
        super.setValue(t);
    }
}
