package com.landanex.device.newStructure.activity.pain;

import com.landanex.device.module.conversiondata.business.device.business.pain.neck.G5OneGeneraNeckPainDeviceControl;

/**
 * @Description: 通用颈椎按摩仪控制界面Activity
 */
public final class G5OneGeneraNeckPainDeviceControlActivity extends CommonPainDeviceControlActivity<G5OneGeneraNeckPainDeviceControl> {



}
