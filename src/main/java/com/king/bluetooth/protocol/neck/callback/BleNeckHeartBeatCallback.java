/*
 * Abstract callback for the heartbeat reply: success gets a parsed HeartbeatRspInfo and the hex,
 * and the class also has a failure method.
 */
package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

/**
 * @Description 心跳指令回调
 */
public abstract class BleNeckHeartBeatCallback {
    /**
     * 心跳返回
     * @param heartbeat 心跳信息
     * @param hex
     */
    public abstract void onHeartBeatResponse(HeartbeatRspInfo heartbeat, String hex);

    /**
     * Failure gets a FailCode, the hex and the UUID.
     */
    public abstract void onHeartBeatFailure(CmdUtils.FailCode failCode, String hex, String uuid);
}
