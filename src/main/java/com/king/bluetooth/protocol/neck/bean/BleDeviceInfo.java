package com.king.bluetooth.protocol.neck.bean;

import android.bluetooth.BluetoothGatt;

import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.protocol.neck.message.bean.FirmwareCmdData;
import com.king.bluetooth.protocol.neck.message.bean.RecipeCmdData;
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.MultiPkgCache;
import com.king.bluetooth.protocol.neck.util.BytesReader;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * The state BleNeckService keeps for one neck device: its link (gatt, UUIDs, notify setup, write
 * queue), what it supports, its adjustable ranges and the progress of reads and upgrades.
 * connectState: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting; configNotify: 0 not
 * set, 1 being set, 2 set.
 */
public class BleDeviceInfo {
    private BleDevice bleDevice;
    private BluetoothGatt gatt;
    private String bleName;
    private String deviceType;
    /** Capability flags by position: 0 OTA, 1 new agreement, 2 voice, 3 vibrate, 4 mode library, 5 recipe upgrade, 6 heartbeat 2. */
    private String serviceFlag;
    private UUID serviceUUID;
    private UUID writeCharacteristicUUID;
    private UUID notifyCharacteristicUUID;
    private BytesReader bytesReader;
    private int connectState;
    private int configNotify;
    private final List<byte[]> writeDataList = new ArrayList<>();
    private Disposable disposable = Disposables.disposed();
    private boolean upgrading;
    private boolean supportPause;
    private boolean supportShutDown = true;
    private boolean adjustTemperature = true;
    // Adjustable ranges (inclusive); equal bounds mean the function is not adjustable.
    private int pulseGearsRangeMin = 1;
    private int pulseGearsRangeMax = 15;
    private int vibrationGearsRangeMin = 1;
    private int vibrationGearsRangeMax = 3;
    private int temperatureRangeMin = 0;
    private int temperatureRangeMax = 3;
    private int coldCompressGearsRangeMin = 0;
    private int coldCompressGearsRangeMax = 3;
    private int infraredRangeMin = 0;
    private int infraredRangeMax = 1;
    private int uiRangeMin = 0;
    private int uiRangeMax = 3;
    private int readDeviceInfoRetryCount;
    private int readRecipeInfoRetryCount;
    private int recipeUpgradeRetryCount;
    private int firmwareUpgradeRetryCount;
    private RecipeCmdData recipeCmdData;
    private FirmwareCmdData firmwareCmdData;
    private DeviceOffLineData offLineData;
    private final MultiPkgCache cache = new MultiPkgCache();

    private boolean isSupport(int position) {
        return serviceFlag != null && position < serviceFlag.length() && serviceFlag.charAt(position) == '1';
    }

    public boolean isSupportNewAgreement() {
        return isSupport(1);
    }

    public boolean isSupportVoice() {
        return isSupport(2);
    }

    public boolean isSupportVibrate() {
        return isSupport(3);
    }

    public boolean isSupportHeartBeat2() {
        return isSupport(6);
    }

    public BleDevice getBleDevice() { return bleDevice; }
    public void setBleDevice(BleDevice bleDevice) { this.bleDevice = bleDevice; }
    public BluetoothGatt getGatt() { return gatt; }
    public void setGatt(BluetoothGatt gatt) { this.gatt = gatt; }
    public String getMac() { return bleDevice != null ? bleDevice.getMac() : null; }
    public String getBleName() { return bleName; }
    public void setBleName(String bleName) { this.bleName = bleName; }
    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public String getServiceFlag() { return serviceFlag; }
    public void setServiceFlag(String serviceFlag) { this.serviceFlag = serviceFlag; }
    public UUID getServiceUUID() { return serviceUUID; }
    public void setServiceUUID(UUID serviceUUID) { this.serviceUUID = serviceUUID; }
    public UUID getWriteCharacteristicUUID() { return writeCharacteristicUUID; }
    public void setWriteCharacteristicUUID(UUID uuid) { this.writeCharacteristicUUID = uuid; }
    public UUID getNotifyCharacteristicUUID() { return notifyCharacteristicUUID; }
    public void setNotifyCharacteristicUUID(UUID uuid) { this.notifyCharacteristicUUID = uuid; }
    public BytesReader getBytesReader() { return bytesReader; }
    public void setBytesReader(BytesReader bytesReader) { this.bytesReader = bytesReader; }
    public int getConnectState() { return connectState; }
    public void setConnectState(int connectState) { this.connectState = connectState; }
    public int getConfigNotify() { return configNotify; }
    public void setConfigNotify(int configNotify) { this.configNotify = configNotify; }
    public List<byte[]> getWriteDataList() { return writeDataList; }
    public Disposable getDisposable() { return disposable; }
    public void setDisposable(Disposable disposable) { this.disposable = disposable; }
    public boolean isUpgrading() { return upgrading; }
    public boolean getUpgrading() { return upgrading; }
    public void setUpgrading(boolean upgrading) { this.upgrading = upgrading; }
    public boolean isSupportPause() { return supportPause; }
    public boolean getSupportPause() { return supportPause; }
    public void setSupportPause(boolean supportPause) { this.supportPause = supportPause; }
    public boolean isSupportShutDown() { return supportShutDown; }
    public void setSupportShutDown(boolean supportShutDown) { this.supportShutDown = supportShutDown; }
    public boolean isAdjustTemperature() { return adjustTemperature; }
    public void setAdjustTemperature(boolean adjustTemperature) { this.adjustTemperature = adjustTemperature; }
    public int getPulseGearsRangeMin() { return pulseGearsRangeMin; }
    public void setPulseGearsRangeMin(int v) { pulseGearsRangeMin = v; }
    public int getPulseGearsRangeMax() { return pulseGearsRangeMax; }
    public void setPulseGearsRangeMax(int v) { pulseGearsRangeMax = v; }
    public int getVibrationGearsRangeMin() { return vibrationGearsRangeMin; }
    public void setVibrationGearsRangeMin(int v) { vibrationGearsRangeMin = v; }
    public int getVibrationGearsRangeMax() { return vibrationGearsRangeMax; }
    public void setVibrationGearsRangeMax(int v) { vibrationGearsRangeMax = v; }
    public int getTemperatureRangeMin() { return temperatureRangeMin; }
    public void setTemperatureRangeMin(int v) { temperatureRangeMin = v; }
    public int getTemperatureRangeMax() { return temperatureRangeMax; }
    public void setTemperatureRangeMax(int v) { temperatureRangeMax = v; }
    public int getColdCompressGearsRangeMin() { return coldCompressGearsRangeMin; }
    public void setColdCompressGearsRangeMin(int v) { coldCompressGearsRangeMin = v; }
    public int getColdCompressGearsRangeMax() { return coldCompressGearsRangeMax; }
    public void setColdCompressGearsRangeMax(int v) { coldCompressGearsRangeMax = v; }
    public int getInfraredRangeMin() { return infraredRangeMin; }
    public void setInfraredRangeMin(int v) { infraredRangeMin = v; }
    public int getInfraredRangeMax() { return infraredRangeMax; }
    public void setInfraredRangeMax(int v) { infraredRangeMax = v; }
    public int getUiRangeMin() { return uiRangeMin; }
    public void setUiRangeMin(int v) { uiRangeMin = v; }
    public int getUiRangeMax() { return uiRangeMax; }
    public void setUiRangeMax(int v) { uiRangeMax = v; }
    public int getReadDeviceInfoRetryCount() { return readDeviceInfoRetryCount; }
    public void setReadDeviceInfoRetryCount(int v) { readDeviceInfoRetryCount = v; }
    public int getReadRecipeInfoRetryCount() { return readRecipeInfoRetryCount; }
    public void setReadRecipeInfoRetryCount(int v) { readRecipeInfoRetryCount = v; }
    public int getRecipeUpgradeRetryCount() { return recipeUpgradeRetryCount; }
    public void setRecipeUpgradeRetryCount(int v) { recipeUpgradeRetryCount = v; }
    public int getFirmwareUpgradeRetryCount() { return firmwareUpgradeRetryCount; }
    public void setFirmwareUpgradeRetryCount(int v) { firmwareUpgradeRetryCount = v; }
    public RecipeCmdData getRecipeCmdData() { return recipeCmdData; }
    public void setRecipeCmdData(RecipeCmdData recipeCmdData) { this.recipeCmdData = recipeCmdData; }
    public FirmwareCmdData getFirmwareCmdData() { return firmwareCmdData; }
    public void setFirmwareCmdData(FirmwareCmdData firmwareCmdData) { this.firmwareCmdData = firmwareCmdData; }
    public DeviceOffLineData getOffLineData() { return offLineData; }
    public void setOffLineData(DeviceOffLineData offLineData) { this.offLineData = offLineData; }
    public MultiPkgCache getCache() { return cache; }
}
