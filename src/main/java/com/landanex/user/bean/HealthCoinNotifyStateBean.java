/*
 * Wraps one mutable notify flag, which the constructor sets and setNotify can change later.
 */
package com.landanex.user.bean;

/**
 * 开关打开状态
 */
public final class HealthCoinNotifyStateBean {
    private boolean notify;
    public HealthCoinNotifyStateBean(boolean notify) {
        this.notify = notify;
    }

    public final boolean getNotify() {
        return notify;
    }

    public final void setNotify(boolean notify) {
        this.notify = notify;
    }
}
