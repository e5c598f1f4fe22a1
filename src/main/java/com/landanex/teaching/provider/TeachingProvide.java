/*
 * Exposes the main teaching fragment to other modules through ARouter at /teaching/Main; a caller
 * looks up the provider by that path and calls getMainTeachingFragment.
 */
package com.landanex.teaching.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.landanex.common.aroute.provider.ITeachingProvide;
import com.landanex.teaching.fragment.TeachingFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *TeachingModule里面的对外提供的
 */
@Route(path = "/teaching/Main")
public final class TeachingProvide implements ITeachingProvide {


    /**
     * There is nothing to set up, so the context is ignored.
     */
    @Override
    public void init(@Nullable Context context) {

    }

    @NotNull
    @Override
    public Fragment getMainTeachingFragment() {
        return TeachingFragment.Companion.newInstance();
    }
}
