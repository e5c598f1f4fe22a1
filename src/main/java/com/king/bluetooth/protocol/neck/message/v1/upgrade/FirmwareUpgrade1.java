/*
 * Starts a firmware upgrade by sending a one-byte body of zero. parse reads nothing from the
 * response, so the response only acknowledges the request.
 */
package com.king.bluetooth.protocol.neck.message.v1.upgrade;

import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

/**
 * 固件升级请求，发送 1 个字节的数据
 */
public class FirmwareUpgrade1 extends UpgradeMessage1<FirmwareUpgrade1> {

    @Override
    public byte[] build() {
        return buildMessage(new byte[1]);
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_START_FIRMWARE_UPGRADE_REQUEST_CODE;
    }

    @Override
    public FirmwareUpgrade1 parse(ByteBuffer buffer) {
        return this;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_START_FIRMWARE_UPGRADE_RESPONSE_CODE;
    }
}
