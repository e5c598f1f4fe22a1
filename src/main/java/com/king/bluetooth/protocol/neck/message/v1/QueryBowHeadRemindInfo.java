package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;

import java.nio.ByteBuffer;

public class QueryBowHeadRemindInfo extends ShortMessage1<QueryBowHeadRemindInfo> {
    public QueryBowHeadRemindInfo() {
    }

    public byte[] build() {
        // The request body is only the operation source byte.
        return this.buildMessage(new byte[]{(byte)this.getOperationSource()});
    }

    public byte getReqCmd() {
        return 67;
    }

    public byte getRspCmd() {
        return -61;
    }

    public boolean match(BasicMessage message) {
        return message == null ? false : message instanceof QueryBowHeadRemindInfo;
    }

    /**
     * Uses up exactly three bytes and stores none of them in a field.
     */
    public QueryBowHeadRemindInfo parse(ByteBuffer byteBuffer) {
        byteBuffer.get();
        this.setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }
}
