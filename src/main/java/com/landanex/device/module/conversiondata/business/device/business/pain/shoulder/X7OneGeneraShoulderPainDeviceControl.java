package com.landanex.device.module.conversiondata.business.device.business.pain.shoulder;

import com.landanex.device.module.conversiondata.business.device.business.pain.BasePainDeviceControl;

/**
 * describe：一代肩部按摩仪控制类
 */
public final class X7OneGeneraShoulderPainDeviceControl extends BasePainDeviceControl {



}
