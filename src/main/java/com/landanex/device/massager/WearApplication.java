/*
 * At app startup, sets up the shared BLE manager: it turns on logging and sets a 5-second connect
 * timeout, a 5000 ms operation timeout, and a 10-second scan that filters devices by name.
 */
package com.landanex.device.massager;

import com.king.bluetooth.fastble.BleManager;
import com.king.bluetooth.fastble.scan.BleScanRuleConfig;
import com.king.bluetooth.protocol.neck.BleNeckService;
import com.landanex.common.base.BaseApplication;

import java.util.concurrent.TimeUnit;

public final class WearApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // init must run before the timeout and scan-rule calls configure the same manager.
        BleNeckService.Companion.get().getBleManager().init(this);
        BleManager bleManager = BleNeckService.Companion.get().getBleManager().enableLog(true);
        bleManager.setConnectOverTime(TimeUnit.SECONDS.toMillis(5)).setOperateTimeout(5 * 1000);
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "SKG")
                .setScanTimeOut(TimeUnit.SECONDS.toMillis(10))
                .build();
        BleNeckService.Companion.get().getBleManager().initScanRule(scanRuleConfig);
    }
}
