// Stand-in for the unserved LoadSir library (com.kingja.loadsir): the frame that takes the registered view's place.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/** Holds the registered view (the success state) and shows one status page over it at a time. */
public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;
    private View successView;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccessLayout(SuccessCallback callback) {
        callbacks.put(SuccessCallback.class, callback);
        successView = callback.getRootView();
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    void addCallback(Callback prototype) {
        Callback callback = copyOf(prototype);
        callback.setCallback(null, getContext(), onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    private static Callback copyOf(Callback prototype) {
        try {
            return prototype.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return prototype;
        }
    }

    public void showCallback(Class<? extends Callback> status) {
        Callback target = callbacks.get(status);
        if (target == null) {
            throw new IllegalArgumentException("The Callback (" + status.getSimpleName() + ") is nonexistent.");
        }
        if (status == currentCallback) {
            return;
        }
        Callback previous = callbacks.get(currentCallback);
        if (previous != null && currentCallback != SuccessCallback.class) {
            previous.onDetach();
            removeView(previous.getRootView());
        }
        if (status == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            View view = target.getRootView();
            successView.setVisibility(target.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            target.onAttach(getContext(), view);
        }
        currentCallback = status;
    }

    public void setCallBack(Class<? extends Callback> status, Transport transport) {
        Callback callback = callbacks.get(status);
        if (callback == null || transport == null) {
            return;
        }
        transport.order(getContext(), callback.obtainRootView());
    }
}
