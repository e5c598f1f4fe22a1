/*
 * Runs Bluetooth LE scans for a BleService and holds the connection state that subclasses fill in.
 * The constructor checks for BLE support and gets the adapter, reporting any failure back to the
 * service. startScan calls scan, which resets the counters, arms a delayed stop on the main-looper
 * Handler, and starts scanning; found devices are passed to the service's bleDeviceFound. Both
 * scan callbacks share a time guard: a result arriving more than SCAN_PERIOD plus five seconds
 * after the scan began triggers stopScan and is not reported. isConnected and sendCmd read
 * mBluetoothGatts, characteristics, mWristBand and mIsConnected.
 */
package com.melsavia.blemidautumn.bluetooth.impl;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.melsavia.blemidautumn.Constants;
import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.BleFactory;
import com.melsavia.blemidautumn.bluetooth.IBle;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.utils.BluetoothUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AbsBle implements IBle {
    protected static final int GATT_CLOSE_DELAY_MILLIS = 1000;

    /**
     * Ten seconds. scan posts mStopScanRunnable after this delay, and the callbacks allow five
     * more seconds, 15000 ms after mLastScanTime, before forcing stopScan themselves.
     */
    protected static final long SCAN_PERIOD = 10 * 1000;
    protected static final long CONNECT_DELAY_MILLIS = 5 * 1000;

    protected BluetoothAdapter mBtAdapter;//蓝牙适配器

    protected MyScanCallback callback;

    //-----连接通道------
    protected Map<String, BluetoothGatt> mBluetoothGatts;
    //-----设备对象------
    public WristBand mWristBand;
    //-----特征-------
    protected List<BluetoothGattCharacteristic> characteristics;

    //-----服务管理------
    private BleService mService;
    /**
     * Counts results from either callback since the last scan call; scan and stopScan log it, and
     * scan resets it to zero.
     */
    protected long scanCount = 0;
    /**
     * Counts forced stops made by late callbacks. It starts at 0 and is checked before it is
     * incremented, so stops happen at counts 0 through 10, giving at most 11 forced stops per
     * scan; after that, late results are simply dropped.
     */
    protected int mStopCount = 0;

    /**
     * While true, MyScanCallback drops its results instead of reporting them; the legacy
     * mLeScanCallback does not check this flag.
     */
    protected boolean isMyScan = false;

    /**
     * Without the BLE system feature it reports bleNotSupported and returns early, leaving
     * mBtAdapter and callback null. A missing adapter is reported through bleNoBtAdapter, but
     * construction goes on.
     */
    public AbsBle(BleService service) {
        this.mService = service;
        //检测是否支持蓝牙bLE
        if (!mService.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            mService.bleNotSupported();
            return;
        } else {
            //获取蓝牙适配器
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) mService.getSystemService(Context.BLUETOOTH_SERVICE);
            mBtAdapter = bluetoothManager.getAdapter();
            if (mBtAdapter == null) {
                mService.bleNoBtAdapter();
            }
        }
        // The callback exists only on Lollipop and later, the same condition under which scan and
        // stopScan pass it to BluetoothLeScanner.
        if (BluetoothUtils.hasLollipop()) {
            callback = new MyScanCallback();
        }
    }

    BluetoothLeScanner mBluetoothLeScanner;
    /**
     * Bound to the main looper, so mStopScanRunnable runs on the main thread whichever thread
     * called scan.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    protected boolean mIsScanning;
    /**
     * Set at the start of every scan call, even when scan then returns early because Bluetooth is
     * off or a scan is already running.
     */
    protected long mLastScanTime;
    protected static final Object mLock = new Object();

    @Override
    public void startScan(final boolean isCluster) {

        KLog.d("-----------测试.----扫描");

        scan(isCluster);

    }

    @Override
    public void stopScan() {
        KLog.file("lastScanCount = " + scanCount);
        // Cleared before the Bluetooth check, so even when the method returns early a later scan
        // call is not blocked by the mIsScanning guard.
        mIsScanning = false;
        if (!BluetoothUtils.isEnabledBluetooth(mService)) {
            return;
        }
        if (BluetoothUtils.hasLollipop()) {
            mBluetoothLeScanner = mBtAdapter.getBluetoothLeScanner();
            mBluetoothLeScanner.stopScan(callback);
        }
        // The legacy stop is attempted only while the adapter reports STATE_ON, and any exception
        // it throws is printed and ignored.
        try {
            if (mBtAdapter != null && mBtAdapter.isEnabled()) {
                int state = mBtAdapter.getState();
                if (state == BluetoothAdapter.STATE_ON) {
                    mBtAdapter.stopLeScan(mLeScanCallback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops the pending timed stop, so a manual stop is not followed ten seconds later by a
        // second stopScan.
        mHandler.removeCallbacks(mStopScanRunnable);
    }

    @Override
    public boolean adapterEnabled() {
        return false;
    }

    @Override
    public boolean connect() {
        return false;
    }

    @Override
    public void disconnect(String address, boolean stopTimer) {


    }

    @Override
    public boolean discoverServices(String address) {
        return false;
    }

    @Override
    public void unbindDevice() {
    }

    @Override
    public void setNeedReconnect(boolean isNeed) {
    }


    /**
     * Returns null here, so sendCmd writes nothing unless a subclass supplies the write
     * characteristic.
     */
    public BluetoothGattCharacteristic getWriteCharacter() {
        return null;
    }

    public BluetoothGattCharacteristic getNotifyCharacter() {
        return null;
    }

    @TargetApi(21)
    private class MyScanCallback extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            scanCount++;
            long currentTime = System.currentTimeMillis();
            // Example: a scan started at t=0 and a result at t=15001 ms exceeds 15000, so it stops
            // the scan instead of reporting the device.
            if ((currentTime - mLastScanTime) > SCAN_PERIOD + 5 * 1000) {//--手动终止，防止安卓底层出现异常
                if (mStopCount > 10) {//----每次重新扫描循环中，循环停止扫描次数不超过10次
                    return;
                }
                mStopCount++;
                stopScan();//--停止无限制扫描
                return;
            }
            //使用标识指定只处理单个扫描操作
            if (!isMyScan) {
                // Passes the device, its RSSI, the raw advertisement bytes and a trailing 0 to the
                // service.
                mService.bleDeviceFound(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), 0);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }
    }

    /**
     * Posted by scan with a SCAN_PERIOD delay, so each scan ends after ten seconds unless stopScan
     * runs first.
     */
    Runnable mStopScanRunnable = new Runnable() {
        @Override
        public void run() {

            stopScan();

        }
    };

    /**
     * Applies the same late-result guard as MyScanCallback but reports every other result
     * regardless of isMyScan.
     */
    BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

            scanCount++;
            long currentTime = System.currentTimeMillis();
            if ((currentTime - mLastScanTime) > SCAN_PERIOD + 5 * 1000) {//--手动终止，防止安卓底层出现异常
                if (mStopCount > 10) {//----每次重新扫描循环中，循环停止扫描次数不超过10次
                    return;
                }
                mStopCount++;
                stopScan();//--停止无限制扫描
                return;
            }
            mService.bleDeviceFound(device, rssi, scanRecord, 0);
        }
    };

    /**
     * Order matters: counters and mLastScanTime are reset first, then the Bluetooth and
     * mIsScanning guards run, then the timed stop is armed before any scanner starts.
     */
    private void scan(boolean isCluster) {
        KLog.i("scan");

        KLog.file(" lastScanCount = " + scanCount);
        scanCount = 0;
        mStopCount = 0;
        //防范BLE异常，人为限制扫描时长
        mLastScanTime = System.currentTimeMillis();
        if (!BluetoothUtils.isEnabledBluetooth(mService)) {
            return;
        }
        // A second call while a scan is running has already reset the counters and mLastScanTime,
        // but it neither reschedules the stop nor starts another scan.
        if (mIsScanning) {
            return;
        }
        //去重扫描回调
        mHandler.removeCallbacks(mStopScanRunnable);
        //设置停止延迟,防止底层异常
        mHandler.postDelayed(mStopScanRunnable, SCAN_PERIOD);

        // Set before the scanners start, so a repeat call during the start-up is turned away by
        // the guard above.
        mIsScanning = true;
        KLog.d("mLeScanCallback == null :" + (mLeScanCallback == null));

        if (BluetoothUtils.hasLollipop()) {
            mBluetoothLeScanner = mBtAdapter.getBluetoothLeScanner();
            ScanSettings settings = new ScanSettings.Builder().build();
            // Filters apply only to cluster scans. When readSdkType returns 3 or 1, the scanner
            // gets a list of service-UUID filters, and a result is delivered if it matches any of
            // them; any other value, and every non-cluster scan, starts unfiltered.
            if (isCluster) {
                if (BleFactory.readSdkType(mService) == 3) {
                    List<ScanFilter> filters = new ArrayList<ScanFilter>();
                    filters.add(new ScanFilter.Builder().setServiceUuid(Constants.ZGUUID.BAND_SERVICE_MAIN_ZG_Parce).build());
                    filters.add(new ScanFilter.Builder().setServiceUuid(Constants.CustomUUID.BAND_SERVICE_MAIN_Parcel).build());
                    filters.add(new ScanFilter.Builder().setServiceUuid(Constants.CustomUUID.BAND_SERVICE_MAIN_Parcel).build());
                    filters.add(new ScanFilter.Builder().setServiceUuid(Constants.R1UUID.BAND_SERVICE_R1_Parcel).build());
                    mBluetoothLeScanner.startScan(filters, settings, callback);

                } else if (BleFactory.readSdkType(mService) == 1) {

                    List<ScanFilter> filters = new ArrayList<ScanFilter>();
                    filters.add(new ScanFilter.Builder().setServiceUuid(Constants.CustomUUID.BAND_SERVICE_MAIN_Parcel).build());
                    filters.add(new ScanFilter.Builder().setServiceUuid(Constants.ZGUUID.BAND_SERVICE_MAIN_ZG_Parce).build());
                    filters.add(new ScanFilter.Builder().setServiceUuid(Constants.R1UUID.BAND_SERVICE_R1_Parcel).build());
                    mBluetoothLeScanner.startScan(filters, settings, callback);
                } else {
                    mBluetoothLeScanner.startScan(callback);
                }
            } else {
                mBluetoothLeScanner.startScan(callback);
            }
        }
        // This legacy scan runs on every API level, in addition to the Lollipop scanner above,
        // with UUID arrays chosen by the same readSdkType values; both callbacks report to the
        // service.
        if (isCluster) {//---圈子扫描过滤手表
            if (BleFactory.readSdkType(mService) == 3) {

                UUID uid[] = { Constants.CustomUUID.BAND_SERVICE_MAIN, Constants.ZGUUID.BAND_SERVICE_MAIN_ZG ,Constants.R1UUID.BAND_SERVICE_MAIN_R1};


                mBtAdapter.startLeScan(uid, mLeScanCallback);

            } else if (BleFactory.readSdkType(mService) == 1) {

                UUID uid[] = { Constants.ZGUUID.BAND_SERVICE_MAIN_ZG, Constants.CustomUUID.BAND_SERVICE_MAIN, Constants.R1UUID.BAND_SERVICE_MAIN_R1 };
                mBtAdapter.startLeScan(uid, mLeScanCallback);

            } else {
                mBtAdapter.startLeScan(mLeScanCallback);
            }

        } else {           //---非圈子扫描所有手环设备
            mBtAdapter.startLeScan(mLeScanCallback);
        }
    }

    @Override
    public boolean isScanning() {
        return false;
    }

    protected ScanAddressBack scanAddressBack;

    @Override
    public boolean isConnecting() {
        return mIsConnecting;
    }

    protected boolean mIsConnecting;

    protected boolean mIsConnected;

    public void setWristBand(WristBand wristBand) {
        mWristBand = wristBand;
    }

    public WristBand getWristBand() {


        return mWristBand;
    }

    @Override
    public boolean isConnected() {
        try {
            boolean result = false;
            if (mWristBand == null) return false;
            BluetoothGatt gatt = mBluetoothGatts.get(mWristBand.getAddress());
            if (gatt == null) return false;
            if (characteristics == null || characteristics.size() == 0)
                return false;
            result = mIsConnected;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Get a given characteristic from the characteristic list.
     *
     * @param uuid the uuid of the characteristic
     * @return bluetooth gatt characteristic
     */
    public BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        // Linear search that returns the first characteristic whose UUID equals the argument; it
        // returns null when none matches or when iterating throws.
        try {
            for (BluetoothGattCharacteristic cha : characteristics) {
                if (cha.getUuid().equals(uuid))
                    return cha;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    protected boolean refreshDeviceCache(BluetoothGatt gatt) {
        // Invokes the no-argument refresh on the given gatt and returns its Boolean result;
        // returns false if the lookup or the call throws.
        try {
            // hidden API, reached by reflection
            Method refreshMethod = BluetoothGatt.class.getMethod("refresh", new Class[0]);
            if (refreshMethod != null) {
                boolean refreshed = ((Boolean) refreshMethod.invoke(gatt, new Object[0])).booleanValue();
                KLog.file("Refreshing result: " + refreshed);
                return refreshed;
            }
        } catch (Exception e) {
            KLog.file("An exception occured while refreshing device " + e.toString());

        }
        return false;
    }


    /**
     * Writes only when isConnected holds: the bytes are set on the write characteristic and queued
     * on the gatt stored for the wrist band's address.
     */
    public void sendCmd(byte[] cmd) {
        if (isConnected()) {
            BluetoothGatt gatt = mBluetoothGatts.get(mWristBand.getAddress());
            BluetoothGattCharacteristic response = getWriteCharacter();
            if (gatt != null && response != null) {
                response.setValue(cmd);
                gatt.writeCharacteristic(response);
            }
        }
    }


}
