/*
 * Manages one BleDevice's A2DP audio link through the platform's A2DP profile proxy.
 * openA2dpProfileProxy requests the proxy asynchronously, and mA2dpListener stores it once
 * delivered. Until then, connect and disconnect calls return silently. Connected devices are
 * recorded in deviceList so that disconnect and destroy can release each one. destroy then closes
 * the proxy and removes this object from the shared controller's connecting list.
 */
package com.king.bluetooth.fastble.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.king.bluetooth.fastble.BleManager;
import com.king.bluetooth.fastble.data.BleDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class A2dpBluetooth {
    private Context mContext = null;
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Null until onServiceConnected delivers the proxy, and again after closeA2dpProfileProxy or a
     * service disconnect; every connect and disconnect path checks it first.
     */
    private BluetoothA2dp bluetoothA2dp = null;
    private BleDevice bleDevice;
    /**
     * Devices passed to connectA2dp, each held at most once; disconnect and destroy empty it.
     */
    private List<BluetoothDevice> deviceList;

    public A2dpBluetooth(Context context, BleDevice bluetooth, BluetoothAdapter bluetoothAdapter) {
        mContext = context;
        bleDevice = bluetooth;
        this.bluetoothAdapter = bluetoothAdapter;
        deviceList = new ArrayList<>();
    }

    public void openA2dpProfileProxy() {
        synchronized (this) {
            if (bluetoothA2dp == null) {
                // getProfileProxy returns before the proxy exists; the field stays null until the
                // listener callback runs, so connectA2dp calls made in between do nothing.
                bluetoothAdapter.getProfileProxy(mContext, mA2dpListener, BluetoothProfile.A2DP);
            }
        }
    }

    public void closeA2dpProfileProxy() {
        synchronized (this) {
            if (bluetoothA2dp != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, bluetoothA2dp);
                bluetoothA2dp = null;
            }
            // Runs whether or not a proxy was open, so the controller entry is dropped even if the
            // proxy never connected.
            BleManager.getInstance().getMultipleA2dpBluetoothController().removeConnectingBle(this);
        }
    }

    public void connectA2dp(BluetoothDevice bluetoothDevice) {
        synchronized (this) {
            if (bluetoothA2dp == null) {
                return;
            }
            if (bluetoothDevice == null) {
                return;
            }
            // The device is recorded before the reflective call, so it stays tracked even when
            // connect fails and is still disconnected later.
            if (!deviceList.contains(bluetoothDevice)) {
                deviceList.add(bluetoothDevice);
            }
            // BluetoothA2dp.connect is a hidden API, so it is called via reflection
            try {
                Method connect = BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class);
                connect.setAccessible(true);
                connect.invoke(bluetoothA2dp, bluetoothDevice);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    public void disconnect() {
        synchronized (this) {
            Iterator<BluetoothDevice> it = deviceList.iterator();
            while (it.hasNext()) {
                BluetoothDevice bluetoothDevice = it.next();
                disconnectA2dp(bluetoothDevice);
                // Removing through the iterator avoids a ConcurrentModificationException;
                // disconnectA2dp re-enters the same monitor, which is allowed because Java locks
                // are reentrant.
                it.remove();
            }
        }
    }

    private final BluetoothProfile.ServiceListener mA2dpListener = new BluetoothProfile.ServiceListener() {

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile == BluetoothProfile.A2DP) {
                // The listener writes the field without taking the lock that the other methods
                // hold.
                bluetoothA2dp = (BluetoothA2dp) proxy;
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile == BluetoothProfile.A2DP) {
                bluetoothA2dp = null;
            }
        }
    };

    public synchronized void disconnectA2dp(BluetoothDevice bluetoothDevice) {
        if (bluetoothA2dp == null) {
            return;
        }
        if (bluetoothDevice == null) {
            return;
        }
        // BluetoothA2dp.disconnect is a hidden API, so it is called via reflection
        try {
            Method disconnect = BluetoothA2dp.class.getMethod("disconnect", BluetoothDevice.class);
            disconnect.setAccessible(true);
            disconnect.invoke(bluetoothA2dp, bluetoothDevice);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public String getDeviceKey() {
        return bleDevice.getKey();
    }

    public boolean isA2dpConnect(BluetoothDevice bluetoothDevice) {
        // The field is read once into a local, so a concurrent reset to null by
        // onServiceDisconnected cannot cause a null dereference between the check and the call.
        BluetoothA2dp a2dp = bluetoothA2dp;
        if (a2dp == null) {
            return false;
        }
        if (bluetoothDevice == null) {
            return false;
        }
        try {
            int connectionState = a2dp.getConnectionState(bluetoothDevice);
            if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void destroy() {
        synchronized (this) {
            Iterator<BluetoothDevice> it = deviceList.iterator();
            while (it.hasNext()) {
                BluetoothDevice bluetoothDevice = it.next();
                disconnectA2dp(bluetoothDevice);
                it.remove();
            }
            // The proxy is closed only after the loop, because disconnectA2dp returns early once
            // bluetoothA2dp is null; closing first would turn every disconnect into a no-op.
            closeA2dpProfileProxy();
        }
    }
}
