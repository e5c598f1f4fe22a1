/*
 * Manages one Bluetooth LE link to a bound wristband as a single shared instance: it opens the
 * GATT connection, finds the main and firmware-update services, turns on notifications and writes
 * outgoing bytes. Control runs from connect() through connectGatt into the GATT callback's state,
 * discovery and notification handlers, and each step reports progress to the BleService that
 * created the instance. Incoming notifications are joined back into framed packets, checked with a
 * CRC-16 and passed to the service. Open gatts are kept per address in mBluetoothGatts and shared
 * with handler-posted runnables that time out a stalled connect, retry by rescanning, or reconnect
 * through a cached gatt. The background write queue is paused when a connect starts and woken once
 * the write characteristic is found; every write callback removes the current queued task.
 */
package com.melsavia.blemidautumn.bluetooth.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import com.melsavia.blemidautumn.Constants;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.melsavia.blemidautumn.task.BleWriteDataTask;
import com.melsavia.blemidautumn.task.ITask;
import com.melsavia.blemidautumn.utils.BluetoothUtils;
import com.melsavia.blemidautumn.utils.DateUtil;
import com.melsavia.blemidautumn.utils.ThreadUtils;
import com.melsavia.blemidautumn.utils.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Also receives scan results through ScanAddressBack, so a finished address scan can restart the
 * connect cycle.
 */
public class ProtoBle extends AbsBle implements ScanAddressBack {
    private static final String TAG = "ProtoBle";
    /**
     * Set by the constructor, so it holds the single instance once getInstance(BleService) has
     * run.
     */
    private static ProtoBle protoBle;
    private int type;
    /**
     * Picks how beginAutoConnectDevice recovers after a non-forced disconnect: true rescans
     * through mReconnectRunnable, false reuses the cached gatt through autoConnectRunnable.
     */
    private boolean isNeedReconnect;
    /**
     * Number of connect(address) attempts since the last reset. mReconnectRunnable gives up once
     * it reaches 3, and a value of exactly 1 keeps a non-forced disconnect from being reported.
     */
    private int mConnectTime;
    /**
     * Failed writeCharacteristic calls since the last connect(address); reaching 6 forces a
     * disconnect.
     */
    private int mWriteErrorCount;
    /**
     * True writes with WRITE_TYPE_DEFAULT (acknowledged), false with WRITE_TYPE_NO_RESPONSE; read
     * in writeCharacteristicNewAPI for each write.
     */
    private boolean defaultType = true;

    private BleService mService;
    /**
     * Decides, together with mConnectTime, whether a non-forced disconnect calls
     * bleGattDisConnected. It is cleared when a user-started connect begins and set again on
     * failures, unbinds and forced drops.
     */
    private boolean needSend = true;
    /**
     * Connects to the bound band's address. An exception only clears the connecting flag and the
     * attempt counter, so later connects are not blocked.
     */
    private Runnable mConnectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                KLog.i(" connect(mWristBand.getAddress());");
                connect(mWristBand.getAddress());
            } catch (Exception e) {
                KLog.file("connect error : " + e.toString());
                mIsConnecting = false;
                mConnectTime = 0;
            }
        }
    };

    /**
     * Posted 30 seconds after each connect(address) and cancelled by any onConnectionStateChange.
     * If it runs, no state callback came, so it forces a disconnect, tells the service and stops
     * pending rescan retries.
     */
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            mIsConnecting = false;
            disconnect();
            KLog.file("没有收到系统onConnectionStateChange回调");
            mService.bleNoCallback();
            mHandler.removeCallbacks(mReconnectRunnable);
        }
    };

    /**
     * Rescans and reconnects only while fewer than 3 attempts have been counted. This caps the
     * retry loop, because connect(address) increments mConnectTime and only a successful connect
     * or an explicit reset clears it.
     */
    private Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (mConnectTime < 3) {
                KLog.file("reconnect times : " + mConnectTime);
                reconnect();
            }
        }
    };

    /**
     * Posted for 60 seconds once discoverServices has been started, and cancelled by
     * onServicesDiscovered or a new state change, so a discovery that never answers ends in a
     * forced disconnect.
     */
    private ThreadUtils.TimeTask mDiscoverServiceTimeoutRunnable = new ThreadUtils.TimeTask() {
        @Override
        protected void task() {
            KLog.file("discoverService timeout");
            disconnect();
        }
    };

    /**
     * Reuses the gatt still kept in mBluetoothGatts for the band and asks it to connect again. It
     * does nothing when Bluetooth is off, no band is bound, or no gatt is cached.
     */
    private Runnable autoConnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                //自动连接
                if (mWristBand != null) {
                    String address = mWristBand.getAddress();
                    if (address != null) {
                        BluetoothGatt mBluetoothGatt = mBluetoothGatts.get(mWristBand.getAddress());
                        if (mBluetoothGatt != null) {
                            mBluetoothGatt.connect();
                        }
                    }
                }
            }
        }
    };

    /**
     * Receives every GATT event. The three fields below hold the packet reassembly state for the
     * single notify stream and persist between notifications.
     */
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {


        boolean isDataOver = false;//是否粘包结束

        // Declared payload length of the frame being assembled, read from bytes 2 and 3 of the
        // header chunk.
        int length = 0;

        // Bytes collected so far for the current frame, header included. It is emptied after each
        // completed frame or discarded chunk.
        byte[] newByte = {};

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            final String address = gatt.getDevice().getAddress();
            mHandler.removeCallbacks(mTimeoutRunnable);
            ThreadUtils.cancel(mDiscoverServiceTimeoutRunnable);
            KLog.file("address " + address + " status " + status + " newState " + newState);
            KLog.e("onConnectionStateChange-guan-address " + address + " status " + status + " newState " + newState);
            // A failed status wakes any thread waiting on mLock and marks the link down. Status
            // 257 is reported to the service and gets a forced teardown; any other failure keeps
            // the gatt and schedules an automatic reconnect.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                notifyMyAll();
                mIsConnected = false;
                needSend = true;
                if (status == 257) {
                    mService.bleConnectError257(address);
                    disconnect(address, true);
                } else {
                    disconnect(address, false);
                }
                return;
            }

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mIsConnected = true;
                mConnectTime = 0;
                mHandler.removeCallbacks(mReconnectRunnable);
                mService.bleGattConnected(gatt.getDevice());
                isNeedReconnect = false;
                // Pauses up to 2 seconds on mLock before service discovery; notifyMyAll from a
                // failing or disconnected state change ends the wait early.
                waitFor(2000);
                boolean discoverServices = gatt.discoverServices();
                KLog.file("discoverServices : " + discoverServices);
                // Discovery only starts the 60-second watchdog when the request was accepted. A
                // rejected request forces a disconnect straight away.
                if (discoverServices) {
                    ThreadUtils.postDelay(mDiscoverServiceTimeoutRunnable, 60000);
                } else {
                    disconnect();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A clean disconnect clears the connected flag and re-enables reporting. It then
                // takes the non-forced path, so the gatt stays cached and auto-reconnect is
                // scheduled.
                mIsConnected = false;
                needSend = true;
                notifyMyAll();
                disconnect(address, false);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);

            KLog.i("guan", "mtu 的大小: " + mtu + " ==status: " + status);
        }

        // On success, collects the characteristics of the firmware-update and main services, then
        // sets up notify and write. A failed status only closes the gatt through
        // disconnect(address), without resetting flags or reporting.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            String address = gatt.getDevice().getAddress();
            ThreadUtils.cancel(mDiscoverServiceTimeoutRunnable);
            KLog.file("address " + address + " status " + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnect(address);
                return;
            }
            mIsConnecting = false;
            // Reuses the list left by a previous discovery, or creates one if disconnect had set
            // it to null, so characteristics from an earlier link never remain.
            if (characteristics != null && characteristics.size() > 0)
                characteristics.clear();
            else
                characteristics = new ArrayList<>();

            List<BluetoothGattService> ser = gatt.getServices();
            // The first loop adds only the firmware-update service's characteristics, stopping at
            // the first match, so getCharacteristic can find the update characteristic later.
            for (BluetoothGattService bluetoothGattService : ser) {
                if (bluetoothGattService.getUuid().equals(Constants.ProtoBufBUUID.BAND_PROTO_DFU_SERVICE_UUID)) {
                    characteristics.addAll(bluetoothGattService.getCharacteristics());
                    break;
                }
            }
            // Finding the main service reports it, adds its characteristics after the update ones,
            // and sets up notify and write; it returns at once so the disconnect below is skipped.
            for (BluetoothGattService bluetoothGattService : ser) {
                KLog.d("onServicesDiscovered----" + bluetoothGattService.getUuid());
                if (bluetoothGattService.getUuid().equals(Constants.ProtoBufBUUID.BAND_SERVICE_MAIN_UUID)) {
                    KLog.i("====sdk-type-protobuf===" + bluetoothGattService.getUuid());
                    KLog.file("====sdk-type-protobuf===" + bluetoothGattService.getUuid());
                    mService.bleServiceDiscovered(address, bluetoothGattService.getUuid());
                    characteristics.addAll(bluetoothGattService.getCharacteristics());
                    searchCharacteristicByUUid();
                    return;
                }
            }
            // A device without the main service is treated as unusable: reporting is re-enabled
            // and the link is torn down by force.
            needSend = true;
            disconnect();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            KLog.d("onCharacteristicRead: " + gatt.getDevice().getAddress() + " status " + status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            mService.bleCharacteristicRead(gatt.getDevice().getAddress(), characteristic.getUuid().toString(), status, characteristic.getValue(), characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            KLog.d("onCharacteristicWrite " + gatt.getDevice().getAddress() + " status " + status + " datas " + Util.bytesToString(characteristic.getValue()));
            // The queued task is removed on every write callback, even a failed one, so the
            // background queue moves on whatever the status.
            BackgroundThreadManager.getInstance().removeTask();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            mService.bleCharacteristicWrite(gatt.getDevice().getAddress(), characteristic.getUuid().toString(), status, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Only the notify characteristic is handled. Each chunk either starts a frame (header
            // chunk) or continues the one being built in newByte.
            if (Constants.ProtoBufBUUID.BAND_CHARACT_NOTIFY_UUID.equals(characteristic.getUuid())) {

                byte[] data = characteristic.getValue();
                if (data == null || data.length == 0) {
                    return;
                }

                KLog.i("onCharacteristicChanged: " + Util.bytesToString(data));


                // Debug builds also append each chunk with a timestamp to a daily notify file;
                // file errors are printed and ignored.
                if (Constants.Debug.LOG_FLAG) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateString = sdf.format(Calendar.getInstance().getTime());
                        Util.write2SDFromString(Constants.Log.LOG_DIR, new DateUtil().getYyyyMMddDate() + "notify.txt", dateString + " : " + Util.bytesToString(data));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A header chunk has the two marker bytes and at least 4 bytes; its payload length
                // is little-endian in bytes 2–3 and the payload starts at byte 8. Example:
                // data[2]=0x10 and data[3]=0x00 give length 16, so a 20-byte chunk holding 12
                // payload bytes is incomplete.
                if (data.length >= 4 && data[0] == 0x44 && data[1] == 0x54) {

                    //总长度
                    length = (data[3] & 0xFF) << 8 | data[2] & 0xFF;
                    KLog.i("length:" + length);

                    // A header chunk whose bytes past the 8-byte header cover the declared length
                    // is a whole frame and is checked at once.
                    if ((data.length - 8) >= length) {//这是一包数据满包
                        //不用拆分直接返回
                        isDataOver = true;

                        newByte = Arrays.copyOfRange(data, 0, data.length);

                        // The CRC-16 covers only the payload from byte 8. The stored value is
                        // little-endian, low byte at index 4 and high byte at index 5, and a frame
                        // that fails the check is dropped without notice.
                        int crcy = Util.crc16Modem(Arrays.copyOfRange(data,8,data.length));

                        KLog.d("不用拆分---" + Util.bytesToString(newByte, false));
                        //write crc check
                        if ((byte) ((crcy & 0xff00) >> 8) == newByte[5] && (byte) (crcy & 0xff) == newByte[4]) {
                            KLog.d("校验成功");

                            parseData(characteristic.getUuid(), newByte);
                            writeLog(newByte, 2);
                        }
                        // Cleared whether or not the CRC matched, so a bad frame never joins the
                        // next one.
                        newByte = new byte[0];

                    } else {

                        // An incomplete header chunk starts a new buffer; isDataOver=false lets
                        // the chunks that follow be appended.
                        isDataOver = false;
                        newByte = Arrays.copyOfRange(data, 0, data.length);
                    }
                } else {

                    // A chunk without the header is appended only while a frame is open.
                    // Continuing the example, a 4-byte chunk makes 24 bytes, and 24 − 8 = 16
                    // equals length, so the frame is checked.
                    if (!isDataOver) {

                        KLog.d("newbyte", newByte.length + "");
                        newByte = Util.concat(newByte, data);

                        // The frame completes only on an exact length match. A buffer that
                        // overshoots keeps growing until the next header chunk replaces it.
                        if ((newByte.length - 8) == length) {
                            int crcy = Util.crc16Modem(Arrays.copyOfRange(newByte,8,newByte.length));
                            //write crc check
                            if ((byte) ((crcy & 0xff00) >> 8) == newByte[5] && (byte) (crcy & 0xff) == newByte[4]) {
                                KLog.d("ble", "校验成功");

                                parseData(characteristic.getUuid(), newByte);
                                writeLog(newByte, 2);
                            }
                            newByte = new byte[0];
                        }

                    } else {

                        // A stray chunk that arrives after a finished frame is thrown away.
                        newByte = new byte[0];
                    }
                }
            }
        }

    };

    /**
     * Opens the GATT link with the LE transport wherever the platform allows it. Below API 21 only
     * the three-argument call exists, and API 23 and up use the public transport overload.
     */
    private BluetoothGatt connectGatt(BluetoothDevice device) {
        if (Build.VERSION.SDK_INT < 21) {
            return device.connectGatt(mService, false, mGattCallback);
        } else if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT < 23) {
                try {
                    // On API 21–22 the four-argument connectGatt is reached by reflection, passing
                    // 2 (the value of BluetoothDevice.TRANSPORT_LE). Any reflection failure falls
                    // back to the plain call.
                    Method connectGattMethod = device.getClass().getMethod("connectGatt", Context.class, boolean.class, BluetoothGattCallback.class, Integer.TYPE);
                    return (BluetoothGatt) connectGattMethod.invoke(device, mService, false, mGattCallback, 2);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    return device.connectGatt(mService, false, mGattCallback);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return device.connectGatt(mService, false, mGattCallback);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return device.connectGatt(mService, false, mGattCallback);
                } catch (Exception ignored) {
                    return device.connectGatt(mService, false, mGattCallback);
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                return device.connectGatt(mService, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                return device.connectGatt(mService, false, mGattCallback);
            }
        } else {
            return device.connectGatt(mService, false, mGattCallback);
        }

    }

    /**
     * Private so instances come only from getInstance(BleService). It starts with an empty gatt
     * map, keyed by device address.
     */
    private ProtoBle(BleService service) {
        super(service);
        protoBle = this;
        mService = service;
        mBluetoothGatts = new HashMap<>();
    }

    /**
     * Returns null until getInstance(BleService) has created the instance.
     */
    public static ProtoBle getInstance() {
        return protoBle;
    }


    /**
     * Double-checked creation. The service passed in later calls is ignored once the instance
     * exists.
     */
    public static ProtoBle getInstance(BleService service) {
        if (protoBle == null) {
            synchronized (ProtoBle.class) {
                if (protoBle == null) {
                    protoBle = new ProtoBle(service);
                }
            }
        }
        return protoBle;
    }


    /**
     * Used when Bluetooth goes off: it resets the counters and the last-scan time so the next
     * reconnect is not throttled, then tears down the band's gatt by force (always reported).
     */
    public void bleIsClose() {
        if (mWristBand != null) {
            needSend = true;
            mConnectTime = 0;
            isNeedReconnect = false;
            mLastScanTime = 0;
            disconnect(mWristBand.getAddress(), true);
        }
    }

    /**
     * Returns false if a connect is under way, the link is up, or Bluetooth is off. Otherwise it
     * returns true even when no band is bound and so no connect is attempted.
     */
    @Override
    public boolean connect() {

        KLog.file("mIsConnecting : " + mIsConnecting + "  mIsConnected : " + mIsConnected + " mWristBand" + mWristBand);
        KLog.d("mIsConnecting : " + mIsConnecting + "  mIsConnected : " + mIsConnected + " mWristBand" + mWristBand);

        if (isConnecting() || isConnected()) {
            return false;
        }

        if (!BluetoothUtils.isEnabledBluetooth(mService)) {
            KLog.file("蓝牙不可用");
            mIsConnecting = false;
            return false;
        }

        // Cancels pending retries so a scheduled rescan cannot race this user-started connect.
        mHandler.removeCallbacks(mReconnectRunnable);
        mHandler.removeCallbacks(mConnectRunnable);

        // Resets the attempt counter to 0, so connect(address) brings it to 1; with needSend
        // false, a failure of this first attempt is not reported as a disconnect.
        if (mWristBand != null) {
            mConnectTime = 0;
            needSend = false;
            mService.bleStartConnect();
            connect(mWristBand.getAddress());
        }
        return true;
    }

    /**
     * Starts one GATT connect attempt and records the resulting gatt under its address. It returns
     * false only when Bluetooth is off or connectGatt gives null.
     */
    private boolean connect(String address) {
        // Clears the write-unbind flag that reconnect() checks, so a new connect is not cancelled
        // as an unbind.
        BackgroundThreadManager.getInstance().setWriteUnbind(false);
        if (!BluetoothUtils.isEnabledBluetooth(mService)) {
            KLog.file("蓝牙不可用");
            mIsConnecting = false;
            return false;
        }
        mIsConnecting = true;
        stopScan();
        // Each attempt counts toward the limit of 3 enforced by mReconnectRunnable.
        mConnectTime++;
        mWriteErrorCount = 0;
        // Holds the background write queue until searchCharacteristicByUUid wakes it, once the
        // write characteristic is ready.
        BackgroundThreadManager.getInstance().needWait();

        KLog.i("connect threadId = " + Thread.currentThread().getId() + "   name:" + Thread.currentThread().getName() + "  +++ CONNECT 设备:   address : " + address);
        mHandler.removeCallbacks(mTimeoutRunnable);
        // Restarts the 30-second watchdog for this attempt; onConnectionStateChange cancels it.
        mHandler.postDelayed(mTimeoutRunnable, 30000);
        BluetoothGatt gatt = connectGatt(mBtAdapter.getRemoteDevice(address));
        KLog.file("p con--" + address + "-" + (gatt == null));
        // A null gatt drops any stale entry, so later lookups for this address find nothing.
        if (gatt == null) {
            KLog.file("gatt = null");
            mBluetoothGatts.remove(address);
            return false;
        } else {
            KLog.file("gatt != null");
            mBluetoothGatts.put(address, gatt);
            KLog.file("licl" + mBluetoothGatts.get(address));
            return true;
        }
    }

    /**
     * Cancels every pending connect and retry, reports a forced disconnect and clears the bound
     * band. With no band bound, the retry loop has nothing to reconnect to.
     */
    @Override
    public void unbindDevice() {
        needSend = true;
        mHandler.removeCallbacks(mReconnectRunnable);
        mHandler.removeCallbacks(mConnectRunnable);
        disconnect();
        mHandler.removeCallbacks(mTimeoutRunnable);
        mIsConnecting = false;
        setWristBand(null);
    }

    /**
     * Starts discovery on the cached gatt; returns false when none is cached. A rejected request
     * tears the link down by force and reports it.
     */
    @Override
    public boolean discoverServices(String address) {
        BluetoothGatt gatt = mBluetoothGatts.get(address);
        if (gatt == null) {
            return false;
        }
        boolean result = gatt.discoverServices();
        if (!result) {
            needSend = true;
            disconnect(address, true);
        }
        return result;
    }

    /**
     * Waits 500 ms before rescanning, or 1 s before reusing the cached gatt, and removes any
     * earlier post first so only one is pending.
     */
    private void beginAutoConnectDevice() {
        if (isNeedReconnect) {
            mHandler.removeCallbacks(mReconnectRunnable);
            mHandler.postDelayed(mReconnectRunnable, 500);
        } else {
            mHandler.removeCallbacks(autoConnectRunnable);
            mHandler.postDelayed(autoConnectRunnable, 1000);
        }

    }

    /**
     * Only closes and forgets the gatt for this address. It resets no flags and reports nothing,
     * unlike disconnect(String, boolean).
     */
    public synchronized void disconnect(String address) {
        if (mBluetoothGatts.containsKey(address)) {
            BluetoothGatt gatt = mBluetoothGatts.remove(address);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }
    }

    /**
     * When the scan finds the band, the current gatt is torn down, scanning stops and a reconnect
     * attempt is posted at once.
     */
    @Override
    public void addressScanOk() {
        if (mWristBand != null) {
            mHandler.removeCallbacks(mReconnectRunnable);
            needSend = false;
            disconnect();
            stopScan();
            mHandler.post(mReconnectRunnable);
        }
    }

    /**
     * Empties the map through the iterator before closing each gatt, so no closed gatt stays
     * reachable. Any exception is printed and stops the loop.
     */
    public void closeAllGatt() {
        try {
            if (mBluetoothGatts == null)
                return;
            Iterator<Map.Entry<String, BluetoothGatt>> iter = mBluetoothGatts.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, BluetoothGatt> entry = iter.next();
                BluetoothGatt gatt = entry.getValue();
                iter.remove();
                gatt.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the bound band's gatt for high connection priority; returns false when no band or gatt
     * is available.
     */
    public boolean changeWriteSpeed(int writeSpeed) {
        if (mWristBand != null && mBluetoothGatts != null && mBluetoothGatts.get(mWristBand.getAddress()) != null) {
            return mBluetoothGatts.get(mWristBand.getAddress()).requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }
        return false;
    }

    /**
     * Forced teardown of the bound band, which is always reported; it does nothing when no band is
     * bound.
     */
    public void disconnect() {
        if (mWristBand != null) {
            disconnect(mWristBand.getAddress(), true);
        }
    }

    /**
     * Central teardown. Flags and the characteristic list are reset first, then either every gatt
     * is closed (forced) or the gatt is kept for an automatic reconnect.
     */
    @Override
    public void disconnect(String address, boolean force) {
        KLog.file("---disconnect---" + force);
        KLog.d("---disconnect---" + force);
        mIsConnecting = false;
        mIsConnected = false;
        // Set to null so that stale characteristics from this link cannot be written; the next
        // discovery builds a fresh list.
        characteristics = null;
        // Evaluates as (needSend && mConnectTime != 1) || force. Example: needSend true with
        // mConnectTime 2 reports; needSend true with mConnectTime 1 does not; force always
        // reports.
        if (needSend && (mConnectTime != 1) || (force)) {
            KLog.d("guan 发送了断连广播-");
            mService.bleGattDisConnected(address);
        }

        KLog.d("mBluetoothGatts.containsKey? "+mBluetoothGatts.containsKey(address));
        KLog.d("licl: "+mBluetoothGatts.get(address));
        // Refreshes the device cache before closing this gatt so the next discovery does not reuse
        // stale services, then closes every other cached gatt too; errors here are ignored.
        if (force) {
            if (mBluetoothGatts.containsKey(address)) {

                BluetoothGatt tmpGatt = mBluetoothGatts.remove(address);
                if (tmpGatt != null){
                    try{
                        refreshDeviceCache(tmpGatt);
                        tmpGatt.close();
                    }catch (Exception e){

                    }
                }
            }
            closeAllGatt();
        } else {
            // A non-forced disconnect leaves the gatt in mBluetoothGatts, which
            // autoConnectRunnable relies on.
            beginAutoConnectDevice();
        }

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Goes through the discovered characteristics. The notify one gets notifications turned on;
     * finding the write one marks the connect successful and, after a second, tells the service
     * and resumes the write queue.
     */
    private void searchCharacteristicByUUid() {
        for (final BluetoothGattCharacteristic characteristic : characteristics) {
            if (Constants.ProtoBufBUUID.BAND_CHARACT_NOTIFY_UUID.equals(characteristic.getUuid())) {
                if (setCharacteristicNotification(characteristic, true)) {
                    KLog.i("BLE", "success   " + characteristic.getUuid().toString());

                } else {
                    setCharacteristicNotification(characteristic, true);
                    KLog.i("BLE", "failed   " + characteristic.getUuid().toString());
                }
            } else if (Constants.ProtoBufBUUID.BAND_CHARACT_WRITE_UUID.equals(characteristic.getUuid())) {
                // Resetting the counter here counts the connect as successful, so later reconnect
                // cycles get their full 3 attempts.
                KLog.i("BLE", "connect success（UUID:" + characteristic.getUuid().toString() + "）");
                mConnectTime = 0;
                KLog.file("connect success（UUID:" + characteristic.getUuid().toString() + "）");
                // The 1-second delay gives the descriptor write for notifications time to go out
                // before queued writes start.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mService.bleCharacteristicNotification(mWristBand.getAddress(),
                                characteristic.getUuid(), true);
                        BackgroundThreadManager.getInstance().wakeUp();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Turns on notification locally, then writes the client configuration descriptor. Indicate
     * takes precedence when the characteristic supports both; the return value is that of
     * writeDescriptor.
     */
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean isEnabled) {
        BluetoothGatt mBluetoothGatt = mBluetoothGatts.get(mWristBand.getAddress());
        if (mBluetoothGatt == null || characteristic == null) {
            return false;
        }

        if (mBtAdapter == null) {
            KLog.w("BluetoothAdapter not initialized");
            return false;
        }
        // When local registration fails, a read is issued and false is returned without writing
        // the descriptor.
        if (!mBluetoothGatt.setCharacteristicNotification(characteristic, isEnabled)) {
            mBluetoothGatt.readCharacteristic(characteristic);
            KLog.e("Enabling notification failed!");
            return false;
        }

        mBluetoothGatt.getService(characteristic.getUuid());
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(Constants.ProtoBufBUUID.BAND_DES_UUID);

        final int properties = characteristic.getProperties();
        KLog.d("properties = " + properties);
        KLog.d("properties = 结果:" + ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0));
        if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            descriptor.setValue(isEnabled ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : new byte[] { 0x00, 0x00 });
        } else if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            descriptor.setValue(isEnabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : new byte[] { 0x00, 0x00 });
        } else {
            descriptor.setValue(isEnabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }


        return mBluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * Wakes every thread waiting in waitFor, such as the pause before service discovery.
     */
    private void notifyMyAll() {
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }

    /**
     * Blocks the calling thread on mLock for at most millis ms; an interrupt is printed and ends
     * the wait.
     */
    private void waitFor(long millis) {
        synchronized (mLock) {
            try {
                mLock.wait(millis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to the main write characteristic; the write type comes from defaultType.
     */
    public void writeDataToWristBand(byte[] buffer) {
        writeCharacteristicNewAPI(Constants.ProtoBufBUUID.BAND_CHARACT_WRITE_UUID, buffer, true);
    }

    public void writeDataToWristBandByVoice(byte[] buffer) {
        writeCharacteristicNewAPI(Constants.VoicePbUUID.BAND_CHARACT_WRITE_UUID, buffer, true);
    }

    /**
     * Writes to the firmware-update characteristic collected from the update service during
     * discovery.
     */
    public void writeDfuDataToWristBand(byte[] buffer) {
        writeCharacteristicNewAPI(Constants.ProtoBufBUUID.BAND_PROTO_DFU_CHARACT_UUID, buffer, false);
    }

    /**
     * Null when there is no adapter or no bound band.
     */
    public BluetoothDevice getClientDevice() {
        BluetoothDevice result = null;
        if (mBtAdapter != null && mWristBand != null) {
            result = mBtAdapter.getRemoteDevice(mWristBand.getAddress());
        }
        return result;
    }

    /**
     * Silently does nothing when Bluetooth is off, no band is bound, or the gatt or characteristic
     * is missing. A rejected write counts as an error and may mark the queued task for retry.
     */
    public void writeCharacteristicNewAPI(UUID uuid, byte[] data, boolean isNeedRespond) {
        try {
            if (!BluetoothUtils.isEnabledBluetooth(mService)) {
                return;
            }
            if (mWristBand != null) {
                BluetoothGattCharacteristic characteristic = getCharacteristic(uuid);
                BluetoothGatt gatt = mBluetoothGatts.get(mWristBand.getAddress());
                if (gatt == null || characteristic == null) {
                    return;
                }

                // Write type is set on every call, since a characteristic keeps the type left by
                // the previous write.
                if (!defaultType) {
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                } else {
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                }
                characteristic.setValue(data);
                if (gatt.writeCharacteristic(characteristic)) {
                    if (Constants.Debug.DEBUG) {
                        KLog.i("将数据" + Util.bytesToString(data) + "写入特征（UUID:" + uuid.toString() + "）成功，等待回调响应...");
                    }

                    if (data.length > 1) {
                        writeLog(data, 1);

                    }
                } else {
                    if (Constants.Debug.DEBUG) {
                        KLog.file("ThreadId = " + Thread.currentThread().getId() + "  --写入失败！UUID：" + uuid.toString() + "，数据为：" + Util.bytesToString(data));

                    }
                    // Errors are counted since the last connect attempt, not only in a row; the
                    // sixth failure forces a reported disconnect.
                    if (++mWriteErrorCount >= 6) {
                        needSend = true;
                        KLog.file("写入失败10次判断为断连");
                        disconnect();
                    }
                    // A queued BleWriteDataTask may be retried while its retry count is below 5;
                    // after that it is marked not to retry.
                    ITask task = BackgroundThreadManager.getInstance().getNowTask();
                    boolean needRetry = false;
                    if (task instanceof BleWriteDataTask) {
                        BleWriteDataTask mTask = (BleWriteDataTask) task;
                        if (mTask.getRetryCount() < 5) {
                            needRetry = true;
                            mTask.setNeedRetry(needRetry);
                            return;
                        } else {
                            needRetry = false;
                            mTask.setNeedRetry(needRetry);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Forwards a checked frame to the service under the bound band's address. Frames shorter than
     * the 8-byte header are ignored.
     */
    private void parseData(UUID uuid, byte[] data) {
        if (data.length >= 8) {
            mService.bleCharacteristicChanged(mWristBand.getAddress(), uuid.toString(), data);
        }
    }

    private void parseHeartData(UUID uuid, byte[] data) {
        if (data.length == 2) {
            mService.bleCharacteristicChanged(mWristBand.getAddress(), uuid.toString(), data);
        }

    }


    /**
     * A pending unbind drops the band and stops. Otherwise, while idle, it posts a scan and
     * rechecks in 5 seconds; the removeCallbacks before that post drops the 1-second retry made in
     * the throttled branch.
     */
    private void reconnect() {
        if (BackgroundThreadManager.getInstance().isWriteUnbind()) {
            mWristBand = null;
            return;
        }
        if (!isConnected() && !isConnecting()) {
            // A scan started less than 12 seconds ago is treated as too recent: the current gatt
            // is torn down without needSend reporting and a retry is posted.
            if (System.currentTimeMillis() - mLastScanTime < 12000) {
                needSend = false;
                disconnect();
                mHandler.removeCallbacks(mReconnectRunnable);
                mHandler.postDelayed(mReconnectRunnable, 1000);
            }


            KLog.i("=====================reconnect()");
            // The scan runs on the handler thread; its result comes back through addressScanOk.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.i("=====================重连");
                    startScan(false);
                }
            });

            mHandler.removeCallbacks(mReconnectRunnable);
            mHandler.postDelayed(mReconnectRunnable, 5000);
        }
    }

    @Override
    public void setNeedReconnect(boolean needReconnect) {
    }

    /**
     * Type 1 is used for outgoing writes and type 2 for incoming checked frames; nothing is logged
     * unless LOG_FLAG is set.
     */
    private void writeLog(byte[] data, int type) {
        if (Constants.Debug.LOG_FLAG) {
            ProtoUtils.writeLog(data, type);
        }
    }

    /**
     * Read on each write to choose between acknowledged and unacknowledged writes.
     */
    public boolean isDefaultType() {
        return defaultType;
    }

    public void setDefaultType(boolean defaultType) {
        this.defaultType = defaultType;
    }
}
