package com.health.videoplaysdk.common;

/**
 * Holds the view it drives. onDestory drops the view, so calls after it find mView null.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    public void onBackPressed() {
    }

    public void onDestory() {
        mView = null;
    }
}
