/*
 * Final subclass of BaseBleProtocolModule that declares no members, so it inherits all behaviour
 * unchanged.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.ble.skg;

import com.landanex.device.module.conversiondata.protocolModule.core.ble.BaseBleProtocolModule;

public final class SkgVersionOneBleProtocolModule extends BaseBleProtocolModule {
}
