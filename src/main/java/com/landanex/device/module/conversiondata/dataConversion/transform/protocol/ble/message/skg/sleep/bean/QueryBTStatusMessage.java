/*
 * Describes a synchronous module-communication query for the device's Bluetooth connection and
 * media status, and decodes the reply. The build hooks set the call mode, the command code and the
 * status function code, and add no parameters. parseParamsData reads one status byte and splits
 * its low three bits into three fields, each 0 or 1. A null buffer leaves all three fields at
 * their default of 0, which reads the same as "not connected, both media off".
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ModuleCommunicationFunctionType;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @package: com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean
 * @description: 查询设备配对状态消息
 */
public final class QueryBTStatusMessage extends BasicMessage<QueryBTStatusMessage> {

    @Override
    public void buildCallMode() {
        setCallMode(CallModeType.SYNCHRONOUS_CALL_MODE);
    }

    @Override
    public void buildCmdCode() {
        setCmdCode(CmdCodeType.MODULE_COMMUNICATION_CODE);
    }

    @Override
    public void buildFunctionData() {
        setFunctionData(ModuleCommunicationFunctionType.QUERY_BT_STATUS.getCode());
    }

    @Override
    public void buildParamData() {

    }

    /**
     * BT连接状态
     * <li>1：已连接</li>
     * <li>0：未连接</li>
     */
    private int btConnectStatus;
    /**
     * 流媒体状态
     * <li>1：开启</li>
     * <li>0：关闭 </li>
     */
    private int streamMediaStatus;
    /**
     * 本地媒体状态
     * <li>1：开启</li>
     * <li>0：关闭 </li>
     */
    private int localMediaStatus;

    public final int getBtConnectStatus() {
        return this.btConnectStatus;
    }

    public final int getLocalMediaStatus() {
        return this.localMediaStatus;
    }

    public final int getStreamMediaStatus() {
        return this.streamMediaStatus;
    }

    public final void setBtConnectStatus(int btConnectStatus) {
        this.btConnectStatus = btConnectStatus;
    }

    public final void setLocalMediaStatus(int localMediaStatus) {
        this.localMediaStatus = localMediaStatus;
    }

    public final void setStreamMediaStatus(int streamMediaStatus) {
        this.streamMediaStatus = streamMediaStatus;
    }

    @Override
    @NotNull
    public QueryBTStatusMessage parseParamsData(@Nullable ByteBuffer data) {
        if (null != data) {
            // Consumes exactly one byte. An empty buffer throws BufferUnderflowException.
            byte bt_status = data.get();
            // Bit 0 is the BT connection flag, bit 1 is stream media and bit 2 is local media;
            // higher bits are ignored. Example: 0x05 (binary 101) gives connected 1, stream media
            // 0, local media 1. The sign extension of the byte in >> does not matter, because only
            // one masked bit is kept each time.
            setBtConnectStatus((bt_status & 0x01) == 0x01 ? 1 : 0);
            setStreamMediaStatus(((bt_status >> 1) & 0x01) == 0x01 ? 1 : 0);
            setLocalMediaStatus(((bt_status >> 2) & 0x01) == 0x01 ? 1 : 0);
        }
        return this;
    }
}
