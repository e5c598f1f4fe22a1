/*
 * Public mutable booleans, all false at start, that track a connecting device's charging,
 * shutdown, upgrade and recipe or device-info lookup states.
 */
package com.landanex.device.massager.bean;

public class ConntctingDeviceFlag {

    public boolean isCharging = false;
    public boolean isChargingFirstShow = false;
    public boolean isShutDownFirstShow = false;
    public boolean isShutDown = false;
    public boolean isUpgrading = false;
    public boolean isReadLocalRecipe = false;
    public boolean isReadLocalDeviceInfo = false;
    public boolean isSearchRecipeToNet = false;
    public boolean isSearchDeviceInfoToNet = false;
}
