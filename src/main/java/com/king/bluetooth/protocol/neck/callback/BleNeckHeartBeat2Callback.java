package com.king.bluetooth.protocol.neck.callback;

import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRespInfo2;

/**
 * @Description 心跳指令回调
 */
public abstract class BleNeckHeartBeat2Callback {
    /**
     * 心跳返回
     * @param heartbeat 心跳信息
     * @param hex
     */
    public abstract void onHeartBeatResponse(HeartbeatRespInfo2 heartbeat, String hex);
}
