/*
 * Sends the clock as six bytes in a heartbeat and parses the device's run time, battery level and
 * wear status from the reply. The clock value comes from the static date, which every instance
 * shares.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;

public class Heartbeat1 extends LengthMessage1<Heartbeat1> {


    /**
     * Shared by all instances; holds the time last sent and starts at class-load time.
     */
    public static Date date = new Date();

    /**
     * When true, each build stamps the current time; when false, every heartbeat resends the
     * stored date.
     */
    public static boolean isUpdateDate = false;

    private HeartbeatRspInfo heartbeatRspInfo;

    @Override
    public byte[] build() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(getBodyLength());
        if (isUpdateDate) {
            date = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Year minus 2000 fits one byte; Calendar.MONTH is zero-based, so adding 1 gives 1 to 12,
        // while the other fields are sent as Calendar returns them.
        byteBuffer.put((byte) (cal.get(Calendar.YEAR) - 2000));
        byteBuffer.put((byte) (cal.get(Calendar.MONTH) + 1));
        byteBuffer.put((byte) cal.get(Calendar.DATE));
        byteBuffer.put((byte) cal.get(Calendar.HOUR_OF_DAY));
        byteBuffer.put((byte) cal.get(Calendar.MINUTE));
        byteBuffer.put((byte) cal.get(Calendar.SECOND));
        return buildMessage(byteBuffer.array());
    }

    public HeartbeatRspInfo getHeartbeatRspInfo() {
        return heartbeatRspInfo;
    }

    @Override
    public boolean match(BasicMessage iSend) {
        return iSend != null && iSend instanceof Heartbeat1;
    }

    public void setHeartbeatRspInfo(HeartbeatRspInfo heartbeatRspInfo) {
        this.heartbeatRspInfo = heartbeatRspInfo;
    }

    @Override
    public String toString() {
        return "Heartbeat1{" +
                "heartbeatRspInfo=" + heartbeatRspInfo +
                "} " + super.toString();
    }

    @Override
    public Heartbeat1 parse(ByteBuffer byteBuffer) {
        HeartbeatRspInfo info = new HeartbeatRspInfo();
        info.setRunSecond(byteBuffer.getShort());
        info.setElectricity(byteBuffer.get());
        info.setDeviceWearStatus(byteBuffer.get());
        byteBuffer.get();
        setHeartbeatRspInfo(info);
        return this;
    }

    @Override
    public byte getReqCmd() {
        return CmdUtils.CMD_HEART_BEAT_NEW_REQUEST_CODE;
    }

    @Override
    public byte getReqLength() {
        return (byte) 11;
    }

    @Override
    public byte getRspCmd() {
        return CmdUtils.CMD_HEART_BEAT_NEW_RESPONSE_CODE;
    }

    @Override
    public byte getRspLength() {
        return 0x0F;
    }
}
