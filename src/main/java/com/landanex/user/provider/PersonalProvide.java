/*
 * Supplies the personal-page fragment through an ARouter provider registered under the route path,
 * so other modules can get it via IPersonalProvider without referencing this module's classes.
 */
package com.landanex.user.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.landanex.common.aroute.provider.IPersonalProvider;
import com.landanex.user.fragment.PersonalFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/personal/Main")
public final class PersonalProvide implements IPersonalProvider {
    /**
     * No setup is needed here, so the context is ignored.
     */
    @Override
    public void init(@Nullable Context context) {

    }

    @NotNull
    @Override
    public Fragment getPersonalFragment() {
        // Delegates creation to the Kotlin companion object's factory method.
        return PersonalFragment.Companion.newInstance();
    }
}
