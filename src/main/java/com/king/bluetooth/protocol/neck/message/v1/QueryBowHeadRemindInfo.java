/*
 * Query for the bow-head reminder settings, built like the other short queries with the operation
 * source as its only body byte. Any QueryBowHeadRemindInfo reply matches.
 */
package com.king.bluetooth.protocol.neck.message.v1;

import com.king.bluetooth.protocol.neck.message.BasicMessage;
import com.king.bluetooth.protocol.neck.util.CmdUtils;

import java.nio.ByteBuffer;

public class QueryBowHeadRemindInfo extends ShortMessage1<QueryBowHeadRemindInfo> {
    public QueryBowHeadRemindInfo() {
    }

    public byte[] build() {
        return this.buildMessage(new byte[]{(byte)this.getOperationSource()});
    }

    public byte getReqCmd() {
        return CmdUtils.CMD_QUERY_BOW_HEAD_REMIND_INFO_REQUEST_CODE;
    }

    public byte getRspCmd() {
        return CmdUtils.CMD_QUERY_BOW_HEAD_REMIND_INFO_RESPONSE_CODE;
    }

    public boolean match(BasicMessage message) {
        return message == null ? false : message instanceof QueryBowHeadRemindInfo;
    }

    public QueryBowHeadRemindInfo parse(ByteBuffer byteBuffer) {
        // Three bytes are read and none is stored, so the object keeps no data from the reply.
        byteBuffer.get();
        this.setOperationSource(byteBuffer.get());
        byteBuffer.get();
        return this;
    }
}
