/*
 * Base Activity that builds its view through data binding: onCreate sets the binding flag before
 * the parent runs, and initDataBind inflates layoutId() as the content view, stores the binding
 * and ties it to this Activity's lifecycle.
 */
package com.landanex.common.base.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.base.viewmodel.BaseViewModel;
import com.landanex.common.utils.ActivityUtils;

import org.jetbrains.annotations.Nullable;

/**
 * DB+VM结合的基类
 */

public abstract class BaseVmDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmActivity<VM> {

    @Nullable
    private DB mDatabind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the parent's onCreate
        // runs.
        userDataBinding(true);
        super.onCreate(savedInstanceState);
    }

    protected final DB getMDatabind() {
        return this.mDatabind;
    }

    protected final void setMDatabind(@Nullable DB db) {
        this.mDatabind = db;
    }

    @Override
    public void initDataBind() {
        try {
            DB binding = DataBindingUtil.setContentView(this, layoutId());
            setMDatabind(binding);
            if (binding != null) {
                // Lets LiveData used in the layout's bindings update the views while this Activity
                // is active.
                binding.setLifecycleOwner(this);
            }
        } catch (Exception unused) {
            // On any exception ActivityUtils.appExit is called with this Activity and false, and
            // mDatabind is left unset.
            ActivityUtils.getInstance().appExit(this,false);
        }
    }



}
