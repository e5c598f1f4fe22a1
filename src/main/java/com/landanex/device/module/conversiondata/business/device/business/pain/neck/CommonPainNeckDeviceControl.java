package com.landanex.device.module.conversiondata.business.device.business.pain.neck;

/**
 * describe：一般颈椎按摩仪控制类
 */
public final class CommonPainNeckDeviceControl extends BaseNeckPainDeviceControl {
}
