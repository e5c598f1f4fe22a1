// Stand-in for the unserved LoadSir library (com.kingja.loadsir): a status page shown over a registered view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/** A status page (loading, empty, error ...): subclasses name its layout in onCreateView(). */
public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** Binds this page to the context of the layout it is shown in and to the reload listener. */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The page's view, inflated on first use; a click on it asks for a reload. */
    public View getRootView() {
        if (rootView == null) {
            int resId = onCreateView();
            rootView = resId != 0 ? View.inflate(context, resId, null) : onBuildView(context);
            if (rootView == null) {
                rootView = new View(context);
            }
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    public View obtainRootView() {
        return getRootView();
    }

    protected abstract int onCreateView();

    protected View onBuildView(Context context) {
        return null;
    }

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    /** Whether the wrapped content stays visible under this page. */
    public boolean getSuccessVisible() {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
