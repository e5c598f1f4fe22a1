// Stand-in for the unserved LoadSir library (com.kingja.loadsir): registers views for status pages.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir sDefault;
    private final Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (sDefault == null) {
            synchronized (LoadSir.class) {
                if (sDefault == null) {
                    sDefault = new LoadSir(new Builder());
                }
            }
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Puts a LoadLayout in the target's place in its parent (an Activity: its content view) with the
     * target inside, adds the configured status pages and shows the default one.
     */
    @SuppressWarnings("rawtypes")
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View view;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            view = content.getChildAt(0);
        } else if (target instanceof View) {
            view = (View) target;
        } else {
            throw new IllegalArgumentException("The target must be an Activity or a View");
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        LoadLayout loadLayout = new LoadLayout(view.getContext(), onReloadListener);
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.setupSuccessLayout(new SuccessCallback(view, view.getContext(), onReloadListener));
        for (Callback callback : builder.callbacks) {
            loadLayout.addCallback(callback);
        }
        LoadService<Object> loadService = new LoadService<>(loadLayout);
        if (builder.defaultCallback != null) {
            loadService.showCallback(builder.defaultCallback);
        }
        return loadService;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            sDefault = new LoadSir(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
