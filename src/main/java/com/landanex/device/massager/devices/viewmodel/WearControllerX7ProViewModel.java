/*
 * Final controller view model that overrides onStart to call the parent's start logic and then
 * readDeviceInfoToBt on each start.
 */
package com.landanex.device.massager.devices.viewmodel;

import com.landanex.device.massager.base.BaseControllerViewModel;

final public class WearControllerX7ProViewModel extends BaseControllerViewModel {


    public WearControllerX7ProViewModel() {
        super();
    }

    @Override
    public void onStart() {
        super.onStart();
        readDeviceInfoToBt();
    }
}
