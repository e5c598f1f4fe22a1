package com.king.bluetooth.fastble;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.king.bluetooth.fastble.bluetooth.A2dpBluetooth;
import com.king.bluetooth.fastble.bluetooth.MultipleA2dpBluetoothController;
import com.king.bluetooth.fastble.callback.BleGattCallback;
import com.king.bluetooth.fastble.callback.BleMtuChangedCallback;
import com.king.bluetooth.fastble.callback.BleNotifyCallback;
import com.king.bluetooth.fastble.callback.BleRssiCallback;
import com.king.bluetooth.fastble.callback.BleScanCallback;
import com.king.bluetooth.fastble.callback.BleWriteCallback;
import com.king.bluetooth.fastble.callback.ScanAndConnectExCallback;
import com.king.bluetooth.fastble.callback.SppConnCallback;
import com.king.bluetooth.fastble.callback.SppReadCallback;
import com.king.bluetooth.fastble.callback.SppWriteCallback;
import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.data.BleScanState;
import com.king.bluetooth.fastble.exception.BleDisconnectException;
import com.king.bluetooth.fastble.exception.BleException;
import com.king.bluetooth.fastble.exception.GattException;
import com.king.bluetooth.fastble.exception.OtherException;
import com.king.bluetooth.fastble.exception.TimeoutException;
import com.king.bluetooth.fastble.scan.BleScanRuleConfig;
import com.king.bluetooth.fastble.spp.MultipleSppBluetoothController;
import com.king.bluetooth.fastble.spp.SppBluetooth;
import com.king.bluetooth.fastble.utils.BleLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The BLE entry point of the app: scan, connect, notify, write, MTU and RSSI on Android's
 * BluetoothAdapter / BluetoothGatt, plus the SPP and A2DP links. Every callback is delivered on
 * the main thread.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    /** scanAndConnectEx statuses: the device was found by the scan, or the scan ended without it. */
    public static final int SCAN_CONNECT_FOUND = 0;
    public static final int SCAN_CONNECT_NOT_FOUND = 1;

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;

    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private BleScanRuleConfig bleScanRuleConfig = new BleScanRuleConfig.Builder().build();
    private MultipleSppBluetoothController multipleSppBluetoothController;
    private MultipleA2dpBluetoothController multipleA2dpBluetoothController;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();

    private int reConnectCount = 0;
    private long reConnectInterval = 5000;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private int splitWriteNum = DEFAULT_WRITE_DATA_SPLIT_COUNT;

    private BleScanState scanState = BleScanState.STATE_IDLE;
    private ScanCallback currentScan;
    private Runnable scanTimeout;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (app != null && app != context) {
            context = app;
            bluetoothManager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
            multipleSppBluetoothController = new MultipleSppBluetoothController();
            multipleA2dpBluetoothController = new MultipleA2dpBluetoothController();
        }
    }

    public Context getContext() {
        return context;
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public MultipleSppBluetoothController getMultipleSppBluetoothController() {
        return multipleSppBluetoothController;
    }

    public MultipleA2dpBluetoothController getMultipleA2dpBluetoothController() {
        return multipleA2dpBluetoothController;
    }

    public BleManager enableLog(boolean enable) {
        BleLog.isPrint = enable;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        bleScanRuleConfig = config;
    }

    public BleScanRuleConfig getScanRuleConfig() {
        return bleScanRuleConfig;
    }

    public BleManager setReConnectCount(int count) {
        return setReConnectCount(count, 5000);
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(0, count);
        reConnectInterval = Math.max(0, interval);
        return this;
    }

    public int getReConnectCount() {
        return reConnectCount;
    }

    public long getReConnectInterval() {
        return reConnectInterval;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    public long getConnectOverTime() {
        return connectOverTime;
    }

    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public int getOperateTimeout() {
        return operateTimeout;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) splitWriteNum = num;
        return this;
    }

    // ---------------------------------------------------------------- adapter and permissions

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isBluetoothEnabled() {
        return isBlueEnable();
    }

    public void enableBluetooth() {
        if (bluetoothAdapter != null) bluetoothAdapter.enable();
    }

    public void disableBluetooth() {
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) bluetoothAdapter.disable();
    }

    public boolean isLocationEnable() {
        if (context == null) return false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    public boolean isLocationPermission() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public boolean isBleScanPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || isGranted(Manifest.permission.BLUETOOTH_SCAN);
    }

    public boolean isBleConnectPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || isGranted(Manifest.permission.BLUETOOTH_CONNECT);
    }

    private boolean isGranted(String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    // ---------------------------------------------------------------- scan

    public BleScanState getScanSate() {
        return scanState;
    }

    public boolean isScanning() {
        return scanState == BleScanState.STATE_SCANNING;
    }

    public void scan(BleScanCallback callback) {
        if (callback == null) throw new IllegalArgumentException("BleScanCallback can not be Null!");
        if (!isBlueEnable() || bluetoothAdapter.getBluetoothLeScanner() == null || scanState == BleScanState.STATE_SCANNING) {
            BleLog.e("Bluetooth not enable or already scanning!");
            callback.onScanStarted(false);
            return;
        }
        final LinkedHashMap<String, BleDevice> found = new LinkedHashMap<>();
        startScan(new ScanListener() {
            @Override
            public void onFound(BleDevice bleDevice) {
                if (!found.containsKey(bleDevice.getMac())) {
                    found.put(bleDevice.getMac(), bleDevice);
                    callback.onLeScan(bleDevice);
                    callback.onScanning(bleDevice);
                }
            }

            @Override
            public void onFinished() {
                callback.onScanFinished(new ArrayList<>(found.values()));
            }
        });
        callback.onScanStarted(true);
    }

    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) return;
        finishScan();
    }

    private interface ScanListener {
        void onFound(BleDevice bleDevice);

        void onFinished();
    }

    private ScanListener scanListener;

    private void startScan(ScanListener listener) {
        scanState = BleScanState.STATE_SCANNING;
        scanListener = listener;
        final String[] names = bleScanRuleConfig.getDeviceNames();
        final String mac = bleScanRuleConfig.getDeviceMac();
        final boolean fuzzy = bleScanRuleConfig.isFuzzy();
        currentScan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                final BleDevice bleDevice = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() != null ? result.getScanRecord().getBytes() : null, result.getTimestampNanos());
                String name = bleDevice.getName();
                if (name == null && result.getScanRecord() != null) {
                    name = result.getScanRecord().getDeviceName();
                    bleDevice.setBleName(name);
                }
                if (mac != null && !mac.equalsIgnoreCase(bleDevice.getMac())) return;
                if (!matchName(names, fuzzy, name)) return;
                mainHandler.post(() -> {
                    if (scanListener == listener) listener.onFound(bleDevice);
                });
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }

            @Override
            public void onScanFailed(int errorCode) {
                BleLog.e("onScanFailed: " + errorCode);
                mainHandler.post(BleManager.this::finishScan);
            }
        };
        scanTimeout = this::finishScan;
        if (bleScanRuleConfig.getScanTimeOut() > 0) {
            mainHandler.postDelayed(scanTimeout, bleScanRuleConfig.getScanTimeOut());
        }
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), currentScan);
    }

    private static boolean matchName(String[] names, boolean fuzzy, String name) {
        if (names == null || names.length == 0) return true;
        if (name == null) return false;
        for (String n : names) {
            if (n == null) continue;
            if (fuzzy ? name.contains(n) : name.equals(n)) return true;
        }
        return false;
    }

    private void finishScan() {
        if (scanState != BleScanState.STATE_SCANNING) return;
        scanState = BleScanState.STATE_IDLE;
        mainHandler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner != null && currentScan != null) scanner.stopScan(currentScan);
        currentScan = null;
        ScanListener listener = scanListener;
        scanListener = null;
        // Results the scanner had already handed over are delivered before the end of the scan.
        mainHandler.post(() -> {
            if (listener != null) listener.onFinished();
        });
    }

    /**
     * Scans for the device with this mac and connects as soon as it is seen; onConnectFail carries
     * SCAN_CONNECT_NOT_FOUND when the scan ended without it.
     */
    public void scanAndConnectEx(String mac, ScanAndConnectExCallback callback) {
        if (!isBlueEnable() || bluetoothAdapter.getBluetoothLeScanner() == null) {
            callback.onConnectFail(SCAN_CONNECT_NOT_FOUND, null, new OtherException("Bluetooth not enable!"));
            return;
        }
        if (scanState == BleScanState.STATE_SCANNING) finishScan();
        final BleScanRuleConfig rule = bleScanRuleConfig;
        bleScanRuleConfig = new BleScanRuleConfig.Builder().setDeviceMac(mac).setScanTimeOut(rule.getScanTimeOut()).build();
        final boolean[] seen = {false};
        startScan(new ScanListener() {
            @Override
            public void onFound(BleDevice bleDevice) {
                if (seen[0]) return;
                seen[0] = true;
                finishScan();
                connect(bleDevice, new ExBridge(callback));
            }

            @Override
            public void onFinished() {
                if (!seen[0]) callback.onConnectFail(SCAN_CONNECT_NOT_FOUND, null, new TimeoutException());
            }
        });
        bleScanRuleConfig = rule;
        callback.onStartConnect(mac);
    }

    public void stopScanAndConnectEx(BleDevice bleDevice) {
        cancelScan();
        if (bleDevice != null) disconnect(bleDevice);
    }

    /** Hands the results of a plain connect to a ScanAndConnectExCallback. */
    private static class ExBridge extends BleGattCallback {
        private final ScanAndConnectExCallback callback;

        ExBridge(ScanAndConnectExCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStartConnect(String mac) {
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            callback.onConnectFail(SCAN_CONNECT_FOUND, bleDevice, exception);
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            callback.onConnectSuccess(SCAN_CONNECT_FOUND, bleDevice, gatt, status);
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            callback.onDisConnected(isActiveDisConnected, device, gatt, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            callback.onMtuChanged(gatt, mtu, status);
        }
    }

    // ---------------------------------------------------------------- connect

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        if (!isBlueEnable() || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onConnectFail(null, new OtherException("Bluetooth not enable or mac invalid!"));
            return null;
        }
        return connect(new BleDevice(bluetoothAdapter.getRemoteDevice(mac)), callback);
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (callback == null) throw new IllegalArgumentException("BleGattCallback can not be Null!");
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!"));
            return null;
        }
        if (bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!"));
            return null;
        }
        Connection old = connections.remove(bleDevice.getMac());
        if (old != null) old.close();
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        callback.onStartConnect(bleDevice.getMac());
        return connection.connect();
    }

    public boolean isConnected(String mac) {
        Connection c = mac == null ? null : connections.get(mac);
        if (c != null && c.state == Connection.CONNECTED) return true;
        return multipleSppBluetoothController != null && multipleSppBluetoothController.isContainDevice(mac);
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public int getConnectState(BleDevice bleDevice) {
        if (bleDevice == null || bluetoothManager == null) return BluetoothProfile.STATE_DISCONNECTED;
        return bluetoothManager.getConnectionState(bleDevice.getDevice(), BluetoothProfile.GATT);
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : connections.values()) if (c.state == Connection.CONNECTED) list.add(c.bleDevice);
        return list;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return c != null ? c.gatt : null;
    }

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice == null) return;
        Connection c = connections.get(bleDevice.getMac());
        if (c != null) c.disconnect();
        if (multipleSppBluetoothController != null) multipleSppBluetoothController.disconnect(bleDevice);
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connections.values())) c.disconnect();
        if (multipleSppBluetoothController != null) multipleSppBluetoothController.disconnectAllDevice();
    }

    public void destroy() {
        for (Connection c : new ArrayList<>(connections.values())) c.close();
        connections.clear();
        if (multipleSppBluetoothController != null) multipleSppBluetoothController.destroy();
        if (multipleA2dpBluetoothController != null) multipleA2dpBluetoothController.destroy();
    }

    // ---------------------------------------------------------------- notify / write / mtu / rssi

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection c = live(bleDevice);
        if (c == null) {
            callback.onNotifyFailure(new BleDisconnectException("This device not connect!"));
            return;
        }
        BluetoothGattCharacteristic characteristic = c.characteristic(uuidService, uuidNotify);
        if (characteristic == null || !c.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            return;
        }
        c.notifyCallbacks.put(characteristic.getUuid(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            mainHandler.post(callback::onNotifySuccess);
            return;
        }
        c.pendingNotify.put(characteristic.getUuid(), callback);
        boolean started;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            started = c.gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == 0;
        } else {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            started = c.gatt.writeDescriptor(descriptor);
        }
        if (!started) {
            c.pendingNotify.remove(characteristic.getUuid());
            callback.onNotifyFailure(new OtherException("gatt writeDescriptor fail"));
        }
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        Connection c = live(bleDevice);
        if (c == null) return false;
        BluetoothGattCharacteristic characteristic = c.characteristic(uuidService, uuidNotify);
        if (characteristic == null) return false;
        c.notifyCallbacks.remove(characteristic.getUuid());
        return c.gatt.setCharacteristicNotification(characteristic, false);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, callback);
    }

    /**
     * Writes data to the characteristic; with split, in pieces of splitWriteNum bytes, one after
     * the other, each reported through onWriteSuccess(current, total, piece).
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        if (data == null) {
            callback.onWriteFailure(new OtherException("the data to be written is empty"));
            return;
        }
        Connection c = live(bleDevice);
        if (c == null) {
            callback.onWriteFailure(new BleDisconnectException("This device not connect!"));
            return;
        }
        BluetoothGattCharacteristic characteristic = c.characteristic(uuidService, uuidWrite);
        if (characteristic == null) {
            callback.onWriteFailure(new OtherException("this characteristic not support write!"));
            return;
        }
        List<byte[]> pieces = new ArrayList<>();
        if (split && data.length > splitWriteNum) {
            for (int i = 0; i < data.length; i += splitWriteNum) {
                pieces.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + splitWriteNum)));
            }
        } else {
            pieces.add(data);
        }
        c.enqueue(new WriteJob(characteristic, pieces, callback));
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection c = live(bleDevice);
        if (c == null) {
            callback.onSetMTUFailure(new BleDisconnectException("This device not connect!"));
            return;
        }
        if (mtu > 512 || mtu < 23) {
            callback.onSetMTUFailure(new OtherException("requiredMtu should be between 23 and 512"));
            return;
        }
        c.mtuCallback = callback;
        if (!c.gatt.requestMtu(mtu)) {
            c.mtuCallback = null;
            callback.onSetMTUFailure(new OtherException("gatt requestMtu fail"));
        }
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        Connection c = live(bleDevice);
        if (c == null) {
            callback.onRssiFailure(new BleDisconnectException("This device not connect!"));
            return;
        }
        c.rssiCallback = callback;
        if (!c.gatt.readRemoteRssi()) {
            c.rssiCallback = null;
            callback.onRssiFailure(new OtherException("gatt readRemoteRssi fail"));
        }
    }

    private Connection live(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return c != null && c.state == Connection.CONNECTED ? c : null;
    }

    // ---------------------------------------------------------------- classic: pairing, SPP, A2DP

    public boolean pair(String mac) {
        BluetoothDevice device = remote(mac);
        return device != null && device.createBond();
    }

    public boolean unpair(String mac) {
        BluetoothDevice device = remote(mac);
        if (device == null) return false;
        try {
            Method removeBond = device.getClass().getMethod("removeBond");
            return (Boolean) removeBond.invoke(device);
        } catch (Exception e) {
            BleLog.e("unpair: " + e);
            return false;
        }
    }

    /** Whether the device is bonded (paired) with this phone. */
    public boolean getPairStart(String mac) {
        BluetoothDevice device = remote(mac);
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    private BluetoothDevice remote(String mac) {
        if (bluetoothAdapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return null;
        return bluetoothAdapter.getRemoteDevice(mac);
    }

    public BluetoothSocket connectSpp(String mac, SppReadCallback readCallback, SppConnCallback connCallback) {
        BluetoothDevice device = remote(mac);
        if (device == null || !isBlueEnable()) {
            connCallback.onConnectFail(null, new OtherException("Bluetooth not enable or mac invalid!"));
            return null;
        }
        BleDevice bleDevice = new BleDevice(device);
        SppBluetooth sppBluetooth = multipleSppBluetoothController.buildConnectingBle(bleDevice);
        return sppBluetooth.connectSpp(bleDevice, false, readCallback, connCallback);
    }

    public void writeSpp(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split, SppWriteCallback callback) {
        SppBluetooth sppBluetooth = multipleSppBluetoothController == null ? null : multipleSppBluetoothController.getBleBluetooth(bleDevice);
        if (sppBluetooth == null) {
            callback.onWriteFailure(new BleDisconnectException("This device not connect!"));
            return;
        }
        sppBluetooth.addWriteCallback(uuidWrite, callback);
        if (!sppBluetooth.write(data)) {
            callback.onWriteFailure(new BleDisconnectException("This device not connect!"));
        }
    }

    public void openA2dpProfileProxy(BleDevice bleDevice) {
        if (bleDevice == null || context == null) return;
        multipleA2dpBluetoothController.buildConnectingBle(context, bleDevice, bluetoothAdapter).openA2dpProfileProxy();
    }

    public void closeA2dpProfileProxy(BleDevice bleDevice) {
        A2dpBluetooth a2dp = multipleA2dpBluetoothController.getBleBluetooth(bleDevice);
        if (a2dp != null) a2dp.closeA2dpProfileProxy();
    }

    public void connectA2dp(BleDevice bleDevice, String mac) {
        A2dpBluetooth a2dp = multipleA2dpBluetoothController.getBleBluetooth(bleDevice);
        BluetoothDevice device = remote(mac);
        if (a2dp != null && device != null) a2dp.connectA2dp(device);
    }

    public void disconnectA2dp(BleDevice bleDevice, String mac) {
        A2dpBluetooth a2dp = multipleA2dpBluetoothController.getBleBluetooth(bleDevice);
        BluetoothDevice device = remote(mac);
        if (a2dp != null && device != null) a2dp.disconnectA2dp(device);
    }

    // ---------------------------------------------------------------- one GATT link

    private static class WriteJob {
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> pieces;
        final BleWriteCallback callback;
        int index;

        WriteJob(BluetoothGattCharacteristic characteristic, List<byte[]> pieces, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.pieces = pieces;
            this.callback = callback;
        }
    }

    private class Connection extends BluetoothGattCallback {
        static final int CONNECTING = 1;
        static final int CONNECTED = 2;
        static final int DISCONNECTED = 0;

        final BleDevice bleDevice;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        int state = DISCONNECTED;
        boolean isActiveDisconnect;
        int retry;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<UUID, BleNotifyCallback> pendingNotify = new HashMap<>();
        final List<WriteJob> writeQueue = new ArrayList<>();
        boolean writing;
        BleMtuChangedCallback mtuCallback;
        BleRssiCallback rssiCallback;
        final Runnable connectTimeout = () -> {
            if (state == CONNECTING) {
                BleLog.e("connect timeout: " + Connection.this.bleDevice.getMac());
                close();
                failConnect(new TimeoutException());
            }
        };

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        BluetoothGatt connect() {
            state = CONNECTING;
            mainHandler.postDelayed(connectTimeout, connectOverTime);
            BluetoothDevice device = bleDevice.getDevice();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = device.connectGatt(context, false, this);
            }
            return gatt;
        }

        void disconnect() {
            isActiveDisconnect = true;
            if (gatt != null) gatt.disconnect();
        }

        void close() {
            mainHandler.removeCallbacks(connectTimeout);
            if (gatt != null) gatt.close();
            state = DISCONNECTED;
        }

        void failConnect(BleException exception) {
            if (connections.get(bleDevice.getMac()) == this) connections.remove(bleDevice.getMac());
            callback.onConnectFail(bleDevice, exception);
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            if (gatt == null || uuidService == null || uuidCharacteristic == null) return null;
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        }

        synchronized void enqueue(WriteJob job) {
            writeQueue.add(job);
            if (!writing) writeNext();
        }

        /** Writes the next piece of the head job; one piece is in flight at a time. */
        private synchronized void writeNext() {
            if (writeQueue.isEmpty() || gatt == null) {
                writing = false;
                return;
            }
            writing = true;
            WriteJob job = writeQueue.get(0);
            byte[] piece = job.pieces.get(job.index);
            BluetoothGattCharacteristic characteristic = job.characteristic;
            int type = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
            boolean started;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                started = gatt.writeCharacteristic(characteristic, piece, type) == 0;
            } else {
                characteristic.setWriteType(type);
                characteristic.setValue(piece);
                started = gatt.writeCharacteristic(characteristic);
            }
            if (!started) {
                writeQueue.remove(0);
                writing = false;
                mainHandler.post(() -> job.callback.onWriteFailure(new OtherException("gatt writeCharacteristic fail")));
                mainHandler.post(this::writeNext);
            }
        }

        /** The callbacks run outside the lock: one that writes again may wait for a lock whose holder waits in enqueue. */
        private void onWritten(int status) {
            WriteJob job;
            byte[] piece = null;
            synchronized (this) {
                if (writeQueue.isEmpty()) return;
                writing = false;
                job = writeQueue.get(0);
                if (status == BluetoothGatt.GATT_SUCCESS) piece = job.pieces.get(job.index++);
                if (piece == null || job.index >= job.pieces.size()) writeQueue.remove(0);
                writeNext();
            }
            if (piece == null) job.callback.onWriteFailure(new GattException(status));
            else job.callback.onWriteSuccess(job.index, job.pieces.size(), piece);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mainHandler.post(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (state == CONNECTING) g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    int before = state;
                    close();
                    List<WriteJob> dropped;
                    synchronized (this) {
                        dropped = new ArrayList<>(writeQueue);
                        writeQueue.clear();
                        writing = false;
                    }
                    for (WriteJob job : dropped) job.callback.onWriteFailure(new BleDisconnectException("This device not connect!"));
                    if (before == CONNECTED) {
                        if (connections.get(bleDevice.getMac()) == this) connections.remove(bleDevice.getMac());
                        callback.onDisConnected(isActiveDisconnect, bleDevice, g, status);
                    } else if (before == CONNECTING) {
                        if (retry < reConnectCount) {
                            retry++;
                            mainHandler.postDelayed(this::connect, reConnectInterval);
                        } else {
                            failConnect(new GattException(status));
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mainHandler.post(() -> {
                if (state != CONNECTING) return;
                mainHandler.removeCallbacks(connectTimeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    state = CONNECTED;
                    callback.onConnectSuccess(bleDevice, g, status);
                } else {
                    close();
                    failConnect(new OtherException("GATT discover services exception occurred!"));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            final byte[] data = value.clone();
            mainHandler.post(() -> {
                BleNotifyCallback cb = notifyCallbacks.get(characteristic.getUuid());
                if (cb != null) cb.onCharacteristicChanged(data);
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            mainHandler.post(() -> onWritten(status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            mainHandler.post(() -> {
                BleNotifyCallback cb = pendingNotify.remove(descriptor.getCharacteristic().getUuid());
                if (cb == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onNotifySuccess();
                } else {
                    notifyCallbacks.remove(descriptor.getCharacteristic().getUuid());
                    cb.onNotifyFailure(new GattException(status));
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            mainHandler.post(() -> {
                BleMtuChangedCallback cb = mtuCallback;
                mtuCallback = null;
                if (cb != null) {
                    if (status == BluetoothGatt.GATT_SUCCESS) cb.onMtuChanged(mtu);
                    else cb.onSetMTUFailure(new GattException(status));
                }
                callback.onMtuChanged(g, mtu, status);
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            mainHandler.post(() -> {
                BleRssiCallback cb = rssiCallback;
                rssiCallback = null;
                if (cb == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    bleDevice.setRssi(rssi);
                    cb.onRssiSuccess(rssi);
                } else {
                    cb.onRssiFailure(new GattException(status));
                }
            });
        }
    }
}
