/*
 * Decodes a device info record from an assembled multi-packet payload. parseBody reads a type
 * byte, a group id and version, and three buffer size limits into fields that have getters and
 * setters. Packet framing and the packet count come from BaseRecipeMultiPkgMessage1, so this class
 * supplies only the body layout and its command bytes.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe;

import java.nio.ByteBuffer;

public class ReadRecipeInfo1 extends BaseRecipeMultiPkgMessage1<ReadRecipeInfo1> {

    /**
     * 手机需要获取方案的种类标识
     */
    private byte parseType;
    /**
     * 方案组 id
     */
    private int groupId;
    /**
     * 方案组版本号
     */
    private short groupVersion;
    /**
     * 方案缓存区最大值（配置文件）
     */
    private short configFileMaxSize;
    /**
     * 模式库文件缓存区最大值(模式文件)
     */
    private int modeFileMaxSize;
    /**
     * 基础音文件缓存区最大值(波形文件)
     */
    private int baseWaveFileMaxSize;

    @Override
    public ReadRecipeInfo1 parseBody(byte[] data) {
        // The wrapped buffer is big-endian, the ByteBuffer default, so multi-byte fields are read
        // most significant byte first.
        ByteBuffer buffer = ByteBuffer.wrap(data);

        // The body needs at least 17 bytes in this order: 1 type, 4 id, 2 version, 2 config size,
        // 4 mode size, 4 wave size. A shorter array throws BufferUnderflowException, and any extra
        // bytes are ignored.
        parseType = buffer.get();
        groupId = buffer.getInt();
        groupVersion = buffer.getShort();
        configFileMaxSize = buffer.getShort();
        modeFileMaxSize = buffer.getInt();
        baseWaveFileMaxSize = buffer.getInt();

        return this;
    }

    public int getBaseWaveFileMaxSize() {
        return baseWaveFileMaxSize;
    }

    public short getConfigFileMaxSize() {
        return configFileMaxSize;
    }

    public int getGroupId() {
        return groupId;
    }

    public short getGroupVersion() {
        return groupVersion;
    }

    public int getModeFileMaxSize() {
        return modeFileMaxSize;
    }

    public byte getParseType() {
        return parseType;
    }

    @Override
    public byte getReqCmd() {
        return -17;
    }

    @Override
    public byte getRspCmd() {
        return -18;
    }

    public void setBaseWaveFileMaxSize(int baseWaveFileMaxSize) {
        this.baseWaveFileMaxSize = baseWaveFileMaxSize;
    }

    public void setConfigFileMaxSize(short configFileMaxSize) {
        this.configFileMaxSize = configFileMaxSize;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupVersion(short groupVersion) {
        this.groupVersion = groupVersion;
    }

    public void setModeFileMaxSize(int modeFileMaxSize) {
        this.modeFileMaxSize = modeFileMaxSize;
    }

    public void setParseType(byte parseType) {
        this.parseType = parseType;
    }
}
