/*
 * ARouter IProvider contract supplying the main home Fragment, which must not be returned as null.
 */
package com.landanex.common.aroute.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

public interface IHomeProvide extends IProvider {
    @NotNull
    Fragment getMainHomeFragment();
}
