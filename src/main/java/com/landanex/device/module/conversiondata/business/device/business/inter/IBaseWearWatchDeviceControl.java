/*
 * Adds watch-face management to the wearable command set: listing dials, plus installing,
 * deleting, selecting and reordering them, each change given as JSON.
 */
package com.landanex.device.module.conversiondata.business.device.business.inter;

import org.jetbrains.annotations.NotNull;

public interface IBaseWearWatchDeviceControl extends IBaseWearDeviceControl {

    /**
     * 获取表盘信息
     */
    void getDials();

    /**
     * 删除表盘
     */
    void deleteDial(@NotNull String json);

    /**
     * 安装表盘
     */
    void installDial(@NotNull String json);

    /**
     * 设置表盘
     */
    void setDial(@NotNull String json);

    /**
     * 设置表盘顺序
     */
    void setWatchDialOrder(@NotNull String json);
}
