// Stand-in for the unserved external-device BLE SDK (listener interfaces): connection events of one device.
package listener;

import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.exception.BleException;

public interface BleStatusChangeListener {
    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onConnectSuccess(BleDevice bleDevice);

    void onDisconnect(BleDevice bleDevice, boolean isActiveDisconnect);
}
