package com.king.bluetooth.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * One remote device as seen by a scan or a connect: the Android device plus the advertisement,
 * signal strength and the GATT UUIDs chosen for it.
 */
public class BleDevice {
    private BluetoothDevice mDevice;
    private byte[] mScanRecord;
    private int mRssi;
    private long mTimestampNanos;
    private String bleName;
    private String uuidService;
    private String uuidWrite;
    private String uuidNotify;

    public BleDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
        mTimestampNanos = timestampNanos;
    }

    @SuppressWarnings("MissingPermission")
    public String getName() {
        String name = null;
        if (mDevice != null) {
            try {
                name = mDevice.getName();
            } catch (SecurityException ignored) {
            }
        }
        return name != null ? name : bleName;
    }

    public String getMac() {
        return mDevice != null ? mDevice.getAddress() : null;
    }

    public String getKey() {
        return mDevice != null ? mDevice.getName() + mDevice.getAddress() : "";
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        mScanRecord = scanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public long getTimestampNanos() {
        return mTimestampNanos;
    }

    public void setTimestampNanos(long timestampNanos) {
        mTimestampNanos = timestampNanos;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getUuidService() {
        return uuidService;
    }

    public void setUuidService(String uuidService) {
        this.uuidService = uuidService;
    }

    public String getUuidWrite() {
        return uuidWrite;
    }

    public void setUuidWrite(String uuidWrite) {
        this.uuidWrite = uuidWrite;
    }

    public String getUuidNotify() {
        return uuidNotify;
    }

    public void setUuidNotify(String uuidNotify) {
        this.uuidNotify = uuidNotify;
    }
}
