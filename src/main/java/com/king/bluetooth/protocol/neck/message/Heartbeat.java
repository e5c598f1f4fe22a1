/*
 * Heartbeat. The request body is the local date and time followed by zero padding up to the
 * long-message body of 14 bytes. parse reads the reply into a HeartbeatRspInfo, and match accepts
 * any Heartbeat.
 */
package com.king.bluetooth.protocol.neck.message;

import com.king.bluetooth.fastble.utils.HexUtil;
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;
import java.util.Calendar;

/**
 * 心跳：请求携带当前时间，回应携带设备状态
 */
public class Heartbeat extends LongMessage<Heartbeat> {

    private HeartbeatRspInfo heartbeatRspInfo;

    public void setHeartbeatRspInfo(HeartbeatRspInfo heartbeatRspInfo) {
        this.heartbeatRspInfo = heartbeatRspInfo;
    }

    public HeartbeatRspInfo getHeartbeatRspInfo() {
        return heartbeatRspInfo;
    }

    @Override
    public Heartbeat parse(ByteBuffer byteBuffer) {
        HeartbeatRspInfo rspInfo = new HeartbeatRspInfo();
        // getShort reads two bytes in the buffer's default big-endian order, so the bytes 0x01
        // 0x2C give 300.
        rspInfo.setRunSecond(byteBuffer.getShort());
        rspInfo.setElectricity(byteBuffer.get());
        rspInfo.setDeviceWearStatus(byteBuffer.get());
        // 跳过两个字节
        byteBuffer.get();
        byteBuffer.get();
        // The two bytes are turned into a hex string, so 0x12 and 0x34 give the product model
        // "1234".
        String product = HexUtil.encodeHexStr(new byte[]{byteBuffer.get(), byteBuffer.get()});
        rspInfo.setProductModel(product);
        setHeartbeatRspInfo(rspInfo);
        return this;
    }

    @Override
    public byte[] build() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(getBodyLength());
        Calendar calendar = Calendar.getInstance();
        // Subtracting 2000 lets the year fit in one byte.
        byteBuffer.put((byte) (calendar.get(Calendar.YEAR) - 2000));
        // Calendar months start at zero, so January becomes 1 after the +1.
        byteBuffer.put((byte) (calendar.get(Calendar.MONTH) + 1));
        byteBuffer.put((byte) (calendar.get(Calendar.DAY_OF_MONTH)));
        byteBuffer.put((byte) (calendar.get(Calendar.HOUR_OF_DAY)));
        byteBuffer.put((byte) (calendar.get(Calendar.MINUTE)));
        byteBuffer.put((byte) (calendar.get(Calendar.SECOND)));
        // After the 6 time bytes, 14 - 6 = 8 bytes remain to be filled.
        MessageUtils.fill00(byteBuffer, byteBuffer.capacity() - byteBuffer.position());
        // array() returns the whole 14-byte backing array, including the padding.
        return buildMessage(byteBuffer.array());
    }

    @Override
    public boolean match(BasicMessage msg) {
        if (msg == null || !(msg instanceof Heartbeat)) {
            return false;
        }
        return true;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_HEART_BEAT_OLD_REQUEST_CODE;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_HEART_BEAT_OLD_RESPONSE_CODE;
    }
}
