package com.landanex.device.module.conversiondata.business.device.business.pain.shoulder;

/**
 * describe：一般肩部按摩仪控制类
 */
public final class CommonPainShoulderDeviceControl extends BaseShoulderPainDeviceControl {



}
