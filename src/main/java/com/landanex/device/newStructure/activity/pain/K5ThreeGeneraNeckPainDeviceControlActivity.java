package com.landanex.device.newStructure.activity.pain;

import com.landanex.device.module.conversiondata.business.device.business.pain.neck.K5ThreeGeneraNeckPainDeviceControl;

/**
 * @Description: 通用颈椎按摩仪控制界面Activity
 */
public final class K5ThreeGeneraNeckPainDeviceControlActivity extends CommonPainDeviceControlActivity<K5ThreeGeneraNeckPainDeviceControl> {



}
