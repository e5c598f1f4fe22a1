/*
 * Application subclass that runs the base startup logic, then stores itself in a private nullable
 * instance field.
 */
package com.landanex.user;

import com.landanex.common.base.BaseApplication;
import org.jetbrains.annotations.Nullable;


public final class UserApplication extends BaseApplication {


    @Nullable
    private UserApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
