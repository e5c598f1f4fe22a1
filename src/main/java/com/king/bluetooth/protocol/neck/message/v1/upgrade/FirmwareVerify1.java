/*
 * Sends the whole-firmware check, made of the package number, firmware size and additive checksum.
 * It reads one result byte, where 0xFE means the device accepted the firmware.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 升级校验
 * APP 发送包序号、固件大小（4 字节）和对应的校验和（4 字节）
 */
public class FirmwareVerify1 extends UpgradeMessage1<FirmwareVerify1> {

    private byte pkgNo;//包序号
    private int firmwareLength;// 固件大小，4 字节
    private int checksum;//固件校验和，4 字节
    private byte result;//校验结果。0xFE 表示校验通过

    /**
     * Adds each byte as an unsigned value into an int, so {0xFF, 0x01} gives 256 instead of the 0
     * a signed sum would give; the total wraps on int overflow.
     */
    public static int checksum(byte[] bytes) {

        int checksum = 0;

        for (byte b : bytes) {
           checksum += b & 0xFF;
        }

        return checksum;
    }

    public int getChecksum() {
        return checksum;
    }

    public int getFirmwareLength() {
        return firmwareLength;
    }

    public byte getPkgNo() {
        return pkgNo;
    }

    public byte getResult() {
        return result;
    }

    public boolean isSuccess() {
        return result == (byte) 0xFE;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public void setFirmwareLength(int firmwareLength) {
        this.firmwareLength = firmwareLength;
    }

    public void setPkgNo(byte pkgNo) {
        this.pkgNo = pkgNo;
    }

    public void setResult(byte result) {
        this.result = result;
    }

    @Override
    public byte[] build() {

        // The body is 9 bytes: pkgNo, then firmwareLength and checksum as big-endian ints.
        ByteBuffer buffer = ByteBuffer.allocate(9);

        buffer.put(pkgNo);

        buffer.putInt(firmwareLength);

        buffer.putInt(checksum);

        return buildMessage(buffer.array());
    }

    @Override
    public FirmwareVerify1 parse(ByteBuffer buffer) {
        // As in the chapter check, a three-byte remainder has its first byte skipped before the
        // result is read.
        if (buffer.limit() - buffer.position() == 3) {
            buffer.get();
        }

        result = buffer.get();

        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_FIRMWARE_VERITY_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_FIRMWARE_VERITY_RESPONSE_CODE;
    }
}
