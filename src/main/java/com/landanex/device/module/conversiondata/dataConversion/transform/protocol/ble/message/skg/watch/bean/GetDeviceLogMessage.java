/*
 * Builds the watch request that collects device logs, and decodes incoming log records. build
 * packs the module as a 4-byte little-endian int followed by the level byte into a 5-byte payload.
 * It hands that payload to buildMessage together with the control cmd, the log key and the ACK
 * flag set by the hooks. parse reverses the same layout on incoming data: a 4-byte module, a
 * 1-byte level, then the remaining bytes decoded as text into log.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean;

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant;
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.Nullable;

/**
 * 手表日志收集
 * key{7} cmd{7}
 */
public final class GetDeviceLogMessage extends BasicMessage {

    /**
     * 模块
     * <li>1: UI </li>
     * <li>2：health </li>
     * <li>3：sport </li>
     * <li>4：bt </li>
     * <li>5：display </li>
     * <li>99：其他模块数据</li>
     */
    private int module;
    /**
     * 级别
     * <li>5：err </li>
     * <li>6：info </li>
     * <li>7：dbg </li>
     * <li>8：verb</li>
     */
    private byte level;
    /**
     * 参数长度
     */
    private final int mParamLen = 5;
    /**
     * 数据最小长度
     */
    private final int mMinDataBytesSize = 5;

    /**
     * The module and level given here are what build sends. parse later overwrites both with the
     * values from the device's reply.
     */
    public GetDeviceLogMessage(int module, byte level) {
        this.module = module;
        this.level = level;
    }

    public final byte getLevel(){
        return this.level;
    }

    @Nullable
    private String log;

    @Nullable
    public final String getLog(){
        return this.log;
    }

    public final int getMinDataBytesSize(){
        return this.mMinDataBytesSize;
    }

    public final int getModule(){
        return this.module;
    }

    public final int getParamLen(){
        return this.mParamLen;
    }

    public final void parse(@Nullable byte[] dataBytes) {
        // Null input, or input shorter than the 5-byte header, is ignored and leaves module, level
        // and log unchanged. Exactly 5 bytes yields an empty log.
        if (null != dataBytes && dataBytes.length >= mMinDataBytesSize) {
            byte[] module = new byte[4];
            System.arraycopy(dataBytes, 0, module, 0, 4);
            // Bytes 0 to 3 hold the module. They are read with the little-endian helper that pairs
            // with intToByteLittle in build.
            this.module = HexUtils.bytes2IntLittle(module);

            byte[] level = new byte[1];
            System.arraycopy(dataBytes, 4, level, 0, 1);
            this.level = level[0];

            // Everything after the 5-byte header is log text. For example, a 12-byte input gives 7
            // log bytes.
            byte[] logBytes = new byte[dataBytes.length - 5];
            System.arraycopy(dataBytes, 5, logBytes, 0, dataBytes.length - 5);
            this.log = HexUtils.encodeStr(logBytes);
        }

    }

    public final void setLevel(byte level){
        this.level = level;
    }

    public final void setLog(@Nullable String log) {
        this.log = log;
    }

    public final void setModule(int module) {
        this.module = module;
    }

    @Override
    @Nullable
    public final byte[] build() {
        // 5 bytes = 4 for the module plus 1 for the level. array() returns the whole backing array
        // whatever the position, so any byte left unwritten is sent as 0.
        ByteBuffer buf = ByteBuffer.allocate(mParamLen);
        buf.put(HexUtils.intToByteLittle(module));
        buf.put(level);
        return this.buildMessage(buf.array());
    }

    @Override
    public void buildDataCommandCmd() {
        setMDataCommandCmd(MsgConstant.MSG_CONTROL_CMD);
    }

    @Override
    public void buildDataCommandKey() {
        setMDataCommandKey(MsgConstant.MSG_GET_DEVICE_LOG_KEY);
    }

    @Override
    public void buildNeedAck() {
        setMNeedAck(true);
    }
}
