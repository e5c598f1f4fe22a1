package com.landanex.device.module.conversiondata.business.device.business.pain.neck;

import com.landanex.device.module.conversiondata.business.device.business.pain.BasePainDeviceControl;

/**
 * describe：三代颈椎按摩仪控制类
 */
public final class K5ThreeGeneraNeckPainDeviceControl extends BasePainDeviceControl {

}
