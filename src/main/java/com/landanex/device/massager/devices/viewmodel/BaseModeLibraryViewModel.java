/*
 * Controller view model for the mode library that adds nothing to BaseControllerViewModel; its
 * constructor only delegates to the parent.
 */
package com.landanex.device.massager.devices.viewmodel;

import com.landanex.device.massager.base.BaseControllerViewModel;

public class BaseModeLibraryViewModel extends BaseControllerViewModel {
    public BaseModeLibraryViewModel() {
        super();
    }
}
