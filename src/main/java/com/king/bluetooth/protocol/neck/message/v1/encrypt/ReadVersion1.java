/*
 * Decodes a device version response from the decrypted plaintext. The plaintext holds a protocol
 * version byte, a six-byte UTF-8 model string, a two-byte hardware version and a four-byte
 * software version, and each version is rendered as major.minor text. parsePlain does not fill
 * deviceType; that field and the others can also be set directly through the setters.
 */
package com.king.bluetooth.protocol.neck.message.v1.encrypt;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * 读取版本号 id:0x13
 */
public class ReadVersion1 extends EncryptMessage1<ReadVersion1> {

    private byte protocolVer;//协议版本号
    private String deviceModel;//设备型号
    private String hardwareVer;//硬件版本号，如 2.0
    private String softwareVer;//软件版本号，如 3.0
    private String deviceType;//设备类型

    /**
     * 解析明文：协议版本号(1 字节)、设备型号(6 字节)、硬件版本号(2 字节)、软件版本号(4 字节)
     */
    @Override
    public void parsePlain() {
        super.parsePlain();

        if (plain != null) {
            // Needs at least 13 bytes of plaintext; a shorter array makes the ByteBuffer reads
            // throw BufferUnderflowException.
            ByteBuffer byteBuffer = ByteBuffer.wrap(plain);

            protocolVer = byteBuffer.get();
            byte[] array = new byte[6];
            byteBuffer.get(array);
            deviceModel = byte2String(array);

            // Each byte is read as a signed value, so bytes 2 and 0 give "2.0".
            hardwareVer = byteBuffer.get() + "." + byteBuffer.get();
            // ByteBuffer defaults to big-endian, so the bytes 00 03 00 00 give "3.0".
            softwareVer = byteBuffer.getShort() + "." + byteBuffer.getShort();
        }
    }

    public byte getProtocolVer() {
        return protocolVer;
    }

    public void setProtocolVer(byte protocolVer) {
        this.protocolVer = protocolVer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }

    public void setSoftwareVer(String softwareVer) {
        this.softwareVer = softwareVer;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Appends "0" characters when s is shorter than byteLength, then returns the UTF-8 bytes. A
     * string at or over byteLength is encoded unchanged.
     */
    private static byte[] string2Byte(String s, int byteLength) {
        if (s.length() < byteLength) {
            for (int i = 0; i < byteLength - s.length(); i++) {
                s += "0";
            }
        }

        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_READ_VERSION_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_READ_VERSION_RESPONSE_CODE;
    }

    @Override
    public String toString() {
        return "ReadVersion1{" +
                "protocolVer=" + protocolVer +
                ", deviceModel='" + deviceModel + '\'' +
                ", hardwareVer='" + hardwareVer + '\'' +
                ", softwareVer='" + softwareVer + '\'' +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }
}
