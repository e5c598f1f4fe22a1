package com.king.bluetooth.fastble.spp;

import com.king.bluetooth.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The SPP links of BleManager: those being connected and those connected, keyed by device key. */
public class MultipleSppBluetoothController {
    private final HashMap<String, SppBluetooth> bleLruHashMap = new HashMap<>();
    private final HashMap<String, SppBluetooth> bleTempHashMap = new HashMap<>();

    public synchronized SppBluetooth buildConnectingBle(BleDevice bleDevice) {
        SppBluetooth sppBluetooth = new SppBluetooth(bleDevice);
        if (!bleTempHashMap.containsKey(sppBluetooth.getDeviceKey())) {
            bleTempHashMap.put(sppBluetooth.getDeviceKey(), sppBluetooth);
        }
        return sppBluetooth;
    }

    public synchronized void removeConnectingBle(SppBluetooth sppBluetooth) {
        if (sppBluetooth != null) bleTempHashMap.remove(sppBluetooth.getDeviceKey());
    }

    public synchronized void addBleBluetooth(SppBluetooth sppBluetooth) {
        if (sppBluetooth != null) bleLruHashMap.put(sppBluetooth.getDeviceKey(), sppBluetooth);
    }

    public synchronized void removeBleBluetooth(SppBluetooth sppBluetooth) {
        if (sppBluetooth != null) bleLruHashMap.remove(sppBluetooth.getDeviceKey());
    }

    public synchronized boolean isContainDevice(BleDevice bleDevice) {
        return bleDevice != null && bleLruHashMap.containsKey(bleDevice.getKey());
    }

    public synchronized boolean isContainDevice(String mac) {
        return getBleBluetooth(mac) != null;
    }

    public synchronized SppBluetooth getBleBluetooth(BleDevice bleDevice) {
        return bleDevice == null ? null : bleLruHashMap.get(bleDevice.getKey());
    }

    public synchronized SppBluetooth getBleBluetooth(String mac) {
        for (SppBluetooth sppBluetooth : bleLruHashMap.values()) {
            if (sppBluetooth.getDevice() != null && mac != null && mac.equalsIgnoreCase(sppBluetooth.getDevice().getMac())) {
                return sppBluetooth;
            }
        }
        return null;
    }

    public synchronized void disconnect(BleDevice bleDevice) {
        SppBluetooth sppBluetooth = getBleBluetooth(bleDevice);
        if (sppBluetooth != null) sppBluetooth.disconnect();
    }

    public synchronized void disconnectAllDevice() {
        Iterator<Map.Entry<String, SppBluetooth>> iterator = bleLruHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().getValue().disconnect();
            iterator.remove();
        }
    }

    public synchronized void destroy() {
        for (SppBluetooth sppBluetooth : new ArrayList<>(bleLruHashMap.values())) sppBluetooth.destroy();
        bleLruHashMap.clear();
        for (SppBluetooth sppBluetooth : new ArrayList<>(bleTempHashMap.values())) sppBluetooth.destroy();
        bleTempHashMap.clear();
    }

    public synchronized List<BleDevice> getDeviceList() {
        List<BleDevice> list = new ArrayList<>();
        for (SppBluetooth sppBluetooth : bleLruHashMap.values()) list.add(sppBluetooth.getDevice());
        return list;
    }
}
