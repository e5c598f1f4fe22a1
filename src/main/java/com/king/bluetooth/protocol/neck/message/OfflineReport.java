/*
 * Carries an offline report from the device: an action and its result, stamped with a date and
 * time. parse reads a sequence byte, six date-time bytes, the operation source, the action and the
 * action result from a buffer positioned after the header, as parseOfflineMessage supplies. build
 * instead stamps the current local time into the same fields, writes a fixed operation source of 3
 * with the action and result, pads the body with zeros and frames it. getTimeInMillis turns the
 * stored date-time fields back into epoch milliseconds.
 */
package com.king.bluetooth.protocol.neck.message;

import java.nio.ByteBuffer;
import java.util.Calendar;

public class OfflineReport extends LongMessage<OfflineReport> {

    private byte operationSource = 3;
    private byte seq;
    private byte action;
    private byte actionResult;

    /**
     * The year is stored as years since 2000 so that it fits in one byte.
     */
    private byte year;

    private byte month;
    private byte day;
    private byte hour;
    private byte minute;
    private byte second;

    @Override
    public byte[] build() {

        ByteBuffer buffer = ByteBuffer.allocate(getBodyLength());

        Calendar calendar = Calendar.getInstance();

        // Overwrites any parsed time with the current time, so a parsed report loses its timestamp
        // once build is called.
        year = (byte) (calendar.get(Calendar.YEAR) - 2000);
        // Calendar months count from 0, so one is added to store 1 to 12; a Calendar month of 0 is
        // stored as 1.
        month = (byte) (calendar.get(Calendar.MONTH) + 1);
        day = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        hour = (byte) calendar.get(Calendar.HOUR_OF_DAY);
        minute = (byte) calendar.get(Calendar.MINUTE);
        second = (byte) calendar.get(Calendar.SECOND);

        buffer.put(year);
        buffer.put(month);
        buffer.put(day);
        buffer.put(hour);
        buffer.put(minute);
        buffer.put(second);

        // Writes the literal 3 rather than the operationSource field, so a parsed source value
        // does not reach the built frame.
        buffer.put((byte) 3);
        buffer.put(action);
        buffer.put(actionResult);

        // Pad with zeros up to the body length that getBodyLength gave.
        MessageUtils.fill00(buffer, buffer.capacity() - buffer.position());

        return buildMessage(buffer.array());
    }

    public byte getAction() {
        return action;
    }

    public byte getActionResult() {
        return actionResult;
    }

    public byte getOperationSource() {
        return operationSource;
    }

    public byte getSeq() {
        return seq;
    }

    /**
     * 获取时间戳
     */
    public long getTimeInMillis() {

        // Milliseconds are cleared after set() below, so repeated calls give the same value.
        // The default time zone applies.
        Calendar calendar = Calendar.getInstance();

        // 月份为1..12，Calendar月份从0开始
        calendar.set(year + 2000, month - 1, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    public String getTime() {

        return "";
    }

    @Override
    public byte getReqCmd() {
        return (byte) 0x7D;
    }

    @Override
    public byte getRspCmd() {
        return (byte) 0xFD;
    }

    @Override
    public boolean match(BasicMessage req) {

        // An offline report is paired with an outstanding Heartbeat request, not with a request of
        // its own type.
        return req != null && req instanceof Heartbeat;
    }

    @Override
    public OfflineReport parse(ByteBuffer buffer) {

        // In a parsed report the sequence byte comes first; build does not write it.
        seq = buffer.get();

        year = buffer.get();

        month = buffer.get();
        day = buffer.get();
        hour = buffer.get();
        minute = buffer.get();
        second = buffer.get();

        operationSource = buffer.get();
        action = buffer.get();
        actionResult = buffer.get();

        return this;
    }
}
