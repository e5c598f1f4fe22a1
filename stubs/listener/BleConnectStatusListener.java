// Stand-in for the unserved external-device BLE SDK (listener interfaces): Bluetooth switched on or off.
package listener;

public interface BleConnectStatusListener {
    void onBluetoothOpen();

    void onBluetoothClose();
}
