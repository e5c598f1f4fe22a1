/*
 * Final controller view model that adds nothing to BaseControllerViewModel; its constructor only
 * calls super().
 */
package com.landanex.device.massager.devices.viewmodel;

import com.landanex.device.massager.base.BaseControllerViewModel;

final public class WearControllerViewModel extends BaseControllerViewModel {

    public WearControllerViewModel() {
        super();
    }
}
