/*
 * Manages one Bluetooth Classic RFCOMM connection for a BleDevice. connectSpp arms a timeout on a
 * main-looper handler and starts a ConnectThread that blocks on socket connect. On success the
 * socket passes to a ConnectedThread, which reads chunks and hands them to the read callback;
 * write sends bytes out and reports to the write callback. Each outcome (success, failure,
 * timeout, loss, adapter off) becomes a Message for MainHandler, which updates lastState, retries
 * with the manager's reconnect count and interval, registers with the manager's SPP controller and
 * notifies the SppConnCallback on the main thread.
 */
package com.king.bluetooth.fastble.spp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.king.bluetooth.fastble.BleManager;
import com.king.bluetooth.fastble.callback.BleMtuChangedCallback;
import com.king.bluetooth.fastble.callback.SppConnCallback;
import com.king.bluetooth.fastble.callback.SppReadCallback;
import com.king.bluetooth.fastble.callback.SppWriteCallback;
import com.king.bluetooth.fastble.data.BleConnectStateParameter;
import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.exception.GattException;
import com.king.bluetooth.fastble.exception.OtherException;
import com.king.bluetooth.fastble.exception.SppConnectException;
import com.king.bluetooth.fastble.exception.TimeoutException;
import com.king.bluetooth.fastble.utils.BleLog;
import com.king.bluetooth.fastble.utils.HexUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.UUID;

/**
 * @description transfer data between Android devices using Bluetooth RFCOMM
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class SppBluetooth {
	/**
	 * The UUID has two roles: it is the service record for the insecure RFCOMM socket, and its
	 * toString() is the only key under which connectSpp, onReceive and write store or look up
	 * callbacks.
	 */
	public static final UUID BES_OTA_SERVICE_OTA_UUID_OLD =
			UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
	// Member fields
	private BluetoothSocket mBluetoothSocket;
	private ConnectThread mConnectThread;
	private ConnectedThread mConnectedThread;
	/**
	 * Although the accessor parameters are named deviceMac, this class only stores and reads
	 * entries under the UUID string, so a callback added under any other key is never invoked from
	 * here.
	 */
	private HashMap<String, SppReadCallback> bleReadCallbackHashMap = new HashMap<>();
	private HashMap<String, SppWriteCallback> bleWriteCallbackHashMap = new HashMap<>();

	private BleMtuChangedCallback bleMtuChangedCallback;
	private SppConnCallback sppConnCallback;
	private BleDevice bleDevice;
	/**
	 * Set true by disconnect() and reset to false when a connection reaches
	 * CONNECT_SUCCESS_UI_FLOW; copied into each DISCONNECT parameter so onDisConnected can tell a
	 * requested disconnect from a lost link.
	 */
	private boolean isActiveDisconnect = false;
	/**
	 * Bound to the main looper, so every SppConnCallback call made from the handler runs on the UI
	 * thread, whichever worker thread posted the message.
	 */
	private MainHandler mainHandler = new MainHandler(Looper.getMainLooper());
	/**
	 * Counts retries within one connect attempt; reset only when connectSpp is entered with
	 * connectCount 0, and incremented only in CONNECT_FAILURE handling.
	 */
	private int connectRetryCount = 0;
	enum LastState {
		CONNECT_IDLE,
		CONNECT_CONNECTING,
		CONNECT_CONNECTED,
		CONNECT_FAILURE,
		CONNECT_DISCONNECT,
	}
	/**
	 * Written by the calling thread, both worker threads and the handler; the ConnectedThread read
	 * loop runs only while it is CONNECT_CONNECTED, and write refuses to send unless it is.
	 */
	private LastState lastState;

	public SppBluetooth(BleDevice bleDevice) {
		this.bleDevice = bleDevice;
	}

	public synchronized void addConnectSppCallback(SppConnCallback sppConnCallback) {
		this.sppConnCallback = sppConnCallback;
	}

	public synchronized void addMtuChangedCallback(BleMtuChangedCallback bleMtuChangedCallback) {
		this.bleMtuChangedCallback = bleMtuChangedCallback;
	}

	public synchronized void addReadCallback(String deviceMac, SppReadCallback callback) {
		bleReadCallbackHashMap.put(deviceMac, callback);
	}

	public synchronized void addWriteCallback(String deviceMac, SppWriteCallback callback) {
		bleWriteCallbackHashMap.put(deviceMac, callback);
	}

	/**
	 * Removes every read and write callback at once, so after destroy or a DISCONNECT no received
	 * data or write result reaches the old listeners.
	 */
	public synchronized void clearCharacterCallback() {
		if (bleWriteCallbackHashMap != null)
			bleWriteCallbackHashMap.clear();
		if (bleReadCallbackHashMap != null)
			bleReadCallbackHashMap.clear();
	}

	/**
	 * Public entry point: passing connectCount 0 starts a fresh attempt and resets
	 * connectRetryCount.
	 */
	public synchronized BluetoothSocket connectSpp(BleDevice bleDevice, boolean isAutoConnect, SppReadCallback sppCallback,
												   SppConnCallback sppConnCallback) {
		return connectSpp(bleDevice, isAutoConnect, sppCallback,sppConnCallback, 0);
	}

	/**
	 * connectCount is the number of attempts already made; RECONNECT passes connectRetryCount
	 * here, so the value is only logged (plus one) and, when zero, resets the counter. The
	 * returned mBluetoothSocket is read at call time; because connecting finishes later on
	 * ConnectThread, a first call returns whatever an earlier connection left, possibly null, and
	 * the live socket arrives through onConnectSuccess.
	 */
	public synchronized BluetoothSocket connectSpp(BleDevice bleDevice, boolean isAutoConnect, SppReadCallback sppCallback,
												   SppConnCallback addConnectCallback, int connectCount){
		BleLog.i( "connectSpp device: " + bleDevice.getName()
				+ "\nmac: " + bleDevice.getMac()
				+ "\nautoConnect: " + isAutoConnect
				+ "\ncurrentThreadID: " + Thread.currentThread().getId()
				+ "\nconnectCount:" +(connectCount + 1)
				);
		if ( connectCount == 0 )
			connectRetryCount = 0;

		// Replaces any earlier connect callback; on retries the handler passes the same callback
		// back in, so the listener stays unchanged.
		addConnectSppCallback(addConnectCallback);
		lastState = LastState.CONNECT_CONNECTING;
		try {
			if ( sppConnCallback != null ) {
				sppConnCallback.onStartConnect(bleDevice.getMac());
			}
			// The timeout is armed before the thread starts; ConnectThread removes it as soon as
			// connect() returns or throws, so it fires only if the blocking connect outlasts the
			// manager's connect-over-time.
			Message message = mainHandler.obtainMessage();
			message.what = SppBluetooth.MainHandler.CONNECT_TIMEOUT;
			mainHandler.sendMessageDelayed(message, BleManager.getInstance().getConnectOverTime());
			UUID sppUuid = BES_OTA_SERVICE_OTA_UUID_OLD;
			// Stores the read callback under the same UUID key that onReceive uses; a null
			// sppCallback is stored too, and incoming data is then not delivered.
			addReadCallback(sppUuid.toString(), sppCallback);
			mConnectThread = new ConnectThread(bleDevice, sppUuid);
			mConnectThread.start();
		} catch ( Exception e ) {
			e.printStackTrace();
			if ( sppConnCallback != null ) {
				sppConnCallback.onConnectFail(bleDevice,
						new OtherException("socket connect exception occurred!"));
			}
		}
		return mBluetoothSocket;
	}

	/**
	 * Starts the ConnectedThread for an established socket.
	 */
	private synchronized void connected(BluetoothSocket socket, BleDevice device) {
		BleLog.i("[" + device.getName() + "] spp connected");
		// Drops the references to the connecting thread and any earlier connected thread before
		// creating the new reader; releaseThread only nulls the fields and does not stop those
		// threads.
		releaseThread();
		mConnectedThread = new ConnectedThread(socket);
		mConnectedThread.start();
	}

	/**
	 * Indicate that the connection was lost and notify the main handler.
	 */
	private void connectionLost() {
		// Posts DISCONNECT with status 0 and the current isActiveDisconnect flag. The handler
		// ignores it when the state is already CONNECT_DISCONNECT, so a loss reported both here
		// and by the adapter-off receiver is handled once.
		Message message = mainHandler.obtainMessage();
		message.what = MainHandler.DISCONNECT;
		BleConnectStateParameter parameter = new BleConnectStateParameter(0);
		parameter.setActive(isActiveDisconnect);
		message.obj = parameter;
		mainHandler.sendMessage(message);
	}

	private synchronized void disconnectSocket() {
		if ( mBluetoothSocket != null ) {
			releaseThread();
			// On Android 12 and later, closing requires BLUETOOTH_CONNECT; without it, the method
			// returns after clearing the thread references and leaves the socket open.
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
					&& ContextCompat.checkSelfPermission(BleManager.getInstance()
					.getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ) {
				return;
			}
			try {
				// Closing the socket makes a read blocked in ConnectedThread throw IOException,
				// which ends its loop and posts DISCONNECT through connectionLost.
				mBluetoothSocket.close();
			} catch ( IOException e ) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only adapter on/off changes are listened for; the receiver acts only on STATE_OFF.
	 */
	private IntentFilter makeIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		return intentFilter;
	}

	/**
	 * Runs on the ConnectedThread, not the main thread, so the read callback gets each packet on
	 * that worker. There is one call per stream read, so one message from the peer may arrive
	 * split across calls or joined with the next.
	 */
	private void onReceive(byte[] data) {
		UUID sppUuid = BES_OTA_SERVICE_OTA_UUID_OLD;
		SppReadCallback callback = getReadCallback(sppUuid.toString());
		BleLog.d("onReceive ()  getReadCallback---- " + callback);
		if (callback != null) {
			callback.onReadSuccess(data);
		}
	}

	/**
	 * Called on each CONNECT_SUCCESS_UI_FLOW and paired with unregisterBleReceiver in the
	 * DISCONNECT handling.
	 */
	private void registerBleReceiver() {
		BleManager.getInstance().getContext().registerReceiver(mReceiver, makeIntentFilter());
	}

	private synchronized void releaseThread() {
		if ( mConnectThread != null ) {
			mConnectThread = null;
		}
		if ( mConnectedThread != null ) {
			mConnectedThread = null;
		}
	}

	public synchronized void removeConnectSppCallback() {
		sppConnCallback = null;
	}

	public synchronized void removeMtuChangedCallback() {
		bleMtuChangedCallback = null;
	}

	public synchronized void removeReadCallback(String deviceMac) {
		if (bleReadCallbackHashMap.containsKey(deviceMac)) {
			bleReadCallbackHashMap.remove(deviceMac);
		}
	}

	public synchronized void removeWriteCallback(String deviceMac) {
		if (bleWriteCallbackHashMap.containsKey(deviceMac)) {
			bleWriteCallbackHashMap.remove(deviceMac);
		}
	}

	/**
	 * Write to the ConnectedThread in an unsynchronized manner
	 *
	 * @return true if write is (probably) successful
	 * @see ConnectedThread#write(byte[])
	 */
	public boolean write(byte[] out) {
		// Returns false only when lastState is not CONNECT_CONNECTED. Otherwise it returns true
		// even if the thread reference is null or the stream write fails, so the real result
		// arrives through the SppWriteCallback. The stream write runs on the caller's thread,
		// outside the lock.
		ConnectedThread connectedThread;
		synchronized ( this ) {
			if ( lastState != LastState.CONNECT_CONNECTED ) return false;
			connectedThread = mConnectedThread;
		}
		if ( connectedThread != null ) {
			connectedThread.write(out);
		}
		return true;
	}

	public synchronized void destroy() {
		// Setting CONNECT_IDLE first makes the reader loop stop after its current read and makes
		// write refuse. The final removeCallbacksAndMessages drops any timeout, retry or
		// disconnect message already queued.
		lastState = LastState.CONNECT_IDLE;
		disconnectSocket();
		removeMtuChangedCallback();
		clearCharacterCallback();
		mainHandler.removeCallbacksAndMessages(null);
	}

	public synchronized void disconnect() {
		// Marks the disconnect as requested before closing, so a DISCONNECT posted by the reader
		// afterwards reports isActive true.
		isActiveDisconnect = true;
		disconnectSocket();
	}

	public BleDevice getDevice() {
		return bleDevice;
	}

	public String getDeviceKey() {
		return bleDevice.getKey();
	}

	public synchronized SppReadCallback getReadCallback(String deviceMac) {
		// Returns null when nothing is stored under the key; a key stored with a null value also
		// yields null.
		if (bleReadCallbackHashMap != null && bleReadCallbackHashMap.containsKey(deviceMac)) {
			return bleReadCallbackHashMap.get(deviceMac);
		}
		return null;
	}

	public synchronized SppWriteCallback getWriteCallback(String deviceMac) {
		if (bleWriteCallbackHashMap != null && bleWriteCallbackHashMap.containsKey(deviceMac)) {
			return bleWriteCallbackHashMap.get(deviceMac);
		}
		return null;
	}

	/**
	 * This thread runs while attempting to make an outgoing connection
	 * with a device. It runs straight through; the connection either
	 * succeeds or fails.
	 */
	@SuppressLint("MissingPermission")
	private class ConnectThread extends Thread {
		private UUID sUUID;
		private BluetoothSocket mmSocket;
		private BleDevice mDevice;
		/**
		 * Set by cancel(), which the timeout handler calls. It lets run() drop a connect that
		 * completes or fails after the timeout was already handled, so no second success or
		 * failure is reported.
		 */
		private volatile boolean mCancelled = false;
		public ConnectThread( BleDevice device, UUID uuid ) {
			mDevice = device;
			sUUID = uuid;
			BluetoothSocket tmp = null;
			// Get a BluetoothSocket for a connection with the
			// given BluetoothDevice
			try {
				// If socket creation throws, mmSocket stays null and run() turns that into an
				// IOException, so the normal failure and retry path applies.
				tmp = device.getDevice().createInsecureRfcommSocketToServiceRecord(sUUID);
			} catch ( IOException e ) {
				BleLog.e("[" + device.getName() + "] Spp rfcomm create() failed " + e);
			}
			mmSocket = tmp;
			lastState = LastState.CONNECT_CONNECTING;
		}
		void cancel() {
			mCancelled = true;
			try {
				if ( mmSocket != null )
					mmSocket.close();
			} catch ( IOException e ) {
				BleLog.e("[" + mDevice.getName() + "] close() of connect socket failed " + e);
			}
		}
		@Override
		public void run() {
			// Always cancel discovery because it will slow down a connection
			try {
				BleManager.getInstance().getBluetoothAdapter().cancelDiscovery();
				// Make a connection to the BluetoothSocket
				if ( mmSocket != null ) {
					// This is a blocking call and will only return on a
					// successful connection or an exception
					mmSocket.connect();
				} else {
					throw new IOException("Spp rfcomm socket not created");
				}
				mainHandler.removeMessages(MainHandler.CONNECT_TIMEOUT);
				if ( mCancelled ) return;
				// Publishes the socket to the outer class before connected(), so disconnectSocket
				// can close it and onConnectSuccess can pass it on.
				mBluetoothSocket = mmSocket;
				BleLog.i("[" + mDevice.getName() + "] start SPP ConnectThread" );
				setName("ConnectThread");
				connected(mmSocket, mDevice);
			} catch ( IOException e ) {
				e.printStackTrace();
				// A cancelled thread returns here without posting, because the timeout handler has
				// already taken over the failure.
				if ( mCancelled ) return;
				mainHandler.removeMessages(MainHandler.CONNECT_TIMEOUT);
				lastState = LastState.CONNECT_FAILURE;
				Message message = mainHandler.obtainMessage();
				message.what = MainHandler.CONNECT_FAILURE;
				// The status is the ordinal of CONNECT_FAILURE: IDLE is 0, CONNECTING 1, CONNECTED
				// 2, FAILURE 3. So 3 is what SppConnectException receives once retries run out.
				message.obj = new BleConnectStateParameter(lastState.ordinal());
				mainHandler.sendMessage(message);
			}
		}
	}

	/**
	 * This thread runs during a connection with a remote device.
	 * It handles all incoming and outgoing transmissions.
	 */
	private class ConnectedThread extends Thread {
		private final BluetoothSocket mmSocket;
		private final InputStream mmInStream;
		private final OutputStream mmOutStream;
		ConnectedThread( BluetoothSocket socket ) {
			BleLog.d( "[" + bleDevice.getName() +"] create ConnectedThread");
			// Set before run() starts so the read loop condition already holds; the success
			// message posted below brings the connect callback onto the main thread.
			lastState = LastState.CONNECT_CONNECTED;
			mmSocket = socket;
			InputStream tmpIn = null;
			OutputStream tmpOut = null;
			// Get the BluetoothSocket input and output streams
			try {
				tmpIn = socket.getInputStream();
				tmpOut = socket.getOutputStream();
			} catch ( IOException e ) {
				BleLog.e("[" + bleDevice.getName() +"] temp sockets not created " + e);
			}
			mmInStream = tmpIn;
			mmOutStream = tmpOut;
			Message message = mainHandler.obtainMessage();
			message.what = SppBluetooth.MainHandler.CONNECT_SUCCESS_UI_FLOW;
			mainHandler.sendMessage(message);
		}
		@Override
		public synchronized void run() {
			BleLog.i("[" + bleDevice.getName() +"] start mConnectedThread");
			// Each read copies at most 1024 bytes, so a larger burst from the peer is delivered as
			// several packets.
			byte[] buffer = new byte[1024];
			int bytes;
			// Keep listening to the InputStream while connected
			try {
				// The loop also ends without an exception when lastState leaves CONNECT_CONNECTED,
				// for example through destroy, and in that case nothing is posted.
				while ( lastState == LastState.CONNECT_CONNECTED ) {
					bytes = mmInStream.read(buffer);
					if ( bytes > 0 ) {
						byte[] packet = new byte[bytes];
						System.arraycopy(buffer, 0, packet, 0, bytes);
						BleLog.d("[" + bleDevice.getName() +"] 接收 长度: " + bytes + " 数据: " + HexUtil.toHex(packet));
						onReceive(packet);
					}
				}
			} catch ( IOException e ) {
				BleLog.e("[" + bleDevice.getName() +"] disconnected " + e);
				// Only an IOException from the stream leads to connectionLost and thus to the
				// DISCONNECT callback.
				connectionLost();
			} finally {
				try {
					if ( mmInStream != null )
						mmInStream.close();
				} catch ( IOException e ) {
					e.printStackTrace();
				}
			}
		}
		/**
		 * Write to the connected OutStream.
		 *
		 * @param buffer The bytes to write
		 */
		void write( byte[] buffer ) {
			// Both results go to the write callback under the UUID key. Any exception, including a
			// null output stream, becomes onWriteFailure with GattException(1); the callback is
			// looked up again for each call.
			try {
				BleLog.d("[" + bleDevice.getName() +"] send length: " + buffer.length + " 数据: " + HexUtil.toHex(buffer));
				mmOutStream.write(buffer);
				UUID serviceUuid = BES_OTA_SERVICE_OTA_UUID_OLD;
				if (getWriteCallback(serviceUuid.toString()) != null)
					getWriteCallback(serviceUuid.toString()).onWriteSuccess(buffer);
			} catch ( Exception e ) {
				UUID serviceUuid = BES_OTA_SERVICE_OTA_UUID_OLD;
				if (getWriteCallback(serviceUuid.toString()) != null)
					getWriteCallback(serviceUuid.toString()).onWriteFailure(new GattException(1));
				BleLog.e("[" + bleDevice.getName() +"] Exception during write " + e);
			}
		}
		void cancel() {
			try {
				if ( mmSocket != null )
					mmSocket.close();
			} catch ( IOException e ) {
				BleLog.e("[" + bleDevice.getName() +"] close() of connect socket failed" + e);
			}
		}
	}

	/**
	 * On adapter STATE_OFF while connected, posts the same DISCONNECT message as connectionLost;
	 * STATE_ON is only logged. A missing EXTRA_STATE defaults to 0, which matches neither case.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,0);
				switch (state) {
					case BluetoothAdapter.STATE_OFF:
						BleLog.e("ble state off");
						if (lastState == LastState.CONNECT_CONNECTED){
							Message message = mainHandler.obtainMessage();
							message.what = MainHandler.DISCONNECT;
							BleConnectStateParameter parameter = new BleConnectStateParameter(0);
							parameter.setActive(isActiveDisconnect);
							message.obj = parameter;
							mainHandler.sendMessage(message);
						}
						break;
					case BluetoothAdapter.STATE_ON:
						BleLog.i("ble state on");
						break;
				}
			}
		}
	};

	/**
	 * Serializes all connection events on the main thread; RECONNECT re-enters connectSpp, and
	 * CONNECT_SUCCESS takes no action.
	 */
	private final class MainHandler extends Handler {
		static final int CONNECT_FAILURE = 1;
		static final int DISCONNECT = 2;
		static final int RECONNECT = 3;
		static final int CONNECT_SUCCESS = 4;
		static final int CONNECT_DISCOVERY_FAILURE = 5;
		static final int CONNECT_SUCCESS_UI_FLOW = 6;
		static final int CONNECT_TIMEOUT = 7;
		MainHandler(Looper looper) {
			super(looper);
		}
		@Override
		public void handleMessage(Message msg) {
			switch ( msg.what ) {
				case CONNECT_TIMEOUT:
					// The thread is captured before disconnectSocket, because releaseThread clears
					// mConnectThread. cancel() then closes the connecting socket so the blocked
					// connect throws, and mCancelled stops that thread from posting its own
					// failure.
					ConnectThread connectThread = mConnectThread;
					disconnectSocket();
					if ( connectThread != null ) connectThread.cancel();
					lastState = LastState.CONNECT_FAILURE;
					// A timeout does not count a retry itself: while retries remain, it forwards
					// CONNECT_FAILURE, and that handling increments the counter and schedules
					// RECONNECT. With a reconnect count of 2, the first two timeouts lead to
					// retries 1 and 2; a third timeout finds 2 < 2 false and reports
					// TimeoutException directly.
					if ( connectRetryCount < BleManager.getInstance().getReConnectCount() ) {
						Message reconnectMsg = mainHandler.obtainMessage();
						reconnectMsg.what = MainHandler.CONNECT_FAILURE;
						reconnectMsg.obj = new BleConnectStateParameter(lastState.ordinal());
						mainHandler.sendMessage(reconnectMsg);
					} else {
						if ( sppConnCallback != null ) {
							sppConnCallback.onConnectFail(bleDevice,
									new TimeoutException());
						}
					}
					break;

				case CONNECT_SUCCESS_UI_FLOW:
					lastState = LastState.CONNECT_CONNECTED;
					isActiveDisconnect = false;
					// Moves this instance from the controller's connecting set to its connected
					// set, then registers the adapter receiver before reporting the socket.
					BleManager.getInstance().getMultipleSppBluetoothController().removeConnectingBle(SppBluetooth.this);
					BleManager.getInstance().getMultipleSppBluetoothController().addBleBluetooth(SppBluetooth.this);
					registerBleReceiver();
					if ( sppConnCallback != null ) {
						sppConnCallback.onConnectSuccess(bleDevice, mBluetoothSocket);
					}
					break;
				case CONNECT_SUCCESS:
					break;
				case CONNECT_FAILURE:
					disconnectSocket();
					// Example with a reconnect count of 1: the first failure raises the counter to
					// 1 and schedules RECONNECT after the manager's interval. That retry calls
					// connectSpp with connectCount 1, so the counter is kept. A second failure
					// finds 1 < 1 false and reports SppConnectException with the status carried in
					// the message, 3 when it comes from ConnectThread.
					if ( connectRetryCount < BleManager.getInstance().getReConnectCount() ) {
						BleLog.e("Connect fail, try reconnect " + BleManager.getInstance().getReConnectInterval() + " millisecond later");
						connectRetryCount += 1;
						Message reconnectMsg = mainHandler.obtainMessage();
						reconnectMsg.what = SppBluetooth.MainHandler.RECONNECT;
						mainHandler.sendMessageDelayed(reconnectMsg, BleManager.getInstance().getReConnectInterval());
					} else {
						lastState = LastState.CONNECT_FAILURE;
						BleManager.getInstance().getMultipleSppBluetoothController().removeConnectingBle(SppBluetooth.this);
						int status = ((BleConnectStateParameter) msg.obj).getStatus();
						if ( sppConnCallback != null ) {
							sppConnCallback.onConnectFail(bleDevice, new SppConnectException(status));
						}
					}
					break;
				case RECONNECT:
					// Passes the stored read callback and connect callback back in, so the retry
					// delivers to the same listeners.
					connectSpp(bleDevice, false, getReadCallback(BES_OTA_SERVICE_OTA_UUID_OLD.toString()), sppConnCallback, connectRetryCount);
					break;
				case CONNECT_DISCOVERY_FAILURE:
					disconnectSocket();
					lastState = SppBluetooth.LastState.CONNECT_FAILURE;
					BleManager.getInstance().getMultipleSppBluetoothController().removeConnectingBle(SppBluetooth.this);
					if ( sppConnCallback != null ) {
						sppConnCallback.onConnectFail(bleDevice, new OtherException("Spp discover services exception occurred!"));
					}
					break;

				case DISCONNECT:
					// Guards against a second DISCONNECT, for example from both the reader and the
					// adapter-off receiver.
					if ( lastState == LastState.CONNECT_DISCONNECT ) {
						break;
					}
					lastState = LastState.CONNECT_DISCONNECT;
					BleManager.getInstance().getMultipleSppBluetoothController().removeBleBluetooth(SppBluetooth.this);
					unregisterBleReceiver();
					disconnect();
					removeMtuChangedCallback();
					clearCharacterCallback();
					mainHandler.removeCallbacksAndMessages(null);
					BleConnectStateParameter obj = (BleConnectStateParameter) msg.obj;
					// The isActive value reported is the one captured when the message was posted,
					// not the flag that disconnect() above has just set to true.
					boolean isActive = obj.isActive();
					obj.getStatus();
					if ( sppConnCallback != null ) {
						sppConnCallback.onDisConnected(isActive, bleDevice);
					}
					break;

				default:
					super.handleMessage(msg);
			}
		}
	}
	/**
	 * Must follow a registerBleReceiver call, because Android's unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered.
	 */
	private void unregisterBleReceiver(){
		BleManager.getInstance().getContext().unregisterReceiver(mReceiver);
	}
}
