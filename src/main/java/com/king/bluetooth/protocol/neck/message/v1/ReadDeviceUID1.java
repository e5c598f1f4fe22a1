/*
 * Requests the device UID and sends the phone's current local time in the request body; the reply
 * carries a 12-byte UID. The length is 11 for a request and 17 for a response.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import java.nio.ByteBuffer;
import java.util.Calendar;

public class ReadDeviceUID1 extends LengthMessage1<ReadDeviceUID1> {
    private byte[] uids;

    public ReadDeviceUID1() {
    }

    public byte[] build() {
        // The buffer is sized by getBodyLength, and array() returns the whole backing array, so
        // any bytes past the six written stay zero.
        ByteBuffer msg = ByteBuffer.allocate(this.getBodyLength());
        Calendar calendar = Calendar.getInstance();
        // Fields are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND. The year goes out
        // as its offset from 2000, and the zero-based month is shifted by one, so January is sent
        // as 1.
        msg.put((byte)(calendar.get(1) - 2000));
        msg.put((byte)(calendar.get(2) + 1));
        msg.put((byte)calendar.get(5));
        msg.put((byte)calendar.get(11));
        msg.put((byte)calendar.get(12));
        msg.put((byte)calendar.get(13));
        return this.buildMessage(msg.array());
    }

    public byte[] getUids() {
        return this.uids;
    }

    public byte getReqCmd() {
        return 21;
    }

    public byte getReqLength() {
        return 11;
    }

    public byte getRspCmd() {
        return -107;
    }

    public byte getRspLength() {
        return 17;
    }

    public ReadDeviceUID1 parse(ByteBuffer msg) {
        // A fresh array is made on each parse; exactly 12 bytes are read, and fewer remaining
        // bytes throw BufferUnderflowException.
        this.uids = new byte[12];
        msg.get(this.uids);
        return this;
    }
}
