package com.landanex.device.newStructure.viewmodel.pain;

import com.landanex.device.module.conversiondata.business.device.business.pain.neck.G5OneGeneraNeckPainDeviceControl;

/**
 * @Description: 通用脖子按摩设备ViewModel
 */
public final class G5NeckPainDeviceViewModel extends BaseNeckPainDeviceControlViewModel<G5OneGeneraNeckPainDeviceControl> {



}
