package com.landanex.common.aroute.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.Nullable;

/**
 * 穿戴
 */
public interface IWearProvide extends IProvider {
    //穿戴主页Fragment
    @Nullable
    Fragment getMainWearFragment();
}
