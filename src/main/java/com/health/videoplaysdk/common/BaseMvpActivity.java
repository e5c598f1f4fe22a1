/*
 * Adds a presenter to BaseActivity. Subclasses create mPresenter in initPresenter(), which runs
 * once the base layout exists, and a missing presenter fails at once with an
 * IllegalStateException. Back presses and destruction reach the presenter before the base handling
 * runs.
 */
package com.health.videoplaysdk.common;

import android.os.Bundle;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract void initPresenter();

    private void checkPresenterIsNull() {
        if (mPresenter == null) {
            throw new IllegalStateException("please init mPresenter in initPresenter() method ");
        }
    }

    @Override
    public void onBackPressed() {
        mPresenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPresenter();
        checkPresenterIsNull();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestory();
        mPresenter = null;
        super.onDestroy();
    }
}
