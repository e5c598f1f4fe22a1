/*
 * A separate type that adds no methods to IBaseProtocolModule.
 */
package com.landanex.device.module.conversiondata.protocolModule.core.inter;

public interface IBaseWatchBleProtocolModule extends IBaseProtocolModule {
}
