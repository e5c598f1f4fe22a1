package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 读取版本回调
 */
public abstract class BleNeckReadVersionCallback {
    /**
     * 读取硬件版本响应
     * @param hw 硬件版本
     * @param sw 软件版本【】
     * @param br Boot版本【】
     * @param pv 协议版本【】
     * @param hex
     */
    public abstract void onReadVersionResponse(String hw, String sw, String br, String pv, String hex);

    /**
     * Failure gives no version strings; hw, sw, br and pv come only with the response.
     */
    public abstract void onReadVersionFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
