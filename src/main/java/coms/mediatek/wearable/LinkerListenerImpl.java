/*
 * Forwards each linker callback, with its arguments unchanged, to the WearableManager singleton,
 * covering connection and working state, device changes, scan results, received data and send
 * progress.
 */
package coms.mediatek.wearable;

import android.bluetooth.BluetoothDevice;

class LinkerListenerImpl implements LinkerListener {

    @Override
    public void onConnectChange(int status, int step) {
        // The instance is looked up on every call rather than stored, so each event goes to
        // whatever getInstance returns at that moment.
        WearableManager.getInstance().onConnectChange(status, step);
    }

    @Override
    public void onWorkingChange(int working) {
        WearableManager.getInstance().onWorkingChange(working);
    }

    @Override
    public void onDeviceChange(BluetoothDevice device) {
        WearableManager.getInstance().onDeviceChange(device);
    }

    @Override
    public void onDeviceScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        WearableManager.getInstance().onDeviceScan(device, rssi, scanRecord);
    }

    @Override
    public void onDataArrived(byte [] data, int status) {
        // The same array reference is handed on, with no copy made here.
        WearableManager.getInstance().onDataArrived(data, status);
    }

    @Override
    public void onDataSent(float progress, String fileName) {
        WearableManager.getInstance().onDataSent(progress, fileName);
    }
}
