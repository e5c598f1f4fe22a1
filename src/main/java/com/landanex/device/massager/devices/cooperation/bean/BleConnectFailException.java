/*
 * Pairs a fastble BleDevice with a BleException, both nullable and replaceable through setters. It
 * extends nothing, so it is not a Throwable and cannot be thrown; it is passed around as a plain
 * value holding a device and the error reported for it.
 */
package com.landanex.device.massager.devices.cooperation.bean;

import com.king.bluetooth.fastble.data.BleDevice;
import com.king.bluetooth.fastble.exception.BleException;

import org.jetbrains.annotations.Nullable;

public final class BleConnectFailException {
   @Nullable
   private BleDevice bleDevice;
   @Nullable
   private BleException exception;

   public BleConnectFailException(@Nullable BleDevice bleDevice, @Nullable BleException exception) {
      this.bleDevice = bleDevice;
      this.exception = exception;
   }

   @Nullable
   public final BleDevice getBleDevice() {
      return this.bleDevice;
   }

   @Nullable
   public final BleException getException() {
      return this.exception;
   }

   public final void setBleDevice(@Nullable BleDevice bleDevice) {
      this.bleDevice = bleDevice;
   }

   public final void setException(@Nullable BleException bleException) {
      this.exception = bleException;
   }
}
