/*
 * Final controller view model whose only addition is in onStart: the inherited start logic runs,
 * then readDeviceInfoToBt is called, so each start triggers a device-info read.
 */
package com.landanex.device.massager.devices.viewmodel;

import com.landanex.device.massager.base.BaseControllerViewModel;

/**
 * Description: 新协议std面板
 */
final public class WearControllerNewNormalViewModel extends BaseControllerViewModel {
    public WearControllerNewNormalViewModel() {
        super();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called after super.onStart(), so the parent's start steps have finished before the
        // device-info read is issued.
        readDeviceInfoToBt();

    }
}
