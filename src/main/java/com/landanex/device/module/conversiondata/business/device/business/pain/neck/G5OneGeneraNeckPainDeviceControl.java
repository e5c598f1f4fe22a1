package com.landanex.device.module.conversiondata.business.device.business.pain.neck;

/**
 * describe：一代颈椎按摩仪控制类
 */
public final class G5OneGeneraNeckPainDeviceControl extends BaseNeckPainDeviceControl {

}
