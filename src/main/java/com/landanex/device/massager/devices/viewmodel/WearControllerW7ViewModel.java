/*
 * Final controller view model that extends onStart: super.onStart() runs first, then
 * readDeviceInfoToBt is invoked on each start.
 */
package com.landanex.device.massager.devices.viewmodel;

import com.landanex.device.massager.base.BaseControllerViewModel;

final public class WearControllerW7ViewModel extends BaseControllerViewModel {

    public WearControllerW7ViewModel() {
        super();
    }

    @Override
    public void onStart() {
        super.onStart();
        readDeviceInfoToBt();
    }
}
