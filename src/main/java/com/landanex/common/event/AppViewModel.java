/*
 * Empty final subclass of BaseViewModel that adds no state or behavior.
 */
package com.landanex.common.event;

import com.landanex.common.base.viewmodel.BaseViewModel;

public final class AppViewModel extends BaseViewModel {

}
