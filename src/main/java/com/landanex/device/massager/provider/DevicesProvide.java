package com.landanex.device.massager.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.landanex.common.aroute.provider.IDevicesProvide;
import com.landanex.device.massager.devices.fragment.BindDeviceListFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The Device tab: MainProgramActivity asks /wear/Main for its fragment.
 */
@Route(path = "/wear/Main")
public final class DevicesProvide implements IDevicesProvide {
    @Override
    public void init(@Nullable Context context) {

    }

    @NotNull
    @Override
    public Fragment getOverseasDevicesListFragment() {
        return BindDeviceListFragment.Companion.newInstance();
    }

    @NotNull
    @Override
    public Fragment getChinaDevicesListFragment() {
        // The tree holds one device-list fragment; both markets use it.
        return BindDeviceListFragment.Companion.newInstance();
    }
}
