package com.landanex.device.massager.devices.cooperation.bean;

import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.exception.BleException;

import org.jetbrains.annotations.NotNull;

/**
 * Despite the name this does not extend Throwable and cannot be thrown. It is a mutable pair of
 * the device and the BleException for that device.
 */
public final class BleConnectFailException {
   @NotNull
   private BleDevice bleDevice;
   @NotNull
   private BleException exception;

   public BleConnectFailException(@NotNull BleDevice bleDevice, @NotNull BleException exception) {
      this.bleDevice = bleDevice;
      this.exception = exception;
   }

   @NotNull
   public final BleDevice getBleDevice() {
      return this.bleDevice;
   }

   @NotNull
   public final BleException getException() {
      return this.exception;
   }

   public final void setBleDevice(@NotNull BleDevice bleDevice) {
      this.bleDevice = bleDevice;
   }

   public final void setException(@NotNull BleException bleException) {
      this.exception = bleException;
   }
}
