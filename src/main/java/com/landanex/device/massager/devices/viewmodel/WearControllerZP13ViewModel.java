/*
 * Final controller view model whose onStart first runs the inherited start steps, then calls
 * readDeviceInfoToBt, so every start triggers a device-info read.
 */
package com.landanex.device.massager.devices.viewmodel;

import com.landanex.device.massager.base.BaseControllerViewModel;

final public class WearControllerZP13ViewModel extends BaseControllerViewModel {


    public WearControllerZP13ViewModel() {
        super();
    }

    @Override
    public void onStart() {
        super.onStart();
        readDeviceInfoToBt();
    }
}
