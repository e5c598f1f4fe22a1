/*
 * Final controller view model with no members beyond a constructor that delegates to
 * BaseControllerViewModel, so it behaves like its parent.
 */
package com.landanex.device.massager.devices.viewmodel;

import com.landanex.device.massager.base.BaseControllerViewModel;

final public class WearControllerCervicalVertebraP7ViewModel extends BaseControllerViewModel {
    public WearControllerCervicalVertebraP7ViewModel() {
        super();
    }
}
