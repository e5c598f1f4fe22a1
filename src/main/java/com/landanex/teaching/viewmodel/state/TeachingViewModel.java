/*
 * An empty view model that adds nothing to BaseViewModel's behaviour.
 */
package com.landanex.teaching.viewmodel.state;

import com.landanex.common.base.viewmodel.BaseViewModel;

public final class TeachingViewModel extends BaseViewModel {

}
