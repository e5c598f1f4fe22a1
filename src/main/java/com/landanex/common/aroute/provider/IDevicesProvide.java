/*
 * ARouter IProvider contract with two device-list Fragments, one for overseas and one for China;
 * neither may be returned as null.
 */
package com.landanex.common.aroute.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

public interface IDevicesProvide extends IProvider {

    @NotNull
    Fragment getOverseasDevicesListFragment();
    @NotNull
    Fragment getChinaDevicesListFragment();
}
