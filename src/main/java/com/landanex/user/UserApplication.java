package com.landanex.user;

import com.landanex.common.base.BaseApplication;

import org.jetbrains.annotations.l_2;

public final class UserApplication extends BaseApplication {


    @l_2
    private UserApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate() so the base setup completes first.
        instance = this;
    }
}
