/*
 * Carries one chunk of firmware data to the device, prefixed by its package number. The response
 * uses the same command code and is not parsed.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 传输升级文件
 * 固件的 bin 文件数据由 APP 进行拼接并逐包发送
 */
public class SendFirmwareFileDataReq extends UpgradeMessage1<SendFirmwareFileDataReq> {

    private byte pkgNo;//包序号
    private byte[] data;//固件数据字节，对应包序号的固件数据

    public byte[] getData() {
        return data;
    }

    public byte getPkgNo() {
        return pkgNo;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setPkgNo(byte pkgNo) {
        this.pkgNo = pkgNo;
    }

    @Override
    public byte[] build() {

        // data must be set before build is called. The body is one byte longer than data, so a
        // 128-byte chunk gives 129 bytes, with pkgNo first.
        byte[] dataArray = new byte[1 + data.length];

        dataArray[0] = pkgNo;

        System.arraycopy(data, 0, dataArray, 1, data.length);

        return buildMessage(dataArray);
    }

    @Override
    public SendFirmwareFileDataReq parse(ByteBuffer buffer) {
        // 不解析响应内容
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_SEND_FIRMWARE_FILE_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return getReqCmd();
    }
}
