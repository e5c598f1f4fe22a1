/*
 * Tracks A2dpBluetooth wrappers in a map keyed by device key, holding at most one per key.
 * buildConnectingBle registers a new wrapper, the lookups and disconnect resolve a device through
 * its key, and destroy and disconnectAllDevice empty the map. Every public method is synchronized
 * on the controller, so map access is serialized.
 */
package com.king.bluetooth.fastble.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.king.bluetooth.fastble.data.BleDevice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MultipleA2dpBluetoothController {
    /**
     * Read and written only inside synchronized methods.
     */
    private final HashMap<String, A2dpBluetooth> bleTempHashMap = new HashMap<>();

    /**
     * Always returns the newly built wrapper, but stores it only if its key is free, so an earlier
     * wrapper under the same key stays registered.
     */
    public synchronized A2dpBluetooth buildConnectingBle(Context context, BleDevice bleDevice, BluetoothAdapter bluetoothAdapter) {
        A2dpBluetooth a2dpBluetooth = new A2dpBluetooth(context, bleDevice, bluetoothAdapter);
        if (!bleTempHashMap.containsKey(a2dpBluetooth.getDeviceKey())) {
            bleTempHashMap.put(a2dpBluetooth.getDeviceKey(), a2dpBluetooth);
        }
        return a2dpBluetooth;
    }

    public synchronized void destroy() {
        Iterator<Map.Entry<String, A2dpBluetooth>> iterator = bleTempHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            A2dpBluetooth a2dpBluetooth = iterator.next().getValue();
            // Removed first: destroy() drops the entry from this map itself (closeA2dpProfileProxy).
            iterator.remove();
            a2dpBluetooth.destroy();
        }
    }

    public synchronized void disconnect(BleDevice bleDevice) {
        // A null or unregistered device is ignored.
        if (isContainDevice(bleDevice)) {
            getBleBluetooth(bleDevice).disconnect();
        }
    }

    public synchronized void disconnectAllDevice() {
        Iterator<Map.Entry<String, A2dpBluetooth>> iterator = bleTempHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            A2dpBluetooth a2dpBluetooth = iterator.next().getValue();
            // Each wrapper is disconnected, then removed through the iterator, which avoids the
            // ConcurrentModificationException that removing from the map during iteration would
            // throw.
            a2dpBluetooth.disconnect();
            iterator.remove();
        }
    }

    public synchronized A2dpBluetooth getBleBluetooth(BleDevice bleDevice) {
        // Null device and unknown key both yield null.
        if (bleDevice == null) return null;
        if (!bleTempHashMap.containsKey(bleDevice.getKey())) return null;
        return bleTempHashMap.get(bleDevice.getKey());
    }

    public synchronized boolean isContainDevice(BleDevice bleDevice) {
        return bleDevice != null && bleTempHashMap.containsKey(bleDevice.getKey());
    }

    public synchronized void removeConnectingBle(A2dpBluetooth a2dpBluetooth) {
        if (a2dpBluetooth == null) return;
        if (bleTempHashMap.containsKey(a2dpBluetooth.getDeviceKey())) {
            bleTempHashMap.remove(a2dpBluetooth.getDeviceKey());
        }
    }

    public synchronized boolean isContainDevice(BluetoothDevice device) {
        // Builds the key as name plus address; a null name becomes the text "null" through string
        // concatenation.
        return device != null && bleTempHashMap.containsKey(device.getName() + device.getAddress());
    }
}
