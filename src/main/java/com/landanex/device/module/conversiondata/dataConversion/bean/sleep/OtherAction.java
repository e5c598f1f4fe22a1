/*
 * Holds one mutable int, lampSwitch, set at construction and then read or replaced through its
 * getter and setter.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.sleep;

public final class OtherAction {
    private int lampSwitch;

    public OtherAction(int lampSwitch) {
        this.lampSwitch = lampSwitch;
    }

    public final int getLampSwitch() {
        return this.lampSwitch;
    }

    public final void setLampSwitch(int lampSwitch) {
        this.lampSwitch = lampSwitch;
    }
}
